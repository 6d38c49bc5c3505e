package unnamed;

/** How the app's log prints a line: with or without the thread, how many stack methods from which offset, the tag. */
public class ConfigBuilder {
    private boolean showThread = true;
    private int methodCount = 2;
    private int methodOffset;
    private String tag;

    private ConfigBuilder() {
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setShowThread(boolean showThread) {
        this.showThread = showThread;
        return this;
    }

    public ConfigBuilder setMethodCount(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    public ConfigBuilder setMethodOffset(int methodOffset) {
        this.methodOffset = methodOffset;
        return this;
    }

    public ConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ConfigBuilder build() {
        return this;
    }
}
