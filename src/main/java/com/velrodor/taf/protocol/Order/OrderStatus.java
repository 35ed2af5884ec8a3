/*
 * Groups five int status constants whose values, ranging from 70 to 220, are not in declaration
 * order.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class OrderStatus implements Serializable {

    public static final int _inactiveOrder = 80;
    public static final int _refunded = 90;
    public static final int _newOrder = 180;
    public static final int _opened = 220;
    public static final int _canceled = 70;
};
