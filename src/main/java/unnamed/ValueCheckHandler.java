package unnamed;

import android.content.Context;

/**
 * The third link of {@link ChainChecker}'s launch-protocol chain. No code of the app names a protocol that it
 * acts on, so it claims none and hands each protocol on to the next link.
 */
public class ValueCheckHandler extends ChainedHandler {

    @Override
    public boolean canHandle2(Context context, String json) {
        return false;
    }
}
