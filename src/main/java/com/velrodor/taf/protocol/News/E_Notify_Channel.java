/*
 * Int codes 0 to 3 for notification channels, kept as constants on a final class; the constructor
 * comes before them, which has no effect.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Notify_Channel implements Serializable {

    public E_Notify_Channel() {
    }

    public static final int _ENC_Default = 0;
    /**
     * 智能投顾
     */
    public static final int _ENC_UPGPT_APP = 1;

    /**
     * 智能投顾——极致版
     */
    public static final int _ENC_UP_JZB_PC = 2;

    public static final int _ENC_UP_BNZT_PC = 3;


}
