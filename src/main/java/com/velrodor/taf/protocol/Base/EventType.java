/*
 * Event type codes 0 to 7: paired enter and exit codes for views and H5 pages, click and scroll,
 * and payment success and failure.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

public final class EventType implements Serializable {

    public static final int _ET_VIEW_ENTER = 0;
    public static final int _ET_VIEW_EXIT = 1;
    public static final int _ET_CLICK = 2;
    public static final int _ET_SCROLL = 3;
    public static final int _ET_H5_ENTER = 4;
    public static final int _ET_H5_EXIT = 5;
    public static final int _ET_PAY_OK = 6;
    public static final int _ET_PAY_FAILED = 7;
}
