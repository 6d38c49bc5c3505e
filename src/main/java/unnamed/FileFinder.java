/*
 * Looks for a local file whose name matches the end of a URL's path. findFile walks a file or
 * directory tree depth first and stops at the first match. extractPath turns the URL into a path
 * without its leading slash. One lazily created instance is shared through getInstance.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileFinder {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile FileFinder sFileFinder = null;

    public static FileFinder getInstance() {
        if (sFileFinder == null) {
            synchronized (FileFinder.class) {
                if (sFileFinder == null) {
                    sFileFinder = new FileFinder();
                }
            }
        }

        return sFileFinder;
    }

    public File findFile(File file, String url) {
        File fileResult = null;
        String path = extractPath(url);

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory. That subtree then yields null,
            // and the parent goes on with its other children.
            if (files == null) {
                return null;
            }
            for (File child : files) {
                if (child.isDirectory()) {
                    fileResult = findFile(child, url);
                    if (fileResult != null) {
                        break;
                    }
                } else {
                    if (path.endsWith(child.getName())) {
                        fileResult = child;
                        break;
                    }
                }
            }
        } else {
            if (path.endsWith(file.getName())) {
                fileResult = file;
            }
        }

        return fileResult;
    }

    /**
     * Returns the URL path with one leading slash removed, except that a path of just / is
     * returned unchanged. A malformed URL prints the stack trace and yields an empty string.
     */
    public String extractPath(String url) {
        String path = "";

        try {
            URL uri = new URL(url);
            path = uri.getPath();

            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }
}
