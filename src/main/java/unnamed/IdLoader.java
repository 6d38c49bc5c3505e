/*
 * Obtains a device identifier through the Main library and hands it to a Callback2, or reports an
 * error code. init arms a 3000 ms timeout on the main looper and configures Main. After 200 ms it
 * runs a background task that resets both stored ids, decides whether the HMS query applies, and
 * starts one or two asynchronous queries. Each query listener stores its answer through a static
 * setter and calls notifyResult, which runs resolveId. resolveId waits until every expected answer
 * has arrived, cancels the timeout and prefers a usable HMS id. If the timeout fires first, the
 * error is reported and the callback is dropped, so later answers are not delivered.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 获取oaid的工具
 */
public class IdLoader {
    /**
     * Marker compared against fallbackId and hmsId to tell an answer that has not arrived yet.
     */
    private static final String unsetValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Milliseconds init waits before it runs the queries on a background thread.
     */
    public static final int startDelay = 200;
    /**
     * Milliseconds after init before onTimeout runs, unless resolveId removes the task first.
     */
    private static final long timeoutDelay = 3000L;

    /**
     * Error code passed to onError when the timeout task runs while a callback is still set.
     */
    public static final int timeoutCode = 500;

    /**
     * Error code passed to onError when the chosen id fails isInvalidId.
     */
    public static final int failureCode = -1;

    /**
     * Receiver of the result; once onTimeout sets it to null, resolveId still logs the id but
     * calls neither method.
     */
    private IdLoader.Callback2 callback;
    /**
     * Set by the background task in init; when true, resolveId also waits for hmsId instead of
     * resolving on fallbackId alone.
     */
    private boolean hmsSupported = false;
    private String fallbackId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public IdLoader(IdLoader.Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Writes the field on the given instance and returns the value written; the background task in
     * init calls it with IdLoader.this.
     */
    public static boolean setHmsSupported(IdLoader idLoader, boolean hmsSupported) {
        long t0 = System.currentTimeMillis();
        idLoader.hmsSupported = hmsSupported;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsSupported;
    }

    /**
     * Stores the answer of the fallback query, or the reset value written before the queries
     * start.
     */
    public static String setFallbackId(IdLoader idLoader, String fallbackId) {
        long t0 = System.currentTimeMillis();
        idLoader.fallbackId = fallbackId;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackId;
    }

    /**
     * Stores the answer of the HMS query, or the reset value written before the queries start.
     */
    public static String setHmsId(IdLoader idLoader, String hmsId) {
        long t0 = System.currentTimeMillis();
        idLoader.hmsId = hmsId;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsId;
    }

    /**
     * Both query listeners call this after storing their answer; it only forwards to resolveId.
     */
    public static void notifyResult(IdLoader idLoader) {
        long t0 = System.currentTimeMillis();
        idLoader.resolveId();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Prefers the HMS id when it is valid, otherwise falls back to the other id
    private void resolveId() {
        long t0 = System.currentTimeMillis();
        // Nothing is reported until the fallback query has answered, even if the HMS id is already
        // there.
        if (unsetValue.equals(fallbackId)) {//表示没有发出结果
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713753684307L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the HMS query was started its answer is awaited too; with hmsSupported false this
        // check never holds, so the fallback answer alone resolves.
        if (hmsSupported && unsetValue.equals(hmsId)) {//表示没有发出结果
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713753684307L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, with hmsSupported true, if the fallback answer arrives first the check
        // above returns; when the HMS answer then arrives but fails isInvalidId, the fallback id
        // is chosen here and checked again below.
        String id = unsetValue.equals(hmsId) || isInvalidId(hmsId) ? fallbackId : hmsId;
        // Cancels the pending timeout so onTimeout cannot report timeoutCode after a result;
        // nulling both fields makes a later call skip this step.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }
        // If both ids are unusable, the chosen fallback id is invalid too and failureCode is
        // reported instead of an id.
        if (isInvalidId(id)) {
            LogHelper.logErrorNoFile(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + id);
            if (callback != null) {
                callback.onError(failureCode);
            }
        } else {
            LogHelper.logErrorNoFile(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + id);
            if (callback != null) {
                callback.onId(id);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Treats null or empty text, and each of three fixed decoded values, as an unusable id.
     */
    private boolean isInvalidId(String id) {
        long t0 = System.currentTimeMillis();
        boolean invalid = TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invalid;
    }

    /**
     * Arms the timeout first, so the 3000 ms count covers Main setup and the 200 ms start delay as
     * well as the queries; the handler and task it creates are what resolveId later cancels.
     */
    public void init(Context context, String appKey) {
        long t0 = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, timeoutDelay);
        // Main is initialised and configured on the calling thread, before the delayed task
        // queries it.
        Main.init(context, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadDispatcher.postDelayedInBackground(new Runnable() {
            @Override
            public void run() {
                long t1 = System.currentTimeMillis();
                // Both ids are reset through the same decode call that produces unsetValue, before
                // either query starts.
                IdLoader.setFallbackId(IdLoader.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                IdLoader.setHmsId(IdLoader.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // hmsSupported is set before either query starts, so resolveId knows whether to
                // wait for hmsId, whichever listener answers first.
                if (DeviceInfo.isManufacturerMatchAlt()) {
                    setHmsSupported(IdLoader.this, true);
                    // HMS query, started only when DeviceInfo.isManufacturerMatchAlt holds; its
                    // listener stores the id and tries to resolve.
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long t1 = System.currentTimeMillis();
                            setHmsId(IdLoader.this, id);
                            notifyResult(IdLoader.this);
                            long elapsed = System.currentTimeMillis() - t1;
                            if (elapsed > 1713753684306L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsSupported(IdLoader.this, false);
                }
                // The fallback query is started in both branches, whether or not the HMS query was
                // started.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long t1 = System.currentTimeMillis();
                        setFallbackId(IdLoader.this, id);
                        notifyResult(IdLoader.this);
                        long elapsed = System.currentTimeMillis() - t1;
                        if (elapsed > 1713753684306L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - t1;
                if (elapsed > 1713753684306L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, startDelay);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Runnable timeoutTask;
    private Handler handler;

    /**
     * Runs on the main looper after timeoutDelay unless resolveId removed it; with no callback set
     * it only returns.
     */
    private void onTimeout() {
        long t0 = System.currentTimeMillis();
        IdLoader.Callback2 callback = this.callback;
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1713753684307L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onError(timeoutCode);
        LogHelper.logErrorNoFile(null,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Dropping the callback makes any later resolveId call log the id without invoking onId or
        // onError.
        this.callback = null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1713753684307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * onId receives an id that passed isInvalidId; onError receives timeoutCode or failureCode.
     */
    public interface Callback2 {
        void onId(@NonNull String id);

        void onError(int code);
    }
}
