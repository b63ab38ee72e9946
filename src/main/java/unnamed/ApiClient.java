/*
 * Sends a request object as a JSON POST to one fixed url and reports the answer through a
 * ResponseCallback. post does the whole exchange on a new thread and parses the body into the
 * given answer class. It also checks the body's ResponseCode field, then hands the parsed object
 * or an error message to the main looper. requestAdApps and requestVideos differ only in the
 * request type and the answer class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request as JSON to the backend's action on a background thread and answers on the main
 * thread: success when ResponseCode is 1, else failure with the parsed answer; an I/O error fails
 * with its message.
 */
public class ApiClient {
    private static final Gson gson = new Gson();
    private final String url;

    /**
     * A null baseUrl means AppConstants.serverUrl.
     */
    public ApiClient(String baseUrl, String action) {
        // No separator is added: action is appended straight after the base.
        url = (baseUrl != null ? baseUrl : AppConstants.serverUrl) + action;
    }

    public void requestAdApps(StringHolder request, ResponseCallback callback) {
        post(request, ApiResponse.class, callback);
    }

    public void requestVideos(PageRequest request, ResponseCallback callback) {
        post(request, ListResponse.class, callback);
    }

    private void post(final Object request, final Class<?> answerType, final ResponseCallback callback) {
        // Bound to the main looper whatever thread calls post, so both callbacks always run on the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer;
                boolean success = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Connect and read each give up after 15 seconds; a timeout is an IOException
                    // and so ends in the failure callback with its message.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(gson.toJson(request).getBytes("UTF-8"));
                    out.close();
                    Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    // The body must be a JSON object; an array or a primitive throws
                    // IllegalStateException, a RuntimeException, which the catch turns into a
                    // failure.
                    JsonObject tree = new JsonParser().parse(in).getAsJsonObject();
                    in.close();
                    connection.disconnect();
                    answer = gson.fromJson(tree, answerType);
                    JsonElement code = tree.get("ResponseCode");
                    // Success needs ResponseCode to be present, not null and equal to 1. A 0 or a
                    // missing field still hands the parsed answer over, but to the failure
                    // callback.
                    success = code != null && !code.isJsonNull() && code.getAsInt() == 1;
                } catch (IOException | RuntimeException e) {
                    // Replaces any parsed answer, so on failure message is either the parsed
                    // object or this String, which can be null.
                    answer = e.getMessage();
                }
                final Object message = answer;
                final boolean ok = success;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.ResponseSuccessCallBack(message);
                        } else {
                            callback.ResponseFailCallBack(message);
                        }
                    }
                });
            }
        }).start();
    }
}
