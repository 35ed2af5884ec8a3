/*
 * Explains the four money tiers (small, middle, big and huge) using either the Hong Kong set of
 * texts or the default set, chosen by the flag given at construction. A single acknowledge button
 * closes the dialog.
 */
package com.velrodor.market.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;

/**
 * 资金分档说明dialog
 */
public class MoneyIntroDialog extends Dialog implements View.OnClickListener {
    /**
     * Read in onCreate, which runs after the constructor has stored the caller's value over this
     * default.
     */
    private boolean hkMarket = false;
    public MoneyIntroDialog(@NonNull Context context, boolean hkMarket) {
        super(context, StyleRes.UPCommonDialogStyle);
        this.hkMarket = hkMarket;
    }

    @Override
    public void onClick(View v) {
        // Only the acknowledge button is registered, so any click here closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketLayoutRes.up_market_stock_money_intro_dialog);
        // Slots 0 to 3 hold the small, middle, big and huge views, in the same order as both text
        // arrays below.
        TextView[] textViews = new TextView[4];
        textViews[0] = findViewById(MarketViewIds.up_market_stock_money_dialog_small_intro);
        textViews[1] = findViewById(MarketViewIds.up_market_stock_money_dialog_middle_intro);
        textViews[2] = findViewById(MarketViewIds.up_market_stock_money_dialog_big_intro);
        textViews[3] = findViewById(MarketViewIds.up_market_stock_money_dialog_huge_intro);
        int[] intro;
        if (hkMarket) {
            intro = new int[] {
                    MarketStringRes.up_market_stock_money_small_intro_hk,
                    MarketStringRes.up_market_stock_money_middle_intro_hk,
                    MarketStringRes.up_market_stock_money_big_intro_hk,
                    MarketStringRes.up_market_stock_money_huge_intro_hk
            };
        } else {
             intro = new int[] {
                     MarketStringRes.up_market_stock_money_small_intro,
                     MarketStringRes.up_market_stock_money_middle_intro,
                     MarketStringRes.up_market_stock_money_big_intro,
                     MarketStringRes.up_market_stock_money_huge_intro
             };
        }

        // Pairs each view with the text at the same index; both arrays have four entries, matching
        // the view array.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText(intro[i]);
        }
        findViewById(MarketViewIds.up_market_stock_money_dialog_known).setOnClickListener(this);
    }
}
