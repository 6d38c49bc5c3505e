package unnamed;

/**
 * Registers four pairs of classes in ServiceRegistry. Each entry is keyed by the canonical name of
 * the first class and maps to the second class. registerAll makes the four registrations in a
 * fixed order through registerPair. Each method also measures its own elapsed milliseconds and
 * prints that figure with a decoded suffix only when it exceeds a fixed constant.
 */
public class ClassMappingRegistry {
    private static void registerPair(Class<?> cls, Class<?> cls2) {
        long startTime = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        ServiceRegistry.register(canonicalName, cls2);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684355L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerPair(AppConfig2.class, DebugToolsImpl.class);
        registerPair(RemoteConfigSource.class, AppInitializer2.class);
        registerPair(AdConfigSource2.class, AdManagerProxy.class);
        registerPair(UserApi.class, AccountServiceImpl.class);
        long millis = System.currentTimeMillis() - startTime;
        if (millis > 1713753684355L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
