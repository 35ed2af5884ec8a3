/*
 * Shows two detail pages in a ViewPager under a radio-button tab strip and keeps the tab and the
 * page selection in step. onCreate restores the selected index and builds the child fragments, and
 * initView later hands them to the pager, so initFragments must run before initTabAndViewPager.
 * Checking a tab moves the pager. When a swipe settles, the matching tab is checked, which comes
 * back through onCheckedChanged. mCurrItem and mLastItem are shared by both paths so that
 * updateTabView can restyle only the tabs that changed.
 */
package com.velrodor.market.list;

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

public class MarketZQHGFragment extends MarketBaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup mTabGroup;

    private ViewPager mViewPager;

    private SparseArray<MarketBaseFragment> mFragments;

    /**
     * Index of the selected tab and page; saved under "default" and used as the pager's starting
     * page.
     */
    private int mCurrItem;

    /**
     * -1 means no earlier selection, which makes updateTabView style every tab instead of just
     * two.
     */
    private int mLastItem = -1;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_zqhg_fragment;
    }

    @Override
    public void initView(View view) {
        mTabGroup = view.findViewById(MarketViewIds.up_market_abnormal_stock_group);
        mTabGroup.setOnCheckedChangeListener(this);
        mViewPager = view.findViewById(MarketViewIds.up_market_view_pager);

        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The old index is kept before the new one is computed so the previous tab can be reset.
        // The new index is the checked button's position among the group's children, so tab order
        // must match page order.
        mLastItem = mCurrItem;
        mCurrItem = group.indexOfChild(group.findViewById(checkedId));
        // RadioGroup.check ignores an id that is already checked, so when the pager settles on
        // this page and checks the same tab, this method is not re-entered.
        mViewPager.setCurrentItem(mCurrItem);

        updateTabView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored before initFragments so the pager opens on the page that was showing before
        // recreation.
        if (savedInstanceState != null) {
            mCurrItem = savedInstanceState.getInt("default");
        }

        initFragments();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Waiting for the idle state keeps the tab from switching while a swipe is still under
        // way.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int position = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(position).getId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Before initView runs there is no pager, so nothing is saved and the restore falls back
        // to page 0.
        if (mViewPager != null) {
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private void initFragments() {
        // Keys 0 and 1 are contiguous, which the adapter loop relies on because it calls get(i)
        // for each i below size().
        mFragments = new SparseArray<>(2);
        // Both pages are the same detail fragment built with different arguments.
        mFragments.put(0, MarketZQHGDetailFragment.newInstance(77));
        mFragments.put(1, MarketZQHGDetailFragment.newInstance(78));
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < mFragments.size(); i++) {
            MarketBaseFragment fragment = mFragments.get(i);
            adapter.addFragment(fragment.getFragmentTitle(getContext()), fragment);
        }
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the other page alive rather than rebuilding it on
        // each switch.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);

        // A single page needs no tab strip.
        mTabGroup.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        // mLastItem is still -1 here, so every tab gets its initial style.
        updateTabView();
    }

    public static MarketZQHGFragment newInstance() {
        return new MarketZQHGFragment();
    }

    private void updateTabView() {
        int startColor = getResources().getColor(MarketColorRes.up_common_control_bg_start_color);
        int endColor = getResources().getColor(MarketColorRes.up_common_control_bg_end_color);
        int normalColor = getResources().getColor(MarketColorRes.up_common_text_secondary_color);
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
        float checkedSize = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_checked_size);
        float normalSize = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_normal_size);

        // First pass: every button is restyled, with the current one as gradient, larger and bold
        // and the rest as plain secondary colour.
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) mTabGroup.getChildAt(i);
                // The button's current text is fed back into GradientText, so styling is rebuilt
                // from whatever text the button shows now.
                CharSequence text = radioButton.getText();
                if (i == mCurrItem) {
                    radioButton.setText(GradientText.buildGradientText(text, startColor, endColor));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
                    radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    radioButton.setText(GradientText.buildGradientText(text, normalColor, normalColor));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                    radioButton.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            // Later passes touch only the previous and current buttons. Both indexes must be valid
            // child positions. If they are equal, the checked style is applied last and wins.
            RadioButton radioButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            radioButton.setText(GradientText.buildGradientText(radioButton.getText(), normalColor, normalColor));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
            radioButton.setTypeface(Typeface.DEFAULT);

            radioButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            radioButton.setText(GradientText.buildGradientText(radioButton.getText(), startColor, endColor));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkedSize);
            radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

}
