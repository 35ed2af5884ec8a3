/*
 * Groups eleven int payment-type constants numbered 1 to 12. No constant has the value 9, so code
 * checking these values must not assume a contiguous range.
 */
package com.velrodor.taf.protocol.Order;

import java.io.Serializable;

public final class PayType implements Serializable {

    public static final int _Alipay = 1;
    public static final int _Tenpay = 2;
    public static final int _BankTransfer = 3;
    public static final int _BankOnLinePay = 4;
    public static final int _WXPay = 5;
    public static final int _AliBankOnLine = 6;
    public static final int _CUPS = 7;
    public static final int _JDPAY = 8;
    public static final int _Donate = 10;
    public static final int _ApplePay = 11;
    public static final int _HuaweiPay = 12;
};
