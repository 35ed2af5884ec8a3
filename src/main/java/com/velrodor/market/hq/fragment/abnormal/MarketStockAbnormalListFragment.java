/*
 * Maps the 1-based type to the 0-based type that MarketDXJLAbnormalListFragment takes, so 3
 * becomes 2.
 */
package com.velrodor.market.hq.fragment.abnormal;

/**
 * 个股异动列表页：类型1深市、2沪市、3全部，列表本身由短线精灵列表显示
 */
public final class MarketStockAbnormalListFragment {
    private MarketStockAbnormalListFragment() {
    }

    public static MarketDXJLAbnormalListFragment newInstance(int type) {
        return MarketDXJLAbnormalListFragment.newInstance(type - 1);
    }
}
