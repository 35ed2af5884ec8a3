/*
 * Arithmetic on KFloat done in double and converted back through KFloat.fromDouble. Each result
 * overwrites its target object, which is then returned. max, min and compare are the only methods
 * that change nothing.
 */
package com.fennovik.common.protocol.util;

/**
 * KFloat运算：两参数的形式把结果写回第一个参数并返回它，三参数的形式写入第一个参数；
 * 结果保留较多的小数位和第一个数的单位（超出范围时换用更大的单位）
 */
public class KFloatUtils {

	public static KFloat add(KFloat a, KFloat b) {
		return add(a, a, b);
	}

	public static KFloat add(KFloat r, KFloat a, KFloat b) {
		// r may be the same object as a or b, because both values are read before r is
		// overwritten. Example: 1.23 (123,2,0) + 4.5 (45,1,0) = (573,2,0).
		return set(r, a.toDouble() + b.toDouble(), a, b);
	}

	public static KFloat sub(KFloat a, KFloat b) {
		return sub(a, a, b);
	}

	public static KFloat sub(KFloat r, KFloat a, KFloat b) {
		return set(r, a.toDouble() - b.toDouble(), a, b);
	}

	public static KFloat mul(KFloat a, KFloat b) {
		// Overwrites a. The digit count is the larger of a's and b's, not their sum, so 1.5 × 1.5
		// = 2.25 is stored with one digit as 2.3.
		return set(a, a.toDouble() * b.toDouble(), a, b);
	}

	public static KFloat mul(KFloat a, int b) {
		// Passing a twice makes digits and unit come from a alone.
		return set(a, a.toDouble() * b, a, a);
	}

	/** 除数为0时结果为0 */
	public static KFloat div(KFloat a, KFloat b) {
		// A zero divisor gives 0 rather than Infinity or NaN.
		double d = b.toDouble();
		return set(a, d == 0 ? 0 : a.toDouble() / d, a, b);
	}

	public static KFloat div(KFloat a, int b) {
		return div(a, a, b);
	}

	public static KFloat div(KFloat r, KFloat a, int b) {
		return set(r, b == 0 ? 0 : a.toDouble() / b, a, a);
	}

	/** r = a / b，结果保留 digit 位小数 */
	public static KFloat div(KFloat r, KFloat a, int b, int digit) {
		// The result stays a percent if a is one and is plain otherwise; fromDouble may still
		// widen the unit if the value does not fit.
		return r.init(KFloat.fromDouble(b == 0 ? 0 : a.toDouble() / b, digit, a.nUnit == 3 ? 3 : 0));
	}

	/** r = a / b；r 的小数位数不少于调用前的位数，除数为0时结果为0 */
	public static KFloat div(KFloat r, KFloat a, KFloat b) {
		double d = b.toDouble();
		// Example: r had 3 digits, a = 1.5 and b = 4, so 3 digits are kept and r becomes
		// (375,3,0), or 0.375.
		return r.init(KFloat.fromDouble(d == 0 ? 0 : a.toDouble() / d, Math.max(r.nDigit, Math.max(a.nDigit, b.nDigit)), 0));
	}

	/** a、b大小比较：-1小于 0等于 1大于 */
	public static int compare(KFloat a, KFloat b) {
		return KFloat.compare(a, b);
	}

	/** 绝对值（新对象） */
	public static KFloat abs(KFloat a) {
		// Takes the magnitude of nValue only, keeping digits and unit.
		return new KFloat(Math.abs(a.nValue), a.nDigit, a.nUnit);
	}

	public static KFloat max(KFloat a, KFloat b) {
		// Returns one of the arguments, not a copy. On a tie it returns a.
		return compare(a, b) >= 0 ? a : b;
	}

	public static KFloat min(KFloat a, KFloat b) {
		return compare(a, b) <= 0 ? a : b;
	}

	private static KFloat set(KFloat r, double v, KFloat a, KFloat b) {
		// A percent on either side makes the result a percent. Otherwise a's unit is used, with
		// the larger digit count of the two.
		int unit = a.nUnit == 3 || b.nUnit == 3 ? 3 : a.nUnit;
		return r.init(KFloat.fromDouble(v, Math.max(a.nDigit, b.nDigit), unit));
	}
}
