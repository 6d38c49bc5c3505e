/*
 * Checks whether following getNext from a loader runs into a cycle, using a slow pointer that
 * moves one step and a fast pointer that moves two. The first returned loader's getNext is the
 * second loader. The elapsed time is printed only when it exceeds a fixed threshold constant.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoopDetector {

    /**
     * loop check
     * @return null if no loop, else the two loaders at which the loop was detected
     */
    public static AdLoader[] findLoop(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader != null && loader.getNext() != null) {
            // slow pointer moves one step, fast pointer two steps
            AdLoader slow = loader.getNext();
            AdLoader fast = loader.getNext().getNext();
            // prev always holds the node whose getNext is the current loader, including on the
            // first pass, where it is the starting loader.
            while (true) {
                AdLoader prev = loader;
                loader = slow;
                if (fast == null || fast.getNext() == null) {
                    break;
                }
                // The pointers have not met and the fast one has not reached the slow one's
                // predecessor, so both advance.
                if (fast.getNext() != loader && fast != loader) {
                    slow = loader.getNext();
                    fast = fast.getNext().getNext();
                    continue;
                }
                // Example A→B→A: slow is B and fast is A, whose next is B, so {A, B} is returned.
                if (fast.getNext() == loader) {
                    AdLoader[] loaders = {fast, loader};
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1713753684396L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
                // The pointers meet on the same node, so the link from prev into it is reported.
                AdLoader[] loaders = {prev, loader};
                long cost = System.currentTimeMillis() - time;
                if (cost > 1713753684396L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            // Reached when the fast pointer runs off the end of the chain: the chain has no loop.
            long cost = System.currentTimeMillis() - time;
            if (cost > 1713753684396L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null loader or a loader with no next cannot loop.
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713753684396L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
