package unnamed;

import java.util.Map;

/**
 * One request for the config of an ad position (AdRequestTask -> PositionConfigManager.loadAdConfig ->
 * AdNetworkRequester.requestAdConfigProto): the position, its scene and slot, the cached price, the bidding
 * state, the bid prices of the sources, and the callback that receives the config.
 */
public class Profile {

    private final String adUnitId;
    private final String sceneId;
    private final String slotId;
    private final Double price;
    private final int statusCode;
    private final int level;
    private final Map<String, Double> scores;
    private final LoadCallback listener;

    private Profile(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.sceneId = builder.sceneId;
        this.slotId = builder.slotId;
        this.price = builder.price;
        this.statusCode = builder.statusCode;
        this.level = builder.level;
        this.scores = builder.scores;
        this.listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The ad position id. */
    public String getName() {
        return adUnitId;
    }

    /** The scene (session) of the request. */
    public String getLabel() {
        return sceneId;
    }

    /** The slot (product ad id) that asks. */
    public String getSource() {
        return slotId;
    }

    /** The price of the cached ad, if any. */
    public Double getWeight() {
        return price;
    }

    /** The real-time bidding state of the position. */
    public int getMode() {
        return statusCode;
    }

    /** The strategy level of the request; a level above 0 may use the preset config. */
    public int getCount() {
        return level;
    }

    public boolean isEnabled() {
        return level > 0;
    }

    public Map<String, Double> getScores() {
        return scores;
    }

    public boolean hasScores() {
        return scores != null && !scores.isEmpty();
    }

    public LoadCallback getToken() {
        return listener;
    }

    public static class Builder {
        private String adUnitId;
        private String sceneId;
        private String slotId;
        private Double price;
        private int statusCode;
        private int level;
        private Map<String, Double> scores;
        private LoadCallback listener;

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setPrice(Double price) {
            this.price = price;
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setScores(Map<String, Double> scores) {
            this.scores = scores;
            return this;
        }

        public Builder setListener(LoadCallback listener) {
            this.listener = listener;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }
    }
}
