/*
 * Plain mutable holder. IndexQuoteCache fills every field from one server row: formatted texts,
 * plus one colour for each of value, change and rate.
 */
package com.fennovik.android.phone.data;

/** One market index as the ribbons show it: texts and their colours. */
public class IndexQuote {
	public String name;
	public String value;
	public int valueColor;
	public String change;
	public int changeColor;
	/** Change in percent. */
	public String rate;
	public int rateColor;
	/** Turnover amount. */
	public String extra;
}
