/*
 * Holds a recent usage count and a percentage kept as text, mapped by fastjson field names, and
 * toString joins both fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UsageStat {

    /**
     * 最近次数
     */
    @JSONField(name = "recentTimes")
    public int recentTimes;

    /**
     * 超过百分比
     */
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        // A null beyondPercent appears as the text null, because string concatenation turns null
        // into that word.
        return StringDecoder.decode(new byte[0], new byte[0])
                + recentTimes
                + StringDecoder.decode(new byte[0], new byte[0])
                + beyondPercent
                + '\''
                + '}';
    }
}
