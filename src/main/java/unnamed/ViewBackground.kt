package unnamed

import android.view.View

/** Gives the view the app's default card background (CommonUtils' default, flag 1). */
fun View.setBackgroundWithDefault() = CommonUtils.setBackgroundWithDefault(this, 0, 0f, 0f, 1)
