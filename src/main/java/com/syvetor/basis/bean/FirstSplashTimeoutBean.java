package com.syvetor.basis.bean;

import java.io.Serializable;

/** The first splash's timeout (seconds) for one user group, as the server config lists them. */
public class FirstSplashTimeoutBean implements Serializable {
    public Integer userGroup;
    public Integer timeout;
}
