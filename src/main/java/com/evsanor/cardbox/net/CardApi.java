/*
 * Declares Retrofit GET endpoints resolved against the card base URL; each call yields the raw,
 * unparsed response body.
 */
package com.evsanor.cardbox.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CardApi {

    @GET("api/home/card")
    Call<ResponseBody> getCardConfig();

    @GET("api/news/list?req_funType=X1&req_sinceId=0&req_count=100")
    Call<ResponseBody> getNewsConfig();
}
