package com.hs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.hs.Global;
import com.hs.enums.AdState;
import com.hs.utils.TDUtils;
import com.xiaomi.ad.mediation.StandInAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The interstitial video slot and its TalkingData reports, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InterVideoTest {
    /**
     * Holds the real ids so tearDown can restore them.
     */
    private final ArrayList<String> mIds = Global.AD_INTER_VIDEO_ID;
    // The Timer thread reports too.
    private final List<AdState> mStates = Collections.synchronizedList(new ArrayList<AdState>());
    private Activity mActivity;
    private InterVideo mInterVideo;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // One slot per test; tearDown destroys it so no dialog or retry carries on into the next
        // test.
        mInterVideo = new InterVideo(mActivity);
    }

    @After
    public void tearDown() {
        mInterVideo.destroy();
        Global.AD_INTER_VIDEO_ID = mIds;
        StandInAd.UNFILLED_IDS.clear();
    }

    /**
     * Idles once so that the first load's posted answer runs before the caller looks.
     */
    private void show(String... ids) {
        Global.AD_INTER_VIDEO_ID = new ArrayList<>(Arrays.asList(ids));
        mInterVideo.show(mStates::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a state is reported or the time (ms) runs out. */
    private void awaitState(long millis) throws InterruptedException {
        // Polls in 20 ms steps and idles each time. Running out of time is not a failure by
        // itself; the asserts that follow decide.
        long end = System.currentTimeMillis() + millis;
        while (mStates.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) {
            events.add(item.msg);
        }
        return events;
    }

    private static ViewGroup placeholder(Dialog dialog) {
        // The dialog's content frame holds the placeholder; its child 0 is the AD block and child
        // 1 is the Close button.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void showClickCloseReportsAndShowsNextAdAtOnce() {
        show("inter");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        placeholder(dialog).getChildAt(0).performClick();
        // Close dismisses the dialog, and the dismiss listener reports CLOSE; the idle runs the
        // work posted after it.
        placeholder(dialog).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(AdState.SHOW, AdState.CLICK, AdState.CLOSE), mStates);

        // The events below show a loadAd right after onAdClosed, which the idle above let fill. So
        // this show reports SHOW at once, without idling, from that preloaded ad.
        mInterVideo.show(mStates::add);
        assertEquals(AdState.SHOW, mStates.get(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("loadAd inter {}", "onAdShown inter {}", "onAdClicked inter {}",
                "onAdClosed inter {}", "loadAd inter {}", "onAdShown inter {}"), events());
    }

    @Test
    public void failedIdIsRetriedWithNextOneSecondLaterAndAllFailedErrsOnce() throws InterruptedException {
        StandInAd.UNFILLED_IDS.add("unfilled");
        long start = System.currentTimeMillis();
        // Trace: "unfilled" fails and "inter" is tried about a second later. The 900 ms floor
        // leaves slack for the timer, and the ad then shows.
        show("unfilled", "inter");
        awaitState(5000);
        assertTrue(System.currentTimeMillis() - start >= 900);
        assertEquals(Arrays.asList(AdState.SHOW), mStates);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        mInterVideo.destroy();
        mStates.clear();
        show("unfilled");
        awaitState(5000);
        // After the single ERROR, waiting 1.2 s more and idling again shows that no further retry
        // reports a second ERROR.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(AdState.ERROR), mStates);
    }

    @Test
    public void hideCancelsPendingRetryOrLoad() throws InterruptedException {
        StandInAd.UNFILLED_IDS.add("unfilled");
        show("unfilled", "inter");
        // The helper's idle let "unfilled" fail, so a retry is pending here; hide must cancel it.
        mInterVideo.hide();
        // Hidden while the load itself is still out: its failure then schedules no retry.
        mInterVideo.show(mStates::add);
        mInterVideo.hide();
        // The wait runs past the one-second retry time. Neither hidden attempt may report a state,
        // and not a single TalkingData event may be logged.
        awaitState(1500);
        assertTrue(mStates.isEmpty());
        assertTrue(events().isEmpty());
    }

    @Test
    public void errorCodeIsReportedWithTheEvent() {
        // The overload with an error code logs the code inside the params map.
        TDUtils.onEvent(mActivity, "inter", TDUtils.InterEventType.onAdFailed, 7);
        assertEquals(Arrays.asList("onAdFailed inter {errorCode=7}"), events());
    }
}
