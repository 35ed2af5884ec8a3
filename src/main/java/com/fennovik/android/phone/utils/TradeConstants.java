/*
 * Holds trade constants; the private constructor keeps the class from being instantiated.
 */
package com.fennovik.android.phone.utils;

/**
 * 交易用的常量
 */
public final class TradeConstants {

	/** 买卖委托页的功能号 */
	public static final int FUNCTION_ID = 5401;

	private TradeConstants() {
	}
}
