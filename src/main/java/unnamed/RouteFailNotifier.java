/*
 * A Runnable that shows a short toast with a fixed failure text.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Tells the user a page could not be opened. */
public class RouteFailNotifier implements Runnable {
    private final Context context;

    public RouteFailNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, "页面打开失败", Toast.LENGTH_SHORT).show();
    }
}
