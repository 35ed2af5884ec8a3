package com.velrodor.taf.wup.jce;

/**
 * Reader name used by the DataCenter structs; the reading is done by JceReader.
 */
public abstract class b_2 extends JceInput {
}
