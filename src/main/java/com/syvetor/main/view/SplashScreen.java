package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.hongbao.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SettingChangedEvent;

/**
 * The launch screen over the main page: the app's name until the main page is there. While it shows, it follows
 * the user's consent flag (SettingChangedEvent) and steps aside once the flag is set.
 */
public class SplashScreen extends FrameLayout {
    private final TextView title;

    public SplashScreen(Context context) {
        this(context, null);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setId(R.id.splash_title);
        title.setText(R.string.app_name);
        title.setTextSize(32);
        title.setTextColor(0xFFFFFFFF);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(0xFFE53935);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSettingChanged(SettingChangedEvent event) {
        if (event.value) {
            setVisibility(GONE);
        }
    }
}
