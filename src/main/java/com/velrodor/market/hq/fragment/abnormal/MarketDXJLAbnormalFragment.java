/*
 * Hosts three abnormal-stock list pages in a ViewPager, with a RadioGroup acting as the tab bar.
 * onCreate builds the page fragments, and initView binds them to the pager; the tab index must
 * equal the page index. Selecting a tab moves the pager and restyles the tabs. When a swipe
 * settles, the matching tab is checked, which runs the same path. The current page is saved under
 * "default" and restored in onCreate.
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
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.GradientText;

/**
 * 行情异动-个股异动页面
 */
public class MarketDXJLAbnormalFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    /**
     * Pages keyed by position 0 to 2; the order here must match the order of the RadioGroup's
     * children.
     */
    private SparseArray<MarketBaseFragment> mFragments;
    private int mCurrItem = 0;
    /**
     * -1 means no tab change has happened yet, so updateTabView styles every tab instead of only
     * the previous and current ones.
     */
    private int mLastItem = -1;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hs_abnormal_dxjl_fragment;
    }

    @Override
    public void initView(View view) {
        mTabGroup = (RadioGroup) view.findViewById(MarketViewIds.up_market_abnormal_stock_group);
        mTabGroup.setOnCheckedChangeListener(this);
        mViewPager = (ViewPager) view.findViewById(MarketViewIds.up_market_view_pager);

        initTabAndViewPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFragments();

        if (savedInstanceState != null) {
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Syncing only when the pager is idle avoids checking tabs mid-swipe. The check fires
        // onCheckedChanged, which sets the pager to the page it already shows and restyles the
        // tabs.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            final int currentItem = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(currentItem).getId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mLastItem = mCurrItem;
        // Converts the checked view id to its child index, which is then used as the page index.
        mCurrItem = group.indexOfChild(group.findViewById(checkedId));
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private void initFragments() {
        mFragments = new SparseArray<>(3);
        mFragments.put(0, MarketDXJLAbnormalListFragment.newInstance(2));
        mFragments.put(1, MarketDXJLAbnormalListFragment.newInstance(1));
        mFragments.put(2, MarketDXJLAbnormalListFragment.newInstance(0));
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < mFragments.size(); i++) {
            // SparseArray.get(i) is used with keys 0 to size-1, which depends on initFragments
            // using contiguous keys.
            MarketBaseFragment item = mFragments.get(i);
            adapter.addFragment(item.getFragmentTitle(getContext()), item);
        }
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);
        // The tab bar is shown only when there is more than one page.
        mTabGroup.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);

        updateTabView();

    }

    /**
     * The selected tab gets gradient text from the start to end colors, the larger size and bold.
     * The others get single-color text at normal size. If the same tab is checked again, mLastItem
     * equals mCurrItem, and the second block below leaves it selected.
     */
    private void updateTabView() {
        int startColor = getResources().getColor(MarketColorRes.up_common_control_bg_start_color);
        int endColor = getResources().getColor(MarketColorRes.up_common_control_bg_end_color);
        int textColor = getResources().getColor(MarketColorRes.up_common_text_secondary_color);
        float selectTextSize = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_checked_size);
        float normalTextSize = getResources().getDimension(MarketDimens.up_market_stock_abnormal_tab_normal_size);
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) mTabGroup.getChildAt(i);
                CharSequence text = rb.getText();
                if (i == mCurrItem) {
                    rb.setText(GradientText.buildGradientText(text, startColor, endColor));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                    rb.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    rb.setText(GradientText.buildGradientText(text, textColor, textColor));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    rb.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton leftButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            leftButton.setText(GradientText.buildGradientText(leftButton.getText(), textColor, textColor));
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            leftButton.setTypeface(Typeface.DEFAULT);

            RadioButton rightButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            rightButton.setText(GradientText.buildGradientText(rightButton.getText(), startColor, endColor));
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            rightButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    public static MarketDXJLAbnormalFragment newInstance() {
        return new MarketDXJLAbnormalFragment();
    }

}
