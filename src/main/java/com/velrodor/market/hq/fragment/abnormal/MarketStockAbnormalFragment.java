/*
 * Shows three stock-alert list pages in a ViewPager under a RadioGroup tab strip. A tab check sets
 * the page, and a settled swipe checks the matching button, which runs onCheckedChanged again.
 * onCreate creates the pages and restores the saved index before initView builds the adapter.
 * updateTabView styles the selected tab with gradient text, the checked size and bold, and the
 * other tabs with flat secondary colour and the normal size.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.GradientText;

/**
 * 沪深异动列表页面
 *
 */
public class MarketStockAbnormalFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    /**
     * Keys 0 to 2 match the RadioGroup child order, and the key is used both as page index and as
     * child index.
     */
    private SparseArray<MarketBaseFragment> mFragments;
    private int mCurrItem;
    /**
     * -1 means no tab change has happened yet, so updateTabView styles every button.
     */
    private int mLastItem = -1;

    public static MarketStockAbnormalFragment newInstance() {
        return new MarketStockAbnormalFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hs_abnormal_stock_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTabGroup = (RadioGroup) rootView.findViewById(MarketViewIds.up_market_abnormal_stock_group);
        mTabGroup.setOnCheckedChangeListener(this);
        mViewPager = (ViewPager) rootView.findViewById(MarketViewIds.up_market_view_pager);
        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mLastItem = mCurrItem;
        // Child position of the checked button becomes the page index, so the tab order must
        // follow the page order.
        mCurrItem = group.indexOfChild(group.findViewById(checkedId));
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Waits for the pager to settle before checking the button, which then fires
        // onCheckedChanged.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int currItem = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(currItem).getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        if (savedInstanceState != null) {
            // Index saved under "default" in onSaveInstanceState, applied when initTabAndViewPager
            // sets the current page.
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager exists only after initView, so there may be no page index to save yet.
        if(mViewPager != null){
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private void initFragments() {
        mFragments = new SparseArray<>(3);
        // The three pages are the same list fragment, differing only in the value 1, 2 or 3 passed
        // to newInstance.
        mFragments.put(0, MarketStockAbnormalListFragment.newInstance(1));
        mFragments.put(1, MarketStockAbnormalListFragment.newInstance(2));
        mFragments.put(2, MarketStockAbnormalListFragment.newInstance(3));
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Reads keys 0 through size-1, relying on contiguous keys.
        for (int i = 0; i < mFragments.size(); i++) {
            MarketBaseFragment tabFragment = mFragments.get(i);
            adapter.addFragment(tabFragment.getFragmentTitle(getContext()), tabFragment);
        }
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);
        // With one page or none, the tab strip is hidden.
        mTabGroup.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        updateTabView();
    }

    private void updateTabView() {
        // getDimension returns pixels, which is why the sizes below are applied with
        // COMPLEX_UNIT_PX.
        int startColor = getResources().getColor(MarketColorRes.up_common_control_bg_start_color);
        int endColor = getResources().getColor(MarketColorRes.up_common_control_bg_end_color);
        int textColorDefault = getResources().getColor(MarketColorRes.up_common_text_secondary_color);
        float checkedTextSize  = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_checked_size);
        float nomrmalTextSize  = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_normal_size);

        // On the first call every button is styled. The current one gets gradient text from the
        // start to the end colour plus the checked size and bold. The others get a gradient whose
        // two ends share the secondary colour, so they look flat, plus the normal size.
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton tabButton = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence tabText = tabButton.getText();
                if (i == mCurrItem) {
                    tabButton.setText(GradientText.buildGradientText(tabText, startColor, endColor));
                    tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedTextSize);
                    tabButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    tabButton.setText(GradientText.buildGradientText(tabText, textColorDefault, textColorDefault));
                    tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, nomrmalTextSize);
                    tabButton.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            // After a change, only the previous and current buttons are restyled. The new text is
            // built from each button's current text, so the label stays the same and only the
            // colouring changes.
            RadioButton tabButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            tabButton.setText(GradientText.buildGradientText(tabButton.getText(), textColorDefault, textColorDefault));
            tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, nomrmalTextSize);
            tabButton.setTypeface(Typeface.DEFAULT);

            tabButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            tabButton.setText(GradientText.buildGradientText(tabButton.getText(), startColor, endColor));
            tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedTextSize);
            tabButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

}
