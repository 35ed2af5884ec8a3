/*
 * Horizontal row of up to three equally weighted item views, each inflated from one layout with
 * four text views. setupChildren builds the row either as separate cards with margins or as plain
 * items with one-pixel dividers between them. The setters then address items by position and text
 * views by index. Positions are counted in childViews, which holds the items but not the dividers,
 * and out-of-range positions or indexes are ignored.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;

/**
 * 大盘横向上平分布局
 */
public class MarketHThreeChildView extends LinearLayout {

    /**
     * Item views only, in order; positions here differ from getChildAt positions when dividers are
     * present.
     */
    private final ArrayList<View> childViews = new ArrayList<>(3);

    public MarketHThreeChildView(Context context) {
        this(context, null);
    }

    public MarketHThreeChildView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
    }

    public void setup(int num, boolean showBackground) {
        setupChildren(num, showBackground, false, false);
    }

    public void setupChildren(int num, boolean showBackground, boolean smallTv3, boolean smallTv4) {
        // Caps the row at three items, and the weight sum matches the count so each item takes an
        // equal share.
        num = Math.min(num, 3);
        setWeightSum(num);
        int margin = getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_h_three_child_margin);
        int smallTextSize = getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_h_three_child_small_text_size);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < num; i++) {
            View view = inflater.inflate(MarketLayoutRes.up_market_h_three_child_item, this, false);
            childViews.add(view);
            if (showBackground) {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_equal_bg_shape);
                LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
                // Card mode gives every item a left margin and only the last one a right margin,
                // so the gaps between cards are equal to the outer edges.
                params.leftMargin = margin;
                if (i == num - 1) {
                    params.rightMargin = margin;
                }
            } else {
                view.setBackgroundResource(MarketDrawableRes.up_common_content_item_selector);
            }
            // Optionally shrinks the third and fourth text views to the smaller pixel size read
            // from resources.
            if (smallTv3) {
                ((TextView) view.findViewById(MarketViewIds.up_market_tv3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
            }
            if (smallTv4) {
                ((TextView) view.findViewById(MarketViewIds.up_market_tv4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
            }
            addView(view);

            // Without cards, a one-pixel divider goes after each item except the last, so three
            // items get two dividers.
            if (!showBackground && (i != num - 1)) {
                View divider = new View(getContext());
                divider.setBackgroundResource(MarketColorRes.up_common_divider_color);
                addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
        }
    }

    public int getChildViewCount() {
        return childViews.size();
    }

    public void setChildText(int pos, int index, String value) {
        TextView textView = getChildTextView(pos, index);
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * Colour is chosen from the numeric value by ColorHelper, not from the displayed text.
     */
    public void setChildTextColor(int pos, int index, double value) {
        TextView textView = getChildTextView(pos, index);
        if (textView != null) {
            textView.setTextColor(ColorHelper.getColorByValue(getContext(), value));
        }
    }

    public void setChildClickListener(int pos, Object tag, View.OnClickListener listener) {
        View view = getChildView(pos);
        if (view != null) {
            view.setTag(tag);
            view.setOnClickListener(listener);
        }
    }

    public void setChildValueBackground(int pos, double value) {
        View view = getChildView(pos);
        if (view != null) {
            // Values compared to zero through NumberUtils.compare: above zero picks the rise
            // background, below zero the fall background, and zero the equal background.
            int compare = NumberUtils.compare(value, 0.0);
            if (compare > 0) {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_rise_bg_shape);
            } else if (compare < 0) {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_fall_bg_shape);
            } else {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_equal_bg_shape);
            }
        }
    }

    private View getChildView(int pos) {
        return pos < childViews.size() ? childViews.get(pos) : null;
    }

    private TextView getChildTextView(int pos, int index) {
        View view = getChildView(pos);
        if (view == null) {
            return null;
        }
        // Indexes 0 to 3 map to tv1 to tv4; any other index returns null, so the setters do
        // nothing.
        if (index == 0) {
            return (TextView) view.findViewById(MarketViewIds.up_market_tv1);
        } else if (index == 1) {
            return (TextView) view.findViewById(MarketViewIds.up_market_tv2);
        } else if (index == 2) {
            return (TextView) view.findViewById(MarketViewIds.up_market_tv3);
        } else if (index == 3) {
            return (TextView) view.findViewById(MarketViewIds.up_market_tv4);
        }
        return null;
    }
}
