/*
 * Import result codes as int constants: zero is the OK value, and each failure kind takes a
 * distinct negative value from -1 to -4.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import java.io.Serializable;

// 导入响应错误码
public final class E_IMPORT_RES_CODE implements Serializable
{
    public static final int _EIC_OK = 0;

    public static final int _EIC_ERROR = -1;

    public static final int _EIC_IDERROR = -2;

    public static final int _EIC_TOOLARGE = -3;

    public static final int _EIC_PARSEERROR = -4;
}
