package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The Alipay account that an authorisation returned.
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
