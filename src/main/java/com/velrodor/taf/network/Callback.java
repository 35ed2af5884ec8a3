/*
 * Receives the request together with its response.
 */
package com.velrodor.taf.network;

/**
 * Result of an asynchronous {@link Request#execute(Callback)}, called on a network thread.
 */
public interface Callback<T> {
    void onComplete(Request<T> request, Response<T> response);
}
