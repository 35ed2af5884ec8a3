/*
 * Stores a number as three public ints. Every calculation goes through a fresh KFloat built by
 * kf(), and set(KFloat) copies the result's nValue, nDigit and nUnit back into value, scale and
 * format.
 */
package com.fennovik.common.data.number;

import com.fennovik.common.protocol.util.KFloat;

/**
 * A packed quote number (KFloat) as the landscape K-line works with it: value/10^scale in format
 * (0 none, 1 万, 2 亿, 3 %); the setters return this for chaining.
 */
public class FixedNumber {
	public int value;
	public int scale;
	public int format;

	public FixedNumber() {
	}

	public FixedNumber(int packed) {
		setPacked(packed);
	}

	public FixedNumber(int value, int scale, int format) {
		set(value, scale, format);
	}

	public FixedNumber setPacked(int packed) {
		return set(new KFloat(packed));
	}

	public FixedNumber set(int value, int scale, int format) {
		// E.g. set(1234, 2, 3) means 12.34%.
		this.value = value;
		this.scale = scale;
		this.format = format;
		return this;
	}

	public int getPacked() {
		return kf().float2int();
	}

	/** this = a - b */
	public FixedNumber setDifference(FixedNumber a, FixedNumber b) {
		return FixedMath.difference(this, a, b);
	}

	public static int compare(FixedNumber a, FixedNumber b) {
		return KFloat.compare(a.kf(), b.kf());
	}

	KFloat kf() {
		// A new KFloat is built each time, so changing it never changes this object.
		return new KFloat(value, scale, format);
	}

	FixedNumber set(KFloat f) {
		return set(f.nValue, f.nDigit, f.nUnit);
	}

	@Override
	public String toString() {
		return kf().toString();
	}
}
