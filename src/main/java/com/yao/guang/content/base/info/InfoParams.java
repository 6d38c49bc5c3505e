/*
 * Holds the options of one content load, built through Builder and read by InfoLoader from its
 * package-private fields. Only the channel is required, in newBuilder; any option left unset stays
 * null or 0.
 */
package com.yao.guang.content.base.info;

/** What a content load asks for: the channel, its Baidu sub-channel, a timeout, a page size, and who hears the result. */
public class InfoParams {
    final String channel;
    final String baiduSubChannelId;
    /**
     * Milliseconds; InfoLoader posts a timeout only when this is above zero, so 0 means no
     * timeout.
     */
    final int requestTimeout;
    /**
     * InfoLoader calls setPageSize only for a value above zero; otherwise the feed's own page size
     * holds.
     */
    final int pageSize;
    /**
     * InfoLoader calls this for every answer or timeout, so a load needs it set.
     */
    final InfoListener listener;

    private InfoParams(Builder builder) {
        channel = builder.channel;
        baiduSubChannelId = builder.baiduSubChannelId;
        requestTimeout = builder.requestTimeout;
        pageSize = builder.pageSize;
        listener = builder.listener;
    }

    public static Builder newBuilder(String channel) {
        return new Builder(channel);
    }

    public static class Builder {
        private final String channel;
        private String baiduSubChannelId;
        private int requestTimeout;
        private int pageSize;
        private InfoListener listener;

        /**
         * Package-private, so callers outside the package start with newBuilder.
         */
        Builder(String channel) {
            this.channel = channel;
        }

        public Builder baiduSubChannelId(String baiduSubChannelId) {
            this.baiduSubChannelId = baiduSubChannelId;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the builder's current values, so later builder calls do not change params already
         * built.
         */
        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
