package unnamed;

/** A log adapter of {@link L} with its print settings; it discards every line unless shouldLog says otherwise. */
public class DiscardLogCallback {
    private final ConfigBuilder config;

    public DiscardLogCallback(ConfigBuilder config) {
        this.config = config;
    }

    public boolean shouldLog(int priority, String tag) {
        return false;
    }
}
