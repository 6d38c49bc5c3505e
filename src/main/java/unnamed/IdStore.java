/*
 * Lazily created singleton that reads and writes one value in MediaPropertyStore under a key
 * decoded once when the class loads.
 */
package unnamed;

public class IdStore {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static IdStore instance;
    private static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});


    private IdStore() {
    }

    public static IdStore getInstance() {
        if (instance == null) {
            synchronized (IdStore.class) {
                if (instance == null) {
                    instance = new IdStore();
                }
            }
        }
        return instance;
    }

    public String getVendorCode() {
        // Returns an empty string when no value is stored under the key.
        return MediaPropertyStore.getInstance().getProperty(key, "");
    }

    public void setId(String id) {
        MediaPropertyStore.getInstance().setProperty(key, id);
    }

}
