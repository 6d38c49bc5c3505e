/*
 * Declares a strategy that turns a non-null map of extra strings into one resolved string. It also
 * has a nested Keys holder of five string constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface AdStrategy {

    String resolve(
            @NonNull
            Map<String, String> extras);

    /**
     * Interface fields are implicitly public static final, so each key is computed once by
     * StringDecoder.decode when Keys is initialised.
     */
    interface Keys {
        String KEY_1 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String KEY_2 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String KEY_3 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String KEY_4 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});

        String KEY_5 =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
    }
}
