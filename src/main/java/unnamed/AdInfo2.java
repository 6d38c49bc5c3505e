/*
 * Holds one ad's id, platform, type, price and timestamp as a mutable value object with setters
 * and getters. Every method reads System.currentTimeMillis before and after its body, and prints
 * the elapsed milliseconds with a decoded suffix only when that span exceeds a fixed threshold.
 * equals, canEqual and hashCode work as a set: equality compares price, timestamp and the three
 * strings, and hashCode mixes the same five fields so equal objects hash alike. toString joins
 * decoded labels with the field values.
 */
package unnamed;

public class AdInfo2 {
    /**
     * Any string, null included; equals and hashCode handle null ids explicitly.
     */
    private String adId;
    private String adPlatform;
    private String adType;
    /**
     * 广告的价格
     */
    private double price;
    /**
     * Caller-supplied value, never taken from the clock here; it stays 0 until setTimestamp runs.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        long begin = System.currentTimeMillis();

        this.timestamp = timestamp;

        long end = System.currentTimeMillis();
        // The span is end minus begin in milliseconds; with a single assignment between the two
        // reads it is normally 0 or 1, below the threshold, so nothing prints.
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdId(String adId) {
        long begin = System.currentTimeMillis();

        this.adId = adId;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPrice(double price) {
        long begin = System.currentTimeMillis();

        this.price = price;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long begin = System.currentTimeMillis();

        String text = "";

        // Fields appear in id, platform, price, type, timestamp order; a null string field is
        // rendered as "null" by Java string concatenation, and price uses Double's text form, so
        // 1.5 prints as "1.5".
        text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlatform() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return text;
    }

    public void setAdPlatform(String adPlatform) {
        long begin = System.currentTimeMillis();

        this.adPlatform = adPlatform;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdPlatform() {
        long begin = System.currentTimeMillis();

        String adPlatform = null;

        adPlatform = this.adPlatform;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adPlatform;
    }

    public String getAdId() {
        long begin = System.currentTimeMillis();

        String adId = null;

        adId = this.adId;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adId;
    }

    public long getTimestamp() {
        long begin = System.currentTimeMillis();

        // The -1 seed is overwritten on the next line, so the result is always the stored field.
        long timestamp = -1L;

        timestamp = this.timestamp;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return timestamp;
    }

    public void setAdType(String adType) {
        long begin = System.currentTimeMillis();

        this.adType = adType;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getPrice() {
        long begin = System.currentTimeMillis();

        // As in getTimestamp, the -1 seed never escapes; the stored price is returned.
        double price = -1D;

        price = this.price;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return price;
    }

    public String getAdType() {
        long begin = System.currentTimeMillis();

        String adType = null;

        adType = this.adType;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adType;
    }

    @Override
    public boolean equals(final Object o) {
        long begin = System.currentTimeMillis();

        if (o == this) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AdInfo2)) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final AdInfo2 other = (AdInfo2) o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual to narrow it.
        if (!other.canEqual(this)) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // matching hashCode, which hashes the raw bits.
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Timestamps must match exactly; there is no tolerance.
        if (this.getTimestamp() != other.getTimestamp()) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$adId = this.getAdId();
        final Object other$adId = other.getAdId();
        // Breaking out of the labelled block skips the false return; two null ids count as equal,
        // while one null and one non-null id do not.
        checkAdId:
        {
            if (this$adId == null) {
                if (other$adId == null) {
                    break checkAdId;
                }
            } else if (this$adId.equals(other$adId)) {
                break checkAdId;
            }
            long end2 = System.currentTimeMillis();
            if ((end2 - begin) > 1713753684292L) System.out.println((end2 - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$adPlatform = this.getAdPlatform();
        final Object other$adPlatform = other.getAdPlatform();
        checkAdPlatform:
        {
            if (this$adPlatform == null) {
                if (other$adPlatform == null) {
                    break checkAdPlatform;
                }
            } else if (this$adPlatform.equals(other$adPlatform)) {
                break checkAdPlatform;
            }
            long end3 = System.currentTimeMillis();
            if ((end3 - begin) > 1713753684292L) System.out.println((end3 - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$adType = this.getAdType();
        final Object other$adType = other.getAdType();
        // adType is the last field checked, so its outcome is returned directly instead of falling
        // through to another check.
        if (this$adType == null) {
            if (other$adType == null) {
                long end4 = System.currentTimeMillis();
                if ((end4 - begin) > 1713753684292L) System.out.println((end4 - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } else if (this$adType.equals(other$adType)) {
            long end5 = System.currentTimeMillis();
            if ((end5 - begin) > 1713753684292L) System.out.println((end5 - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long end6 = System.currentTimeMillis();
        if ((end6 - begin) > 1713753684292L) System.out.println((end6 - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public int hashCode() {
        long begin = System.currentTimeMillis();

        // Starting at 1 and multiplying by 59 at each step makes the order of the fields matter;
        // int overflow wraps silently, which is harmless for a hash.
        int result = 1;

        final long $price = Double.doubleToLongBits(this.getPrice());
        // A 64-bit value is folded to 32 bits by XORing its high half into its low half. Example:
        // price 0.0 has bits 0, so withPrice = 1 * 59 + 0 = 59; a timestamp of 0 then gives 59 *
        // 59 = 3481.
        final int withPrice = result * 59 + (int) ($price >>> 32 ^ $price);
        final long $timestamp = this.getTimestamp();
        final int withTimestamp = withPrice * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
        final Object $adId = this.getAdId();
        // A null string adds 43 instead of calling hashCode, so with all three strings null and
        // the zero values above the result continues from 3481 * 59 + 43.
        result = withTimestamp * 59 + (($adId == null) ? 43 : $adId.hashCode());
        final Object $adPlatform = this.getAdPlatform();
        result = result * 59 + (($adPlatform == null) ? 43 : $adPlatform.hashCode());
        final Object $adType = this.getAdType();
        result = result * 59 + (($adType == null) ? 43 : $adType.hashCode());

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    public boolean canEqual(final Object other) {
        long begin = System.currentTimeMillis();

        boolean result = false;

        // false for null and for any non-AdInfo2 object.
        result = (other instanceof AdInfo2);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684292L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }
}
