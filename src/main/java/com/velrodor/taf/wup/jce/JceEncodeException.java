/*
 * Unchecked error for a value that cannot be encoded; it carries only a message.
 */
package com.velrodor.taf.wup.jce;

/**
 * Thrown when a value cannot be written; unchecked, since JceBuffer throws it undeclared.
 */
public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String s) {
        super(s);
    }
}
