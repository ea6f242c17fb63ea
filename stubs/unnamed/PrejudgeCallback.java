// Stands in for the attribution service's answer callback.
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeCallback {
    void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean);
}
