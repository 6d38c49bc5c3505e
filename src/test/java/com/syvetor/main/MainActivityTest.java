/*
 * Boots the app the way the system would: it reads the launcher intent from the package manager,
 * loads that class by name, answers the phone service, and builds the activity through setup. It
 * then walks the content view tree with describe into an indented text dump and draws the decor
 * view into a PNG. Only afterwards does it assert that the launcher is MainActivity with a visible
 * splash title showing the app name. This order means the dump and image are produced even when
 * those checks fail.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.hongbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.StartedApp;

/**
 * The start, as Android does it: Robolectric makes the manifest's Application, then this test opens the
 * activity that the manifest names as the launcher. It prints what the first screen shows and writes a PNG of
 * it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherShowsTheSplashScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // This must come before setup, because the start queries the phone service under its
        // hidden name.
        StartedApp.answerPhoneService(app);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        describe(activity.findViewById(android.R.id.content), 0, screen);
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Launcher: " + launcher.getName());
        System.out.print(screen);

        File png = new File("target/start-screen.png");
        // Uses the decor view's laid-out size; Bitmap.createBitmap throws if either dimension is
        // zero, so this relies on setup having laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored; compress returns false if
            // encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen written to " + png.getAbsolutePath());

        assertEquals(MainActivity.class, launcher);
        TextView title = activity.findViewById(R.id.splash_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
    }

    /**
     * Depth-first walk that writes one line per view: two spaces per level, then the class name,
     * the resource entry name when the view has an id, and quoted text for a TextView. Each line
     * ends with "(hidden)" when the view is not VISIBLE, then width x height. A child of the
     * content view therefore starts with two spaces.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Both INVISIBLE and GONE print as "(hidden)".
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                .append(" ").append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
