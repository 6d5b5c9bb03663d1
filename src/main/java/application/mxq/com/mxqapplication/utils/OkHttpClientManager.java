/*
 * Sends GET and form POST requests on one shared OkHttpClient and rewrites every url through
 * mapUrl first. enqueue builds the request, okhttp runs it on its own thread, and a main-looper
 * Handler posts the outcome to a ResultCallback. A 2xx status calls onResponse with the body text;
 * anything else calls onError with the request and the cause. CommSubmitFileUtils calls the
 * package-private formBody and enqueue directly.
 */
package application.mxq.com.mxqapplication.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous HTTP on okhttp; every request ends in exactly one callback on the main thread.
 */
public class OkHttpClientManager {
    /**
     * Timeouts are set once in the static block below, before any call can use the client.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * With the system property mxq.server set, keeps the url's path and query on that base.
     */
    public static String mapUrl(String url) {
        String base = System.getProperty("mxq.server");
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        // Without the property, or for a url that HttpUrl cannot parse such as a relative path,
        // the url is returned unchanged.
        if (base == null || base.isEmpty() || parsed == null) {
            return url;
        }
        String query = parsed.encodedQuery();
        // Trailing slashes are stripped from the base so the path's leading slash is not doubled;
        // for example, a base ending in "/" joined with "/appapi/news" and query "page=2" gives
        // one slash before appapi. The original scheme, host and port are dropped.
        return base.replaceAll("/+$", "") + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }

    public static void getAsyn(String url, ResultCallback<String> callback) {
        enqueue(url, null, callback);
    }

    public static void postAsyn(String url, ResultCallback<String> callback, Map<String, String> params) {
        enqueue(url, formBody(params), callback);
    }

    static RequestBody formBody(Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * GET when body is null, else POST.
     */
    static void enqueue(String url, RequestBody body, final ResultCallback<String> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request request;
        // A malformed url throws while the request is built. Catching it turns the failure into
        // onError with a null request instead of an exception in the caller.
        try {
            Request.Builder builder = new Request.Builder().url(mapUrl(url));
            request = (body == null ? builder : builder.post(body)).build();
        } catch (RuntimeException e) {
            deliverError(handler, callback, null, e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                deliverError(handler, callback, req, e);
            }

            @Override
            public void onResponse(Response response) {
                final String result;
                try {
                    // The body is read before the status is checked, so a failed response's body
                    // is consumed too. The read runs on okhttp's thread, not the main one.
                    result = response.body().string();
                } catch (IOException e) {
                    deliverError(handler, callback, request, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx status such as 404 becomes an IOException whose text starts with
                    // "HTTP 404".
                    deliverError(handler, callback, request, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result);
                    }
                });
            }
        });
    }

    private static void deliverError(Handler handler, final ResultCallback<String> callback, final Request request, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
