package com.velrodor.taf.protocol.CRM;

import java.io.Serializable;

/**
 * 性别
 */
public final class Sex implements Serializable {

    // 性别未知
    public static final int _Unknown = 0;
    
    // 男性
    public static final int _Male = 1;
    
    // 女性 
    public static final int _Female = 2;
}
