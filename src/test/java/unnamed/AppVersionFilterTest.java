/*
 * Checks AppVersionFilter.accept against the installed version code. An update passes only when
 * its code is higher than the installed one, and a code stored in IgnoredVersionStore passes only
 * when the update is forced. setUp registers ActivityTracker with the application before reading
 * the installed code, and each test builds UpdateInfo values relative to that code.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which update the check offers: a newer version, not one the user ignored, unless it is forced. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionFilterTest {
    private final AppVersionFilter filter = new AppVersionFilter();
    private int installed;

    @Before
    public void setUp() throws Exception {
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        installed = filter.getVersionCode(RuntimeEnvironment.getApplication());
    }

    private static UpdateInfo update(int versionCode, boolean forced) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setForced(forced);
        return info;
    }

    @Test
    public void onlyANewerVersionIsOffered() throws Exception {
        assertFalse(filter.accept(update(installed, false)));
        // An older code is refused even when forced, so forcing never overrides the newer-version
        // check.
        assertFalse(filter.accept(update(installed - 1, true)));
        assertTrue(filter.accept(update(installed + 1, false)));
    }

    @Test
    public void anIgnoredVersionIsOfferedOnlyWhenForced() throws Exception {
        IgnoredVersionStore.addIgnoredVersion(installed + 1);
        IgnoredVersionStore.addIgnoredVersion(installed + 12);

        assertFalse(filter.accept(update(installed + 1, false)));
        assertFalse(filter.accept(update(installed + 12, false)));
        assertTrue(filter.accept(update(installed + 1, true)));
        // installed+2 was never stored as ignored, so it passes unforced: only the stored codes
        // are held back.
        assertTrue(filter.accept(update(installed + 2, false)));
    }
}
