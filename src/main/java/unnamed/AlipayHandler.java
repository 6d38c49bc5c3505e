/*
 * Runs Alipay login authorization and payment for the app and reports each step as an analytics
 * event. A login request goes from loadSplashAd through the throttled requestAuthInfo to a server
 * fetch. The fetched auth string is then passed to the blocking SDK call on a TaskExecutor thread,
 * and the parsed result goes to a second server call on the main thread. A payment request goes
 * from loadFullScreenAd to PayTask.payV2 on a worker thread, with the outcome posted back to a
 * RefreshCallback. The only shared state is the authManager and the throttle timestamp, and
 * setApplication must run first because it creates authManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApplicationHolder supplies the application field that setApplication hands to the request
 * helper; the overridden listener methods are the only entry points from outside.
 */
public class AlipayHandler extends ApplicationHolder implements AdLoaderListener3 {

    /**
     * Used only to log that a repeated login request was dropped.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until setApplication runs, so any login or payment-result upload before that
     * would fail with a NullPointerException.
     */
    private ApiRequest2 authManager;
    /**
     * Zero means no login request has been accepted yet; it is never reset, so the one-second
     * window always counts from the last accepted request.
     */
    private long lastRequestTime;


    /**
     * Static forwarder so the anonymous Runnable in startAuth can reach the private instance
     * method; it passes every argument through unchanged.
     */
    public static void reportAuthResultFor(AlipayHandler alipayHandler, boolean success, String authStatus, String productId, String aliUserId) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayHandler.reportAuthResult(success, authStatus, productId, aliUserId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The type codes used in this class are 1 when authorization starts, 2 when the SDK result is
     * accepted and 3 on any failure.
     */
    private void reportStatus(int type, String errMsg, String paidOrder, String authInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TextUtils.isEmpty treats null and "" alike, so both leave the key out of the event.
            if (!TextUtils.isEmpty(paidOrder)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paidOrder);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.sendEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The listener is told first, then a type-3 event is sent without order or auth data.
     */
    private void notifyFailure(String msg, ResultCallback8 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listener.onMessage(msg);
        reportStatus(3, msg, null, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Must run off the main thread because authV2 blocks until the user finishes or cancels; every
     * listener call from the SDK result is posted back to the main thread.
     */
    private void startAuth(Activity activity, String authInfo, ResultCallback8 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches report type 1, and only the message differs, depending on what
            // DeviceUtils.isAppAvailable returns.
            if (DeviceUtils.isAppAvailable(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // The second argument true asks the SDK to show its loading UI, and the call returns
            // the raw result map after the user finishes.
            Map authResult = new AuthTask(activity).authV2(authInfo, true);
            ThreadDispatcher.postToMainThread(new Runnable() {
                // On server success the impression value is stored as the UserApi channel and
                // wrapped in a Token for the caller, and then a success result is reported with
                // both values.
                private void onAuthSuccess(String impressionUrl, ResultCallback8 callback, String clickUrl, JSONObject response) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    ServiceRegistry.get(UserApi.class).setChannel(impressionUrl);
                    Token token = new Token();
                    token.setValue(impressionUrl);
                    callback.setListener(token);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    AlipayHandler.reportAuthResultFor(AlipayHandler.this, true, message, impressionUrl, clickUrl);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis4;
                    if (elapsed > 1713753684553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The failure message is a fixed prefix plus volleyError.toString(); the same text
                // goes to the caller and to the failure report.
                private void onAuthError(ResultCallback8 callback, String impressionUrl, String clickUrl, VolleyError volleyError) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    callback.onMessage(message);
                    AlipayHandler.reportAuthResultFor(AlipayHandler.this, false, message, impressionUrl, clickUrl);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis4;
                    if (elapsed > 1713753684553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // AdParams reads the SDK result map; getTitle yields the status string that
                    // decides which branch runs.
                    AdParams resultParser = new AdParams(authResult, true);
                    String sourceUrl = resultParser.getTitle();
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl);
                    // The constant is on the left, so a null status goes to the else branch
                    // instead of throwing.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceUrl)) {
                        String clickUrl = resultParser.getClickUrl();
                        String impressionUrl = resultParser.getImpressionUrl();
                        // Type 2 is sent before the server call, so an accepted SDK result is
                        // recorded even if postEvent later fails.
                        AlipayHandler.reportStatusFor(AlipayHandler.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), impressionUrl, clickUrl);
                        ApiRequest2 manager = AlipayHandler.getAuthManager(AlipayHandler.this);
                        ResultCallback8 callback = listener;
                        // The two extracted values go to the server; its JSON reply is routed to
                        // onAuthSuccess and a VolleyError to onAuthError, both on the same
                        // listener.
                        manager.postEvent(clickUrl, impressionUrl, response -> onAuthSuccess(impressionUrl, callback, clickUrl, response), volleyError -> onAuthError(callback, impressionUrl, clickUrl, volleyError));
                    } else {
                        // The event message carries the status and the fallback URL, while the
                        // listener gets a shorter text with only the status.
                        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceUrl, resultParser.getFallbackUrl());
                        listener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUrl);
                        AlipayHandler.reportStatusFor(AlipayHandler.this, 3, format, null, null);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                    if (elapsed > 1713753684553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted to the main thread so the listener sees this failure on the same thread as
            // the success path.
            ThreadDispatcher.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener.onMessage(message);
                    AlipayHandler.reportStatusFor(AlipayHandler.this, 3, message, null, null);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                    if (elapsed > 1713753684554L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The VolleyError is not inspected; every fetch failure maps to one fixed message plus a
     * type-3 event.
     */
    private void onRequestError(ResultCallback8 listener, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Moves the blocking SDK call off the caller's thread; this method returns right away.
     */
    private void startAuthAsync(Activity activity, String authInfo, ResultCallback8 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> startAuth(activity, authInfo, listener));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * paidOrder is the order string handed to payV2, and authInfo is only passed on to
     * storeAuthInfo after a non-success result.
     */
    private void startPay(Activity activity, String paidOrder, RefreshCallback queryListener, String authInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Blocks until the payment UI closes; the returned map is read on the main thread
            // below.
            Map payV2 = new PayTask(activity).payV2(paidOrder, true);
            ThreadDispatcher.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    Map map = payV2;
                    // A null result map maps to code 502.
                    if (map != null) {
                        // Two string entries are read by key: a status that picks the branch and a
                        // message passed with numeric results.
                        String str = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String str2 = (String) payV2.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status equal to the constant counts as success: onComplete fires and
                        // nothing is uploaded.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                            queryListener.onComplete();
                        } else {
                            try {
                                // Any other status is parsed as an int, so "123" becomes
                                // onResult(123, message). A null or non-numeric status throws
                                // NumberFormatException and becomes code 500, and so does an
                                // exception thrown by onResult itself, which means onResult can
                                // run twice.
                                queryListener.onResult(Integer.parseInt(str), str2);
                            } catch (Exception unused) {
                                queryListener.onResult(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // A third entry is uploaded through storeAuthInfo; a failure, such
                                // as a non-String value causing ClassCastException, is swallowed
                                // so the outcome already given to the listener stands.
                                AlipayHandler.storeAuthInfoFor(AlipayHandler.this, (String) payV2.get(StringDecoder.decode(new byte[]{}, new byte[]{})), authInfo);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        queryListener.onResult(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis3;
                    if (elapsed > 1713753684553L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException unused) {
            // Unlike the other outcomes, this 501 result is delivered directly on the worker
            // thread, not posted to the main thread.
            queryListener.onResult(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same pattern as reportStatus but under its own event name, with a boolean outcome in place
     * of the type code.
     */
    private void reportAuthResult(boolean success, String authStatus, String productId, String aliUserId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authStatus);
            if (!TextUtils.isEmpty(productId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            }
            if (!TextUtils.isEmpty(aliUserId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer.sendEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static forwarder for the payment Runnable; it passes both strings to storeAuthInfo
     * unchanged.
     */
    public static void storeAuthInfoFor(AlipayHandler alipayHandler, String result, String authInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayHandler.storeAuthInfo(result, authInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static forwarder for the anonymous Runnables in startAuth.
     */
    public static void reportStatusFor(AlipayHandler alipayHandler, int type, String errMsg, String paidOrder, String authInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayHandler.reportStatus(type, errMsg, paidOrder, authInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Gives the anonymous Runnable access to the private request helper, which may be null before
     * setApplication.
     */
    public static ApiRequest2 getAuthManager(AlipayHandler alipayHandler) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequest2 authManager = alipayHandler.authManager;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authManager;
    }


    /**
     * A dropped request gets no listener callback at all. For example, if the last request was
     * accepted at 10000 ms, a call at 10500 gives 500 < 1000 and is ignored, while a call at 11000
     * proceeds.
     */
    private void requestAuthInfo(Activity activity, boolean forceLogin, ResultCallback8 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore requests repeated within one second
        if (this.lastRequestTime != 0L && System.currentTimeMillis() - this.lastRequestTime < 1000L) {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713753684554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stamped before the fetch starts, so a second tap during a slow fetch is still throttled.
        this.lastRequestTime = System.currentTimeMillis();
        // The fetched JSON goes to handleAuthInfo, and any fetch error becomes a fixed failure
        // message.
        this.authManager.fetchConfig(response -> handleAuthInfo(forceLogin, activity, listener, response), volleyError -> onRequestError(listener, volleyError));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The response must contain one key; its value is decoded with StringCodec. If the decoded
     * string lacks a marker substring, one of two suffixes is appended depending on forceLogin. A
     * missing key or null response, and any exception thrown here, ends in notifyFailure instead
     * of authorization.
     */
    private void handleAuthInfo(boolean forceLogin, Activity activity, ResultCallback8 listener, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String authInfo = StringCodec.decode(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // If the marker is already present, the decoded string is used as is, so the
                // suffix is never added twice.
                if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (forceLogin) {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                startAuthAsync(activity, authInfo, listener);
            } else {
                notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The result is a JSON string. A nested object's code field is compared with a constant, and
     * only a different code sends result and authInfo to the server. An empty result is skipped,
     * and a parse failure is only printed.
     */
    private void storeAuthInfo(String result, String authInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            try {
                String code = new JSONObject(result)
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    this.authManager.sendEvent(result, authInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A logged-in user skips the server and SDK entirely and gets a success report and a Token
     * holding the stored Alipay user id. The throttle does not apply on this path.
     */
    @Override
    public void loadSplashAd(Activity activity, boolean forceLogin, ResultCallback8 loginListener) {
        long currentTimeMillis = System.currentTimeMillis();
        UserApi service = ServiceRegistry.get(UserApi.class);
        if (service.isLoggedIn()) {
            // The user id fills the third parameter of reportAuthResult, and the fourth is left
            // null so its key is omitted.
            reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), service.getUserInfo().getAliUserId(), null);
            Token token = new Token();
            token.setValue(service.getUserInfo().getAliUserId());
            loginListener.setListener(token);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713753684554L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only users who are not logged in reach the throttled fetch-then-authorize path.
        requestAuthInfo(activity, forceLogin, loginListener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The arguments are reordered for startPay: authInfo becomes the order string given to payV2,
     * and queryUrl becomes the value later uploaded by storeAuthInfo.
     */
    @Override
    public void loadFullScreenAd(Activity activity, String authInfo, String queryUrl, RefreshCallback queryListener) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> startPay(activity, authInfo, queryListener, queryUrl));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * super runs first so this.application is set before the request helper is built from it.
     */
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        this.authManager = new ApiRequest2(this.application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * appSign is parsed as a URI and opened with an intent action; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. If no app can handle the intent, the
     * ActivityNotFoundException thrown by startActivity is not caught here.
     */
    @Override
    public void initSdk(Context context, String appSign) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(appSign);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
