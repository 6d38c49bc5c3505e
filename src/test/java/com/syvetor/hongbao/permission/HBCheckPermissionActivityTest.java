/*
 * Exercises HBCheckPermissionActivity as the app uses it: requestPermission starts the screen with
 * a callback, and the test builds that started activity and feeds it permission answers. A shared
 * answers list records each callback in order. needRequestPermission is checked between steps. A
 * denial the system would still explain (shouldShowRequestPermissionRationale true) is stored with
 * a time and suppresses asking for a day. A never-ask-again denial is not stored. Setup registers
 * the Robolectric application with AppRuntime and Utils before any static call on the screen.
 */
package com.syvetor.hongbao.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppRuntime;
import unnamed.PrefsStore;
import unnamed.StringDecoder;

/** The storage permission screen: it asks, and reports granted, denied (kept for a day) or never-ask-again. */
@RunWith(RobolectricTestRunner.class)
public class HBCheckPermissionActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    /**
     * Collects callback results across every screen opened in one test, so assertions compare the
     * whole history as a string such as "[rejected, rejected]".
     */
    private final List<String> answers = new ArrayList<>();
    private final HBCheckPermissionActivity.PermissionCallback callback = new HBCheckPermissionActivity.PermissionCallback() {
        @Override
        public void onPermissionRejected() {
            answers.add("rejected");
        }

        @Override
        public void onPermissionGranted() {
            answers.add("granted");
        }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
    }

    /** The screen's record of a denial is written in the background (PrefsStore.applyChanges). */
    private boolean needsRequestSoon(boolean expected) throws InterruptedException {
        // Polls up to 50 times at 20 ms, about one second, because the denial record lands in the
        // background. After the loop it reads once more and returns that value, so a timeout shows
        // up as the wrong boolean rather than as an exception.
        for (int i = 0; i < 50 && HBCheckPermissionActivity.needRequestPermission(app) != expected; i++) {
            Thread.sleep(20);
        }
        return HBCheckPermissionActivity.needRequestPermission(app);
    }

    /** Asks for the permissions as the app does, and opens the screen that this started. */
    private HBCheckPermissionActivity open() {
        // The static call starts the activity itself, and Robolectric only records the intent. The
        // test therefore pulls that intent, checks it targets this class, and builds the activity
        // from it.
        HBCheckPermissionActivity.requestPermission(callback);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HBCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HBCheckPermissionActivity.class, started).setup().get();
    }

    @Test
    public void asksForStorageAndReportsTheGrant() {
        assertTrue(HBCheckPermissionActivity.needRequestPermission(app));
        HBCheckPermissionActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals("[granted]", answers.toString());
    }

    @Test
    public void aDenialIsKeptForADayButNeverAskAgainIsNot() throws InterruptedException {
        // No rationale flags are set yet, so the package manager reports false for both
        // permissions, which the assertion below treats as never-ask-again.
        HBCheckPermissionActivity neverAsk = open();
        int code = shadowOf(neverAsk).getLastRequestedPermission().requestCode;
        neverAsk.onRequestPermissionsResult(code, STORAGE, DENIED);
        assertEquals("[rejected]", answers.toString());
        assertTrue("never-ask-again is not kept", HBCheckPermissionActivity.needRequestPermission(app));

        // With both rationale flags set, the next denial is an ordinary one, which the screen
        // records with its time.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        HBCheckPermissionActivity denied = open();
        // This reuses the code from the first screen, so it relies on the screen requesting with
        // the same code every time.
        denied.onRequestPermissionsResult(code, STORAGE, DENIED);
        assertEquals("[rejected, rejected]", answers.toString());
        assertFalse("a denial is kept", needsRequestSoon(false));

        // While the denial is kept, opening the screen reports rejected at once without asking, so
        // no permission request is recorded.
        HBCheckPermissionActivity again = open();
        assertTrue("while kept, the screen closes at once", again.isFinishing());
        assertEquals("[rejected, rejected, rejected]", answers.toString());
        assertNull(shadowOf(again).getLastRequestedPermission());

        PrefsStore prefs = PrefsStore.openCachePrefs(app);
        // Back-dating the stored denial time by 25 hours, one more than a day, makes it stale so
        // the screen should ask again.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - 25 * 3600 * 1000L);
        // applyChanges writes in the background, which is why the check below polls through
        // needsRequestSoon instead of reading once.
        prefs.applyChanges();
        assertTrue("a day later it asks again", needsRequestSoon(true));
    }
}
