/*
 * Mutable number made of three parts. The init methods overwrite the parts in place and return
 * this for chaining. init(int) and float2int convert to and from the packed int, and fromDouble is
 * the only way back from a double: it widens the unit and drops digits until the value fits.
 */
package com.fennovik.common.protocol.util;

import java.math.BigDecimal;

/**
 * 行情数值：定点数 nValue/10^nDigit，再乘单位（0无 1万 2亿 3百分数）。
 * 协议中压缩为一个int：高27位为带符号的nValue，其下3位为nDigit，最低2位为nUnit；0表示无数据（显示"--"）
 */
public class KFloat {

	static final String[] UNIT_TEXT = {"", "万", "亿", "%"};
	/**
	 * 2^26 − 1 = 67108863, the largest magnitude that fits the signed 27-bit value field.
	 */
	static final int MAX_VALUE = (1 << 26) - 1;

	public int nValue;
	public int nDigit;
	public int nUnit;

	public KFloat() {
	}

	public KFloat(int packed) {
		init(packed);
	}

	public KFloat(KFloat f) {
		init(f);
	}

	public KFloat(int value, int digit, int unit) {
		init(value, digit, unit);
	}

	public KFloat init(int packed) {
		// The arithmetic shift keeps the sign. Example: packed 395048 gives nValue 12345, nDigit
		// 2, nUnit 0, shown as "123.45".
		nValue = packed >> 5;
		nDigit = (packed >> 2) & 7;
		nUnit = packed & 3;
		return this;
	}

	public KFloat init(int value, int digit, int unit) {
		nValue = value;
		nDigit = digit;
		nUnit = unit;
		return this;
	}

	public KFloat init(KFloat f) {
		return init(f.nValue, f.nDigit, f.nUnit);
	}

	/** 压缩成协议中的int */
	public int float2int() {
		// Reverses init(int): (12345, 2, 0) gives 12345 << 5 | 2 << 2 = 395048.
		return nValue << 5 | (nDigit & 7) << 2 | (nUnit & 3);
	}

	/** 实际数值（百分数不除以100） */
	public float toFloat() {
		return (float) toDouble();
	}

	double toDouble() {
		double v = nValue / Math.pow(10, nDigit);
		return nUnit == 1 ? v * 1e4 : nUnit == 2 ? v * 1e8 : v;
	}

	/** 把数值按给定小数位和单位压缩成int */
	public int toNFloat(double v, int digit, int unit) {
		// Reads no state of this object and leaves it unchanged; it only uses fromDouble.
		return fromDouble(v, digit, unit).float2int();
	}

	/** 数值适合的单位：不足1万为0，不足1亿为1（万），否则2（亿） */
	public static int getUnit(double v) {
		double a = Math.abs(v);
		// Example: 25000 gives 1, and -3e8 gives 2, because the absolute value is tested.
		return a >= 1e8 ? 2 : a >= 1e4 ? 1 : 0;
	}

	public static int compare(KFloat a, KFloat b) {
		// Compares actual values, so (10,1,0) and (100,2,0) are both 1.0 and equal. 1万 equals a
		// plain 10000.
		return Double.compare(a.toDouble(), b.toDouble()) < 0 ? -1 : a.toDouble() == b.toDouble() ? 0 : 1;
	}

	/** this = a - b */
	public KFloat singleSub(KFloat a, KFloat b) {
		// Keeps a's unit and the larger digit count. The result overwrites this.
		return init(fromDouble(a.toDouble() - b.toDouble(), Math.max(a.nDigit, b.nDigit), a.nUnit));
	}

	/**
	 * 按digit位小数和unit单位表示v；超出范围时依次换用更大的单位、更少的小数
	 */
	static KFloat fromDouble(double v, int digit, int unit) {
		KFloat f = new KFloat();
		// Example: v = 123456789, digit 2, unit 0 gives 12345678900, which is too large. Unit 1
		// gives 1234568, so the result is "12345.68万".
		while (true) {
			double scaled = unit == 1 ? v / 1e4 : unit == 2 ? v / 1e8 : v;
			long n = Math.round(scaled * Math.pow(10, digit));
			// The loop stops once the value fits, or once unit is 2 or more and no digits are left
			// to drop; there the value is clamped to ±MAX_VALUE. A percent unit (3) is never
			// widened and only loses digits.
			if (Math.abs(n) <= MAX_VALUE || (unit >= 2 && digit == 0)) {
				return f.init((int) Math.max(-MAX_VALUE, Math.min(MAX_VALUE, n)), digit, unit);
			}
			if (unit < 2) {
				unit++;
			} else {
				digit--;
			}
		}
	}

	@Override
	public String toString() {
		// Only the all-zero triple prints "--". (0, 2, 0) prints "0.00".
		if (nValue == 0 && nDigit == 0 && nUnit == 0) {
			return "--";
		}
		return BigDecimal.valueOf(nValue, nDigit).toPlainString() + UNIT_TEXT[nUnit];
	}

	/** 数值后接给定的单位文字（代替自身的单位） */
	public String toString(String unitText) {
		String s = toString();
		// Only the label changes; the number is not rescaled. (150, 1, 1) with "元" gives "15.0元".
		return "--".equals(s) ? s : BigDecimal.valueOf(nValue, nDigit).toPlainString() + unitText;
	}

	@Override
	public boolean equals(Object o) {
		// Uses the same value comparison as compare. hashCode hashes that same double, so equal
		// values also hash alike.
		return o instanceof KFloat && compare(this, (KFloat) o) == 0;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(toDouble()).hashCode();
	}
}
