package com.velrodor.market.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MarketCodeChecksTest {

    @Test
    public void rangesIncludeBothEnds() {
        assertTrue(MarketCodeChecks.isCode13To15(13));
        assertTrue(MarketCodeChecks.isCode13To15(15));
        assertFalse(MarketCodeChecks.isCode13To15(16));
        assertFalse(MarketCodeChecks.isCode1To4(0));
    }

    @Test
    public void indexIsCategoryFiveInAnyMarket() {
        assertTrue(MarketCodeChecks.isStatusWithCode5(0, 5));
        assertTrue(MarketCodeChecks.isStatusWithCode5(1, 5));
        assertFalse(MarketCodeChecks.isStatusWithCode5(5, 1));
    }

    @Test
    public void subTypeCheckNeedsBothCodes() {
        assertTrue(MarketCodeChecks.isCode7Sub49(7, 49));
        assertFalse(MarketCodeChecks.isCode7Sub49(7, 83));
        assertFalse(MarketCodeChecks.isCode7Sub49(8, 49));
    }
}
