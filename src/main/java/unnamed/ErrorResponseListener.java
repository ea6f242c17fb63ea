/*
 * A Volley error listener bound to a RequestClient. On an error response it only checks that the
 * client is non-null and does nothing with the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final RequestClient target;

    public ErrorResponseListener(RequestClient target) {
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.requireNonNull(target);
    }
}
