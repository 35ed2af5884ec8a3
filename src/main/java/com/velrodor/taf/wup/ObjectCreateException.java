/*
 * Wraps a caught exception as the cause of an unchecked exception.
 */
package com.velrodor.taf.wup;

public class ObjectCreateException extends RuntimeException {
    public ObjectCreateException(Exception e) {
        super(e);
    }
}
