package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: the load settings of an ad.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    private ViewGroup mBannerContainer;

    public void setBannerContainer(ViewGroup container) {
        mBannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return mBannerContainer;
    }

    /** Unused here: a banner shows in its container, a full-screen ad on the activity showAd is given. */
    public void setBannerActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }
}
