/*
 * Shows the signed-in user's stock footprints as a list and keeps their quotes current. Rows come
 * from FootprintStore, queried by the current uid, or from the FootprintListener callback; they
 * are wrapped as StockDataHolder objects and kept in mAllFootprints. updateFootprintHq merges a
 * quote map into those holders and hands the rows to the list. The MarketClient request flow is
 * paused while the list scrolls and resumed when it settles, and a connectivity receiver restarts
 * refreshing when the network returns. A login change is applied at once if the fragment is
 * started, otherwise on the next refresh, and rows that ticked up or down get a float view that a
 * main-thread Handler hides after one refresh interval.
 */
package com.velrodor.user.footprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.AppSettings;
import com.velrodor.common.footprint.FootprintListener;
import com.velrodor.common.footprint.db.FootprintStore;
import com.velrodor.common.footprint.model.FootprintItem;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.UserFacade;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.footprint.FootprintApi;
import com.velrodor.user.UserArrayRes;
import com.velrodor.user.UserDimenRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserColorRes;
import com.velrodor.user.UserDrawableRes;
import com.velrodor.user.model2.StockDataHolder;
import com.velrodor.user.util.StockTextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户中心：足迹列表界面
 *
 */
public class UserFootprintInfoFragment extends UserFootprintInfoListFragment<StockDataHolder> implements View.OnClickListener, FootprintListener {
    /**
     * The what value of the handler message that hides one rise/fall float view.
     */
    private static final int MSG_HIDE_RISE_FALL_FLOAT_VIEW = 100;
    /**
     * Serves both as the quote request tag and as the offset for the change-ratio column
     * (TAG_OPTIONAL + 3 is column 3).
     */
    private static final int TAG_OPTIONAL = 0;
    private Context mContext;
    private View mEmptyLayout;
    /**
     * Every footprint of the current uid, as holders; it is the source for showStock and for full
     * refreshes, and is null after clearFootData.
     */
    private List<StockDataHolder> mAllFootprints;
    /**
     * Float views waiting to be hidden, addressed by the arg1 of their hide message; the list is
     * cleared on each visible-row merge in updateFootprintHq.
     */
    private final List<View> mRiseFallFloatViews = new ArrayList<>();
    /**
     * Milliseconds, set once in onCreate.
     */
    private int mRefreshTime;
    /**
     * Set when a login change arrives while the fragment is not started; startRefreshFootData
     * consumes it.
     */
    private boolean mLoginChanged;
    private BroadcastReceiver mReceiver;
    /**
     * Uid whose footprints are queried from the store; an empty string when there is no account.
     */
    private String mUid = "";
    private UPRefreshLayout mRefreshLayoutEmptyView;
    private AlphaAnimation mFloatViewAnimation;
    MarketClient mMonitor;
    boolean mNeedLoadALL;

    /**
     * Lazily builds one fade-out animation, opaque to transparent over 500 ms, and reuses it for
     * every float view the handler hides, so repeated hides allocate nothing new.
     */
    private AlphaAnimation getFloatViewAnimation() {
        if (this.mFloatViewAnimation == null) {
            this.mFloatViewAnimation = new AlphaAnimation(1.0F, 0.0F);
            this.mFloatViewAnimation.setDuration(500L);
        }
        return this.mFloatViewAnimation;
    }

    /**
     * Runs on the main looper so the hide can touch views. msg.arg1 is the index the view had in
     * mRiseFallFloatViews when it was queued; because updateFootprintHq clears that list, the
     * index is clamped into the current range, e.g. arg1 5 with three views left hides index 2.
     * Messages with another what value, or arriving when the list is empty, are consumed without
     * effect.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_RISE_FALL_FLOAT_VIEW && !mRiseFallFloatViews.isEmpty()) {
                int position = Math.max(0, Math.min(mRiseFallFloatViews.size() - 1, msg.arg1));
                View view = mRiseFallFloatViews.get(position);
                if (view != null) {
                    view.setAnimation(getFloatViewAnimation());
                    view.setVisibility(View.GONE);
                }
            }
            return true;
        }
    });


    /**
     * Returns the full footprint list, or null instead of an empty list, so setDataList receives
     * null whenever there is nothing to show.
     */
    private List<StockDataHolder> getFootprintListByGroupId() {
        if (mAllFootprints != null && !mAllFootprints.isEmpty()) {
            return mAllFootprints;
        }
        return null;
    }

