/*
 * Starts the app's two ads: onCreate sets the layout, builds one banner and one interstitial video
 * on this activity, shows both and logs every state each one reports. onDestroy destroys both
 * slots before the activity itself goes down.
 */
package com.xg.xxsss.mi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.hs.ads.Banner;
import com.hs.ads.InterVideo;
import com.hs.enums.AdState;
import com.hs.utils.LogUtils;

/**
 * The launcher: shows the layout, then one banner and one interstitial video on it.
 */
public class MainActivity extends Activity {
    private Banner mBanner = null;
    private InterVideo mInterVideo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built after setContentView, because the banner shows inside a container of this layout,
        // as BannerTest shows.
        mBanner = new Banner(this);
        mInterVideo = new InterVideo(this);
        mBanner.show(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState state) {
                LogUtils.i("MainActivity banner", state);
            }
        });
        mInterVideo.show(new ValueCallback<AdState>() {
            @Override
            public void onReceiveValue(AdState state) {
                LogUtils.i("MainActivity interVideo", state);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mBanner.destroy();
        mInterVideo.destroy();
        super.onDestroy();
    }
}
