/*
 * The portrait counterpart of FixedNumber: the fields are value, scale and unit, setParts sets
 * them, and set(KFloat) copies nValue, nDigit and nUnit back after each KNumberMath call.
 */
package com.fennovik.common.data.number;

import com.fennovik.common.protocol.util.KFloat;

/**
 * A packed quote number (KFloat) as the portrait K-line works with it: value/10^scale in unit
 * (0 none, 1 万, 2 亿, 3 %); the setters return this for chaining.
 */
public class KNumber {
	public int value;
	public int scale;
	public int unit;

	public KNumber() {
	}

	public KNumber(int packed) {
		setPacked(packed);
	}

	public KNumber(int value, int scale, int unit) {
		setParts(value, scale, unit);
	}

	public KNumber setPacked(int packed) {
		return set(new KFloat(packed));
	}

	public KNumber setParts(int value, int scale, int unit) {
		// E.g. setParts(56, 1, 1) means 5.6 万.
		this.value = value;
		this.scale = scale;
		this.unit = unit;
		return this;
	}

	public int toPacked() {
		// Packs a fresh KFloat built from the three fields, the opposite direction of setPacked.
		return kf().float2int();
	}

	/** this = a - b */
	public KNumber setDifference(KNumber a, KNumber b) {
		// Delegates to KNumberMath.subtractTo, which writes the result into this object.
		return KNumberMath.subtractTo(this, a, b);
	}

	public static int compare(KNumber a, KNumber b) {
		return KFloat.compare(a.kf(), b.kf());
	}

	KFloat kf() {
		return new KFloat(value, scale, unit);
	}

	KNumber set(KFloat f) {
		return setParts(f.nValue, f.nDigit, f.nUnit);
	}

	@Override
	public String toString() {
		return kf().toString();
	}
}
