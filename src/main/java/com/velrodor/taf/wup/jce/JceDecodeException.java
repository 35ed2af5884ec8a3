/*
 * Unchecked error raised by JceReader and WupPacket when bytes cannot be decoded; it carries only
 * a message.
 */
package com.velrodor.taf.wup.jce;

/**
 * Thrown when a buffer is truncated or malformed, a field has an unexpected type, or a required
 * tag is missing. Unchecked, like JceEncodeException.
 */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String s) {
        super(s);
    }
}
