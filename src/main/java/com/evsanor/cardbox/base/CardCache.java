/*
 * A singleton map of byte copies and content types for each key, so a card can show the last body
 * for a request again; every access is synchronized.
 */
package com.evsanor.cardbox.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * In-memory copies of card request bodies by request key. put reads a copy without consuming the
 * body, so its owner can still read it; get hands out a fresh body each time.
 */
public class CardCache {
    private static final CardCache INSTANCE = new CardCache();

    private final Map<String, byte[]> bytes = new HashMap<String, byte[]>();
    private final Map<String, MediaType> types = new HashMap<String, MediaType>();

    public static CardCache getInstance() {
        return INSTANCE;
    }

    public synchronized ResponseBody get(String key) {
        byte[] b = bytes.get(key);
        // Each get wraps the stored bytes in a new ResponseBody, so each reader gets its own body
        // to consume.
        return b == null ? null : ResponseBody.create(types.get(key), b);
    }

    public synchronized void put(String key, ResponseBody body) {
        if (body == null) {
            return;
        }
        try {
            BufferedSource source = body.source();
            // request(Long.MAX_VALUE) buffers the whole body, and cloning the buffer leaves its
            // bytes in place for the body's owner.
            source.request(Long.MAX_VALUE);
            bytes.put(key, source.buffer().clone().readByteArray());
            types.put(key, body.contentType());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
