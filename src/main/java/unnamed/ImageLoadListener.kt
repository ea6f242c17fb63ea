/*
 * Reacts to image loads: a loaded image view is set to the app's round launcher icon, and a failed
 * load shows a short toast built from a decrypted string.
 */
package unnamed

import android.widget.Toast
import com.noah.filemanager.R
import android.view.View
import android.widget.ImageView

class ImageLoadListener : BaseImageLoadListener() {
    override fun onImageLoaded(url: String, imageView: ImageView) {
        // The url is not used; every loaded view gets the same launcher icon.
        imageView.setImageResource(R.mipmap.ic_launcher_round)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onLoadFailed(url: String, imageView: View) {
        // The toast takes its context from the failed view.
        Toast.makeText(imageView.context, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
