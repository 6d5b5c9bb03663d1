/*
 * Builds a request body from form fields and optional files, sends it with
 * OkHttpClientManager.enqueue, and translates the outcome into an xUtils RequestCallBack. A
 * success becomes onSuccess with the response text, and an error becomes onFailure with an
 * HttpException. Both callbacks therefore run on the main thread.
 */
package application.mxq.com.mxqapplication.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;

/**
 * POSTs form fields, and files as multipart when there are any, through OkHttpClientManager.
 */
public class CommSubmitFileUtils {

    /**
     * Sends the files under the field name "file".
     */
    public static void submitFile(String url, Map<String, String> params, ArrayList<File> files, RequestCallBack<String> callBack) {
        submitFile(url, params, files, "file", callBack);
    }

    public static void submitFile(String url, Map<String, String> params, ArrayList<File> files, String fileFieldName, final RequestCallBack<String> callBack) {
        RequestBody body;
        // Without files the request is form-encoded. params is iterated in both branches, so it
        // must not be null; pass an empty map when there are no fields.
        if (files == null || files.isEmpty()) {
            body = OkHttpClientManager.formBody(params);
        } else {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (File file : files) {
                // The type is guessed from the file extension, for example "a.png" gives
                // image/png. An unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // Every file is added under the same field name, so several files arrive as
                // repeated parts of one field.
                builder.addFormDataPart(fileFieldName, file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            body = builder.build();
        }
        OkHttpClientManager.enqueue(url, body, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Some exceptions have no message, so the exception's own text is used instead.
                String msg = e.getMessage() == null ? e.toString() : e.getMessage();
                callBack.onFailure(new HttpException(msg), msg);
            }

            @Override
            public void onResponse(String response) {
                callBack.onSuccess(new ResponseInfo<String>(response));
            }
        });
    }
}
