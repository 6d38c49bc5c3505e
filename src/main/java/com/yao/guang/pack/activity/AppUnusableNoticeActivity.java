/*
 * Shows a centred message with one exit button. The screen can be started from any context through
 * start. Pressing the button finishes all activities that ActivityUtils tracks, not just this one.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.R;

/**
 * Tells the user that the app can no longer be used ({@link unnamed.NoticeManager}); its one button closes the app.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code: a vertical column with the message centred above the
        // button.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.app_unusable_message);
        Button exit = new Button(this);
        exit.setText(R.string.app_exit);
        // Finishes every activity that ActivityUtils tracks, which closes the app's screens.
        exit.setOnClickListener(v -> ActivityUtils.finishAllActivities());
        root.addView(message);
        root.addView(exit);
        setContentView(root);
    }
}
