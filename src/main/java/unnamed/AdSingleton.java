/*
 * Lazy singleton using a holder class: Holder's static initializer builds the only instance the
 * first time Holder is loaded, and the private constructor stops any other creation.
 */
package unnamed;

public class AdSingleton extends BaseSingleton {

    public static AdSingleton getInstance() {
        return Holder.getInstance();
    }

    private AdSingleton() {
    }

    public static class Holder {

        private static final AdSingleton INSTANCE;

        static {
            INSTANCE = new AdSingleton();
        }

        private Holder() {
        }

        public static AdSingleton getInstance() {
            return INSTANCE;
        }

    }

}
