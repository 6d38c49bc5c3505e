/*
 * Notifies a listener when a view is removed from a container. When a child is given, it sets an
 * OnHierarchyChangeListener on the container that fires when that exact child instance is removed.
 * Without a child, it adds a zero-size ObservableRemoveView to the container and relays that
 * view's remove callback. A null container makes the call return without doing anything.
 * Exceptions thrown by the listener are swallowed on both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {
    public static void attachRemoveListener(ViewGroup container, View child,
                                            ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (child == null) {
            // Without a child to watch, a hidden marker view reports when the container is removed.
            ObservableRemoveView removeDetector = new ObservableRemoveView(container.getContext());
            // The width and height arguments of 0 make the marker take no space. Each call adds
            // another marker, so repeated calls leave several in the container.
            container.addView(removeDetector, 0, 0);
            removeDetector.setRemoveListener(() -> {
                long callbackStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception ignored) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753684096L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // setOnHierarchyChangeListener replaces any listener already set on the container. Only
        // the latest call's child and listener are watched, and other code using this hook on the
        // same container loses it.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753684096L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View removedChild) {
                long callbackStart = System.currentTimeMillis();
                // The == comparison means only that same View object triggers the listener;
                // removing any other child does nothing. The hierarchy listener stays installed,
                // so re-adding and removing the child fires again.
                if (listener != null && child == removedChild) {
                    try {
                        listener.onRemove();
                    } catch (Exception ignored) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713753684096L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void trackRemoval(ViewGroup container, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
