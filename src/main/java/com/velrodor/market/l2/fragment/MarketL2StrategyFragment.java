/*
 * Shows the results of one strategy. A type and subtype chosen by the caller become the request's
 * code and version, and the caller also supplies the title. All three are stored both in fields
 * and in the fragment arguments, and are reread in onCreate. The list refreshes on every onResume,
 * and while the fragment is still added the detail items go to the base fragment's setDataList.
 * Columns 1 and 2 use an inflated two-line item layout, column 3 uses a base text cell, and the
 * list sorts by column 1 by default.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Workspace;
import com.velrodor.market.indicator.YmdDateFormat;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MarketL2StrategyFragment extends MarketL2BaseFragment<Workspace> {
    private int mType;
    private int mSubType;
    private String mTitle;

    /**
     * The type, subtype and title are kept in fields and in the arguments, so they are restored if
     * the system recreates the fragment.
     */
    public static MarketL2StrategyFragment newInstance(int type, int subType, String title) {
        MarketL2StrategyFragment fragment = new MarketL2StrategyFragment();
        fragment.mType = type;
        fragment.mTitle = title;
        fragment.mSubType = subType;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("subType", subType);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("type", mType);
            mSubType = args.getInt("subType", mSubType);
            // These reads run after super.onCreate, and each key falls back to the value already
            // in its field.
            mTitle = args.getString("title", mTitle);
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mTitle;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_strategy_list_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {

        float weight;
        switch (index) {
            case 1:
                weight = 1.9F;
                break;
            case 0:
            case 2:
                weight = 1.6F;
                break;
            case 3:
                weight = 1.5F;
                break;
            default:
                weight = 0;
                break;
        }

        // Width is weight/6.6 of the screen width. Columns 0 to 3 weigh 1.6 + 1.9 + 1.6 + 1.5 =
        // 6.6, so together they fill the screen, and any other index gets zero width. On a
        // 1080-pixel screen column 1 gets 1080 × 1.9 / 6.6 ≈ 310.9, so 310.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / 6.6F)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent, int index) {
        View itemView;
        // Columns 1 and 2 inflate a layout holding a title and a subtitle view, which updateView
        // looks up by id. Other indices use the base text cell, which column 3 casts to TextView.
        if (index == 1 || index == 2) {
            itemView = LayoutInflater.from(context).inflate(MarketLayoutRes.up_market_l2_strategy_item_view, parent, false);
        } else {
            itemView = super.onCreateView(context, parent, index);
        }

        return itemView;
    }

    @Override
    public boolean isMaskEnable() {
        return false;
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes each time the fragment resumes; the in-flight flag drops the call if
        // a request is still pending.
        startRefreshData(0);
    }

    @Override
    public void sortData(List<Workspace> dataList, final int index, final int sortType) {
        if (dataList == null) {
            return;
        }

        Collections.sort(dataList, new Comparator<Workspace>() {
            @Override
            public int compare(Workspace o1, Workspace o2) {
                int result = 0;

                if (index == 1) {
                    result = NumberUtils.compare(o1.selector.fontSize, o2.selector.fontSize);
                } else if (index == 2) {
                    // Date and time are merged into one key, rows × 10000 + tint, so rows decides
                    // first and tint breaks ties as long as tint stays below 10000. For example,
                    // rows 3 with tint 570 gives 30570, which comes ahead of rows 4 with tint 0
                    // (40000) when sorting ascending.
                    result = NumberUtils.compare(o1.rows * 10000 + o1.selector.tint,
                            o2.rows * 10000 + o2.selector.tint);
                } else if (index == 3) {
                    result = NumberUtils.compare(o1.selector.weight, o2.selector.weight);
                }

                return sortType == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int sortType) {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;

        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(mType);
        subscription.setVersion(mSubType);
        MarketApi.requestCategory(getContext(), subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                mIsRequesting = false;
                // A response that arrives after the fragment is detached is dropped, though the
                // flag is still cleared first.
                if (isAdded()) {
                    setDataList(data.getDetailItems(), data.isFirstPage());
                }
            }
        });
    }

    /**
     * Overridden with an empty body, so requests to stop refreshing do nothing here.
     */
    @Override
    public void stopRefreshData() {

    }

    @Override
    public void updateFixedView(TextView tvLeftFixed, TextView tvRightFixed, TextView tvDate, Workspace itemData) {
        tvLeftFixed.setText(itemData.subtitle);
        tvRightFixed.setText(itemData.title);
    }

    @Override
    public void updateView(View itemView, int index, Workspace itemData) {
        Context context = getContext();
        if (index == 1) {
            TextView tvTitle = (TextView) itemView.findViewById(MarketViewIds.up_market_l2_strategy_item_title);
            TextView tvSubTitle = (TextView) itemView.findViewById(MarketViewIds.up_market_l2_strategy_item_subtitle);
            // A shadow of -1 marks a missing value and shows "--" in the neutral colour; any other
            // value is shown as a change and coloured by that value.
            if (itemData.selector.shadow == -1) {
                tvSubTitle.setText("--");
                tvSubTitle.setTextColor(ColorHelper.getEqualColor(context));
            } else {
                tvSubTitle.setText(ChangePercentFormatter.formatChange(itemData.selector.shadow, itemData.selector.shadow));
                tvSubTitle.setTextColor(ColorHelper.getColorByValue(context, itemData.selector.shadow));
            }
            tvTitle.setText(ChangePercentFormatter.formatChange(itemData.selector.fontSize, itemData.selector.fontSize));
            tvTitle.setTextColor(ColorHelper.getColorByValue(context, itemData.selector.fontSize));
        } else if (index == 2) {
            TextView tvTitle = (TextView) itemView.findViewById(MarketViewIds.up_market_l2_strategy_item_title);
            TextView tvSubTitle = (TextView) itemView.findViewById(MarketViewIds.up_market_l2_strategy_item_subtitle);
            tvTitle.setText(YmdDateFormat.formatYmd(itemData.rows));
            // tint is split into hours and minutes, so 570 gives 09:30. Locale.US keeps the digits
            // in ASCII whatever the device locale is.
            String time = String.format(Locale.US, "%02d:%02d", itemData.selector.tint / 60, itemData.selector.tint % 60);
            tvSubTitle.setText(time);
        } else if (index == 3) {
            TextView textView = (TextView) itemView;
            int selectorStatus = itemData.selector.weight;
            // A selector weight of 2 is shown as established, in both colour and text; any other
            // value is shown as not established.
            textView.setTextColor(ContextCompat.getColor(context, selectorStatus == 2 ? MarketColorRes.up_market_l2_strategy_established_color : MarketColorRes.up_market_l2_strategy_not_established_color));
            textView.setText(selectorStatus == 2 ? MarketStringRes.up_market_l2_strategy_status_established: MarketStringRes.up_market_l2_strategy_status_not_established);
        }
    }

}
