/*
 * Holds one tube's author, cover, play count and episode counts, with each public field bound to a
 * JSON key through fastjson's JSONField name. copyOf builds a new instance field by field, and
 * toString joins the fields behind decoded labels.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    /**
     * Bound to the JSON key kSTubeDetailParam; typed Object, so its runtime type follows whatever
     * fastjson builds from the JSON value.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;
    /**
     * Bound to the JSON key isFinished, although the Java field is named finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Copies every field except detailParam, which stays null in the copy; String fields share
     * references, and a null argument throws NullPointerException.
     */
    public static TubeInfo copyOf(TubeInfo other) {
        TubeInfo copy = new TubeInfo();
        copy.authorId = other.authorId;
        copy.authorName = other.authorName;
        copy.tubeId = other.tubeId;
        copy.tubeName = other.tubeName;
        copy.totalEpisodeCount = other.totalEpisodeCount;
        copy.playCount = other.playCount;
        copy.coverUrl = other.coverUrl;
        copy.finished = other.finished;
        copy.freeEpisodeCount = other.freeEpisodeCount;
        copy.unlockEpisodeCount = other.unlockEpisodeCount;
        return copy;
    }

    @Override
    public String toString() {
        // Numbers and booleans are concatenated in decimal or true/false form, and a null field
        // prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorId + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverUrl + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.detailParam + "}";
    }
}
