/*
 * Shows a market ranking screen: a row of list-type tabs with one child list fragment under them,
 * both picked by the source type given to instance. instance stores the source type and builds one
 * child fragment for each list-type code in the matching static array. initView loads colours and
 * text sizes, builds the tabs from a string-array resource, then selects the current tab. A tab
 * tap or setCurrentPosition moves mLastPosition and mCurrentPosition, restyles the tabs, scrolls
 * the strip and swaps the child into the frame layout. The "more" button opens the full top list
 * for the current type through MarketNavigator.
 */
package com.velrodor.market.list;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.hq.MarketHqMainFragment;
import com.velrodor.market.indicator.MarketNavigator;

/**
 * 行情列表Fragment。
 */
public class MarketListFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * 从首页进入行情列表
     */
    public static final int SRC_TYPE_HOME = 0;
    /**
     * 从沪深进入行情列表
     */
    public static final int SRC_TYPE_HS = 1;
    /**
     * 从股指进入行情列表
     */
    public static final int SRC_TYPE_GZ = 2;
    /**
     * 从科创版进入行情列表
     */
    public static final int SRC_TYPE_KCB = 3;
    /**
     * 从港股进入行情列表
     */
    public static final int SRC_TYPE_HK = 4;
    /**
     * 从成份股进入行情列表
     */
    public static final int SRC_TYPE_CONSTITUENT = 5;
    /**
     * 从海外进入行情列表
     */
    public static final int SRC_TYPE_US = 6;
    /**
     * 从北交进入行情列表
     */
    public static final int SRC_TYPE_BJ = 7;
    /**
     * Both HSJ sources use the same list-type codes and tab names as SRC_TYPE_HS, and
     * setCurrentPosition limits them to the first five positions.
     */
    public static final int SRC_TYPE_HSJ_ALL = 8;
    public static final int SRC_TYPE_HSJ_J = 9;

    private static final boolean autoRefresh = true;
    private static final boolean loadByPage = false;
    /**
     * Row count passed to most child fragments. The US lists ask for 8 * 2 + 4 = 20 rows and the
     * BJ list asks for a literal 20.
     */
    private static final int requestNumber = 8;

    /**
     * In each of these arrays, position i is the list-type code for tab i and for mFragments[i].
     * The codes are passed unchanged to the child fragments and to MarketNavigator.openTopList.
     */
    private static final int[] mHSListTypes = new int[]{0, 21, 3, 5, 4, 102, 26}; // 沪深榜单类型
    private static final int[] mKCBListTypes = new int[]{0, 21, 3, 5, 4, 22, 2};// 科创榜单类型
    /**
     * Used in place of mGZListTypes whenever MarketHqMainFragment.isBJSOpen is true. It holds the
     * same codes without 93 and 94, so there are 11 stock-index tabs instead of 13.
     */
    private static int[] mIsBJGZListTypes = new int[]{71, 72, 68, 69, 70, 100, 101, 97, 96, 73, 74};// 北交所开通时股指榜单类型
    private static int[] mGZListTypes = new int[]{93, 71, 72, 68, 69, 70, 94, 100, 101, 97, 96, 73, 74};// 股指榜单类型
    private static final int[] mHKListTypes = new int[]{38, 39};// 港股榜单类型
    private static final int[] mUSListTypes = new int[]{7, 8, 113, 34};// 美股榜单类型
    /**
     * Has a single entry, so the BJ screen has one child fragment and no tab names.
     */
    private static final int[] mBJListTypes = new int[]{93};// 北交所榜单类型

    /**
     * Set by instance, or read back from the saved Bundle in onCreate. It chooses the code array,
     * the name resource, the layout and the "more" target.
     */
    private int mSrcType;
    /**
     * One child for each list-type code, indexed like the code arrays. Built in instance and built
     * again in onCreate after the fragment is recreated.
     */
    private MarketListBaseFragment[] mFragments = null;// 列表Fragment
    private String[] mTypeNames;// 列表类型名称
    /**
     * Index shared by mTypeNames, mFragments, the code arrays and the tab children. It starts at
     * 0.
     */
    private int mCurrentPosition;
    /**
     * -1 means nothing has been selected before, so selectTypeItem restyles every tab instead of
     * only the old and new ones.
     */
    private int mLastPosition = -1;
    private TableLayout mListTypeGroup;// 表格形式的列表类型
    private HorizontalScrollView mListTypeTabContainer;// 可横向滑动的列表类型
    private LinearLayout mListTypeTab;

    /**
     * Set only by onClick and setCurrentPosition, and cleared once the scroll is posted, so the
     * first selection made from initView does not scroll the strip.
     */
    private boolean mNeedScrollToSelectedTab;
    /**
     * These colours and the two text sizes are filled in initView before the tabs are built,
     * because each new tab reads mNormalColor and mNormalTextSize.
     */
    private int mSelectColor;
    private int mNormalColor;
    private float mSelectTextSize;
    private float mNormalTextSize;

    /**
     * Handles the "more" button by mapping mCurrentPosition to the list-type code of the current
     * source and opening the full top list with that code, the source type and a title.
     */
    private View.OnClickListener mMoreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == MarketViewIds.up_market_hot_top_more) {
                // Worked out before the source is checked. It uses the same isBJSOpen choice of
                // stock-index array that createGZFragments used, so the code matches the child on
                // screen.
                int isBJGZListType = MarketHqMainFragment.isBJSOpen ? mIsBJGZListTypes[mCurrentPosition] : mGZListTypes[mCurrentPosition];
                if (mSrcType == SRC_TYPE_HS || mSrcType == SRC_TYPE_HSJ_ALL
                        || mSrcType == SRC_TYPE_HSJ_J) {
                    // HS and both HSJ sources index mHSListTypes and pass their own source type
                    // along.
                    MarketNavigator.openTopList(getContext(), mHSListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_KCB) {
                    MarketNavigator.openTopList(getContext(), mKCBListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_GZ) {
                    MarketNavigator.openTopList(getContext(), isBJGZListType, mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_HK) {
                    MarketNavigator.openTopList(getContext(), mHKListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_US) {
                    MarketNavigator.openTopList(getContext(), mUSListTypes[mCurrentPosition], mSrcType, mTypeNames[mCurrentPosition]);
                } else if (mSrcType == SRC_TYPE_BJ) {
                    // BJ has an empty name array, so the title comes from a string resource
                    // instead of mTypeNames.
                    MarketNavigator.openTopList(getContext(), mBJListTypes[mCurrentPosition], mSrcType, getString(MarketStringRes.up_market_bj_fragment_title));
                }
            }
        }
    };

    /**
     * Builds one detail fragment for each BJ code, asking for 20 rows.
     */
    private static MarketListBaseFragment[] createBJFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mBJListTypes.length];
        for (int i = 0; i < mBJListTypes.length; i++) {
            fragments[i] = MarketListDetailFragment.instance(mBJListTypes[i], MarketListFragment.SRC_TYPE_BJ, 20, false, true);
        }
        return fragments;
    }

    /**
     * SRC_TYPE_HOME, SRC_TYPE_CONSTITUENT, SRC_TYPE_HS and both HSJ values all fall through to
     * createHSFragments, which keeps the given srcType for the children.
     */
    private static MarketListBaseFragment[] createFragments(int srcType) {
        if (srcType == SRC_TYPE_KCB) {
            return createKCBFragments();
        } else if (srcType == SRC_TYPE_GZ) {
            return createGZFragments();
        } else if (srcType == SRC_TYPE_HK) {
            return createHKFragments();
        } else if (srcType == SRC_TYPE_US) {
            return createUSFragments();
        } else if (srcType == SRC_TYPE_BJ) {
            return createBJFragments();
        } else {
            return createHSFragments(srcType);
        }
    }

    private static MarketListBaseFragment[] createGZFragments() {
        // Reads isBJSOpen when the fragments are built. initTypeNames and the "more" listener read
        // it again later, so the array length and the name list only line up if the flag has not
        // changed between these calls.
        int len = MarketHqMainFragment.isBJSOpen ? mIsBJGZListTypes.length : mGZListTypes.length;
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[len];
        for (int i = 0; i < len; i++) {
            int listType = MarketHqMainFragment.isBJSOpen ? mIsBJGZListTypes[i] : mGZListTypes[i];
            // Codes 96 and 97 get their own fragment classes and are given 47 in place of a source
            // type. Every other code gets a plain detail fragment tagged SRC_TYPE_GZ.
            if (96 == listType) {
                fragments[i] = MarketListFXDetailFragment.instance(listType, 47, requestNumber, false, true);
            } else if (97 == listType) {
                fragments[i] = MarketListYYDetailFragment.instance(listType, 47, requestNumber, false, true);
            } else {
                fragments[i] = MarketListDetailFragment.instance(listType, SRC_TYPE_GZ, requestNumber, false, true);
            }
        }
        return fragments;
    }

    private static MarketListBaseFragment[] createHKFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mHKListTypes.length];
        for (int i = 0; i < mHKListTypes.length; i++) {
            if (40 == mHKListTypes[i]) {
                fragments[i] = MarketListAHDetailFragment.instance(mHKListTypes[i], requestNumber, false, true);
            } else {
                fragments[i] = MarketListDetailFragment.instance(mHKListTypes[i], SRC_TYPE_HK, requestNumber, false, true);
            }
        }
        return fragments;
    }

    private static MarketListBaseFragment[] createHSFragments(int srcType) {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mHSListTypes.length];
        for (int i = 0; i < mHSListTypes.length; i++) {
            if (23 == mHSListTypes[i] || 24 == mHSListTypes[i]) {
                fragments[i] = MarketListFundFlowFragment.instance(mHSListTypes[i], requestNumber, false, true);
            } else {
                fragments[i] = MarketListDetailFragment.instance(mHSListTypes[i], srcType, requestNumber, false, true);
            }
        }
        return fragments;
    }

    private static MarketListBaseFragment[] createKCBFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mKCBListTypes.length];
        for (int i = 0; i < mKCBListTypes.length; i++) {
            fragments[i] = MarketListDetailFragment.instance(mKCBListTypes[i], SRC_TYPE_KCB,
                    requestNumber, false, true);
        }
        return fragments;
    }

    private static MarketListBaseFragment[] createUSFragments() {
        MarketListBaseFragment[] fragments = new MarketListBaseFragment[mUSListTypes.length];
        for (int i = 0; i < mUSListTypes.length; i++) {
            // Each US list asks for 8 * 2 + 4 = 20 rows, where the other tabbed sources ask for 8.
            fragments[i] = MarketListDetailFragment.instance(mUSListTypes[i], SRC_TYPE_US, requestNumber * 2 + 4, false, true);
        }
        return fragments;
    }

    /**
     * Fills mTypeNames, then chooses between the table and the scrolling tab strip and adds one
     * TextView for each name. Views must already be looked up, and colours and sizes loaded, as
     * initView does.
     */
    private void initListTypeLayout() {
        initTypeNames();
        // 没有列表类型时使用表格布局
        if (mTypeNames.length < 1) {
            mListTypeGroup.setVisibility(View.VISIBLE);
            mListTypeTabContainer.setVisibility(View.GONE);
            TableRow tableRow = null;
            for (int i = 0; i < mTypeNames.length; i++) {
                if (i % 5 == 0) {
                    tableRow = new TableRow(getContext());
                    mListTypeGroup.addView(tableRow);
                }
                TextView textView = new TextView(getContext());
                TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dpToPx(5f), ScreenUtils.dpToPx(5f), ScreenUtils.dpToPx(5f), ScreenUtils.dpToPx(5f));
                tableRow.addView(textView, params);
                textView.setBackgroundResource(MarketDrawableRes.up_market_top_group_item_bg_normal);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(ScreenUtils.dpToPx(13f), ScreenUtils.dpToPx(6f), ScreenUtils.dpToPx(13f), ScreenUtils.dpToPx(6f));
                textView.setIncludeFontPadding(false);
                textView.setTextColor(mNormalColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                textView.setText(mTypeNames[i]);
                textView.setOnClickListener(this);
                textView.setTag(i);
            }
        } else {
            // 列表类型可以左右滑动
            mListTypeGroup.setVisibility(View.GONE);
            mListTypeTabContainer.setVisibility(View.VISIBLE);
            // Tabs are added in name order, so child i of mListTypeTab is tab i. selectTypeItem
            // and the scroll step rely on this.
            for (int i = 0; i < mTypeNames.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(5), 0);
                TextView textView = new TextView(getContext());
                mListTypeTab.addView(textView, params);
                textView.setMinWidth(ScreenUtils.dpToPx(60));
                textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_normal);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(7), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(7));
                textView.setIncludeFontPadding(false);
                textView.setTextColor(mNormalColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                textView.setText(mTypeNames[i]);
                textView.setOnClickListener(this);
                // The tag is the position that onClick reads back and casts to int.
                textView.setTag(i);
            }
        }
    }

    /**
     * Picks the string-array resource for mSrcType and stores it in mTypeNames. The callers use
     * only that field.
     */
    private String[] initTypeNames() {
        switch (mSrcType) {
            case SRC_TYPE_HK:
                mTypeNames = getResources().getStringArray(MarketResourceIds.up_market_list_hk_type_name);
                break;
            case SRC_TYPE_KCB:
                mTypeNames = getResources().getStringArray(MarketResourceIds.up_market_list_kcb_type_name);
                break;
            case SRC_TYPE_HS:
            case SRC_TYPE_HSJ_ALL:
            case SRC_TYPE_HSJ_J:
                // HS and both HSJ sources share one name array, matching their shared mHSListTypes
                // codes.
                mTypeNames = getResources().getStringArray(MarketResourceIds.up_market_list_type_j_name);
                break;
            case SRC_TYPE_GZ: {
                // The isBJSOpen flag chooses between two name resources, in the same way
                // createGZFragments chooses between the two code arrays.
                int resId = MarketHqMainFragment.isBJSOpen ? MarketResourceIds.up_market_list_gz_type_name : MarketResourceIds.up_market_list_gz_type_name1;
                mTypeNames = getResources().getStringArray(resId);
            }
            break;
            case SRC_TYPE_US:
                mTypeNames = getResources().getStringArray(MarketResourceIds.up_market_list_us_type_name);
                break;
            case SRC_TYPE_BJ:
                // BJ has no tabs, which sends initListTypeLayout and selectTypeItem into their
                // table branch.
                mTypeNames = new String[0];
                break;
            default:
                // SRC_TYPE_HOME, SRC_TYPE_CONSTITUENT and any other value use the default name
                // array.
                mTypeNames = getResources().getStringArray(MarketResourceIds.up_market_list_type_name);
                break;
        }
        return new String[0];
    }

    /**
     * 生成Fragment实例
     *
     * @param srcType 列表来源 <br/>
     *                {@link MarketListFragment#SRC_TYPE_HOME} 首页 <br/>
     *                {@link MarketListFragment#SRC_TYPE_HS} 沪深 <br/>
     *                {@link MarketListFragment#SRC_TYPE_GZ} 股指 <br/>
     *                {@link MarketListFragment#SRC_TYPE_KCB} 科创板 <br/>
     *                {@link MarketListFragment#SRC_TYPE_HK} 港股 <br/>
     *                {@link MarketListFragment#SRC_TYPE_CONSTITUENT} 成份股 <br/>
     *                {@link MarketListFragment#SRC_TYPE_US} 美股 <br/>
     *                {@link MarketListFragment#SRC_TYPE_BJ} 北交所 <br/>
     * @return Fragment
     */
    public static MarketListFragment instance(int srcType) {
        // The source type goes into a field, not the arguments Bundle. onSaveInstanceState writes
        // it out so onCreate can rebuild mFragments when the system recreates the fragment.
        MarketListFragment fragment = new MarketListFragment();
        fragment.mSrcType = srcType;
        fragment.mFragments = createFragments(srcType);
        return fragment;
    }

    /**
     * Puts child index into the frame layout and updates the active state of every child.
     */
    private void replaceFragment(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(MarketViewIds.up_market_list_frame_layout, mFragments[index]);
        // Allows the commit after the host's state has been saved instead of throwing, so a switch
        // made at that point may be lost on restore.
        ft.commitAllowingStateLoss();

        // Pull-to-refresh is turned off on every child. Only the shown child is made active, and
        // only while this fragment itself is active through mIsActiveState.
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i].setEnablePullToRefresh(false);
            mFragments[i].setActiveState(i == index && mIsActiveState);
        }
    }

    /**
     * Restyles the tabs to show mCurrentPosition, scrolls the strip if asked, then always swaps
     * the child fragment. Before initListTypeLayout has run, mTypeNames is null and it returns
     * without doing anything.
     */
    private void selectTypeItem() {
        if (mTypeNames == null) {
            return;
        }
        if (mTypeNames.length < 1) {
            for (int i = 0; i < mTypeNames.length; i++) {
                int rowIndex = i / 5;
                TableRow tableRow = (TableRow) mListTypeGroup.getChildAt(rowIndex);
                TextView textView = (TextView) tableRow.getChildAt(i - rowIndex * 5);
                // First selection: every tab is given either the selected style or the normal
                // style.
                if (mLastPosition == -1) {
                    if (i == mCurrentPosition) {
                        textView.setTextColor(mSelectColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_select);
                    } else {
                        textView.setTextColor(mNormalColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_normal);
                    }
                } else {
                    // Later selections touch only two tabs: the previous one goes back to normal
                    // and the new one is highlighted.
                    if (i == mLastPosition) {
                        textView.setTextColor(mNormalColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_normal);
                    } else if (i == mCurrentPosition) {
                        textView.setTextColor(mSelectColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_select);
                    }
                }
            }
        } else {
            for (int i = 0; i < mTypeNames.length; i++) {
                TextView textView = (TextView) mListTypeTab.getChildAt(i);
                if (mLastPosition == -1) {
                    if (i == mCurrentPosition) {
                        textView.setTextColor(mSelectColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_select);
                    } else {
                        textView.setTextColor(mNormalColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_normal);
                    }
                } else {
                    if (i == mLastPosition) {
                        textView.setTextColor(mNormalColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_normal);
                    } else if (i == mCurrentPosition) {
                        textView.setTextColor(mSelectColor);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setBackgroundResource(MarketDrawableRes.up_market_hot_industry_group_select);
                    }
                }
            }
            if (mNeedScrollToSelectedTab) {
                mNeedScrollToSelectedTab = false;
                // Posted so it runs after layout, when the children's right edges are known.
                mListTypeTab.post(new Runnable() {
                    @Override
                    public void run() {
                        // Centres the selected tab's right edge. For example, a right edge at 900
                        // px on a 1080 px screen gives 900 - 540 = 360 as the scroll target.
                        int left = mListTypeTab.getChildAt(mCurrentPosition) == null ? 0 : mListTypeTab.getChildAt(mCurrentPosition).getRight();
                        int screenWidth = ScreenUtils.getScreenWidth(getContext()) / 2;
                        int scrollX = left - screenWidth;
                        mListTypeTabContainer.smoothScrollTo(scrollX, 0);
                    }
                });
            }
        }
        // Runs on both branches, so a selection change always swaps the visible child.
        replaceFragment(mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public int getFragmentLayoutId() {
        // US and BJ each have their own layout, and every other source uses the shared list
        // layout.
        if (mSrcType == SRC_TYPE_US) { // 海外界面
            return MarketLayoutRes.up_market_list_us_fragment;
        } else if (mSrcType == SRC_TYPE_BJ) { // 北交所界面
            return MarketLayoutRes.up_market_list_bj_fragment;
        } else {
            return MarketLayoutRes.up_market_list_fragment;
        }
    }

    @Override
    public void initView(View view) {
        // The layout must contain the "more" button id. Colours and sizes are read here before
        // initListTypeLayout builds tabs that use them.
        view.findViewById(MarketViewIds.up_market_hot_top_more).setOnClickListener(mMoreClickListener);
        mSelectColor = getResources().getColor(MarketColorRes.up_common_control_normal_color);
        mNormalColor = getResources().getColor(MarketColorRes.up_common_market_list_group_normal_color);
        mSelectTextSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_list_type_select_size);
        mNormalTextSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_list_type_normal_size);

        mListTypeGroup = view.findViewById(MarketViewIds.up_market_list_type_group);
        mListTypeTabContainer = view.findViewById(MarketViewIds.up_market_list_type_container);
        mListTypeTab = view.findViewById(MarketViewIds.up_market_list_type_layout);
        // Builds the tabs before selectTypeItem, which reads mTypeNames and the tab children.
        initListTypeLayout();
        selectTypeItem();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in initListTypeLayout, unboxed here to an int.
        int position = (int) v.getTag();
        // Tapping the tab that is already selected does nothing, so the child is not replaced
        // again.
        if (mCurrentPosition == position) {
            return;
        }
        mNeedScrollToSelectedTab = true;
        mLastPosition = mCurrentPosition;
        mCurrentPosition = position;
        selectTypeItem();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. A fresh instance already has mSrcType and mFragments from
        // instance.
        if (savedInstanceState != null) {
            mSrcType = savedInstanceState.getInt("src_type");
            mFragments = createFragments(mSrcType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the source type is saved. mCurrentPosition is not, so a recreated fragment starts
        // again at position 0.
        outState.putInt("src_type", mSrcType);
    }

    /**
     * For HSJ sources, positions above 4 become 0. For example, 6 becomes 0 and 4 stays 4. A
     * position equal to the current one is ignored.
     */
    public void setCurrentPosition(int currentPosition) {
        if ((mSrcType == SRC_TYPE_HSJ_ALL || mSrcType == SRC_TYPE_HSJ_J)
                && currentPosition > 4) {
            currentPosition = 0;
        }
        if (currentPosition == mCurrentPosition) {
            return;
        }
        // Same bookkeeping as onClick: remember the old tab for restyling and ask for a scroll.
        mLastPosition = mCurrentPosition;
        mCurrentPosition = currentPosition;
        mNeedScrollToSelectedTab = true;
        selectTypeItem();
    }

    @Override
    public void startRefreshData(int delayTime) {
        // Only the visible child is made active, and the other children are left as they are.
        mFragments[mCurrentPosition].setActiveState(true);
    }

    @Override
    public void stopRefreshData() {
        // Stops only the visible child, which is the only one replaceFragment can have made
        // active.
        mFragments[mCurrentPosition].setActiveState(false);
    }
}
