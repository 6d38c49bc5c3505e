package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * One request to an ad cache (AdLoaderCache.fetchLoaders / takeLoader): the cache key (prefix), the placement and
 * slot the ad is for, the loader that asks (it is not handed out again), and how the cache treats the request.
 */
public final class AdLoadConfig {
    private final String prefix;
    private final boolean preload;
    private final String placement;
    private final String slotId;
    private final AdLoader loader;
    private final boolean enabled;
    private final boolean retryOnFail;

    private AdLoadConfig(Builder builder) {
        this.prefix = builder.prefix;
        this.preload = builder.preload;
        this.placement = builder.placement;
        this.slotId = builder.slotId;
        this.loader = builder.loader;
        this.enabled = builder.enabled;
        this.retryOnFail = builder.retryOnFail;
    }

    /** The cache key. */
    public String getPrefix() {
        return prefix;
    }

    /** A look without taking: the loaders found stay unreleased. */
    public boolean isPreload() {
        return preload;
    }

    public String getPlacement() {
        return placement;
    }

    public String getSlotId() {
        return slotId;
    }

    /** The loader that asks, or null. */
    public AdLoader getLoader() {
        return loader;
    }

    /** Loaders held back by the impression limit (AdLoaderCache2) are skipped. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Loaders that were never used may be handed out too. */
    public boolean isRetryOnFail() {
        return retryOnFail;
    }

    public static final class Builder {
        private final String prefix;
        private boolean preload;
        private String placement;
        private String slotId;
        private AdLoader loader;
        private boolean enabled;
        private boolean retryOnFail;

        private Builder(String prefix) {
            this.prefix = prefix;
        }

        public static Builder create(String prefix) {
            return new Builder(prefix);
        }

        public Builder withPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder withPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withRetryOnFail(boolean retryOnFail) {
            this.retryOnFail = retryOnFail;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(this);
        }
    }
}
