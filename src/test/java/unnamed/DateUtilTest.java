/*
 * Checks that DateUtil.parseDate reads a date ending in GMT as GMT, so the epoch string gives 0 ms
 * whatever the default zone is.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    @Test
    public void aGmtExpiryIsReadInGmtWhateverTheDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        // At UTC+8, reading the same text as local time would give −28,800,000 ms, not 0.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals(0L, DateUtil.parseDate("Thu, 01 Jan 1970 00:00:00 GMT").getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
