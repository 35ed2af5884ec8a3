/*
 * Wraps one KFloat. set swaps in a new KFloat built from the packed int without changing the old
 * one, and compare and toString delegate to KFloat code.
 */
package com.fennovik.common.data.number;

import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

/** A packed quote number (KFloat) as the rank lists print it; set() returns this for chaining. */
public class DecimalValue {
	private KFloat value = new KFloat();

	public DecimalValue set(int packed) {
		value = new KFloat(packed);
		return this;
	}

	/** -1, 0 or 1 as a is below, equal to or above b. */
	public static int compare(DecimalValue a, DecimalValue b) {
		return KFloatUtils.compare(a.value, b.value);
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
