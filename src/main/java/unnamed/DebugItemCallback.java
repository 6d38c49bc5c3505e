package unnamed;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试选项回调.
 */
public interface DebugItemCallback<T extends DebugModelItem> {
    /**
     * 每个调试选项选择后的回调
     *
     * @param item 所选
     */
    void onItemSelected(T item);
}
