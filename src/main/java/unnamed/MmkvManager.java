package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Opens the app's MMKV stores: init() once at start, then one store per id (the same store that
 * {@link MmkvStore#openStore(String)} opens for that id); clearAll() empties every store it handed out.
 */
public class MmkvManager {
    private static final MmkvManager INSTANCE = new MmkvManager();
    private final Set<String> openedIds = new LinkedHashSet<>();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        MMKV.initialize(AppHelper.getApplication());
    }

    public MMKV getMmkv(String id) {
        synchronized (openedIds) {
            openedIds.add(id);
        }
        return MmkvStore.openStore(id);
    }

    public MMKV getMMKV(String id) {
        return getMmkv(id);
    }

    public void clearAll() {
        synchronized (openedIds) {
            for (String id : openedIds) {
                MmkvStore.openStore(id).clearAll();
            }
        }
    }
}
