/*
 * Shows a local placeholder rather than fetched ad content and reports onAdShow synchronously;
 * Close removes the view, then reports onAdDismissed.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: a loaded banner, shown as a placeholder in
 * the config's banner container.
 */
public class MMBannerAd {
    private final MMAdConfig mConfig;
    private View mView = null;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    public void show(final AdBannerActionListener listener) {
        final ViewGroup container = mConfig.getBannerContainer();
        mView = StandInAd.placeholder(container.getContext(), Color.rgb(21, 101, 192), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                listener.onAdDismissed();
            }
        });
        container.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mConfig.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
