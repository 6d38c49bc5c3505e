package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch-protocol chain: each link reads the protocol JSON in turn. The protocol names that the links compare
 * with are hidden literals, which read as empty, so no protocol is claimed: the chain answers false and opens
 * nothing, for JSON and for text that is not JSON alike.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainCheckerTest {

    @Test
    public void aProtocolThatNoLinkClaimsOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        assertFalse(ChainChecker.check(app, "{\"action\":\"web\",\"data\":{\"url\":\"https://h5.example.com\"}}"));
        assertFalse(ChainChecker.check(app, "not a protocol"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
