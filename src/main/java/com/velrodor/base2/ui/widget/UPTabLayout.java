/*
 * Draws a horizontally scrolling strip of text tabs bound to a ViewPager, one TextView per adapter
 * page title, inside a LinearLayout that sits in an inner HorizontalScrollView. setupWithViewPager
 * must come first: it needs an adapter, registers the page listener and builds the tabs through
 * populateTabs. Page callbacks update the shared currentPosition and positionOffset, restyle the
 * tabs and scroll the strip. The inner scroll view reads those fields in onDraw to paint a rounded
 * indicator that slides between neighbouring tabs. Optional mask views at either edge are hidden
 * or shown as the strip's scroll position reaches its ends.
 */
package com.velrodor.base2.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.taf.util.ExceptionUtil;
import com.velrodor.ui.ids.Dimens;
import com.velrodor.ui.ids.Styleables;
import com.velrodor.ui.ids.ViewIds;

public class UPTabLayout extends FrameLayout {
    private TabScrollView scrollView;
    private LinearLayout tabContainer;
    private LinearLayout.LayoutParams tabLayoutParams;
    private ViewPager viewPager;
    private int tabCount;
    /**
     * Page the indicator is drawn under; also the index saved and restored with the scroll view's
     * state.
     */
    private int currentPosition = 0;
    /**
     * Tab index that scrollToTab last scrolled toward. It is kept apart from currentPosition so
     * that repeated requests for the same tab do nothing.
     */
    private int scrollPosition;
    private Paint indicatorPaint;
    /**
     * Last fraction, from 0 to 1, that the pager reported between currentPosition and the next
     * page. It is compared with the new value to tell scroll direction and used to interpolate the
     * indicator.
     */
    private float positionOffset = 0;
    private int indicatorHeight;
    private int indicatorRadius;
    /**
     * 0 means the indicator spans the tab between its paddings; any other value is a fixed width
     * centred in the tab.
     */
    private int indicatorWidth;
    private int textSize;
    private Typeface typeface = null;
    private int itemPadding;
    private int firstItemLeftPadding;
    /**
     * Ratio textSize/selectedTextSize. Every tab is laid out at the selected size and unselected
     * tabs are shrunk by this scale; 14 px and 18 px give about 0.78.
     */
    private float unselectedScale;
    private int selectedTextSize;
    private int textColor;
    private int selectedTextColor;
    private int indicatorColor;
    private int selectedTextStyle;
    /**
     * 1 sizes tabs to their content; any other value gives each tab an equal weight.
     */
    private int mode;
    /**
     * Only used in mode 1: when it is positive and the tab count is at most this number, the tabs
     * share the width equally instead.
     */
    private int maxShowNum;
    private RectF indicatorRect;
    /**
     * Edge views drawn over the strip. Each is created only when its mask drawable attribute is
     * set, so either may be null.
     */
    private View headerMaskView;
    private View footerMaskView;
    public TabClickListener tabClickListener;

    public UPTabLayout(Context context) {
        this(context, null);
    }

