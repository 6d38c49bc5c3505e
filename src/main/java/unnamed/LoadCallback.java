/*
 * Callback pair that reports either a loaded position config bean or an error code with a message.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public interface LoadCallback {

    void onLoaded(PositionConfigBean _bean);

    void onError(int _i, String _error);

}
