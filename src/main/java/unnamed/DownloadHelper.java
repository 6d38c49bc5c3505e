/*
 * Queues file downloads through the system download manager, installs each finished file, and
 * launches the app once the package broadcast arrives for downloads marked for auto-install.
 * getInstance builds one shared helper whose constructor registers two broadcast receivers on the
 * application context. download hands work to a new thread, which calls startDownload and then
 * enqueueDownload; that method records the caller's key against the returned download id. The
 * receivers later drain pendingNames and autoInstallNames, and after each event checkIdleRelease
 * tests both lists. When both are empty, unregisterAndClear drops the receivers and the singleton,
 * so the next getInstance call creates and registers a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理器
 * <p>
 * 创建唯一实例
 */
public class DownloadHelper {

    // 维护一份列表，存入当前下载中的所有apk的name
    private List<String> pendingNames;
    // 维护一份列表，可自动安装的所有apk的name
    private List<String> autoInstallNames;
    // 系统下载管理器
    private DownloadManager downloadManager;
    // 在表中登记每次任务对应的apk的name信息
    private ConcurrentHashMap<Long, String> downloadNames;

    /**
     * Application context taken in the constructor, so the singleton never holds on to an activity
     * passed by the caller; the receivers are registered and unregistered on this same context.
     */
    private Context appContext;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads; unregisterAndClear sets it back to null.
     */
    private static volatile DownloadHelper instance;

    // 安装广播接收者与下载完成广播接收者
    private BroadcastReceiver packageRemovedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;

