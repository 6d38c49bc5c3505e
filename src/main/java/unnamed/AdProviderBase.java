/*
 * Abstract base for ad providers that adds one accessor, which looks up the shared AppConfig2
 * through ServiceRegistry and times the lookup.
 */
package unnamed;

public abstract class AdProviderBase extends AdapterClass implements JsonEventListener {

    public AppConfig2 getServiceInstance() {
        long entryTime = System.currentTimeMillis();
        AppConfig2 service = ServiceRegistry.get(AppConfig2.class);
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683864L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }
}
