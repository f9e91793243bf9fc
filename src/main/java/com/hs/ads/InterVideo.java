/*
 * Loads and shows a full-screen interstitial through the Xiaomi mediation SDK and holds at most
 * one loaded ad in mInterVideoAd. show() plays the held ad; if none is held, it runs create(0,
 * ...) and plays the ad once it loads. create() walks Global.AD_INTER_VIDEO_ID by index and waits
 * one second on a Timer before trying the next ID after a failure. Closing an ad starts create(0,
 * null), so the next show() finds an ad ready. Events go to onResult and are also reported through
 * TDUtils under the current ad ID.
 */
package com.hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;
import com.hs.utils.TDUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterVideo extends BaseAd {
    /**
     * This stays non-null while a load chain may still retry. destroy() cancels and clears it,
     * which drops scheduled retries and makes the load callbacks return without retrying.
     */
    private Timer mCreateTimer = null;
    private MMAdConfig mInterVideoConfig = null;
    private MMFullScreenInterstitialAd mInterVideoAd = null;
    /**
     * Holds the ID of the latest create() attempt and is used as the position in TDUtils events;
     * each later create() overwrites it.
     */
    private String mCurAdPosition = null;

    public InterVideo(Context context) {
        super(context);

        mInterVideoConfig = new MMAdConfig();
        mInterVideoConfig.supportDeeplink = true; // 设置支持deeplink
        mInterVideoConfig.imageHeight = mScreenSize.getHeight(); // 广告图片高度
        mInterVideoConfig.imageWidth = mScreenSize.getWidth(); // 广告图片宽度
        mInterVideoConfig.viewWidth = mScreenSize.getWidth(); // 广告宽度
        mInterVideoConfig.viewHeight = mScreenSize.getHeight(); // 广告高度
        mInterVideoConfig.setInsertActivity((Activity)mContext); // 插屏广告的上下文对象
    }

    @Override
    public void show(final ValueCallback<AdState> onResult) {
        this.onResult = onResult;
        // A held ad is shown directly. Otherwise loading starts, and its callback plays the ad
        // when it arrives and ignores the value passed to it.
        if (mInterVideoAd != null) {
            showAd();
        } else {
            create(0, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    showAd();
                }
            });
        }
    }

    @Override
    public void hide() {
        // Hiding destroys the ad and cancels pending retries, so the next show() must load again.
        destroy();
    }

    @Override
    public void destroy() {
        if (mInterVideoAd != null) {
            mInterVideoAd.onDestroy();
        }
        mInterVideoAd = null;
        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
    }


    /**
     * Requires mInterVideoAd to be non-null; the listener is set again on every show and replaces
     * the previous one.
     */
    private  void showAd() {
        mInterVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 广告被点击
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.CLICK);
                }
                if (mCurAdPosition != null) {
                    TDUtils.onEvent(mContext, mCurAdPosition, TDUtils.InterEventType.onAdClicked);
                }
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogUtils.i("InterVideo onAdShow");
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.SHOW);
                }
                if (mCurAdPosition != null) {
                    //上报
                    TDUtils.onEvent(mContext, mCurAdPosition, TDUtils.InterEventType.onAdShown);
                }
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMsg) {
                LogUtils.e(String.format("InterVideo onRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMsg));
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.ERROR);
                }
                if (mCurAdPosition != null) {
                    //上报
                    TDUtils.onEvent(mContext, mCurAdPosition, TDUtils.InterEventType.onAdFailed, errorCode);
                }
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 广告关闭
                LogUtils.i("InterVideo onAdClosed");
                if (onResult != null) {
                    onResult.onReceiveValue(AdState.CLOSE);
                }
                // Preloads with no listener, so the new ad is stored for the next show() rather
                // than played. The closed ad stays in mInterVideoAd until that load succeeds and
                // destroy() releases it.
                create(0, null);
                if (mCurAdPosition != null) {
                    //上报
                    TDUtils.onEvent(mContext, mCurAdPosition, TDUtils.InterEventType.onAdClosed);
                }
            }
        });
        mInterVideoAd.showAd((Activity)mContext);
    }


    private  void create(final int errCount, final ValueCallback onListener) {
        // The preload started after close can also reach this point, and then ERROR goes to the
        // callback of the last show().
        if (Global.AD_INTER_VIDEO_ID.isEmpty() || errCount >= Global.AD_INTER_VIDEO_ID.size()) {
            if (onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }

        final String adPosId = Global.AD_INTER_VIDEO_ID.get(errCount);
        // This is set before the empty check, so an empty ID becomes the current position until
        // the next index replaces it.
        mCurAdPosition = adPosId;
        if (TextUtils.isEmpty(adPosId)) {
            create(errCount + 1, onListener);
            return;
        }
        // Each attempt gets a new Timer, and cancelling the old one discards any retry it still
        // had scheduled.
        if (mCreateTimer != null) {
            mCreateTimer.cancel();
            mCreateTimer = null;
        }
        mCreateTimer = new Timer();
        final MMAdFullScreenInterstitial fullScreenInterstitial = new MMAdFullScreenInterstitial(mContext, adPosId);
        fullScreenInterstitial.onCreate();
        fullScreenInterstitial.load(mInterVideoConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                LogUtils.e(String.format("InterVideo onAdLoadFailed errorCode = %d, errorMsg = %s", mmAdError.errorCode, mmAdError.errorMessage));
                // hide()/destroy() since this load began leave no timer: no retry then.
                if (mCreateTimer == null) {
                    return;
                }
                // The TimerTask runs on the Timer's own thread, so the retried create() runs off
                // the UI thread. With IDs ["a", "b"], if "a" fails then "b" is tried a second
                // later, and if "b" fails create(2) reports ERROR a second after that.
                mCreateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        create(errCount + 1, onListener);
                    }
                }, 1000);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                LogUtils.i("InterVideo onAdLoadSuccess");
                // 广告加载成功
                if (mmFullScreenInterstitialAd != null) {
                    // destroy() releases the previously held ad and also cancels and clears
                    // mCreateTimer, so a successful load ends the retry chain.
                    destroy();
                    mInterVideoAd = mmFullScreenInterstitialAd;
                    if (mCurAdPosition != null) {
                        //上报
                        TDUtils.onEvent(mContext, mCurAdPosition, TDUtils.InterEventType.loadAd);
                    }
                    if (onListener != null) {
                        // On the show() path this callback plays the ad; on the preload after
                        // close it is null.
                        onListener.onReceiveValue(null);
                    }
                    return ;
                }
                // A success callback with a null ad is treated like a load error and retried with
                // the next index.
                if (mCreateTimer == null) {
                    return;
                }
                mCreateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        create(errCount + 1, onListener);
                    }
                }, 1000);
            }
        });
    }
}
