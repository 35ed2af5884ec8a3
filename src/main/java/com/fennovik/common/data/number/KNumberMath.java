/*
 * Mirrors FixedMath for KNumber: the arguments become fresh KFloats, KFloatUtils computes, and the
 * result's parts are copied into the first argument, leaving the others unchanged.
 */
package com.fennovik.common.data.number;

import com.fennovik.common.protocol.util.KFloatUtils;

/** KNumber arithmetic (KFloatUtils): the result goes into the first argument, which is returned. */
public class KNumberMath {

	public static KNumber add(KNumber a, KNumber b) {
		return a.set(KFloatUtils.add(a.kf(), b.kf()));
	}

	public static KNumber subtract(KNumber a, KNumber b) {
		return a.set(KFloatUtils.sub(a.kf(), b.kf()));
	}

	/** r = a - b */
	public static KNumber subtractTo(KNumber r, KNumber a, KNumber b) {
		return r.set(KFloatUtils.sub(r.kf(), a.kf(), b.kf()));
	}

	public static KNumber multiply(KNumber a, KNumber b) {
		return a.set(KFloatUtils.mul(a.kf(), b.kf()));
	}

	public static KNumber multiplyByInt(KNumber a, int b) {
		// Scales by a plain int; e.g. a = 1.5 times 3 leaves a = 4.5, whereas multiply takes
		// another KNumber.
		return a.set(KFloatUtils.mul(a.kf(), b));
	}

	/** A zero divisor gives 0. */
	public static KNumber divide(KNumber a, KNumber b) {
		return a.set(KFloatUtils.div(a.kf(), b.kf()));
	}

	public static KNumber divideByInt(KNumber a, int b) {
		// Divides by a plain int rather than by a KNumber.
		return a.set(KFloatUtils.div(a.kf(), b));
	}

	public static int compare(KNumber a, KNumber b) {
		return KNumber.compare(a, b);
	}
}
