/*
 * Holds the expected low and high price taken from a ReportPrice; a null price leaves both at
 * 0.0f. NewsItem creates one only when newsListInfo.price is present.
 */
package com.velrodor.news.api.model;

import com.velrodor.taf.protocol.News.ReportPrice;

/**
 * 描述：价格区间
 */
public class PriceRange {
    public float lowPrice = 0.0f;

    public float highPrice = 0.0f;

    public PriceRange(ReportPrice price) {
        if (price != null) {
            this.lowPrice = price.fLowExpePrice;
            this.highPrice = price.fHighExpePrice;
        }
    }
}
