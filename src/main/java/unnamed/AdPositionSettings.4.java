package unnamed;

import org.json.JSONObject;

public class AdPositionSettings extends ConfigHolder {
	public static final String			AUTO_STRATEGY_KEY	= StringDecoder.decode(new byte[] {},
			new byte[] {});
	private String						adPosNameNew;
	private String						adPosLabel;
	private String						adPosName;
	private String						adPosNameDisplay;
	private String						adPosRuleName;
	private long						adPosRuleDetail;
	private String						description;
	private Double						adPosRuleSummary;
	private String						adPosRuleHint;
	private String						avatar;
	private String						alias2;
	private String						crowdLabel;
	private int							adPosRuleCpm;
	private boolean						active3;
	private String							channel2;
	private double						adPosRuleRatio2;
	private String						adPosTypeName;
	private String						brand2;
	private String						key;
	private String						code;
	private String						color2;
	private double						weight;
	private double						cachedRatio						= -1.0D;
	private int							index;
	private String						region2;
	private long						startTime;
	private long						expiresAt;
	private String						algStrategyName;
	private String						autoStrategyName;
	private JSONObject					payload;
	private int							quantity;
	private String							alias3;
	private String							label3;
	private String							title;
	private String							detail;
	private int							offset;
	private int							count4;
	private int							limit;
	private int							attempts2						= -1;
	private int							adPositionType;
	private String						hint;
	private String						moduleKey;
	private Boolean						enabled							= null;
	private long						startedAt;

	private boolean						ready							= AdConfigManager.isEnabled();
	public static final int				LEVEL_INFO						= 1;
	public static final int				LEVEL_LOW2						= 2;
	
	public static final int				LEVEL_NONE						= 0;
	
	public static final int				LEVEL_DOUBLE					= 2;
	
	public static final int				LEVEL_TRIPLE					= 3;

	public static final int				LEVEL_DUAL						= 2;

	public static final int				LEVEL_QUAD						= 4;


	public void setWeight2(double cpm) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.weight = cpm;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getSummary() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = this.crowdLabel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setRatio2(double ratio) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosRuleRatio2 = ratio;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public long getStartTime() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long v = startTime;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return v;
		
	}

	public void setReady(boolean active) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.ready = active;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setTag2(String tag) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosTypeName = tag;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setSlot(int weight) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.attempts2 = weight;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setCode2(String name) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.code = name;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getAvatar() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = this.avatar;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public String getName4() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = this.adPosName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setCategory2(String status) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.algStrategyName = status;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getAlias2() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = this.alias3;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setBrand(String brand) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.brand2 = brand;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setSummary(String path) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.crowdLabel = path;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setScore(double score) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.cachedRatio = score;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setUrl(String url) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.key = url;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public long getExpiry() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long v = expiresAt;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return v;
		
	}

	public int getQuantity() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int var = this.quantity;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public double getWeight() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		double var = weight;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setZone(String name) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosNameDisplay = name;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setOffset(int size) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.offset = size;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public long getRemaining() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		if (expiresAt <= 0L)
		{
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684271L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return 0L;
		}
		long v = Math.max(0L, startedAt - expiresAt);
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return v;
		
	}

	public void setChannel2(String type) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.channel2 = type;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public boolean isReady() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		if (AdConfigManager.isEnabled())
		{
			boolean var = ready;
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684272L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return var;
		}
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return false;
		
	}

	public void setLevel(int dpi) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.count4 = dpi;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getDescription() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = this.description;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setTitle2(String title) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.title = title;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public boolean isEnabled() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		boolean var = active3;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public int getPriority2() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int var = adPositionType;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setRegion2(String region) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.color2 = region;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public void setDescription(String line) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.description = line;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getVersion() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = moduleKey;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public String getSignature() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = hint;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setEnabled(boolean enabled) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.active3 = enabled;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public String getCategory() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = algStrategyName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public int getIndex() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int v = index;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return v;
		
	}

	public void composeKey(int size,
			int angle) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		autoStrategyName = size
				+ StringDecoder.decode(new byte[] {},
						new byte[] {})
				+ angle;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public int getLimit() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int v = limit;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return v;
		
	}

	public long getDuration() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long v = startTime;
		if (v <= 0L)
		{
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684271L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return 0L;
		}
		long var = Math.max(0L, expiresAt - v);
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public String getStatus() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String var = adPosLabel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return var;
		
	}

	public void setSource2(String source) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.region2 = source;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}
}
