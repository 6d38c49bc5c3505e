package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonArrayTest {
    @Test
    public void readsTheArrayOfItsText() throws Exception {
        // a text that starts with a byte order mark, which the tokener skips
        JsonArray array = new JsonArray("\ufeff[\"a\",\"b\"]");
        assertEquals(2, array.length());
        assertEquals("b", array.getString(1));
    }
}
