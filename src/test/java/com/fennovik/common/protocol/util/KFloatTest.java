/*
 * Checks KFloat's packed form and its display text, and the digit and unit handling of KFloatUtils
 * arithmetic.
 */
package com.fennovik.common.protocol.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KFloatTest {

	@Test
	public void packedValueShowsWithItsDigitsAndUnit() {
		// Packing with float2int and unpacking through the int constructor must keep 1234 with 2
		// digits as "12.34".
		KFloat price = new KFloat(new KFloat(1234, 2, 0).float2int());
		assertEquals("12.34", price.toString());
		assertEquals("-1.50%", new KFloat(new KFloat(-150, 2, 3).float2int()).toString());
		assertEquals("--", new KFloat(0).toString());
		// Unit 1 shows as 万: 35 with one digit reads 3.5万.
		assertEquals("3.5万", new KFloat(35, 1, 1).toString());
	}

	@Test
	public void arithmeticKeepsDigitsAndMovesToLargerUnitWhenTooBig() {
		KFloat a = new KFloat(1050, 2, 0);
		// Subtracting 0.1 from 10.50 keeps two digits: "10.40", not "10.4".
		KFloatUtils.sub(a, new KFloat(1, 1, 0));
		assertEquals("10.40", a.toString());
		// compare returns 1 because 10.40 is greater than 10.39.
		assertEquals(1, KFloatUtils.compare(a, new KFloat(1039, 2, 0)));

		KFloat volume = new KFloat(60000000, 0, 0);
		// 600000000 is shown as 60000 in 万 units.
		KFloatUtils.mul(volume, 10);
		assertEquals("60000万", volume.toString());
	}
}
