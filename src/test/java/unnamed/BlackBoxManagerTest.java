package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.mobrisk.TDRisk;

/**
 * The device-risk token (black box) is taken from the risk SDK and handed to whoever asks for it; before
 * the SDK gave one, and with nothing stored, the caller is answered at once with no token.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxManagerTest {

    @Test
    public void tokenOfTheRiskSdkIsHandedToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().build());
        List<String> answers = new ArrayList<>();

        BlackBoxManager.requestBlackBox(answers::add);
        assertEquals("", answers.get(0));

        BlackBoxManager.initialize(app);
        AdStrategyManagerTest.await(() -> BlackBoxManager.callbackResult != null);
        assertNotNull(BlackBoxManager.callbackResult);
        BlackBoxManager.requestBlackBox(answers::add);

        assertFalse(answers.get(1).isEmpty());
        assertEquals(TDRisk.getBlackBox(), answers.get(1));
        assertEquals(answers.get(1), BlackBoxManager.getCachedResult());
    }
}
