/*
 * Holds a snapshot of ad statistics that fastjson maps to and from JSON. Each field's key is fixed
 * by its JSONField annotation, and toString prints all seven fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStats {

    /**
     * The annotation pins the JSON key, so serialized data only stays compatible if that name is
     * kept when a field is renamed.
     */
    @JSONField(name = "dataTime")
    public long dataTime;

    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;//实时ARPU值

    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount; //激励视频完播总数（历史）

    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount; //今日激励视频完播总数

    @JSONField(name = "splashShowCount")
    public long splashShowCount; //开屏广告展示总数

    /**
     * The ecpm and ARPU values are kept as strings, so any numeric use must parse them and handle
     * null when the key was absent.
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm; // 激励视频ecpm值

    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms; // 激励视频ecpm值

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while long fields are not, and the text ends
        // with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
