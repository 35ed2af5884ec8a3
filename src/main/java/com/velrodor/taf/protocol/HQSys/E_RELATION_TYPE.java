/*
 * Defines six int relation codes numbered 0 through 5 without gaps, with 0 under the UNKNOWN name,
 * so an int field left at its default reads as UNKNOWN rather than as one of the five named
 * relations.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_RELATION_TYPE implements Serializable {
    public static final int _E_RELATION_UNKNOWN                                                         = 0;
    public static final int _E_RELATION_YY                                                              = 1;
    public static final int _E_RELATION_FX                                                              = 2;
    public static final int _E_RELATION_KZZ                                                             = 3;
    public static final int _E_RELATION_AH                                                              = 4;
    public static final int _E_RELATION_PS                                                              = 5;

}
