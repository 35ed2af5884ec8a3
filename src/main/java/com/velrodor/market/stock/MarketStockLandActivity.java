package com.velrodor.market.stock;

/**
 * 横屏个股详情：与竖屏同一页面，页面按 StockTags.isStockLandActivity 选用横屏布局
 */
public class MarketStockLandActivity extends MarketStockActivity {
}
