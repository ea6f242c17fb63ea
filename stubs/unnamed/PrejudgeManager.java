// Stands in for the attribution ("prejudge") service: there is none here, so every user is organic ("nature").
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public class PrejudgeManager {
    private static final PrejudgeManager instance = new PrejudgeManager();

    /** The service's answer; only a test sets another one. */
    public static PrejudgeNatureBean answer = new PrejudgeNatureBean(true, null);

    private volatile PrejudgeNatureBean result;

    public static PrejudgeManager getInstance() {
        return instance;
    }

    public boolean hasPrejudged() {
        return result != null;
    }

    public boolean isNature() {
        return result == null || result.isNature();
    }

    public String getActivityChannel() {
        return result == null ? null : result.getActivityChannel();
    }

    /** Asks the service once; later calls get the kept answer unless refresh is set. */
    public void requestPrejudge(PrejudgeCallback callback, boolean refresh) {
        if (result == null || refresh) result = answer;
        if (callback != null) callback.onPrejudgeResult(result);
    }
}
