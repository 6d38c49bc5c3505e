package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache6 extends AdLoaderRegistry {
    /**
     * 获取广告加载器
     *
     * @param slotId    广告位ID
     * @return 广告加载器
     */
    AdLoader getLoader(String slotId);

    /**
     * 获取广告位的广告加载器列表
     *
     * @param slotId    广告位ID
     * @param defaultVal    被替换的的广告
     * @param banTabWhenReplace 替换时的标志
     * @return 广告加载器列表
     */
    AdLoader[] getLoaderArray(String slotId, @Nullable AdLoader defaultVal, boolean banTabWhenReplace);

    /**
     * 获取或创建广告加载器
     *
     * @param slotId           广告位ID
     * @param banTabWhenReplace 替换时的标志
     * @return 广告加载器
     */
    AdLoader getOrCreateLoader(String slotId, boolean banTabWhenReplace);

    /**
     * 放入广告加载器
     *
     * @param slotId    广告位ID
     * @param adLoader   广告加载器
     */
    void putLoader3(String slotId, AdLoader adLoader);

    /**
     * 判断广告加载器是否存在
     *
     * @param slotId 广告位ID
     * @return true：存在；false：不存在
     */
    boolean hasLoader(String slotId);

    /**
     * 替换广告加载器
     *
     * @param slotId    广告位ID
     * @param newAdLoader   新的广告加载器
     */
    void replaceLoader(String slotId, AdLoader newAdLoader);

    /**
     * 移除广告加载器
     *
     * @param slotId 广告位ID
     */
    void removeLoader(String slotId);

    /**
     * 获取广告加载器
     *
     * @param slotId            广告位ID
     * @param defaultVal        被替换的的广告
     * @param createIfNotExist  不存在就创建实例
     * @param banTabWhenReplace 替换时的标志
     * @return 广告加载器
     */
    AdLoader obtainLoader(String slotId, @Nullable AdLoader defaultVal, boolean createIfNotExist, boolean banTabWhenReplace);
}
