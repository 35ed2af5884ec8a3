/*
 * Implemented by callers of ImageRequestBuilder.into to hear which way the load ended.
 */
package com.velrodor.image.loader;

/**
 * Told on the main thread whether an image request filled its view.
 */
public interface ImageCallback {
    void onSuccess();

    void onError();
}
