/*
 * Wraps one bottom ad pool config item so it can be handed around and read back. The reference is
 * final and set only by the constructor, so getItem returns exactly what was passed in, null
 * included.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItemHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = this.item;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
