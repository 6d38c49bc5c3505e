/*
 * Data bean that fastjson maps to JSON. Each field is bound to an explicit key, so renaming a
 * field does not change the JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoTimeBean {
    /**
     * The JSON keys end in "s" while the field names do not; the annotations bridge them.
     */
    @JSONField(name = "endVideoTimes")
    public long endVideoTime;
    @JSONField(name = "startVideoTimes")
    public long startVideoTime;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Joins decoded labels with the start time, end time and ecpm, and closes with a quote and
        // a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startVideoTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.endVideoTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ecpm + '\'' + '}';
    }
}
