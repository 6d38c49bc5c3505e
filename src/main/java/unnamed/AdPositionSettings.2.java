package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSettings extends ConfigHolder
{

    public static final int LEVEL_LOW = 1;

    public static final int LEVEL_HIGH2 = 4;

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]
    {}
    , new byte[]
    {});

    private int adPosLevel;

    private String adPosNameLabel;

    private int position;

    private String adPosDesc;

    private boolean autoStrategyOn;

    private int priority;

    @Deprecated
    private String legacyAdPosName;

    private int retryCount;

    private String fingerprint;

    private boolean enabled;

    private String code;

    private String crowdAlias;

    private String adPosNameOrig;

    private String category;

    private int count;

    private long expireTime;

    private String extra;

    private int version;

    private String message;

    private Double threshold;

    private String prefix;

    private Boolean cached;

    private String title;

    private int offset;

    private int limit;

    private String brand;

    private double ratio;

    private String image;

    private int attempts;

    private String tag;

    private String key;

    private JSONObject payload;

    private Double score;

    private String name;

    private long createdAt;

    private String ownerId;

    private String level;

    private String path;

    private int index;

    private String color;

    private String alias;

    private Boolean optional;

    private boolean active;

    private String seed;

    private String algStrategyName;

    private long lastSeen;

    private String cacheCode;

    private List<String> adPosList;

    private long startedAt;

    private String encoding;

    private String source;

    private double weight;

    private long timeout = -1L;

    private double bid = -1.0;

    private double scale = -1.0;

    private double baseline = -1.0;

    private int rank = -1;

    public long getCreatedAt()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return createdAt;
    }

    public String getAlgStrategyName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String algStrategyName = this.algStrategyName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return algStrategyName;
    }

    public long getExpireTime()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long expireTime = this.expireTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return expireTime;
    }

    public int getAdPosLevel()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int adPosLevel = this.adPosLevel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return adPosLevel;
    }

    public void setPosition(int position)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public String getPath()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.path;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return path;
    }

    /**
     * Tells whether the other object is of this type, for use by equality checks.
     */
    public boolean canEqual(Object other)
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = other instanceof AdPositionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    public String getTag()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return tag;
    }

    public String getAdPosNameLabel()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String label = adPosNameLabel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return label;
    }

    public void setBid(double bid)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.bid = bid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setStartedAt(long startedAt)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.startedAt = startedAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setSeed(String seed)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.seed = seed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Milliseconds of uptime since the start mark, or 0 when no start was set.
     */
    public long getElapsedMillis()
    {
        long currentTimeMillis = System.currentTimeMillis();
        if (startedAt <= 0L)
        {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713753684271L)
            {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]
                        {}
                        , new byte[]
                        {}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startedAt);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return max;
    }

    public void setCacheCode(String cacheCode)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheCode = cacheCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public Double getScore()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Double score = this.score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return score;
    }

    public void combine(int id, int index)
    {
        long currentTimeMillis = System.currentTimeMillis();
        adPosNameOrig = id + StringDecoder.decode(new byte[]
        {}
        , new byte[]
        {}) + index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setLevel(String level)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setEncoding(String encoding)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.encoding = encoding;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public long getTimeout()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long timeout = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return timeout;
    }

    public JSONObject getPayload()
    {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = this.payload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return payload;
    }

    public int getIndex()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return index;
    }

    public void setOwnerId(String ownerId)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.ownerId = ownerId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setWeight(double weight)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public int getRank()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return rank;
    }

    public void setAlias(String alias)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public void setPrefix(String value)
    {
        long currentTimeMillis = System.currentTimeMillis();
        prefix = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public List<String> getAdPosList()
    {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> adPosList = this.adPosList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return adPosList;
    }

    public Boolean getOptional()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean optional = this.optional;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return optional;
    }

    public boolean isAlgStrategy()
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = autoStrategyOn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    public int getPriority()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    public void setLastSeen(long lastSeen)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public String getColor()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String color = this.color;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return color;
    }

    public String getCrowdAlias()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String result = crowdAlias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    public void setScore(Double score)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public String getKey()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return key;
    }

    public void setSource(String source)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public int getCount()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    public String getOwnerId()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String ownerId = this.ownerId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return ownerId;
    }

    public void setPayload(JSONObject payload)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    public String getName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return name;
    }

    public String getAdPosDescription()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String description = adPosDesc;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return description;
    }

    public boolean isActive()
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return active;
    }
}
