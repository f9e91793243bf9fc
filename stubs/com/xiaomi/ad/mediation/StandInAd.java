package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Xiaomi mediation ad SDK, which no registry serves: what its loaders share. No ad is
 * fetched: a load answers with a placeholder ad, or with an error for an unfilled id.
 */
public final class StandInAd {
    /** Ad ids whose loads fail; only a test's own call fills it. */
    public static final Set<String> UNFILLED_IDS = new HashSet<>();

    /** Answers a load later on the main thread: failed for an unfilled id, else filled. */
    public static void answer(final String adId, final Runnable filled, final ValueCallback<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (UNFILLED_IDS.contains(adId)) {
                    failed.onReceiveValue(new MMAdError(-1, "no ad for " + adId));
                } else {
                    filled.run();
                }
            }
        });
    }

    /** A solid block with the word AD (a click on it goes to onClick) and a Close button. */
    public static View placeholder(Context context, int color, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(onClick);
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(onClose);
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }
}
