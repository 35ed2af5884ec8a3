/*
 * Integer codes 0 to 6 for block-change types, held as plain int constants rather than a Java
 * enum, so a field such as BlockChangesReq.eType carries them as a bare int.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 板块异动类型
 */
@SuppressWarnings("UnusedDeclaration")
public final class BLOCKCHANGE_TYPE implements Serializable {
    public static final int _E_TYPE_BKALL = 0;
    public static final int _E_TYPE_BKUP = 1;
    public static final int _E_TYPE_BKDOWN = 2;
    public static final int _E_TYPE_BKRAPIDLYUP = 3;
    public static final int _E_TYPE_BKQUICKLYBACKUP = 4;
    public static final int _E_TYPE_BKQUICKLYDOWN = 5;
    public static final int _E_TYPE_BKGGRAPIDLYUP = 6;
}
