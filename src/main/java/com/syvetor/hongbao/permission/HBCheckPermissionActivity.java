/*
 * Requests runtime permission for external storage and, when needed, phone state, then reports the
 * outcome through a static PermissionCallback. Callers check needRequestPermission, then call
 * requestPermission, which stores the callback and starts this activity. onCreate either rejects
 * at once inside the one-day deny window, or shows the statement layout and starts the request
 * through StoragePermissionHelper. The PermissionsDispatcher-annotated handlers log grant flags
 * through AppEventLogger and end in allowAndFinish or rejectAndFinish. A denial timestamp kept in
 * cache prefs suppresses new requests for a day.
 */
package com.syvetor.hongbao.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.hongbao.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppEventLogger;
import unnamed.AppHelper;
import unnamed.AppSettings3;
import unnamed.CancelableTask;
import unnamed.OrientationFixer;
import unnamed.PrefsStore;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

/**
 * 申请权限专用activity
 */
@RuntimePermissions
public class HBCheckPermissionActivity extends AppCompatActivity {

    /**
     * Compares the time since the timestamp written by saveDenied against DENY_INTERVAL. With no
     * timestamp, the default 0 makes the gap huge and the result is false. Example: denied at T
     * and checked at T plus 3 hours gives 10,800,000 < 86,400,000, so true.
     */
    private static boolean hasDenied() {
        if (System.currentTimeMillis() - PrefsStore
                .openCachePrefs(AppHelper.getContext())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) < HBCheckPermissionActivity.DENY_INTERVAL) {
            return true;
        }
        return false;
    }

    /**
     * Checks two permissions when isNotNeedImeiPermission is true and three otherwise. Every
     * permission listed must be granted.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils
                .isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        // The result feeds the flag221 event in the denied and never-ask-again handlers.
        boolean hasPhoneState = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPhoneState;

        return hasPhoneState;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * androidQ及以上版本，或未存有对应设置时，不需要IMEI权限
     */
    private static boolean isNotNeedImeiPermission() {
        // On Android 10 (API 29) or newer, or when AppSettings3 holds no stored value, the
        // phone-state permission is treated as not required.
        boolean isEmpty = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppSettings3.getInstance().hasStoredValue();
        if (isEmpty) {
            // 只需要外存权限
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isEmpty;
    }

    /**
     * 是否需要申请权限
     */
    public static boolean needRequestPermission(Context context) {
        // Example: a permission is missing but the user denied 2 hours ago, so this returns false
        // and no request is made.
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * 打开权限申请页面
     */
    public static void requestPermission(PermissionCallback permissionCallback) {
        // The callback is held in a static field so the activity instance started next can reach
        // it. Each call replaces the previous callback.
        HBCheckPermissionActivity.mHBPermissionCallback = permissionCallback;
        Intent check = new Intent(AppHelper.getContext(), HBCheckPermissionActivity.class);
        ActivityUtils.startActivity(check);
    }

    private static void saveDenied() {
        PrefsStore prefsStore = PrefsStore.openCachePrefs(AppHelper.getContext());
        // hasDenied reads this timestamp back to open the 24-hour window.
        prefsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefsStore.applyChanges();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        // Never-ask-again stores no denial time, so hasDenied will not block a later request. This
        // handler only reports the current grants and rejects.
        AppEventLogger.reportFlag211(hasStoragePermission());
        AppEventLogger.reportFlag221(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 本地储存和电话状态权限被拒绝
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Records the denial first so that reopening is blocked for a day. It then logs which
        // permissions actually ended up granted.
        saveDenied();
        AppEventLogger.reportFlag211(hasStoragePermission());
        AppEventLogger.reportFlag221(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 不需要电话权限时，本地储存权限被拒绝
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Phone state is not part of this request, so only the storage flag is reported, as false.
        AppEventLogger.reportFlag211(false);
        rejectAndFinish();
    }

    /**
     * 本地储存和电话状态权限都拿到
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        // All three permissions were granted, so both flags are reported as true.
        AppEventLogger.reportFlag211(true);
        AppEventLogger.reportFlag221(true);

        allowAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        AppEventLogger.reportFlag211(true);
        allowAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AppEventLogger.reportFlag211(false);
        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final CancelableTask request) {
        // No rationale is shown. The request's onFinish is called immediately.
        request.onFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final CancelableTask request) {
        request.onFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientationForOreo(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day closes the activity without showing UI, and the callback
        // receives a rejection.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView title = findViewById(R.id.title);
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView permission_storage = findViewById(R.id.permission_storage);
            SpannableString ss = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Bolds the first five characters. Math.min keeps the span end within the text, since
            // setSpan throws if the end is past the length.
            ss.setSpan(styleSpan, 0, Math.min(5, ss.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permission_storage.setText(ss);
            TextView permission_phonestate = findViewById(R.id.permission_phonestate);
            SpannableString ssphone = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan stylePhone = new StyleSpan(Typeface.BOLD);
            // Bolds up to eight characters of the phone-state text in the same way.
            ssphone.setSpan(stylePhone, 0, Math.min(8, ssphone.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permission_phonestate.setText(ssphone);

            // The phone-state explanation is hidden when that permission is not required. A stage
            // event is logged for each request started.
            if (isNotNeedImeiPermission()) {
                permission_phonestate.setVisibility(View.GONE);
                StoragePermissionHelper.requestPhoneStatePermission(HBCheckPermissionActivity.this);
                AppEventLogger.reportStage21();
            } else {
                StoragePermissionHelper.requestStoragePermission(HBCheckPermissionActivity.this);
                AppEventLogger.reportStage21();
                AppEventLogger.reportStage22();
            }
        }
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to StoragePermissionHelper for dispatch.
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int DENY_INTERVAL = 24 * 60 * 60 * 1000;
    /**
     * Shared by all instances and set only by requestPermission. It is null if the activity was
     * started some other way.
     */
    public static PermissionCallback mHBPermissionCallback;

    /**
     * finish runs before the callback, so the activity is already closing when the caller is told.
     */
    public void rejectAndFinish() {
        finish();
        if (mHBPermissionCallback != null) {
            mHBPermissionCallback.onPermissionRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mHBPermissionCallback != null) {
            mHBPermissionCallback.onPermissionGranted();
        }
    }

    @Override
    public void finish() {
        // Both allowAndFinish and rejectAndFinish pass through here, so reportCode3 is logged on
        // every finish call.
        AppEventLogger.reportCode3(true);
        super.finish();
        // Passing 0 for both resources disables the exit transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * allowAndFinish calls onPermissionGranted and rejectAndFinish calls onPermissionRejected,
     * each only when a callback is set.
     */
    public interface PermissionCallback {
        void onPermissionRejected();

        void onPermissionGranted();
    }
}
