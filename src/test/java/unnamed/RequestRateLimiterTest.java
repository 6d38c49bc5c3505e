package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The ad request rate limit as the server's request frequency config sets it (AdConfigManager hands it to
 * StorageFacade): requests started plus requests shown within the window reach the limit, and the next one is
 * refused (6). The ad type that the limiter counts is a hidden literal: it reads "" here.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRateLimiterTest {
    private static final String COUNTED = "";

    @After
    public void tearDown() {
        // what a test left counted is shown and then runs out of the window
        StorageFacade.updateRecord("pos", "req1", COUNTED, 0, "");
        StorageFacade.updateRecord("pos", "req2", COUNTED, 0, "");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3600));
    }

    @Test
    public void requestsAreRefusedAtTheLimitUntilTheWindowHasPassed() {
        StorageFacade.removeRecords(60, 2, 0, null);
        assertEquals(0, StorageFacade.saveRecord("pos", COUNTED, "", false, false));
        StorageFacade.deleteRecord("pos", "req1", COUNTED);
        StorageFacade.updateRecord("pos", "req1", COUNTED, 0, "");
        StorageFacade.deleteRecord("pos", "req2", COUNTED);
        assertEquals(6, StorageFacade.saveRecord("pos", COUNTED, "", false, false));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, StorageFacade.saveRecord("pos", COUNTED, "", false, false));
    }

    @Test
    public void otherAdTypesExemptRequestsAndAnEmptyConfigAreNeverRefused() {
        StorageFacade.removeRecords(60, 1, 0, null);
        StorageFacade.deleteRecord("pos", "req1", COUNTED);
        assertEquals(6, StorageFacade.saveRecord("pos", COUNTED, "", false, false));
        assertEquals(0, StorageFacade.saveRecord("pos", "other", "", false, false));
        assertEquals(0, StorageFacade.saveRecord("pos", COUNTED, "", true, false));

        StorageFacade.removeRecords(0, 1, 0, null);
        assertEquals(0, StorageFacade.saveRecord("pos", COUNTED, "", false, false));
    }
}
