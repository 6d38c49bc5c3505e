/*
 * Passes result and response callbacks on to one replaceable delegate and drops them while no
 * delegate is set. User info is received but never passed on. Each method also times its own body.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * 转发回调，将收到的回调转发给设置的代理
 */
public class CallbackForwarder implements AdData2 {

    /**
     * Null until setDelegate is called; every forwarding method checks it first, so callbacks that
     * arrive earlier are lost rather than queued.
     */
    private AdData2 delegate;

    /**
     * Replaces any earlier delegate; passing null stops all further forwarding.
     */
    public void setDelegate(AdData2 delegate) {
        long startTime=System.currentTimeMillis();
        this.delegate = delegate;
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime>1713753684559L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(ResourceConfig payResp) {
        long startTime=System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResult(payResp);
        }
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime>1713753684559L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime=System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime>1713753684559L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing with the user info, even when a delegate is set, so delegates never receive
     * this callback.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime=System.currentTimeMillis();
        // 不转发用户信息
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime>1713753684559L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
