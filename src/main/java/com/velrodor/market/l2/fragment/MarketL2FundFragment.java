/*
 * Shows a ranked list of items for one of two categories, chosen by the type passed to
 * newInstance. startRefreshData asks MarketApi for category code 17 or 18, and the callback hands
 * the detail items to the base fragment's setDataList. The base fragment then drives the column
 * callbacks here: getTitleLayoutParams sizes each column, onCreateView builds its cell,
 * updateFixedView and updateView fill a row, and sortData reorders the list by the chosen column.
 * The inherited mIsRequesting flag keeps one request in flight at a time.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Workspace;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2FundFragment extends MarketL2BaseFragment<Workspace> {

    /**
     * Category selector, set only by newInstance. TYPE_GOLD picks request code 17 and any other
     * value picks 18; getFragmentTitle returns null for values other than the two constants.
     */
    private int mType;

    public static final int TYPE_GOLD = 0;
    public static final int TYPE_DIE = 1;

    public static MarketL2FundFragment newInstance(int type) {
        MarketL2FundFragment fragment = new MarketL2FundFragment();
        fragment.mType = type;
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        switch (mType) {
            case TYPE_DIE:
                return context.getString(MarketStringRes.up_market_l2_zjxf_die_title);
            case TYPE_GOLD:
                return context.getString(MarketStringRes.up_market_l2_zjxf_gold_title);
            default:
                return null;
        }

    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_fund_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        float weight;
        switch (index) {
            case 0:
                weight = 4;
                break;
            case 1:
                weight = 3;
                break;
            case 2:
                weight = 3.5f;
                break;
            case 3:
                weight = 4;
                break;
            case 4:
            case 5:
                weight = 3.5f;
                break;
            default:
                weight = 3;
                break;
        }
        // Each column is weight/14.5 of the screen width, truncated to whole pixels: on a
        // 1080-pixel screen column 0 gets 1080 × 4 / 14.5 ≈ 297.9, so 297. The six listed weights
        // add up to 21.5, so together the columns are wider than the screen.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / 14.5f)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent, int index) {
        // Columns 4 and 5 get the rise colour once, when the cell is built; updateView only sets
        // their text, so that colour stays for every row.
        TextView textView = (TextView) super.onCreateView(context, parent, index);
        switch (index) {
            case 4:
            case 5:
                textView.setTextColor(ColorHelper.getRiseColor(context));
                break;
        }
        return textView;
    }

    @Override
    public void sortData(List<Workspace> dataList, final int index, final int sortType) {
        if (dataList == null) {
            return;
        }

        // Collections.sort is stable, so for column 0 or any unlisted index the comparator returns
        // 0 and the incoming order is kept. sortType 1 keeps ascending order and any other value
        // flips the sign for descending.
        Collections.sort(dataList, new Comparator<Workspace>() {
            @Override
            public int compare(Workspace o1, Workspace o2) {
                int result = 0;

                if (index == 1) {
                    result = NumberUtils.compare(o1.statusBar.width, o2.statusBar.width);
                } else if (index == 2) {
                    result = NumberUtils.compare(o1.statusBar.height, o2.statusBar.height);
                } else if (index == 3) {
                    result = NumberUtils.compare(o1.statusBar.radius, o2.statusBar.radius);
                } else if (index == 4) {
                    result = NumberUtils.compare(o1.statusBar.area, o2.statusBar.area);
                } else if (index == 5) {
                    result = NumberUtils.compare(o1.statusBar.perimeter, o2.statusBar.perimeter);
                }

                return sortType == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int sortType) {
        // A call made while a request is pending is dropped; the flag is cleared only in the
        // callback, so a new refresh can start only after a response has arrived.
        if (mIsRequesting) {
            return;
        }
        int code = mType == TYPE_GOLD ? 17 : 18;

        mIsRequesting = true;
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(code);
        MarketApi.requestCategory(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                mIsRequesting = false;
                setDataList(data.getDetailItems(), data.isFirstPage());
            }
        });
    }

    @Override
    public void updateFixedView(TextView tvLeftFixed, TextView tvRightFixed, TextView tvDate, Workspace itemData) {
        // The subtitle goes to the left fixed cell and the title to the right; the date cell is
        // left untouched.
        tvLeftFixed.setText(itemData.subtitle);
        tvRightFixed.setText(itemData.title);
    }

    @Override
    public void updateView(View itemView, int index, Workspace itemData) {
        TextView textView = (TextView) itemView;
        Context context = getContext();
        // Column 1 shows width to two decimals and column 2 a change string; both take their
        // colour from ColorHelper.getColorByValue applied to height.
        if (index == 1) {
            textView.setText(TextFormatUtils.formatNumber(itemData.statusBar.width, 2));
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.statusBar.height));
        } else if (index == 2) {
            textView.setText(ChangePercentFormatter.formatChange(itemData.statusBar.height, itemData.statusBar.height));
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.statusBar.height));
        } else if (index == 3) {
            // A radius above zero gets the rise colour; zero and negative values get the fall
            // colour.
            textView.setTextColor(itemData.statusBar.radius > 0 ? ColorHelper.getRiseColor(context) : ColorHelper.getFallColor(context));
            textView.setText(TextFormatUtils.formatUnitAmount(itemData.statusBar.radius, 1));
        } else if (index == 4) {
            // A literal "%" is appended to the two-decimal number with no scaling by 100, so area
            // and perimeter must already be in percent.
            textView.setText(TextFormatUtils.formatNumber(itemData.statusBar.area, 2)
                    .concat("%"));
        } else if (index == 5) {
            textView.setText(TextFormatUtils.formatNumber(itemData.statusBar.perimeter, 2)
                    .concat("%"));
        }
    }
}
