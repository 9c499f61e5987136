// Stand-in for Fast Android Networking: requests are handed to OkHttp, answers come on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A POST being put together and then sent: its own builder, so build() returns it. A parameter
 * whose value is null is left out of the body, as if it had not been added.
 */
public class ANRequest {

    private static final OkHttpClient defaultClient = new OkHttpClient();

    private final String url;
    private final boolean multipart;
    private final FormBody.Builder form = new FormBody.Builder();
    private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private OkHttpClient client = defaultClient;

    public ANRequest(String url, boolean multipart) {
        this.url = url;
        this.multipart = multipart;
    }

    public ANRequest addBodyParameter(String key, String value) {
        if (value != null) {
            form.add(key, value);
        }
        return this;
    }

    public ANRequest addMultipartParameter(String key, String value) {
        if (value != null) {
            parts.addFormDataPart(key, value);
        }
        return this;
    }

    /**
     * The part's type is guessed from the file name, as a browser would.
     */
    public ANRequest addMultipartFile(String key, File file) {
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(file.getName().toLowerCase());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            parts.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
        }
        return this;
    }

    public ANRequest setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest build() {
        return this;
    }

    /**
     * Sends the request on OkHttp's threads. A 2xx answer whose body is a JSON object goes to
     * onResponse; anything else goes to onError.
     */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        RequestBody body = multipart ? parts.build() : form.build();
        Request request = new Request.Builder().url(url).post(body).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(mainHandler, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    final JSONObject json = new JSONObject(text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(json);
                        }
                    });
                } catch (Exception e) {
                    postError(mainHandler, listener, e);
                }
            }
        });
    }

    private static void postError(Handler mainHandler, final JSONObjectRequestListener listener, Throwable cause) {
        final ANError error = new ANError(cause);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
