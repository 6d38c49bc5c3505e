/*
 * Checks a URL against a fixed, statically built chain of handlers and returns the chain head's
 * verdict.
 */
package unnamed;

import android.content.Context;

//判断本身就是责任链模式的典型

public class ChainChecker {

    private static ChainedHandler chainHandler;

    static {
        // Builds the chain once, at class initialization: web URL, response, value and deep-link
        // handlers, in that order, each linked to the next through setNext.
        chainHandler = new WebUrlHandler();
        ChainedHandler basicHandler = new ResponseValidator();
        chainHandler.setNext(basicHandler);
        ChainedHandler paramHandler = new ValueCheckHandler();
        basicHandler.setNext(paramHandler);
        paramHandler.setNext(new DeepLinkHandler());
    }

    /**
     * Calls only the head handler; whether later handlers run is decided inside canHandle.
     */
    public static boolean check(Context ctx, String url) {
        long startT = System.currentTimeMillis();
        boolean result = chainHandler.canHandle(ctx, url);
        long finishT = System.currentTimeMillis();
        if (finishT - startT > 1713753684297L) {
            System.out.println((finishT - startT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
