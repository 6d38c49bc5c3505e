/*
 * Parses a bottom ad pool configuration from a JSON string field with fastjson, passes it to an
 * optional callback, and times the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 读取配置
     */
    public void loadConfig(ResultCallback7<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        // Parsing runs again on every call; nothing is cached.
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback skips delivery, but parsing still happens.
        if (callback != null) {
            callback.onSuccess(config);
        }
        // Elapsed time includes the callback's own running time.
        long readTime = System.currentTimeMillis() - startTime;
        if (readTime > 1713753684241L) {
            System.out.println(readTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
