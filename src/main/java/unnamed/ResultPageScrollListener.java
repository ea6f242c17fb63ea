/*
 * Hides the result page activity's hideOnScrollView whenever its NestedScrollView scrolls and a
 * shared setting says that view should be hidden on scroll.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

import java.util.Objects;

public final class ResultPageScrollListener implements NestedScrollView.OnScrollChangeListener {
  public final NewResultPageActivity activity;

  public ResultPageScrollListener(NewResultPageActivity activity) { this.activity = activity; }

  @Override
  public final void onScrollChange(
      NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    NewResultPageActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // Checked on every scroll event regardless of offsets. Once hidden, the view is never made
    // visible again by this listener.
    if (CommonSettingConfig.getInstance().shouldHideOnScroll()) {
      activity.hideOnScrollView.setVisibility(View.INVISIBLE);
    }
  }
}
