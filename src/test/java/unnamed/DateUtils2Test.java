/*
 * Checks that DateUtils2.daysBetweenMillis counts calendar days, not elapsed 24-hour blocks,
 * across a daylight-saving change.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {
    @Test
    public void daysAcrossTheSpringClockChangeAreWholeDays() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Calendar day = Calendar.getInstance();
            day.clear();
            // Noon keeps both instants clear of midnight, so an hour's shift cannot move either
            // one onto another date.
            day.set(2024, Calendar.MARCH, 9, 12, 0);
            long before = day.getTimeInMillis();
            day.set(Calendar.DAY_OF_MONTH, 11);
            // New York moves its clocks forward on 10 March 2024, so noon on the 9th to noon on
            // the 11th is 47 hours; dividing by 86,400,000 would truncate to 1, and the test
            // expects 2.
            assertEquals(2L, DateUtils2.daysBetweenMillis(before, day.getTimeInMillis()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
