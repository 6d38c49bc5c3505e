/*
 * Checks in prepare that the loader's file is a valid APK and throws FileNotFoundException if not;
 * load does no work and returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileCheckTask extends FileLoader {
    @Override
    public void prepare() throws Exception {
        if (!AppUtils2.isValidApk(AppHelper.getApplication(), this.file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean load() throws Exception {
        return false;
    }

}
