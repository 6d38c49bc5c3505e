package com.syvetor.basis.componentprovider.account.other;

/**
 * What the host app hears of a login it started (see LoginManager.login).
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
