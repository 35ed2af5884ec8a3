/*
 * Horizontal row of up to three item views, each with four text slots, used for index-style
 * entries. addChildViews builds the row: it inflates the items and then either separates them with
 * thin dividers or gives them margins, depending on the equal-width mode. A row with fewer than
 * three items is filled with an edit button. Later calls address items by position to set text,
 * text color, background and click handling. Only the items are kept in childViews, so dividers
 * and the edit button never count as positions.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;

/**
 * 指数等 item，三个内容一行
 *
 */
public class ThreeChildLayout extends LinearLayout {
    /**
     * Holds only the inflated items, in order; the positions used by the setters index into this
     * list.
     */
    private final ArrayList<View> childViews = new ArrayList<>(3);
    /**
     * Called from the edit button's own click listener, so it can be set or replaced before or
     * after the button is created.
     */
    private View.OnClickListener editClickListener;

    public ThreeChildLayout(Context context) {
        this(context, null);
    }

    public int getChildViewCount() {
        return childViews.size();
    }

    public void setOnEditViewClickListener(View.OnClickListener clickListener) {
        editClickListener = clickListener;
    }

    public ThreeChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupChildren(int childNum, boolean useEqualWidth) {
        addChildViews(childNum, useEqualWidth, false, false);
    }

    public void addChildViews(int childNum, boolean useEqualWidth, boolean useSmallTv3, boolean useSmallTv4) {
        // Extra items are dropped: a request for 5 builds 3, and no edit button follows.
        int childCount = Math.min(childNum, 3);
        setWeightSum(3);
        int margin = getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_h_three_child_margin);
        int smallTextSize = getContext().getResources().getDimensionPixelSize(MarketDimens.up_market_h_three_child_small_text_size);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < childCount; i++) {
            // Inflating with this as parent but without attaching gives LinearLayout.LayoutParams,
            // which the margin code below casts to.
            View v = inflater.inflate(MarketLayoutRes.up_market_h_three_child_item, this, false);
            childViews.add(v);
            if (useEqualWidth) {
                v.setBackgroundResource(MarketDrawableRes.up_market_index_equal_bg_shape);
                // Each item gets a left margin and only the last item also gets a right one, so
                // neighbours are spaced by one margin and both row edges match.
                LayoutParams params = (LayoutParams) v.getLayoutParams();
                params.leftMargin = margin;
                if (i == childCount - 1) {
                    params.rightMargin = margin;
                }
            } else {
                v.setBackgroundResource(MarketDrawableRes.up_common_content_item_selector);
            }
            if (useSmallTv3) {
                ((TextView) v.findViewById(MarketViewIds.up_market_tv3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
            }
            if (useSmallTv4) {
                ((TextView) v.findViewById(MarketViewIds.up_market_tv4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
            }
            addView(v);

            // Dividers go only between items in the non-equal mode; with 3 items that is two
            // dividers, one after each of the first two.
            if (!useEqualWidth && i != childCount - 1) {
                View divider = new View(getContext());
                divider.setBackgroundResource(MarketColorRes.up_common_divider_color);
                LayoutParams params2 = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                // The 1 px wide divider is inset 15 dp at top and bottom.
                params2.bottomMargin = params2.topMargin = ScreenUtils.dpToPx(15.0F);
                addView(divider, params2);
            }
        }
        addEditButton(childCount, useEqualWidth, margin);
    }

    private void addEditButton(int childCount, boolean useEqualWidth, int margin) {
        // A full row of three gets no edit button; rows of 0, 1 or 2 items are followed by it.
        if (childCount < 3) {
            // Separates the last item from the edit button; with no items the button stands alone,
            // so no divider is added.
            if (!useEqualWidth && childCount != 0) {
                View divider = new View(getContext());
                divider.setBackgroundResource(MarketColorRes.up_common_divider_color);
                LayoutParams params2 = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                params2.bottomMargin = params2.topMargin = ScreenUtils.dpToPx(15.0F);
                addView(divider, params2);
            }

            View view = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_fixed_h_three_child_edit, this, false);
            view.setBackgroundResource(MarketDrawableRes.up_common_content_item_selector);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editClickListener != null) {
                        editClickListener.onClick(v);
                    }
                }
            });
            if (useEqualWidth) { // 按照平分宽度修改margin。对于少于3个情况
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                params.leftMargin = margin;
                // In equal-width mode the button fills the third slot only when 2 items precede
                // it, and only then does it take the closing right margin.
                if (childCount == 2) {
                    params.rightMargin = margin;
                }
            }
            addView(view);
        }
    }

    public void setChildTrendBg(int position, double value) {
        View view = getChildView(position);
        if (view != null) {
            // The sign of the value against 0.0 picks the rise, fall or equal background,
            // replacing the one set in addChildViews.
            int result = NumberUtils.compare(value, 0.0);
            if (result > 0) {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_rise_bg_shape);
            } else if (result < 0) {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_fall_bg_shape);
            } else {
                view.setBackgroundResource(MarketDrawableRes.up_market_index_equal_bg_shape);
            }
        }
    }

    public void setChildClickListener(int position, Object tag, OnClickListener onClickListener) {
        View view = getChildView(position);
        if (view != null) {
            view.setTag(tag);
            view.setOnClickListener(onClickListener);
        }
    }

    public void setChildText(int position, int index, String text) {
        TextView textView = getChildTextView(position, index);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setChildTextColor(int position, int index, double value) {
        TextView textView = getChildTextView(position, index);
        if (textView != null) {
            textView.setTextColor(ColorHelper.getColorByValue(getContext(), value));
        }
    }

    private View getChildView(int position) {
        // Positions at or past the item count give null, so the setters skip them without effect.
        return position < childViews.size() ? childViews.get(position) : null;
    }


    /**
     * Index 0 to 3 selects tv1 to tv4 of the item; any other index, or a missing item, gives null.
     */
    private TextView getChildTextView(int position, int index) {
        View view = getChildView(position);
        if (view != null) {
            if (index == 0) {
                return view.findViewById(MarketViewIds.up_market_tv1);
            } else if (index == 1) {
                return view.findViewById(MarketViewIds.up_market_tv2);
            } else if (index == 2) {
                return view.findViewById(MarketViewIds.up_market_tv3);
            } else if (index == 3) {
                return view.findViewById(MarketViewIds.up_market_tv4);
            }
        }
        return null;
    }
}
