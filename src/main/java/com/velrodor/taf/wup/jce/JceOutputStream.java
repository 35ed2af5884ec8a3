package com.velrodor.taf.wup.jce;

/**
 * Writer name used by some structs; the encoding is JceBuffer's. Abstract so that every
 * JceOutputStream is a c_2 (see JceStruct.writeTo).
 */
public abstract class JceOutputStream extends JceBuffer {
}
