/*
 * Fans a login-related result out to groups of AdData2 listeners. getListener hands out one of two
 * composites: BroadcastListener notifies every listener in its list, while ChainedListener
 * notifies a single delegate first and then its list. Both handle onResult the same way: a result
 * that is empty and not enabled triggers a UserApi login, and the listeners then receive either
 * the original result on success or an error result built from the failure; any other result goes
 * straight out, with null replaced by a -1 error result. Result delivery empties the list, which
 * makes those listeners one-shot, whereas onResp forwards without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.List;

public class LoginResultHub {

    /**
     * Built from broadcastListenerList; returned for type 1 and for any unrecognized type.
     */
    private final AdData2 broadcastListener;
    /**
     * Built from defaultListener plus chainListenerList; returned only for type 2.
     */
    private final AdData2 chainListener;

    /**
     * The lists are stored by reference, so the caller's own lists are emptied when a result is
     * dispatched, and they must support clear().
     */
    public LoginResultHub(List<AdData2> chainListenerList, List<AdData2> broadcastListenerList, AdData2 defaultListener) {
        this.broadcastListener = new BroadcastListener(broadcastListenerList);
        this.chainListener = new ChainedListener(defaultListener, chainListenerList);
    }

    /**
     * Type 1 maps to the broadcast composite and 2 to the chained one; any other value, for
     * example 0 or 3, falls back to broadcast.
     */
    public AdData2 getListener(int type) {
        long start = System.currentTimeMillis();
        if (type == 0x01) {
            AdData2 result = broadcastListener;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (type == 0x02) {
            AdData2 result = chainListener;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdData2 result = broadcastListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713753684559L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delivers each callback to every non-null listener in its list; null entries are skipped.
     */
    public static final class BroadcastListener implements AdData2 {

        private final List<AdData2> listeners;

        public BroadcastListener(List<AdData2> listeners) {
            this.listeners = listeners;
        }

        /**
         * A non-null result that reports isEmpty() and not isEnabled() is held back until a login
         * completes, and delivery then happens from the login callbacks rather than from this
         * call.
         */
        @Override
        public void onResult(ResourceConfig result) {
            long start = System.currentTimeMillis();
            if (result != null && result.isEmpty() && !result.isEnabled()) {
                ResourceConfig savedResult = result;
                ServiceRegistry.get(UserApi.class).login(
                        result,
                        userInfo -> handleLoginSuccess(savedResult, userInfo),
                        error -> handleLoginError(error)
                );
            } else {
                // A null result is replaced with an error-shaped config, count -1 and a path from
                // StringDecoder, so listeners never receive null.
                if (result == null) {
                    result = new ResourceConfig();
                    result.setCount(-1);
                    result.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchAndClear(result);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Login succeeded: the user info is only logged, and listeners get the original result
         * captured before the login call, not the user info.
         */
        private void handleLoginSuccess(ResourceConfig result, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchAndClear(result);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Login failed: listeners get a new config whose count is the server error code for a
         * YGServerError and -1 for any other VolleyError, with the error message as its path.
         */
        private void handleLoginError(VolleyError error) {
            long start = System.currentTimeMillis();
            ResourceConfig errorResult = new ResourceConfig();
            if (error instanceof YGServerError) {
                YGServerError ygServerError = (YGServerError) error;
                errorResult.setCount(ygServerError.getErrorCode());
            } else {
                errorResult.setCount(-1);
            }
            errorResult.setPath(error.getMessage());
            dispatchAndClear(errorResult);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Notifies listeners in list order and then empties the list, so a second result delivered
         * through the same composite reaches no one.
         */
        private void dispatchAndClear(ResourceConfig result) {
            long start = System.currentTimeMillis();
            for (AdData2 listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            listeners.clear();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * User info callbacks are accepted and dropped; nothing is forwarded.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the response to every non-null listener but does not clear the list, so
         * repeated responses reach the same listeners until a result empties it.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            for (AdData2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684558L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like BroadcastListener, but a single delegate is notified before the list on every callback;
     * the delegate is never cleared, so it keeps receiving results after the list is emptied.
     */
    public static final class ChainedListener implements AdData2 {

        private final List<AdData2> listeners;
        private AdData2 delegate;

        public ChainedListener(AdData2 defaultDelegate, List<AdData2> listeners) {
            this.listeners = listeners;
            this.delegate = defaultDelegate;
        }

        @Override
        public void onResult(ResourceConfig result) {
            long start = System.currentTimeMillis();
            // Same gate as the broadcast variant: empty and not enabled means log in first and
            // deliver from the login callbacks.
            if (result != null && result.isEmpty() && !result.isEnabled()) {
                ResourceConfig savedResult = result;
                ServiceRegistry.get(UserApi.class).login(
                        result,
                        userInfo -> handleLoginSuccess(savedResult, userInfo),
                        error -> handleLoginError(error)
                );
            } else {
                if (result == null) {
                    result = new ResourceConfig();
                    result.setCount(-1);
                    result.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchAndClear(result);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleLoginSuccess(ResourceConfig result, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchAndClear(result);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleLoginError(VolleyError error) {
            long start = System.currentTimeMillis();
            ResourceConfig errorResult = new ResourceConfig();
            if (error instanceof YGServerError) {
                YGServerError ygServerError = (YGServerError) error;
                errorResult.setCount(ygServerError.getErrorCode());
            } else {
                errorResult.setCount(-1);
            }
            errorResult.setPath(error.getMessage());
            dispatchAndClear(errorResult);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls the delegate first, then the list, then clears the list; with delegate D and list
         * [A, null, B], the calls go D, A, B, and afterwards the list is empty while D stays.
         */
        private void dispatchAndClear(ResourceConfig result) {
            long start = System.currentTimeMillis();
            AdData2 current = delegate;
            if (current != null) {
                current.onResult(result);
            }
            for (AdData2 listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            listeners.clear();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long start = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Delegate first, then the list, as in result delivery, but nothing is cleared.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            AdData2 current = delegate;
            if (current != null) {
                current.onResp(baseResp);
            }
            for (AdData2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713753684559L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
