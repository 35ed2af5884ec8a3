package com.velrodor.sdk.marketui;

/**
 * String-array resource ids for the buy/sell title rows of the order book.
 */
public final class MarketUiTitleIds {

    /**
     * Resource ids for the five-level book: this buy array pairs with one of the two sell arrays
     * below, and callers choose between them.
     */
    public static final int up_marketui_sdk_five_buy_titles = R.array.up_marketui_sdk_five_buy_titles;           //买1-5

    public static final int up_marketui_sdk_five_sell_titles_down = R.array.up_marketui_sdk_five_sell_titles_down;     //卖1-5

    /**
     * A second sell-title array alongside the "_down" variant; both name separate resources, so
     * editing one leaves the other unchanged.
     */
    public static final int up_marketui_sdk_five_sell_titles = R.array.up_marketui_sdk_five_sell_titles;

    /**
     * The ten-level set mirrors the five-level set, with one buy array and two sell variants.
     */
    public static final int up_marketui_sdk_ten_buy_titles = R.array.up_marketui_sdk_ten_buy_titles;		//买1-10

    public static final int up_marketui_sdk_ten_sell_titles_down = R.array.up_marketui_sdk_ten_sell_titles_down;    //卖1-10

    public static final int up_marketui_sdk_ten_sell_titles = R.array.up_marketui_sdk_ten_sell_titles;


}
