/*
 * Converts a single DDE rank record with MarketDataConverter.toDdeRanks and checks that the first
 * Indicator carries the record's code, with its market taken from shtSetcode.
 */
package com.velrodor.market.model;

import static org.junit.Assert.assertEquals;

import com.velrodor.sdk.market.internal.convert.MarketDataConverter;
import com.velrodor.taf.protocol.HQSys.HDDERank;

import org.junit.Test;

/**
 * DDE排行：转换后的条目按 Indicator 读出代码和市场
 */
public class IndicatorTest {

    @Test
    public void ddeRankIndicatorReadsItsIdentity() {
        HDDERank item = new HDDERank();
        item.shtSetcode = 1;
        item.sCode = "600000";
        item.sName = "浦发银行";

        Indicator indicator = MarketDataConverter.toDdeRanks(new HDDERank[]{item}).get(0);

        assertEquals("600000", indicator.code);
        assertEquals(1, indicator.market);
    }
}
