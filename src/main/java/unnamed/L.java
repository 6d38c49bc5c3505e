package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's log: the adapters that print its lines. */
public final class L {
    private static final List<DiscardLogCallback> adapters = new CopyOnWriteArrayList<>();

    private L() {
    }

    public static void addAdapter(DiscardLogCallback adapter) {
        adapters.add(adapter);
    }
}
