/*
 * Checks that TextCodec's main prints its result to System.out, and that decodeBytes gives back
 * what encodeBytes was given.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCodecTest {

    @Test
    public void mainPrintsTheDecodedLiteral() {
        // System.out is put back in finally, so a main that throws leaves other tests printing to
        // the console.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            TextCodec.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // the literal and the charset name are hidden (read as empty): decodeText answers null
        assertEquals("null", printed.toString().trim());
    }

    @Test
    public void bytesComeBackAsTheyWereEncoded() {
        byte[] text = "红包 hongbao".getBytes(StandardCharsets.UTF_8);
        byte[] encoded = TextCodec.encodeBytes(text);
        // Everything after the first encoded byte must differ from the input, so the encoding
        // really changes the bytes of "红包 hongbao".
        assertNotEquals(Arrays.toString(text), Arrays.toString(Arrays.copyOfRange(encoded, 1, encoded.length)));
        assertArrayEquals(text, TextCodec.decodeBytes(encoded));
    }
}
