package ru.lantevel.android.lantevel.Core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one client of its server. A request is built from resource, model, component, object,
 * action, product, page and every set() pair, and always carries the stored uid and token. It is
 * posted as a form, or as multipart when a photo is attached, to the address Config.getApiUrl()
 * gives. The response body reaches the callback on the main thread; a failed request never calls
 * it.
 */
public class API {

    public interface Callback {
        void onResponse(String response);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();
    private byte[] photo;

    public API(Context context) {
        this.context = context;
    }

    public API resource(String value) { return set("resource", value); }

    public API model(String value) { return set("model", value); }

    public API component(String value) { return set("component", value); }

    public API object(String value) { return set("object", value); }

    public API action(String value) { return set("action", value); }

    public API product(String value) { return set("product", value); }

    public API page(int value) { return set("page", String.valueOf(value)); }

    public API set(String key, String value) {
        params.put(key, value);
        return this;
    }

    public API photo(byte[] jpeg) {
        photo = jpeg;
        return this;
    }

    public void get(Callback callback) {
        User user = new User(context);
        params.put("uid", user.getID());
        params.put("token", user.getToken());

        RequestBody body;
        if (photo == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) form.add(param.getKey(), param.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) form.addFormDataPart(param.getKey(), param.getValue());
            form.addFormDataPart("photo", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo));
            body = form.build();
        }

        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(new Config(context).getApiUrl()).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                main.post(() -> callback.onResponse(text));
            }
        });
    }
}
