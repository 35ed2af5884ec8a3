/*
 * Shows one watchlist group, or the brokerage holdings group, as a quote table with a fixed name
 * column and a row of value columns, and keeps its rows refreshed from the market client. onCreate
 * builds the MarketClient with the refresh interval and registers the receivers and the watchlist
 * observer; onOptionalDataChange rebuilds mAllOptionalDatas from the facade, and
 * startRefreshOptionalHq subscribes quotes for all rows first and then only for visible rows,
 * merging each answer in updateOptionalHq. The holdings group instead loads cached rows and
 * re-imports them through a trade deal query in startRefreshHoldDataList. Work that arrives while
 * the fragment is not started is deferred through mDataChanged, mNeedLoadALL and mLoginChanged and
 * replayed by startRefreshOptionalData. Long-press bubble menus, a tools menu and a merge dialog
 * act on the same shared row list.
 */
package com.velrodor.optional.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPStateTextView;
import com.velrodor.common.AppSettings;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.widget.CommonAlertDialog;
import com.velrodor.optional.OptionalArrayIds;
import com.velrodor.optional.OptionalColors;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.OptionalStyleRes;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.GroupEditHelper;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.optional.util.OptionalPrefs;
import com.velrodor.user.util.StockTextFormatter;
import com.velrodor.optional.view.BaseOptionalDialog;
import com.velrodor.optional.view.LineChartView;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginReq;
import com.velrodor.sdk.user.internal.UPUniquePositionJNI;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteDetail;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.user.api.IntCallback;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.api.OptionalListListener;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.util.codec.KeyBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list fragment whose rows pair a watchlist summary (optionalData) with the latest quote
 * (marketData); column 0 is the fixed name view, column 1 a trend chart, column 2 a change-ratio
 * badge and columns 3 onward plain text cells filled by updateView.
 */
