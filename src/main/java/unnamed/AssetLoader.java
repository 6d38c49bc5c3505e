package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The H5 resources that ship in the app's assets: a page's request whose path names an asset file is answered
 * from the assets. {@link #preload()} lists the asset files in the background.
 */
public class AssetLoader {
    private static final AssetLoader INSTANCE = new AssetLoader();

    private Context context;
    private Set<String> files;

    private AssetLoader() {
    }

    public static AssetLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        this.files = null;
    }

    public void preload() {
        ThreadDispatcher.executeInBackground(this::listFiles);
    }

    private synchronized Set<String> listFiles() {
        if (files == null && context != null) {
            Set<String> found = new HashSet<>();
            addFiles("", found);
            files = found;
        }
        return files;
    }

    private void addFiles(String dir, Set<String> found) {
        String[] names;
        try {
            names = context.getAssets().list(dir);
        } catch (IOException e) {
            return;
        }
        if (names == null || names.length == 0) {
            if (!dir.isEmpty()) {
                found.add(dir);
            }
            return;
        }
        for (String name : names) {
            addFiles(dir.isEmpty() ? name : dir + "/" + name, found);
        }
    }

    /** The asset that answers the url, or null. */
    public InputStream open(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return null;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Set<String> assets = listFiles();
        if (assets == null || !assets.contains(path)) {
            return null;
        }
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
