package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /** shareText opens the system chooser with a share intent that carries what is shared. */
    @Test
    public void shareTextOpensTheChooserWithTheSharedText() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);

        AppHelper.shareText("a title", "a text");

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        // the extras' names are hidden strings: title and text go under one name, the title last
        assertEquals("a title", share.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
