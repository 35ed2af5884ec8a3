/*
 * Holds a single int code, 0, as a constant on a final class.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 用于推送业务类型，如股票推送
 */
public final class E_Notify_Type implements Serializable {
    public static final int _ENT_Search_Stock = 0;

    public E_Notify_Type() {
    }
}
