/*
 * Covers the download setup: initDownloader must start the universal image loader and leave a
 * .nomedia file in the secondary download directory, and DownloadCallbacks.onFileExists decides
 * whether a file already on disk is used.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image downloader's setup, and the downloader's check for a file that is already there. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSetupTest {

    @Test
    public void theImageLoaderIsSetUpWithItsCacheFolder() {
        DownloadSetup.initDownloader(RuntimeEnvironment.getApplication());

        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(new File(DownloadPaths.DownloadDirectory.secondaryDir, ".nomedia").exists());
    }

    @Test
    public void aFileThatIsThereIsReusedUnlessAutoReuseIsOn() throws Exception {
        File there = File.createTempFile("apk", ".apk");
        // An existing path gives true only while the third argument is false. Setting that
        // argument to true, or passing a path that does not exist, gives false.
        assertTrue(DownloadCallbacks.onFileExists(1, there.getPath(), false, true));
        assertFalse(DownloadCallbacks.onFileExists(1, there.getPath(), true, true));
        assertFalse(DownloadCallbacks.onFileExists(1, there.getPath() + ".missing", false, true));
    }
}
