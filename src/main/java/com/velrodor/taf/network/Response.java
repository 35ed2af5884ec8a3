/*
 * Holds one call's result: of builds a success with the decoded reply packet, ofError a failure
 * with no packet, and the package-private constructor lets TafNetwork return an error together
 * with a packet that decoded but then failed to parse.
 */
package com.velrodor.taf.network;

import com.velrodor.taf.wup.WupPacket;

/**
 * Outcome of a TAF call: the parsed data, or the error that stopped it. wupResponse is the reply
 * packet whenever one arrived, even if parsing it failed.
 */
public final class Response<T> {
    public final T data;
    public final Throwable error;
    public final WupPacket wupResponse;

    Response(T data, Throwable error, WupPacket wupResponse) {
        this.data = data;
        this.error = error;
        this.wupResponse = wupResponse;
    }

    public static <T> Response<T> of(T data, WupPacket wupResponse) {
        return new Response<>(data, null, wupResponse);
    }

    public static <T> Response<T> ofError(Exception error) {
        return new Response<>(null, error, null);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
