/*
 * Builds debug model items from settings objects. Subclasses create the item in newItem, and
 * createItem wraps that call, attaches the same settings to the result and returns it.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public abstract DebugModelItem<T> newItem(T settings);

    public DebugModelItem createItem(T settings) {
        long startTime = System.currentTimeMillis();
        DebugModelItem<T> item = newItem(settings);
        // This runs after newItem, so every returned item carries the settings passed to
        // createItem, whatever the subclass did with them.
        item.setIDebugModelItemSetting(settings);
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold. The item is
        // returned either way.
        if (elapsed > 1713753685086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
