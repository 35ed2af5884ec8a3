package com.velrodor.taf.wup.jce;

/**
 * Writer name used by some structs, and the writer JceStruct creates; the encoding is JceBuffer's.
 */
public class JceOutputStream extends JceBuffer {
}
