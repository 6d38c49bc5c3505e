package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdConfigSource {

    private static final Map<String, Class<? extends AdController3>> adapterClasses = new HashMap();
    private Map<String, AdController3> adControllers;
    private AdConfig4 config;
    private final String[] initOrder = new String[0];
    private static AdConfigSource instance = null;
    private Set<String> loadedPlatforms;
    private boolean allLoaded = false;
    private static final Map<String, ServiceInfo> platformInfos = new HashMap<>();

    static {
        registerBuiltIn(AdSdkInitializer.class, AdLoaderFactory2.class);
        registerBuiltIn(KsAdInitializer.class, DefaultAdLoaderCreator.class);
        registerBuiltIn(GdtSdkInitializer.class, AltAdLoaderCreator.class);
        registerBuiltIn(TtAdSdkManager.class, AdLoaderFactory4.class);
    }

    /**
     * A platform that this build carries: its source (which starts its SDK) and the provider of its source
     * loaders, registered under the source's platform name (the names are hidden: in this build they read empty,
     * and the platform registered last answers for all).
     */
    private static void registerBuiltIn(Class<? extends AdController3> source, Class<? extends AdLoaderProvider> provider) {
        ServiceInfo info = new ServiceInfo();
        info.serviceName = source.getSimpleName();
        info.implType = source;
        info.interfaceType = provider;
        try {
            info.alias = source.newInstance().fetchUnitId();
        } catch (Exception e) {
            return;
        }
        // the adapter's version: a built-in adapter is the one this build targets
        info.priority = AdManager3.getAdInfo(info.alias).getTargetCode();
        platformInfos.put(info.alias, info);
        adapterClasses.put(info.alias, source);
    }

    /**
     * 私有构造函数，用于初始化AdConfigSource实例
     * <p>
     * 保存传入的AdConfig4对象，初始化loadedPlatforms集合来跟踪哪些平台已加载，
     * 最后调用registerDefaults方法来注册所有默认的控制器
     *
     * @param config 广告配置对象，包含了初始化所需的设置信息
     */
    private AdConfigSource(AdConfig4 config) {
        // 保存传入的广告配置对象
        this.config = config;
        // 初始化用于跟踪已加载平台的集合
        this.loadedPlatforms = new HashSet<>();
        // 调用registerDefaults方法来注册所有默认的控制器
        registerDefaults();
    }

    /**
     * 获取或创建AdConfigSource的单例实例
     * 此方法采用双重检查锁定机制确保线程安全的单例模式
     * 如果实例尚未创建，则创建新实例并返回
     * 
     * @param config 广告配置实例，用于初始化新的AdConfigSource实例
     * @return AdConfigSource的单例实例
     */
    public static AdConfigSource getInstance(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigSource.class) {
                try {
                    if (instance == null) {
                        instance = new AdConfigSource(config);
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1713753684277L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdConfigSource result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684277L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取已创建的AdConfigSource单例实例
     *
     * @return AdConfigSource的单例实例
     * @throws RuntimeException 当实例尚未创建时抛出
     */
    public static AdConfigSource getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigSource result = instance;
        if (result == null) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684277L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684277L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 注册广告控制器
     * 为指定平台创建广告控制器，并以平台标识为键放入控制器集合
     *
     * @param platform 广告平台标识符，用于指定要创建的控制器类型
     * @return 如果创建的不是后备控制器，则返回true；否则返回false
     */
    private boolean registerController(String platform) {
        // 记录开始时间，用于计算方法执行时间
        long startTime = System.currentTimeMillis();

        // 创建与给定平台关联的广告控制器
        AdController3 controller = createController(platform);
        // 将创建的控制器添加到管理集合中
        adControllers.put(platform, controller);

        // 确定控制器是否为后备控制器
        boolean shouldReload = !(controller instanceof FallbackAdapter);

        // 计算方法执行时间，超过阈值时输出
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回控制器是否为真实控制器的结果
        return shouldReload;
    }

    /**
     * <p>检查目标版本信息。仅在调试构建中进行检查，如果已加载的版本低于要求的版本，
     * 则抛出异常来阻止应用运行。</p>
     *
     * @param alias 渠道标识，用于区分不同的广告来源。
     * @return 始终返回true。
     * @throws RuntimeException 当调试构建中目标版本不符合要求时抛出。
     */
    private boolean checkTargetVersion(String alias) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 仅在调试模式下执行版本检查
        if (AppInitializer.isDebugBuild()) {
            // 加载广告信息
            AdManager3.AdInfo2 loadedInfo = AdManager3.loadAdInfo(alias);
            // 获取当前目标版本信息
            AdManager3.AdInfo2 targetInfo = AdManager3.getAdInfo(alias);
            // 已加载的版本低于目标版本时中止
            if (loadedInfo != null && loadedInfo.getTargetCode() < targetInfo.getTargetCode()) {
                // 构造异常信息
                RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + alias + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetInfo.getTargetName());
                // 记录方法结束执行的时间
                long endTime = System.currentTimeMillis();
                // 记录方法执行耗时
                long duration = endTime - startTime;
                if (duration > 1713753684277L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            } else {
                // 记录方法结束执行的时间
                long endTime = System.currentTimeMillis();
                // 记录方法执行耗时
                long duration = endTime - startTime;
                if (duration > 1713753684277L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 目标版本检查通过时返回true
                return true;
            }
        } else {
            // 记录方法结束执行的时间
            long endTime = System.currentTimeMillis();
            // 记录方法执行耗时
            long duration = endTime - startTime;
            if (duration > 1713753684277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 非调试模式下默认目标版本检查通过
            return true;
        }
    }

    /**
     * 获取平台信息
     *
     * 该方法根据提供的平台标识符获取对应平台的信息如果平台信息存在，则返回该信息；如果不存在，则返回null
     *
     * @param platform 平台标识符，用于查找平台信息
     * @return 如果找到对应的平台信息，则返回ServiceInfo对象；否则返回null
     */
    @Nullable
    public static ServiceInfo getPlatformInfo(String platform) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();
        // 从platformInfos中获取与给定平台标识符对应的信息
        ServiceInfo result = platformInfos.get(platform);
        // 计算方法执行耗时
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            // 输出方法执行耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回找到的平台信息，如果未找到则返回null
        return result;
    }

    /**
     * 实例化广告适配器
     * <p>
     * 此方法负责根据提供的渠道信息创建并配置广告适配器实例。
     * 它主要执行以下步骤：
     * <ol>
     * <li>根据渠道信息获取适配器类</li>
     * <li>检查提供的参数是否有效</li>
     * <li>创建适配器实例</li>
     * <li>将适配器实例添加到控制器映射中，并标记已加载的平台</li>
     * </ol>
     *
     * @param platform 广告渠道标识，用于确定使用哪个广告适配器
     * @param params 变长参数，包含渠道所需的配置参数
     */
    private void instantiateAdapter(String platform, String... params) {
        long start = System.currentTimeMillis();
        // 根据渠道ID获取对应的适配器类
        Class<? extends AdController3> clazz = adapterClasses.get(platform);
        // 检查适配器类是否存在
        if (clazz == null) {
            // 如果适配器类不存在，抛出异常
            IllegalArgumentException ex =
                    new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end - start) > 1713753684277L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }
        // 检查额外参数是否为空
        if (!anyEmpty(params)) {
            // 尝试创建适配器实例
            AdController3 controller = null;
            try {
                controller = clazz.newInstance();
            } catch (Exception e) {
                // 如果创建实例失败，记录错误日志
                e.printStackTrace();
                LogHelper.logWarn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 如果成功创建适配器实例，将其添加到控制器映射中并标记平台为已加载
            if (controller != null) {
                adControllers.put(controller.fetchUnitId(), controller);
                loadedPlatforms.add(platform.toUpperCase());
                // 记录信息日志
                LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getClass().getSimpleName());
            }
        } else {
            // 如果额外参数为空，记录警告日志
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684277L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建给定适配器类的实例，并将其添加到控制器映射中，同时标记平台为已加载
     *
     * @param platform 广告渠道标识
     * @param clazz    适配器类
     */
    private void addAdapterInstance(String platform, Class<? extends AdController3> clazz) {
        long start = System.currentTimeMillis();
        AdController3 controller;
        try {
            controller = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            controller = null;
        }
        if (controller != null) {
            adControllers.put(controller.fetchUnitId(), controller);
            loadedPlatforms.add(platform.toUpperCase());
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1713753684277L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册默认的广告控制器
     * <p>
     * 依次以各平台标识和配置中的参数调用loadAdapter方法，
     * 满足初始化条件时再加载所有广告控制器
     */
    private void registerDefaults() {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        // 初始化广告控制器映射表
        if (adControllers == null) {
            this.adControllers = new HashMap<>();
        } else {
            adControllers.clear();
        }

        // 加载各种配置信息
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppKey());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrivacyUrl(), config.getPolicyUrl());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDeviceId());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUserAgreementUrl(), config.getPrivacyPolicyUrl());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSyncTime());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isAgreementAccepted());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppChannel());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPackageName(), config.getVersionName());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isNotVip());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isAdPersonalized());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTimeout());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUserObserver());
        loadAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUserToken(), config.isTestMode());

        // 检查是否可以初始化广告组件
        if (canInitialize()) {
            // 加载所有广告控制器
            loadAllControllers();
        }

        // 记录方法执行耗时
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告注册表配置
     * 此方法负责从注册表中加载广告配置，配置其相应的控制器，并进行必要的调试信息打印
     */
    public void loadFromRegistry() {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        // 从AdSourceIdRegistry获取所有广告配置
        Map<String, AdSourceIDConfig> configs = AdSourceIdRegistry.getInstance().getConfigs();
        // 遍历所有配置的广告平台
        for (String platform : configs.keySet()) {
            // 获取当前平台的广告配置
            AdSourceIDConfig config = configs.get(platform);
            // 如果平台未加载且配置不为空，则继续处理
            boolean notLoaded = !loadedPlatforms.contains(platform);
            if (notLoaded && config != null) {
                // 构建配置参数数组
                List<String> paramList = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) paramList.add(config.appId);
                if (!TextUtils.isEmpty(config.appKey)) paramList.add(config.appKey);
                if (!TextUtils.isEmpty(config.appSecret)) paramList.add(config.appSecret);
                String[] configParams = paramList.toArray(new String[0]);

                // 在调试模式下打印配置信息（参数本身含密钥，只打印个数）
                if (AppInitializer.isDebugBuild()) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + config.toString());
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + configParams.length);
                }

                // 根据平台是否存在适配器类来实例化或加载适配器
                if (adapterClasses.containsKey(platform)) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instantiateAdapter(config.platform, configParams);
                } else {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadAdapter(config.platform, configParams);
                }
            } else {
                // 如果平台已加载或配置为空，则打印日志并跳过
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 记录方法执行耗时
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - t0;
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知回调函数
     * <p>此方法用于触发给定的回调函数，并传递结果和描述信息它首先检查回调是否为null，
     * 如果是，则直接返回，避免进一步的处理如果回调不是null，则调用回调的onResult方法，
     * 传递结果和描述信息，以通知回调函数操作的成功与否及相关细节</p>
     *
     * @param callback 指定的回调函数它定义了当特定事件发生时应该执行的动作
     * @param result   布尔值，表示操作的结果，true表示成功，false表示失败
     * @param desc     描述信息，提供关于操作结果的附加说明，如果操作失败，可以包含错误信息
     */
    private void notifyCallback(ResultCallback6 callback, boolean result, String desc) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 检查回调是否为空，如果为空则直接返回
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684277L) {
                // 如果方法执行时间超过阈值，则输出耗时
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 调用回调的onResult方法，传递结果和描述信息
        callback.onResult(result, desc);

        // 记录方法执行结束的时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            // 如果方法执行时间超过阈值，则输出耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知回调结果
     * 该方法负责调用传入的回调函数，并传递回调结果
     * 广告加载完成时由loadAd中的回调调用
     *
     * @param source   执行通知的AdConfigSource实例
     * @param callback 回调函数实例，包含结果处理逻辑
     * @param success  操作是否成功的标志
     * @param message  操作结果的附加消息，可用于错误描述或额外信息
     */
    public static void notifyResult(AdConfigSource source, ResultCallback6 callback, boolean success, String message) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 调用实际的回调通知方法
        source.notifyCallback(callback, success, message);

        // 记录方法执行结束的时间
        long endTime = System.currentTimeMillis();

        // 计算方法执行耗时
        long elapsed = endTime - startTime;

        // 如果方法执行时间超过阈值，则输出耗时
        if (elapsed > 1713753684277L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广告平台信息
     * <p>将广告平台的信息以其别名为键保存，供getPlatformInfo查询</p>
     *
     * @param info 广告平台的信息对象，包含了平台的配置和细节
     */
    public static void registerPlatform(ServiceInfo info) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 检查传入的广告平台信息是否为null或别名为空
        if (info == null || TextUtils.isEmpty(info.alias)) {
            // 如果平台信息为空或别名为空，则直接返回
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;  // 计算方法执行时间
            if (duration > 1713753684277L) {
                // 如果方法执行时间超过阈值，则输出耗时
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 将平台信息添加到广告源中，以别名为键
        platformInfos.put(info.alias, info);

        // 记录方法执行结束的时间
        long endTime = System.currentTimeMillis();

        // 计算方法执行时间
        long duration = endTime - startTime;

        if (duration > 1713753684277L) {
            // 如果方法执行时间超过阈值，则输出耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     * <p>根据给定的渠道加载广告，并在加载完成后通过回调函数通知结果</p>
     *
     * @param channel  广告渠道
     * @param callback 加载结果回调接口
     */
    public void loadAd(String channel, ResultCallback6 callback) {
        // 记录方法开始执行的时间，用于计算方法的执行时间
        long startTime = System.currentTimeMillis();

        // 根据渠道获取对应的广告控制器
        AdController3 controller = getController(channel);

        // 判断控制器是否存在
        if (controller == null) {
            // 如果控制器不存在，则通知回调失败
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!controller.isReady()) {
            // 如果控制器未准备好，加锁后再次检查
            synchronized (channel) {  // 以渠道字符串作为锁
                try {
                    if (!controller.isReady()) {
                        // 如果还没有准备好，尝试加载广告
                        controller.loadAd(
                                AppInitializer.getApplication(),
                                AppInitializer.getConfig(),
                                (result, desc) -> {
                                    // 嵌套记录时间
                                    long innerStart = System.currentTimeMillis();
                                    notifyResult(AdConfigSource.this, callback, result, desc);
                                    long innerEnd = System.currentTimeMillis();
                                    long innerElapsed = innerEnd - innerStart;
                                    if (innerElapsed > 1713753684277L) {
                                        // 如果内部方法执行时间超过阈值，则输出耗时
                                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                    } else {
                        // 如果控制器已经准备好，则通知回调成功
                        notifyCallback(callback, true, "");
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1713753684277L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        } else {
            // 如果控制器已经准备好，则通知回调成功
            notifyCallback(callback, true, "");
        }

        // 记录方法执行结束的时间，并计算方法执行的总时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            // 如果方法执行时间超过阈值，则输出耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将给定的开关传给所有广告控制器
     * <p>遍历存储的所有广告控制器，并调用每个控制器的logStatus方法；
     * 控制器集合尚未初始化时只记录警告日志</p>
     */
    public void logStatusAll(boolean keep) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 检查adControllers是否已经初始化
        if (adControllers == null) {
            // 如果未初始化，记录警告日志并返回
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713753684277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历所有广告控制器
        for (AdController3 controller : adControllers.values()) {
            controller.logStatus(keep);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据提供的渠道创建广告控制器
     * <p>如果工厂无法创建控制器，则记录错误日志并返回一个后备控制器，确保总会返回一个广告控制器实例</p>
     *
     * @param channel 广告渠道，用于标识广告的来源
     * @return 返回与给定渠道相关联的广告控制器实例的对象
     */
    public AdController3 createController(String channel) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();

        // 使用AdLoaderFactory创建广告加载器，基于提供的渠道
        AdController3 controller = AdLoaderFactory.createLoader(channel);

        // 检查加载器是否创建成功
        if (controller != null) {
            // 如果创建成功，记录信息日志
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        } else {
            // 如果创建失败，记录错误日志
            LogHelper.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 创建一个后备的广告加载器，渠道为channel
            controller = new FallbackAdapter(channel);
        }

        // 记录方法执行结束的时间，并计算方法执行时间
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return controller;
    }

    /**
     * 根据广告平台标识获取广告控制器
     * 从已加载的广告控制器中获取，未找到时返回null
     *
     * @param adPlatformId 广告平台标识
     * @return 与给定广告平台标识对应的广告控制器
     */
    public AdController3 getController(String adPlatformId) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();
        // 从广告控制器映射表中尝试获取给定平台标识的广告控制器
        AdController3 controller = adControllers.get(adPlatformId);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684277L) {
            // 输出方法执行时间
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * 加载指定渠道的广告控制器
     *
     * @param channel 广告渠道标识，用于获取具体的广告控制器
     */
    public void loadController(String channel) {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        AdController3 controller = getController(channel);
        if (controller != null && !controller.isReady()) {
            synchronized (channel) {
                try {
                    if (!controller.isReady()) {
                        controller.loadAdImpl(
                                AppInitializer.getApplication(),
                                AppInitializer.getConfig()
                        );
                    }
                } catch (Throwable e) {
                    long t1 = System.currentTimeMillis();
                    long duration = t1 - t0;
                    if (duration > 1713753684277L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        // 记录方法执行时间，并在必要时输出
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回已加载平台的集合
     * <p>此方法不直接修改loadedPlatforms集合，以防止意外修改集合内容
     * 它提供了一种安全的方式来获取loadedPlatforms的不可修改视图</p>
     *
     * @return {@code Set<String>} - 一个不可修改的集合，包含所有已加载的平台名称
     */
    /** The platforms' ids came (again) from the server: their adapters are made, then their SDKs started. */
    public void refresh() {
        loadFromRegistry();
        if (canInitialize()) {
            allLoaded = false;
            loadAllControllers();
        }
    }

    public Set<String> getLoadedPlatforms() {
        long t0 = System.currentTimeMillis();
        Set<String> set = Collections.unmodifiableSet(loadedPlatforms);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 获取所有广告控制器
     * <p>该方法用于获取当前加载的所有广告控制器，并将它们作为一个列表返回
     * 它通过将adControllers的值集合转换为ArrayList类型，以便于进行后续操作和使用</p>
     *
     * @return {@code List<AdController3>} - 返回所有广告控制器的列表表示
     */
    public List<AdController3> getControllers() {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        // 将adControllers的值集合转换为ArrayList
        List<AdController3> list = new ArrayList<>(adControllers.values());

        // 记录方法执行结束的时间
        long t1 = System.currentTimeMillis();

        // 计算方法执行的时间，并在超过阈值时输出
        long duration = t1 - t0;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回创建的广告控制器列表
        return list;
    }

    /**
     * 加载所有广告控制器
     */
    public void loadAllControllers() {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        // 检查是否已经加载过所有控制器
        if (allLoaded) {
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1713753684277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历初始化顺序中的每个渠道
        for (String key : initOrder.length > 0 ? initOrder : adControllers.keySet().toArray(new String[0])) {
            // 尝试从控制器集合中获取当前渠道的广告控制器
            AdController3 controller = getController(key);
            // 检查控制器是否存在且未准备好
            if (controller != null && !controller.isReady()) {
                // 同步块，确保同一时间只有一个线程可以进入以下代码段
                synchronized (key) {
                    try {
                        // 再次检查控制器是否未准备好，并且不可展示
                        if (!controller.isReady() && !controller.isShowable()) {
                            // 加载广告控制器
                            controller.loadAdImpl(
                                    AppInitializer.getApplication(),
                                    AppInitializer.getConfig()
                            );
                        }
                    } catch (Throwable e) {
                        long t1 = System.currentTimeMillis();
                        long duration = t1 - t0;
                        if (duration > 1713753684277L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }

        // 标记所有控制器均已加载
        allLoaded = true;

        // 记录方法执行结束的时间，并计算方法执行的总时间
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;

        if (duration > 1713753684277L) {
            // 如果方法执行时间超过阈值，则输出耗时
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否可以进行初始化
     * <p>该方法用于判断应用程序是否满足初始化条件它首先检查配置信息是否存在，
     * 然后检查用户是否为 VIP，如果任一条件不满足，则不进行初始化</p>
     *
     * @return {@code boolean} - 返回true表示可以进行初始化，返回false表示不能进行初始化
     */
    private boolean canInitialize() {
        // 记录方法开始执行的时间
        long t0 = System.currentTimeMillis();

        // 检查应用程序配置信息是否存在
        if (AppInitializer.getConfig() == null) {
            // 如果配置信息不存在，则返回false，表示不能进行初始化
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;  // 计算方法执行时间
            if (duration > 1713753684277L) {
                // 输出方法执行时间
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 检查用户是否为 VIP
        if (UserSessionManager.getInstance().isVip()) {
            // 如果用户为 VIP，则返回false，表示不能进行初始化
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;  // 计算方法执行时间
            if (duration > 1713753684277L) {
                // 输出方法执行时间
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 记录方法执行结束的时间
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;  // 计算方法执行时间
        if (duration > 1713753684277L) {
            // 输出方法执行时间
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 如果以上条件都不满足，则返回true，表示可以进行初始化
        return true;
    }

    /**
     * 加载指定渠道的广告适配器
     * <p>参数完整时为该渠道注册控制器，控制器有效且版本检查通过时将渠道标记为已加载</p>
     *
     * @param alias   广告渠道别名，用于标识特定的广告适配器
     * @param configs 适配器配置信息，用于配置适配器的初始化参数
     * @return 如果注册的不是后备控制器，则返回true，否则返回false
     */
    private boolean loadAdapter(String alias, Object... configs) {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();

        // 检查配置信息是否为空，如果不为空则继续加载适配器
        if (!anyEmpty(configs)) {
            boolean ret = registerController(alias);
            // 如果适配器加载成功，且版本检查通过，则将该平台添加到已加载平台集合中
            if (ret && checkTargetVersion(alias)) {
                loadedPlatforms.add(alias.toUpperCase());
            }

            // 计算方法执行时间，并在超过阈值时输出
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1713753684277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        // 计算方法执行时间，并在超过阈值时输出
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 如果配置信息为空，则不加载适配器，返回false
        return false;
    }

    /**
     * 判断给定的字符串列表中是否存在为空的字符串
     * @param items 字符串列表，可以包含空字符串或为null的情况
     * @return boolean 如果列表中存在空字符串，返回true；列表本身为null或没有元素时返回false
     */
    private boolean anyEmpty(Object... items) {
        // 开始记录方法执行的时间
        long tStart = System.currentTimeMillis();
        // 检查列表是否为空或null
        if (items == null || items.length == 0) {
            // 如果列表为空，返回false
            long tEnd = System.currentTimeMillis();
            long duration = tEnd - tStart;
            if (duration > 1713753684277L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 遍历列表中的每个元素，检查是否为空
        boolean isEmpty = false;
        for (Object item : items) {
            if (item == null || TextUtils.isEmpty(item.toString())) {
                isEmpty = true;
                break;
            }
        }

        // 方法执行结束，输出耗时
        long tEnd = System.currentTimeMillis();
        long duration = tEnd - tStart;
        if (duration > 1713753684277L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

}
