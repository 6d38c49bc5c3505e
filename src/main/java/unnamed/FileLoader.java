/*
 * Base class for loaders that work on a file paired with an UpdateInfo. setSource assigns both,
 * and tryLoad runs the subclass's load only if the file exists, turning any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileLoader {
    public UpdateInfo loader;
    public File file;

    /**
     * tryLoad does not call prepare, so a caller that needs it must call it separately.
     */
    public abstract void prepare() throws Exception;

    public abstract boolean load() throws Exception;

    public final boolean tryLoad() {
        if (this.file == null || !this.file.exists()) {
            return false;
        }

        try {
            return load();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void setSource(UpdateInfo loader, File file) {
        this.loader = loader;
        this.file = file;
    }
}
