package com.fennovik.common.data.kline;

/** K-line bars as the landscape chart gets them with the stock's quote. */
public class QuoteKLineData extends KLineData {
}