    /**
     * Collects the FootprintItem of each row to request quotes for. With refreshAll every
     * footprint is returned in order; otherwise only the rows the RecyclerView currently lays out.
     * Returns null when the chosen source is null or empty.
     */
    private List<FootprintItem> getRefreshData(boolean refreshAll) {
        List<FootprintItem> model = null;
        if (refreshAll) {
            if (mAllFootprints != null && !mAllFootprints.isEmpty()) {
                model = new ArrayList<>(mAllFootprints.size());
                for (int i = 0; i < mAllFootprints.size(); i++) {
                    model.add(mAllFootprints.get(i).tradeInfo);
                }
                return model;
            }
        } else {
            List<StockDataHolder> data = getDataList();
            if (data != null && !data.isEmpty()) {
                model = new ArrayList<>();
                int first = 0;
                int end = 0;
                // The visible range is read from the first and last attached children. Example:
                // children at layout positions 5 to 12 with 10 rows in data give first 5 and end
                // 9, so rows 5 to 9 are returned. With no children both stay 0 and only row 0 is
                // returned.
                RecyclerView listView = mListView.getListView();
                if (listView.getChildCount() > 0) {
                    first = listView.getChildLayoutPosition(listView.getChildAt(0));
                    end = listView.getChildLayoutPosition(listView.getChildAt(listView.getChildCount() - 1));
                }
                // A negative position is raised to 0 and the end is capped at the last row, so
                // data.get never goes out of range; if end stays below first, the loop adds
                // nothing and an empty list is returned.
                first = Math.max(0, first);
                end = Math.min(end, data.size() - 1);
                for (int i = first; i <= end; i++) {
                    model.add(data.get(i).tradeInfo);
                }
                return model;
            }
        }
        return null;
    }

    /**
     * 新建一个实例
     *
     * @return 返回UserFootprintInfoFragment实例
     */
    public static UserFootprintInfoFragment newInstance() {
        return new UserFootprintInfoFragment();
    }

    @Override
    public void onNetworkAvailable() {
        // Restarts the refresh flow when connectivity returns; the receiver registered in onCreate
        // calls this.
        super.onNetworkAvailable();
        startRefreshData(3);
    }

    @Override
    public void startRefreshData(int afterTime) {
        // Routes the base class's refresh request to the footprint flow: sync, reload from the
        // store, then apply a pending login change.
        startRefreshFootData(afterTime);
    }

    @Override
    public void stopRefreshData() {
        // Cancels outstanding quote requests on the MarketClient; the scroll listener set in
        // initView calls this whenever scrolling starts.
        stopRefreshOptionalData();
    }

    @Override
    public void stopRefreshLayout() {
        // The empty view has its own refresh layout, so its spinner is stopped too; that field is
        // null until the layout is found in initView or inflated in showEmptyView.
        super.stopRefreshLayout();
        UPRefreshLayout refreshLayoutEmptyView = mRefreshLayoutEmptyView;
        if (refreshLayoutEmptyView != null) {
            refreshLayoutEmptyView.stop();
        }
    }

    final void resetQueryStocks() {
        // Requests quotes for the visible rows only; nothing is requested when no row is visible.
        List<FootprintItem> model = getRefreshData(false);
        if (model == null || model.isEmpty()) {
            return;
        }
        // marketIdList and codeList are parallel: entry i of both belongs to the same footprint,
        // taken from its setCode and code.
        List<Integer> marketIdList = new ArrayList<>(model.size());
        List<String> codeList = new ArrayList<>(model.size());
        for (FootprintItem item : model) {
            marketIdList.add(item.setCode);
            codeList.add(item.code);
        }
        mMonitor.requestQuotes(TAG_OPTIONAL, marketIdList, codeList);
    }

    /**
     * Error and loading states are not drawn; the list or the empty view stays as it is.
     */
    @Override
    protected void showErrorView() {
        //nothing
    }

    @Override
    protected void showLoadingView() {
        //nothing

    }

