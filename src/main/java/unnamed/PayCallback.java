package unnamed;

import android.util.Pair;

/**
 * Result of a WeChat payment started with WxPayHelper.startPay: the code of WxPayHelper.toPayResult and a message.
 */
public interface PayCallback {

    void onResult(Pair<Integer, String> result);
}
