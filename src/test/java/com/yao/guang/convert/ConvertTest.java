package com.yao.guang.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The body codec of the SDK's requests and answers, and the signature of a parameter set. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Test
    public void encodedBodyDecodesBackAndPlainTextIsNotAnEncodedBody() {
        String body = "{\"position\":\"p1\",\"n\":3}";
        assertEquals(body, Convert.decode(Convert.encode(body)));
        assertEquals(body, Convert.decrypt(Convert.encrypt(body)));
        // an answer that the server sent plain is left to the caller (ApiJsonRequest falls back to it)
        assertNull(Convert.decode(body));
        assertNull(Convert.decode("bm90IGd6aXA="));
    }

    @Test
    public void signatureDependsOnTheValuesNotOnTheOrderOfTheKeys() throws Exception {
        JSONObject a = new JSONObject().put("b", 2).put("a", "x");
        JSONObject b = new JSONObject().put("a", "x").put("b", 2);
        assertEquals(Convert.sign(a), Convert.sign(b));
        assertNotEquals(Convert.sign(a), Convert.sign(new JSONObject().put("a", "x").put("b", 3)));
    }
}
