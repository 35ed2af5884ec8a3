/*
 * Builds a static grid of tappable titles grouped into seven tables, and each title opens a
 * rise/fall list. onCreate loads the title arrays from resources. initView pairs each table with a
 * title array and an IndicatorIds array by position, then fills rows of four inflated TextViews.
 * onClick reads the title and type tags back off the tapped view to navigate. startRefreshData and
 * stopRefreshData are empty, so nothing is polled.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.hq.MarketHqMainFragment;
import com.velrodor.market.indicator.IndicatorIds;
import com.velrodor.market.indicator.MarketNavigator;

/**
 * 行情Y-更多Fragment
 *
 */
public class MarketHqMoreFragment extends MarketBaseFragment implements View.OnClickListener {

    private String[] hsItems;

    private String[] bjItems;

    private String[] fundItems;

    private String[] bondItems;

    private String[] hkItems;

    private String[] xsbItems;

    private String[] optionItems;

    private String[] cdrItems;

    private String[] globalItems;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_more_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_more_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // The three arrays are parallel by index n: table n shows items[n], and title i in it gets
        // types[n][i] as its type. So types[n] must have at least as many entries as items[n], or
        // the inner loop throws ArrayIndexOutOfBoundsException.
        TableLayout[] tableLayouts = new TableLayout[]{
                (TableLayout) rootView.findViewById(R.id.up_market_more_hs_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_bj_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_fund_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_bond_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_ggt_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_xsb_content),
                (TableLayout) rootView.findViewById(R.id.up_market_more_option_content)
        };
        // These fields are read here, so onCreate must already have filled them; a null entry
        // would fail at items[n].length.
        String[][] items = new String[][]{
                hsItems, bjItems, fundItems, bondItems, hkItems, xsbItems, optionItems
        };
        int[][] types = new int[][]{
                IndicatorIds.klineMainIds, IndicatorIds.lineMainIds, IndicatorIds.volumeIds, IndicatorIds.flowIds,
                IndicatorIds.rankIds, IndicatorIds.viceIds, IndicatorIds.specialIds
        };
        for (int n = 0; n < tableLayouts.length; n++) {
            // Every table starts with a row of three zero-height spacers, before any item rows.
            insertSpaceRow(tableLayouts[n]);

            TableRow row = null;
            for (int i = 0; i < items[n].length; i++) {
                // 每行放4个条目
                if (i % 4 == 0) {
                    // With 10 titles, new rows start at i = 0, 4 and 8 and hold 4, 4 and 2 items.
                    // Because i starts at 0, row is always assigned before the first addView.
                    row = new TableRow(getContext());
                    tableLayouts[n].addView(row);
                }

                // The view is inflated against row with attachToRoot false, so row's layout params
                // apply; it is then added explicitly below.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.up_market_more_fragment_item_view, row, false);
                textView.setText(items[n][i]);
                // Both tags are read back in onClick, and the int type is autoboxed to Integer
                // here to match the cast there.
                textView.setTag(R.id.up_market_tag_title, items[n][i]);
                textView.setTag(R.id.up_market_tag_type, types[n][i]);
                textView.setOnClickListener(this);
                row.addView(textView);
            }
        }

    }

    @Override
    public void onClick(View v) {
        String title = (String) v.getTag(R.id.up_market_tag_title);
        Integer type = (Integer) v.getTag(R.id.up_market_tag_type);
        MarketNavigator.openRiseFallByType(getContext(), true, type, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hsItems = getResources().getStringArray(R.array.up_market_more_hs_titles);
        bjItems = getResources().getStringArray(R.array.up_market_more_bj_titles);
        fundItems = getResources().getStringArray(R.array.up_market_more_fund_titles);
        bondItems = getResources().getStringArray(R.array.up_market_more_bond_titles);
        hkItems = getResources().getStringArray(R.array.up_market_more_ggt_titles);
        // The xsb titles come from one of two arrays, chosen by the static
        // MarketHqMainFragment.isBJSOpen flag at the time onCreate runs. A later change to that
        // flag shows only after the next onCreate.
        xsbItems = getResources().getStringArray(MarketHqMainFragment.isBJSOpen? R.array.up_market_more_xsb_titles : R.array.up_market_more_xsb_titles1);
        optionItems = getResources().getStringArray(R.array.up_market_more_option_titles);

    }

    /**
     * Adds a spacer row of width 1, height 0 and 5 dp side margins. The same params object is
     * shared by all three Space views.
     */
    private void insertSpaceRow(ViewGroup containerView) {
        TableRow row = new TableRow(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams(1, 0);
        params.setMargins(ScreenUtils.dpToPx(5.0f), 0, ScreenUtils.dpToPx(5.0f), 0);
        row.addView(new Space(getContext()), params);
        row.addView(new Space(getContext()), params);
        row.addView(new Space(getContext()), params);
        containerView.addView(row);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void startRefreshData(int flag) {

    }

    @Override
    public void stopRefreshData() {

    }
}