    /**
     * Receivers are registered here, so every new instance created after a release registers its
     * own pair again.
     */
    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<>());
        this.autoInstallNames = Collections.synchronizedList(new ArrayList<>());
        this.downloadNames = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Builds and registers both receivers; they stay active until unregisterAndClear unregisters
     * them from appContext.
     */
    private void registerReceivers() {
        long start = System.currentTimeMillis();
        // 初始化安装广播接收者
        packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the one matching action is handled; any other intent falls through to the
                // timing check.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is the scheme-specific part of the intent's data URI, the
                    // text after the scheme and colon.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Packages not started through an auto-install download are ignored, so the
                    // helper does not launch apps that were installed by other means.
                    if (autoInstallNames.contains(packageName)) {
                        // 只处理自动安装的apk
                        AppUtils3.launchApp(context, packageName);
                        autoInstallNames.remove(packageName);
                        // 检查释放包
                        checkIdleRelease(DownloadHelper.this);
                    }
                }
                // Prints the elapsed handling time with a decoded suffix only when it exceeds a
                // fixed threshold; the same pattern closes every method below.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684312L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // 注册安装广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registered on the application context, so the receiver outlives any single screen until
        // unregisterAndClear removes it.
        appContext.registerReceiver(packageRemovedReceiver, intentFilter);

        // 初始化下载完成结果广播接收者
        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long start = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The download id defaults to -1 when the intent carries no id extra.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    Cursor cursor = null;
                    //通过下载的id查找
                    query.setFilterById(downloadId);
                    String uriString = null;
                    try {
                        cursor = getDownloadManager(DownloadHelper.this).query(query);
                        if (cursor.moveToFirst()) {
                            // Above API 23 the chosen column holds a URI string and its path is
                            // extracted; on older versions a different column is read directly as
                            // a file path.
                            if (Build.VERSION.SDK_INT > 23) {
                                // 该字段的值是URI，需要解析出路径
                                String downloadFileUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                                if (downloadFileUri != null) {
                                    Uri uri = Uri.parse(downloadFileUri);
                                    uriString = uri.getPath();
                                }

                            } else {
                                uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{},
                                        new byte[]{})));

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // 接收到下载完成intent后进行安装
                    if (uriString != null) {
                        // The install starts only when a path was found; a missing row or a failed
                        // query skips it, but the bookkeeping below still runs.
                        AppUtils3.installApk(getContext(DownloadHelper.this), new File(uriString));
                    }

                    // 拿到下载完成的项目的名字
                    String pkgName = (String) getDownloadNames(DownloadHelper.this).get(downloadId);

                    // For an id that was never recorded, because its key was empty, the map yields
                    // null and this removal leaves the list unchanged.
                    getPendingNames(DownloadHelper.this).remove(pkgName);

                    // 检查释放包
                    checkIdleRelease(DownloadHelper.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684312L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The completion receiver is registered for a single action through the IntentFilter
        // constructor.
        appContext.registerReceiver(downloadCompleteReceiver,
                new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears everything down only when no tracked download is pending and no auto-install launch is
     * awaited.
     */
    private void releaseIfIdle() {
        long start = System.currentTimeMillis();
        if (pendingNames.isEmpty() && autoInstallNames.isEmpty()) {
            unregisterAndClear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the worker thread in download; it only forwards to enqueueDownload.
     */
    public static void startDownload(final DownloadHelper helper, final String name, final String url, final String key, final boolean autoInstall) {
        long start = System.currentTimeMillis();
        helper.enqueueDownload(name, url, key, autoInstall);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Unregisters and clears the current instance unconditionally, even if downloads are still
     * pending.
     */
    public static void releaseInstance() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            instance.unregisterAndClear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper that the receivers call, with the outer helper, to run releaseIfIdle after
     * each handled event.
     */
    public static void checkIdleRelease(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        helper.releaseIfIdle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored application context and is used for installing and for toasts.
     */
    public static Context getContext(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        Context context = helper.appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }


    /**
     * Runs on the worker thread started by download; it builds the request, enqueues it, and
     * records the key only after enqueue returns an id.
     */
    private void enqueueDownload(final String name, String url, String key, boolean autoInstall) {
        long start = System.currentTimeMillis();
        Context context = appContext;
        // The download manager is fetched lazily on the first enqueue, so getDownloadManager
        // returns null before any download has been queued.
        if (downloadManager == null)
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            String fileName = name;
            // A null name falls back to the current time in milliseconds, so 1000 would give the
            // file name "1000" before the suffix is added.
            if (fileName == null)
                fileName = String.valueOf(System.currentTimeMillis());
            // The decoded suffix is appended only when the name does not already end with it, so
            // it never appears twice.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            request.setDestinationInExternalPublicDir(DownloadPaths.DownloadDirectory.dataDir, fileName);
            // A null name becomes an empty string here, so the description is never prefixed with
            // "null".
            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The returned id is the key that the completion broadcast later carries and that
            // downloadNames is looked up by.
            long id = downloadManager.enqueue(request);
            // Downloads with a null or empty key are not tracked at all, so they never keep the
            // helper registered and are never auto-launched.
            if (!TextUtils.isEmpty(key)) {
                downloadNames.put(id, key);
                pendingNames.add(key);
                if (autoInstall) {
                    autoInstallNames.add(key);
                }
            }
        } catch (final Exception e) {
            // Failures, for example from parsing the URL or from enqueue, are reported with a
            // toast posted to the main looper, because this method runs on a background thread
            // without one.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    ToastUtils2.makeToast(getContext(DownloadHelper.this), name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT)
                            .show();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713753684313L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unregisters both receivers, empties all three collections, and drops the singleton; Android
     * throws if a receiver is unregistered twice, so this must run only once per instance.
     */
    private void unregisterAndClear() {
        long start = System.currentTimeMillis();
        appContext.unregisterReceiver(packageRemovedReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        pendingNames.clear();
        autoInstallNames.clear();
        downloadNames.clear();
        // The next getInstance call will construct a new helper, which registers fresh receivers.
        instance = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live synchronized list itself, not a copy, so changes made by the caller affect
     * the idle check.
     */
    public static List getAutoInstallNames(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        List<String> list = helper.autoInstallNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the live pending list that the completion receiver removes finished keys from.
     */
    public static List getPendingNames(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        List<String> list = helper.pendingNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns null until enqueueDownload has run at least once on this instance.
     */
    public static DownloadManager getDownloadManager(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        DownloadManager manager = helper.downloadManager;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Returns the live id-to-key map filled by enqueueDownload and read by the completion
     * receiver.
     */
    public static ConcurrentHashMap getDownloadNames(final DownloadHelper helper) {
        long start = System.currentTimeMillis();
        ConcurrentHashMap<Long, String> map = helper.downloadNames;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second null check stops two racing callers from each building a helper.
     */
    public static DownloadHelper getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        DownloadHelper result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once; each call starts its own thread, so several downloads can be queued
     * concurrently into the shared synchronized lists and concurrent map.
     */
    public void download(final String name, final String url, final String key, final boolean autoInstall) {
        long start = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                DownloadHelper.startDownload(DownloadHelper.this, name, url, key, autoInstall);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
