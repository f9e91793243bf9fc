package com.hs.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;
import android.webkit.ValueCallback;

import com.hs.enums.AdState;

/**
 * Common base of the ad slots: the context they show on, the screen's size in pixels, and the
 * callback of the current show call.
 */
public abstract class BaseAd {
    protected Context mContext = null;
    protected Size mScreenSize = null;
    protected ValueCallback<AdState> onResult = null;

    public BaseAd(Context context) {
        mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The size is read once, at construction, in the orientation of that moment; a later
        // rotation leaves it unchanged.
        mScreenSize = new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public abstract void show(ValueCallback<AdState> onResult);

    public abstract void hide();

    public abstract void destroy();
}
