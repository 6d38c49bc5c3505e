package unnamed;

/** Posted (sticky) when the user's consent flag changes (AppSettings3.updateFlagAndNotify). */
public class SettingChangedEvent {
    public final boolean value;

    public SettingChangedEvent(boolean value) {
        this.value = value;
    }
}
