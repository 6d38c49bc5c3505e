/*
 * Runs the launcher screen and hands each lifecycle step to the main-business service. Once the
 * consent flow starts, it marks privacy as agreed and asks for permissions. It then swaps the home
 * fragment into the container and hides the splash view. The home page loads whether the
 * permissions are granted or denied. With no service registered, the activity only shows its
 * layout, and each later lifecycle hook skips the service.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.hongbao.R;

import unnamed.LaunchHelper;
import unnamed.LaunchParams;
import unnamed.LoadStateListener;
import unnamed.PermissionCallback;

/**
 * The launcher: the main page's container under the launch screen (SplashScreen). Its creation is the app's start
 * (ActivityLifecycleTracker then runs AppBootstrap.start() on the first run). It hands its launch and lifecycle to
 * the app's main-business service: once the user's consent is in force and the permissions are asked, the service
 * loads the home page, which takes the launch screen's place.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Null when no main-business service is registered; it is set once in onCreate and checked by
     * every later lifecycle method.
     */
    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        service = IMainBusinessService.get();
        // Without the service there is nothing to load, so the screen stays on its layout with the
        // splash view showing.
        if (service == null) {
            return;
        }
        service.handleLaunchIntent(this, getIntent());
        service.onMainActivityCreate(this, savedInstanceState);
        service.setupHiddenStatusBar(this);
        // Captured by the listeners below, so both permission outcomes load the page with the same
        // launch params.
        LaunchParams launchParams = LaunchHelper.obtain(getIntent());
        service.getConsentProvider().requestConsent(this, new LoadStateListener() {
            @Override
            public void onLoadStart() {
                // The consent flow's load start is taken as agreement: privacy is marked as agreed
                // before the permissions are asked.
                service.onPrivacyAgreed();
                service.checkPermission(new PermissionCallback() {
                    @Override
                    public void onRequest() {
                    }

                    @Override
                    public void onGranted() {
                        loadMainPage(launchParams);
                    }

                    @Override
                    public void onDenied() {
                        // A denial still loads the home page; only the permissions depend on the
                        // user's answer, not the page itself.
                        loadMainPage(launchParams);
                    }
                });
            }

            @Override
            public void onStateChanged(int state) {
            }
        });
    }

    private void loadMainPage(LaunchParams launchParams) {
        service.loadMainFragment(this, launchParams, fragment -> {
            // commitAllowingStateLoss lets the swap go through even if the callback arrives after
            // the activity's state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment)
                    .commitAllowingStateLoss();
            // The splash view is hidden only once the fragment is in place, and the status bar
            // turns transparent for the home page.
            findViewById(R.id.main_splash).setVisibility(View.GONE);
            service.setupTransparentStatusBar(this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (service != null) {
            service.onMainActivityShow(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (service != null) {
            service.onMainActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (service != null) {
            service.onMainActivityDestroy(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (service != null) {
            service.onMainActivityResult(requestCode, resultCode, data);
        }
    }
}
