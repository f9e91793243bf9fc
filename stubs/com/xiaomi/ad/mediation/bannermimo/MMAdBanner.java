/*
 * The load makes no network request: StandInAd answers it on the main looper with one banner, or
 * with an error for an unfilled id.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.webkit.ValueCallback;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: loads one banner for an ad id.
 */
public class MMAdBanner {
    private final String mAdId;

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> list);
    }

    public MMAdBanner(Context context, String adId) {
        mAdId = adId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        StandInAd.answer(mAdId, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }
        }, new ValueCallback<MMAdError>() {
            @Override
            public void onReceiveValue(MMAdError error) {
                listener.onBannerAdLoadError(error);
            }
        });
    }
}
