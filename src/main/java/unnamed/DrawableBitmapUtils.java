/*
 * Renders a drawable into a new bitmap sized to its intrinsic dimensions, returning null when
 * there is no drawable or the allocation runs out of memory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawableBitmapUtils {
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        int width, height;

        // Drawables with no intrinsic size report -1 (for example a plain colour), so clamping to
        // 1 gives a 1x1 bitmap instead of an invalid size.
        width = Math.max(drawable.getIntrinsicWidth(), 1);
        height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap;

        try {
            // Non-opaque drawables need an alpha channel, so they get ARGB_8888; opaque ones use
            // RGB_565, which takes half the memory per pixel.
            bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError oome) {
            return null;
        }

        try {
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the bitmap so the drawable fills the whole canvas.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } catch (Exception e) {
            // A failed draw still returns the allocated bitmap.
        }

        return bitmap;
    }

}
