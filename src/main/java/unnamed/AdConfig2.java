package unnamed;

/**
 * A request for the ads of one of the app's positions: the position id, under the names its callers read it.
 */
public class AdConfig2 {
    private final String positionId;

    public AdConfig2(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getKey() {
        return positionId;
    }

    public String getAdCode() {
        return positionId;
    }

    @Override
    public String toString() {
        return String.valueOf(positionId);
    }
}
