/*
 * Immutable record that pairs an AdPositionSettings with its avatar string, stored as url, and its
 * creation time in milliseconds. Instances come only from create, which returns null for a null
 * source or an empty avatar. So every record holds a non-empty url. The avatar is read once at
 * creation, so later changes to the source's avatar do not show up in getUrl.
 */
package unnamed;

import android.text.TextUtils;

public class SourceRecord {
    private final long timestamp;
    private final String url;
    /**
     * Public and final, so callers read the source directly. Its current avatar can differ from
     * url if it changed after the record was created.
     */
    public final AdPositionSettings source;

    /**
     * Private so that the null and empty checks in create cannot be bypassed.
     */
    private SourceRecord(AdPositionSettings source, long timestamp) {
        this.timestamp = timestamp;
        this.url = source.getAvatar();
        this.source = source;
    }

    public static SourceRecord create(AdPositionSettings source) {
        long startTime = System.currentTimeMillis();

        // A null source and an empty or null avatar both return null rather than throwing;
        // TextUtils.isEmpty treats null and "" alike.
        if (source == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1713753684203L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(source.getAvatar())) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1713753684203L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The stored timestamp comes from a fresh currentTimeMillis call, separate from startTime.
        SourceRecord sourceRecord = new SourceRecord(source, System.currentTimeMillis());
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684203L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceRecord;
    }

    /**
     * Creation time in epoch milliseconds, as returned by System.currentTimeMillis in create.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();

        long timestamp = this.timestamp;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684203L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();

        String url = this.url;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1713753684203L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
