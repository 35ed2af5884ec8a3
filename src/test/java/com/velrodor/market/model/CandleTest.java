/*
 * Converts one short-line record with MarketDataConverter.toShortLines and checks that the
 * resulting Candle reports the record's code through both code and symbol2, and its market through
 * both market and marketId.
 */
package com.velrodor.market.model;

import static org.junit.Assert.assertEquals;

import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.taf.protocol.HQSys.SShortLineData;

import java.util.HashMap;

import org.junit.Test;

/**
 * 短线精灵：转换后的K线条目按 Candle 读出代码和市场
 */
public class CandleTest {

    @Test
    public void shortLineCandleReadsItsIdentity() {
        SShortLineData item = new SShortLineData();
        item.shtMarket = 1;
        item.sCode = "600000";
        item.sName = "浦发银行";
        // The record carries an empty field map rather than null.
        item.mField = new HashMap<>();

        Candle candle = MarketDataConverter.toShortLines(new SShortLineData[]{item}).get(0);

        assertEquals("600000", candle.code);
        assertEquals("600000", candle.symbol2);
        assertEquals(1, candle.market);
        assertEquals(1, candle.marketId);
    }
}
