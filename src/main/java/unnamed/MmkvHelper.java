/*
 * Holds an eagerly created singleton and a static getMmkv that opens a named MMKV store through
 * MmkvStore. getMmkv times the call and prints elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Static, so it needs no instance from getInstance. storeName is passed to MmkvStore.openStore
     * unchanged.
     */
    public static MMKV getMmkv(String storeName) {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.openStore(storeName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // 耗时超过阈值时输出
        if (elapsed > 1713753684310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
