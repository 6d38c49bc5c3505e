package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {
    @Test
    public void daysAcrossTheSpringClockChangeAreWholeDays() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // on a thread of its own, so the formatter that DateFormatter keeps a thread is made in this zone
            FutureTask<Integer> days = new FutureTask<>(() -> DateFormatter.daysBetweenStrings("2024-03-11", "2024-03-09"));
            new Thread(days).start();
            assertEquals(2, (int) days.get());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
