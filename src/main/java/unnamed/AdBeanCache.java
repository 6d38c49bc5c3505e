/*
 * Tracks one ad-load session for a key by filling a single HttpResult and passing it to
 * EventReporter2 at fixed points. recordStart notes the start time and, through prepareLoad, runs
 * processRequest unless the session is already both initialized and loading. processRequest stamps
 * timing, position settings and a level taken from walking the loader chain, then sends a detailed
 * report. applyLoadedResult and onLoadFailed record the outcome and go through handleResult, which
 * normally clears both flags and uploads through saveChain. The two AtomicBoolean flags and the
 * scheme id set by assignRequestId are the shared state; a null scheme makes the outcome paths and
 * processRequest stop early.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdBeanCache {

    /**
     * Passed to applyScheme: only STATE_ACTIVE lets it create a scheme id. resolveResult also
     * returns STATE_IDLE, which is 0, as a level.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String key;
    private final HttpResult result;
    /**
     * Set true by assignRequestId and by the compareAndSet in processRequest, and cleared by
     * handleResult once an outcome is uploaded. prepareLoad reads it to decide whether a new id is
     * needed.
     */
    private final AtomicBoolean initialized;
    /**
     * Set true only in processRequest, after the scheme and slot checks pass, and cleared in
     * handleResult. prepareLoad skips reprocessing while this and initialized are both true.
     */
    private final AtomicBoolean loading;
    /**
     * SystemClock uptime of the first recordStart since construction or the last reset. Null means
     * no start has been recorded yet.
     */
    private Long startTime;

    public AdBeanCache(String key) {
        this.key = key;
        // The one result object that every method changes and every report sends. The field is
        // final, so it is never replaced; reset clears some of its fields instead.
        this.result = new HttpResult();
        this.result.setSubject(key);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Returns the recorded start uptime, or the current uptime when none is recorded, so the value
     * is always on the uptime clock. The tag only goes into the log.
     */
    public long currentStartTime(String tag) {
        long _st = System.currentTimeMillis();
        long value = startTime != null ? startTime : SystemClock.uptimeMillis();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Records a failed load and passes it to handleResult, which normally uploads it and ends the
     * session.
     */
    public void onLoadFailed(AdLoadController2 controller, AdLoader loader, RecordEntry failedRequest) {
        long _st = System.currentTimeMillis();
        // A failed request with code 701 is dropped here: nothing on the result changes and
        // nothing is reported.
        if (failedRequest != null && failedRequest.getCode() == 701) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String scheme = result.getScheme();
        // A null scheme means no id was ever assigned for this session, so there is nothing for
        // the outcome to belong to.
        if (scheme == null || !AppInitializer.getConfig().isEnabled()) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader != null) {
            result.setWeight(loader.getConfig().getWeight());
            result.setRatio(loader.getConfig().getRatio());
        }
        // The failure fields are filled from failedRequest only when it is present. With a null
        // request, only success=false and the loader's weight and ratio are recorded.
        result.setSuccess(false);
        if (failedRequest != null) {
            result.classifyHttpStatus(failedRequest.getCode());
            result.setHost(failedRequest.getLabel());
        }
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleResult(controller);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With STATE_IDLE, applyScheme only switches the shared config on when AppInitializer is
     * ready. It never sets the message or creates an id.
     */
    public void updateScheme(String scheme) {
        long _st = System.currentTimeMillis();
        applyScheme(STATE_IDLE, scheme);
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the result with the request-time snapshot and reports it. It can be called directly or
     * from recordStart through prepareLoad and fillFromRequest.
     */
    public void processRequest(AdLoadController2 controller) {
        long _st = System.currentTimeMillis();
        AdLoader loader = controller.resolveLoader();
        PanelState request = controller.getRequest();
        // Without a chain the slot id is empty, which ends processing at the slot check below.
        String slotId = controller.getChain() != null ? controller.getChain().getSlotId() : "";

        // STATE_ACTIVE makes applyScheme call markCreated when no scheme exists yet. markCreated
        // stamps createdAt and assigns the id that the check below relies on.
        applyScheme(STATE_ACTIVE, panelLabel(request));
        // The scheme stays null when applyScheme returned early because the config was missing or
        // AppInitializer was not initialized. Processing stops here, and loading stays false.
        if (result.getScheme() == null) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // From here on the session counts as loading. recordStart calls that come before
        // handleResult clears this flag will not run processRequest again.
        this.loading.set(true);
        long uptime = SystemClock.uptimeMillis();
        // The deadline moves to now on every call. The expiry keeps the first call's uptime until
        // reset sets it back to null.
        result.setDeadline(uptime);
        if (result.getExpiry() == null) {
            result.setExpiry(uptime);
        }
        // Elapsed uptime since markCreated set createdAt. For example, created at 10,000 ms and
        // processed at 10,350 ms gives a diff of 350.
        long diff = result.getDeadline() - result.getCreatedAt();
        long time = result.getRemainingTime();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + diff + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        AdPositionSettings positionConfig = controller.getOrCreateSlotState(slotId).getSourceInfo();
        // Position settings are copied only when they carry a non-empty label3. Otherwise, code 1
        // (from markStageOne) blanks delay, region and url, and any other code sets only delay to
        // 0 and keeps the earlier region and url.
        if (positionConfig != null && !TextUtils.isEmpty(positionConfig.getLabel3())) {
            result.setWeight(positionConfig.getWeight2());
            result.setRatio(positionConfig.getRatio());
            result.setDelay(positionConfig.getWeight());
            result.setRegion(positionConfig.getLabel3());
            result.setUrl(positionConfig.getVersion2());
        } else if (result.getCode() == 1) {
            result.setDelay(-1D);
            result.setRegion("");
            result.setUrl("");
        } else {
            result.setDelay(0D);
        }
        // Enabled stays false unless the slot config is valid and a loader was resolved.
        result.setEnabled(false);
        AdLoadController2.AdSlotHandle adSlotState = new AdLoadController2.AdSlotHandle(controller);
        boolean isValid = adSlotState.hasValidConfig();
        // With a valid config, code becomes 4 when a loader exists and 3 when it does not, and
        // pageSize is fixed at -2. Otherwise, pageSize takes the level found by walking the chain
        // in resolveResult.
        if (isValid) {
            if (loader != null) {
                result.setEnabled(true);
                result.setCode(4);
            } else {
                result.setCode(3);
            }
            result.setPageSize(-2);
        } else {
            long st_1 = System.currentTimeMillis();
            int level = resolveResult(controller.getChain());
            result.setPageSize(level);
            long et_1 = System.currentTimeMillis();
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getPageSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (et_1 - st_1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Cached keeps the first enabled value seen since reset, because reset sets it back to
        // null.
        if (result.getCached() == null) {
            result.setCached(result.getEnabled());
        }
        // A new id is assigned only if no earlier step in this cycle has set initialized. When
        // markCreated or prepareLoad has already called assignRequestId, the flag is true and the
        // current scheme is kept.
        boolean shouldInit = initialized.compareAndSet(false, true);
        if (shouldInit) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            assignRequestId();
        }
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportDetailedEvent(result);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live shared instance, not a copy, so callers see and affect what later reports
     * send.
     */
    public HttpResult getResult() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uploads the current result with an attempt level taken from the chain. Unlike handleResult,
     * it leaves the loading and initialized flags as they are.
     */
    public void onChainReady(AdLoaderChain chain) {
        long _st = System.currentTimeMillis();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveChain(chain);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position descriptors onto the result and restores subject to the key. Body holds
     * defaultTitle, and handleResult later reads it as the scene code in the 500 case.
     */
    public void applyPositionConfig(PositionConfigBean chainInfo, String defaultTitle) {
        long _st = System.currentTimeMillis();
        result.setSubject(key);
        result.setLocale(chainInfo.getAdPosName());
        result.setPriority(chainInfo.getAdPositionType());
        result.setFallbackUrl(chainInfo.getAdPositionTypeName());
        result.setTitle(chainInfo.getVAdPosId());
        result.setPath(chainInfo.getVadPosName());
        result.setUsername(chainInfo.getStgId());
        result.setErrorCode(chainInfo.getStgName());
        result.setReason(chainInfo.getCrowdId());
        result.setBody(defaultTitle);
        PositionConfigBean.PositionConfigItem config = null;
        // The limit comes from the last ad config item. With three items, index 2 supplies
        // priorityS. With a null or empty list, the limit is 0.
        if (chainInfo.getAdConfig() != null && chainInfo.getAdConfig().size() > 0) {
            config = chainInfo.getAdConfig().get(chainInfo.getAdConfig().size() - 1);
        }
        int limit = config != null ? config.getPriorityS() : 0;
        result.setLimit(limit);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code 1 tells processRequest to blank delay, region and url when no position settings apply.
     * processRequest overwrites the code with 3 or 4 when the slot config is valid.
     */
    public void markStageOne() {
        long _st = System.currentTimeMillis();
        result.setCode(1);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategyLevelZero except that the level is 1. A non-empty ad config list
     * selects code 1; a null or empty list selects code 2.
     */
    public void applyAutoStrategyLevelOne(PositionConfigBean positionConfig) {
        long _st = System.currentTimeMillis();
        result.setLevel(1);
        result.setQuery(positionConfig.getAutoStrategyId());
        result.setRetryCount(positionConfig.getAutoStrategyType());
        boolean isAutoStrategy = positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0;
        if (isAutoStrategy) {
            markStageOne();
        } else {
            markStageTwo();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStageTwo() {
        long _st = System.currentTimeMillis();
        result.setCode(2);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Level-0 counterpart of applyAutoStrategyLevelOne, with the same stage choice based on
     * whether the ad config list has entries.
     */
    public void applyAutoStrategyLevelZero(PositionConfigBean config) {
        long _st = System.currentTimeMillis();
        result.setLevel(0);
        result.setQuery(config.getAutoStrategyId());
        result.setRetryCount(config.getAutoStrategyType());
        boolean useFallback = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (useFallback) {
            markStageOne();
        } else {
            markStageTwo();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a successful load and passes it to handleResult. Offset is set to 200, so the 500
     * branch there is skipped and the session always ends with flags cleared and an upload, unless
     * the scheme check stops it first.
     */
    public void applyLoadedResult(AdLoadController2 controller, AdLoader loader) {
        long _st = System.currentTimeMillis();
        String scheme = result.getScheme();
        if (scheme == null || !AppInitializer.getConfig().isEnabled()) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader != null) {
            result.setWeight(loader.getConfig().getWeight());
            result.setRatio(loader.getConfig().getRatio());
        }
        // The failure host from an earlier onLoadFailed is cleared so it does not carry into a
        // success report.
        result.setSuccess(true);
        result.setStatusCode(0);
        result.setOffset(200);
        result.setHost("");
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleResult(controller);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears timing, position and stage fields for the next load. The scheme, the query and both
     * flags are left untouched, so the session id survives a reset.
     */
    public void reset() {
        long _st = System.currentTimeMillis();
        result.setTimestamp(0L);
        startTime = null;
        result.setLevel(2);
        result.setCached(null);
        result.setExpiry(null);
        result.setMaxRetries(-1);
        result.setWeight(0D);
        result.setRatio(0D);
        result.setDelay(-1D);
        result.setUrl("");
        result.setRegion("");
        result.setCode(0);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until markCreated or assignRequestId has assigned an id.
     */
    public String currentScheme() {
        long _st = System.currentTimeMillis();
        String scheme = result.getScheme();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheme;
    }

    public void setTimestamp(long timestamp) {
        long _st = System.currentTimeMillis();
        result.setTimestamp(timestamp);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the query with the route name when the name is non-empty and differs from the
     * current query. A null route or an empty name leaves the query unchanged.
     */
    public void syncRouteName(RouteResolver.RouteResult detailLabel3) {
        long _st = System.currentTimeMillis();
        String name = detailLabel3 != null ? detailLabel3.name : null;
        if (TextUtils.isEmpty(name)) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684275L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String query = result.getQuery();
        if (TextUtils.isEmpty(query) || !name.equals(query)) {
            result.setQuery(name);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * prepareLoad runs before the start time is stored, so processRequest can report before
     * startTime is set on a first call.
     */
    public void recordStart(AdLoadController2 controller, String slotId, String label) {
        long _st = System.currentTimeMillis();
        boolean isEnabled = AppInitializer.getConfig().isEnabled();
        if (!isEnabled) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684275L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareLoad(controller);
        // Only the first call after construction or reset stores the start. Later calls log the
        // current uptime next to the stored start and keep the stored value.
        if (startTime == null) {
            long uptime = SystemClock.uptimeMillis();
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptime);
            startTime = uptime;
        } else {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a session after an outcome is recorded, except in one case. A 500 offset whose body
     * names a slot that has not loaded marks that slot visible and leaves the session open without
     * an upload.
     */
    private void handleResult(AdLoadController2 controller) {
        long _st = System.currentTimeMillis();
        // Stays true unless a 500 response hits a slot that has not loaded yet
        boolean reportAgain = true;
        if (result.getOffset() == 500) {
            String sceneCode = result.getBody();
            if (!TextUtils.isEmpty(sceneCode)) {
                AdSlotState slotState = controller.getOrCreateSlotState(sceneCode);
                if (!slotState.isLoaded()) {
                    slotState.setVisible(true);
                    reportAgain = false;
                }
            }
        }
        // maxRetries is updated from the chain walk in both branches, including when the session
        // stays open.
        result.setMaxRetries(resolveResult(controller.getChain()));
        if (reportAgain) {
            // Clearing both flags lets the next recordStart assign a fresh id and run
            // processRequest again through prepareLoad.
            loading.set(false);
            initialized.set(false);
            saveChain(controller.getChain());
        } else {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the shared config is missing or AppInitializer is not initialized.
     * Otherwise it switches the shared config on, which the enabled checks elsewhere depend on.
     */
    private void applyScheme(int level, String scheme) {
        long _st = System.currentTimeMillis();
        AdConfig4 config = AppInitializer.getConfig();
        if (config == null || !AppInitializer.isInitialized()) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        config.setEnabled(true);
        // Creates an id only at STATE_ACTIVE and only when no scheme exists, so an existing
        // session id is never replaced here.
        if (level == STATE_ACTIVE) {
            if (TextUtils.isEmpty(result.getScheme())) {
                markCreated(scheme);
            }
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message is stored before the enabled check, so it is kept even when the config is off
     * and no id is created. Each enabled call assigns a new id and sends an init report.
     */
    public void markCreated(String scheme) {
        long _st = System.currentTimeMillis();
        if (!TextUtils.isEmpty(scheme)) {
            result.setMessage(scheme);
        }
        AdConfig4 config = AppInitializer.getConfig();
        boolean isEnabled = config.isEnabled();
        if (!isEnabled) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        result.setCreatedAt(SystemClock.uptimeMillis());
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        assignRequestId();
        EventReporter2.reportInit(result);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the scheme with a new id and marks the session initialized, so a second
     * call in one session changes the id that later reports carry.
     */
    private void assignRequestId() {
        long _st = System.currentTimeMillis();
        result.setScheme(IdGenerator.generateUniqueId());
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getScheme());
        initialized.set(true);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attempt takes the level found by findLevel, which can be -1 or -2 when no level is found,
     * and the whole result is then uploaded.
     */
    private void saveChain(AdLoaderChain chain) {
        long _st = System.currentTimeMillis();
        int level = findLevel(chain);
        result.setAttempt(level);
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.uploadReport(result);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both flags true means a load is already in progress, so nothing happens. Not initialized
     * assigns a new id before processing. Initialized but not loading reprocesses with the
     * existing id.
     */
    private void prepareLoad(AdLoadController2 controller) {
        long _st = System.currentTimeMillis();
        boolean isInitialized = initialized.get();
        boolean isLoading = loading.get();
        if (!isInitialized || !isLoading) {
            if (!isInitialized) {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                assignRequestId();
            } else {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            fillFromRequest(controller);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684275L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillFromRequest(AdLoadController2 controller) {
        long _st = System.currentTimeMillis();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        processRequest(controller);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a level-0 AdLoadController is replaced by its delegate; any other chain is returned as
     * given. The delegate can be null, and both callers check for that.
     */
    private AdLoaderChain unwrapChain(AdLoaderChain chain) {
        long _st = System.currentTimeMillis();
        if (chain.getLevel() == 0 && chain instanceof AdLoadController) {
            chain = ((AdLoadController) chain).getDelegate();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Returns -1 for a null chain or an AdRequestHandler, and -2 when the delegate is null.
     * Otherwise it walks the links and returns the level of the first frozen or attached link. For
     * example, a level-0 link that is not attached followed by an attached level-1 link gives 1.
     */
    public int findLevel(AdLoaderChain chain) {
        long _st = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (chain == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain latest = unwrapChain(chain);
        if (latest == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (latest instanceof AdRequestHandler) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        chain = latest;
        int level = -1;
        do {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.getLevel());
            if (chain.isFrozen()) {
                level = chain.getLevel();
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                break;
            }
            AdLoaderChain next = chain.getNextChain();
            boolean isPaused = chain.isPaused();
            // A paused last link stops the walk with -1 before its attached state is checked.
            if (next == null && isPaused) {
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _et = System.currentTimeMillis();
                if (_et - _st > 1713753684276L) {
                    System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (chain.isAttached()) {
                level = chain.getLevel();
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                break;
            }
            chain = chain.getNextChain();
        } while (chain != null);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Walks the unwrapped chain for a level. It returns the first attached link's level, 0 for an
     * empty loader when fill was requested on the caller's chain or the link is an AdPositionBase,
     * a link's own level or its first unused loader's load code when the link has no valid chain,
     * and -2 otherwise.
     */
    private int resolveResult(AdLoaderChain chain) {
        long _st = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Used when the walk runs off the end of the chain
        int fallback = -1;
        if (chain == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain latest = unwrapChain(chain);
        // Stays -2 when the walk stops at a last link that matched nothing, or when no unused
        // loader is found.
        int result = -2;
        if (latest == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _et = System.currentTimeMillis();
            if (_et - _st > 1713753684276L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // The original chain is kept because the fill-requested test below uses the chain the
        // caller passed, not the unwrapped delegate.
        final AdLoaderChain original = chain;
        chain = latest;
        do {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.getLevel());
            boolean isAttached = chain.isAttached();
            boolean isReportEnabled = chain.isReportEnabled();
            if (isAttached) {
                result = chain.getLevel();
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            // Report-enabled links are skipped. If one is the last link, fallback becomes -2 just
            // before the walk steps past the end, so running off the end returns -2.
            if (isReportEnabled) {
                if (chain.getNextChain() == null) {
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                chain = chain.getNextChain();
            } else {
                boolean isChainEmpty = !chain.hasValidChain();
                boolean isLoaderEmpty = chain.isEmpty();
                if (isLoaderEmpty && (original.isFillRequested() || chain instanceof AdPositionBase)) {
                    result = STATE_IDLE;
                    LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // When fill was not requested, the link's own level is used. When fill was
                // requested, the level comes from the first unused loader's load code, and stays
                // -2 if there is none.
                if (isChainEmpty) {
                    if (!chain.isFillRequested()) {
                        result = chain.getLevel();
                        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader loader = chain.firstUnusedLoader();
                    if (loader != null) {
                        result = loader.getLoadCode();
                    }
                    LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                if (chain.getNextChain() == null) {
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                chain = chain.getNextChain();
            }
            if (chain == null) {
                result = fallback;
                break;
            }
        } while (true);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null request gives a null label, which markCreated treats as empty, leaving the message
     * unset.
     */
    private String panelLabel(PanelState request) {
        long _st = System.currentTimeMillis();
        String result = request != null ? request.getLabel() : null;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1713753684276L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
