package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.CYROMEX.client.propertyicon.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the params as a form to R.string.url plus the endpoint. The request runs on OkHttp's own
 * threads and the result is handed to the callback on the main thread, since every callback
 * touches views. A failed request hands over an empty string, which the callers' JSON parsing
 * rejects, so they take their catch path.
 */
public class geturl {
    private static final OkHttpClient client = new OkHttpClient();

    public void getdata(Context context, final MyAsyncTaskCallback callback, ArrayList<param> params, String endpoint) {
        FormBody.Builder form = new FormBody.Builder();
        for (param p : params) {
            form.add(p.name, p.value == null ? "" : p.value);
        }
        Request request = new Request.Builder()
                .url(context.getString(R.string.url) + endpoint)
                .post(form.build())
                .build();
        final Handler handler = new Handler(Looper.getMainLooper());

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                deliver("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = "";
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                deliver(body);
            }

            private void deliver(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAsyncTaskComplete(result);
                    }
                });
            }
        });
    }
}
