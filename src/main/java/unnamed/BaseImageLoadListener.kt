/*
 * Implementers handle both outcomes. The failure hook receives a plain View, while success gets
 * the ImageView.
 */
package unnamed

import android.view.View
import android.widget.ImageView

/** Callbacks of an image loaded into a view. */
abstract class BaseImageLoadListener {
    abstract fun onImageLoaded(url: String, imageView: ImageView)

    abstract fun onLoadFailed(url: String, imageView: View)
}
