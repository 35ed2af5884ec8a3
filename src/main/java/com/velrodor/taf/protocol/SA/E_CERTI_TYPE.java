/*
 * Two int codes for credential type, valued 1 and 3.
 */
package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 证件类型
 */
public final class E_CERTI_TYPE implements Serializable {

    public static final int _ECT_FXS = 1;

    public static final int _ECT_JNJ = 3;

}
