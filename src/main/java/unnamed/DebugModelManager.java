package unnamed;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    private static volatile DebugModelManager instance;

    private List<DebugModel> models = new ArrayList<>();

    private DebugModelManager(Context context) {
    }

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

    public void reset() {
        long startTime = System.currentTimeMillis();
        
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753685082L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugModelManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        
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
