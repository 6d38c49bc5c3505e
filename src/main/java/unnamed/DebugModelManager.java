/*
 * Keeps a process-wide list of DebugModel entries and shows them as a scrollable dialog on the top
 * activity. getInstance lazily creates the single instance. addModel and clearModels change the
 * list and return the instance for chaining, and reset renders whatever the list holds at call
 * time.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    /**
     * volatile, so a thread that skips the lock still sees a fully built instance once it is
     * published.
     */
    private static volatile DebugModelManager instance;

    /**
     * Backing list for every model; getModels hands out this same list, so callers' changes show
     * up in the next reset.
     */
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelManager(Context context) {
    }

    /**
     * The context only matters on the first call, and the constructor keeps nothing from it. The
     * second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DebugModelManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                } catch (Throwable e) {
                    long totalTime = System.currentTimeMillis() - startTime;
                    if (totalTime > 1713753685082L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /** Shows the debug panel: each model's title, text and items, on the top activity. */
    public void reset() {
        long startTime = System.currentTimeMillis();
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, nothing is built or shown.
        if (activity != null) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            for (DebugModel model : models) {
                TextView title = new TextView(activity);
                title.setText(model.getTitle());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                list.addView(title);
                // Each model always gets a bold title; the content line is added only when
                // non-null, then each item supplies its own view.
                String content = model.getContent();
                if (content != null) {
                    TextView text = new TextView(activity);
                    text.setText(content);
                    list.addView(text);
                }
                for (DebugModelItem item : model.getItems()) {
                    list.addView(item.createView(activity));
                }
            }
            // The ScrollView takes the whole vertical list as its single child so long panels can
            // scroll; a new dialog is made on each call.
            ScrollView panel = new ScrollView(activity);
            panel.addView(list);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(panel);
            dialog.show();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends without checking for duplicates, so the same model added twice renders twice.
     */
    public DebugModelManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        models.add(model);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModel(long id) {
        long startTime = System.currentTimeMillis();
        
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void removeModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the shared list, which also empties any list obtained earlier from getModels.
     */
    public DebugModelManager clearModels() {
        long startTime = System.currentTimeMillis();
        models.clear();
        
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return models;
    }

}
