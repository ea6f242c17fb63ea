// Stands in for the account SDK's network controller: there is no account server, so requests fail with a VolleyError.
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class BaseNetController {
    /** The server's answer to every request; only a test sets it. */
    public static JSONObject answer;

    public String getUrl(String path) {
        return "https://account.invalid/api/" + path;
    }

    public Builder requestBuilder() {
        return new Builder();
    }

    public static class Builder {
        String url;
        JSONObject json;
        int method;
        Response.Listener<JSONObject> success;
        Response.ErrorListener fail;

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }

    public static class NetRequest {
        private final Builder b;

        NetRequest(Builder b) {
            this.b = b;
        }

        /**
         * Calls back at once on the caller's thread, with the static answer or else a VolleyError,
         * and ignores the method and JSON body; a real Volley request sends both and answers
         * later.
         */
        public void request() {
            if (answer != null) {
                if (b.success != null) b.success.onResponse(answer);
            } else if (b.fail != null) {
                b.fail.onErrorResponse(new VolleyError("no account server for " + b.url));
            }
        }
    }
}
