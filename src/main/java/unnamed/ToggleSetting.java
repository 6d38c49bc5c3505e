package unnamed;

/** A setting that is on or off, kept by the app (BooleanPreferences); setEnabled tells whether it was stored. */
public interface ToggleSetting {

    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
