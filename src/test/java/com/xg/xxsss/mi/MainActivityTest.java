/*
 * Launches the real MainActivity under Robolectric and checks that both of its ads appear: one
 * placeholder in the visible banner container and a showing interstitial dialog. This is the only
 * test that runs the app's own onCreate wiring rather than one ad slot alone.
 */
package com.xg.xxsss.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: MainActivity shows a banner in its container and an interstitial dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsBannerAndInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate only starts the loads, which StandInAd answers on posted Runnables, so the
        // looper must be idled before either ad is on screen.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
