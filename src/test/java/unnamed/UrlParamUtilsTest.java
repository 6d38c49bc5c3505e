/*
 * Checks that appendParams puts a missing parameter after the existing query, joined with "&", and
 * keeps the existing parameter first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParamUtilsTest {
    @Test
    public void appendsAParameterThatTheUrlLacks() {
        assertEquals("https://host/page?a=1&b=2",
                UrlParamUtils.appendParams("https://host/page?a=1", Collections.singletonMap("b", "2")));
    }
}
