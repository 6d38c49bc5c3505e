package unnamed;

/** A config that the app's launch report carries (AppLaunchTracker): its number, 1 when there is none. */
public class ConfigInfo {
    public int value;
}
