/*
 * Shows a Xiaomi mediation banner inside the activity's bannerContainer view. show() reveals a
 * banner already attached to the container, or starts create(0), which tries the IDs in
 * Global.AD_BANNER_ID in order and falls through to the next one on each load error. A successful
 * load replaces the held MMBannerAd and shows it with a listener that forwards show, click, close
 * and render-failure events to the callback stored by the last show(). hide() only changes
 * visibility. destroy() also empties the container and releases the ad, so the next show() loads
 * again.
 */
package com.hs.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;
import com.hs.utils.Utils;
import com.xg.xxsss.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class Banner extends BaseAd {
    private FrameLayout mBannerContainer = null;
    private MMBannerAd mBannerAd = null;
    private MMAdConfig mBannerConfig = null;

    public Banner(Context context) {
        super(context);
        // The context must be an Activity whose layout contains bannerContainer; the cast throws
        // otherwise, and a missing view leaves the field null.
        mBannerContainer = ((Activity)mContext).findViewById(R.id.bannerContainer);
        if (Utils.isLandScape(mContext)) {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setScaleX(0.7f);
                    mBannerContainer.setScaleY(0.7f);
                    // Assumes the container's parent is a RelativeLayout, because its layout
                    // params are cast to that type; the bottom margin is set to minus 30 pixels.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBannerContainer.getLayoutParams();
                    layoutParams.bottomMargin = -30;
                    mBannerContainer.setLayoutParams(layoutParams);
                }
            });
        }

        // 设置banner广告加载参数
        mBannerConfig = new MMAdConfig();
        mBannerConfig.supportDeeplink = true;
        mBannerConfig.imageWidth = 640; //广告图片宽度
        mBannerConfig.imageHeight = 320; //广告图片高度
        mBannerConfig.viewWidth = mScreenSize.getWidth(); //广告宽度
        // Keeps a 600:90 width-to-height ratio; a 1080-pixel-wide screen gives (int)(1080 * 90 /
        // 600.0) = 162.
        mBannerConfig.viewHeight = (int) (mScreenSize.getWidth() * 90 / 600.0); //高度按宽度比例伸缩
        mBannerConfig.setBannerContainer(mBannerContainer);
        mBannerConfig.setBannerActivity((Activity)mContext);
    }

    @Override
    public void show(ValueCallback<AdState> onResult) {
        this.onResult = onResult;
        LogUtils.i("mBannerContainer.getChildCount() = " ,mBannerContainer.getChildCount());
        // Children in the container mean a banner from an earlier load is still attached, so it is
        // only made visible and SHOW is reported at once without calling the SDK.
        if (mBannerContainer.getChildCount() > 0) {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
            });
            if (this.onResult != null) {
                this.onResult.onReceiveValue(AdState.SHOW);
            }
        } else {
            create(0);
        }
    }

    @Override
    public void hide() {
        if (mContext == null) {
            return ;
        }
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void destroy() {
        if (mContext == null) {
            return ;
        }
        // The ad is taken now, so a clearing posted from another thread can't reach a later one.
        final MMBannerAd bannerAd = mBannerAd;
        mBannerAd = null;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views are removed before the ad is destroyed, and both steps run on the UI
                // thread because they touch the view tree.
                mBannerContainer.removeAllViews();
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
            }
        });
    }


    /**
     * errCount is the index of the ID to try. With AD_BANNER_ID = ["a", ""], create(0) loads "a";
     * if that fails, create(1) skips the empty entry, and create(2) reaches the size and reports
     * ERROR.
     */
    private void create(int errCount) {
        if (Global.AD_BANNER_ID.isEmpty() || errCount >= Global.AD_BANNER_ID.size()) {
            if (onResult != null) {
                onResult.onReceiveValue(AdState.ERROR);
            }
            return;
        }
        String adId = Global.AD_BANNER_ID.get(errCount);
        if (TextUtils.isEmpty(adId)) {
            create(errCount + 1);
            return;
        }
        MMAdBanner bannerAd = new MMAdBanner(mContext, adId);
        // Each attempt builds its own MMAdBanner and calls onCreate() on it before load.
        bannerAd.onCreate();
        bannerAd.load(mBannerConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                LogUtils.e(String.format("NormalBanner onAdLoadFailed errorCode = %d, errorMsg = %s", mmAdError.errorCode, mmAdError.errorMessage));
                // Retries at once with the next index, with no delay between IDs.
                create(errCount + 1);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                LogUtils.i("NormalBanner onBannerAdLoaded", list != null, list != null ? list.size() : 0);
                if (list != null && list.size() > 0) {
                    // destroy() clears the earlier ad; off the UI thread its clearing is posted,
                    // and it destroys the ad it held then, not the one assigned below.
                    destroy();
                    // Only the first ad in the list is used.
                    mBannerAd = list.get(0);
                }
                // A null or empty list skips destroy(), so any earlier ad is kept and shown again
                // below.
                if (mBannerContainer == null || mBannerAd == null) {
                    return;
                }


                LogUtils.i("NormalBanner onBannerAdLoaded mBannerContainer", mBannerContainer != null, mBannerAd != null);
                mBannerContainer.setVisibility(View.VISIBLE);

                // Each listener event maps to one AdState value passed to onResult, which holds
                // the callback from the most recent show().
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.i("NormalBanner onAdShow");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.SHOW);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtils.i("NormalBanner onAdClick");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLICK);
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        LogUtils.i("NormalBanner onAdDismiss");
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.CLOSE);
                        }
                    }

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMessage) {
                        LogUtils.e(String.format("NormalBanner onAdRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMessage));
                        if (onResult != null) {
                            onResult.onReceiveValue(AdState.ERROR);
                        }
                    }
                });
            }
        });
    }
}
