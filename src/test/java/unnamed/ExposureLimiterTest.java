package unnamed;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The exposure cap of a position for new users of a group. A user's group comes from the device's OAID,
 * read only once the user has agreed; before that (and here, where the hidden system-service name reads "", the id
 * can't be read at all) no config applies and no position is held back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExposureLimiterTest {

    @Test
    public void beforeTheDeviceIdIsKnownNoPositionIsHeldBack() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        ExposureLimiter limiter = ExposureLimiter.getInstance();

        limiter.updateConfig("[{\"userGroup\":\"0123456789\",\"adPlacement\":\"e1\",\"dayAndTimes\":\"73\"}]");

        assertFalse(limiter.canShow("e1"));
        assertFalse(limiter.canShow("e2"));
    }
}
