package unnamed;

/**
 * The on/off state of a gate (TaskGate's reward lock): when it was switched on, and a lock that was never switched
 * off is let go once it is older than {@link #MAX_ACTIVE_MILLIS}.
 */
public class SwitchState {
    static final long MAX_ACTIVE_MILLIS = 10 * 60 * 1000L;

    public volatile boolean active;
    private volatile long activatedAt;

    public void onActivated() {
        activatedAt = System.currentTimeMillis();
    }

    public void onDeactivated() {
        activatedAt = 0L;
    }

    /** Lets go of a lock that has been on too long. */
    public void refresh() {
        if (active && activatedAt > 0 && System.currentTimeMillis() - activatedAt > MAX_ACTIVE_MILLIS) {
            active = false;
            activatedAt = 0L;
        }
    }
}
