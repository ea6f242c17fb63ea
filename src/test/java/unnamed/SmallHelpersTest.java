/*
 * Exercises several small helpers under Robolectric: WeakHandlerDispatcher's message fan-out, the
 * two dialogs' areas and close buttons, DrawableBitmapUtils.drawableToBitmap,
 * ResultPageScrollListener's hiding of the result page's view, and the file filter and
 * FilePathInfoClean.toString. Handlers bound to the main looper get their messages only when a
 * test idles the shadow looper, so assertions on the recorded messages come after that call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvaria.base.dialog.PaySuccessDialog;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {
    /**
     * Builds a main-looper handler that appends "name:what:obj" to the shared list for each
     * message, so the order of deliveries across several handlers can be checked as one list.
     */
    private static Handler recorder(String name, List<String> got) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                got.add(name + ":" + m.what + ":" + m.obj);
            }
        };
    }

    @Test
    public void weakHandlerDispatcherDeliversCopiesToTheActionsAndTheCatchAllHandlers() {
        List<String> got = new ArrayList<>();
        Handler five = recorder("five", got), all = recorder("all", got), six = recorder("six", got);
        WeakHandlerDispatcher dispatcher = new WeakHandlerDispatcher();
        dispatcher.addListener(5, five);
        dispatcher.addListener(Integer.MIN_VALUE, all);
        dispatcher.addListener(6, six);
        WeakReference<Object> collected = new WeakReference<>(recorder("gone", got));
        collected.clear();
        // A reference that is already cleared, put straight into action 5's list, stands for a
        // collected handler, and dispatch must pass over it without failing.
        dispatcher.listeners.get(5).add(collected);
        Message msg = Message.obtain(null, 7, "payload");
        dispatcher.dispatchMessage(5, msg);
        // Deliveries wait in the main looper's queue, so nothing is recorded until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        // Action 5's own handler comes before the one under Integer.MIN_VALUE, while six and the
        // cleared reference record nothing.
        assertEquals(Arrays.asList("five:7:payload", "all:7:payload"), got);
        // The message was obtained with no target and still has none, so copies were sent rather
        // than msg itself.
        assertNull(msg.getTarget());
    }

    @Test
    public void junkCleanDialogHandsItsTwoAreasToTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup[] areas = new ViewGroup[2];
        // The callback stores both areas so they can be compared with the dialog's own fields
        // after show().
        JunkCleanDialog dialog = new JunkCleanDialog(activity, new JunkCleanDialog.DialogCallback() {
            @Override public void onTopLayout(ViewGroup top) { areas[0] = top; }
            @Override public void onContentLayout(ViewGroup content) { areas[1] = content; }
        });
        dialog.show();
        // The callbacks must already have run by the time show() returns.
        assertNotNull(areas[0]);
        assertSame(dialog.topLayout, areas[0]);
        assertSame(dialog.contentLayout, areas[1]);
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dialog.cancelButton.hasOnClickListeners());
    }

    @Test
    public void paySuccessDialogClosesOnItsButton() {
        PaySuccessDialog dialog = new PaySuccessDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        // The dialog's view sits inside the android.R.id.content FrameLayout; its first child
        // holds the title text at index 0 and the close button at index 1.
        ViewGroup content = (ViewGroup) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("支付成功", ((TextView) content.getChildAt(0)).getText().toString());
        content.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawableToBitmapDrawsASizedDrawableIntoABitmapOfItsSize() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(12);
        drawable.setIntrinsicHeight(7);
        drawable.getPaint().setColor(Color.RED);
        Bitmap bitmap = DrawableBitmapUtils.drawableToBitmap(drawable);
        assertEquals(12, bitmap.getWidth());
        assertEquals(7, bitmap.getHeight());
        // Pixel (6, 3) lies inside the 12 by 7 bitmap, which the red shape fills.
        assertEquals(Color.RED, bitmap.getPixel(6, 3));
        assertNull(DrawableBitmapUtils.drawableToBitmap(null));
        // a drawable without a size of its own gets one pixel
        Bitmap color = DrawableBitmapUtils.drawableToBitmap(new ColorDrawable(Color.BLUE));
        // A ColorDrawable reports an intrinsic size of -1, so it gets the one-pixel bitmap, and
        // (0, 0) is that bitmap's only pixel.
        assertEquals(Color.BLUE, color.getPixel(0, 0));
    }

    @Test
    public void resultPageHidesItsHintOnScrollWhileTheSettingSaysSo() {
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class).setup().get();
        ResultPageScrollListener listener = new ResultPageScrollListener(page);
        SharedPrefs.putBoolean("result_page_hide_on_scroll", false);
        listener.onScrollChange(null, 0, 40, 0, 0);
        assertEquals(View.VISIBLE, page.hideOnScrollView.getVisibility());
        SharedPrefs.putBoolean("result_page_hide_on_scroll", true);
        // With the setting true, a scroll from 40 to 80 makes the view INVISIBLE, so it keeps its
        // place in the layout.
        listener.onScrollChange(null, 0, 80, 0, 40);
        assertEquals(View.INVISIBLE, page.hideOnScrollView.getVisibility());
    }

    @Test
    public void fileHelpersSkipHiddenEntriesAndPrintThePath() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "docs");
        assertTrue(dir.mkdirs() && new File(dir, "a.txt").createNewFile() && new File(dir, ".nomedia").createNewFile());
        // Only a.txt passes VisibleFileFilter, and the dot-named .nomedia is left out.
        assertArrayEquals(new String[] {"a.txt"}, dir.list(new VisibleFileFilter(new FileCache())));

        FilePathInfoClean info = new FilePathInfoClean();
        info.setFilePath("/sdcard/tencent/cache");
        // Only the end of toString is checked, so the fields printed before filePath can change
        // without breaking the test.
        assertTrue(info.toString().endsWith(", filePath='/sdcard/tencent/cache'}"));
    }
}
