/*
 * Each engine redraws when it becomes visible and when its surface changes, by locking the
 * surface, scaling the system wallpaper drawable to the canvas size and posting the frame. Both
 * callbacks share the service's draw method.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** A live wallpaper that shows the system's static wallpaper. */
public class ResetWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    draw(getSurfaceHolder());
                }
            }

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                draw(holder);
            }
        };
    }

    private void draw(SurfaceHolder holder) {
        Canvas canvas = null;
        try {
            // lockCanvas can return null when the surface is not ready; then nothing is drawn and
            // nothing is posted.
            canvas = holder.lockCanvas();
            Drawable wallpaper = WallpaperManager.getInstance(this).getDrawable();
            if (canvas != null && wallpaper != null) {
                wallpaper.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                wallpaper.draw(canvas);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Only a canvas that was actually locked is unlocked, and the finally block runs even
            // when drawing throws, so the surface is never left locked.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
