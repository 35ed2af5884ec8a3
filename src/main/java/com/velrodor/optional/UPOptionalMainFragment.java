/*
 * Drives the watchlist screen: a horizontal strip of radio-button tabs, one per stored group; a
 * container showing the selected group's list fragment; an index strip with a popup expanded view;
 * and two shortcut badges. Checking a tab records the previous and new positions, swaps the child
 * fragment and restyles only the affected tabs. Each group-change path (data observer, login
 * broadcast, local broadcast) reloads mAllGroups and then calls initTabGroup, initFragments and
 * loadPage in that order, because fragments are built from the tabs' tags and text. Index quotes
 * are requested through one MarketClient under TAG_INDEX. Each open or close of the popup stops
 * and then restarts that request so the subscription flag matches the popup state. Receivers and
 * the data observer are registered in onStart and removed in onStop.
 */
package com.velrodor.optional;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.market.indexView.UPMarketIndexExpandView;
import com.velrodor.common.setting.ChangeFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPMarqueeView;
import com.velrodor.optional.dialog.GroupNameDialog;
import com.velrodor.optional.fragment.UPOptionalBaseFragment;
import com.velrodor.optional.fragment.UPOptionalFragment;
import com.velrodor.optional.util.GroupEditHelper;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.optional.util.OptionalPrefs;
import com.velrodor.market.indicator.GradientText;
import com.velrodor.optional.view.UPOptionalBadgeView;
import com.velrodor.optional.view.UPOptionalHThreeChildView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.user.api.IntPairListener;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.trade.api.TradeApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UPOptionalMainFragment extends UPOptionalBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OptionalDataChangeListener {

    /**
     * Tag shared by the index quote request and cancelAll, so stopRefreshIndexData cancels exactly
     * what startRefreshIndexData sent.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Assigned in onCreate from getContext(). onClick returns early and onStop skips unregistering
     * while it is null.
     */
    private Context mContext;

    private View mADContainer;
    private HorizontalScrollView mTabContainer;
    private RadioGroup mTabGroup;
    private UPMarqueeView mMarqueeView;
    private UPOptionalHThreeChildView mIndexView;
    private ImageView mExpandIndicator;
    private UPMarketIndexExpandView mExpandView;

    private ImageView sloganView;

    private MarketClient mMonitor;

    private HistoryPopupWindow mIndexFSWindow;

    /**
     * Index entries built once from resources. setIndexData overwrites them in place with the
     * latest quotes, which is where the popup reads its data.
     */
    private ArrayList<MarketData> mIndexDataList;

    /**
     * Kept parallel to the tab children: fragment i belongs to tab i, so any rebuild of the tabs
     * must be followed by initFragments.
     */
    private List<UPOptionalFragment> mFragments = new ArrayList<>();

    /**
     * Snapshot of the groups that the current tabs were built from; groupIsChange compares fresh
     * data against it.
     */
    private List<ProductInfo> mAllGroups;

    /**
     * Position of the selected tab among mTabGroup's children; restored from saved state in
     * onCreate.
     */
    private int mCurrTabIndex;
    /**
     * Previous selection, or -1 to make updateTabView restyle every tab instead of just two.
     */
    private int mLastTabIndex = -1;

    /**
     * Consumed by updateTabView to scroll the selected tab into view, and read by
     * onOptionalDataChange to select the last group.
     */
    private boolean mNeedScrollToSelectedTab;

    /**
     * Set by the login broadcast; the next group rebuild then resolves the selection from the
     * first old tab.
     */
    private boolean mNeedUpdateGroupAfterLoginChanged;

    //当前显示指数
    private String mCurrentFSIndexCode;

    /**
     * Flipped on each login broadcast; onOptionalDataChange treats a mismatch with
     * sIsGroupTabChange as a pending rebuild and copies this value back after rebuilding.
     */
    private boolean sIsLoginChange;
    private boolean sIsGroupTabChange;
    /**
     * Created anew in each registerReceiver call and cleared on unregister, so a repeated
     * unregister does nothing.
     */
    private BroadcastReceiver mReceiver;

    /**
     * 是否有特殊字符
     **/
    private boolean InitExpression(String T) {
        String inputStr = T;
        // Matches any character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5.
        // For example, "Tech 1" returns true because of the space, "Tech1" returns false, and ""
        // returns false because find() has nothing to match.
        String regStr = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.find();
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_main_fragment;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(mContext);

        mTabContainer = view.findViewById(OptionalResourceIds.up_optional_opt_group_container);
        mTabGroup = view.findViewById(OptionalResourceIds.up_optional_opt_group);

        view.findViewById(OptionalResourceIds.up_optional_new_group).setOnClickListener(this);
        view.findViewById(OptionalResourceIds.up_optional_edit_group).setOnClickListener(this);

        // Groups must load before initTabGroup builds tabs from them, and tabs must exist before
        // initFragments reads their tags. loadPage comes last because it needs the fragment list.
        mAllGroups = OptionalGroupProvider.getGroups(mContext);

        initTabGroup();

        initIndexView(view);
        initShortcutView(view);

        initFragments();
        loadPage();
    }

    private void initTabGroup() {
        // Clears old buttons so that a rebuild after a group change does not append duplicates.
        mTabGroup.removeAllViews();

        for (ProductInfo info : mAllGroups) {
            addTab(info.type, info.name);
        }

        updateTabView();

        // The listener is attached after the buttons are added and styled.
        mTabGroup.setOnCheckedChangeListener(this);
    }

    private void addTab(int groupId, String title) {
        RadioButton button = (RadioButton) getLayoutInflater().inflate(OptionalLayoutRes.up_optional_opt_group_item_layout, mTabGroup, false);
        // The group id is stored as a boxed Integer tag; initFragments and getCurrentGroupId read
        // it back by casting.
        button.setTag(groupId);
        button.setText(title);
        mTabGroup.addView(button);
    }

    private void updateTabView() {
        // The brand color is used for both gradient ends, so the selected tab gets a single color;
        // unselected tabs use the secondary color at both ends.
        int textColor = getResources().getColor(OptionalColors.up_common_brand_color);
        int textColor2 = getResources().getColor(OptionalColors.up_common_brand_color);
        int textColor3 = getResources().getColor(OptionalColors.up_common_text_secondary_color);

        float textSize = getResources().getDimension(OptionalDimens.up_optional_opt_group_text_normal_size);
        float textSize2 = getResources().getDimension(OptionalDimens.up_optional_opt_group_text_normal_size);

        // Full pass after a rebuild. Otherwise only two children are restyled; for example, moving
        // from tab 2 to tab 4 resets child 2 to the plain style and makes child 4 bold.
        if (mLastTabIndex == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) mTabGroup.getChildAt(i);
                // getText() returns the currently styled text, and the gradient is rebuilt on top
                // of it.
                CharSequence text = rb.getText();

                if (i == mCurrTabIndex) {
                    rb.setText(GradientText.buildGradientText(text, textColor, textColor2));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    rb.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    rb.setText(GradientText.buildGradientText(text, textColor3, textColor3));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
                    rb.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            {
                RadioButton rb = (RadioButton) mTabGroup.getChildAt(mLastTabIndex);
                CharSequence text = rb.getText();
                rb.setText(GradientText.buildGradientText(text, textColor3, textColor3));
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
                rb.setTypeface(Typeface.DEFAULT);
            }

            {
                RadioButton rb = (RadioButton) mTabGroup.getChildAt(mCurrTabIndex);
                CharSequence text = rb.getText();
                rb.setText(GradientText.buildGradientText(text, textColor, textColor2));
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                rb.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
        }

        if (mNeedScrollToSelectedTab) {
            mNeedScrollToSelectedTab = false;
            // Posted so that child positions are measured after a rebuild. The scroll puts the
            // tab's right edge at mid-screen: a right edge of 900 on a 1080-pixel screen gives sx
            // = 900 - 540 = 360.
            mTabGroup.post(new Runnable() {
                @Override
                public void run() {
                    View rb = mTabGroup.getChildAt(mCurrTabIndex);
                    int rbRight = rb.getRight();
                    int w = ScreenUtils.getScreenWidth(getContext());
                    int sx = rbRight - w / 2;
                    mTabContainer.smoothScrollTo(sx, 0);
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only saved once the view exists; onCreate reads the value back with a default of 0.
        if (mTabGroup != null) {
            outState.putInt("tab_index", mCurrTabIndex);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mNeedScrollToSelectedTab = true;

        RadioButton rb = group.findViewById(checkedId);
        // The old position must be captured before mCurrTabIndex is overwritten so that
        // updateTabView can unstyle it.
        mLastTabIndex = mCurrTabIndex;
        mCurrTabIndex = group.indexOfChild(rb);
        // Swaps the child fragment before the tabs are restyled.
        loadPage();

        updateTabView();

    }

    private void initIndexView(View view) {
        // Three parallel resource arrays (market ids, codes, names) are zipped into the index list
        // that every later quote lookup uses.
        mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(OptionalArrayIds.up_optional_hs_index_setCodes),
                getResources().getStringArray(OptionalArrayIds.up_optional_hs_index_codes),
                getResources().getStringArray(OptionalArrayIds.up_optional_hs_index_names),
                5);

        view.findViewById(OptionalResourceIds.up_optional_index_layout).setOnClickListener(this);
        mExpandIndicator = view.findViewById(OptionalResourceIds.up_optional_expand_view);
        mIndexView = view.findViewById(OptionalResourceIds.up_optional_index_view);
        // One cell per index. Column 0 holds the price, column 1 the short name and column 2 the
        // change ratio; only the name is known before the first quote arrives.
        mIndexView.setChildCount(mIndexDataList.size());
        for (int i = 0; i < mIndexDataList.size(); i++) {
            mIndexView.setChildText(i, 1, getSimpleName(mIndexDataList.get(i)));
        }
    }

    private void initShortcutView(View view) {
        UPOptionalBadgeView newsView = view.findViewById(OptionalResourceIds.up_market_optional_news);
        newsView.setBadge(OptionalDrawables.up_optional_icon_news, OptionalStringRes.up_optional_icon_news_text);
        newsView.setOnClickListener(this);

        UPOptionalBadgeView fundView = view.findViewById(OptionalResourceIds.up_market_optional_fund);
        fundView.setBadge(OptionalDrawables.up_optional_icon_fund, OptionalStringRes.up_optional_icon_fund_text);
        fundView.setOnClickListener(this);
    }

    private String getSimpleName(MarketData marketData) {
        // A short name is returned only when symbol2 equals one of the three literal codes and
        // that code is also present in the resource code array; for example, "399006" gives the
        // up_optional_cy string. Null data and any other code give "--".
        if (marketData != null) {
            String[] hsIndexCodes = getResources().getStringArray(OptionalArrayIds.up_optional_hs_index_codes);
            for (String code : hsIndexCodes) {
                if ("000001".equals(code) && code.equals(marketData.symbol2)) {
                    return getString(OptionalStringRes.up_optional_sh);
                } else if ("399001".equals(code) && code.equals(marketData.symbol2)) {
                    return getString(OptionalStringRes.up_optional_sz);
                } else if ("399006".equals(code) && code.equals(marketData.symbol2)) {
                    return getString(OptionalStringRes.up_optional_cy);
                }
            }
        }
        return "--";
    }

    @Override
    public void onClick(View v) {
        // Listeners can fire while mContext is still null; every branch below needs it.
        if (mContext == null) {
            return;
        }
        // Dispatches on view id. The shader view belongs to the popup, and the rest belong to this
        // fragment's layout.
        int id = v.getId();

        if (id == OptionalResourceIds.up_optional_new_group) {
            final GroupNameDialog dialog = new GroupNameDialog(mContext);
            dialog.setListener(new GroupNameDialog.GroupNameListener() {
                @Override
                public void onConfirm(String name) {
                    // Validation order: an empty name shows the modify tip; a name with disallowed
                    // characters shows the error tip; a name equal to one of four built-in group
                    // names shows the exists tip; only then is the request sent.
                    if (!TextUtils.isEmpty(name)) {
                        // Set as soon as a non-empty name is confirmed, before validation, so a
                        // rejected name still leaves the flag raised.
                        mNeedScrollToSelectedTab = true;
                        if (InitExpression(name)) {
                            dialog.showTip(OptionalStringRes.up_optional_group_name_error_tip);
                        } else {
                            if (TextUtils.equals(mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hs), name) ||
                                    TextUtils.equals(mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hk), name) ||
                                    TextUtils.equals(mContext.getResources().getString(OptionalStringRes.up_optional_group_name_hold), name) ||
                                    TextUtils.equals(mContext.getResources().getString(OptionalStringRes.up_optional_group_name_opt), name)) {
                                dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                            } else {
                                OptionalFacade.requestData(mContext, name, new IntPairListener() {
                                    @Override
                                    public void onPair(int result, int status) {
                                        // A result of -4 means the server reports a duplicate name
                                        // and the dialog stays open with a tip; 0 closes the
                                        // dialog; any other result leaves it open without a tip.
                                        if (result == -4) {
                                            dialog.showTip(OptionalStringRes.up_optional_group_name_exist_tip);
                                        } else if (result == 0) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        dialog.showTip(OptionalStringRes.up_optional_modify_group_text);
                    }
                }
            });
            dialog.show();

        } else if (id == OptionalResourceIds.up_optional_edit_group) {
            String holdData = null;
            // The group id -2003 is the only one that gets stored data from prefs, defaulting to
            // ""; editors for other groups receive null.
            if (getCurrentGroupId() == -2003) {
                holdData = OptionalPrefs.get(mContext, "UP_OPTIONAL_DATA", "hold_datas", "");
            }
            GroupEditHelper.openEditor(mContext, 1, getCurrentGroupId(), holdData);
        } else if (id == OptionalResourceIds.up_optional_index_layout) {
            // Shows the collapse icon while the popup is up; the dismiss listener restores the
            // expand icon.
            mExpandIndicator.setImageResource(OptionalDrawables.up_optional_index_collapse_icon);
            showIndexFSLayout(v);
        } else if (id == OptionalResourceIds.up_optional_shader_view) {
            // The shader view is the popup's full-screen backdrop, so tapping outside the content
            // closes it.
            mIndexFSWindow.dismiss();
        } else if (id == OptionalResourceIds.up_market_optional_fund) {
            boolean ptjy = TradeApi.checkAccount(mContext, "ptjy");
            boolean rzrq = TradeApi.checkAccount(mContext, "rzrq");

            // Account checks are ordered: a ptjy account wins, then rzrq; with neither, the user
            // is sent through the login-then-trade route.
            if (ptjy) {
                LoginHelper.openPosition(mContext, false);
            } else if (rzrq) {
                LoginHelper.openPosition(mContext, true);
            } else {
                LoginHelper.openTradeAfterLogin(mContext, "normal", "velrodor://trade/position?type=normal");
            }
        } else if (id == OptionalResourceIds.up_market_optional_news) {
            LoginHelper.openNews(mContext, "optional");
        }
    }

    private void showIndexFSLayout(View view) {
        // The popup and its expanded view are built once on first tap and reused on later taps.
        if (mIndexFSWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_index_fs_view, null);
            mExpandView = contentView.findViewById(OptionalResourceIds.up_market_optional_index_expand_view);

            mExpandView.setShowHSStatistics(true);
            // The expanded view is keyed to the market id of the first index entry.
            mExpandView.setIndexSetCode(mIndexDataList.get(0).marketId);
            mExpandView.setCallback(new UPMarketIndexExpandView.IndexChangeCallback() {
                @Override
                public void onIndexChanged(MarketData indexData) {
                    // Remembers the user's choice so that later quote updates in setIndexFSData
                    // keep showing that index.
                    mCurrentFSIndexCode = indexData.code;
                    mExpandView.setHqData(MarketDataUtils.findByCode(mIndexDataList, mCurrentFSIndexCode));
                }
            });
            mExpandView.setMoreViewVisibility(View.GONE);
            contentView.findViewById(OptionalResourceIds.up_optional_shader_view).setOnClickListener(this);

            // Created focusable and full-screen, with a background drawable and outside touch
            // enabled, so touches outside the content dismiss it.
            mIndexFSWindow = new HistoryPopupWindow(mContext, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mIndexFSWindow.setBackgroundDrawable(new BitmapDrawable());
            mIndexFSWindow.setOutsideTouchable(true);
            mIndexFSWindow.setAnimationStyle(OptionalStyles.UPCommonPopupWindowFadeAnimStyle);
            // On dismiss the subscription is restarted after stopping the expanded view, so the
            // request is re-sent with the flag for a hidden popup.
            mIndexFSWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mExpandIndicator.setImageResource(OptionalDrawables.up_optional_index_expand_icon);
                    mExpandView.stop();
                    stopRefreshIndexData();
                    startRefreshIndexData();
                }
            });
        }
        // Guards against a second showAsDropDown. Restarting the request here resends it with the
        // flag cleared now that the popup is visible.
        if (!mIndexFSWindow.isShowing()) {
            mIndexFSWindow.showAsDropDown(view);
            mExpandView.start();
            stopRefreshIndexData();
            startRefreshIndexData();
        }
    }

    @Override
    public void startRefreshData(int type) {
        startRefreshIndexData();
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
    }

    private void startRefreshIndexData() {
        StockSubscription subscription = new StockSubscription();
        // The flag is true when the popup was never built or is hidden, and is read only when the
        // request is built, which is why callers stop and restart on open and close.
        subscription.setTypeAFlag(mIndexFSWindow == null || !mIndexFSWindow.isShowing());
        for (int i = 0; i < mIndexDataList.size(); i++) {
            subscription.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMonitor.request(TAG_INDEX, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Responses can arrive after the fragment is detached, when getResources() and the
                // views are no longer usable.
                if (!isAdded()) {
                    return;
                }
                // Only a first-page response updates the strip and popup; stopRefreshLayout runs
                // for every response.
                if (response.isFirstPage()) {
                    setIndexData(response.getHeaders());
                    setIndexFSData();
                }
                stopRefreshLayout();
            }
        });
    }

    private void setIndexData(List<MarketData> list) {
        if (list == null) {
            return;
        }
        // Matches by symbol2. An index missing from the response keeps its old entry and cell
        // text.
        for (int i = 0; i < mIndexDataList.size(); i++) {
            MarketData data = MarketDataUtils.findByCode(list, mIndexDataList.get(i).symbol2);
            if (data != null) {
                mIndexDataList.set(i, data);
                // Price and change cells are colored by changeValue, so a rise and a fall get
                // different colors.
                mIndexView.setChildText(i, 0, TextFormatUtils.formatNumber(data.nowPrice, data.precise));
                mIndexView.setChildTextColor(i, 0, data.changeValue);
                mIndexView.setChildText(i, 1, getSimpleName(data));
                mIndexView.setChildText(i, 2, ChangeFormatter.formatChangeRatio(data.changeRatio, data.changeValue));
                mIndexView.setChildTextColor(i, 2, data.changeValue);
            }
        }
    }

    private void setIndexFSData() {
        // mExpandView and mIndexFSWindow are created together, so a non-null mExpandView also
        // means the window exists.
        if (mExpandView != null && mIndexFSWindow.isShowing()) {
            if (TextUtils.isEmpty(mCurrentFSIndexCode)) {
                // Before the user picks an index, the expanded view's global index is used as the
                // default.
                mCurrentFSIndexCode = UPMarketIndexExpandView.getGlobalIndex().code;
            }
            mExpandView.setHqData(MarketDataUtils.findByCode(mIndexDataList, mCurrentFSIndexCode));
        }
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelAll(TAG_INDEX);
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> summary) {
        // Data changes can arrive before the view is created or after it is destroyed; there are
        // no tabs to rebuild then.
        if (mRootView == null) {
            return;
        }
        // Rebuilds when a login flip has not yet been applied, or when the stored groups differ
        // from the snapshot.
        if (sIsLoginChange != sIsGroupTabChange || groupIsChange()) {
            sIsGroupTabChange = sIsLoginChange;
            mAllGroups = OptionalGroupProvider.getGroups(mContext);

            mLastTabIndex = -1;
            if (mNeedUpdateGroupAfterLoginChanged) {
                mNeedUpdateGroupAfterLoginChanged = false;
                // This 0 is overwritten below. It only makes getCurrentGroupId read the first old
                // tab's id, which findGroupIndex then locates in the new list.
                mCurrTabIndex = 0;
            }
            if (mNeedScrollToSelectedTab) {
                // Selects the last group; with five groups this gives index 4.
                mCurrTabIndex = mAllGroups.size() - 1;
            } else {
                // getCurrentGroupId still reads the old tabs here, because initTabGroup has not
                // yet run, so the previous group is relocated in the new list.
                mCurrTabIndex = OptionalGroupProvider.findGroupIndex(mContext, getCurrentGroupId(), mAllGroups);
            }

            // Tabs first, then fragments built from those tabs, then the page for the chosen
            // index.
            initTabGroup();
            initFragments();
            loadPage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister calls in onStop, so the receivers and observer are active
        // only while the fragment is started.
        registerReceiver(mContext);

        registerLocalReceiver(mContext, "action_optional_default_group_state_changed");
        OptionalFacade.addObserver(mContext, this);

        // A popup left open across a stop resumes its expanded view.
        if (mIndexFSWindow != null && mIndexFSWindow.isShowing()) {
            if (mExpandView != null) {
                mExpandView.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mContext != null) {
            unregisterReceiver(mContext);

            unregisterLocalReceiver(mContext);
            OptionalFacade.unregisterObserver(mContext, this);

            // The expanded view is paused but the popup stays open; onStart restarts it.
            if (mIndexFSWindow != null && mIndexFSWindow.isShowing()) {
                if (mExpandView != null) {
                    mExpandView.stop();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the index written by onSaveInstanceState; it is range-checked later by
            // getCurrentGroupId and getOptionalFragment.
            mCurrTabIndex = savedInstanceState.getInt("tab_index");
        }
        mContext = getContext();
    }

    private boolean groupIsChange() {
        // Returns true when the count differs or any position differs in type, name or desc, so a
        // reorder alone counts as a change.
        List<ProductInfo> groups = OptionalGroupProvider.getGroups(mContext);
        if (mAllGroups == null && !groups.isEmpty()) {
            return true;
        }
        if (mAllGroups.size() != groups.size()) {
            return true;
        }
        ProductInfo productInfo0, productInfo1;
        for (int i = 0; i < groups.size(); i++) {
            productInfo0 = groups.get(i);
            productInfo1 = mAllGroups.get(i);
            if (productInfo0.type != productInfo1.type || !TextUtils.equals(productInfo0.name, productInfo1.name) ||
                    !TextUtils.equals(productInfo0.desc, productInfo1.desc)) {
                return true;
            }
        }
        return false;

    }

    private void initFragments() {
        // Each rebuild creates new fragment instances, one per current tab, in tab order.
        mFragments.clear();
        for (int i = 0; i < mTabGroup.getChildCount(); i++) {
            Button button = (Button) mTabGroup.getChildAt(i);
            addFragment((Integer) button.getTag(), button.getText().toString());
        }
    }

    private void loadPage() {
        // Returns null for an out-of-range index, for example index 3 with three fragments, and
        // then nothing is shown.
        UPOptionalBaseFragment fragment = getOptionalFragment(mCurrTabIndex);
        if (fragment == null) {
            return;
        }
        fragment.setActiveState(true);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(OptionalResourceIds.up_market_optional_container, fragment);
        // The commit runs synchronously so the container is updated before this method returns,
        // and it is allowed after state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    private void addFragment(int groupId, String groupName) {
        mFragments.add(UPOptionalFragment.newInstance(groupId, groupName));
    }

    private UPOptionalFragment getOptionalFragment(int index) {
        if (mFragments == null || mFragments.size() <= index || !(mFragments.get(index) instanceof UPOptionalFragment)) {
            return null;
        }
        return mFragments.get(index);
    }

    private int getCurrentGroupId() {
        if (mTabGroup != null) {
            // An out-of-range position is reset to the first tab with a full restyle pending, and
            // 0 is returned. This side effect also occurs when the method is only called to read
            // the id.
            if (mCurrTabIndex < mTabGroup.getChildCount()) {
                return (int) mTabGroup.getChildAt(mCurrTabIndex).getTag();
            } else {
                mCurrTabIndex = 0;
                mLastTabIndex = -1;
            }
        }
        return 0;
    }


    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On login change: raise the rebuild flags, delete stored news of type 18,
                // re-enable every default group, and notify the first tab's fragment.
                if ("USER_LOGIN_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    mNeedUpdateGroupAfterLoginChanged = true;
                    sIsLoginChange = !sIsLoginChange;

                    NewsDatabase.getInstance(context).deleteNews(18);
                    for (int groupId : OptionalGroupProvider.DEFAULT_GROUP_IDS) {
                        OptionalGroupProvider.setGroupState(mContext, groupId, true);
                    }
                    if (getOptionalFragment(0) != null) {
                        getOptionalFragment(0).onLoginChanged();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
        // The receiver is registered as not exported, so it only receives this app's broadcasts.
        ActivityUtils.registerNotExportedReceiver(context, mReceiver, filter);
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }
        if (mReceiver != null) {
            // Cleared after unregistering so that a later onStop does not unregister it twice.
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // Local broadcast sent when a default group is switched on or off.
        if ("action_optional_default_group_state_changed".equals(intent.getAction())) {
            onOptionalDefaultGroupStateChanged();
        }
    }

    private void onOptionalDefaultGroupStateChanged() {
        mAllGroups = OptionalGroupProvider.getGroups(mContext);
        mLastTabIndex = -1;
        // If the current group no longer exists, the first tab is selected; otherwise the current
        // group's position is found in the reloaded list. getCurrentGroupId still reads the old
        // tabs at this point.
        if (!OptionalGroupProvider.hasGroup(mContext, getCurrentGroupId())) {
            mCurrTabIndex = 0;
        } else {
            mCurrTabIndex = OptionalGroupProvider.findGroupIndex(mContext, getCurrentGroupId(), mAllGroups);
        }
        initTabGroup();
        initFragments();
        loadPage();
    }
}
