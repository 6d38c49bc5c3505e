/*
 * Produces random identifiers: an MD5 hash mixing the Android id with fresh random and clock
 * values, and a nine-digit random integer. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    public static String generateUniqueId() {
        final long start = System.currentTimeMillis();
        String s = "";
        try {
            s = DeviceInfo.getAndroidId(ServiceRegistry.get(AppConfig2.class).getApplication());
        } catch (Exception e) {
            // Ignore
        }
        // If the Android id lookup throws, s stays empty, and the hash still varies through the
        // UUID and both clocks.
        s = HashUtils2.md5(s + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long d = System.currentTimeMillis() - start;
        if (d > 1713753683925L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static int randomNumber() {
        final long start = System.currentTimeMillis();
        // nextInt(899999999) gives 0 to 899999998, so the result spans 100000000 to 999999998 and
        // always has nine digits.
        int r = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long d = System.currentTimeMillis() - start;
        if (d > 1713753683925L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

}
