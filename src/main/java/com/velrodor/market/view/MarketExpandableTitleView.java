/*
 * Title bar that inflates its own child layout and toggles the visibility of a bound target view
 * when the bar itself is clicked. bind supplies the target, an opaque tag and an ExpandListener.
 * Clicks on the bar, the more icon and the ad text all reach onClick. Only a bar click expands or
 * collapses the target and rotates the expand icon; the other clicks are passed to the listener
 * with the view id.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;

/**
 * 可展开的标题布局
 */
public class MarketExpandableTitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * View that is shown or hidden on a bar click; while it is null, bar clicks do nothing.
     */
    private View expandTarget;
    private View expandIcon;
    private View moreIcon;
    private TextView titleView;
    private TextView adView;

    /**
     * Value handed back unchanged in every listener callback, so one listener can serve several
     * title bars.
     */
    private Object bindTag;
    private ExpandListener listener;

    public MarketExpandableTitleView(Context context) {
        this(context, null);
    }

    public MarketExpandableTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(View expandTarget, Object tag, ExpandListener listener) {
        this.expandTarget = expandTarget;
        bindTag = tag;
        this.listener = listener;
    }

    /**
     * Child views exist only after onFinishInflate, so this setter and the others below need the
     * view to have been inflated from XML first.
     */
    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setMoreIconVisibility(int visibility) {
        moreIcon.setVisibility(visibility);
    }

    public void setAdText(String text) {
        adView.setText(text);
        // Empty or null text hides the ad view entirely instead of leaving a blank area.
        adView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public boolean isExpanded() {
        return expandTarget != null && expandTarget.getVisibility() == VISIBLE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Attaches the child layout to this view, so its children are found through this view's
        // own findViewById.
        LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_expand_title_view, this, true);

        expandIcon = findViewById(MarketViewIds.up_market_expand_icon);
        titleView = (TextView) findViewById(MarketViewIds.up_market_expand_title);
        moreIcon = findViewById(MarketViewIds.up_market_more_icon);
        adView = (TextView) findViewById(MarketViewIds.up_market_ad_view);

        setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        adView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            if (expandTarget != null) {
                // Target currently hidden means this click expands it, and the reverse.
                boolean isExpand = expandTarget.getVisibility() != VISIBLE;
                expandTarget.setVisibility(isExpand ? VISIBLE : GONE);
                if (isExpand) {
                    // The icon sits at 0 degrees while expanded and is turned 270 degrees while
                    // collapsed.
                    expandIcon.setRotation(0);
                } else {
                    expandIcon.setRotation(270);
                }

                if (listener != null) {
                    listener.onExpand(bindTag, isExpand);
                }
            }
        } else if (listener != null) {
            // Any other registered child, the more icon or the ad view, reports its view id with
            // the tag.
            listener.onClick(bindTag, v.getId());
        }
    }

    /**
     * Callbacks from the title bar: onExpand after the target's visibility has changed, and
     * onClick for the child icons.
     */
    public interface ExpandListener {
        void onExpand(Object tag, boolean isExpand);

        void onClick(Object tag, int viewId);
    }
}
