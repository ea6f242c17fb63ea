/*
 * An Animator that does nothing. The constructor ignores its view, the setters discard their
 * values, and the getters report zero delay, zero duration and not running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;

import com.lorvaria.base.view.SecurityLottieAnimationView;

public class StubLottieAnimator extends Animator {
    /**
     * The view argument is not stored.
     */
    public StubLottieAnimator(SecurityLottieAnimationView view) {
    }

    @Override
    public long getStartDelay() {
        return 0;
    }

    @Override
    public void setStartDelay(long startDelay) {

    }

    @Override
    public Animator setDuration(long duration) {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {

    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
