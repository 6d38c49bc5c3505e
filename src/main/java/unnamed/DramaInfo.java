/*
 * Describes one drama as a plain data object whose fields map one-to-one onto same-named JSON
 * keys. copyOf builds a fresh object from an existing one, and toString renders every field except
 * csjDPDrama as labelled text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * A new object, or one parsed from JSON that lacks this key, starts as STATUS_DISABLED (0).
     */
    @JSONField(name = "status")
    public int status = STATUS_DISABLED;
    @JSONField(name = "total")
    public int total;
    /**
     * Defaults to 1 rather than 0, so progress counts from the first episode.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Typed as Object, so fastjson fills it with whatever structure the JSON holds under this key.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    /**
     * Copies every field except current, which is reset to 1, so the copy starts from the first
     * episode whatever the source had reached. A null argument throws NullPointerException.
     * csjDPDrama is copied by reference, so both objects share the same instance.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo newDrama = new DramaInfo();
        newDrama.id = dramaInfo.id;
        newDrama.title = dramaInfo.title;
        newDrama.coverImage = dramaInfo.coverImage;
        newDrama.status = dramaInfo.status;
        newDrama.total = dramaInfo.total;
        newDrama.current = 1;
        newDrama.type = dramaInfo.type;
        newDrama.desc = dramaInfo.desc;
        newDrama.scriptName = dramaInfo.scriptName;
        newDrama.scriptAuthor = dramaInfo.scriptAuthor;
        newDrama.csjDPDrama = dramaInfo.csjDPDrama;
        return newDrama;
    }

    @Override
    public String toString() {
        // Joins a decoded label before each field value and closes the text with '}'. The values
        // of title, coverImage, type, desc, scriptName and scriptAuthor are each followed by a
        // single quote.
        return StringDecoder.decodeS(new byte[]{},
                new byte[]{ }) + id +
                StringDecoder.decodeS(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decodeS(new byte[]{},
                        new byte[]{ }) + coverImage + '\'' +
                StringDecoder.decodeS(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decodeS(new byte[]{},
                        new byte[]{ }) + total +
                StringDecoder.decodeS(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decodeS(new byte[]{},
                        new byte[]{ }) + type + '\'' +
                StringDecoder.decodeS(new byte[]{},
                        new byte[]{ }) + desc + '\'' +
                StringDecoder.decodeS(new byte[]{},
                        new byte[]{ }) + scriptName + '\'' +
                StringDecoder.decodeS(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
