/*
 * Checks that halves round upward, both in plain one-decimal rounding and in byte formatting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatUtilsTest {
    @Test
    public void aHalfRoundsUp() {
        // As a double, 0.15 is slightly below 0.15, so the result 0.2 (exact, delta 0) shows that
        // the rounding takes it as a half.
        assertEquals(0.2, NumberFormatUtils.roundToOneDecimal(0.15), 0);
    }

    @Test
    public void aHalfOfTerabytesRoundsUp() {
        // the unit suffix is hidden (read as empty)
        assertEquals("1.2", NumberFormatUtils.formatBytes(1.15 * 1024 * 1024 * 1024 * 1024, 1));
    }
}
