/*
 * Holds a bid response that fastjson reads or writes under the short keys named in each
 * @JSONField. A response holds seats and a no-bid reason, each seat holds bids, and each bid
 * carries a notice URL, a loss URL and a price.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    @JSONField(
            name = "seatbid"
    )
    public List<BidResponse.Seat> seatBids;
    @JSONField(
            name = "token"
    )
    public String token;
    @JSONField(
            name = "nbr"
    )
    public String noBidReason;

    public BidResponse() {
    }

    public static class Seat {
        @JSONField(
                name = "bid"
        )
        public List<BidResponse.Seat.Bid> bids;

        public Seat() {
        }

        public static class Bid {
            @JSONField(
                    name = "nurl"
            )
            public String noticeUrl;
            @JSONField(
                    name = "price"
            )
            public String price;
            @JSONField(
                    name = "lurl"
            )
            public String lossUrl;

            public Bid() {
            }
        }
    }
}
