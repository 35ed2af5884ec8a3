/*
 * A horizontal row of up to three inflated items, each holding three text views picked by index.
 * Items are created in setChildCount; text and color setters then address them by item and text
 * index and silently ignore indices with no view.
 */
package com.velrodor.optional.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;

/**
 * 可以显示3个子View的水平线性布局
 *
 */
public class UPOptionalHThreeChildView extends LinearLayout {
    private final ArrayList<View> childViews = new ArrayList<>(3);

    public UPOptionalHThreeChildView(Context context) {
        this(context, null);
    }

    private View getChildView(int position) {
        // Indices at or past the number of items give null.
        if (position < childViews.size()) {
            return childViews.get(position);
        }
        return null;
    }

    public void setChildCount(int count) {
        // Capped at three items; the weight sum equals the number of items created.
        int size = Math.min(count, 3);
        setWeightSum(size);

        Resources res = getContext().getResources();
        int startMargin = res.getDimensionPixelSize(OptionalDimens.up_optional_h_three_child_margin);

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Each call appends items and keeps the ones already added.
        for (int i = 0; i < size; i++) {
            View view = mInflater.inflate(OptionalLayoutRes.up_optional_h_three_child_item, this, false);
            view.setBackgroundResource(OptionalDrawables.up_common_content_item_selector);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            if (i != 0) {
                // Every item after the first gets left padding as spacing.
                view.setPadding(startMargin, 0, 0, 0);
            }
            childViews.add(view);
            addView(view);
        }
    }

    public int getChildViewCount() {
        return childViews.size();
    }

    public UPOptionalHThreeChildView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置子View文字显示的内容
     *
     * @param childPosition 子View的位置
     * @param textPosition  子View中文字的位置
     * @param text          文字内容
     */
    public void setChildText(int childPosition, int textPosition, String text) {
        TextView tv = findChildTextView(childPosition, textPosition);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 设置子View文字显示的颜色
     *
     * @param childPosition  子View的位置
     * @param textPosition   子View中文字的位置
     * @param valueTextColor 文字的数值
     */
    public void setChildTextColor(int childPosition, int textPosition, double valueTextColor) {
        TextView tv = findChildTextView(childPosition, textPosition);
        if (tv != null) {
            // The color is chosen from the numeric value through ColorHelper, not set directly.
            int textColor = ColorHelper.getColorByValue(getContext(), valueTextColor);
            tv.setTextColor(textColor);
        }
    }

    private TextView findChildTextView(int childPosition, int textPosition) {
        View childView = getChildView(childPosition);
        if (childView != null) {
            TextView textView = null;
            // Text indices 0 to 2 map to the three text views; any other value returns null.
            if (textPosition == 0) {
                textView = childView.findViewById(OptionalResourceIds.up_market_tv1);
            } else if (textPosition == 1) {
                textView = childView.findViewById(OptionalResourceIds.up_market_tv2);
            } else if (textPosition == 2) {
                textView = childView.findViewById(OptionalResourceIds.up_market_tv3);
            }
            return textView;
        }
        return null;
    }

}
