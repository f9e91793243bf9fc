package com.hs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hs.Global;
import com.hs.enums.AdState;
import com.xg.xxsss.mi.R;
import com.xiaomi.ad.mediation.StandInAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banner slot on the app's layout, through the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Holds the real ids so tearDown can put them back after a test replaces them.
     */
    private final ArrayList<String> mIds = Global.AD_BANNER_ID;
    private final List<AdState> mStates = new ArrayList<>();
    private Activity mActivity;
    private FrameLayout mContainer;

    @Before
    public void setUp() {
        // A plain Activity given the app's layout offers Banner the same container that
        // MainActivity does.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mActivity.setContentView(R.layout.activity_main);
        mContainer = mActivity.findViewById(R.id.bannerContainer);
    }

    @After
    public void tearDown() {
        // Both fields are static and would otherwise leak a test's ids or unfilled ids into the
        // next test.
        Global.AD_BANNER_ID = mIds;
        StandInAd.UNFILLED_IDS.clear();
    }

    /**
     * The idle is needed because StandInAd answers a load on a Runnable posted to the main looper;
     * without it nothing has loaded when the asserts run.
     */
    private Banner show(String... ids) {
        Global.AD_BANNER_ID = new ArrayList<>(Arrays.asList(ids));
        Banner banner = new Banner(mActivity);
        banner.show(mStates::add);
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void showClickReuseAndClose() {
        Banner banner = show("banner");
        assertEquals(1, mContainer.getChildCount());
        assertEquals(View.VISIBLE, mContainer.getVisibility());
        // In the placeholder, child 0 is the AD block (click) and child 1 is the Close button.
        ViewGroup placeholder = (ViewGroup) mContainer.getChildAt(0);
        placeholder.getChildAt(0).performClick();
        // A second show on a banner that is already up reports SHOW again but keeps the same
        // placeholder instead of adding another one.
        banner.show(mStates::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(placeholder, mContainer.getChildAt(0));
        placeholder.getChildAt(1).performClick();
        assertEquals(0, mContainer.getChildCount());
        assertEquals(Arrays.asList(AdState.SHOW, AdState.CLICK, AdState.SHOW, AdState.CLOSE), mStates);
    }

    @Test
    public void idWalkSkipsEmptyAndFailedIdsAndErrsOncePastTheEnd() {
        StandInAd.UNFILLED_IDS.add("unfilled");
        // The expected walk: "" is skipped, "unfilled" fails and "banner" fills, so exactly one
        // SHOW is reported and no ERROR.
        Banner banner = show("", "unfilled", "banner");
        assertEquals(1, mContainer.getChildCount());
        assertEquals(Arrays.asList(AdState.SHOW), mStates);
        banner.destroy();

        mStates.clear();
        // Every id is empty or fails, and a single ERROR results, not one per id.
        show("unfilled", "");
        assertEquals(Arrays.asList(AdState.ERROR), mStates);

        mStates.clear();
        // An empty id list also ends in one ERROR.
        show();
        assertEquals(Arrays.asList(AdState.ERROR), mStates);
    }

    @Test
    public void hideAndDestroy() {
        Banner banner = show("banner");
        banner.hide();
        assertEquals(View.GONE, mContainer.getVisibility());
        banner.destroy();
        assertEquals(0, mContainer.getChildCount());
        // After destroy the same Banner can show again; it fills the container anew and makes it
        // visible again after the hide.
        banner.show(mStates::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mContainer.getChildCount());
        assertEquals(View.VISIBLE, mContainer.getVisibility());
        assertEquals(Arrays.asList(AdState.SHOW, AdState.SHOW), mStates);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShrinksAndLowersContainer() {
        show("banner");
        assertEquals(0.7f, mContainer.getScaleX(), 0f);
        assertEquals(0.7f, mContainer.getScaleY(), 0f);
        assertEquals(-30, ((RelativeLayout.LayoutParams) mContainer.getLayoutParams()).bottomMargin);
    }
}
