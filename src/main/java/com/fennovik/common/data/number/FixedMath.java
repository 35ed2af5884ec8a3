/*
 * Each operation turns its FixedNumber arguments into fresh KFloats, computes with KFloatUtils and
 * writes the result's parts back into the target; the other arguments are never changed.
 */
package com.fennovik.common.data.number;

import com.fennovik.common.protocol.util.KFloatUtils;

/** FixedNumber arithmetic (KFloatUtils): the result goes into the first argument, which is returned. */
public class FixedMath {

	public static FixedNumber add(FixedNumber a, FixedNumber b) {
		// E.g. a = (15, 1, 0) is 1.5 and b = (25, 1, 0) is 2.5; after add, a holds the sum 4.0 and
		// b is untouched.
		return a.set(KFloatUtils.add(a.kf(), b.kf()));
	}

	public static FixedNumber subtract(FixedNumber a, FixedNumber b) {
		return a.set(KFloatUtils.sub(a.kf(), b.kf()));
	}

	/** r = a - b */
	public static FixedNumber difference(FixedNumber r, FixedNumber a, FixedNumber b) {
		// r's current value is passed in too, but only the returned KFloat is stored into r.
		return r.set(KFloatUtils.sub(r.kf(), a.kf(), b.kf()));
	}

	public static FixedNumber multiply(FixedNumber a, int b) {
		return a.set(KFloatUtils.mul(a.kf(), b));
	}

	public static FixedNumber multiplyBy(FixedNumber a, FixedNumber b) {
		return a.set(KFloatUtils.mul(a.kf(), b.kf()));
	}

	public static FixedNumber divide(FixedNumber a, int b) {
		return a.set(KFloatUtils.div(a.kf(), b));
	}

	/** A zero divisor gives 0. */
	public static FixedNumber divideBy(FixedNumber a, FixedNumber b) {
		return a.set(KFloatUtils.div(a.kf(), b.kf()));
	}

	public static int compare(FixedNumber a, FixedNumber b) {
		return FixedNumber.compare(a, b);
	}
}
