/*
 * Unit tests pinning StringUtil's decimal-string arithmetic, sign comparison, 万/亿 formatting and
 * int parsing.
 */
package common.mobile.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void warningPercentIsSentTimesHundredWithoutDecimals() {
		// 5.5 × 100 is 550; multiplyText returns it with no decimal part.
		assertEquals("550", StringUtil.multiplyText("5.5", "100"));
		assertEquals("0", StringUtil.multiply("0.00", "100"));
	}

	@Test
	public void compareGivesTheSignOfTheNumericDifference() {
		assertEquals(1, StringUtil.compare("10.5", "9.99"));
		// Trailing zeros do not count: 3.10 and 3.1 compare equal.
		assertEquals(0, StringUtil.compare("3.10", "3.1"));
		assertEquals(-1, StringUtil.compareValues("-1", "0"));
	}

	@Test
	public void formatNumberUsesWanAndYiUnits() {
		assertEquals("9999", StringUtil.formatNumber("9999"));
		assertEquals("1.23万", StringUtil.formatNumber("12345"));
		// 250000000 / 100000000 = 2.5, shown with two decimals and the 亿 unit.
		assertEquals("2.50亿", StringUtil.formatNumber("250000000"));
		assertEquals("--", StringUtil.formatNumber("--"));
	}

	@Test(expected = NumberFormatException.class)
	public void toIntThrowsOnText() {
		StringUtil.toInt("新分组");
	}
}
