/*
 * A horizontal strip of six square buttons built in code, where the first button switches between
 * a collapsed state, showing only itself and the orientation button, and an expanded state that
 * also shows the scale and move buttons. A click on any button other than the toggle goes to the
 * OnItemClickListener with that button's id. The two move buttons repeat their click while held,
 * and the interval between repeats shrinks over time.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.StockTags;

/**
 * 行情页K线展开与收起视图
 */
public class MarketKLineExpandView extends LinearLayout implements View.OnClickListener {
    /**
     * Parallel to buttonBackgrounds by index; index 0 must stay the toggle, since initButtons,
     * onClick and setIsExpand all treat position 0 specially.
     */
    private static int[] buttonIds = new int[] {MarketViewIds.up_market_kline_indicator, MarketViewIds.up_market_kline_scale_large, MarketViewIds.up_market_kline_scale_small,
            MarketViewIds.up_market_kline_move_left, MarketViewIds.up_market_kline_move_right, MarketViewIds.up_market_kline_orientation};
    private static int[] buttonBackgrounds = new int[] {MarketDrawableRes.up_market_kline_expand, MarketDrawableRes.up_market_kline_scale_large, MarketDrawableRes.up_market_kline_scale_small,
            MarketDrawableRes.up_market_kline_left_move, MarketDrawableRes.up_market_kline_right_move, MarketDrawableRes.up_market_kline_landscape};
    /**
     * Holds the result of StockTags.isStockLandActivity and picks the orientation button's
     * background.
     */
    private boolean portrait;
    private boolean expanded;
    private View[] buttons;
    private OnItemClickListener itemClickListener;

    public MarketKLineExpandView(Context context) {
        this(context, null);
    }

    public MarketKLineExpandView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketKLineExpandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttons = new View[buttonIds.length];
        initButtons(context);
    }

    private void initButtons(Context context) {
        setOrientation(HORIZONTAL);
        portrait = StockTags.isStockLandActivity(context);
        int buttonSize = getResources().getDimensionPixelOffset(MarketDimens.up_market_kline_expand_view_height);
        int buttonMargin = getResources().getDimensionPixelOffset(MarketDimens.up_market_kline_expand_view_margin);
        for (int i = 0; i < buttonIds.length; i++) {
            View button = new RepeatClickButton(context);
            button.setId(buttonIds[i]);
            button.setBackgroundResource(buttonBackgrounds[i]);
            button.setOnClickListener(this);
            LayoutParams buttonLP = new LayoutParams(buttonSize, buttonSize);
            if (i == 0) {
                // Starts collapsed: expanded is still false here, so the toggle shows the expand
                // drawable and every button except the orientation one starts GONE.
                button.setBackgroundResource(expanded ? MarketDrawableRes.up_market_kline_collapsed : MarketDrawableRes.up_market_kline_expand);
            } else {
                buttonLP.leftMargin = buttonMargin;
                if (buttonIds[i] == MarketViewIds.up_market_kline_orientation) {
                    button.setBackgroundResource(portrait ? MarketDrawableRes.up_market_kline_portrait : MarketDrawableRes.up_market_kline_landscape);
                } else {
                    button.setVisibility(GONE);
                }
            }
            // Must come after construction: the RepeatClickButton constructor registers a
            // long-click listener, which makes the view long-clickable, so this step limits
            // repeating to the two move buttons.
            if (buttonIds[i] == MarketViewIds.up_market_kline_move_left || buttonIds[i] == MarketViewIds.up_market_kline_move_right) {
                button.setLongClickable(true);
            } else {
                button.setLongClickable(false);
            }
            addView(button, buttonLP);
            buttons[i] = button;
        }
    }

    @Override
    public void onClick(View view) {
        // Looks the view up by identity in buttons; the toggle only flips the expanded state and
        // never reaches the listener, while other ids are widened to long.
        if (indexOfButton(view) == 0) {
            setIsExpand(!expanded);
        } else {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view.getId());
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setIsExpand(boolean expand) {
        // A call with the current state returns early and touches no views.
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        for (int i = 0; i < buttons.length; i++) {
            View button = buttons[i];
            if (i == 0) {
                button.setBackgroundResource(expand ? MarketDrawableRes.up_market_kline_collapsed : MarketDrawableRes.up_market_kline_expand);
            } else {
                // The orientation button keeps its visibility in both states; only its background
                // is refreshed.
                if (button.getId() == MarketViewIds.up_market_kline_orientation) {
                    button.setBackgroundResource(portrait ? MarketDrawableRes.up_market_kline_portrait : MarketDrawableRes.up_market_kline_landscape);
                } else {
                    button.setVisibility(expand ? VISIBLE : GONE);
                }
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(long id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    private int indexOfButton(View button) {
        for (int i = 0; i < buttons.length; i++) {
            if (button == buttons[i]) {
                return i;
            }
        }
        return -1;
    }

    private static class RepeatClickButton extends View implements View.OnLongClickListener {

        private int delay;
        private boolean pressed;

        public RepeatClickButton(Context context) {
            super(context);
            setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // The first repeat fires 200 ms after the long press is recognised; returning true
            // marks the long press as handled.
            pressed = true;
            delay = 200;
            postDelayed(repeatRunnable, delay);
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP) ||
                    (action == MotionEvent.ACTION_CANCEL)) {
                // Release or cancel ends the repeat before normal touch handling runs, so no
                // queued repeat fires after the finger lifts.
                pressed = false;
                removeCallbacks(repeatRunnable);
            }
            return super.onTouchEvent(event);
        }

        // 长按期间重复触发点击，间隔逐渐缩短
        private Runnable repeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (pressed) {
                    performClick();
                    if (delay > 1) {
                        // Integer truncation makes the waits 200, 153, 117, 90, 69 and so on down
                        // to 1 ms, after which they stay at 1.
                        delay /= 1.3f;
                    }
                    postDelayed(this, delay);
                }
            }
        };
    }
}
