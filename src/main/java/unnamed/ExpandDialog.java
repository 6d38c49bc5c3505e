/*
 * Dialog that only stores a listener for item clicks; its constructor passes just the context to
 * Dialog and keeps neither the title nor the items.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {

    /**
     * Null until setListener is called; a later call replaces the earlier listener.
     */
    private ItemClickListener listener;

    public ExpandDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ItemClickListener listener) {
        long
                startTime = System.currentTimeMillis();
        this.listener = listener;
        long
                elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753685083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback that receives the ExpandItem which was clicked.
     */
    public interface ItemClickListener {
        public void onItemClick(ExpandItem item);
    }
}