public class UPOptionalFragment extends UPOptionalListFragment<UPOptionalData>
        implements View.OnClickListener, OptionalDataChangeListener {
    /**
     * The message code mHandler handles; arg1 carries the index into mRiseFallFloatViews of the
     * float view to fade out.
     */
    private static final int MSG_HIDE_RISE_FALL_FLOAT_VIEW = 100;

    /**
     * Passed as the first argument to GroupEditHelper.openEditor when the edit title button is
     * tapped.
     */
    private static final int TAG_OPTIONAL = 0;

    private Context mContext;

    /**
     * Set only by newInstance; -2003 selects every holdings branch through isHoldGroup, and 2000
     * or 2001 make getFixGroupId use 0 and getOptionalListByGroupId filter rows by market.
     */
    private int mGroupId;
    private String mGroupName;
    /**
     * Full row list for this group; it is replaced by onOptionalDataChange, onLocalReceive, the
     * holdings import and the filtering in getOptionalListByGroupId, and it is what setDataList
     * receives through showStock.
     */
    private List<UPOptionalData> mAllOptionalDatas;
    /**
     * The row the bubble menu's stick and delete actions apply to; assigned when the menu is shown
     * and read again when the delete dialog is confirmed.
     */
    private UPOptionalData mBubbleOptionalData;
    private HistoryPopupWindow mBubbleMenu;
    private HistoryPopupWindow mToolsMenu;
    private MessageDialog mMergeDialog;
    private BroadcastReceiver mReceiver;

    private View mEmptyLayout;
    private ImageView mUPOptionalEmptyIv;
    private TextView mUPOptionalEmptyIvTv;
    private TextView mUPOptionalEmptyTv;

    private View mSyncOptionalBtn;
    private TextView mLastHoldImportTimeView;

    private TextView mDxjlTime;
    private TextView mDxjlName;
    private TextView mDxjlFlag;
    private TextView mDxjldata;
    private TextView mNoDxjlData;
    private TextView mHoldDxjlTime;
    private TextView mHoldDxjlName;
    private TextView mHoldDxjlFlag;
    private TextView mHoldDxjldata;
    private TextView mHoldNoDxjlData;

    /**
     * Quote refresh interval in milliseconds, also used as the delay before a rise/fall float view
     * is hidden; for example a 3 second setting gives 3000.
     */
    private int mRefreshTime;

    /**
     * Set when the login changes while the fragment is not started; startRefreshOptionalData
     * replays onLoginChanged once it sees this flag.
     */
    private boolean mLoginChanged;
    /**
     * Set when the watchlist changes while not started, so the next startRefreshOptionalData runs
     * the merge check and redisplays the rows before requesting quotes.
     */
    private boolean mDataChanged;
    /**
     * Whether the next quote request should cover every row instead of only the visible ones;
     * cleared as soon as a request is sent while started.
     */
    private boolean mNeedLoadALL;
    private String mLastHoldImportTime;
    /**
     * When true, onDestroy writes the holdings rows back to preferences; set after a successful
     * holdings import that produced rows.
     */
    boolean mHoldDataChanged;

    /**
     * Market client used for quote subscriptions on request id 0 and the latest movement record on
     * request id 2; cancelling it stops the periodic refresh.
     */
    private MarketClient mMonitor;
    private UPRefreshLayout mRefreshLayoutEmptyView;
    /**
     * Float views that currently show a rise or fall highlight, in the order they were bound;
     * cleared before each visible-row refresh so indexes restart from 0.
     */
    private final List<View> mRiseFallFloatViews = new ArrayList<>();
    /**
     * Runs on the main looper so the view changes happen on the UI thread; the index is clamped
     * because the list may have been cleared and refilled between sending and handling the
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_RISE_FALL_FLOAT_VIEW && !mRiseFallFloatViews.isEmpty()) {
                // Clamping example: with three queued views and arg1 of 5, index becomes 2; the
                // isEmpty check above covers a list cleared by updateOptionalHq.
                int index = Math.max(0, Math.min(mRiseFallFloatViews.size() - 1, msg.arg1));
                View view = mRiseFallFloatViews.get(index);
                if (view != null) {
                    // The shared fade animation is set before hiding so the view fades out over
                    // 500 ms instead of vanishing.
                    view.setAnimation(getFloatViewAnimation());
                    view.setVisibility(View.GONE);
                }
            }
            return true;
        }
    });
    private AlphaAnimation mFloatViewAnimation;

    /**
     * Maps movement type codes (the askVolume of a QuoteDetail) to string resources; filled in
     * initView and read by setOrderTypeData.
     */
    private Map<Integer, Integer> mTypeTextIdMap;
    /**
     * Used as a pair by setOrderTimeData: the first parses the zero-padded time digits, the second
     * formats the parsed Date for display.
     */
    private SimpleDateFormat mString2DateFormat = new SimpleDateFormat("", Locale.CHINA);
    private SimpleDateFormat mDate2DateStringFormat = new SimpleDateFormat("", Locale.CHINA);


    /**
     * Result of the last trade session check in startRefreshHoldDataList; while true the holdings
     * deal query is not sent.
     */
    private boolean tradeTimeout = false;

    /**
     * The group id and name are assigned straight to the fields; every group-dependent branch and
     * the fragment title read them.
     */
    public static UPOptionalFragment newInstance(int groupId, String groupName) {
        UPOptionalFragment fragment = new UPOptionalFragment();
        fragment.mGroupId = groupId;
        fragment.mGroupName = groupName;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context is kept for the whole lifetime because the receivers and the observer
        // registered here are removed with it in onDestroy.
        mContext = getContext();
        // The setting is in seconds and the client and the float-view delay use milliseconds, so a
        // 5 second setting becomes 5000.
        mRefreshTime = DensityHelper.getRefreshSeconds(getContext()) * 1000;
        mMonitor = new MarketClient(mContext, mRefreshTime);

        // onLocalReceive handles the holdings-changed action and passes every local broadcast on
        // to the superclass.
        registerLocalReceiver(mContext, "android.net.conn.CONNECTIVITY_CHANGE", "action_optional_hold_changed");
        registerReceiver(mContext);

        // The observer callback is onOptionalDataChange, which is how this fragment learns the
        // watchlist content.
        OptionalFacade.addObserver(mContext, this);
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_fixed_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mGroupName;
    }

    @Override
    public String[] getListTitles() {
        // The number of titles fixes the number of columns: indexes 0 to 2 have dedicated views
        // and every index from 3 up is drawn by updateView.
        return getResources().getStringArray(OptionalArrayIds.up_optional_all_titles);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Sort type 0 makes sortData order rows by their stored position, i.e. the user's own
        // ordering.
        mSortType = 0;
        // The holdings group shows its cached rows immediately; a fresh import only happens later
        // through startRefreshHoldDataList.
        if (isHoldGroup()) { //持仓分组与自选分组使用不同的菜单
            initHoldMenu(view);
            getHoldDataList();
        } else {
            initOptMenu(view);
        }

        initTypeTextIdMap();

        mListView.setTitleViewVisibility(View.VISIBLE);
        // Quote requests stop while the list is scrolling and restart for the visible rows only
        // once it settles, so scrolling never triggers requests for rows passing by.
        mListView.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startRefreshOptionalHq(false);
                } else {
                    stopRefreshData();
                }
            }
        });
    }

    private void getHoldDataList() {
        // Rows come from OptionalGroupProvider rather than the watchlist facade, because holdings
        // are not stored as a watchlist group.
        mAllOptionalDatas = OptionalGroupProvider.loadHoldDatas(mContext);
        setDataList(mAllOptionalDatas);
    }

    private void initOptMenu(View view) {
        // Only the watchlist branch assigns mSyncOptionalBtn and the mDxjl* views; the mHold*
        // views are assigned only in initHoldMenu, so code touching either set must pick it with
        // isHoldGroup.
        view.findViewById(OptionalResourceIds.up_optional_opt_menu_layout).setVisibility(View.VISIBLE);

        mSyncOptionalBtn = view.findViewById(OptionalResourceIds.up_optional_sync_btn);
        mSyncOptionalBtn.setOnClickListener(this);

        view.findViewById(OptionalResourceIds.up_optional_dxjl).setOnClickListener(this);
        mDxjlTime = view.findViewById(OptionalResourceIds.up_optional_dxjl_time);
        mDxjlName = view.findViewById(OptionalResourceIds.up_optional_dxjl_name);
        mDxjlFlag = view.findViewById(OptionalResourceIds.up_optional_dxjl_flag);
        mDxjldata = view.findViewById(OptionalResourceIds.up_optional_dxjl_data);
        mNoDxjlData = view.findViewById(OptionalResourceIds.up_optional_no_data);
        view.findViewById(OptionalResourceIds.iv_optional_dxjl).setOnClickListener(this);
        // Must run after mSyncOptionalBtn is found above, since it reads that field directly.
        updateSyncOptionalBtn();
    }

    private void initHoldMenu(View view) {
        view.findViewById(OptionalResourceIds.up_optional_hold_menu_layout).setVisibility(View.VISIBLE);

        // The import button in the menu bar is hidden; importing is started from the expand view
        // or the empty view instead.
        view.findViewById(OptionalResourceIds.up_optional_import_hold).setVisibility(View.GONE);

        mLastHoldImportTimeView = view.findViewById(OptionalResourceIds.up_optional_last_import_hold_time);
        String lastImportTime = OptionalPrefs.get(mContext, "UP_OPTIONAL_DATA",
                "hold_datas_last_import_time", "");
        // With no stored import time the label is hidden; it becomes visible after the first
        // import completes.
        if (TextUtils.isEmpty(lastImportTime)) {
            mLastHoldImportTimeView.setVisibility(View.GONE);
        } else {
            mLastHoldImportTimeView.setText(getString(OptionalStringRes.up_optional_hold_import_time, lastImportTime));
            mLastHoldImportTimeView.setVisibility(View.VISIBLE);
        }

        LinearLayout dxjlLayout = view.findViewById(OptionalResourceIds.up_optional_hold_dxjl);
        dxjlLayout.setOnClickListener(this);
        // The holdings movement strip starts hidden; its click listener is still set so it works
        // if shown.
        dxjlLayout.setVisibility(View.GONE);
        mHoldDxjlTime = view.findViewById(OptionalResourceIds.up_optional_hold_dxjl_time);
        mHoldDxjlName = view.findViewById(OptionalResourceIds.up_optional_hold_dxjl_name);
        mHoldDxjlFlag = view.findViewById(OptionalResourceIds.up_optional_hold_dxjl_flag);
        mHoldDxjldata = view.findViewById(OptionalResourceIds.up_optional_hold_dxjl_data);
        mHoldNoDxjlData = view.findViewById(OptionalResourceIds.up_optional_hold_no_data);
        view.findViewById(OptionalResourceIds.iv_optional_dxjl_hold).setOnClickListener(this);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_fixed_name_tag_view, parent, false);
        // Left padding aligns the name text; the width comes from column 0 of getTitleLayoutParams
        // so the fixed column matches its title.
        view.setPadding(context.getResources().getDimensionPixelOffset(OptionalDimens.up_optional_opt_zxg_name_margin_size), 0, 0, 0);
        view.setLayoutParams(getTitleLayoutParams(0));

        return view;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        // Builds the extra row with an add button: for watchlist groups it opens stock search, for
        // the holdings group it starts a user-initiated holdings import.
        LinearLayout expandEmptyLayout = new LinearLayout(context);
        expandEmptyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParamsExpandEmpty = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expandEmptyLayout.setLayoutParams(layoutParamsExpandEmpty);
        layoutParamsExpandEmpty.gravity = Gravity.CENTER;

        UPStateTextView textView = new UPStateTextView(context);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_width), context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_height));
        String optionalAddTV = context.getResources().getString(OptionalStringRes.up_optional_add_optional);
        if (isHoldGroup()) {
            // In the holdings group the button spans the full width and carries the import label
            // instead of the add-to-watchlist label.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_height));
            optionalAddTV = context.getResources().getString(OptionalStringRes.up_optional_import_hold);
        }
        layoutParams.setMargins(context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_margin), context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_margin), context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_margin), 0);
        layoutParams.gravity = Gravity.CENTER;

        textView.setTextColor(context.getResources().getColor(OptionalColors.up_common_brand_color));
        textView.setText(optionalAddTV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_add_zxg_size));
        textView.setBackgroundResource(OptionalDrawables.up_optional_add_icon);
        expandEmptyLayout.addView(textView, layoutParams);

        expandEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHoldGroup()) {
                    // Writes 0 to the preference flag before importing with type 0;
                    // startRefreshHoldDataList sends its query only when the flag it reads is 0.
                    OptionalPrefs.put(mContext, "", "", 0);

                    startRefreshHoldDataList(0);
                } else {
                    LoginHelper.openSearch(getContext());
                }
            }
        });

        return expandEmptyLayout;
    }

    @Override
    public View onCreateOtherView(Context context) {
        // Column 1 gets the trend chart and column 2 the change-ratio badge; each column from 3 on
        // is tagged with its title so onBindOtherView can find it again with findViewWithTag.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        onCreateFSTrendView(layout, 1);
        onCreateChangeRadioView(layout, 2);

        for (int i = 3, length = mListTitles.length; i < length; i++) {
            View tv = onCreateView(context, layout, i);
            tv.setTag(mListTitles[i]);
            layout.addView(tv, getTitleLayoutParams(i));
        }

        return layout;
    }

    @Override
    public View onCreateTitleView(int index, String title) {
        if (index == 0) {
            View title_view = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_fixed_title_view, null);
            title_view.findViewById(OptionalResourceIds.up_market_title_edit).setOnClickListener(this);
            title_view.findViewById(OptionalResourceIds.up_market_title_tools).setOnClickListener(this);
            return title_view;
        }

        return super.onCreateTitleView(index, title);
    }

    private void onCreateFSTrendView(LinearLayout layout, int index) {
        FrameLayout frame = new FrameLayout(mContext);
        layout.addView(frame, getTitleLayoutParams(index));

        View view = new LineChartView(mContext);
        view.setTag(mListTitles[index]);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = ScreenUtils.dpToPx(12f);
        params.bottomMargin = ScreenUtils.dpToPx(12f);
        params.rightMargin = ScreenUtils.dpToPx(20f);
        frame.addView(view, params);
    }

    private void onCreateChangeRadioView(LinearLayout layout, int index) {
        View view = getLayoutInflater().inflate(OptionalLayoutRes.up_optional_column_change_radio, null);
        // The tag is title plus index, for example title "T" at index 2 gives "T_2";
        // onBindChangeRadioView looks the view up with the same format, so the two must stay
        // identical.
        view.setTag(String.format("%s_%d", mListTitles[index], index));
        layout.addView(view);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int index) {
        // Each column's width is a fraction of the screen width; on a 1080 px screen column 0 gets
        // (int)(1080 × 0.364) = 393 px and any index from 8 up gets 324 px.
        float widthRadio = 0.27f;
        switch (index) {
            case 0:
                widthRadio = 0.364f;
                break;
            case 1:
                widthRadio = 0.38f;
                break;
            case 2:
            case 7:
                widthRadio = 0.25f;
                break;
            case 3:
                widthRadio = 0.23f;
                break;
            case 4:
            case 5:
                widthRadio = 0.27f;
                break;
            case 6:
                widthRadio = 0.22f;
                break;
            default:
                widthRadio = 0.3f;
                break;
        }
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) * widthRadio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onBindFixedView(View view, final UPOptionalData data, int position) {
        // After the superclass binds the row, the market labels are shown or hidden from the
        // quote; without a quote every label is hidden.
        super.onBindFixedView(view, data, position);

        if (data == null) {
            return;
        }

        View labelKCB = view.findViewById(OptionalResourceIds.up_market_label_kcb);
        View labelGDR = view.findViewById(OptionalResourceIds.up_market_label_gdr);
        View labelCYB = view.findViewById(OptionalResourceIds.up_market_label_cyb);
        View labelUS = view.findViewById(OptionalResourceIds.up_market_label_us);
        View labelHK = view.findViewById(OptionalResourceIds.up_market_label_hk);
        labelKCB.setVisibility(data.marketData != null && MarketCodeChecks.isCode27(data.marketData.weekCount) ? View.VISIBLE : View.GONE);
        labelUS.setVisibility(data.marketData != null && MarketCodeChecks.isCode13To15(data.marketData.marketId) ? View.VISIBLE : View.GONE);
        labelHK.setVisibility(data.marketData != null && data.marketData.category == 11 ? View.VISIBLE : View.GONE);
        labelCYB.setVisibility(data.marketData != null && MarketCodeChecks.isCode80(data.marketData.weekCount) ? View.VISIBLE : View.GONE);
        labelGDR.setVisibility(data.marketData != null && data.marketData.showVolume ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefreshLayout() {
        super.stopRefreshLayout();

        // The empty view's refresh layout exists only after the empty stub has been inflated,
        // hence the null check.
        if (mRefreshLayoutEmptyView != null) {
            mRefreshLayoutEmptyView.stop();
        }
    }

    @Override
    public void onBindOtherView(View view, UPOptionalData data, int position) {
        if (data == null) {
            return;
        }

        // Columns 1 and 2 have their own binders; the loop fills the remaining text columns found
        // by their title tags.
        onBindFSTrendView(view, 1, data);
        onBindChangeRadioView(view, 2, data);

        for (int i = 3, length = mListTitles.length; i < length; i++) {
            View newView = view.findViewWithTag(mListTitles[i]);
            updateView(newView, i, data);
        }
    }

    @Override
    public void onBindRiseFallFloatView(View view, UPOptionalData data, int position) {
        // When the status is not normal the background is removed but the visibility is left as it
        // was.
        if (view == null) return;

        if (data == null || data.marketData == null
                || !ChangePercentFormatter.isNormalStatus(data.marketData.tradeStatus)) {
            view.setBackgroundResource(0);

        } else {
            // A state of 0 means no change since the last quote; 1 and -1 are set by
            // updateOptionalHq when the change ratio rose or fell.
            view.setVisibility(data.riseFallState == 0 ? View.GONE : View.VISIBLE);

            if (data.riseFallState == -1) {
                view.setBackgroundResource(OptionalDrawables.up_optional_fall_float_shape);
            } else if (data.riseFallState == 1) {
                view.setBackgroundResource(OptionalDrawables.up_optional_rise_float_shape);
            } else {
                view.setBackgroundResource(0);
            }

            Drawable drawable = view.getBackground();
            if (drawable != null) {
                // Alpha 40 out of 255 keeps the highlight at roughly 16 percent opacity so the row
                // text stays readable.
                drawable.setAlpha(40);
            }

            // The view is appended and its index sent in arg1, so the handler fades exactly this
            // view after one refresh interval; for example with 3000 ms the highlight lasts three
            // seconds.
            if (data.riseFallState != 0) {
                mRiseFallFloatViews.add(view);
                Message msg = Message.obtain();
                msg.what = MSG_HIDE_RISE_FALL_FLOAT_VIEW;
                msg.arg1 = mRiseFallFloatViews.size() - 1;
                mHandler.sendMessageDelayed(msg, mRefreshTime);
            }
        }
    }

    /**
     * Built lazily once and reused for every float view: a 500 ms fade from opaque to transparent.
     */
    private AlphaAnimation getFloatViewAnimation() {
        if (mFloatViewAnimation == null) {
            mFloatViewAnimation = new AlphaAnimation(1.0f, 0.0f);
            mFloatViewAnimation.setDuration(500L);
        }
        return mFloatViewAnimation;
    }

    @Override
    public void updateFixedView(TextView nameView, TextView labelView, TextView tagView, UPOptionalData data) {
        // Name length picks the font size: 6–7 characters use the max size, 8–12 normal, 13 or
        // more min, and 1–5 default; a seven-character name gets the max size. An empty name
        // leaves the size untouched.
        if (!TextUtils.isEmpty(data.optionalData.name)) {
            int nameLength = data.optionalData.name.length();
            if (nameLength < 8 && 5 < nameLength) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_max_size));
            } else if (nameLength > 7 && nameLength < 13) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_normal_size));
            } else if (nameLength > 12) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_min_size));
            } else {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_default_size));
            }
        }
        nameView.setText(data.optionalData.name);
        nameView.setTextColor(getResources().getColor(OptionalColors.up_common_text_primary_color));
        labelView.setTextColor(getResources().getColor(OptionalColors.up_common_text_primary_color));
        labelView.setText(data.optionalData.code);

        // For watchlist groups the summaries are loaded on every bind; the first summary with the
        // same market id and code switches both texts to the up_optional_isholdoptional_color
        // color.
        if (!isHoldGroup()) {
            List<GroupSummary> list = OptionalGroupProvider.loadOptionalSummaries(mContext);
            for (int i = 0; i < list.size(); i++) {
                GroupSummary optionalSummary = list.get(i);
                if (optionalSummary.marketId == data.optionalData.marketId && TextUtils.equals(optionalSummary.code, data.optionalData.code)) {
                    nameView.setTextColor(getResources().getColor(OptionalColors.up_optional_isholdoptional_color));
                    labelView.setTextColor(getResources().getColor(OptionalColors.up_optional_isholdoptional_color));
                    break;
                }
            }
        }
        updateStockTag(tagView, data.marketData == null ? null : data.marketData.indexes);
    }

    @Override
    public void updateView(View view, int index, UPOptionalData data) {
        // Columns below 3 are bound by onBindFSTrendView and onBindChangeRadioView; without a
        // quote the cell text is left unchanged.
        if (data.marketData == null || index < 3) {
            return;
        }
        TextView textView = (TextView) view;

        // Computed once per cell from the trade status and passed to every formatter below.
        boolean isBackupSuspendedStatus = !ChangePercentFormatter.isFlagged(data.optionalData.tradeStatus);
        switch (index) {
            case 3:
                // Columns 3 to 5 read price and change from optionalData, which updateOptionalHq
                // copies from each new quote; the later columns read marketData directly.
                StockTextFormatter.setColoredValue3(mContext, textView, data.optionalData.nowPrice, data.marketData.precise, data.optionalData.changeValue, isBackupSuspendedStatus);
                updateTextSize(textView);
                break;
            case 4:
                StockTextFormatter.setValueWithColorPrecision(mContext, textView, isBackupSuspendedStatus, data.optionalData.changeValue, data.marketData.precise);
                updateTextSize(textView);
                break;
            case 5:
                StockTextFormatter.setStockStatus(mContext, textView, data.optionalData.tradeStatus, data.optionalData.changeRatio);
                updateTextSize(textView);
                break;
            case 6:
                StockTextFormatter.setPlainValue(mContext, textView, isBackupSuspendedStatus, data.marketData.turnoverRate);
                break;
            case 7:
                StockTextFormatter.setValueWithColor(mContext, textView, isBackupSuspendedStatus, data.marketData.upSpeed);
                break;
            case 8:
                StockTextFormatter.setPlainValue(mContext, textView, isBackupSuspendedStatus, data.marketData.amplitude);
                break;
            case 9:
                StockTextFormatter.setPlainAmount(textView, isBackupSuspendedStatus, data.marketData.lbRatio);
                break;
            case 10:
                StockTextFormatter.setRateValue(textView, isBackupSuspendedStatus, data.marketData.volume);
                break;
            case 11:
                StockTextFormatter.setRateValue(textView, isBackupSuspendedStatus, data.marketData.turnover);
                break;
            case 12:
                StockTextFormatter.setColoredValue(mContext, textView, data.marketData.highPrice, data.marketData.precise, data.marketData.preClosePrice, isBackupSuspendedStatus);
                break;
            case 13:
                StockTextFormatter.setColoredValue(mContext, textView, data.marketData.lowPrice, data.marketData.precise, data.marketData.preClosePrice, isBackupSuspendedStatus);
                break;
            case 14:
                StockTextFormatter.setColoredValue(mContext, textView, data.marketData.preClosePrice, data.marketData.precise, data.marketData.preClosePrice, isBackupSuspendedStatus);
                break;
            case 15:
                StockTextFormatter.setPlainAmount(textView, isBackupSuspendedStatus, data.marketData.openPrice);
                break;
            case 16:
                StockTextFormatter.setValueWithColorPrecision(mContext, textView, isBackupSuspendedStatus, data.marketData.committeeRatio, data.marketData.precise);
                break;
            case 17:
                // A missing fund-flow snapshot counts as 0.0, the same default sortData uses, so
                // display and sort agree for such rows.
                double mainNet = data.marketData.snapshot != null ? data.marketData.snapshot.mainNet : 0.0;
                StockTextFormatter.setValueWithColor2(mContext, textView, isBackupSuspendedStatus, mainNet);
                break;
            case 18:
                double superNet = data.marketData.snapshot != null ? data.marketData.snapshot.superNet : 0.0;
                StockTextFormatter.setStockStatus(mContext, textView, data.optionalData.tradeStatus, superNet);
                break;
            case 19:
                double largeNet = data.marketData.snapshot != null ? data.marketData.snapshot.largeNet : 0.0;
                StockTextFormatter.setStockStatus(mContext, textView, data.optionalData.tradeStatus, largeNet);
                break;
            case 20:
                double mediumNet = data.marketData.snapshot != null ? data.marketData.snapshot.mediumNet : 0.0;
                StockTextFormatter.setStockStatus(mContext, textView, data.optionalData.tradeStatus, mediumNet);
                break;
            case 21:
                double smallNet = data.marketData.snapshot != null ? data.marketData.snapshot.smallNet : 0.0;
                StockTextFormatter.setStockStatus(mContext, textView, data.optionalData.tradeStatus, smallNet);
                break;
        }
    }

    private void onBindFSTrendView(View view, int index, UPOptionalData data) {
        // The instanceof check leaves the cell alone if the tagged view is not the chart created
        // by onCreateFSTrendView.
        View v = view.findViewWithTag(mListTitles[index]);
        if (v instanceof LineChartView) {
            ((LineChartView) v).setData(data.marketData);
        }
    }

    private void onBindChangeRadioView(View view, int index, UPOptionalData data) {
        View newView = view.findViewWithTag(String.format("%s_%d", mListTitles[index], index));
        TextView leftCentreText = newView.findViewById(OptionalResourceIds.up_optional_stock_change_ratio);
        TextView rightCentreText = newView.findViewById(OptionalResourceIds.up_optional_stock_price);
        boolean isBGColor = !ChangePercentFormatter.isFlagged(data.optionalData.tradeStatus);

        if (data == null || data.marketData == null) {
            leftCentreText.setText("--");
            rightCentreText.setText("--");
        } else {
            // Trade status 3, 100, 101, 102 and 10 each show a fixed status string; any other
            // status shows the formatted change ratio.
            if (data.marketData.tradeStatus == 3) {
                leftCentreText.setText(OptionalStringRes.up_common_stock_trade_status_stopped);
            } else if (data.marketData.tradeStatus == 100) {
                leftCentreText.setText(OptionalStringRes.up_common_stock_trade_status_exited);
            } else if (data.marketData.tradeStatus == 101) {
                leftCentreText.setText(OptionalStringRes.up_common_stock_trade_status_suspended);
            } else if (data.marketData.tradeStatus == 102) {
                leftCentreText.setText(OptionalStringRes.up_common_stock_trade_status_upcoming);
            } else if (data.marketData.tradeStatus == 10) {
                leftCentreText.setText(OptionalStringRes.up_common_stock_trade_status_temp_stopped);
            } else {
                String open = ChangePercentFormatter.formatChange(data.marketData.changeRatio, data.marketData.changeRatio);
                // Font size follows the formatted text length: 9–10 characters normal, 11 or more
                // min, otherwise default; "+12.34%" has 7 characters and keeps the default size.
                if (open.length() > 8 && open.length() < 11) {
                    leftCentreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_normal_size));
                } else if (open.length() > 10) {
                    leftCentreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_min_size));
                } else {
                    leftCentreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_default_size));
                }
                leftCentreText.setText(open);
            }
            // The badge background follows the sign of the change value (rise, fall or unchanged
            // shape) and its text is always white on it.
            int changeResult = NumberUtils.compare(data.marketData.changeValue, 0.0);
            if (changeResult > 0) {
                leftCentreText.setBackgroundResource(OptionalDrawables.up_optional_list_change_radio_rise_sharp);
            } else if (changeResult < 0) {
                leftCentreText.setBackgroundResource(OptionalDrawables.up_optional_list_change_radio_fall_sharp);
            } else {
                leftCentreText.setBackgroundResource(OptionalDrawables.up_optional_list_change_radio_stop_sharp);
            }
            leftCentreText.setTextColor(Color.WHITE);
            StockTextFormatter.setColoredValue3(mContext, rightCentreText, data.marketData.nowPrice, data.marketData.precise, data.marketData.changeValue, isBGColor);
        }
    }

    @Override
    protected void showLoadingView() {
        // do nothing
    }

    @Override
    protected void showErrorView() {
        // do nothing
    }

    @Override
    protected void showEmptyView() {
        // The empty view is shown only when the full row list is null or empty; the message
        // differs for watchlist and holdings groups.
        if (mRootView != null) {
            if (mAllOptionalDatas == null || mAllOptionalDatas.size() <= 0) {
                String textView = "";
                if (!isHoldGroup()) {
                    textView = getContext().getResources().getString(OptionalStringRes.up_optional_no_opt_data);
                } else {
                    textView = getContext().getResources().getString(OptionalStringRes.up_optional_no_hold_data);
                }
                if (mEmptyLayout == null) {
                    // A ViewStub can be inflated only once, so the inflated layout and its views
                    // are cached and later calls just make it visible and update the text.
                    ViewStub stub = mRootView.findViewById(OptionalResourceIds.up_market_empty_view_stub);
                    if (stub != null) {
                        mEmptyLayout = stub.inflate();
                        mUPOptionalEmptyTv = mEmptyLayout.findViewById(OptionalResourceIds.up_optional_empty_tv);
                        mUPOptionalEmptyIv = mEmptyLayout.findViewById(OptionalResourceIds.up_optional_add_opt_icon);
                        mUPOptionalEmptyIvTv = mEmptyLayout.findViewById(OptionalResourceIds.up_add_optional_add_opt_icon_tv);
                        if (!isHoldGroup()) {
                            mUPOptionalEmptyIvTv.setText(getResources().getString(OptionalStringRes.up_optional_add_optional));
                        } else {
                            mUPOptionalEmptyIvTv.setText(getResources().getString(OptionalStringRes.up_optional_import_hold));
                        }
                        mUPOptionalEmptyIv.setOnClickListener(this);
                        mUPOptionalEmptyIvTv.setOnClickListener(this);

                        mUPOptionalEmptyTv.setText(textView);

                        mRefreshLayoutEmptyView = mEmptyLayout.findViewById(OptionalResourceIds.up_market_empty_refresh_layout);
                        // Pulling to refresh on the empty view goes to the same refresh listener
                        // as the list.
                        mRefreshLayoutEmptyView.setRefreshListener(this);
                    }
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mUPOptionalEmptyTv.setText(textView);
                }

                // Registered on every call, including when the stub could not be found and the
                // layout is still null.
                setRefreshLayoutListener(mRefreshLayoutEmptyView);
            }
        }
    }

    @Override
    protected void showRecycleView() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }

        setListViewVisibility(View.VISIBLE);
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        // The rise/fall highlight is turned on or off by the app setting, read each time it is
        // asked.
        return AppSettings.isRiseFallFloatEnabled(getContext());
    }

    @Override
    public void onClick(View v) {
        // Three independent if chains test the id, so one tap can run at most one matching branch
        // in each chain.
        int id = v.getId();
        if (id == OptionalResourceIds.up_market_title_edit) {
            String optionalAllData = null;
            if (isHoldGroup()) {
                // For the holdings group the rows are passed to the editor as an encoded string,
                // since they are not part of a facade group.
                optionalAllData = OptionalGroupProvider.encodeList(mAllOptionalDatas);
            }
            GroupEditHelper.openEditor(mContext, TAG_OPTIONAL, mGroupId, optionalAllData);

        } else if (id == OptionalResourceIds.up_market_title_tools) {
            showToolsMenu(v);

        } else if (id == OptionalResourceIds.up_optional_import_hold) {
            OptionalPrefs.put(mContext, "", "", 0);

            startRefreshHoldDataList(0);
        } else if (v.getId() == OptionalResourceIds.up_optional_sync_btn) {
            if (UserFacade.getAccount(mContext) == null) {
                LoginHelper.openLogin(mContext);
            }
        }

        if (id == OptionalResourceIds.up_optional_multiple_stocks) {
            dismissToolsMenu();
            // The tools menu is closed first, then the optional column screen opens at this
            // group's index among all groups.
            LoginHelper.openOptionalColumn(mContext, OptionalGroupProvider.findGroupIndex(mContext, mGroupId, OptionalGroupProvider.getGroups(mContext)));

        }

        if (id == OptionalResourceIds.up_market_optional_bubble_stick) {
            dismissBubbleMenu();

            stickOptionalData(mBubbleOptionalData);

        } else if (v.getId() == OptionalResourceIds.up_market_optional_bubble_del) {
            // Deletion asks for confirmation; the row is read from mBubbleOptionalData when the
            // positive button is pressed.
            mBubbleMenu.dismiss();

            CommonAlertDialog dialog = new CommonAlertDialog(mContext);
            dialog.setMessage(getString(OptionalStringRes.up_optional_delete_tips));
            dialog.setPositiveButton(getString(OptionalStringRes.up_optional_delete_yes), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delOptionData(mBubbleOptionalData);
                }
            });
            dialog.setNegativeButton(getString(OptionalStringRes.up_optional_delete_no), null);
            dialog.show();

        } else if (id == OptionalResourceIds.up_market_optional_bubble_buy) {
            mBubbleMenu.dismiss();

            // The row was attached to the buy and sell views as their tag in showBubbleMenu.
            UPOptionalData data = (UPOptionalData) v.getTag();
            if (data != null && data.marketData != null) {
                // Categories accepted by isCode20To22 go to the web trade page with the code and
                // the type code from StockTypeCodes; all others open the native buy page with
                // market id, code and type "normal".
                if (MarketCodeChecks.isCode20To22(data.marketData.category)) {
                    String url = "" + data.marketData.code;
                    url += "&market=" + StockTypeCodes.getTypeCode(data.marketData);
                    String urlBuy = Uri.parse("velrodor://trade/web").buildUpon().appendQueryParameter("url", url).toString();
                    LoginHelper.openTradeAfterLogin(mContext, "normal", urlBuy);
                } else {
                    String urlBuy = Uri.parse("velrodor://trade/buy").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(data.marketData.marketId))
                            .appendQueryParameter("code", data.marketData.code)
                            .appendQueryParameter("type", "normal").toString();
                    LoginHelper.openTradeAfterLogin(mContext, "normal", urlBuy);
                }
            }
        } else if (id == OptionalResourceIds.up_market_optional_bubble_sell) {
            mBubbleMenu.dismiss();

            UPOptionalData data = (UPOptionalData) v.getTag();
            if (data != null && data.marketData != null) {
                if (MarketCodeChecks.isCode20To22(data.marketData.category)) {
                    String url = "" + data.marketData.code;
                    url += "&market=" + StockTypeCodes.getTypeCode(data.marketData);
                    String urlSell = Uri.parse("velrodor://trade/web").buildUpon()
                            .appendQueryParameter("url", url)
                            .toString();
                    LoginHelper.openTradeAfterLogin(mContext, "normal", urlSell);
                } else {
                    String urlSell = Uri.parse("velrodor://trade/sell").buildUpon()
                            .appendQueryParameter("setcode", String.valueOf(data.marketData.marketId))
                            .appendQueryParameter("code", data.marketData.code)
                            .appendQueryParameter("type", "normal").toString();
                    LoginHelper.openTradeAfterLogin(mContext, "normal", urlSell);
                }
            }
        } else if (id == OptionalResourceIds.up_optional_dxjl || id == OptionalResourceIds.up_optional_hold_dxjl) {
            // mDxjlStockData is set by refreshDXJL, so the strip opens a stock only after a
            // movement record has been shown.
            if (mDxjlStockData != null) {
                LoginHelper.openStock(mContext, mDxjlStockData.rank, mDxjlStockData.name);
            }
        } else if (id == OptionalResourceIds.iv_optional_dxjl || id == OptionalResourceIds.iv_optional_dxjl_hold) {
            // no action
        } else if (id == OptionalResourceIds.up_optional_add_opt_icon) {
            // The empty view's icon and its label behave like the expand view: a user-initiated
            // holdings import, or stock search for watchlist groups.
            if (isHoldGroup()) {
                OptionalPrefs.put(mContext, "", "", 0);
                startRefreshHoldDataList(0);
            } else {
                LoginHelper.openSearch(getContext());
            }
        } else if (id == OptionalResourceIds.up_add_optional_add_opt_icon_tv) {
            if (isHoldGroup()) {
                OptionalPrefs.put(mContext, "", "", 0);
                startRefreshHoldDataList(0);
            } else {
                LoginHelper.openSearch(getContext());
            }
        }
    }

    /**
     * 删除自选数据
     */
    private void delOptionData(UPOptionalData optionalData) {
        // Removal runs through setGroupStatus with the fixed group id; a callback code of -1 shows
        // the failure toast and any other code the success toast.
        if (optionalData == null || optionalData.optionalData == null) return;
        GroupSummary summary = optionalData.optionalData;
        dismissBubbleMenu();

        OptionalFacade.setGroupStatus(mContext, summary.marketId, summary.code, getFixGroupId(), new IntCallback() {
            @Override
            public void onCode(int code) {
                int resId = OptionalStringRes.up_optional_remove_success;
                if (code == -1) {
                    resId = OptionalStringRes.up_optional_remove_failed;
                }
                ToastMaker.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示气泡框
     */
    private void showBubbleMenu(View view, final UPOptionalData data) {
        // The bubble popup is inflated anew for each long press, with the row attached to its buy
        // and sell views.
        View popView = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_bubble_pop_view, (ViewGroup) view, false);

        UPStateTextView stickView = popView.findViewById(OptionalResourceIds.up_market_optional_bubble_stick);
        stickView.setOnClickListener(this);

        UPStateTextView buyView = popView.findViewById(OptionalResourceIds.up_market_optional_bubble_buy);
        buyView.setTag(data);
        View buyLineView = popView.findViewById(OptionalResourceIds.up_optional_divider_buy);
        buyView.setOnClickListener(this);

        UPStateTextView sellView = popView.findViewById(OptionalResourceIds.up_market_optional_bubble_sell);
        View sellLineView = popView.findViewById(OptionalResourceIds.up_optional_divider_sell);
        sellView.setTag(data);
        sellView.setOnClickListener(this);

        //持仓分组不可删除；部分品种不显示买卖
        boolean isEnableDel = !isHoldGroup();
        if (data.marketData != null) {
            // In watchlist groups buy and sell are hidden for the listed categories and
            // sub-category; in any group they are hidden for market ids accepted by isCode13To15.
            // Delete is hidden only in the holdings group.
            boolean isTradeHidden = !isHoldGroup()
                    && (5 == data.marketData.category || MarketCodeChecks.isCode6To8(data.marketData.category)
                    || 15 == data.marketData.category || 23 == data.marketData.category || 11 == data.marketData.category
                    || 3006 == data.marketData.subCategory);
            if (isTradeHidden || MarketCodeChecks.isCode13To15(data.marketData.marketId)) {
                buyView.setVisibility(View.GONE);
                buyLineView.setVisibility(View.GONE);
                sellView.setVisibility(View.GONE);
                sellLineView.setVisibility(View.GONE);
            } else {
                buyView.setVisibility(View.VISIBLE);
                sellView.setVisibility(View.VISIBLE);
                buyLineView.setVisibility(View.VISIBLE);
                sellLineView.setVisibility(View.VISIBLE);
            }
        }

        UPStateTextView delView = popView.findViewById(OptionalResourceIds.up_market_optional_bubble_del);
        delView.setOnClickListener(this);
        delView.setVisibility(isEnableDel ? View.VISIBLE : View.GONE);
        popView.findViewById(OptionalResourceIds.up_optional_divider_del).setVisibility(isEnableDel ? View.VISIBLE : View.GONE);

        mBubbleMenu = new HistoryPopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBubbleMenu.setBackgroundDrawable(new BitmapDrawable());
        mBubbleMenu.setFocusable(true);
        mBubbleMenu.setOutsideTouchable(true);
        mBubbleMenu.setAnimationStyle(OptionalStyleRes.UPCommonPopupWindowFadeAnimStyle);

        if (mBubbleMenu.isShowing()) {
            mBubbleMenu.dismiss();
        } else {
            // The row is remembered here so stick and delete work on the row that was
            // long-pressed.
            mBubbleOptionalData = data;

            int paddingLeft = getResources().getDimensionPixelSize(OptionalDimens.up_optional_bubble_pop_margin_left);

            int paddingTop = getResources().getDimensionPixelSize(OptionalDimens.up_optional_bubble_pop_margin_top_offset);
            // Displays shorter than 2200 px use the HD offset; for example a 1920 px tall display
            // uses it, a 2400 px one does not.
            if (getActivity().getWindowManager().getDefaultDisplay().getHeight() < 2200) {
                paddingTop = getResources().getDimensionPixelSize(OptionalDimens.up_optional_bubble_pop_margin_top_offset_HD);
            }

            int[] locations = new int[2];
            view.getLocationOnScreen(locations);

            // The popup is placed at a fixed left margin and just above the pressed row, using the
            // row's on-screen y minus the chosen offset.
            mBubbleMenu.showAtLocation(view, Gravity.NO_GRAVITY, paddingLeft, locations[1] - paddingTop);
        }
    }

    @Override
    public void onItemLongClick(View view, List<UPOptionalData> dataList, int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < dataList.size()) {
            showBubbleMenu(view, dataList.get(position));
        }
    }

    private void dismissBubbleMenu() {
        if (mBubbleMenu != null && mBubbleMenu.isShowing()) {
            mBubbleMenu.dismiss();
        }
    }

    private void showToolsMenu(View anchorView) {
        // The tools popup is built once and reused; each tap on the tools button toggles it.
        if (mToolsMenu == null) {
            View popView = LayoutInflater.from(mContext).inflate(OptionalLayoutRes.up_optional_tools_pop_view, null);

            popView.findViewById(OptionalResourceIds.up_optional_multiple_stocks).setOnClickListener(this);

            mToolsMenu = new HistoryPopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mToolsMenu.setBackgroundDrawable(new ColorDrawable(0));
            mToolsMenu.setFocusable(true);
            mToolsMenu.setOutsideTouchable(true);
            mToolsMenu.setAnimationStyle(OptionalStyleRes.UPCommonPopupWindowFadeAnimStyle);
        }

        if (mToolsMenu.isShowing()) {
            mToolsMenu.dismiss();
        } else {
            // The content is measured unconstrained first; the x offset is half the anchor width
            // to the left, e.g. a 60 px anchor gives -30.
            mToolsMenu.getContentView().measure(0, 0);
            int offsetX = -anchorView.getMeasuredWidth() / 2;
            mToolsMenu.showAsDropDown(anchorView, offsetX, 0);
        }
    }

    private void dismissToolsMenu() {
        if (mToolsMenu != null && mToolsMenu.isShowing()) {
            mToolsMenu.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate registered and, for the holdings group, persists the rows only if
        // an import changed them.
        super.onDestroy();

        if (mContext != null) {
            unregisterLocalReceiver(mContext);
            unregisterReceiver(mContext);

            OptionalFacade.unregisterObserver(mContext, this);
            if (isHoldGroup()) {
                if (mHoldDataChanged) {
                    OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA",
                            "hold_datas", OptionalGroupProvider.encodeList(mAllOptionalDatas));
                }
            }
        }
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // The broadcast carries the encoded holdings; they are decoded, persisted, and refreshed
        // through startRefreshData, which for the holdings group runs a passive import (type 1)
        // and a quote refresh.
        if ("action_optional_hold_changed".equals(intent.getAction())) {
            mAllOptionalDatas = OptionalGroupProvider.decodeList(intent.getStringExtra("hold_datas"));
            OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas",
                    OptionalGroupProvider.encodeList(mAllOptionalDatas));
            startRefreshData(0);
        }
    }

    public void onLoginChanged() {
        // When started the button and rows update now; otherwise the flag lets
        // startRefreshOptionalData replay this call later.
        if (isStarted()) {
            mLoginChanged = false;
            updateSyncOptionalBtn();

            showStock();
        } else {
            mLoginChanged = true;
        }
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> dataList) {
        // The list passed in is not used; the group's rows are reloaded from the facade with the
        // fixed group id.
        List<GroupSummary> newDataList = OptionalFacade.loadOptionalsByGroup(mContext, getFixGroupId());
        Map<String, UPOptionalData> oldDataMap = new HashMap<>();
        if (mAllOptionalDatas != null) {
            for (UPOptionalData data : mAllOptionalDatas) {
                // Keys are "marketId_code", e.g. market 1 and code "600000" give "1_600000"; the
                // same format is used in updateOptionalHq against keys from
                // StockDisplayUtils.buildKey, so the formats must agree.
                oldDataMap.put(String.format("%d_%s", data.optionalData.marketId, data.optionalData.code), data);
            }
        }
        // Holdings rows are not rebuilt here; they come from the trade import and local
        // broadcasts.
        if (!isHoldGroup()) {
            if (newDataList != null) {
                mAllOptionalDatas = new ArrayList<>();
                for (GroupSummary newSummary : newDataList) {
                    UPOptionalData data = new UPOptionalData();
                    // A row that existed before keeps its last name, prices and quote so the table
                    // does not blank out until new quotes arrive; its position and group come from
                    // the new summary.
                    if (!oldDataMap.isEmpty()) {
                        UPOptionalData oldData = oldDataMap.get(String.format("%d_%s", newSummary.marketId, newSummary.code));
                        if (oldData != null) {
                            newSummary.marketId = oldData.optionalData.marketId;
                            newSummary.code = oldData.optionalData.code;
                            newSummary.name = oldData.optionalData.name;
                            newSummary.category = oldData.optionalData.category;
                            newSummary.type = oldData.optionalData.type;
                            newSummary.nowPrice = oldData.optionalData.nowPrice;
                            newSummary.changeValue = oldData.optionalData.changeValue;
                            newSummary.changeRatio = oldData.optionalData.changeRatio;
                            newSummary.pe = oldData.optionalData.pe;
                            newSummary.pb = oldData.optionalData.pb;
                            newSummary.totalMarketValue = oldData.optionalData.totalMarketValue;
                            newSummary.tradeStatus = oldData.optionalData.tradeStatus;

                            data.marketData = oldData.marketData;
                            data.hasLoadFromCodeDB = oldData.hasLoadFromCodeDB;
                        }
                    }

                    data.optionalData = newSummary;
                    mAllOptionalDatas.add(data);
                }
            } else {
                // A null reload clears the rows, which leads to the empty view on the next
                // display.
                mAllOptionalDatas = null;
            }
        }
        // When started the change is applied now and quotes for all rows are requested; otherwise
        // both flags make startRefreshOptionalData do it later.
        if (isStarted()) {
            checkOptionalMerge();
            showStock();
            startRefreshOptionalHq(true);
        } else {
            mDataChanged = true;
            mNeedLoadALL = true;
        }
        // Runs in both cases so a pull-to-refresh that triggered the reload stops spinning.
        stopRefreshLayout();
    }


    @Override
    public boolean enableSort(int index) {
        // Column 1 holds the trend chart and cannot be sorted; every other column can.
        return index != 1;
    }


    @Override
    public int getDefaultSortColumnIndex() {
        // -1 means no column is sorted at start, matching mSortType 0 set in initView.
        return -1;
    }

    @Override
    public void onSortDataChanged() {
        startRefreshOptionalHq(true);
    }

    @Override
    public int sortType(int index, int last, int curSortType) {
        // Repeated taps on the same column cycle 2, 1, 0: from 0 a tap gives 2, then 1, then 0
        // again; a tap on a different column always starts at 2.
        if (index == last) {
            if (curSortType == 2) {
                return 1;
            } else if (curSortType == 1) {
                return 0;
            } else if (curSortType != 0) {
                return curSortType;
            }
        }
        return 2;
    }

    @Override
    public void sortData(List<UPOptionalData> dataList, final int dataIndex, final int sortType) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        // Rows without a quote sort after rows with one in every mode; two such rows compare equal
        // and keep their order, since Collections.sort is stable.
        Collections.sort(dataList, new Comparator<UPOptionalData>() {
            @Override
            public int compare(UPOptionalData leftData, UPOptionalData rightData) {
                if (leftData.marketData == null && rightData.marketData == null) {
                    return 0;
                }
                if (leftData.marketData == null) {
                    return 1;
                }
                if (rightData.marketData == null) {
                    return -1;
                }
                // Sort type 0 ignores the column and orders by stored position through the native
                // comparison.
                if (sortType == 0) {
                    return UPUniquePositionJNI.comparePositions(leftData.optionalData.position, rightData.optionalData.position);
                }

                int result = 0;
                switch (dataIndex) {
                    // Columns 2 and 5 both sort by change ratio; a column not listed leaves result
                    // at 0, keeping the current order.
                    case 2:
                        result = NumberUtils.compare(leftData.marketData.changeRatio, rightData.marketData.changeRatio);
                        break;
                    case 3:
                        result = NumberUtils.compare(leftData.marketData.nowPrice, rightData.marketData.nowPrice);
                        break;
                    case 4:
                        result = NumberUtils.compare(leftData.marketData.changeValue, rightData.marketData.changeValue);
                        break;
                    case 5:
                        result = NumberUtils.compare(leftData.marketData.changeRatio, rightData.marketData.changeRatio);
                        break;
                    case 6:
                        result = NumberUtils.compare(leftData.marketData.turnoverRate, rightData.marketData.turnoverRate);
                        break;
                    case 7:
                        result = NumberUtils.compare(leftData.marketData.upSpeed, rightData.marketData.upSpeed);
                        break;
                    case 8:
                        result = NumberUtils.compare(leftData.marketData.amplitude, rightData.marketData.amplitude);
                        break;
                    case 9:
                        result = NumberUtils.compare(leftData.marketData.lbRatio, rightData.marketData.lbRatio);
                        break;
                    case 10:
                        result = NumberUtils.compare(leftData.marketData.volume, rightData.marketData.volume);
                        break;
                    case 11:
                        result = NumberUtils.compare(leftData.marketData.turnover, rightData.marketData.turnover);
                        break;
                    case 12:
                        result = NumberUtils.compare(leftData.marketData.highPrice, rightData.marketData.highPrice);
                        break;
                    case 13:
                        result = NumberUtils.compare(leftData.marketData.lowPrice, rightData.marketData.lowPrice);
                        break;
                    case 14:
                        result = NumberUtils.compare(leftData.marketData.preClosePrice, rightData.marketData.preClosePrice);
                        break;
                    case 15:
                        result = NumberUtils.compare(leftData.marketData.openPrice, rightData.marketData.openPrice);
                        break;
                    case 16:
                        result = NumberUtils.compare(leftData.marketData.committeeRatio, rightData.marketData.committeeRatio);
                        break;
                    case 17:
                        double sortMainNet1 = leftData.marketData.snapshot == null ? 0.0 : leftData.marketData.snapshot.mainNet;
                        double sortMainNet2 = rightData.marketData.snapshot == null ? 0.0 : rightData.marketData.snapshot.mainNet;
                        result = NumberUtils.compare(sortMainNet1, sortMainNet2);
                        break;
                    case 18:
                        double sortSuperNet1 = leftData.marketData.snapshot == null ? 0.0 : leftData.marketData.snapshot.superNet;
                        double sortSuperNet2 = rightData.marketData.snapshot == null ? 0.0 : rightData.marketData.snapshot.superNet;
                        result = NumberUtils.compare(sortSuperNet1, sortSuperNet2);
                        break;
                    case 19:
                        double sortLargeNet1 = leftData.marketData.snapshot == null ? 0.0 : leftData.marketData.snapshot.largeNet;
                        double sortLargeNet2 = rightData.marketData.snapshot == null ? 0.0 : rightData.marketData.snapshot.largeNet;
                        result = NumberUtils.compare(sortLargeNet1, sortLargeNet2);
                        break;
                    case 20:
                        double sortMediumNet1 = leftData.marketData.snapshot == null ? 0.0 : leftData.marketData.snapshot.mediumNet;
                        double sortMediumNet2 = rightData.marketData.snapshot == null ? 0.0 : rightData.marketData.snapshot.mediumNet;
                        result = NumberUtils.compare(sortMediumNet1, sortMediumNet2);
                        break;
                    case 21:
                        double sortSmallNet1 = leftData.marketData.snapshot == null ? 0.0 : leftData.marketData.snapshot.smallNet;
                        double sortSmallNet2 = rightData.marketData.snapshot == null ? 0.0 : rightData.marketData.snapshot.smallNet;
                        result = NumberUtils.compare(sortSmallNet1, sortSmallNet2);
                        break;
                }

                // Type 1 keeps the comparison as is and type 2 reverses it.
                if (sortType == 1) {
                    return result;
                }
                return -result;
            }
        });
    }

    @Override
    public void startRefreshData(int type) {
        // The holdings group runs a passive import (type 1), then refreshes quotes for its cached
        // rows or stops the refresh spinner when there are none.
        if (isHoldGroup()) {
            startRefreshHoldDataList(1);
            if (mAllOptionalDatas == null || mAllOptionalDatas.isEmpty()) {
                stopRefreshLayout();
            } else {
                startRefreshOptionalHq(true);
            }

        } else {
            startRefreshOptionalData(type);
        }

    }

    @Override
    public void stopRefreshData() {
        stopRefreshOptionalData();
    }

    private void startRefreshOptionalData(int type) {
        // Type 2 clears the watchlist through the facade instead of refreshing quotes.
        if (type == 2) {
            OptionalFacade.clearOptionals(mContext);
            stopRefreshLayout();

        } else {
            // Deferred changes are applied before the quote request so the request covers the
            // current rows.
            if (mDataChanged) {
                checkOptionalMerge();
                showStock();
                mDataChanged = false;
            }

            startRefreshOptionalHq(mNeedLoadALL);

            if (mLoginChanged) {
                onLoginChanged();
            }

            // Only type 1 also calls BaseOptionalDialog.isSupported.
            if (type == 1) {
                BaseOptionalDialog.isSupported(mContext);
            }
        }
    }

    private void stopRefreshOptionalData() {
        // Cancels the client's pending requests; startRefreshOptionalHq starts them again.
        mMonitor.cancelRequests();
    }

    private void startRefreshOptionalHq(boolean all) {
        // With all set the subscription covers every row, otherwise only the rows currently laid
        // out in the list.
        List<GroupSummary> dataList = getRefreshData(all);
        if (dataList == null || dataList.isEmpty()) {
            // No rows means nothing to subscribe, so the quote request is cancelled.
            mMonitor.cancelAll(0);
        } else {
            StockSubscription subscription = new StockSubscription();
            for (int i = 0; i < dataList.size(); ++i) {
                GroupSummary summary = dataList.get(i);
                subscription.add(summary.marketId, summary.code);
            }
            subscription.setReversed(true);
            subscription.setPaused(true);
            subscription.setPosition(1);
            if (isStarted()) {
                // The flag is cleared before sending because this request already covers what was
                // pending.
                mNeedLoadALL = false;
                final boolean isAll = all;
                mMonitor.requestQuotes(0, subscription, new DataCallback() {
                    @Override
                    public void onResult(ResponseBundle res) {
                        // Callbacks can arrive after the fragment is detached; the result is then
                        // dropped.
                        if (!isAdded()) {
                            return;
                        }
                        Map<String, MarketData> dataMap = new LinkedHashMap<>();
                        List<MarketData> headerList = res.getHeaders();
                        if (headerList != null) {
                            for (MarketData header : headerList) {
                                dataMap.put(StockDisplayUtils.buildKey(header.marketId, header.code), header);
                            }
                        }
                        updateOptionalHq(dataMap, isAll);

                        // After one full load a visible-rows request follows, posted to the
                        // handler so it starts after this callback returns; from then on only
                        // visible rows are refreshed.
                        if (isAll) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    startRefreshOptionalHq(false);
                                }
                            });
                        } else {
                            // When a sort is active the visible rows can change after each update,
                            // so the subscribed codes are replaced with the current visible set.
                            if (mSortType != 0) {
                                resetQueryStocks();
                            }
                        }
                    }
                });
            } else {
                // Not started: the request is remembered and the client stopped until the next
                // start.
                mNeedLoadALL = all;
                stopRefreshData();
            }
        }
    }

    private void resetQueryStocks() {
        List<GroupSummary> dataList = getRefreshData(false);
        if (dataList != null) {
            List<Integer> modeList = new ArrayList<>(dataList.size());
            List<String> labelList = new ArrayList<>(dataList.size());
            for (GroupSummary summary : dataList) {
                modeList.add(summary.marketId);
                labelList.add(summary.code);
            }
            // Replaces the codes of request 0 in place with the market ids and codes of the
            // visible rows, in matching order.
            mMonitor.updateCodes(0, modeList, labelList);
        }
    }

    private void updateOptionalHq(@NonNull Map<String, MarketData> dataMap, boolean isAll) {
        List<UPOptionalData> dataList;
        // A full load updates mAllOptionalDatas in place; a visible refresh works on a copy of the
        // displayed list and hands that copy to setDataList.
        if (isAll) {
            dataList = mAllOptionalDatas;
        } else {
            dataList = new ArrayList<>(getDataList());
        }

        List<GroupSummary> updateList = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (UPOptionalData data : dataList) {
                String key = String.format("%d_%s", data.optionalData.marketId, data.optionalData.code);
                MarketData marketData = dataMap.get(key);
                if (marketData != null) {
                    int riseFallState = 0;
                    data.marketData = marketData;
                    // A row counts as renamed only when its name matches neither the quote name
                    // nor its second name; renamed rows are saved through the facade at the end.
                    if (!TextUtils.equals(data.optionalData.name, marketData.name)
                            && !TextUtils.equals(data.optionalData.name, marketData.secondName)) {
                        updateList.add(data.optionalData);
                    }
                    // For trade status 6, 2, 7 or 8 the new change ratio is compared with the
                    // stored one before the stored value is overwritten below; a stored 1.20 and a
                    // new 1.35 give state 1.
                    if (marketData.tradeStatus == 6
                            || marketData.tradeStatus == 2
                            || marketData.tradeStatus == 7
                            || marketData.tradeStatus == 8) {
                        if (marketData.changeRatio > data.optionalData.changeRatio) {
                            riseFallState = 1;
                        } else if (marketData.changeRatio < data.optionalData.changeRatio) {
                            riseFallState = -1;
                        }
                    }
                    data.riseFallState = riseFallState;

                    data.optionalData.marketId = marketData.marketId;
                    data.optionalData.code = marketData.code;
                    data.optionalData.name = StockDisplayUtils.getStockDisplayName(marketData);
                    data.optionalData.category = marketData.category;
                    data.optionalData.type = marketData.type;

                    data.optionalData.nowPrice = marketData.nowPrice;
                    data.optionalData.changeValue = marketData.changeValue;
                    data.optionalData.changeRatio = marketData.changeRatio;
                    data.optionalData.pe = marketData.pe;
                    data.optionalData.pb = marketData.pb;
                    data.optionalData.totalMarketValue = marketData.totalMarketValue;
                    data.optionalData.tradeStatus = marketData.tradeStatus;

                } else if (!data.hasLoadFromCodeDB) {
                    marketData = MarketApi.loadMarketData(mContext, data.optionalData.marketId, data.optionalData.code);
                    if (marketData != null) {
                        if (!TextUtils.equals(data.optionalData.name, marketData.name)) {
                            updateList.add(data.optionalData);
                        }
                        data.optionalData.name = marketData.name;
                        data.optionalData.category = marketData.category;
                        data.optionalData.type = marketData.type;
                        data.optionalData.tradeStatus = marketData.tradeStatus;
                        data.marketData = marketData;
                        data.hasLoadFromCodeDB = true;
                    }
                }
            }
        }

        if (isAll) {
            showStock();

        } else {
            // Rebinding adds float views again, so the old list is cleared first; pending hide
            // messages then clamp their index.
            mRiseFallFloatViews.clear();
            setDataList(dataList);
        }

        // 保存名称有变化的自选
        OptionalFacade.saveOptionals(mContext, updateList);
    }

    @Override
    public void updateMarketData(UPOptionalData data, MarketData marketData) {
        // Copies the row's identity into the quote object so the list's quote data matches the row
        // it belongs to.
        marketData.marketId = data.optionalData.marketId;
        marketData.symbol2 = data.optionalData.code;
        marketData.name = data.optionalData.name;
        marketData.category = data.optionalData.category;
        marketData.type = data.optionalData.type;
    }

    private void checkOptionalMerge() {
        // A new listener is registered only when no merge dialog is showing, so repeated checks do
        // not stack dialogs.
        if (mMergeDialog == null || !mMergeDialog.isShowing()) {
            OptionalFacade.addListListener(mContext, new OptionalListListener() {
                @Override
                public void onList(final List<GroupSummary> dataList) {
                    if (!isAdded()) {
                        return;
                    }

                    if (mMergeDialog == null) {
                        mMergeDialog = new MessageDialog(mContext);
                    }
                    // The dialog cannot be dismissed with back; the user must choose save or give
                    // up, and both reset mMergeDialog so the next check builds a new one.
                    mMergeDialog.setCancelable(false);
                    mMergeDialog.setMessage(getString(OptionalStringRes.up_optional_merge_tips));
                    mMergeDialog.setConfirmButton(getString(OptionalStringRes.up_optional_save), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMergeDialog = null;
                            OptionalFacade.removeOptionals(mContext, dataList, new IntCallback() {
                                @Override
                                public void onCode(int code) {
                                    if (!isAdded()) {
                                        return;
                                    }

                                    // Codes from the facade: -1 shows the failure toast, -2 the
                                    // over-limit toast, anything else success.
                                    int resId = OptionalStringRes.up_optional_add_success;
                                    if (code == -1) {
                                        resId = OptionalStringRes.up_optional_add_failed;
                                    } else if (code == -2) {
                                        resId = OptionalStringRes.up_optional_add_more_than_limit;
                                    }
                                    ToastMaker.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    mMergeDialog.setCancelButton(getString(OptionalStringRes.up_optional_give_up), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Giving up calls removeOptionals with no list and no callback.
                            OptionalFacade.removeOptionals(mContext, null, null);
                            mMergeDialog = null;
                        }
                    });
                    mMergeDialog.show();
                }
            });
        }
    }

    private void showStock() {
        // Fetches the filtered rows, which for groups 2000 and 2001 also narrows
        // mAllOptionalDatas, and hands them to the list.
        List<UPOptionalData> dataList = getOptionalListByGroupId();

        setDataList(dataList);
    }

    /**
     * 注册广播获取当前登录状态
     *
     * @param context the context
     */
    private void registerReceiver(Context context) {
        if (context == null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                // Only the trade account state action is handled; a missing account or a true
                // password check ends handling, otherwise the holdings group re-imports with type
                // 0.
                if ("TRADE_ACCOUNT_STATE_CHANGE_ACTION".equals(intent.getAction())) {
                    String accountType = intent.getStringExtra("account_type");
                    UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, accountType);
                    if (accountInfo == null) {
                        return;
                    }
                    UPTradeLoginReq loginReq = accountInfo.head;
                    if (TradeApi.checkPassword(getContext(), accountType, loginReq.khbzlx, loginReq.khbz)) {
                        return;
                    }

                    if (isHoldGroup()) {
                        startRefreshHoldDataList(0);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
        // Registered as not exported, so only broadcasts from this app reach it; removed in
        // unregisterReceiver.
        ActivityUtils.registerNotExportedReceiver(context, mReceiver, filter);
    }

    private void unregisterReceiver(Context context) {
        if (context == null) {
            return;
        }

        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            // Cleared after unregistering so a second call does nothing.
            mReceiver = null;
        }
    }

    private boolean isHoldGroup() {
        // The holdings group is identified only by this id.
        return mGroupId == -2003;
    }

    private String getUserUID() {
        UserRights userRights = UserFacade.getAccount(mContext);
        // Returns an empty token when signed out, so callers always get a string.
        return userRights != null ? userRights.getToken() : "";
    }

    private void updateSyncOptionalBtn() {
        // Shown only while no account is signed in.
        mSyncOptionalBtn.setVisibility(UserFacade.getAccount(mContext) == null ? View.VISIBLE : View.GONE);
    }

    private void startRefreshHoldDataList(final int type) {
        boolean hasFirstAccount = TradeApi.checkAccount(mContext, "");
        boolean hasSecondAccount = TradeApi.checkAccount(mContext, "");
        final String accountType;
        // The first account that passes checkAccount is used; with none, type 0 asks the user to
        // log in and type 1 resets the flag, and no query is sent.
        if (hasFirstAccount) {
            accountType = "";
        } else if (hasSecondAccount) {
            accountType = "";
        } else {
            if (type == 0) {//是否需要重试登录
                LoginHelper.startLogin(mContext, "normal");
            } else {//清除标记
                OptionalPrefs.put(mContext, "", "", -1);
            }
            return;
        }
        int timeOutFlag = OptionalPrefs.get(mContext, "", "", -1);
        UPTradeAccountInfo info = TradeApi.getAccount(mContext, accountType);
        if (info != null) {
            UPTradeLoginReq loginReq = info.head;
            if (loginReq != null) {
                // Type 0 stops here and starts a login when the session check reports true; type 1
                // keeps going but the query below is skipped.
                tradeTimeout = TradeApi.checkPassword(mContext, accountType, loginReq.khbzlx, loginReq.khbz);
                if (tradeTimeout && type == 0) {
                    LoginHelper.startLogin(mContext, "normal");
                    return;
                }
            }
        }
        // The deal query is sent only when the flag read is 0 and the session check did not report
        // true; the callback writes -1 back, so each write of 0 allows one query.
        if (timeOutFlag == 0 && !tradeTimeout) {
            TradeApi.queryDealRecords(getContext(), accountType, "", 1000, "", new TradeCallback<UPTradeCccxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeCccxRsp> result) {
                    // The result is dropped if the fragment is detached or not in its active
                    // state.
                    if (!isAdded() || !mIsActiveState) {
                        return;
                    }

                    OptionalPrefs.put(mContext, "", "", -1);
                    UPTradeCccxRsp dataRsp = result.getData();
                    if (result.isSuccess() && dataRsp != null && dataRsp.isSuccess()) {
                        mAllOptionalDatas.clear();
                        if (dataRsp.cclb == null || dataRsp.cclb.isEmpty()) {
                            showEmptyView();
                            OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas",
                                    OptionalGroupProvider.encodeList(mAllOptionalDatas));
                        } else {
                            if (mAllOptionalDatas == null) {
                                mAllOptionalDatas = new ArrayList<>();
                            }
                            // Every holding becomes a summary in group -2003, using the first
                            // existing row's position as reference; a null summary is skipped.
                            for (UPTradeCccxRsp.CclbBean bean : dataRsp.cclb) {
                                String pos = null;
                                if (!mAllOptionalDatas.isEmpty()) {
                                    pos = mAllOptionalDatas.get(0).optionalData.position;
                                }
                                GroupSummary summary = OptionalGroupProvider.buildSummary(getUserUID(), -2003,
                                        bean.jysdm, bean.zqdm, bean.zqmc, pos, bean.ggsxkzc);

                                if (summary != null) {
                                    UPOptionalData optionalData = new UPOptionalData();
                                    optionalData.optionalData = summary;
                                    mAllOptionalDatas.add(optionalData);
                                }
                            }

                            // The imported rows are persisted, then reloaded through loadHoldDatas
                            // so the list holds the provider's version of what was saved.
                            OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas",
                                    OptionalGroupProvider.encodeList(mAllOptionalDatas));

                            mAllOptionalDatas = OptionalGroupProvider.loadHoldDatas(mContext);
                            if (mAllOptionalDatas.isEmpty()) {
                                showEmptyView();

                            } else {
                                // Marking the data as changed makes onDestroy persist the rows
                                // again; quotes are then requested for all of them.
                                mHoldDataChanged = true;

                                startRefreshOptionalHq(true);
                            }
                        }
                    } else {
                        showErrorView();
                    }
                    // The import time uses pattern yyyy-MM-dd HH:mm:ss in the default locale; a
                    // passive import (type 1) shows the stored time when there is one, otherwise
                    // this new time.
                    mLastHoldImportTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                    if (type == 1) {
                        mLastHoldImportTime = OptionalPrefs.get(mContext, "UP_OPTIONAL_DATA",
                                "hold_datas_last_import_time", mLastHoldImportTime);
                    }

                    mLastHoldImportTimeView.setText(getString(OptionalStringRes.up_optional_hold_import_time, mLastHoldImportTime));
                    mLastHoldImportTimeView.setVisibility(View.VISIBLE);
                    OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas_last_import_time", mLastHoldImportTime);
                }
            });
        }
    }


    private int getFixGroupId() {
        // Groups 2000 and 2001 use group 0 for facade calls; every other id is used unchanged.
        return mGroupId == 2000 || mGroupId == 2001 ? 0 : mGroupId;
    }

    private List<UPOptionalData> getOptionalListByGroupId() {
        if (mAllOptionalDatas == null || mAllOptionalDatas.isEmpty()) {
            return null;
        }

        // For groups 2000 and 2001 the rows are filtered by market with isInGroup and the filtered
        // list replaces mAllOptionalDatas, so dropped rows also leave later quote requests.
        if (mGroupId == 2000 || mGroupId == 2001) {
            List<UPOptionalData> dataList = new ArrayList<>();
            for (UPOptionalData data : mAllOptionalDatas) {
                if (OptionalGroupProvider.isInGroup(mGroupId, data.optionalData.marketId)) {
                    dataList.add(data);
                }
            }
            mAllOptionalDatas = dataList;
        }
        return mAllOptionalDatas;
    }

    private List<GroupSummary> getRefreshData(boolean all) {
        List<GroupSummary> dataList = null;
        if (all) {
            if (mAllOptionalDatas != null && !mAllOptionalDatas.isEmpty()) {
                dataList = new ArrayList<>(mAllOptionalDatas.size());
                for (int i = 0; i < mAllOptionalDatas.size(); i++) {
                    dataList.add(mAllOptionalDatas.get(i).optionalData);
                }
            }
        } else {
            List<UPOptionalData> optionalDatas = getDataList();
            if (optionalDatas != null && !optionalDatas.isEmpty()) {
                dataList = new ArrayList<>();
                RecyclerView listView = mListView.getListView();
                int firstIndex = 0;
                int lastIndex = 0;
                // The visible range comes from the first and last laid-out children; with no
                // children both stay 0 and only row 0 is taken.
                if (listView.getChildCount() > 0) {
                    firstIndex = listView.getChildLayoutPosition(listView.getChildAt(0));
                    lastIndex = listView.getChildLayoutPosition(listView.getChildAt(listView.getChildCount() - 1));
                }
                firstIndex = Math.max(0, firstIndex);
                // Clamped to the data size: children at positions 4 to 11 over ten rows give rows
                // 4 to 9.
                lastIndex = Math.min(lastIndex, optionalDatas.size() - 1);
                for (int i = firstIndex; i <= lastIndex; i++) {
                    dataList.add(optionalDatas.get(i).optionalData);
                }
            }
        }
        return dataList;
    }

    private String getExtDataString(QuoteDetail data) {
        String text = "";

        // The movement type decides the extra text: a price with 2 decimals, the change ratio, or
        // a volume with 0 decimals; other types give an empty string.
        switch (data.askVolume) {
            case 2: //封涨停
            case 3: //封跌停
            case 4: //开盘涨停
            case 5: //开盘跌停
                text = ColorHelper.formatOrDash(data.bid, 2);
                // "--" from formatOrDash is returned as is rather than wrapped in the price
                // template.
                if (!"--".equals(text)) {
                    return getString(OptionalStringRes.up_optional_dxjl_now_price, text);
                }
                return text;
            case 22: //火箭抢筹
            case 23: //快速抢筹
            case 24: //高台跳水
            case 25: //快速抛盘
                double changeRatio = data.changeRatio;
                return ChangePercentFormatter.formatChange(changeRatio, changeRatio);
            case 0: //超买
            case 1: //超卖
            case 6: //大宗买入
            case 7: //大宗卖出
            case 8: //超大买入
            case 9: //超大卖出
            case 14: //大笔买入
            case 15: //大笔卖出
            case 16: //买封单
            case 17: //卖封单
            case 26: //买盘撤单
            case 27: //卖盘撤单
                text = ColorHelper.formatOrDash(data.change, 0);
                if (!"--".equals(text)) {
                    text = getString(OptionalStringRes.up_optional_dxjl_order_hands, text);
                }
                return text;
        }

        return text;
    }

    private void setOrderTimeData(TextView textView, QuoteDetail data) {
        String registerTime = "";
        try {
            // The time digits are left-padded to six characters, e.g. 93005 becomes "093005",
            // before parsing; if parsing fails the text stays empty.
            StringBuilder timeNow = new StringBuilder(String.valueOf(data.bidVolume));
            int step = timeNow.length();
            for (int i = 0; i < 6 - step; i++) {
                timeNow.insert(0, "0");
            }
            registerTime = mDate2DateStringFormat.format(mString2DateFormat.parse(timeNow.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(registerTime);
        setViewColor(textView, data.askVolume, false);
    }

    private void setOrderTypeData(TextView textView, int dataType) {
        // Type labels longer than four characters get the min size so they fit the strip.
        String orderType = getString(mTypeTextIdMap.get(dataType));
        if (orderType.length() > 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_text_min_size));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dxjl_normal_size));
        }
        textView.setText(orderType);
        setViewColor(textView, dataType, false);
    }

    private void initTypeTextIdMap() {
        // Twenty entries, whose keys are the type codes listed in getExtDataString and
        // setViewColor.
        mTypeTextIdMap = new HashMap<>(20);
        mTypeTextIdMap.put(0, OptionalStringRes.up_market_dxjl_super_buy);
        mTypeTextIdMap.put(1, OptionalStringRes.up_market_dxjl_super_sell);
        mTypeTextIdMap.put(2, OptionalStringRes.up_market_dxjl_up_stop);
        mTypeTextIdMap.put(3, OptionalStringRes.up_market_dxjl_down_stop);
        mTypeTextIdMap.put(4, OptionalStringRes.up_market_dxjl_open_up_stop);
        mTypeTextIdMap.put(5, OptionalStringRes.up_market_dxjl_open_down_stop);
        mTypeTextIdMap.put(6, OptionalStringRes.up_market_dxjl_post_large_buy);
        mTypeTextIdMap.put(7, OptionalStringRes.up_market_dxjl_post_large_sell);
        mTypeTextIdMap.put(8, OptionalStringRes.up_market_dxjl_super_large_buy);
        mTypeTextIdMap.put(9, OptionalStringRes.up_market_dxjl_super_large_sell);
        mTypeTextIdMap.put(14, OptionalStringRes.up_market_dxjl_large_buy_in);
        mTypeTextIdMap.put(15, OptionalStringRes.up_market_dxjl_lagrge_sell_out);
        mTypeTextIdMap.put(16, OptionalStringRes.up_market_dxjl_buy_fen_dan);
        mTypeTextIdMap.put(17, OptionalStringRes.up_market_dxjl_sell_fen_dan);
        mTypeTextIdMap.put(22, OptionalStringRes.up_market_dxjl_rocket_rush);
        mTypeTextIdMap.put(23, OptionalStringRes.up_market_dxjl_quick_buckup);
        mTypeTextIdMap.put(24, OptionalStringRes.up_market_dxjl_high_diving);
        mTypeTextIdMap.put(25, OptionalStringRes.up_market_dxjl_quick_down);
        mTypeTextIdMap.put(26, OptionalStringRes.up_market_dxjl_cancel_buy);
        mTypeTextIdMap.put(27, OptionalStringRes.up_market_dxjl_cancel_sell);

    }

    private void setExtData(TextView textView, QuoteDetail data) {
        setViewColor(textView, data.askVolume, false);

        String extData = getExtDataString(data);
        textView.setText(extData);
    }

    /**
     * Buy-side and rise types get the rise color, sell-side and fall types the fall color, and any
     * other type the equal color; the background is set only when hasBackground is true.
     */
    private void setViewColor(TextView textView, int dataType, boolean hasBackground) {
        int colorId = OptionalColors.up_common_equal_color;
        int bgId = OptionalDrawables.up_optional_dxjl_equal;
        switch (dataType) {
            case 0: //超买
            case 2: //封涨停
            case 4: //开盘涨停
            case 6: //大宗买入
            case 8: //超大买入
            case 14: //大笔买入
            case 16: //买封单
            case 22: //火箭抢筹
            case 23: //快速抢筹
            case 27: //卖盘撤单
                colorId = OptionalColors.up_common_rise_color;
                bgId = OptionalDrawables.up_optional_dxjl_rise;
                break;
            case 1: //超卖
            case 3: //封跌停
            case 5: //开盘跌停
            case 7: //大宗卖出
            case 9: //超大卖出
            case 15: //大笔卖出
            case 17: //卖封单
            case 24: //高台跳水
            case 25: //快速抛盘
            case 26: //买盘撤单

                colorId = OptionalColors.up_common_fall_color;
                bgId = OptionalDrawables.up_optional_dxjl_fall;
                break;
        }
        textView.setTextColor(getResources().getColor(colorId));

        if (hasBackground) {
            textView.setBackgroundResource(bgId);
        }
    }

    /**
     * 获取最新一条异动数据，显示在界面
     */
    private void getDXJLData() {
        // Asks request 2 for a single record; only the first page is used, filling either the
        // holdings or the watchlist widgets or showing their no-data text.
        StockSubscription subscription = new StockSubscription();
        subscription.setCount(1);
        mMonitor.request(2, subscription, new DataCallback() {
            @Override
            public void onResult(final ResponseBundle res) {
                if (!isAdded()) {
                    return;
                }
                if (res.isFirstPage()) {
                    if (res.getInfoList() != null && res.getInfoList().size() > 0) {
                        if (isHoldGroup()) {
                            mHoldNoDxjlData.setVisibility(View.GONE);
                            mHoldDxjlTime.setVisibility(View.VISIBLE);
                            mHoldDxjlName.setVisibility(View.VISIBLE);
                            mHoldDxjlFlag.setVisibility(View.VISIBLE);
                            mHoldDxjldata.setVisibility(View.VISIBLE);
                            refreshDXJL(res.getInfoList().get(0), mHoldDxjlTime, mHoldDxjlName, mHoldDxjlFlag, mHoldDxjldata);
                        } else {
                            mNoDxjlData.setVisibility(View.GONE);
                            mDxjlTime.setVisibility(View.VISIBLE);
                            mDxjlName.setVisibility(View.VISIBLE);
                            mDxjlFlag.setVisibility(View.VISIBLE);
                            mDxjldata.setVisibility(View.VISIBLE);
                            refreshDXJL(res.getInfoList().get(0), mDxjlTime, mDxjlName, mDxjlFlag, mDxjldata);
                        }
                    } else {
                        if (isHoldGroup()) {
                            mHoldNoDxjlData.setVisibility(View.VISIBLE);
                            mHoldDxjlTime.setVisibility(View.GONE);
                            mHoldDxjlName.setVisibility(View.GONE);
                            mHoldDxjlFlag.setVisibility(View.GONE);
                            mHoldDxjldata.setVisibility(View.GONE);
                        } else {
                            mNoDxjlData.setVisibility(View.VISIBLE);
                            mDxjlTime.setVisibility(View.GONE);
                            mDxjlName.setVisibility(View.GONE);
                            mDxjlFlag.setVisibility(View.GONE);
                            mDxjldata.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
    }

    /**
     * The last movement record shown; tapping the strip opens its stock using rank and name.
     */
    private QuoteDetail mDxjlStockData;

    private void refreshDXJL(QuoteDetail stock, TextView dxjlTimeView,
                             TextView dxjlTitleView, TextView dxjlTypeView, TextView dxjlDataView) {
        mDxjlStockData = stock;

        setOrderTimeData(dxjlTimeView, mDxjlStockData);

        dxjlTitleView.setText(mDxjlStockData.code);
        // A code longer than five characters after trimming gets the smaller size.
        if (mDxjlStockData.code.trim().length() > 5) {
            dxjlTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dxjl_min_size));
        } else {
            dxjlTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(OptionalDimens.up_optional_opt_dxjl_normal_size));
        }
        setViewColor(dxjlTitleView, mDxjlStockData.askVolume, false);

        setOrderTypeData(dxjlTypeView, mDxjlStockData.askVolume);

        setExtData(dxjlDataView, mDxjlStockData);
    }

    private void stickOptionalData(final UPOptionalData data) {
        // Moves the row to the top: rows are sorted by position, a new position before the first
        // one is generated from a composite key, and the row is moved to index 0.
        final GroupSummary summary = data.optionalData;

        List<UPOptionalData> dataList = getOptionalListByGroupId();
        // Sort type 0 orders by position; rows without a quote still end up last, so the first row
        // is the top positioned row with a quote.
        this.sortData(dataList, 0, 0);
        summary.position = UPUniquePositionJNI.getBeforeSafe(dataList.get(0).optionalData.position,
                KeyBuilder.buildCompositeKey(String.valueOf(summary.marketId),
                        String.valueOf(summary.groupId),
                        summary.code,
                        getUserUID()));
        dataList.remove(data);
        dataList.add(0, data);

        // Holdings rows are written back to preferences; watchlist rows are saved through the
        // facade with only the moved summary.
        if (isHoldGroup()) {
            setDataList(dataList);
            OptionalPrefs.put(mContext, "UP_OPTIONAL_DATA", "hold_datas",
                    OptionalGroupProvider.encodeList(dataList));
        } else {
            OptionalFacade.saveOptionals(mContext, new ArrayList<GroupSummary>() {{
                add(summary);
            }});
        }
        // The list is refreshed once the new order is stored.
        mListView.refresh();
    }
}
