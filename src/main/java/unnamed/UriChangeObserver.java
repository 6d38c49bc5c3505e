/*
 * Forwards content-change notifications to one settable listener, dispatched through the Handler
 * given to the constructor. Changes that carry no Uri are not forwarded.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    public interface ChangeListener {

        void onUriChanged(boolean selfChange, Uri uri);
    }

    /**
     * Replaced by setListener; a null value stops forwarding.
     */
    private ChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener changeListener) {
        long q = System.currentTimeMillis();
        this.listener = changeListener;
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684331L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long q = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Read once into a local so that the null check and the call both use the same listener
        // even if setListener runs concurrently.
        ChangeListener current = listener;
        if (current != null && uri != null) {
            current.onUriChanged(selfChange, uri);
        }
        long r = System.currentTimeMillis() - q;
        if (r > 1713753684331L) System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
