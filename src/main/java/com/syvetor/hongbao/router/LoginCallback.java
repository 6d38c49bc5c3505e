package com.syvetor.hongbao.router;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ResultCallback4;

/**
 * The main module's login result, for a user who is not yet active: after a successful login the app reads back
 * the session that the login saved.
 */
public class LoginCallback implements ResultCallback4<Boolean> {

    @Override
    public void onResult(Boolean loggedIn) {
        if (Boolean.TRUE.equals(loggedIn)) {
            ComponentManager.Companion.getInstance().getAppLaunchService().restoreLogin();
        }
    }
}
