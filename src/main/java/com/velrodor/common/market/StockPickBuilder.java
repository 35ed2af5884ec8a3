/*
 * Builds an explicit intent that opens the stock search-and-pick screen for a result, and reads
 * the picked stocks back from the returned intent. One builder holds a single Intent: filter()
 * adds the "filter" extra, and start() points it at UPStockPickActivity and launches it from an
 * Activity or a Fragment with the caller's request code.
 */
package com.velrodor.common.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velrodor.market.api.MarketData;

import java.util.List;

/**
 * 选择股票信息
 */
public class StockPickBuilder {

    /**
     * The same Intent is reused, so extras set by filter() stay on it for every later start() call
     * on this builder.
     */
    private final Intent intent = new Intent();

    private StockPickBuilder() {
    }

    public static StockPickBuilder create() {
        return new StockPickBuilder();
    }

    public static List<MarketData> getResult(Intent intent) {
        // Yields null both for a null intent and for an intent without the "result" extra.
        return intent != null ? intent.getParcelableArrayListExtra("result") : null;
    }

    public StockPickBuilder filter(String filter) {
        intent.putExtra("filter", filter);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent realIntent = buildIntent(activity);
        activity.startActivityForResult(realIntent, requestCode);
    }

    /**
     * The context only resolves the target class; the result is delivered to the fragment's
     * onActivityResult.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent realIntent = buildIntent(context);
        fragment.startActivityForResult(realIntent, requestCode);
    }

    private Intent buildIntent(Context context) {
        intent.setClass(context, UPStockPickActivity.class);
        return intent;
    }

}
