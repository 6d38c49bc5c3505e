/*
 * Callback reporting whether an upload succeeded, plus a message.
 */
package unnamed;

public interface StatusCallback2 {

    void onResult(boolean isUploadSuccess, String msg);

}
