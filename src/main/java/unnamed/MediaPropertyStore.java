package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A properties file in the app's external files folder (shared storage, so a tester can see and edit it), which
 * holds the debug overrides and ids that the app keeps there; each set writes the file at once.
 */
public class MediaPropertyStore {
    private static volatile MediaPropertyStore instance;
    private final Properties properties = new Properties();
    private final File file;

    private MediaPropertyStore(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        this.file = new File(dir, "media.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static MediaPropertyStore getInstance() {
        if (instance == null) {
            synchronized (MediaPropertyStore.class) {
                if (instance == null) {
                    instance = new MediaPropertyStore(AppHelper.getApplication());
                }
            }
        }
        return instance;
    }

    public synchronized String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public synchronized void setProperty(String key, String value) {
        properties.setProperty(key, value);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getString(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }

    public void putString(String key, String value) {
        setProperty(key, value);
    }
}
