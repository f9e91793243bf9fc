/*
 * Fetches nothing and ignores the config: StandInAd answers the load on the main looper with an ad
 * or an error.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.webkit.ValueCallback;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: loads one full-screen interstitial for an
 * ad id.
 */
public class MMAdFullScreenInterstitial {
    private final String mAdId;

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String adId) {
        mAdId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        StandInAd.answer(mAdId, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        }, new ValueCallback<MMAdError>() {
            @Override
            public void onReceiveValue(MMAdError error) {
                listener.onFullScreenInterstitialAdLoadError(error);
            }
        });
    }
}
