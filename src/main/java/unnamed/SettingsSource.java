package unnamed;

/**
 * 设置数据源接口
 */
public interface SettingsSource {
    /**
     * 根据键获取配置
     */
    AdLoadListener2 getConfig(String key);

    /**
     * 获取整型设置值
     * @param key 设置键
     * @return 设置值
     */
    int getInt(String key);
}
