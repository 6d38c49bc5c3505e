/*
 * Fastjson binding for an ad response: a request id and an origin payload with result, error
 * message, bids and opaque strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {
    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse originResponse;
    @JSONField(name = "requestId")
    public String requestId;

    public static class KsOriginResponse {
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        /**
         * The JSON key llsid is read into sessionId.
         */
        @JSONField(name = "llsid")
        public String sessionId;
        @JSONField(name = "adBids")
        public List<AdBid> adBids;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "cookie")
        public String cookie;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "egid")
        public String egid;

        /**
         * Prices and notice URLs stay strings, so callers must parse ecpm and bidEcpm themselves.
         */
        public static class AdBid {
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
        }
    }
}
