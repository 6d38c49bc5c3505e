/*
 * Turns the library's current network type into a decoded text label. NetworkUtils.getNetworkType
 * supplies an enum value, and the switch picks a label for each handled case. Wi-Fi, 4G, 3G, 2G,
 * unknown and no network each return their label straight from their case. Ethernet and any other
 * enum value store the label in msg and leave the switch, and the method returns it at the end.
 * Every branch measures the time since the method started and prints it only when it exceeds a
 * fixed constant, so the result does not depend on the timing.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeNames {

    /**

     * describe network

     */
    public static String describeNetwork(Context context) {
        // Start time for the elapsed-time check repeated in each branch.
        long start = System.currentTimeMillis();
        // The type comes from the library alone and the context argument is not read.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Assigned only by the ethernet and default branches, the two cases that break instead of
        // returning.
        String msg;
        switch (type) {
            case NETWORK_WIFI: {
                // Each case decodes its label from its own byte arrays, so a label is built only
                // when its case is taken.
                String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_4G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_3G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_2G: {
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_ETHERNET: {
                // Unlike the cases above, this branch breaks and falls through to the final return
                // with msg.
                msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            // NETWORK_UNKNOWN has its own label, separate from the default branch that handles
            // enum values not listed here.
            case NETWORK_UNKNOWN: {
                String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            case NETWORK_NO: {
                String result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
            default: {
                // Reached by any enum constant without its own case. Like ethernet, it sets msg
                // and breaks.
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1713753684394L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        // Only the ethernet and default branches reach this line, and each has set msg.
        return msg;
    }

}
