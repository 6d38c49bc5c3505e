/*
 * Holds one position config bean that callers set and read, and both accessors time their own
 * work. On each read, a non-null bean is marked to use its preset cache before it is returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    public boolean ready;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long start = System.currentTimeMillis();
        // A null bean is returned as null, which matches the @Nullable contract.
        if (positionConfig != null) {
            // The flag is set on the stored bean itself, so it stays set for every later reader.
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean ret = positionConfig;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684108L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
