package unnamed;

/**
 * The time rule of an ad strategy (ApiResponse.action): whether it applies and its time in ms.
 */
public class AdTimeRule {
    public boolean enabled;
    public long timeMillis;
}
