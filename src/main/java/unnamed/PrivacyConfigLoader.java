/*
 * In the background, finds the first privacy config entry whose categoryIn equals the given id, in
 * a JSON array read from an asset. It stores a formatted string of that entry's categoryOut and
 * content in MMKV under a fixed key. The revoked-state and empty-id guards run on the calling
 * thread before anything is queued. The read, parse and write happen later on TaskExecutor, so the
 * caller gets no result and cannot tell when the value is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * 在后台读取 assets 中的隐私配置，将与分类匹配的第一项配置写入 MMKV。
     * 状态不允许或分类为空时直接返回。
     *
     * @param advertisingCategoryId 分类ID。
     */
    public static void cacheCategoryConfig(String advertisingCategoryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A revoked state ends the call before any task is queued, so no asset is read.
        if (PrivacyPolicyManager.getInstance().isRevoked()) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1713753684385L) {
                System.out.println((currentTimeMillis1 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The early return on a null or empty id is what lets the task call
        // advertisingCategoryId.equals without a null check.
        if (TextUtils.isEmpty(advertisingCategoryId)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1713753684385L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reading the asset and parsing happen off the calling thread; the id is captured by the
        // lambda.
        TaskExecutor.execute(() -> {
            long currentTimeMillis3 = System.currentTimeMillis();

            String privacyPolicyConfig = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null read ends the task with nothing written, so any earlier cached value stays.
            if (privacyPolicyConfig == null) {
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1713753684385L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                // Any exception from parsing or from looping over the result is caught below and
                // only printed, leaving the cache unchanged.
                List<PrivacyConfigBean> list = JSON.parseArray(privacyPolicyConfig, PrivacyConfigBean.class);
                for (PrivacyConfigBean config : list) {
                    // Null entries are skipped, and break makes the first match win over later
                    // entries with the same categoryIn.
                    if (config != null && advertisingCategoryId.equals(config.categoryIn)) {
                        // 拼接输出分类与内容
                        String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config.categoryOut, config.content);
                        // Encoding overwrites the value under the fixed key; if no entry matches,
                        // any earlier value is kept.
                        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis3 > 1713753684385L) {
                System.out.println((currentTimeMillis5 - currentTimeMillis3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1713753684385L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
