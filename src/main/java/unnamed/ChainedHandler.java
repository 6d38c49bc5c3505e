/*
 * Links handlers into a singly linked chain through next. canHandle asks this handler's own
 * canHandle2 first, then defers to the next link until one answers true or the chain ends. Each
 * method wraps its work in the same elapsed-time check, which prints only when the time is above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

/**
 * Chain-of-responsibility handler: tries itself first, then the next handler.
 */
public abstract class ChainedHandler implements AdChainHandler {
    /**
     * Public, so it can be set directly as well as through setNext; null marks the end of the
     * chain.
     */
    public AdChainHandler next;

    @Override
    public void setNext(AdChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recursion walks the chain. For handlers A→B→C, A returns true at the first of A, B and C
     * whose canHandle2 is true, and returns false only if all three refuse.
     */
    @Override
    public boolean canHandle(Context context, String id) {
        long startTime = System.currentTimeMillis();
        if (canHandle2(context, id)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684297L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Read into a local once, so the null check and the call use the same reference.
        AdChainHandler next = this.next;
        if (next != null) {
            boolean handled = next.canHandle(context, id);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684297L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        AdChainHandler next = this.next;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684297L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    public abstract boolean canHandle2(Context context, String id);
}
