/*
 * One process-wide public prefix, empty until setBaseUrl replaces it.
 */
package com.evsanor.image.config;

/**
 * Host prefix of the image server for relative image paths (set from the card settings).
 */
public class ImageUrlConfig {
    public static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
