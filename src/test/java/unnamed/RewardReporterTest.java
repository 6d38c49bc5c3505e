package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: the outcome of a reward report reaches the host (its reward component, and the sticky event of the main
 * page). A user who is not an active user (a fresh install) gets no report: the outcome is "not recorded".
 */
@RunWith(RobolectricTestRunner.class)
public class RewardReporterTest {

    @Test
    public void aUserWhoMayNotReportHearsNotRecorded() {
        EventBus.getDefault().removeStickyEvent(ProfileEventHandler.class);
        RewardReporter reporter = RewardReporter.getInstance();
        reporter.resolveDelay(1000L);

        reporter.flushPending();

        ProfileEventHandler event = EventBus.getDefault().getStickyEvent(ProfileEventHandler.class);
        assertNotNull(event);
        assertFalse(event.success);
    }
}
