package com.yao.guang.pack.bean;

/**
 * One entry of the privacy configuration in the app's assets (read by {@link unnamed.PrivacyConfigLoader}):
 * the advertising category it is for, the category to show, and the text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
