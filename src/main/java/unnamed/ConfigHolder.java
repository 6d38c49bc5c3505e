/*
 * Keeps a set of descriptive values in plain fields, with one getter or setter per field and no
 * validation or conversion in any of them. Each setter stores its argument as given, and each
 * getter returns the last stored value: null for the strings, or 0 for count, before any set. A
 * static Current holder, shared by every subclass instance, exposes one volatile config reference
 * through getConfig. Because the class is abstract, subclasses supply the instances that carry
 * these values.
 */
package unnamed;

public abstract class ConfigHolder {
    /** The config that the launch reports read (AppLaunchTracker); none until the app loads one. */
    public static final Current instance = new Current();

    public static final class Current {
        /**
         * Because the field is volatile, a reference written by one thread is seen by the next
         * getConfig call on any other thread without locking. It starts out null.
         */
        private volatile ConfigInfo config;

        /**
         * Each call returns the same shared ConfigInfo object, not a copy, or null before
         * assignment, so callers must check for null.
         */
        public ConfigInfo getConfig() {
            return config;
        }
    }

    // transient: AdPositionSettings declares these again, and its JSON (Gson) takes one field of a name
    private String host;
    private transient String path;
    private transient String sessionId;
    /**
     * host, deviceId and appVersion are the only fields not marked transient. Java serialization
     * and Gson's default setup therefore write just these three, and every other field comes back
     * as null or 0 after a round trip.
     */
    private String deviceId;
    private transient String appId;
    private String appVersion;
    private transient String channel;
    /**
     * This is the only primitive field, so it reads as 0 rather than null until setCount runs.
     */
    private transient int count;
    private transient String region;
    private transient String name;
    private transient String label;

    /**
     * Stores the id unchanged, null included. The field is transient, so the value has to be set
     * again after deserialization.
     */
    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 both before any setCount call and on a deserialized holder, because the field is
     * transient.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Any int is stored, including zero and negatives. Nothing clamps or checks the value.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setChannel has stored a value.
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = this.channel;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * host is one of the three serialized fields, so this value survives a
     * serialize-and-deserialize cycle.
     */
    public void setHost(String host) {
        long startTime = System.currentTimeMillis();
        this.host = host;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored id or null. There is no default value.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = this.appId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Stores the label unchanged. getLabel is its reader.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier channel without keeping the old value.
     */
    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setSessionId runs, and again after deserialization, because the field is
     * transient.
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String sessionId = this.sessionId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String region = this.region;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Replaces any earlier session id; no previous values are kept.
     */
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored path as is. No normalisation is applied.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String path = this.path;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Stores the name unchanged, null included.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter is named versionName, but the value lands in appVersion, which getAppVersion
     * returns and serialization writes.
     */
    public void setAppVersion(String versionName) {
        long startTime = System.currentTimeMillis();
        this.appVersion = versionName;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the path unchanged. It is transient, so it is not serialized.
     */
    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the region. Nothing checks its format.
     */
    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored id or null. Unlike most fields, it survives serialization.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Stores the id as given. Because the field is serialized, this value is kept across a round
     * trip.
     */
    public void setDeviceId(String deviceId) {
        long startTime = System.currentTimeMillis();
        this.deviceId = deviceId;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setAppVersion stored last, or null.
     */
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String versionName = this.appVersion;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns null until setLabel runs.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns the stored host, or null before setHost.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = this.host;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Returns the stored name, or null before setName.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        long responeTime = endTime - startTime;
        if (responeTime > 1713753684271L) {
            System.out.println(responeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
