/*
 * Callback-and-sender contract extending AppProvider: it receives send results, media messages and
 * BaseResp responses by type, and sends media messages or requests through a Context.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxResponseListener extends AppProvider {
    void onSendResult(int errCode, ResourceConfig value);

    void onMediaMessage(AdData2 wxResult);

    void onRespResult(int type, BaseResp resp);

    void sendMediaMessage(Context context, int type, AdData2 data);

    void sendRequest(Context context, String cipher, Listener2 responseHandler);

}
