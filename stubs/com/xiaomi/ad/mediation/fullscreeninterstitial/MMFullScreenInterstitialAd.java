/*
 * Shows a placeholder in a full-screen dialog rather than a fetched video, so onAdVideoComplete,
 * onAdVideoSkipped and onAdRenderFail are never called; onAdClosed comes only from a dismissal,
 * not from onDestroy.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: a loaded full-screen interstitial, shown as
 * a placeholder in a full-screen dialog.
 */
public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener mListener = null;
    private Dialog mDialog = null;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(StandInAd.placeholder(activity, Color.rgb(46, 125, 50), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClicked(MMFullScreenInterstitialAd.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        // Its close control and back both dismiss the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mDialog = null;
                mListener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
        mDialog = dialog;
        dialog.show();
        mListener.onAdShown(this);
    }

    /** Closes a showing ad without reporting it. */
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
