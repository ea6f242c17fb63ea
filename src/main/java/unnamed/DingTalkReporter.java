/*
 * When run, posts the payload string as a UTF-8 JSON body to a DingTalk robot webhook. execute
 * blocks until the response arrives, so run belongs off the main thread.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DingTalkReporter implements Runnable {
    public final String payload;

    public DingTalkReporter(String payload) { this.payload = payload; }

    @SuppressWarnings("deprecation") @Override
    public void run() {
        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload);
            Request.Builder builder = new Request.Builder();
            // AppConfig.load runs before the request is built, and its result is not used here.
            AppConfig.load();
            Request request = builder
                                  .url("https://oapi.dingtalk.com/robot/send?access_token=YOUR_ACCESS_TOKEN")
                                  .post(body)
                                  .build();
            // A non-200 status or a null body is ignored, and the body string is read and
            // discarded. Any exception, network or otherwise, is printed and swallowed.
            Response response = client.newCall(request).execute();
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                Objects.requireNonNull(response.body()).string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
