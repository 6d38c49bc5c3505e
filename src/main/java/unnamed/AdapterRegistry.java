/*
 * Records five interface-to-implementation pairs in ServiceRegistry, keyed by the canonical name
 * of the first class of each pair.
 */
package unnamed;

public class AdapterRegistry {
    /**
     * The key is classEntity's canonical name, which Java returns as null for local and anonymous
     * classes, and the implementation is passed as a Class object.
     */
    private static void registerMapping(Class<?> classEntity, Class<?> impl) {
        long startTime = System.currentTimeMillis();
        String key = classEntity.getCanonicalName();
        String value = impl.getCanonicalName();
        ServiceRegistry.register(key, impl);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the pairs in a fixed order, one registerMapping call each.
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AdLoaderListener3.class, AlipayHandler.class);
        registerMapping(AdSourceA.class, BuyServiceProxy.class);
        registerMapping(AdLoaderStore2.class, ToolsInitializer.class);
        registerMapping(AppInitializer3.class, ModuleLauncher.class);
        registerMapping(WxResponseListener.class, WechatAuthPayManager.class);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
