/*
 * Treats each cache and update callback it overrides the same way: start, finish, file ready,
 * exception, error and result all just call complete() from CacheListenerBase and ignore their
 * arguments.
 */
package unnamed;

import java.io.File;

public class DefaultCacheListener extends CacheListenerBase {
    @Override
    public void onStart() {
        complete();
    }

    @Override
    public void onFinish() {
        complete();
    }

    @Override
    public void onFileReady(File file) {
        complete();

    }

    @Override
    public void onException(Throwable throwable) {
        complete();
    }

    @Override
    public void onError(Throwable throwable) {
        complete();
    }

    @Override
    public void onResult(UpdateInfo updateInfo) {
        complete();
    }

}
