/*
 * Data holder that fastjson maps from JSON; the key isMatch fills matchResult, and toString joins
 * the three fields between decoded string pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestCaseInfo {
    /**
     * The match result is an int here, not a boolean.
     */
    @JSONField(name = "isMatch")
    public int matchResult;

    /**
     * 负责人
     */
    @JSONField(name = "owner")
    public String owner;

    /**
     * 测试名称
     */
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + matchResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
