/*
 * Two integer channel codes, 0 and 1, held as constants with no behavior.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

public final class NotifyChannel implements Serializable
{
    public static final int _DEFAULTCHN = 0;
    public static final int _UPGPTAPP = 1;
}