    @Override
    protected void showEmptyView() {
        // The empty layout is shown only when the root view exists and there are no footprints.
        if (mRootView != null) {
            if (mAllFootprints == null || mAllFootprints.size() <= 0) {
                if (mEmptyLayout == null) {
                    // The ViewStub is inflated on first use, which also makes it visible, and this
                    // fragment becomes the pull-to-refresh listener of its refresh layout; later
                    // calls only set the inflated layout visible again.
                    ViewStub viewStub = (ViewStub) mRootView.findViewById(ResourceIds.up_user_empty_view);
                    if (viewStub != null) {
                        mEmptyLayout = viewStub.inflate();
                        mRefreshLayoutEmptyView = (UPRefreshLayout) mEmptyLayout.findViewById(ResourceIds.up_user_empty_refresh_layout);
                        mRefreshLayoutEmptyView.setRefreshListener(this);
                    }
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
                // Hands the empty view's refresh layout to the base class; it can still be null if
                // the stub was not found.
                setRefreshLayoutListener(mRefreshLayoutEmptyView);
            }
        }
    }

    @Override
    protected void showRecycleView() {
        // Hides the empty layout, if it was ever inflated, before showing the list.
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        setListViewVisibility(View.VISIBLE);
    }

    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_fixed_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getContext();
        // Refresh interval in milliseconds, from the configured seconds; it is both the
        // MarketClient polling interval and the delay before a rise/fall float view is hidden.
        mRefreshTime = DensityHelper.getRefreshSeconds(getContext()) * 1000 ;
        mMonitor = new MarketClient(this.mContext, mRefreshTime);
        // Without an account mUid stays an empty string, and the store is queried with that.
        if (UserFacade.getAccount(this.mContext) != null) {
            mUid = UserFacade.getAccount(this.mContext).uid;
        }
        // Registering as FootprintListener routes footprint changes into onFootprintDataChange;
        // the connectivity receiver registered next is removed again in onDestroy.
        FootprintApi.setListener(this.mContext, this);
        registerReceiver(this.mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are removed with the context they were registered with;
        // unRegisterReceiver nulls mReceiver, so a second call does nothing.
        if (this.mContext != null) {
            unregisterLocalReceiver(this.mContext);
            unRegisterReceiver(this.mContext);
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSortType = 0;
        // Starts as an empty list rather than null, so showEmptyView treats a freshly built view
        // as having no footprints.
        mAllFootprints = new ArrayList<>();
        mRefreshLayoutEmptyView = (UPRefreshLayout) rootView.findViewById(ResourceIds.up_user_empty_refresh_layout);
        mListView.setTitleViewVisibility(LinearLayout.VISIBLE);
        // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE: when scrolling stops, the store is
        // queried again for the visible-row path (refreshAll false); while dragging or settling,
        // outstanding quote requests are cancelled.
        mListView.getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 0) {
                    startRefreshFootprintHq(false);
                } else {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(UserArrayRes.up_user_all_titles);
    }

    @Override
    public View onCreateFixedView(Context context, ViewGroup parent) {
        // The fixed name column is indented by a dimension and sized with getTitleLayoutParams(0),
        // which falls to the default case of 30% of the screen width.
        View view = LayoutInflater.from(this.mContext).inflate(UserLayoutRes.up_user_footprint_fixed_name_tag_view, parent, false);
        view.setPadding(context.getResources().getDimensionPixelOffset(UserDimenRes.up_user_opt_zxg_name_margin_size), 0, 0, 0);
        view.setLayoutParams(getTitleLayoutParams(TAG_OPTIONAL));
        return view;
    }

    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        // No expand view is used; an empty LinearLayout satisfies the base class.
        return new LinearLayout(context);
    }

    @Override
    public View onCreateOtherView(Context context) {
        // Builds the scrolling columns 1 to mListTitles.length - 1, each tagged with its title so
        // onBindOtherView can find it by tag. Column 3 is replaced by the inflated change-ratio
        // view, and the view created for that index is not added.
        int len;
        LinearLayout viewGroup = new LinearLayout(context);
        viewGroup.setOrientation(LinearLayout.HORIZONTAL);
        viewGroup.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int len2 = mListTitles.length;
        for (len = 1; len < len2; len++) {
            View view = onCreateView(context, viewGroup, len);
            view.setTag(mListTitles[len]);
            if (len == TAG_OPTIONAL + 3) {
                onCreateChangeRadioView(viewGroup, 3);
            } else {
                viewGroup.addView(view, getTitleLayoutParams(len));
            }
        }
        return viewGroup;
    }


    @Override
    public View onCreateTitleView(int position, String title) {
        return super.onCreateTitleView(position, title);
    }

    /**
     * The tag is the title followed by the position, e.g. title X at position 3 gives X3, which is
     * what onBindChangeRadioView looks up. Inflating with a null parent and adding without params
     * gives the view the LinearLayout's default wrap-content params.
     */
    private void onCreateChangeRadioView(LinearLayout container, int position) {
        View view = getLayoutInflater().inflate(UserLayoutRes.up_user_column_change_radio, null);
        view.setTag(String.format("%s%s", mListTitles[position], Integer.valueOf(position)));
        container.addView(view);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // Column width as a fraction of screen width, with height -1 (MATCH_PARENT). Position 2
        // takes 0.23, 7 takes 0.25, 1 and 3 to 6 keep 0.22, and every other position, including 0
        // and 8 and above, takes 0.3. Example: on a 1080 px wide screen position 2 gives (int)
        // 248.4 = 248 px.
        float width = 0.22F;
        switch (position) {
            case 2:
                width = 0.23F;
                break;

            case 7:
                width = 0.25F;
                break;

            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                break;

            default:
                width = 0.3F;
                break;
        }
        return new ViewGroup.LayoutParams((int) ((float) ScreenUtils.getScreenWidth(mContext) * width), -1);
    }

    @Override
    public void onBindFixedView(View view, StockDataHolder data, int position) {
        super.onBindFixedView(view, data, position);
        if (data == null) {
            return;
        }

        // Market labels depend only on stockInfo; with stockInfo null every label is hidden, so a
        // recycled row keeps no stale label. The US label tests marketId, the HK label category
        // 11, the others weekCount or showVolume as they stand.
        View kcbLabel = view.findViewById(ResourceIds.up_market_label_kcb);
        View gdrLabel = view.findViewById(ResourceIds.up_market_label_gdr);
        View cybLabel = view.findViewById(ResourceIds.up_market_label_cyb);
        View usLabel = view.findViewById(ResourceIds.up_market_label_us);
        View hkLabel = view.findViewById(ResourceIds.up_market_label_hk);
        kcbLabel.setVisibility((data.stockInfo != null && MarketCodeChecks.isCode27(data.stockInfo.weekCount)) ? View.VISIBLE : View.GONE);
        usLabel.setVisibility((data.stockInfo != null && MarketCodeChecks.isCode13To15(data.stockInfo.marketId)) ? View.VISIBLE : View.GONE);
        hkLabel.setVisibility((data.stockInfo != null && data.stockInfo.category == 11) ? View.VISIBLE : View.GONE);
        cybLabel.setVisibility((data.stockInfo != null && MarketCodeChecks.isCode80(data.stockInfo.weekCount)) ? View.VISIBLE : View.GONE);
        gdrLabel.setVisibility(data.stockInfo == null ? View.GONE : (data.stockInfo.showVolume ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onBindOtherView(View view, StockDataHolder data, int position) {
        if (data == null) {
            return;
        }
        // Walks the same columns that onCreateOtherView built; column 3 is bound through its
        // title-plus-index tag, every other column through updateView with the view found by its
        // title tag.
        int len = mListTitles.length;
        for (int i = 1; i < len; i++) {
            View itemView = view.findViewWithTag(mListTitles[i]);
            if (i == TAG_OPTIONAL + 3) {
                onBindChangeRadioView(view, 3, data);
            } else {
                updateView(itemView, i, data);
            }
        }
    }

    /**
     * Shows either a trading-status text (values 3, 100, 101, 102 and 10 of tradeStatus) or the
     * formatted change percent. Longer strings get a smaller text size: 9–10 characters use the
     * normal size, 11 or more use the minimum size.
     */
    private void onBindChangeRadioView(View view, int position, StockDataHolder info) {
        View changeRadioView = view.findViewWithTag(String.format("%s%s", mListTitles[position], Integer.valueOf(position)));
        // Both text views sit inside the inflated change-ratio layout: one shows the ratio or a
        // status text, the other the current price.
        TextView changeRadioText = (TextView) changeRadioView.findViewById(ResourceIds.up_optional_stock_change_ratio);
        TextView priceValueView = (TextView) changeRadioView.findViewById(ResourceIds.up_optional_stock_price);
        boolean isSTOrDelisting = !ChangePercentFormatter.isNormalStatus(info.tradeInfo.level);
        if (info != null && info.stockInfo != null) {
            int t = info.stockInfo.tradeStatus;
            if (t == 3) {
                changeRadioText.setText(UserStringRes.up_common_stock_trade_status_stopped);
            } else if (t == 100) {
                changeRadioText.setText(UserStringRes.up_common_stock_trade_status_exited);
            } else if (t == 101) {
                changeRadioText.setText(UserStringRes.up_common_stock_trade_status_suspended);
            } else if (t == 102) {
                changeRadioText.setText(UserStringRes.up_common_stock_trade_status_upcoming);
            } else if (t == 10) {
                changeRadioText.setText(UserStringRes.up_common_stock_trade_status_temp_stopped);
            } else {
                double close = info.stockInfo.changeRatio;
                String ChangePercent = ChangePercentFormatter.format(close, close);
                if (ChangePercent.length() > 8 && ChangePercent.length() < 11) {
                    changeRadioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_normal_size));
                } else if (ChangePercent.length() > 10) {
                    changeRadioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_min_size));
                } else {
                    changeRadioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_default_size));
                }
                changeRadioText.setText(ChangePercent);
            }
            // The background colour follows the sign of changeValue: rise, fall or unchanged. It is
            // applied even when a status text is shown.
            int value = NumberUtils.compareTo(info.stockInfo.changeValue, 0.0);
            if (value > 0) {
                changeRadioText.setBackgroundResource(UserDrawableRes.up_footprint_list_change_radio_rise_sharp);
            } else if (value < 0) {
                changeRadioText.setBackgroundResource(UserDrawableRes.up_footprint_list_change_radio_fall_sharp);
            } else {
                changeRadioText.setBackgroundResource(UserDrawableRes.up_footprint_list_change_radio_stop_sharp);
            }
            // Text is white on every coloured background; the price next to it is coloured from
            // changeValue, with the ST/delisting flag derived from tradeInfo.level.
            changeRadioText.setTextColor(Color.WHITE);
            StockTextFormatter.setColoredValue(this.mContext, priceValueView, info.stockInfo.nowPrice, info.stockInfo.precise, info.stockInfo.changeValue, isSTOrDelisting);
            return;
        }
        // Without quote data both texts fall back to a dash placeholder.
        changeRadioText.setText("--");
        priceValueView.setText("--");
    }

    @Override
    public void updateView(View view, int position, StockDataHolder info) {
        // Fills one scrolling column by index; nothing is drawn until a quote has been merged into
        // stockInfo, column 3 is handled by onBindChangeRadioView, and indexes above 19 are
        // ignored. Columns 1 and 2 read price and changeRate from tradeInfo, which
        // updateFootprintHq copies from the quote, and get their text size adjusted.
        if (info.stockInfo != null && position >= 1) {
            TextView textView = (TextView) view;
            // level holds the last known tradeStatus, copied in updateFootprintHq; a non-normal
            // level marks ST or delisting for every formatter below.
            boolean isSTOrDelisting = !ChangePercentFormatter.isNormalStatus(info.tradeInfo.level);
            switch (position) {
                case 1:
                    StockTextFormatter.setColoredValue(this.mContext, textView, info.tradeInfo.price, info.stockInfo.precise, info.tradeInfo.changeRate, isSTOrDelisting);
                    updateTextSize(textView);
                    break;
                case 2:
                    StockTextFormatter.setValueWithColorPrecision(this.mContext, textView, isSTOrDelisting, info.tradeInfo.changeRate, info.stockInfo.precise);
                    updateTextSize(textView);
                    break;
                case 4:
                    StockTextFormatter.setPlainValue(this.mContext, textView, isSTOrDelisting, info.stockInfo.turnoverRate);
                    break;
                case 5:
                    StockTextFormatter.setValueWithColor(this.mContext, textView, isSTOrDelisting, info.stockInfo.changeRate);
                    break;
                case 6:
                    StockTextFormatter.setProfitValue(this.mContext, textView, isSTOrDelisting, info.stockInfo.average);
                    break;
                case 7:
                    StockTextFormatter.setPlainAmount(textView, isSTOrDelisting, info.stockInfo.pointCount);
                    break;
                case 8:
                    StockTextFormatter.setRateValue(textView, isSTOrDelisting, info.stockInfo.volume);
                    break;
                case 9:
                    StockTextFormatter.setRateValue(textView, isSTOrDelisting, info.stockInfo.turnover);
                    break;
                case 10:
                    // High, low and previous close are all coloured against previous close, so
                    // column 12 compares the value with itself.
                    StockTextFormatter.setColoredValue(this.mContext, textView, info.stockInfo.highPrice, info.stockInfo.precise, info.stockInfo.preClosePrice, isSTOrDelisting);
                    break;
                case 11:
                    StockTextFormatter.setColoredValue(this.mContext, textView, info.stockInfo.lowPrice, info.stockInfo.precise, info.stockInfo.preClosePrice, isSTOrDelisting);
                    break;
                case 12:
                    StockTextFormatter.setColoredValue(this.mContext, textView, info.stockInfo.preClosePrice, info.stockInfo.precise, info.stockInfo.preClosePrice, isSTOrDelisting);
                    break;
                case 13:
                    StockTextFormatter.setPlainAmount(textView, isSTOrDelisting, info.stockInfo.openPrice);
                    break;
                case 14:
                    StockTextFormatter.setVolumeValue(textView, isSTOrDelisting, info.stockInfo.tradeCount);
                    break;
                case 15:
                    // Columns 15 to 19 read the snapshot and show 0 when it is missing.
                    double netIn = info.stockInfo.snapshot != null ? info.stockInfo.snapshot.value : 0.0D;
                    StockTextFormatter.setValueWithColor2(this.mContext, textView, isSTOrDelisting, netIn);
                    break;
                case 16:
                    double b1 = info.stockInfo.snapshot != null ? info.stockInfo.snapshot.ratioA : 0.0D;
                    StockTextFormatter.setStockStatus(this.mContext, textView, info.tradeInfo.level, b1);
                    break;
                case 17:
                    double b2 = info.stockInfo.snapshot != null ? info.stockInfo.snapshot.ratioB : 0.0D;
                    StockTextFormatter.setStockStatus(this.mContext, textView, info.tradeInfo.level, b2);
                    break;
                case 18:
                    double b3 = info.stockInfo.snapshot != null ? info.stockInfo.snapshot.ratioC : 0.0D;
                    StockTextFormatter.setStockStatus(this.mContext, textView, info.tradeInfo.level, b3);
                    break;
                case 19:
                    double b4 = info.stockInfo.snapshot != null ? info.stockInfo.snapshot.ratioD : 0.0D;
                    StockTextFormatter.setStockStatus(this.mContext, textView, info.tradeInfo.level, b4);
            }
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return AppSettings.isRiseFallFloatEnabled(getContext());
    }


    @Override
    public void onBindRiseFallFloatView(View riseFallFloatView, StockDataHolder data, int position) {
        // Acts only for tradable quotes; non-tradable rows keep the float view's visibility
        // unchanged. The view is shown when count, the tick direction set in updateFootprintHq, is
        // non-zero, and its background is drawn at alpha 40 of 255.
        if (riseFallFloatView != null && data != null && data.stockInfo != null) {
            if (ChangePercentFormatter.isTradable(data.stockInfo.tradeStatus)) {
                riseFallFloatView.setVisibility(data.count == 0 ? View.GONE : View.VISIBLE);
                Drawable background = riseFallFloatView.getBackground();
                if (background != null) {
                    background.setAlpha(40);
                }
                if (data.count != 0) {
                    // Each shown view is queued, and a hide message carrying its index in the
                    // queue is posted to run mRefreshTime milliseconds later.
                    mRiseFallFloatViews.add(riseFallFloatView);
                    Message msg = Message.obtain();
                    msg.what = MSG_HIDE_RISE_FALL_FLOAT_VIEW;
                    msg.arg1 = mRiseFallFloatViews.size() - 1;
                    mHandler.sendMessageDelayed(msg, mRefreshTime);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground syncs and reloads the footprints, and applies any login
        // change deferred while stopped.
        startRefreshFootData(1);
    }

    public void clearFootData() {
        // Drops the in-memory footprints and restarts the refresh flow, which queries the store
        // again for the current uid.
        mAllFootprints = null;
        startRefreshData(0);
    }

    public void onLoginChanged() {
        // Re-reads the uid, empty when signed out. If the fragment is started, rows are rebuilt
        // from mAllFootprints and the store is queried for the new uid with refreshAll; otherwise
        // the flag defers this to the next startRefreshFootData.
        mUid = UserFacade.getAccount(this.mContext) != null ? UserFacade.getAccount(this.mContext).uid : "";
        if (isStarted()) {
            mLoginChanged = false;
            showStock();
            startRefreshFootprintHq(true);
        } else {
            mLoginChanged = true;
        }
    }

    private void showStock() {
        setDataList(getFootprintListByGroupId());
    }

    private void startRefreshFootData(int afterTime) {
        // Order: sync footprints, query the store for the current uid, then apply a pending login
        // change, which issues a second query with the new uid. mNeedLoadALL chooses between the
        // all-rows and visible-rows paths.
        FootprintApi.sync(mContext);
        startRefreshFootprintHq(mNeedLoadALL);
        if (mLoginChanged) {
            onLoginChanged();
        }
    }

    private void stopRefreshOptionalData() {
        mMonitor.cancelRequests();
    }

    final void startRefreshFootprintHq(boolean refreshAll) {
        // Queries FootprintStore for this uid's footprints, passing the result to a
        // FootprintQueryCallback that holds this fragment and the refreshAll flag.
        FootprintStore.getInstance(getContext()).queryByUidAsync(mUid, new FootprintQueryCallback(this, refreshAll));
    }

    final void updateFootprintHq(@NonNull Map<String, MarketData> hqMap, boolean refreshAll) {
        // With refreshAll the holders in mAllFootprints are updated in place and the list is
        // rebuilt from them; otherwise a new list of the shown holders is made, but the holders
        // inside are the same objects and are changed in place too.
        List<StockDataHolder> data = null;
        if (refreshAll) {
            data = mAllFootprints;
        } else if (getDataList() != null && !getDataList().isEmpty()) {
            data = new ArrayList<>(getDataList());
        }
        List<FootprintItem> updateFootprintList = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (StockDataHolder item : data) {
                // Quotes are looked up by setCode and code joined with an underscore, e.g. setCode
                // 1 and code 600000 give the key 1_600000.
                MarketData marketData = hqMap.get(String.format("%s_%s", item.tradeInfo.setCode, item.tradeInfo.code));
                if (marketData != null) {
                    // A row with a quote takes it as stockInfo and copies its identity and price
                    // fields back into tradeInfo, so the next lookup key uses the quote's marketId
                    // and symbol2.
                    item.stockInfo = marketData;
                    if (!(TextUtils.equals(item.tradeInfo.remark, marketData.name) || TextUtils.equals(item.tradeInfo.remark, String.valueOf(marketData.market)))) {
                        updateFootprintList.add(item.tradeInfo);
                    }
                    int type = marketData.tradeStatus;
                    // count becomes a tick direction: 1 if changeRatio rose above the previously
                    // stored volume, -1 if it fell, 0 if it is unchanged. It is 0 for all
                    // tradeStatus values except 6, 2, 7 and 8. The comparison has to happen
                    // before volume is overwritten below.
                    if (type == 6 || type == 2 || type == 7 || type == 8) {
                        if (marketData.changeRatio > item.tradeInfo.volume) {
                            type = 1;
                        } else if (marketData.changeRatio < item.tradeInfo.volume) {
                            type = -1;
                        } else {
                            type = 0;
                        }
                    } else {
                        type = 0;
                    }
                    item.count = type;
                    item.tradeInfo.setCode = marketData.marketId;
                    item.tradeInfo.code = marketData.symbol2;
                    item.tradeInfo.remark = StockDisplayUtils.getStockDisplayName(marketData);
                    item.tradeInfo.count = marketData.category;
                    item.tradeInfo.status = marketData.type;
                    item.tradeInfo.price = marketData.nowPrice;
                    item.tradeInfo.changeRate = marketData.changeValue;
                    item.tradeInfo.volume = marketData.changeRatio;
                    item.tradeInfo.amount = marketData.amount;
                    item.tradeInfo.isNew = marketData.flagA;
                    item.tradeInfo.isHot = marketData.flagC;
                    item.tradeInfo.level = marketData.tradeStatus;
                } else if (!item.isLoaded) {
                    MarketData marketData1 = MarketApi.getMarketData(mContext, item.tradeInfo.setCode, item.tradeInfo.code);
                    if (marketData1 != null) {
                        if (!TextUtils.equals(item.tradeInfo.remark, marketData1.name)) {
                            updateFootprintList.add(item.tradeInfo);
                        }
                        item.tradeInfo.remark = marketData1.name;
                        item.tradeInfo.count = marketData1.category;
                        item.tradeInfo.status = marketData1.type;
                        item.tradeInfo.level = marketData1.tradeStatus;
                        item.stockInfo = marketData1;
                        item.isLoaded = true;
                    }
                }
            }
        }
        if (refreshAll) {
            showStock();
        } else {
            // The queued float views are forgotten before the rows are rebound; hide messages
            // already posted still arrive and are clamped by the handler.
            mRiseFallFloatViews.clear();
            setDataList(data);
        }
    }

    @Override
    public int getDefaultSortColumnIndex() {
        return -1;
    }

    private void registerReceiver(final Context context) {
        // Registers one connectivity receiver per fragment; while it is set, further calls do
        // nothing. Only the connectivity action is handled, and onNetworkAvailable runs only when
        // NetworkUtils reports a connection.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (NetworkUtils.isConnected(receiverContext)) {
                            onNetworkAvailable();
                        }
                    }
                }
            };
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, mIntentFilter);
        }
    }

    private void unRegisterReceiver(Context context) {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onFootprintDataChange(@Nullable List<FootprintItem> model) {
        // Listener callback registered in onCreate: stops any spinner first, then, if the view
        // exists, saves and shows a non-empty list. A null or empty list leaves mAllFootprints as
        // it was; either way the rows are shown again and a full quote load starts.
        stopRefreshLayout();
        if (mRootView != null) {
            if (model != null && !model.isEmpty()) {
                FootprintStore.getInstance(this.mContext).saveAll(model);
                setFootprints(model);
            }
            showStock();
            startRefreshFootprintHq(true);
        }
    }

    /**
     * Wraps the footprints into fresh holders that have no quotes yet and shows them as the rows.
     */
    final void setFootprints(List<FootprintItem> model) {
        // Each footprint gets a new holder with no quote yet, so the rows show names and codes
        // until updateFootprintHq fills stockInfo.
        List<StockDataHolder> data = new ArrayList<>();
        for (FootprintItem item : model) {
            StockDataHolder items = new StockDataHolder();
            items.tradeInfo = item;
            data.add(items);
        }
        mAllFootprints = data;
        showStock();
    }

    @Override
    public void updateFixedView(TextView stockNameView, TextView codeView, TextView tagView, StockDataHolder info) {
        // Name text size steps with the remark's length: 6 or 7 characters use the max size, 5 or
        // fewer the default size, 8 to 12 the normal size and 13 or more the min size; e.g. a
        // 10-character name fails both tests and gets the normal size. An empty remark leaves the
        // size unchanged.
        int length;
        if (!TextUtils.isEmpty(info.tradeInfo.remark)) {
            length = info.tradeInfo.remark.length();
            if (length < 8 && 5 < length) {
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_max_size));
            } else if (length <= 7 || length >= 13) {
                if (length > 12) {
                    stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_min_size));
                } else {
                    stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_default_size));
                }
            } else {
                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(UserDimenRes.up_user_footprint_text_normal_size));
            }
        }
        stockNameView.setText(info.tradeInfo.remark);
        stockNameView.setTextColor(getResources().getColor(UserColorRes.up_common_text_primary_color));
        codeView.setTextColor(getResources().getColor(UserColorRes.up_common_text_primary_color));
        codeView.setText(info.tradeInfo.code);
        // The tag view is fed stockInfo.longValue, or null before any quote has been merged.
        updateStockTag(tagView, info.stockInfo == null ? null : info.stockInfo.longValue);
    }

    @Override
    public void updateMarketData(StockDataHolder data, MarketData marketData) {
        // Reverse of the copy in updateFootprintHq: the row's stored setCode, code, remark, count
        // and status are written into marketData as marketId, symbol2, name, category and type,
        // overwriting what the quote held.
        marketData.marketId = data.tradeInfo.setCode;
        marketData.symbol2 = data.tradeInfo.code;
        marketData.name = data.tradeInfo.remark;
        marketData.category = data.tradeInfo.count;
        marketData.type = data.tradeInfo.status;
    }
}
