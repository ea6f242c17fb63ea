/*
 * Process-wide holder of debug models, created lazily on first request and shared afterwards.
 * Models are stored in a map keyed by their debug tag, so adding a second model with the same tag
 * replaces the first.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugModelCache {
    /**
     * Volatile so a thread that skips the synchronized block still sees a fully constructed
     * instance, which double-checked locking depends on.
     */
    public volatile static DebugModelCache instance;
    public List<DebugModel> models;
    public HashMap<Long, DebugModel> modelMap;

    public DebugModelCache(Context context) {
        Context applicationContext = context.getApplicationContext();
        models = new ArrayList<>();
        modelMap = new HashMap<>();
    }

    public static DebugModelCache getInstance(Context context) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (DebugModelCache.class) {
                if (instance == null) {
                    // Only the context from the very first call is used; contexts passed on later
                    // calls are ignored.
                    instance = new DebugModelCache(context);
                }
            }
        }
        return instance;
    }

    public void addModel(DebugModel model) {
        modelMap.put(model.getDebugModelTag(), model);
    }
}
