package unnamed;

/**
 * The sticky EventBus event of a reward report's outcome (RewardReporter posts it; the main page's profile
 * subscriber takes it): whether the reward was recorded.
 */
public class ProfileEventHandler {
    public final boolean success;

    public ProfileEventHandler(boolean success) {
        this.success = success;
    }
}
