/*
 * Receives app-download status callbacks through the TTAppDownloadListener interface, and only
 * installation produces output: it joins the file name and app name around a string from
 * StringDecoder and passes that to LogHelper.logErrorNoFile. Every callback times its own body
 * with currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold. The class holds no fields, so callbacks share no state and may arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        long start = java.lang.System.currentTimeMillis();
        // String concatenation tolerates nulls, so a null fileName or appName becomes the text
        // "null" instead of throwing.
        String format = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // Both the tag and the message come from this method; the tag is a string from
        // StringDecoder, and the message is the joined text built above.
        LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
        long elapsed = java.lang.System.currentTimeMillis() - start;
        // The elapsed time covers only this method's own work, and the print runs only when it is
        // above the constant.
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // totalBytes, currBytes and the names are not read here; this callback and the paused,
        // failed, finished and idle callbacks below only run the same timing check.
        long start = java.lang.System.currentTimeMillis();
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long start = java.lang.System.currentTimeMillis();
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long start = java.lang.System.currentTimeMillis();
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long start = java.lang.System.currentTimeMillis();
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no arguments and, like the other progress callbacks, only runs the timing check.
     */
    @Override
    public void onIdle() {
        long start = java.lang.System.currentTimeMillis();
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683977L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
