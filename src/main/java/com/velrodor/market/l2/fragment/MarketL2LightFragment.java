/*
 * Shows a list of flagged items for an up or a down direction, chosen by the type given to
 * newInstance and restored from the fragment arguments in onCreate. startRefreshData requests
 * category code 19 for TYPE_UP and 20 otherwise, and the callback hands the detail items to the
 * base fragment's setDataList, which then uses the column callbacks here. Columns 1 to 5 are text
 * cells and columns 6 to 9 are star rating views, so onCreateView and updateView must agree on
 * which index gets which view type. The inherited mIsRequesting flag keeps one request in flight.
 */
package com.velrodor.market.l2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Workspace;
import com.velrodor.market.l2.widget.StarRatingView;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketL2LightFragment extends MarketL2BaseFragment<Workspace> {

    /**
     * Direction. TYPE_UP selects code 19 and the up warnings, and any other value selects code 20
     * and the down warnings; getFragmentTitle gives null for values other than the two constants.
     */
    private int mType;

    public static final int TYPE_UP = 0;
    public static final int TYPE_DOWN = 1;

    private static final String ARG_TYPE = "type";

    /**
     * The type is kept in the arguments too, so it is restored if the system recreates the
     * fragment.
     */
    public static MarketL2LightFragment newInstance(int type) {
        MarketL2LightFragment fragment = new MarketL2LightFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The type is read before super.onCreate so the restored value is already in place
            // when the base onCreate runs. The current field value is the fallback if the key is
            // absent.
            mType = getArguments().getInt(ARG_TYPE, mType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTitle(Context context) {
        switch (mType) {
            case TYPE_UP:
                return context.getString(MarketStringRes.up_market_l2_sdtj_up_title);
            case TYPE_DOWN:
                return context.getString(MarketStringRes.up_market_l2_sdtj_down_title);
            default:
                return null;
        }
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_l2_light_list_titles);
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
            case 3:
                weight = 3.5f;
                break;
            case 4:
                weight = 4;
                break;
            case 5:
                weight = 3.5f;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                weight = 3.5f;
                break;
            default:
                weight = 3.5f;
                break;
        }
        // Width is weight/14 of the screen width, truncated, so on a 1080-pixel screen a 3.5
        // column gets 270 pixels. The ten weights add up to 35.5, so the row is much wider than
        // the screen, and every index from 5 up gets 3.5.
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * (weight / 14.0f)), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent, int index) {
        View itemView;
        switch (index) {
            case 6:
            case 7:
            case 8:
            case 9:
                // Rating columns use a StarRatingView instead of the base text cell, right-aligned
                // with the standard item padding on its right. updateView casts these same indices
                // back to StarRatingView, so the two index sets must match.
                StarRatingView ratingView = new StarRatingView(context);
                ratingView.setGravity(Gravity.RIGHT);
                ratingView.setPadding(0, 0, getResources().getDimensionPixelSize(MarketDimens.up_market_base_item_padding), 0);

                itemView = ratingView;
                break;
            default:
                itemView = super.onCreateView(context, parent, index);
                break;

        }

        return itemView;
    }

    @Override
    public void sortData(List<Workspace> dataList, final int index, final int sortType) {
        if (dataList == null) {
            return;
        }

        // This is a stable sort, so index 0 or an unknown index yields 0 and keeps the incoming
        // order. sortType 1 sorts ascending and anything else sorts descending.
        Collections.sort(dataList, new Comparator<Workspace>() {
            @Override
            public int compare(Workspace o1, Workspace o2) {
                int result = 0;

                if (index == 1) {
                    result = NumberUtils.compare(o1.scroller.hueStart, o2.scroller.hueStart);
                } else if (index == 2) {
                    result = NumberUtils.compare(o1.scroller.hueEnd, o2.scroller.hueEnd);
                } else if (index == 3) {
                    result = NumberUtils.compare(o1.scroller.redLevel, o2.scroller.redLevel);
                } else if (index == 4) {
                    result = NumberUtils.compare(o1.scroller.greenLevel, o2.scroller.greenLevel);
                } else if (index == 5) {
                    result = NumberUtils.compare(o1.scroller.blueLevel, o2.scroller.blueLevel);
                } else if (index == 6) {
                    result = NumberUtils.compare(o1.scroller.alpha, o2.scroller.alpha);
                } else if (index == 7) {
                    result = NumberUtils.compare(o1.scroller.paletteSize, o2.scroller.paletteSize);
                } else if (index == 8) {
                    result = NumberUtils.compare(o1.scroller.contrast, o2.scroller.contrast);
                } else if (index == 9) {
                    result = NumberUtils.compare(o1.scroller.brightness, o2.scroller.brightness);
                }

                return sortType == 1 ? result : -result;
            }
        });
    }

    @Override
    public void startRefreshData(int sortType) {
        // A refresh requested while a response is still pending is ignored; the flag is cleared
        // only in the callback.
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;

        int code = mType == TYPE_UP ? 19 : 20;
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
        tvLeftFixed.setText(itemData.subtitle);
        tvRightFixed.setText(itemData.title);
    }

    @Override
    public void updateView(View itemView, int index, Workspace itemData) {
        Context context = getContext();
        if (index == 1) {
            TextView textView = (TextView) itemView;
            textView.setText(TextFormatUtils.formatNumber(itemData.scroller.hueStart, 2));
            // The text is hueStart to two decimals, while the colour comes from
            // ColorHelper.getColorByValue applied to hueEnd.
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.scroller.hueEnd));
        } else if (index == 2) {
            TextView textView = (TextView) itemView;
            textView.setText(ChangePercentFormatter.formatChange(itemData.scroller.hueEnd, itemData.scroller.hueEnd));
            textView.setTextColor(ColorHelper.getColorByValue(context, itemData.scroller.hueEnd));
        } else if (index == 3) {
            TextView textView = (TextView) itemView;
            // redLevel is printed as a clock time. 930 has three digits, so it gets a leading zero
            // to become 0930, and the colon inserted at position 2 gives 09:30; 1415 needs no
            // padding and becomes 14:15.
            StringBuilder timeBuilder = new StringBuilder(String.valueOf(itemData.scroller.redLevel));
            if (timeBuilder.length() == 3) {
                timeBuilder.insert(0, "0");
            }
            timeBuilder.insert(2, ":");
            textView.setText(timeBuilder.toString());
        } else if (index == 4) {
            TextView textView = (TextView) itemView;
            int warning;
            // Both direction and greenLevel select the text. greenLevel equal to 1 picks the first
            // resource for the direction and any other value picks the second; the resource id is
            // set directly.
            if (mType == TYPE_UP) {
                warning = itemData.scroller.greenLevel == 1 ? MarketStringRes.up_market_l2_sdtj_up_warning : MarketStringRes.up_market_l2_sdtj_rocket_warning;
            } else {
                warning = itemData.scroller.greenLevel == 1 ? MarketStringRes.up_market_l2_sdtj_down_warning : MarketStringRes.up_market_l2_sdtj_high_down_warning;
            }
            textView.setText(warning);
        } else if (index == 5) {
            TextView textView = (TextView) itemView;
            // blueLevel is shown as a plain integer, with no formatting.
            textView.setText(String.valueOf(itemData.scroller.blueLevel));
        } else if (index == 6) {
            StarRatingView sv = (StarRatingView) itemView;
            // The star counts for columns 6 to 9 come straight from alpha, paletteSize, contrast
            // and brightness.
            sv.setStarNumber(itemData.scroller.alpha);
        } else if (index == 7) {
            StarRatingView sv = (StarRatingView) itemView;
            sv.setStarNumber(itemData.scroller.paletteSize);
        } else if (index == 8) {
            StarRatingView sv = (StarRatingView) itemView;
            sv.setStarNumber(itemData.scroller.contrast);
        } else if (index == 9) {
            StarRatingView sv = (StarRatingView) itemView;
            sv.setStarNumber(itemData.scroller.brightness);
        }
    }
}
