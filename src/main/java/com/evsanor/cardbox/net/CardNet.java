/*
 * Configures and runs the request that fetches card settings. with() creates a Builder and stores
 * it in the shared static field, which createApi reads for the base URL, so with() must come
 * before any call. Before each request the Builder pushes an icon base URL to three image-URL
 * holders and then enqueues either a caller-supplied call or the card-config call. The
 * ResponseCallback variant also serves a cached body first and caches each successful fresh body.
 */
package com.evsanor.cardbox.net;

import android.text.TextUtils;

import com.evsanor.cardbox.base.CardCache;
import com.evsanor.cardbox.base.ResponseCallback;
import com.evsanor.cardbox.config.CardIconUrlUtil;
import com.evsanor.image.config.ImageUrlConfig;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CardNet {
    public static Builder builder;

    public static <T> T createApi(Class<T> cls) {

        OkHttpClient newBuilder = new OkHttpClient.Builder()
                .build();

        return new Retrofit.Builder()
                .baseUrl(builder.getCardBaseUrl())
                .client(newBuilder)
                .build()
                .create(cls);
    }


    public static Builder with() {
        builder = new Builder();
        return builder;
    }

    public static class Builder {

        public String cardBaseUrl = "";
        public String iconBaseUrl = "";

        public Call<ResponseBody> callApi;


        public Builder setCardBaseUrl(String cardBaseUrl) {
            this.cardBaseUrl = cardBaseUrl;
            return this;
        }


        public Builder setIconBaseUrl(String iconBaseUrl) {
            this.iconBaseUrl = iconBaseUrl;
            return this;
        }


        public String getCardBaseUrl() {
            return cardBaseUrl;
        }


        public String getIconBaseUrl() {
            return iconBaseUrl;
        }


        public Builder setCallApi(Call<ResponseBody> callApi) {
            this.callApi = callApi;
            return this;
        }

        public void call(Callback<ResponseBody> callback) {

            callApi = getCallApi();
            callApi.enqueue(callback);

        }


        public Call<ResponseBody> getCallApi() {

            if (TextUtils.isEmpty(iconBaseUrl)) {
                iconBaseUrl = cardBaseUrl.replace("https", "http");
                iconBaseUrl = iconBaseUrl.replace("21900", "21800");
            }

            CardIconUrl.setImageIpAddress(iconBaseUrl);
            ImageUrlConfig.setBaseUrl(iconBaseUrl);
            CardIconUrlUtil.setImageIpAddress(iconBaseUrl);

            // A call set through setCallApi takes precedence; otherwise the card-config request is
            // created once and kept.
            if (callApi == null) {
                CardApi cardApi = createApi(CardApi.class);
                callApi = cardApi.getCardConfig();
            }

            return callApi;
        }

        public void call(ResponseCallback<ResponseBody> callback) {

            callApi = getCallApi();
            String key = callApi.request().url().toString().replace(builder.getCardBaseUrl(), "");

            // deliver a cached copy first, then the fresh network result
            ResponseBody data = CardCache.getInstance().get(key);
            if (data != null) {
                // The true flag marks the cached delivery; the network result follows with false,
                // so the callback may receive two results.
                callback.onResult(true, null, Response.success(data));
            }

            callApi.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        CardCache.getInstance().put(key, response.body());
                    }
                    callback.onResult(false, call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callback.onFailure(call, t);
                }

            });
        }


    }

}
