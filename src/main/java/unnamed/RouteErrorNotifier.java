/*
 * A Runnable that shows a long toast with a fixed failure text followed by the exception.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows why a page could not be opened (debug builds). */
public class RouteErrorNotifier implements Runnable {
    private final Context context;
    private final Exception error;

    public RouteErrorNotifier(Context context, Exception error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        // Adds the exception's toString after the fixed text, giving its class name and message.
        Toast.makeText(context, "页面打开失败: " + error, Toast.LENGTH_LONG).show();
    }
}
