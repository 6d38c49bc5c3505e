/*
 * Reads and writes one string under a fixed key in a PrefsStore2. The store is opened at
 * construction with the application object from AppInitializer, so that object must already be set
 * up.
 */
package unnamed;

public class SettingsStore {

    private final PrefsStore2 store;

    public SettingsStore() {
        store = new PrefsStore2(AppInitializer.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getCachedValue() {
        return store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public void saveValue(String value) {
        store.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }
}
