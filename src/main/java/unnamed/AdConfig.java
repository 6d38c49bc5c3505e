/*
 * Holds an ad configuration: an enabled flag, a preload flag and a list of positions, each pairing
 * a position type and ad ids with a PositionConfigBean. AdPosition.buildRequest wraps that bean in
 * a new PositionConfigHolder marked with the readiness the caller passes in.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig {
    public boolean enabled;
    public boolean preload;
    public List<AdPosition> positions;

    public static class AdPosition {
        public int adPositionType;
        public List<String> adIds;
        public PositionConfigBean positionConfig;

        public PositionConfigHolder buildRequest(boolean ready) {
            long startTime = System.currentTimeMillis();
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setPositionConfig(positionConfig);
            // Writes adPositionType into the bean after handing it to the holder; a null
            // positionConfig throws NullPointerException here.
            positionConfig.setAdPositionType(adPositionType);
            holder.ready = ready;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // The message prints only when the elapsed milliseconds exceed this fixed threshold;
            // the holder is returned either way.
            if (executionTime > 1713753684108L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Joins decoded separator strings with positionConfig, adPositionType and adIds; a
            // null positionConfig or adIds appears as the text null.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPositionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1713753684108L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
