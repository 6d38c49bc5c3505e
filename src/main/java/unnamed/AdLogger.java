/*
 * Builds readable diagnostic log lines about ad events, ad requests, positions, loaders and SDK
 * setup, and writes them through LogHelper as info or error entries. Each public method first asks
 * AppInitializer.isDebugBuild() and returns without logging when it is false, so nothing is logged
 * outside debug builds. Each message is built by joining decoded text fragments with values from
 * the arguments or from helpers such as AppInitializer, PositionConfigCache, AdManager3 and
 * PrivacyPolicyManager. The only shared state is the static reportedAdUnitIds set, which lets
 * reportOnce log each ad unit a single time while the class stays loaded. logRequestInfo also
 * schedules two delayed main-thread checks that log errors if certain components are not ready
 * after 5 and 60 seconds.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Only static methods and one static field are declared, so callers use the methods directly
 * without creating an instance.
 */
public class AdLogger {
    // 已记录过的广告单元ID
    public static HashSet<String> reportedAdUnitIds;
    
    /**
     * Logs an event code followed by its name, always at info level. A suffix is added only for
     * codes 183002 and 183004; any other code, for example 5, gives the prefix, the code and the
     * name with nothing after it.
     */
    public static void logEvent(int eventType, String eventName) {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // The suffix starts empty so that codes with no matching case add nothing to the message.
        String suffix = "";
        switch(eventType) {
            case 183002:
                // Only this case reads AppInitializer.getConfig(), and that config's type picks
                // the middle fragment: type 1 picks the first decoded text and any other type
                // picks the second.
                suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        ((AppInitializer.getConfig().getType() == 1) ?
                                StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})) +
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            case 183004:
                suffix = StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        eventType +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        eventName +
                        suffix
        );
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Adds a decoded label for six known type codes (5, 6, 7, 10, 10029, 10030) and uses the two
     * flags to choose the log level. Any other code, such as 8, leaves the label empty, so the
     * message holds only the code, the separators and the text.
     */
    public static void logTypedEvent(int eventType, String message, boolean isError, boolean isWarning) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1713753684318L) {
                System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // The label stays empty unless one of the six codes below matches, so an unknown code
        // still logs but has no label.
        String prefix = "";
        if (5 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (6 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (7 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10029 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (10030 == eventType) {
            prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        
        // isError is checked first and wins over isWarning: (7, "x", true, true) still goes to the
        // error logger.
        if (isError) {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            eventType +
                            prefix +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            message +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        } else {
            // When isError is false, the flag decides the level from the code alone. A true
            // isWarning is the only case that reaches logInfo, and false falls through to the
            // error logger. So (7, "x", false, true) logs info and (7, "x", false, false) logs an
            // error.
            if (isWarning) {
                LogHelper.logInfo(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                eventType +
                                prefix +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                message +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            } else {
                LogHelper.logErrorNoFile(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                eventType +
                                prefix +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                message +
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
        }
        
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1713753684318L) {
            System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Writes up to two separate info lines, one for a non-empty message and one for the event's
     * type, status code, source and ID. If msg is empty and event is null, the method logs nothing
     * and only returns after the debug check.
     */
    public static void logDetails(AdInfo3 event, String msg) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1713753684317L) {
                System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // 记录消息信息
        if (!TextUtils.isEmpty(msg)) {
            // TextUtils.isEmpty treats null and "" the same way, so neither produces a bare prefix
            // line.
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            msg
            );
        }
        
        // 记录事件信息
        if (null != event) {
            // The four event fields are joined with Java string concatenation, so a null adSource
            // or adId appears as the text "null" and does not throw.
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            event.type +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            event.statusCode +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            event.adSource +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            event.adId
                    );
        }
        
        // 计算并记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753684317L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Reports the SDK version at info level when condition is true and writes a fixed error line
     * when it is false. The request builder is read only on the true branch.
     */
    public static void logSdkVersion(boolean condition) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684318L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        if (condition) {
            // The version comes from AppInitializer.getRequestBuilder() each time this runs, so it
            // reflects whatever builder is current at call time.
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            AppInitializer.getRequestBuilder().getVersion()
            );
        } else {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684318L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Chooses between a fixed error line and a fixed info line, using both the flag and the
     * privacy revocation state.
     */
    public static void logStatus(boolean condition) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684317L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // An error is logged only when condition is false and privacy has not been revoked. If
        // privacy is revoked, the info line is logged even when condition is false, and when
        // condition is true the privacy manager is never queried.
        if (!condition && !PrivacyPolicyManager.getInstance().isRevoked()) {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        } else {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684317L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Wraps msg between the same two decoded fragments on both branches; only the level changes,
     * info when condition is true and error when it is false.
     */
    public static void logMessage(String msg, boolean condition) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684318L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        if (condition) {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            msg +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        } else {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            msg +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684318L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Logs a loader ID and, when available, the loader's configured name, always at info level.
     */
    public static void logLoader(String id, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684318L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // A null id is not rejected; string concatenation turns it into "null" inside the message.
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                id +
                StringDecoder.decode(new byte[] {}, new byte[] {});
        
        // Both the loader and its config must be non-null before the name is read. Otherwise the
        // message ends right after the ID fragment and has no name part.
        if (null != loader && null != loader.getConfig()) {
            message += StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    loader.getConfig().getName();
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                message
        );
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684318L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Logs a position name together with an optional code-and-label pair taken from a RecordEntry.
     */
    public static void logPosition(String posName, RecordEntry posEntity) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713753684318L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // With a null posEntity the label stays empty, so the logged text ends with the separator
        // that follows posName.
        String label = "";
        if (posEntity != null) {
            label = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    posEntity.getCode() +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    posEntity.getLabel();
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        posName +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        label
        );
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684318L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Logs the given text at info level between two decoded fragments. A null text shows as "null"
     * through string concatenation.
     */
    public static void logText(String text) {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        text +
                        StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Builds one info line for an ad request failure: the position ID, the cached strategy ID when
     * one exists, the error text, and at most one hint chosen by substring tests on the error
     * text. errorMsg must not be null, because contains is called on it.
     */
    public static void logAdRequest(String posId, String errorMsg) {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // The position ID comes first so that every variant of the line starts the same way,
        // whether or not later parts are added.
        String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                posId +
                StringDecoder.decode(new byte[] {}, new byte[] {});
        
        // 根据广告位ID获取配置
        PositionConfigBean posBean = PositionConfigCache.getPositionConfig(posId);
        // The strategy ID is added only when PositionConfigCache already holds a config for posId;
        // a position with no cached config simply omits it.
        if (null != posBean) {
            msg += StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    posBean.getStgId();
        }
        // The raw error text is added before any hint, so the hint always follows the original
        // error.
        msg += StringDecoder.decode(new byte[] {}, new byte[] {}) +
                errorMsg;
        
        // 处理不同的错误类型
        if (errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            // The branches below are mutually exclusive, so at most one hint is appended. This
            // first substring test has priority over all the others.
            msg += StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (!errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                && !errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                && !errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Reached only when none of the three markers tested just above is in the text;
                // either of these two substrings then selects this hint.
                msg += StringDecoder.decode(new byte[] {}, new byte[] {});
            } else if (errorMsg.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // If none of the inner substrings match, no hint is appended and the message ends
                // with the error text.
                msg += StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        } else {
            // Reached when the first test failed but at least one of the three excluded markers is
            // present in the error text.
            msg += StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        
        // The finished message is logged at info level whatever hint was chosen, including when
        // none was.
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                msg);
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Logs an ad unit's ID with a display name the first time that ID is seen and ignores later
     * calls for the same ID. A null controller logs nothing, although the tracking set may still
     * be created.
     */
    public static void reportOnce(AdController3 ac) {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // The set is created lazily on first use in a debug build, so it stays null in builds
        // where the debug check fails.
        if (reportedAdUnitIds == null) {
            reportedAdUnitIds = new HashSet<>();
        }
        
        if (ac != null) {
            // A repeat ID returns here, before any lookup in AdManager3, so duplicate reports cost
            // only a set lookup.
            if (reportedAdUnitIds.contains(ac.getAdUnitId())) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1713753684318L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            
            // The ID is recorded before the lookup and the log call. If anything after this point
            // throws, later calls still treat the unit as already reported.
            reportedAdUnitIds.add(ac.getAdUnitId());
            
            // A name from AdManager3 is preferred; the controller's own getAdInfo() text is used
            // only when loadAdInfo returns null.
            AdManager3.AdInfo2 info = AdManager3.loadAdInfo(ac.getAdUnitId());
            String extra = "";
            if (info != null) {
                extra = info.getTargetName();
            } else {
                extra = ac.getAdInfo();
            }
            
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            ac.getAdUnitId() +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            extra
            );
        }
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Writes one fixed decoded info line with no arguments and no conditions beyond the debug
     * check.
     */
    public static void logStart() {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Same shape as logText: the tag is wrapped between two decoded fragments and logged at info
     * level.
     */
    public static void logTag(String tag) {
        long t = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713753684318L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        tag +
                        StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1713753684318L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Writes a block of setup diagnostics for the given config: a header, an environment line,
     * device and test-mode lines, and an Android ID comparison. It then schedules two delayed
     * readiness checks. Each call schedules its own pair of checks, so calling it twice leads to
     * four delayed checks.
     */
    public static void logRequestInfo(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        
        // 检查是否为调试构建
        if (!AppInitializer.isDebugBuild()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1713753684317L) {
                System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        // 空值检查
        if (config == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1713753684317L) {
                System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        
        // The status text has two parts: the first depends on whether the type is 1 and the second
        // on isActive().
        String envStatus = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                (config.getType() == 1 ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                ) +
                (config.isActive() ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                );
        
        // Only type 1 with isActive() false counts as the expected state and is logged at info
        // level. Type 1 with isActive() true, or any other type, goes to the error logger with one
        // more fragment appended.
        if (config.getType() == 1 && !config.isActive()) {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    envStatus
            );
        } else {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    envStatus +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        
        // 记录设备ID
        String deviceId = AppInitializer.getDeviceIdentifier();
        // The device ID from the config and the one from AppInitializer are printed side by side.
        // An extra decoded fragment is appended only when the AppInitializer value differs from a
        // fixed decoded text.
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        config.getDeviceId() +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        deviceId +
                        (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(deviceId) ? "" : StringDecoder.decode(new byte[] {}, new byte[] {}))
        );
        
        // 记录测试模式
        LogHelper.logInfo(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        (config.isTestMode() ? StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                )
        );
        
        // 处理 Android ID
        String androidId1 = AppInitializer.getDeviceSerial(AppInitializer.getApplication());
        // androidId1 must not be null, because equals is called on it. androidId2 may be null,
        // which simply counts as a mismatch.
        String androidId2 = DeviceInfo.getAndroidId(AppInitializer.getApplication());
        // Differing IDs are logged as an error showing both values, and matching IDs are logged
        // once at info level.
        if (!androidId1.equals(androidId2)) {
            LogHelper.logErrorNoFile(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            androidId1 +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            androidId2 +
                            StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        } else {
            LogHelper.logInfo(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + androidId1
            );
        }
        
        // 延迟检查
        ThreadDispatcher.postDelayedOnMainThread(() -> {
            // This task runs 5000 ms later on the main thread, after this method has returned, so
            // it reports the state at that later time.
            long checkStart = System.currentTimeMillis();
            // Logs an error only when StandardCheckManager reports that check 0 has not completed;
            // otherwise the task writes nothing.
            if (!StandardCheckManager.isChecked(0)) {
                LogHelper.logErrorNoFile(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            long checkElapsed = System.currentTimeMillis() - checkStart;
            if (checkElapsed > 1713753684318L) {
                System.out.println(checkElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, 5000L);
        
        // A second task follows the same pattern with a 60000 ms delay. It logs an error if
        // PreLoadManager is not preloading when the task runs.
        ThreadDispatcher.postDelayedOnMainThread(() -> {
            long checkStart = System.currentTimeMillis();
            if (!PreLoadManager.getInstance().isPreloading()) {
                LogHelper.logErrorNoFile(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                );
            }
            long checkElapsed = System.currentTimeMillis() - checkStart;
            if (checkElapsed > 1713753684318L) {
                System.out.println(checkElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, 60000L);
        
        // 记录总耗时
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684317L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
