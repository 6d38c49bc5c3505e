package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import testsupport.StartedApp;

/** The tags that AppSettings2 keeps in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppSettings2Test {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTagAddedToStoredTagsReachesTheFile() throws Exception {
        StartedApp.awaitStoredId(); // the start's id shares the hidden key: let it land first
        AppSettings2 settings = AppSettings2.getInstance();
        settings.addTag("a");
        AdController4Test.await(() -> settings.hasTag("a"));
        settings.addTag("b");

        // the preferences file as written to disk (its name is hidden, so it reads "")
        File file = new File(app.getDataDir(), "shared_prefs/" + StringDecoder.decode(new byte[]{}, new byte[]{}) + ".xml");
        AdController4Test.await(() -> read(file).contains(">b<"));
        assertTrue(read(file).contains(">a<") && read(file).contains(">b<"));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
