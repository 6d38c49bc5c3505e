package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.hongbao.R;

/**
 * The launcher: the main page's container under the launch screen (SplashScreen). Its creation is the app's start
 * (ActivityLifecycleTracker then runs AppBootstrap.start() on the first run).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
