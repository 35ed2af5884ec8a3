package com.velrodor.taf.wup.jce;

/**
 * Writer name used by the DataCenter structs, and the writer JceStruct creates, since it is every
 * writer type at once.
 */
public class c_2 extends JceOutputStream {
}
