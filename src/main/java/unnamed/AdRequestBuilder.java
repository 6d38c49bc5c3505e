/*
 * Holds the settings for one ad request: slot id, prefix, placement, an AdLoader, and retry,
 * preload and enabled flags. Instances come only from the nested Builder, whose build() creates a
 * blank object and copies each builder field across through the static setters. Each accessor
 * reads or writes one field between two System.currentTimeMillis() calls, and prints a decoded
 * message only when the measured difference exceeds a fixed long threshold. No synchronization is
 * used, so instances shared across threads need outside coordination.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdRequestBuilder {

    /**
     * Fields start as null or false; Builder.build() sets every one of them, possibly to null, and
     * any of them can be changed later through the static setters.
     */
    private String slotId;
    private String prefix;
    private boolean retryOnFail;
    private boolean preload;
    private boolean enabled;
    private AdLoader loader;
    private String placement;

    /**
     * Private, so outside this class an instance is obtained only through Builder.build(), which
     * fills the fields right after this call.
     */
    private AdRequestBuilder() {

    }

    public boolean isEnabled() {

        // elapsed is the difference of two millisecond clock readings around one field read; the
        // print below runs only when that difference exceeds the long literal, and the returned
        // value never depends on it.
        long localTime= System.currentTimeMillis();
        boolean var = enabled;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed>1713753684247L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * A static rather than an instance method: it writes enabled on the given object and returns
     * the argument, not the object, so calls cannot be chained; a null requestBuilder throws
     * NullPointerException at the assignment.
     */
    public static boolean setEnabled(AdRequestBuilder requestBuilder,boolean enabled) {
        long localTime= System.currentTimeMillis();
        requestBuilder.enabled = enabled;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getSlotId() {
        long localTime= System.currentTimeMillis();
        String val = slotId;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Same pattern as setEnabled; slotId may be null, and no check is made for empty or duplicate
     * ids.
     */
    public static String setSlotId(AdRequestBuilder requestBuilder,String slotId) {
        long localTime= System.currentTimeMillis();
        requestBuilder.slotId = slotId;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public AdLoader getLoader() {
        long localTime= System.currentTimeMillis();
        AdLoader var = loader;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Stores the loader reference itself, so the built object and its Builder share one AdLoader
     * instance.
     */
    public static AdLoader setLoader(AdRequestBuilder requestBuilder, AdLoader loader) {
        long localTime= System.currentTimeMillis();
        requestBuilder.loader = loader;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getPrefix() {
        long localTime= System.currentTimeMillis();
        String var = prefix;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Replaces the prefix outright, unlike prependPrefix, which keeps the old value after the new
     * text.
     */
    public static String setPrefix(AdRequestBuilder requestBuilder, String prefix) {
        long localTime= System.currentTimeMillis();
        requestBuilder.prefix = prefix;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    /**
     * Returns the stored flag only; nothing in this class acts on retryOnFail or preload, so their
     * effect is decided by callers.
     */
    public boolean isRetryOnFail() {
        long localTime= System.currentTimeMillis();
        boolean var = retryOnFail;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public static boolean setRetryOnFail(AdRequestBuilder requestBuilder, boolean retryOnFail) {
        long localTime= System.currentTimeMillis();
        requestBuilder.retryOnFail = retryOnFail;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryOnFail;
    }

    public String getPlacement() {
        long localTime= System.currentTimeMillis();
        String var = placement;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public static String setPlacement(AdRequestBuilder adRequestBuilder, String placement) {
        long localTime= System.currentTimeMillis();
        adRequestBuilder.placement = placement;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placement;
    }

    public boolean isPreload() {
        long localTime= System.currentTimeMillis();
        boolean var =preload;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public static boolean setPreload(AdRequestBuilder adRequestBuilder, boolean preload) {
        long localTime= System.currentTimeMillis();
        adRequestBuilder.preload = preload;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Puts the argument in front of the current prefix, so "x_" on prefix "slot" gives "x_slot".
     * Under Java string concatenation a null on either side appears as the text "null", so "x_"
     * before a null prefix gives "x_null". Calls stack: "a" and then "b" on "slot" gives "baslot".
     */
    public void prependPrefix(String prefix) {
        long localTime= System.currentTimeMillis();
        this.prefix = prefix + this.prefix;
        long elapsed = System.currentTimeMillis()-localTime;
        if(elapsed> 1713753684247L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mutable builder: each with* call overwrites one field and returns this so that calls chain,
     * and fields left unset stay null or false. It can be reused, and every build() makes a new
     * AdRequestBuilder from the current values.
     */
    public static final class Builder {
        private String prefix;
        private String slotId;
        private String placement;
        private boolean retryOnFail;
        private boolean preload;
        private boolean enabled;
        private AdLoader loader;

        private Builder(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The only entry point, since the constructor is private; withPrefix can still replace the
         * prefix given here before build().
         */
        public static Builder create(String prefix) {
            long localTime= System.currentTimeMillis();
            Builder  va = new Builder(prefix);
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  va;

        }

        public Builder withLoader(AdLoader loader) {
            long localTime= System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPrefix(String prefix) {
            long localTime= System.currentTimeMillis();
            this.prefix = prefix;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            long localTime= System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withRetryOnFail(boolean retryOnFail) {
            long localTime= System.currentTimeMillis();
            this.retryOnFail = retryOnFail;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSlotId(String slotId) {
            long localTime= System.currentTimeMillis();
            this.slotId = slotId;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPlacement(String placement) {
            long localTime= System.currentTimeMillis();
            this.placement = placement;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        public Builder withPreload(boolean preload) {
            long localTime= System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies the seven fields in turn through the static setters and ignores their return
         * values; order doesn't matter because each setter writes a distinct field. Later builder
         * changes don't reach the returned object, although the AdLoader reference is shared.
         */
        public AdRequestBuilder build() {
            long localTime= System.currentTimeMillis();
            AdRequestBuilder  adRequestBuilder = new AdRequestBuilder();
            AdRequestBuilder.setPrefix(adRequestBuilder,prefix);
            AdRequestBuilder.setSlotId(adRequestBuilder,slotId);
            AdRequestBuilder.setPlacement(adRequestBuilder,placement);
            AdRequestBuilder.setLoader(adRequestBuilder,loader);
            AdRequestBuilder.setPreload(adRequestBuilder,preload);
            AdRequestBuilder.setRetryOnFail(adRequestBuilder,retryOnFail);
            AdRequestBuilder.setEnabled(adRequestBuilder,enabled);
            long elapsed = System.currentTimeMillis()-localTime;
            if(elapsed> 1713753684247L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  adRequestBuilder;
        }
    }
}