    public UPTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);

        // The scroll view receives the same attributes and then gets a fixed id; its saved state
        // is keyed by this id.
        scrollView = new TabScrollView(context, attrs, defStyleAttr);
        scrollView.setId(ViewIds.up_base_ui_tab_scroll_view_id);
        // Fill viewport stretches the tab row to the visible width, which weighted tabs need in
        // order to spread out when they fit.
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(tabContainer);

        Resources resources = getResources();

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.UPBaseUITabLayout);
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_scrollOffset)) {
            ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_scrollOffset, 0);
        } else {
            resources.getDimensionPixelSize(
                    Dimens.up_base_ui_tab_scroll_offset);
        }
        // Each dimension below uses the XML attribute when present and the library dimen
        // otherwise.
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_textSize)) {
            textSize = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_textSize, 0);
        } else {
            textSize = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_text_unselected_size);
        }
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorHeight)) {
            indicatorHeight = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorHeight, 0);
        } else {
            indicatorHeight = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_indicator_height);
        }
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorRadius)) {
            indicatorRadius = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorRadius, 0);
        } else {
            indicatorRadius = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_indicator_radius);
        }
        indicatorWidth = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorWidth, 0);
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_itemPadding)) {
            itemPadding = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_itemPadding, 0);
        } else {
            itemPadding = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_item_padding);
        }
        // Without a selected size the two sizes are equal and the scale is 1, so tabs do not
        // change size on selection.
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_textSelectedSize)) {
            selectedTextSize = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_textSelectedSize, textSize);
            unselectedScale = (float) textSize / selectedTextSize;
        } else {
            selectedTextSize = textSize;
            unselectedScale = 1.0f;
        }
        // The first tab's left padding falls back to the normal item padding.
        firstItemLeftPadding = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_firstItemLeftPadding, itemPadding);
        // Colors default to opaque white.
        textColor = ta.getColor(Styleables.UPBaseUITabLayout_upBaseUITabLayout_textColor, 0xffffffff);
        selectedTextColor = ta.getColor(Styleables.UPBaseUITabLayout_upBaseUITabLayout_selectedTextColor, 0xffffffff);
        indicatorColor = ta.getColor(Styleables.UPBaseUITabLayout_upBaseUITabLayout_indicatorColor, 0xffffffff);

        // Mode defaults to 0, which gives weighted tabs; a maxShowNum of 0 turns its rule off.
        mode = ta.getInteger(Styleables.UPBaseUITabLayout_upBaseUITabLayout_mode, 0);
        selectedTextStyle = ta.getInteger(Styleables.UPBaseUITabLayout_upBaseUITabLayout_selectedTextStyle, Typeface.NORMAL);
        maxShowNum = ta.getInt(Styleables.UPBaseUITabLayout_upBaseUITabLayout_maxShowNum, 0);

        int headerMaskWidth;
        int footerMaskWidth;
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_headerMaskWidth)) {
            headerMaskWidth = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_headerMaskWidth, 0);
        } else {
            headerMaskWidth = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_mask_width);
        }
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_footerMaskWidth)) {
            footerMaskWidth = ta.getDimensionPixelSize(Styleables.UPBaseUITabLayout_upBaseUITabLayout_footerMaskWidth, 0);
        } else {
            footerMaskWidth = resources.getDimensionPixelSize(Dimens.up_base_ui_tab_mask_width);
        }
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_headerMaskDrawable)) {
            Drawable maskDrawable = ta.getDrawable(Styleables.UPBaseUITabLayout_upBaseUITabLayout_headerMaskDrawable);
            headerMaskView = new View(context);
            headerMaskView.setBackgroundDrawable(maskDrawable);
            // Masks are added after the scroll view so the frame layout draws them on top of the
            // tabs, pinned to the left and right edges.
            addView(headerMaskView, new LayoutParams(headerMaskWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        }
        if (ta.hasValue(Styleables.UPBaseUITabLayout_upBaseUITabLayout_footerMaskDrawable)) {
            Drawable maskDrawable = ta.getDrawable(Styleables.UPBaseUITabLayout_upBaseUITabLayout_footerMaskDrawable);
            footerMaskView = new View(context);
            footerMaskView.setBackgroundDrawable(maskDrawable);
            addView(footerMaskView, new LayoutParams(footerMaskWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
        ta.recycle();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorRect = new RectF();
        // Default params; populateTabs replaces them, based on mode, before it adds tabs.
        tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The pager must already have an adapter, or this throws. The listener is added before the
     * tabs are built, so later page events reach this layout.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;

        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager.addOnPageChangeListener(pageChangeListener);

        populateTabs();
    }

    public interface TabClickListener {
        void onTabClick(int position);
    }

    /**
     * Pager events drive the shared position fields; the indicator itself is redrawn in the inner
     * scroll view.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scrolling the strip waits until the pager settles, so a drag does not move the tabs.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TextView currentTab;
            TextView nextTab;

            currentPosition = position;

            // A rising offset means a drag toward the next page, and a falling non-zero one means
            // a drag toward the previous page. Otherwise, as when the offset returns to 0 or stays
            // the same, the tab styles are reset to position.
            if (UPTabLayout.this.positionOffset < positionOffset) {
                // scroll to right

                currentTab = (TextView) tabContainer.getChildAt(position);
                nextTab = (TextView) tabContainer.getChildAt(position + 1);

            } else if (UPTabLayout.this.positionOffset > positionOffset && positionOffset > 0) {
                // scroll to left

                currentTab = (TextView) tabContainer.getChildAt(position + 1);
                nextTab = (TextView) tabContainer.getChildAt(position);

            } else {
                updateTabStyles(position);
            }

            // Stored before invalidating because onDraw reads this field to place the indicator.
            UPTabLayout.this.positionOffset = positionOffset;
            // Only the scroll view is invalidated, since that is where the indicator is painted.
            scrollView.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Selection restyles the tabs at once and scrolls the strip toward the new tab.
            updateTabStyles(position);
            scrollToTab(position);
        }
    };

    /**
     * Hosts the tab row and paints the indicator over it in onDraw; it also saves and restores the
     * selected position.
     */
    private class TabScrollView extends HorizontalScrollView {

        public TabScrollView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Nothing is drawn without tabs, since getChildAt below would return null.
            if (isInEditMode() || tabCount == 0) {
                return;
            }

            int height = getHeight();

            indicatorPaint.setColor(indicatorColor);

            View currentTab = tabContainer.getChildAt(currentPosition);

            float lineLeft;
            float lineRight;

            // Example with a fixed width: a 100 px tab and an indicatorWidth of 40 give an inset
            // of 30 on each side. A width of 120 would give -10, which is clamped to 0, so the
            // indicator never exceeds the tab.
            if (indicatorWidth == 0) {
                lineLeft = currentTab.getLeft() + currentTab.getPaddingLeft();
                lineRight = currentTab.getRight() - currentTab.getPaddingRight();
            } else {
                int diffWidth = (currentTab.getWidth() - indicatorWidth) / 2;
                if (diffWidth < 0) {
                    diffWidth = 0;
                }
                lineLeft = currentTab.getLeft() + diffWidth;
                lineRight = currentTab.getRight() - diffWidth;
            }

            // if there is an offset, start interpolating left and right coordinates between current and next tab
            if (positionOffset > 0f && currentPosition < tabCount - 1) {

                // The last tab has no next tab, so interpolation happens only below tabCount - 1.
                View nextTab = tabContainer.getChildAt(currentPosition + 1);
                final float nextTabLeft;
                final float nextTabRight;
                if (indicatorWidth == 0) {
                    nextTabLeft = nextTab.getLeft() + nextTab.getPaddingLeft();
                    nextTabRight = nextTab.getRight() - nextTab.getPaddingLeft();
                } else {
                    int diffWidth = (nextTab.getWidth() - indicatorWidth) / 2;
                    if (diffWidth < 0) {
                        diffWidth = 0;
                    }
                    nextTabLeft = nextTab.getLeft() + diffWidth;
                    nextTabRight = nextTab.getRight() - diffWidth;
                }

                // Linear blend from the current tab's span to the next one: with lineLeft 10,
                // nextTabLeft 110 and an offset of 0.25, the left edge is 0.25*110 + 0.75*10 = 35.
                lineLeft = (positionOffset * nextTabLeft + (1.0f - positionOffset) * lineLeft);
                lineRight = (positionOffset * nextTabRight + (1.0f - positionOffset) * lineRight);
            }

            // The indicator sits along the bottom edge, indicatorHeight px tall, with corner
            // radius indicatorRadius.
            indicatorRect.set(lineLeft, height - indicatorHeight, lineRight, height);
            canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, indicatorPaint);
        }

        @Override
        public Parcelable onSaveInstanceState() {
            // The position is saved on the scroll view rather than on the outer layout.
            Parcelable superState = super.onSaveInstanceState();
            UPTabLayout.TabSavedState ss = new UPTabLayout.TabSavedState(superState);
            ss.position = currentPosition;
            return ss;
        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
            // Any other state type is reported instead of restored. The report names the state's
            // class and, if one is found, a view sharing this scroll view's id, since such a clash
            // can hand this view another view's state.
            if (state instanceof UPTabLayout.TabSavedState) {
                UPTabLayout.TabSavedState ss = (UPTabLayout.TabSavedState) state;
                super.onRestoreInstanceState(ss.getSuperState());
                currentPosition = ss.position;
                // Layout is requested so the indicator moves to the restored position; the
                // one-shot layout listener in populateTabs may later replace it with the pager's
                // item.
                requestLayout();
            } else {
                StringBuilder sb = new StringBuilder(128);
                sb.append("[UPTabLayout] onRestoreInstanceState error: ");
                sb.append("state=").append(state.getClass().getName());
                View conflictView = findChildWithSameId(getRootView());
                if (null != conflictView) {
                    sb.append(" ");
                    sb.append("conflict=");
                    sb.append("[").append(conflictView.getId()).append("]").append(conflictView.getClass().getSimpleName());
                }
                ExceptionUtil.report(sb.toString());
            }
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // The masks follow every scroll change, including smooth scrolls started by
            // scrollToTab.
            setMaskViewVisible(l);
        }

        /**
         * Returns the given view if its id matches. For a view group it continues only into the
         * first child, so it searches a single chain from the root downward.
         */
        private View findChildWithSameId(View root) {
            if (null != root) {
                if (root.getId() == getId()) {
                    return root;
                } else if (root instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) root;
                    if (group.getChildCount() > 0) {
                        return findChildWithSameId(group.getChildAt(0));
                    }
                }
            }
            return null;
        }
    }

    /**
     * Parcelable state that appends the selected position after the base state. The parcel
     * constructor reads the fields in the same order they are written.
     */
    private static class TabSavedState extends BaseSavedState {
        int position;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        private TabSavedState(Parcelable superState) {
            super(superState);
        }

        private TabSavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        /**
         * The framework uses this creator to rebuild the state from a parcel.
         */
        public static final Creator<UPTabLayout.TabSavedState> CREATOR = new Creator<UPTabLayout.TabSavedState>() {

            @Override
            public UPTabLayout.TabSavedState createFromParcel(Parcel source) {
                return new UPTabLayout.TabSavedState(source);
            }

            @Override
            public UPTabLayout.TabSavedState[] newArray(int size) {
                return new UPTabLayout.TabSavedState[size];
            }
        };
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * In pixels, as read from the attribute or the dimen.
     */
    public int getTextSize() {
        return textSize;
    }

    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles(currentPosition);
    }

    /**
     * Here 1 means wrap-content tabs and anything else means equal weights. The mode is kept for
     * populateTabs, which builds the tabs' params from it when the pager is set up or tabs repopulate.
     */
    public void setTabMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles(currentPosition);
    }

    /**
     * Only the unselected size changes. The scale is recomputed against the unchanged selected
     * size and applied at once; 12 px against 18 px gives about 0.67.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        unselectedScale = (float) textSize / selectedTextSize;
        updateTabStyles(currentPosition);
    }

    /**
     * Restyles every tab for the given selected position. The text size is always the selected
     * size in pixels, and selection shows through style, color and a scale of 1 instead of
     * unselectedScale.
     */
    private void updateTabStyles(int position) {
        for (int i = 0; i < tabCount; i++) {
            View v = tabContainer.getChildAt(i);
            if (!(v instanceof TextView)) {
                continue;
            }

            boolean isSelected = i == position;
            TextView tab = (TextView) v;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            // A null typeface with a style picks the default family in that style.
            tab.setTypeface(typeface, isSelected ? selectedTextStyle : Typeface.NORMAL);
            tab.setTextColor(isSelected ? selectedTextColor : textColor);
            applyTabScale(tab, isSelected ? 1.0f : 0);
        }
    }

    /**
     * Scale runs from unselectedScale at progress 0 to 1 at progress 1; 0.75 with progress 0.5
     * gives 0.875. A null tab, as from getChildAt past the end, is ignored.
     */
    private void applyTabScale(TextView tab, float progress) {
        if (tab == null) {
            return;
        }
        // 处理缩放效果
        float scale = unselectedScale + progress * (1f - unselectedScale);
        tab.setScaleX(scale);
        tab.setScaleY(scale);
    }

    /**
     * Rebuilds every tab from the adapter, so viewPager must already be set. Each page title must
     * be non-null, since toString is called on it.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();

        tabCount = viewPager.getAdapter().getCount();

        // Example with mode 1 and maxShowNum 5: four tabs get equal weights and fill the row,
        // while seven tabs wrap their content and the strip scrolls.
        if (mode == 1) {
            if (maxShowNum > 0) {
                if (tabCount <= maxShowNum) {
                    tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                } else {
                    tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
            } else {
                tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
        } else {
            tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }

        for (int i = 0; i < tabCount; i++) {
            addTab(i, viewPager.getAdapter().getPageTitle(i).toString());
        }

        // Styles use currentPosition for now; the layout listener below syncs it with the pager
        // once the tabs have been measured.
        updateTabStyles(currentPosition);

        // One-shot: removed on its first callback, after the new tabs have widths, so scrollToTab
        // and the mask checks can use real sizes.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                // API levels below 16 only have the older name for the removal method.
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition);
                setMaskViewVisible(scrollView.getScrollX());
            }
        });
    }

    /**
     * With zero tabs there are no children, so the masks are left as they are.
     */
    private void setMaskViewVisible(int l) {
        if (tabCount == 0) {
            return;
        }
        View firstChild = tabContainer.getChildAt(0);
        View lastChild = tabContainer.getChildAt(tabCount - 1);

        // The footer hides once the last tab's right edge is within the visible width. With that
        // edge at 1500 and a width of 1080, this happens at a scrollX of 420 or more.
        boolean canNext = l >= lastChild.getRight() - getWidth();
        if (null != footerMaskView) {
            footerMaskView.setVisibility(canNext ? View.GONE : View.VISIBLE);
        }

        // The header hides while the scroll is within the first tab's left padding of the start.
        boolean canLeft = (this.scrollView.getScrollX() <= firstChild.getPaddingLeft());
        if (null != headerMaskView) {
            headerMaskView.setVisibility(canLeft ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The first tab gets its own left padding; titles are single line and ellipsized at the end.
     */
    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setSingleLine();
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(textColor);
        if (position == 0) {
            tab.setPadding(firstItemLeftPadding, 0, itemPadding, 0);
        } else {
            tab.setPadding(itemPadding, 0, itemPadding, 0);
        }
        attachTabView(position, tab);
    }

    private void attachTabView(final int position, View tabView) {
        tabView.setFocusable(true);
        // A click jumps the pager without animation and then notifies the tab listener; the page
        // events that follow restyle the tabs and scroll the strip.
        tabView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position, false);
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(position);
                }
            }
        });

        // All tabs added in one pass share the same params object, chosen in populateTabs.
        tabContainer.addView(tabView, position, tabLayoutParams);
    }

    /**
     * Scrolls the strip by whole tab widths toward tabPosition. The width of the tab at the old
     * scroll position is one step, and the step count is the distance minus 2, at least 1.
     */
    private void scrollToTab(int tabPosition) {
        if (tabCount == 0) {
            return;
        }

        if (scrollPosition == tabPosition) {
            return;
        }

        View oneView = tabContainer.getChildAt(scrollPosition);
        // If there is no tab at the old index, as after the tabs were rebuilt with fewer pages,
        // the target is only recorded and nothing scrolls.
        if (oneView == null) {
            scrollPosition = tabPosition;
            return;
        }

        final int oldPosition = scrollPosition;
        scrollPosition = tabPosition;

        int start = 2;
        final int scrollOneStep = oneView.getWidth();
        // Moving from tab 1 to tab 5 has a distance of 4, minus 2, so the strip scrolls two widths
        // right. Moving from 5 to 4 gives max(-1, 1) = 1, so it scrolls one width left.
        int max = Math.max(Math.abs(tabPosition - oldPosition) - start, 1);

        if (oldPosition < tabPosition) {
            // Forward scrolls are skipped for the first two tabs and backward scrolls for the last
            // two, which leaves the strip at its ends there.
            if (tabPosition > 1) {
                scrollView.smoothScrollTo(scrollView.getScrollX() + (max * scrollOneStep), 0);
            }
        } else {
            if (tabPosition < tabCount - 2) {
                scrollView.smoothScrollTo(scrollView.getScrollX() - (max * scrollOneStep), 0);
            }
        }
    }
}
