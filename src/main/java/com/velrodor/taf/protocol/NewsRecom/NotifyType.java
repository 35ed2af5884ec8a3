/*
 * Two integer notification codes, 1 and 0, held as constants with no state.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class NotifyType implements Serializable
{
    public static final int _GET_RECOM_NOTI = 1;
    public static final int _USER_CLICK_NOTI = 0;
}
