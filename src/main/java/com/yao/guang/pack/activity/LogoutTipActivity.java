package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yao.guang.R;

import unnamed.NoticeManager;

/**
 * Tells the user that the account was signed off ({@link NoticeManager}); when the user has read it, the notice
 * manager lets the waiting start go on.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Tells the user that the sign-out is under way (the app then closes). */
    public static void logoutOperating(Activity activity) {
        Toast.makeText(activity, R.string.logout_operating, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.logout_tip_message);
        Button ok = new Button(this);
        ok.setText(R.string.dialog_ok);
        ok.setOnClickListener(v -> {
            NoticeManager.getInstance().setTipShown(false);
            NoticeManager.getInstance().release(true);
            finish();
        });
        root.addView(message);
        root.addView(ok);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        NoticeManager.getInstance().setTipShown(false);
        NoticeManager.getInstance().release(true);
        super.onBackPressed();
    }
}
