package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Objects;

import testsupport.StartedApp;

/**
 * The host hands RewardReporter the position of a reward video; the video shows over the app's top screen,
 * and the record of the reward that the user earns goes to the SDK's server. The outcome reaches the host (its reward
 * component, and the sticky event of the main page); the server's answer is read under hidden keys (README).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardReporterTest {

    @Rule
    public final StartedApp app = new StartedApp();

    private static ProfileEventHandler outcome() {
        return EventBus.getDefault().getStickyEvent(ProfileEventHandler.class);
    }

    @Test
    @Config(instrumentedPackages = StartedApp.SANDBOX)
    public void theRewardOfAWatchedVideoIsRecordedOnTheServer() throws Exception {
        app.server().putPosition("3015", AdController4Test.rewardVideoPosition("c15"));
        app.launch();
        EventBus.getDefault().removeStickyEvent(ProfileEventHandler.class);
        Application a = RuntimeEnvironment.getApplication();
        // the device answers the window service under the code's hidden name (DeviceInfo3 asks it the screen size)
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        shadowOf(a).setSystemService(hidden, a.getSystemService(Context.WINDOW_SERVICE));
        int sent = app.server().getJsonBodies().size();

        try {
            RewardReporter.getInstance().resolveDelay(3015L);
            RewardReporter.getInstance().flushPending();
            Activity top = AppInitializer.getTopActivity();
            ArrayList<View> video = new ArrayList<>();
            StartedApp.await(() -> {
                top.getWindow().getDecorView().findViewsWithText(video, "ad c15", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                return !video.isEmpty();
            });
            StandInAdViews.close(StandInAdViews.adView(top, "c15"));
            StartedApp.await(() -> outcome() != null);
        } finally {
            shadowOf(a).removeSystemService(hidden);
        }

        assertNotNull(outcome());
        // the recorders of the video's show report numbers; the record goes in the app's payload encoding
        long records = app.server().getJsonBodies().subList(sent, app.server().getJsonBodies().size()).stream()
                .map(body -> body.optJSONObject(hidden)).filter(Objects::nonNull)
                .filter(envelope -> !envelope.optString(hidden).matches("[0-9.]+")).count();
        assertEquals(1, records);
    }

    /**
     * Each reward flow takes its own position: after a flow whose position came ahead of it (here: none to show), the
     * next flow waits for the position that the host hands it, and does not end on the last one.
     */
    @Test
    @Config(instrumentedPackages = StartedApp.SANDBOX)
    public void aFlowWaitsForItsOwnPositionAfterAnEarlierOneWasHandedAhead() throws Exception {
        app.launch();
        RewardReporter reporter = RewardReporter.getInstance();
        EventBus.getDefault().removeStickyEvent(ProfileEventHandler.class);
        reporter.resolveDelay(RewardReporter.NO_DELAY);
        reporter.flushPending();
        assertNotNull(outcome());
        assertFalse(outcome().success);

        EventBus.getDefault().removeStickyEvent(ProfileEventHandler.class);
        reporter.flushPending();
        assertNull("the flow waits for its position", outcome());
        reporter.resolveDelay(RewardReporter.NO_DELAY);
        assertNotNull(outcome());
        assertFalse(outcome().success);
    }

    /** A user who is not an active user (a fresh install, the launcher not opened) gets no report. */
    @Test
    public void aUserWhoMayNotReportHearsNotRecorded() {
        EventBus.getDefault().removeStickyEvent(ProfileEventHandler.class);
        RewardReporter reporter = RewardReporter.getInstance();
        reporter.resolveDelay(1000L);

        reporter.flushPending();

        assertNotNull(outcome());
        assertFalse(outcome().success);
    }
}
