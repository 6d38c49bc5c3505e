package unnamed;

import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileFinderTest {
    @Test
    public void aDirectoryThatCannotBeListedHoldsNoMatch() throws Exception {
        File dir = Files.createTempDirectory("finder").toFile();
        // a directory whose listing fails (no read permission or an I/O error): listFiles answers null
        File unlistable = new File(dir.getPath()) {
            @Override
            public File[] listFiles() {
                return null;
            }
        };
        assertNull(FileFinder.getInstance().findFile(unlistable, "http://host/files/a.txt"));
    }
}
