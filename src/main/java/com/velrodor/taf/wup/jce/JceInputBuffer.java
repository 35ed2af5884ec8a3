package com.velrodor.taf.wup.jce;

/**
 * Reader name used by some structs; the reading is done by JceReader.
 */
public abstract class JceInputBuffer extends JceReader {
}
