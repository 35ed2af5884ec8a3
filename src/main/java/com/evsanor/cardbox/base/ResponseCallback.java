/*
 * onResult can run more than once for a request, while onFailure reports a failed network call.
 */
package com.evsanor.cardbox.base;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A card request's answer: first the cached copy (fromCache true, no call), then the network's.
 */
public interface ResponseCallback<T> {
    void onResult(boolean fromCache, Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
