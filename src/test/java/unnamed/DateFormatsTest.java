/*
 * Checks that DateFormats.formatWithPattern uses the locale it is given by formatting one date as
 * a full month name in French and in English.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatsTest {
    @Test
    public void aPatternFormatsInTheLocaleAskedFor() {
        // 15 × 86,400,000 ms is 16 January 1970 00:00 UTC, far enough from a month's end that
        // every time zone still gives January.
        Date midJanuary = new Date(15 * 86400000L);
        assertEquals("janvier", DateFormats.formatWithPattern(midJanuary, "MMMM", Locale.FRENCH));
        assertEquals("January", DateFormats.formatWithPattern(midJanuary, "MMMM", Locale.ENGLISH));
    }
}
