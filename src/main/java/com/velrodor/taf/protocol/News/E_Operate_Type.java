/*
 * Five int codes that start at 1 rather than 0, kept as constants on a final class; an int left at
 * its default of 0 matches none of them.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 用于后台信息传递，表示对数据的操作行为
 */
public final class E_Operate_Type implements Serializable {
    public static final int _EOT_MODIFY = 1;
    public static final int _EOT_DELETE = 2;
    public static final int _EOT_REVERT = 3;
    public static final int _EOT_CHECK_ERR = 4;
    public static final int _EOT_SUBMIT_CHECK = 5;

    public E_Operate_Type() {
    }
}
