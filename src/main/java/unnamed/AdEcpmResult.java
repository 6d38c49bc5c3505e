/*
 * Models a JSON payload, bound by fastjson through the annotated names, that holds two lists of
 * eCPM records: per-series entries keyed by ad type and per-ad entries keyed by platform and code
 * id. Both nested record types define a natural ordering, so their lists can be sorted. Each
 * ordering groups records by their key fields and puts the latest execTime first within a group.
 * The ecpm string never takes part in ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmResult {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdEcpm> adIdEcpmList;

    /**
     * Raw Comparable, so compareTo accepts any Object and throws ClassCastException for anything
     * that is not a SeriesEcpm.
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adType")
        public int adType;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // All ordering logic lives in compareWith; compareTo only casts and forwards.
            int er = compareWith((SeriesEcpm) o);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713753684110L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return er;
        }

        /**
         * Orders by adType ascending, then by execTime descending. Two records that differ only in
         * ecpm compare as 0, and a null argument throws NullPointerException at the adType read.
         */
        public int compareWith(SeriesEcpm ecpm) {
            long startTime = System.currentTimeMillis();
            // Same-instance shortcut; records with equal fields still reach 0 through the later
            // comparisons.
            if (this == ecpm) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713753684110L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (adType != ecpm.adType) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713753684110L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, ecpm.adType);
            }
            // The arguments are swapped to sort newest first: with this.execTime 100 and the other
            // record's 200, Long.compare(200, 100) gives 1, so this record sorts after the newer
            // one.
            int t = Long.compare(ecpm.execTime, execTime);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713753684110L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        }
    }

    /**
     * Same raw-Comparable contract as SeriesEcpm, with ClassCastException for any other type.
     */
    public static class AdEcpm implements Comparable {

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "adPlatform")
        public String adPlatform;

        /**
         * Orders lexicographically by adPlatform, then by codeId, then by execTime descending. A
         * null adPlatform or codeId in this record throws on equals. A null in the other record
         * alone makes equals false, and the compareTo call that follows then throws.
         */
        public int compareWith(AdEcpm ecpm) {
            long startTime = System.currentTimeMillis();
            if (this == ecpm) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713753684110L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // String.compareTo is case-sensitive and compares UTF-16 code units, so "Z" sorts
            // before "a".
            if (!this.adPlatform.equals(ecpm.adPlatform)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713753684110L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(ecpm.adPlatform);
            }
            if (!this.codeId.equals(ecpm.codeId)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1713753684110L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(ecpm.codeId);
            }
            // Swapped as in SeriesEcpm, so that within one platform and code id the latest
            // execTime comes first.
            int compare = Long.compare(ecpm.execTime, execTime);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713753684110L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // Only casts and forwards to compareWith.
            int er = compareWith((AdEcpm) o);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713753684110L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return er;
        }
    }
}
