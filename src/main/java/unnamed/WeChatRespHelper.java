/*
 * handleResp takes ad data and a WeChat SDK BaseResp; its body reads neither argument and only
 * times itself.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WeChatRespHelper {

    public static void handleResp(AdData2 data, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753683878L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
