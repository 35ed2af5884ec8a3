/*
 * Drives an order-entry screen: the host passes in a security through setMarketData, the fragment
 * queries its trade info with TradeApi, picks a matching GdlbBean account, and then queries the
 * available quantity. Price and count edits arrive through onTextChange and keep mPrice and mCount
 * in step with the two edit texts. Those values feed the position buttons, the value popups and
 * the confirm-button state. A single Handler, mHandler, runs the delayed work: a debounced
 * quantity query, popup auto-hide and price-limit tips. setTradeType and setIsCollateral must run
 * before initView. Confirmation goes to TradeFlowController, whose callbacks open verification
 * screens and the final entrust dialog.
 */
package com.velrodor.trade.detail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.pickview.PickSelectListener;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeXynrcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZdjyslcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.amount.AmountKeyboardHelper;
import com.velrodor.trade.detail.TradeDetailUtils;
import com.velrodor.trade.detail.TradeFlowController;
import com.velrodor.trade.detail.TradeSMSVerifyActivity;
import com.velrodor.trade.detail.TradeSuitabilityConfirmActivity;
import com.velrodor.trade.detail.adapter.TradeDetailAccountListAdapter;
import com.velrodor.trade.detail.adapter.TradeDetailDelegationListAdapter;
import com.velrodor.trade.detail.adapter.TradeDetailStockListDialogListAdapter;
import com.velrodor.trade.detail.view.DelegationPickerPopup;
import com.velrodor.trade.detail.view.EntrustSureDialog;
import com.velrodor.trade.util.CollectionUtils;
import com.velrodor.trade.util.TradeFormat;
import com.velrodor.trade.widget.TradeAddAndSubView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

public class TradeDetailFragment extends TradeBaseFragment implements Handler.Callback, TradeAddAndSubView.AddSubCallback, View.OnClickListener, TradeDetailAccountListAdapter.AccountClickListener, View.OnTouchListener, AmountKeyboardHelper.AmountListener, TradeDetailDelegationListAdapter.DelegationSelectListener, View.OnFocusChangeListener, TradeFlowController.TradeCallback {

    /**
     * Message codes for mHandler, dispatched in handleMessage. MSG_REQUEST_AVAILABLE_COUNT is
     * debounced by requestAvailableCountDelayed. The two hide codes are posted 3000 ms after a
     * popup is shown. MSG_SHOW_PRICE_TIPS carries its toast text in msg.obj.
     */
    private static final int MSG_REQUEST_AVAILABLE_COUNT = 0;
    private static final int MSG_HIDE_PRICE_POPUP_VIEW = 1;
    private static final int MSG_HIDE_COUNT_POPUP_VIEW = 2;
    private static final int MSG_SHOW_PRICE_TIPS = 3;

    /**
     * Selectors for setCountWithPosition. NONE_POSITION only clears the button highlights and
     * leaves the count text alone. The others set the count to all, 1/2, 1/3, 1/4 or 2/3 of
     * mAvailableCount. TWO_THIRDS_POSITION has no button here and is reached only through keyboard
     * function key 11.
     */
    private static final int NONE_POSITION = 0;
    private static final int FULL_POSITION = 1;
    private static final int HALF_POSITION = 2;
    private static final int THIRD_POSITION = 3;
    private static final int QUARTER_POSITION = 4;
    private static final int TWO_THIRDS_POSITION = 5;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; results other
     * than RESULT_OK are dropped before these are compared.
     */
    private static final int REQUEST_CODE_SUITABILITY_CONFIRM = 100;
    private static final int REQUEST_CODE_SMS_VERIFICATION = 101;
    private static final int REQUEST_CODE_OPEN_PROTOCOL = 102;

    /**
     * Host callback set through setCallback. updateUI and the stock list dialog call it without a
     * null check, so it must be set before any security info response can arrive. onClick and the
     * transaction callbacks check for null first.
     */
    private TradeDetailFragmentCallback mCallback;

    private View mAccountLayout;
    private TextView mAccountNameView;
    private ImageView mAccountExpendView;
    /**
     * Created anew on every show and set to null by hideAccountPopupWindow only if it is still
     * showing. onClick therefore tests isShowing rather than null.
     */
    private HistoryPopupWindow mAccountPopupWindow;

    private TextView mStockNameView;

    private View mDelegationLayout;
    private TextView mDelegationTextView;
    private ImageView mDelegationExpendView;
    /**
     * Same lifecycle as mAccountPopupWindow: rebuilt on every show and nulled only when
     * hideDelegationPopupWindow dismisses a showing window.
     */
    private HistoryPopupWindow mDelegationPopupWindow;

    private TradeAddAndSubView mPriceAddSubView;
    private EditText mPriceEditText;
    private View mZTDTLayout;
    private TextView mDTTextView;
    private TextView mZTTextView;
    private TextView mZxjTextView;
    private TextView mZTDTLimitView;

    private TradeAddAndSubView mCountAddSubView;
    private EditText mCountEditText;

    private TextView mAvailableTitleView;
    private TextView mAvailableCountView;
    private TextView mTotalPositionView;

    private TextView mFullPositionView;
    private TextView mHalfPositionView;
    private TextView mThirdPositionView;
    private TextView mQuarterPositionView;

    private TextView mPricePopupView;
    private TextView mCountPopupView;

    private TextView mBuySellView;
    private ImageView mBuySellExpendView;

    private Handler mHandler;
    private AmountKeyboardHelper mKeyboardHelper;

    private TradeFlowController mTransactionHelper;
    private MessageDialog mStockListDialog;

    /**
     * Compared against TradeState.sCount to choose the buy-side resources, hints and response
     * field; any other value takes the sell-side branch. initView hands it to TradeFlowController
     * and both add/sub views, so a later setTradeType call does not reach them.
     */
    private int mTradeType;
    /**
     * Numeric price, kept in step with mPriceEditText from both sides: setPrice writes this field
     * and the text, and onTextChange parses the text back into it. Zero means no price, and every
     * check here uses NumberUtils.isZero.
     */
    private double mPrice;
    /**
     * Parsed from mCountEditText in onTextChange; it becomes 0 for empty or non-numeric text,
     * which onTradeConfirm rejects.
     */
    private long mCount;
    /**
     * Type 0 is the only type that always needs a price and shows the limit panel. A non-zero type
     * shows the price field only when TradeDetailUtils.canTrade holds, and the field then takes a
     * protection price.
     */
    private int mDelegationType = 0;

    private int mPopupOffsetY;

    private boolean mIsCollateral;

    private MarketData mMarketData;
    private UPTradeZqjyxxcxRsp.CxlbBean mCxlbBean;
    private DelegationPickerPopup mDelegationDialog;
    private UPTradeLoginRsp.GdlbBean mGdlbBean;
    private List<UPTradeLoginRsp.GdlbBean> mDetailGdlbList;
    private List<UPTradeLoginRsp.GdlbBean> mGdlbList;

    /**
     * Last quantity parsed from the available-count response. It is the base for every position
     * button, and updateMarketUI resets it to 0 when the security is cleared or has no live price.
     */
    private long mAvailableCount;
    /**
     * Parsed from the zjkys field of the response and forwarded to the keyboard helper; it is
     * reset alongside mAvailableCount.
     */
    private double mAvailableAmount;

    /**
     * Set by setCountWithPosition just before it writes the count text. The onTextChange caused by
     * that write consumes it and keeps the highlighted position button, instead of treating the
     * write as a manual edit.
     */
    private boolean mIsSelectedPosition;
    /**
     * Preferred price from setWantPrice. When it is non-zero, updateMarketUI uses it instead of
     * the reference price. setMarketData resets it to 0 whenever it starts a new security query.
     */
    private double mWantPrice;

    private EntrustSureDialog mEntrustSureDialog;
    /**
     * Computed in updateUI from the zqlb of the security info and reset in setMarketData. Its only
     * use here is as isKcb in the entrust dialog.
     */
    private boolean mIsKCBKZZ;

    private boolean isNeedFloatTips;

    private CommonProgressDialog mProgressDialog;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_detail_fragment;
    }

    /**
     * Returns the security info chosen by the last query or by the stock list dialog. It is null
     * while a query is in flight (requestZqjyxxcx clears it first) and after setMarketData(null).
     */
    public UPTradeZqjyxxcxRsp.CxlbBean getCxlbBean() {
        return mCxlbBean;
    }

    /**
     * Reads the shareholder list from the stored login account for the current credit mode and
     * filters it by the exchange code jysdm. When there is no account or body, null is passed to
     * the filter.
     */
    public List<UPTradeLoginRsp.GdlbBean> getGdlbBean(int jysdm) {
        UPTradeAccountInfo account = TradeApi.getAccount(getContext(), mIsCredit ? "" : "");
        List<UPTradeLoginRsp.GdlbBean> gdlist = null;
        if (account != null && account.body != null) {
            gdlist = account.body.gdlb;
        }
        return TradeFlowController.filterByExchangeCode(gdlist, jysdm);
    }

    /**
     * Creates mHandler. It is bound to the looper of the thread running onCreate, the main thread
     * for a fragment, so every delayed message is handled on the UI thread. Everything that posts
     * to mHandler relies on this having run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after the fragment is detached are ignored, so none of them touches
        // views that are gone; stopRefreshData also removes all pending messages.
        if (!isAdded() || msg == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_REQUEST_AVAILABLE_COUNT:
                requestAvailableCount(getContext());
                break;
            case MSG_HIDE_PRICE_POPUP_VIEW:
                mPricePopupView.setVisibility(View.GONE);
                break;
            case MSG_HIDE_COUNT_POPUP_VIEW:
                mCountPopupView.setVisibility(View.GONE);
                break;
            // Only a String payload is shown. onAddSubClick and onFocusChange always attach the
            // tip text this way.
            case MSG_SHOW_PRICE_TIPS:
                if (msg.obj instanceof String) {
                    ToastMaker.makeText(getContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * Looks up and wires every view, then applies trade-type styling and the current market data.
     * Without a context or activity it returns before any field is set, and the other methods rely
     * on these fields being set.
     */
    @Override
    public void initView(View rootView) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // The controller is given the trade type, credit and collateral flags as they stand now,
        // so those setters must be called before this fragment's view is built.
        mTransactionHelper = new TradeFlowController(getContext(), this, mTradeType, mIsCredit, mIsCollateral);
        mKeyboardHelper = new AmountKeyboardHelper(getContext(), getActivity().getWindow());
        mKeyboardHelper.setListener(this);
        // The amount input on the keyboard is shown for non-credit trading and for collateral
        // trading, and hidden for credit trading without collateral.
        mKeyboardHelper.setAmountVisible(!mIsCredit || mIsCollateral);

        mPopupOffsetY = getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_popup_list_view_y_offset);

        mAccountLayout = rootView.findViewById(ViewIds.up_trade_account_layout);
        mAccountNameView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_account_name);
        mAccountNameView.setOnClickListener(this);
        mAccountExpendView = (ImageView) rootView.findViewById(ViewIds.up_trade_account_expend_btn);
        mAccountExpendView.setOnClickListener(this);

        mStockNameView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_name);
        mStockNameView.setOnClickListener(this);

        mDelegationLayout = rootView.findViewById(ViewIds.up_trade_delegation_layout);
        mDelegationTextView = (TextView) rootView.findViewById(ViewIds.up_trade_delegation_text_view);
        mDelegationTextView.setOnClickListener(this);
        mDelegationExpendView = (ImageView) rootView.findViewById(ViewIds.up_trade_delegation_expend_btn);
        mDelegationExpendView.setOnClickListener(this);

        mPriceAddSubView = (TradeAddAndSubView) rootView.findViewById(ViewIds.up_trade_price_view);
        mPriceAddSubView.setTradeType(mTradeType);
        mPriceAddSubView.setIsPrice(true);
        mPriceEditText = mPriceAddSubView.getEditText();
        // Both edit texts are limited to 11 characters. This bounds the count text that
        // onTextChange passes to Long.parseLong.
        mPriceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mPriceEditText.clearFocus();
        mZTDTLayout = rootView.findViewById(ViewIds.up_trade_zt_dt_layout);
        rootView.findViewById(ViewIds.up_trade_stock_dt_layout).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_stock_zt_layout).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_stock_zxj_layout).setOnClickListener(this);
        mDTTextView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_dt_view);
        mZTTextView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_zt_view);
        mZxjTextView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_zxj_view);
        mZTDTLimitView = (TextView) rootView.findViewById(ViewIds.up_trade_zt_dt_limit_view);

        mCountAddSubView = (TradeAddAndSubView) rootView.findViewById(ViewIds.up_trade_count_view);
        mCountAddSubView.setTradeType(mTradeType);
        mCountAddSubView.setIsPrice(false);
        mCountEditText = mCountAddSubView.getEditText();
        mCountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mCountEditText.clearFocus();

        mAvailableTitleView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_available_count_title);
        mAvailableCountView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_available_count_view);
        mTotalPositionView = (TextView) rootView.findViewById(ViewIds.up_trade_stock_total_position_view);

        mFullPositionView = (TextView) rootView.findViewById(ViewIds.up_trade_full_position_view);
        mHalfPositionView = (TextView) rootView.findViewById(ViewIds.up_trade_half_position_view);
        mThirdPositionView = (TextView) rootView.findViewById(ViewIds.up_trade_third_position_view);
        mQuarterPositionView = (TextView) rootView.findViewById(ViewIds.up_trade_quarter_position_view);
        mFullPositionView.setOnClickListener(this);
        mHalfPositionView.setOnClickListener(this);
        mThirdPositionView.setOnClickListener(this);
        mQuarterPositionView.setOnClickListener(this);
        // Buy-side selectors are used when mTradeType equals sCount, and sell-side ones otherwise.
        // The same choice is made for the text colours below.
        int positionBgResId = (mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_position_buy_view_bg_selector : TradeDrawableRes.up_trade_position_selll_view_bg_selector);
        mFullPositionView.setBackgroundResource(positionBgResId);
        mHalfPositionView.setBackgroundResource(positionBgResId);
        mThirdPositionView.setBackgroundResource(positionBgResId);
        mQuarterPositionView.setBackgroundResource(positionBgResId);
        ColorStateList textColorList = getResources().getColorStateList(mTradeType == TradeState.sCount ? TradeColorRes.up_trade_position_view_text_selector : TradeColorRes.up_trade_sell_position_view_text_selector);
        mFullPositionView.setTextColor(textColorList);
        mHalfPositionView.setTextColor(textColorList);
        mThirdPositionView.setTextColor(textColorList);
        mQuarterPositionView.setTextColor(textColorList);

        mBuySellView = (TextView) rootView.findViewById(ViewIds.up_trade_buy_sell_btn);
        mBuySellView.setOnClickListener(this);
        mBuySellExpendView = (ImageView) rootView.findViewById(ViewIds.up_trade_buy_sell_expend_view);
        mBuySellExpendView.setOnClickListener(this);

        mPricePopupView = (TextView) rootView.findViewById(ViewIds.up_trade_price_view_popup_view);
        mCountPopupView = (TextView) rootView.findViewById(ViewIds.up_trade_count_view_popup_view);

        LinearLayout zjzrLayout = (LinearLayout) rootView.findViewById(ViewIds.up_trade_stock_zjzr_layout);
        zjzrLayout.setOnClickListener(this);
        // The zjzr entry is shown only for the sCount trade type; its click handler is in onClick.
        zjzrLayout.setVisibility(mTradeType == TradeState.sCount ? View.VISIBLE : View.GONE);

        // The price field gets both touch and focus listeners, but the count field only a touch
        // listener. Only leaving the price field can raise the limit tip in onFocusChange.
        mPriceEditText.setOnTouchListener(this);
        mPriceEditText.setOnFocusChangeListener(this);
        mCountEditText.setOnTouchListener(this);

        // Order matters: the account comes first, then trade-type styling, which resets the step
        // bases to 0, and then updateMarketUI, which sets the bases again from the market data
        // when there is any.
        updateDefaultAccountUI();
        initViewByTradeType();
        updateMarketUI(false);

        mPriceAddSubView.setCallback(this);
        mCountAddSubView.setCallback(this);
    }

    /**
     * Tears down transient UI when refreshing stops: the keyboard, both value popups, all pending
     * handler messages (queued quantity queries and tips included), the popups and the delegation
     * picker. The entrust dialog is not closed here; onDestroy closes it.
     */
    @Override
    public void stopRefreshData() {
        mKeyboardHelper.dismissKeyboard();
        mPricePopupView.setVisibility(View.GONE);
        mCountPopupView.setVisibility(View.GONE);
        mHandler.removeCallbacksAndMessages(null);
        hideAccountPopupWindow();
        hideDelegationPopupWindow();
        hideDelegationDialog();
        mTransactionHelper.clearDialog();
    }

    @Override
    public void startRefreshData(int type) {
    }

    /**
     * Null-checked variant for callers that may run before initView has created the keyboard
     * helper.
     */
    void hideKeyboard() {
        if (mKeyboardHelper != null) {
            mKeyboardHelper.dismissKeyboard();
        }
    }

    /**
     * Validates the form in a fixed order, and the first failed check shows its toast and stops.
     * The checks are: account label, stock label, price for type 0, price for non-zero types that
     * canTrade, count text, then a zero count. Example: a non-zero type without canTrade and an
     * empty price passes both price checks.
     */
    private void onTradeConfirm() {
        mKeyboardHelper.dismissKeyboard();
        if (TextUtils.isEmpty(mAccountNameView.getText())) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_qxzgdzh), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mStockNameView.getText())) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_qsrzjdm), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mPriceEditText.getText()) && mDelegationType == 0) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_qsrwtjg), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mPriceEditText.getText()) && mDelegationType != 0 && TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_srbhxj), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mCountEditText.getText())) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_qsrwtsl), Toast.LENGTH_SHORT).show();
            return;
        } else if (mCount == 0) {
            ToastMaker.makeText(getActivity(), getString(TradeStringRes.up_trade_confirm_buy_wtslwx), Toast.LENGTH_SHORT).show();
            return;
        } else if (!(mMarketData == null || mGdlbBean == null || (mDelegationType == 0 && NumberUtils.isZero(mPrice)) || (TradeDetailUtils.canTrade(mMarketData, mCxlbBean) && NumberUtils.isZero(mPrice)))) {
            mTransactionHelper.setSecAccountAndProceed(mMarketData, mGdlbBean, true, mCxlbBean);
        }
    }

    /**
     * Updates only the latest-price label from a live quote, and only when the quote's code equals
     * mCxlbBean.zqdm. A null quote clears the label.
     */
    public void updataNowPrice(MarketData marketData) {
        if (getContext() == null || mZxjTextView == null) {
            return;
        }
        if (marketData == null) {
            mZxjTextView.setText("");
        } else {
            String currentStockCode = "";
            if (mCxlbBean != null && !TextUtils.isEmpty(mCxlbBean.zqdm)) {
                currentStockCode = mCxlbBean.zqdm;
            }
            String stockCode = String.valueOf(marketData.code);
            if (TextUtils.equals(stockCode, currentStockCode)) {
                mZxjTextView.setText(TradeDetailUtils.getLatestPriceText(marketData, mCxlbBean));
            }
        }
    }

    /**
     * Shows how far the entered price is from the live price, as a percentage with 2 decimals.
     * Example: mPrice 10.5 and nowPrice 10.0 give (10.5 − 10.0) / 10.0 = 0.05. A zero nowPrice
     * hides the popup, which also avoids dividing by zero.
     */
    private void showPricePopupView() {
        if (mMarketData == null || NumberUtils.isZero(mMarketData.nowPrice) || NumberUtils.isZero(mPrice) || !isNeedFloatTips) {
            mPricePopupView.setVisibility(View.GONE);
            return;
        }
        mPricePopupView.setVisibility(View.VISIBLE);
        mPricePopupView.setText(TextFormatUtils.formatPercent((mPrice - mMarketData.nowPrice) / mMarketData.nowPrice, 2, true));
        // Each call pushes the auto-hide back to 3000 ms after the latest edit.
        mHandler.removeMessages(MSG_HIDE_PRICE_POPUP_VIEW);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_PRICE_POPUP_VIEW, 3000);
    }

    /**
     * Shows the estimated order value, price × mCount, formatted with 2 decimals. With mCount 0 it
     * returns at once and leaves the popup as it is until its pending auto-hide runs.
     */
    private void showCountPopupView() {
        if (mCount == 0) {
            return;
        }
        double price = 0d;
        // For codes where isCode28Or29 holds on mMarketData.o, a fixed 100 is used as the unit
        // price, as in onAmountInputChange.
        if (mMarketData != null && MarketCodeChecks.isCode28Or29(mMarketData.o)) {
            price = 100d;
        } else if (mDelegationType == 0) {
            price = mPrice;
        } else {
            if (TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) {
                price = TradeDetailUtils.getLatestPrice(mMarketData, mCxlbBean);
                // Takes the lower of the latest price and the entered protection price, and falls
                // back to mPrice when the latest price is zero. Example: latest 10.20 and mPrice
                // 10.00 give 10.00, so 500 shares show 5000.00.
                if (NumberUtils.isZero(price) || !(price <= mPrice)) {
                    price = mPrice;
                }
            } else if (mMarketData != null) {
                if (NumberUtils.isZero(mMarketData.nowPrice)) {
                    if (mCxlbBean != null && !NumberUtils.isZero(TradeFormat.toDoubleTrimDot(mCxlbBean.zxjg))) {
                        price = TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, mCxlbBean);
                    }
                } else {
                    price = TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, mCxlbBean);
                }
            }
        }
        if (NumberUtils.isZero(price) || NumberUtils.isZero(price) || !isNeedFloatTips) {
            mCountPopupView.setVisibility(View.GONE);
        } else {
            mCountPopupView.setVisibility(View.VISIBLE);
            mCountPopupView.setText(TextFormatUtils.formatNumber(price * mCount, 2));
            mHandler.removeMessages(MSG_HIDE_COUNT_POPUP_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_COUNT_POPUP_VIEW, 3000);
        }
    }

    /**
     * Wraps the hint in an AbsoluteSizeSpan sized from up_trade_edit_text_hint_size, so the hint
     * keeps that size whatever text size the field uses. Callers must have a context.
     */
    private void setHint(EditText editText, String hint) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(TradeDimenRes.up_trade_edit_text_hint_size));
        ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(ss);
    }

    /**
     * Resets the step bases and the quantity labels, then applies the side-specific hints, button
     * text and background, icons and limit-label colours. The buy/sell expand view ends up hidden
     * in both branches.
     */
    private void initViewByTradeType() {
        if (getContext() == null) {
            return;
        }
        mPriceAddSubView.setBasis(0);
        mCountAddSubView.setBasis(0);
        mCountAddSubView.setMinBasis(0);
        mTotalPositionView.setText("");
        mAvailableCountView.setText("");
        if (mTradeType == TradeState.sCount) {
            setHint(mPriceEditText, getString(TradeStringRes.up_trade_detail_stock_buy_price));
            setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_buy_count));
            mAvailableTitleView.setText(getContext().getString(TradeStringRes.up_trade_available_count));
            // The button label depends on three modes: credit with collateral, credit without
            // collateral, and plain trading.
            mBuySellView.setText(mIsCredit ? (mIsCollateral ? TradeStringRes.up_trade_detail_dbp_buy : TradeStringRes.up_trade_detail_credit_buy) : TradeStringRes.up_trade_detail_title_buy);
            mBuySellView.setBackgroundResource(TradeDrawableRes.up_trade_buy_btn_bg);
            mBuySellExpendView.setVisibility(View.GONE);
            mBuySellExpendView.setBackgroundResource(TradeDrawableRes.up_trade_buy_expend_view_bg);
            mAccountExpendView.setImageResource(TradeDrawableRes.up_trade_buy_expend_icon);
            mDelegationExpendView.setImageResource(TradeDrawableRes.up_trade_buy_expend_icon);
            mAccountLayout.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_and_sub_view_bg);
            mStockNameView.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_and_sub_view_bg);
            mDelegationLayout.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_and_sub_view_bg);

            mZTDTLimitView.setTextColor(ContextCompat.getColor(getContext(),TradeColorRes.up_trade_buy_normal_color));
            mZTDTLimitView.setBackgroundResource(TradeDrawableRes.up_trade_buy_zt_dt_limit_view_bg_shape);
        } else {
            setHint(mPriceEditText, getString(TradeStringRes.up_trade_detail_stock_sell_price));
            setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_sell_count));
            mAvailableTitleView.setText(getContext().getString(TradeStringRes.up_trade_sellable_count));
            mBuySellView.setText(mIsCredit ? (mIsCollateral ? TradeStringRes.up_trade_detail_dbp_sell : TradeStringRes.up_trade_detail_credit_sell) : TradeStringRes.up_trade_detail_title_sell);
            // The round sell background is used only for credit trading without collateral.
            mBuySellView.setBackgroundResource((mIsCredit && !mIsCollateral) ? TradeDrawableRes.up_trade_sell_btn_round_bg : TradeDrawableRes.up_trade_sell_btn_bg);
            mBuySellExpendView.setVisibility(View.GONE);
            mBuySellExpendView.setBackgroundResource(TradeDrawableRes.up_trade_sell_expend_view_bg);
            mAccountExpendView.setImageResource(TradeDrawableRes.up_trade_sell_expend_icon);
            mDelegationExpendView.setImageResource(TradeDrawableRes.up_trade_sell_expend_icon);
            mAccountLayout.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);
            mStockNameView.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);
            mDelegationLayout.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);

            mZTDTLimitView.setTextColor(ContextCompat.getColor(getContext(),TradeColorRes.up_trade_sell_normal_color));
            mZTDTLimitView.setBackgroundResource(TradeDrawableRes.up_trade_sell_zt_dt_limit_view_bg_shape);
        }
    }

    /**
     * Applies new security info. For a non-null bean it sets the count step and minimum, the KCB
     * flag and the controller's risk and suitability flags. The limit labels read the field
     * mCxlbBean, not the parameter, so updateUI(null) still shows whatever mCxlbBean holds. It
     * then refreshes the market UI and reports to the host.
     */
    public void updateUI(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
        Context context = getContext();
        if(context == null){
            return;
        }
        if (cxlbBean != null) {
            mCountAddSubView.setBasis(TradeDetailUtils.getOrderQuantityStep(mMarketData, cxlbBean));
            mCountAddSubView.setMinBasis(TradeDetailUtils.getQuantityUnit(mMarketData, cxlbBean));
            mIsKCBKZZ = TextUtils.equals(cxlbBean.zqlb, "");
            mTransactionHelper.setRiskTip(TradeDetailUtils.isGgsxFlag1(cxlbBean), cxlbBean);
            mTransactionHelper.setSuitabilityPending(TradeDetailUtils.isGgsxFlag2(cxlbBean));
        }
        // The limit-up label gets the rise colour while it has text, and the secondary colour
        // otherwise; the limit-down label below mirrors this with the fall colour.
        if (!TextUtils.equals(TradeDetailUtils.getLimitUpPriceText(mMarketData, mCxlbBean), "")) {
            mZTTextView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_rise_color));
        } else {
            mZTTextView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_secondary_1_color));
        }
        mZTTextView.setText(TradeDetailUtils.getLimitUpPriceText(mMarketData, mCxlbBean));

        if (!TextUtils.equals(TradeDetailUtils.getLimitDownPriceText(mMarketData, mCxlbBean), "")) {
            mDTTextView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_fall_color));
        } else {
            mDTTextView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_secondary_1_color));
        }
        mDTTextView.setText(TradeDetailUtils.getLimitDownPriceText(mMarketData, mCxlbBean));
        // Passing true keeps updateMarketUI from clearing the count and quantity fields when the
        // security has no live price.
        updateMarketUI(true);
        // Called without a null check and also for null beans; the host learns that the security
        // query finished whatever its outcome.
        mCallback.stockConfirmationCompleted(cxlbBean);
    }

    /**
     * Rebuilds the security-dependent UI. With market data it fills the name, latest price, price
     * and step sizes. When there is no live price and this is not a quote update, it clears
     * quantities, delegation and count. With no market data it resets the whole form to empty.
     * Every path ends by refreshing the confirm button.
     */
    private void updateMarketUI(boolean isRealTimeQuoteUpdate) {
        if (mRootView == null || getContext() == null) {
            return;
        }
        mKeyboardHelper.dismissKeyboard();
        if (mMarketData != null) {
            // Falls back to the bare code when neither the quote nor the security info has a name;
            // otherwise it shows "code name".
            if (TextUtils.isEmpty(mMarketData.name) && (mCxlbBean == null || TextUtils.isEmpty(mCxlbBean.zqmc))) {
                mStockNameView.setText(mMarketData.code);
            } else {
                mStockNameView.setText(String.format("%s %s", mMarketData.code, TradeDetailUtils.getSecurityName(mMarketData, mCxlbBean)));
            }
            mStockNameView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_primary_color));
            mZxjTextView.setText(TradeDetailUtils.getLatestPriceText(mMarketData, mCxlbBean));

            // Example: a preferred price of 9.80 set through setWantPrice wins over the reference
            // price. With mWantPrice 0 the reference price for the current side is used.
            double wantPrice = (!NumberUtils.isZero(mWantPrice) ? mWantPrice : TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, mCxlbBean));
            if (TradeDetailUtils.canTrade(mMarketData, mCxlbBean) || mDelegationType == 0) {
                setPrice(wantPrice);
            }
            mCountAddSubView.setBasis(TradeDetailUtils.getOrderQuantityStep(mMarketData, mCxlbBean));
            mCountAddSubView.setMinBasis(TradeDetailUtils.getQuantityUnit(mMarketData, mCxlbBean));
            int priceDecimals = TradeDetailUtils.getPriceDecimals(mMarketData, mCxlbBean);
            mPriceAddSubView.setPrecise(priceDecimals);
            mPriceAddSubView.setBasis(TradeDetailUtils.getPriceTick(mMarketData, mCxlbBean));
            // The reset applies only to non-quote calls. updateUI passes true so that a security
            // info response does not wipe what the user typed.
            if (NumberUtils.isZero(mMarketData.nowPrice) && !isRealTimeQuoteUpdate) {
                mAvailableCount = 0;
                mAvailableAmount = 0;
                mAvailableCountView.setText("");
                mAvailableCountView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
                mTotalPositionView.setText("");
                mTotalPositionView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
                setCountWithPosition(0);

                // setDelegationType(0) also writes the reference price into the price field and
                // queues a new quantity query.
                setDelegationType(0);
                mCountEditText.setText("");
                if (mTradeType == TradeState.sCount) {
                    setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_buy_count));
                } else {
                    setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_sell_count));
                }
            }
            // Any call with marketData.j equal to 3 or 10 shows the risk toast, including the call
            // from updateUI.
            int marketType = mMarketData.j;
            if (marketType == 3 || marketType == 10) {
                ToastMaker.makeText(getContext(), TradeStringRes.up_trade_risk_tp_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            mStockNameView.setText("");
            mStockNameView.setHint(TradeStringRes.up_trade_detail_stock_code_and_name);
            mStockNameView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mCountEditText.setText("");
            mZTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mDTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mZTTextView.setText("");
            mDTTextView.setText("");
            mAvailableCount = 0;
            mAvailableAmount = 0;
            mAvailableCountView.setText("");
            mAvailableCountView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mCountAddSubView.setBasis(0);
            mCountAddSubView.setMinBasis(0);
            mPriceAddSubView.setBasis(0);
            mTotalPositionView.setText("");
            mTotalPositionView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            // Clears mPrice and the price text; the confirm button refresh at the end then sees a
            // zero price.
            setPrice(0);
            setCountWithPosition(0);
            setDelegationType(0);
            // Re-derives the default account and both account lists from the stored login account,
            // because no security is left to filter by.
            updateDefaultAccountUI();
            if (mTradeType == TradeState.sCount) {
                setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_buy_count));
            } else {
                setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_sell_count));
            }
        }
        updateBuySellViewState();
    }

    /**
     * With no network it only refreshes the account label from cached lists and sends nothing.
     * Otherwise it clears mGdlbBean so that no stale account is used while the security query
     * runs, and the response sets it again.
     */
    private void updateGdlb(Context context, String otherCombineCode, boolean showMessage) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            updateAccountUI();
            return;
        }
        if (context == null || mMarketData == null || TextUtils.isEmpty(mMarketData.code)) {
            return;
        }
        mGdlbBean = null;
        requestZqjyxxcx(getContext(), otherCombineCode, showMessage);
    }

    /**
     * A plain pass-through to updateGdlb; setMarketData and onNetworkAvailable enter the query
     * path here.
     */
    private void requestTradeHqgdlb(Context context, String otherCombineCode, boolean showMessage) {
        updateGdlb(context, otherCombineCode, showMessage);
    }

    /**
     * Queries trade info for the current security. A non-empty otherCombineCode overrides the type
     * code from StockTypeCodes. mCxlbBean is cleared before the request, so getCxlbBean returns
     * null until the response sets it. Toasts in the callback appear only when showMessage is
     * false, and both callers here pass false.
     */
    private void requestZqjyxxcx(Context context, String otherCombineCode, boolean showMessage) {
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.code)) {
            return;
        }

        final String credit = mIsCredit ? "" : "";
        final String symbol = mMarketData.code;
        String stockCode;
        if (TextUtils.isEmpty(otherCombineCode)) {
            stockCode = "" + StockTypeCodes.getTypeCode(mMarketData);
            if (TextUtils.equals(stockCode, "")) {
                stockCode = "";
            }
        } else {
            stockCode = otherCombineCode;
        }
        final String tradeTypeFlag = (mTradeType == TradeState.sCount ? "" : "");

        mCxlbBean = null;
        TradeApi.querySecurityTradeInfo(context, credit, symbol, stockCode, tradeTypeFlag,
                new TradeCallback<UPTradeZqjyxxcxRsp>() {
                    @Override
                    public void onResult(TradeResult<UPTradeZqjyxxcxRsp> result) {
                        // Drops the response if the fragment is detached or the security code
                        // changed while the request was in flight, so a late reply cannot
                        // overwrite a newer security.
                        if (isAdded() && mMarketData != null && TextUtils.equals(mMarketData.code, symbol)) {
                            Context context = getContext();
                            if (context == null){
                                return;
                            }
                            if (result.isSuccess() && result.getData() != null) {
                                UPTradeZqjyxxcxRsp rsp = result.getData();
                                if (rsp.isSuccess() && rsp.cxlb != null && !rsp.cxlb.isEmpty()) {
                                    List<UPTradeZqjyxxcxRsp.CxlbBean> cxlbBeanList = rsp.cxlb;
                                    // With exactly one result it is taken as is. Its jysdm narrows
                                    // the account list, and a missing account only raises a toast
                                    // while the UI still updates.
                                    if (cxlbBeanList.size() == 1) {
                                        mCxlbBean = cxlbBeanList.get(0);
                                        // mDetailGdlbList stays the unfiltered source, so repeated
                                        // queries always filter the full list and never an earlier
                                        // filtered one.
                                        mGdlbList = TradeFlowController.filterByExchangeCode(mDetailGdlbList, TradeFormat.toIntOrMinusOne(mCxlbBean.jysdm));
                                        mGdlbBean = TradeFlowController.findAccountForSecurity(mMarketData, mGdlbList, mCxlbBean);
                                        if (mGdlbBean == null && !showMessage) {
                                            ToastMaker.makeText(getContext(), getString(TradeStringRes.up_trade_get_zqxx_failed), Toast.LENGTH_SHORT).show();
                                        }
                                        updateUI(mCxlbBean);
                                        updateAccountUI();
                                        requestAvailableCountDelayed();
                                    } else {
                                        // With several results, the first one whose jysdm equals
                                        // getMarketType and that also has a matching account is
                                        // chosen. getMarketType is called here while mCxlbBean is
                                        // still null.
                                        int marketType = TradeDetailUtils.getMarketType(mMarketData, mCxlbBean);
                                        for (int i = 0; i < cxlbBeanList.size(); i++) {
                                            UPTradeZqjyxxcxRsp.CxlbBean bean = cxlbBeanList.get(i);
                                            if (bean != null && !TextUtils.isEmpty(bean.jysdm) && TextUtils.equals("" + marketType, "" + bean.jysdm)) {
                                                mCxlbBean = bean;
                                                mGdlbList = TradeFlowController.filterByExchangeCode(mDetailGdlbList, TradeFormat.toIntOrMinusOne(mCxlbBean.jysdm));
                                                mGdlbBean = TradeFlowController.findAccountForSecurity(mMarketData, mGdlbList, mCxlbBean);
                                                if (mGdlbBean != null) {
                                                    updateUI(mCxlbBean);
                                                    updateAccountUI();
                                                    requestAvailableCountDelayed();
                                                    // Returning here skips the trailing
                                                    // updateBuySellViewState; updateUI has already run
                                                    // it through updateMarketUI.
                                                    return;
                                                }
                                            }
                                        }
                                        // No result matched both the exchange code and an account,
                                        // so the user picks one in the stock list dialog.
                                        showStockListDialog(cxlbBeanList);
                                    }
                                } else {
                                    // An empty or unsuccessful reply: the account is looked up
                                    // with mCxlbBean null and the security-specific step and risk
                                    // settings are left unchanged.
                                    mGdlbBean = TradeFlowController.findAccountForSecurity(mMarketData, mGdlbList, mCxlbBean);
                                    updateUI(null);
                                    updateAccountUI();
                                    if (!showMessage) {
                                        ToastMaker.makeText(getContext(), getString(TradeStringRes.up_trade_get_zqxx_empty), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // Transport failure; the network toast is shown only when no
                                // account could be found.
                                mGdlbBean = TradeFlowController.findAccountForSecurity(mMarketData, mGdlbList, mCxlbBean);
                                updateUI(null);
                                updateAccountUI();
                                if (mGdlbBean == null && !showMessage) {
                                    ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Re-evaluates the confirm button for the single-result and failure
                            // branches after mCxlbBean and mGdlbBean have changed.
                            updateBuySellViewState();
                        }
                    }
                });

    }

    /**
     * Loads the default account from the stored login account for the current credit mode. The
     * expand arrow is enabled only when there is at least one account to choose.
     */
    private void updateDefaultAccountUI() {
        if (getContext() == null) {
            return;
        }
        UPTradeAccountInfo account = TradeApi.getAccount(getContext(), mIsCredit ? "" : "");
        List<UPTradeLoginRsp.GdlbBean> gdlist = null;
        if (account != null && account.body != null) {
            gdlist = account.body.gdlb;
        }
        // Two separate results: mGdlbList is later replaced by per-exchange filtered lists for the
        // popup, while mDetailGdlbList stays the full list those filters start from.
        mDetailGdlbList = TradeFlowController.sortedCopy(gdlist);
        mGdlbList = TradeFlowController.sortedCopy(gdlist);
        // The preferred account is chosen from the unsorted login list against the current
        // security, which may be null.
        mGdlbBean = TradeFlowController.findPreferredAccount(gdlist, mMarketData);
        mAccountExpendView.setEnabled(mGdlbList != null && !mGdlbList.isEmpty());
        if (mGdlbBean != null) {
            // The label format is "jysjc-gddm"; onTradeConfirm checks only that this label is
            // non-empty.
            mAccountNameView.setText(String.format("%s-%s", mGdlbBean.jysjc, mGdlbBean.gddm));
        } else {
            mAccountNameView.setText("");
        }
    }

    /**
     * Shows the selected account, or clears the label. When the popup list is empty it reloads the
     * list from the stored login account, so the user can still pick an account by hand.
     */
    private void updateAccountUI() {
        if (mGdlbBean != null) {
            mAccountExpendView.setEnabled(true);
            mAccountNameView.setText(String.format("%s-%s", mGdlbBean.jysjc, mGdlbBean.gddm));
        } else {
            if (mGdlbList == null || mGdlbList.isEmpty()) {
                final String credit = mIsCredit ? "" : "";
                UPTradeAccountInfo account = TradeApi.getAccount(getContext(), credit);
                if (account != null && account.body != null) {
                    mGdlbList = TradeFlowController.sortedCopy(account.body.gdlb);
                }
            }
            mAccountExpendView.setEnabled(mGdlbList != null && !mGdlbList.isEmpty());
            mAccountNameView.setText("");
        }
    }

    private void showAccountPopupWindow() {
        if (mGdlbList == null || mGdlbList.isEmpty()) {
            return;
        }
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(TradeLayoutRes.up_trade_detail_popup_list_layout, (ViewGroup) mRootView, false);
        // Tapping the popup's own background, outside the list rows, dismisses it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAccountPopupWindow();
            }
        });
        RecyclerView rv = (RecyclerView) view.findViewById(ViewIds.up_trade_popup_recyclerView);
        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(getResources().getColor(TradeColorRes.up_common_divider_color));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(divider);
        TradeDetailAccountListAdapter adapter = new TradeDetailAccountListAdapter(getContext(), mTradeType, false, this);
        adapter.setData(mGdlbList, mGdlbBean);
        rv.setAdapter(adapter);
        mAccountPopupWindow = new HistoryPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set, with a null bitmap so nothing is drawn, together with
        // setOutsideTouchable(true), so that touches outside the window dismiss it.
        mAccountPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mAccountPopupWindow.setOutsideTouchable(true);
        mAccountPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        // Restores the expand icon however the popup closes, including outside taps that bypass
        // onClick.
        mAccountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        });
        mAccountPopupWindow.showAsDropDown(mAccountExpendView, 0, mPopupOffsetY);
    }

    private void hideAccountPopupWindow() {
        // The field is nulled only when a showing window is dismissed. A window already closed by
        // an outside tap stays referenced until the next show replaces it.
        if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
            mAccountPopupWindow.dismiss();
            mAccountPopupWindow = null;
        }
    }

    private void showDelegationPopupWindow() {
        if (getActivity() == null){
            return;
        }
        mKeyboardHelper.dismissKeyboard();
        // The available types depend on the security and its info, so an unknown security can
        // yield an empty list and no popup.
        List<TradeFormat.DelegationType> typeList = TradeFormat.buildDelegationTypes(getContext(), mMarketData, mCxlbBean);
        if (CollectionUtils.isEmpty(typeList)){
            return;
        }
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(TradeLayoutRes.up_trade_detail_popup_list_layout, (ViewGroup) mRootView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDelegationPopupWindow();
            }
        });
        RecyclerView rv = (RecyclerView) view.findViewById(ViewIds.up_trade_popup_recyclerView);
        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(getResources().getColor(TradeColorRes.up_common_divider_color));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(divider);
        TradeDetailDelegationListAdapter adapter = new TradeDetailDelegationListAdapter(getContext(), mTradeType, this);
        // The list is built a second time for the adapter. The current mDelegationType is passed
        // so the adapter can mark it, and a pick comes back through onDelegationSelected.
        adapter.setData(TradeFormat.buildDelegationTypes(getContext(), mMarketData, mCxlbBean), mDelegationType);
        rv.setAdapter(adapter);
        mDelegationPopupWindow = new HistoryPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDelegationPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mDelegationPopupWindow.setOutsideTouchable(true);
        mDelegationPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        mDelegationPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDelegationExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        });
        mDelegationPopupWindow.showAsDropDown(mDelegationExpendView, 0, mPopupOffsetY);
    }

    /**
     * Opens the picker variant of the delegation choice. The picker is reused between shows, and
     * the current type's index is preselected, falling back to 0 when the type is not in the list.
     */
    private void showDelegationDialog() {
        if (getActivity() == null || mMarketData == null) {
            return;
        }
        mKeyboardHelper.dismissKeyboard();
        List<TradeFormat.DelegationType> typeList = TradeFormat.buildDelegationTypes(getContext(), mMarketData, mCxlbBean);
        if (typeList == null || typeList.isEmpty()) {
            return;
        }
        int selectedIndex = 0;
        for (int i = 0; i < typeList.size(); i++) {
            TradeFormat.DelegationType item = typeList.get(i);
            if (item.type == mDelegationType) {
                selectedIndex = i;
                break;
            }
        }
        // The picker is created lazily and kept after use; only hideDelegationDialog drops it, and
        // only if it is still showing.
        if(mDelegationDialog == null){
            mDelegationDialog = new DelegationPickerPopup(getContext());
        }
        mDelegationDialog.showItems(typeList, selectedIndex, mIsCredit);
        // The listener is replaced on every show. The isAdded check keeps a pick that arrives
        // after detach from touching views.
        mDelegationDialog.setSelectListener(new PickSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (isAdded()) {
                    setDelegationType(index);
                    setCountWithPosition(0);
                }
            }
        });
        mDelegationDialog.show(getActivity());
    }

    private void hideDelegationPopupWindow() {
        if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
            mDelegationPopupWindow.dismiss();
            mDelegationPopupWindow = null;
        }
    }

    /**
     * Nulls the picker after dismissing it, so the next showDelegationDialog builds a new one.
     */
    private void hideDelegationDialog() {
        if (mDelegationDialog != null && mDelegationDialog.isShowing()) {
            mDelegationDialog.dismiss();
            mDelegationDialog = null;
        }
    }

    /**
     * Switches the form to a delegation type. Type 0 shows the price field and limit panel and
     * fills the reference price. A non-zero type keeps the price field only when canTrade, cleared
     * and hinted as a protection price, and hides the value popups and limit views. Every path
     * relabels the type, refreshes the confirm button and queues a quantity query.
     */
    private void setDelegationType(int type) {
        mDelegationType = type;
        if (mDelegationType == 0) {
            mDelegationLayout.setVisibility(View.VISIBLE);
            mPriceAddSubView.setVisibility(View.VISIBLE);
            mZTDTLayout.setVisibility(View.VISIBLE);
            if (mTradeType == TradeState.sCount) {
                setHint(mPriceEditText, getString(TradeStringRes.up_trade_detail_stock_buy_price));
            } else {
                setHint(mPriceEditText, getString(TradeStringRes.up_trade_detail_stock_sell_price));
            }
            setPrice(TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, mCxlbBean));
        } else {
            // When canTrade holds, the price field is cleared, so onTradeConfirm requires the user
            // to enter a protection price.
            if (TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) {
                mPriceAddSubView.setVisibility(View.VISIBLE);
                setHint(mPriceEditText, getString(TradeStringRes.up_trade_detail_protection_limit_price));
                setPrice(0);
            } else {
                mPriceAddSubView.setVisibility(View.GONE);
            }
            mPricePopupView.setVisibility(View.GONE);
            mCountPopupView.setVisibility(View.GONE);
            mDelegationLayout.setVisibility(View.VISIBLE);
            mZTDTLayout.setVisibility(View.GONE);
            mZTDTLimitView.setVisibility(View.GONE);
        }
        mDelegationTextView.setText(TradeFormat.getDelegationTypeName(getContext(), mDelegationType));
        updateBuySellViewState();
        // The quantity query depends on the delegation type and price, so a fresh debounced
        // request follows every switch.
        requestAvailableCountDelayed();
    }

    /**
     * Must be called before initView; later changes do not restyle views or reach
     * TradeFlowController.
     */
    public void setTradeType(int tradeType) {
        mTradeType = tradeType;
    }

    /**
     * Read by initView for the controller and the keyboard amount display, and by the quantity
     * queries at request time.
     */
    public void setIsCollateral(boolean isCollateral) {
        mIsCollateral = isCollateral;
    }

    /**
     * Must be set before security info can arrive, because updateUI and the stock list dialog call
     * it unguarded.
     */
    public void setCallback(TradeDetailFragmentCallback callback) {
        mCallback = callback;
    }

    /**
     * Takes a new quote or security from the host. Repeated quotes for the same security are only
     * stored. The trade info is queried again only when both the security and its current CxlbBean
     * change, and the UI is rebuilt when the security changes or its first live price arrives.
     */
    void setMarketData(MarketData marketData) {
        // Same security means both are null, or both have equal code and marketId.
        boolean keep = (mMarketData == null && marketData == null) || (mMarketData != null && marketData != null && TextUtils.equals(mMarketData.code, marketData.code) && mMarketData.marketId == marketData.marketId);
        // Taken before the assignment: true when the previous security was missing or had no live
        // price.
        final boolean originalNoPrice = (mMarketData == null || NumberUtils.isZero(mMarketData.nowPrice));
        mMarketData = marketData;
        // Clearing the security also drops its trade info, so keepCxlb below is false and the UI
        // reset in updateMarketUI sees no stale CxlbBean.
        if (mMarketData == null) {
            mCxlbBean = null;
        }
        // Example: same code and marketId, previous nowPrice 10.0 and new nowPrice 10.1: the quote
        // is stored and nothing else runs. With a previous nowPrice of 0 it continues, so that the
        // first live price can fill the form.
        if ((!originalNoPrice || marketData == null) && keep) {
            return;
        }
        // The current CxlbBean still fits when its jysdm equals the new security's type code and
        // its zqdm equals the new code.
        boolean keepCxlb = mCxlbBean != null && mMarketData != null && TextUtils.equals(mCxlbBean.jysdm, "" + StockTypeCodes.getTypeCode(mMarketData)) && TextUtils.equals(mCxlbBean.zqdm, "" + mMarketData.code);
        // Only a security change that also invalidates the CxlbBean resets the preferred price and
        // the risk, suitability and KCB flags and starts a new query.
        if (!keep && !keepCxlb) {
            mWantPrice = 0;
            if (mTransactionHelper != null) {
                mTransactionHelper.setRiskTip(false, null);
                mTransactionHelper.setSuitabilityPending(false);
            }
            mIsKCBKZZ = false;

            // When MarketCodeChecks.isCode20To22 holds for the category and the old CxlbBean names
            // the same code, its jysdm is reused as the combine code for the new query.
            String otherCombineCode = "";
            if (mCxlbBean != null && mMarketData != null && MarketCodeChecks.isCode20To22(mMarketData.category) && mMarketData.marketId != -1 && TextUtils.equals(mCxlbBean.zqdm, "" + mMarketData.code) && !TextUtils.isEmpty(mCxlbBean.jysdm)) {
                otherCombineCode = mCxlbBean.jysdm;
            }
            requestTradeHqgdlb(getContext(), otherCombineCode, false);
        }
        // Rebuild when a live price appears for the first time or the security changed; plain
        // price ticks for the same security skip it.
        if ((originalNoPrice && marketData != null && !NumberUtils.isZero(marketData.nowPrice)) || !keep) {
            updateMarketUI(false);
        }
    }

    /**
     * Only stores the value. setMarketData resets it to 0 when it starts a new query, so a value
     * set after that call is the one updateMarketUI uses once the security info arrives.
     */
    void setWantPrice(double wantPrice) {
        mWantPrice = wantPrice;
    }

    /**
     * Fills the reference price only when the price field is empty and either the live price or
     * the CxlbBean zxjg is non-zero; an entered price is never overwritten.
     */
    void refreshPrice() {
        if (mMarketData != null) {
            if (!NumberUtils.isZero(mMarketData.nowPrice) || (mCxlbBean != null && !NumberUtils.isZero(TradeFormat.toDoubleTrimDot(mCxlbBean.zxjg)))) {
                if (NumberUtils.isZero(mPrice)) {
                    setPrice(TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, mCxlbBean));
                }
            }
        }
    }

    /**
     * Ignored for non-zero delegation types that take no price, where the price field is hidden.
     */
    void setFivePrice(double price) {
        if (!TradeDetailUtils.canTrade(mMarketData, mCxlbBean) && mDelegationType != 0) {
            return;
        }
        setPrice(price);
    }

    /**
     * Writes the price to both mPrice and the field. Zero clears the text, and only when it is not
     * already empty. A non-zero price is formatted with the security's price decimals, and the
     * cursor moves to the end so the keyboard appends.
     */
    public void setPrice(double price) {
        mPrice = price;
        if (NumberUtils.isZero(mPrice)) {
            if (!TextUtils.isEmpty(mPriceEditText.getText())) {
                mPriceEditText.setText("");
            }
        } else {
            int priceDecimals = TradeDetailUtils.getPriceDecimals(mMarketData, mCxlbBean);
            mPriceEditText.setText(TextFormatUtils.formatNumber(mPrice, priceDecimals));
            mPriceEditText.setSelection(mPriceEditText.getText().length());
        }
    }

    private void requestAvailableCount(Context context) {
        // By operator precedence, && binds tighter than ||. The query is skipped when there is no
        // security, when there is no account, or when the code is empty or marketId is -1 and
        // there is no CxlbBean yet.
        if (mMarketData == null || (TextUtils.isEmpty(mMarketData.code) || mMarketData.marketId == -1) && (mCxlbBean == null) || mGdlbBean == null) {
            return;
        }

        final String symbol = mMarketData.code;
        final String credit = mIsCredit ? "" : "";
        final String tradeType = mTradeType == TradeState.sCount ? "" : "";
        // Starts at 1, so a non-zero type without canTrade queries with price 1.0, because such
        // orders carry no price.
        double price = 1;
        if (mDelegationType == 0) {
            price = mPrice;
        } else if (TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) {
            // For codes where isCode27 holds and no protection price has been entered, 1 is used
            // instead of 0 so the query still goes out.
            price = (MarketCodeChecks.isCode27(mMarketData.o) && NumberUtils.isZero(mPrice)) ? 1 : mPrice;
        }
        // A zero price means no query. Example: type 0 with an empty price field gives mPrice 0,
        // and the method returns here.
        String stockPrice = NumberUtils.isZero(price) ? "" : String.valueOf(price);
        if (TextUtils.isEmpty(stockPrice)) {
            return;
        }
        UPTradeLoginRsp.GdlbBean accountBean = mGdlbBean;
        String jysdm = accountBean.jysdm;
        String gddm = accountBean.gddm;

        TradeCallback<UPTradeZdjyslcxRsp> callback = new TradeCallback<UPTradeZdjyslcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZdjyslcxRsp> result) {
                // Drops replies for a security the user has already left, or that arrive after
                // detach.
                if (!isAdded() || mMarketData == null || !TextUtils.equals(mMarketData.code, symbol)) {
                    return;
                }
                handleZdjyslResponse(result);
            }
        };

        // Type 0 uses the summary query, with type value 24 instead of 0 when marketId is 47 or
        // isGgsxFlag0 holds; non-zero types use the detail query with their own type.
        if (mDelegationType == 0) {
            TradeApi.queryDailyTradeSummary(context, credit, jysdm, gddm, symbol, stockPrice, tradeType, String.valueOf(mMarketData.marketId == 47 || TradeDetailUtils.isGgsxFlag0(mCxlbBean) ? 24 : mDelegationType), mIsCollateral, mMarketData.marketId == 47, TradeDetailUtils.isGgsxFlag0(mCxlbBean), callback);
        } else {
            TradeApi.queryDailyTradeDetail(context, credit, jysdm, gddm, symbol, stockPrice, tradeType, String.valueOf(mDelegationType), mIsCollateral, mMarketData.marketId == 47, TradeDetailUtils.isGgsxFlag0(mCxlbBean), callback);
        }
    }

    /**
     * Debounces quantity queries to at most one, 300 ms after the last trigger. Example: three
     * price keystrokes 100 ms apart send one request with the final price.
     */
    private void requestAvailableCountDelayed() {
        if (getContext() == null || mMarketData == null) {
            return;
        }
        mHandler.removeMessages(MSG_REQUEST_AVAILABLE_COUNT);
        mHandler.sendEmptyMessageDelayed(MSG_REQUEST_AVAILABLE_COUNT, 300);
    }

    /**
     * Applies the first kmmxx entry of the quantity reply. The buy side reads kmsl and the sell
     * side gfkys, and the quantity fills both the hint and the label. zjkys goes to the keyboard
     * as the available amount, and cw to the position label. A failed reply clears the position
     * label and reports the failure.
     */
    private void handleZdjyslResponse(TradeResult<UPTradeZdjyslcxRsp> result) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (result.isSuccess() && result.getData() != null) {
            UPTradeZdjyslcxRsp rsp = result.getData();
            // Only the first entry is read; a successful reply with an empty list is treated as a
            // failure.
            if (rsp.isSuccess() && rsp.kmmxx != null && !rsp.kmmxx.isEmpty()) {
                UPTradeZdjyslcxRsp.KmmxxBean zdjyslcx = rsp.kmmxx.get(0);
                mPriceAddSubView.setBasis(TradeDetailUtils.getPriceTick(mMarketData, mCxlbBean));
                String numStr = "";
                if (mTradeType == TradeState.sCount) {
                    if (!TextUtils.isEmpty(zdjyslcx.kmsl)) {
                        numStr = zdjyslcx.kmsl;
                    }
                } else {
                    if (!TextUtils.isEmpty(zdjyslcx.gfkys)) {
                        numStr = zdjyslcx.gfkys;
                    }
                }
                if (!TextUtils.isEmpty(numStr)) {
                    // The previous value is kept, so a changed quantity can clear a stale position
                    // highlight.
                    long originalAvailableCount = mAvailableCount;
                    try {
                        // Parsed as double and truncated: "1234.9" becomes 1234. Unparsable text
                        // keeps the previous value.
                        mAvailableCount = (long) Double.parseDouble(numStr);
                    } catch (NumberFormatException e) {
                    }
                    // A changed quantity makes any highlighted position button stale, so the
                    // highlight is cleared while the count text stays.
                    if (mAvailableCount != originalAvailableCount) {
                        setCountWithPosition(0);
                    }
                    mAvailableCountView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
                    // The hint shows the plain number, and the label below a thousands-formatted
                    // one; both carry the unit text for this security.
                    String hint = mAvailableCount + TradeDetailUtils.getQuantityUnitText(getContext(), mMarketData, mCxlbBean);
                    String availableCountString = TradeFormat.formatThousands(mAvailableCount) + TradeDetailUtils.getQuantityUnitText(getContext(), mMarketData, mCxlbBean);
                    setHint(mCountEditText, hint);
                    mAvailableCountView.setText(availableCountString);
                } else {
                    mAvailableCountView.setText("");
                    mAvailableCountView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_secondary_1_color));
                    if (mTradeType == TradeState.sCount) {
                        setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_buy_count));
                    } else {
                        setHint(mCountEditText, getString(TradeStringRes.up_trade_detail_stock_sell_count));
                    }
                }
                // A parse failure here leaves the previous available amount in place on both this
                // fragment and the keyboard.
                if (!TextUtils.isEmpty(zdjyslcx.zjkys)) {
                    try {
                        mAvailableAmount = Double.parseDouble(zdjyslcx.zjkys);
                        mKeyboardHelper.setAvailableAmount(mAvailableAmount);
                    } catch (Exception e) {
                    }
                }
                if (!TextUtils.isEmpty(zdjyslcx.cw)) {
                    try {
                        double position = Double.parseDouble(zdjyslcx.cw);
                        mTotalPositionView.setText(TextFormatUtils.formatPercent(position, 2, false));
                        mTotalPositionView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_help_color));
                    } catch (Exception e) {
                    }
                }
                return;
            }else {
                mTotalPositionView.setText("");
                mTotalPositionView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_secondary_1_color));
                mTransactionHelper.showMessage(TextUtils.isEmpty(rsp.getResultMessage()) ? getString(TradeStringRes.up_trade_get_available_count_failed) : rsp.getResultMessage());
            }
        } else {
            mTotalPositionView.setText("");
            mTotalPositionView.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_secondary_1_color));
            ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when either edit text changes. Price text updates mPrice, shows the value popups for
     * price-bearing types and queues a quantity query. Count text updates mCount and either
     * consumes mIsSelectedPosition or clears the highlight on a real change. Both paths end with a
     * confirm-button refresh.
     */
    @Override
    public void onTextChange(EditText editText) {
        if (editText.equals(mPriceEditText)) {
            mPrice = TradeFormat.toDoubleTrimDot(editText.getText() != null ? editText.getText().toString() : "");
            if ((mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, mCxlbBean))) {
                showPricePopupView();
                showCountPopupView();
            }
            // The quantity depends on the price, so each price edit restarts the 300 ms debounce.
            requestAvailableCountDelayed();
        } else if (editText.equals(mCountEditText)) {
            long originalCount = mCount;
            String countString = editText.getText() != null ? editText.getText().toString() : "";
            try {
                // Example: "1200" gives 1200. Empty text or anything Long.parseLong rejects gives
                // 0, so the confirm button turns off.
                mCount = Long.parseLong(countString);
            } catch (NumberFormatException e) {
                mCount = 0;
            }
            // A write by setCountWithPosition is consumed here once and keeps its button
            // highlighted. A manual edit that changes the count clears the highlight.
            if (mIsSelectedPosition) {
                mIsSelectedPosition = false;
            } else if (mCount != originalCount) {
                setCountWithPosition(0);
            }
            showCountPopupView();
        }
        updateBuySellViewState();
    }

    /**
     * Fills the count from a fraction of mAvailableCount and highlights the matching button.
     * Without a usable security it forces position 0, which only clears the highlights and does
     * not touch the count text.
     */
    private void setCountWithPosition(int position) {
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.code) || mMarketData.marketId == -1) {
            position = 0;
        }
        // Set before the text write below, because that write causes the onTextChange that
        // consumes this flag.
        mIsSelectedPosition = (position != 0);
        if (mIsSelectedPosition) {
            boolean isCode27 = MarketCodeChecks.isCode27(mMarketData.o);
            boolean isMarket47 = mMarketData.marketId == 47;
            boolean isFlag0 = TradeDetailUtils.isGgsxFlag0(mCxlbBean);
            long count = 0;
            if (position == FULL_POSITION) {
                // Full on the buy side is normalized to a valid volume; full on the sell side
                // keeps the exact quantity so that a remainder can be sold.
                count = (mTradeType == TradeState.sCount ? TradeDetailUtils.normalizeVolume(mAvailableCount, mMarketData, mCxlbBean) : mAvailableCount);
            } else if (position == HALF_POSITION) {
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 2, mMarketData, mCxlbBean);
            } else if (position == THIRD_POSITION) {
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 3, mMarketData, mCxlbBean);
            } else if (position == QUARTER_POSITION) {
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 4, mMarketData, mCxlbBean);
            } else if (position == TWO_THIRDS_POSITION) {
                // Uses integer division before normalizing. Example: 1000 available gives 2 × 1000
                // / 3 = 666, and half of 1050 gives 525.
                count = TradeDetailUtils.normalizeVolume(2 * mAvailableCount / 3, mMarketData, mCxlbBean);
            }

            // When isCode27 holds, a result below 200 becomes 0, except for full sells, which keep
            // any remainder.
            if (isCode27 && count < 200 && (position != FULL_POSITION || mTradeType == TradeState.sCount)) {
                count = 0;
            }
            // When marketId is 47 or isGgsxFlag0 holds, a result below 100 becomes 0, again except
            // for full sells.
            if ((isMarket47 || isFlag0) && count < 100 && !(position == FULL_POSITION && mTradeType != TradeState.sCount)) {
                count = 0;
            }
            // The count is written even when it is 0, so a too-small fraction visibly yields an
            // invalid count.
            mCountEditText.setText(String.valueOf(count));
            if (mCountEditText.hasFocus()) {
                mCountEditText.setSelection(mCountEditText.getText().length());
            }
        }

        // TWO_THIRDS_POSITION and 0 highlight no button.
        mFullPositionView.setSelected(position == FULL_POSITION);
        mHalfPositionView.setSelected(position == HALF_POSITION);
        mThirdPositionView.setSelected(position == THIRD_POSITION);
        mQuarterPositionView.setSelected(position == QUARTER_POSITION);
    }

    private void showStockListDialog(List<UPTradeZqjyxxcxRsp.CxlbBean> cxlbBeanList) {
        // Shown only while the page is active; otherwise the ambiguous reply leaves mCxlbBean null
        // until the next query.
        if (getContext() == null || !mIsActiveState) {
            return;
        }
        // The dialog is reused, but its title, content view and listeners are set again on every
        // show.
        if (mStockListDialog == null) {
            mStockListDialog = new MessageDialog(getContext());
        }

        mStockListDialog.setTitle(getString(TradeStringRes.up_trade_stock_list_dialog_title));
        LayoutInflater li = LayoutInflater.from(getContext());
        View customView = li.inflate(TradeLayoutRes.up_trade_stock_list_dialog_custom_view, (ViewGroup) mRootView, false);
        RecyclerView stockView = (RecyclerView) customView.findViewById(ViewIds.up_trade_cancel_recycler_view);
        stockView.setLayoutManager(new LinearLayoutManager(getContext()));
        UPDividerItemDecoration divider = new UPDividerItemDecoration(getContext());
        divider.setDividerColor(ContextCompat.getColor(getContext(), TradeColorRes.up_trade_base_ui_alert_dialog_bg_color));
        divider.setDividerHeight(getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_cancel_multi_list_divider_height));
        stockView.addItemDecoration(divider);
        TradeDetailStockListDialogListAdapter adapter = new TradeDetailStockListDialogListAdapter(getContext());
        adapter.setData(cxlbBeanList);
        stockView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TradeDetailStockListDialogListAdapter.StockSelectListener() {
            @Override
            public void onStockSelected(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean) {
                if (cxlbBean == null) {
                    return;
                }
                mCxlbBean = cxlbBean;
                // Unparsable jysdm becomes -1 here and in the account filter below.
                int exchangeCode = TradeFormat.toIntOrMinusOne(mCxlbBean.jysdm);

                // A new MarketData is built from the chosen entry's code and a marketId derived
                // from its exchange code and ggsxkzc, and then handed to the host.
                MarketData marketData = new MarketData();
                marketData.marketId = StockTypeCodes.toStockType(exchangeCode, mCxlbBean.ggsxkzc);
                marketData.code = cxlbBean.zqdm;

                mGdlbList = TradeFlowController.filterByExchangeCode(mDetailGdlbList, TradeFormat.toIntOrMinusOne(mCxlbBean.jysdm));
                // The account lookup uses the current mMarketData, not the MarketData built above.
                mGdlbBean = TradeFlowController.findAccountForSecurity(mMarketData, mGdlbList, mCxlbBean);
                if (mGdlbBean == null) {
                    ToastMaker.makeText(getContext(), getString(TradeStringRes.up_trade_get_zqxx_failed), Toast.LENGTH_SHORT).show();
                }
                mCallback.setMarketData(marketData);
                updateUI(mCxlbBean);
                updateAccountUI();
                // Queries the quantity at once instead of through the debounce, because the
                // security and account were just fixed.
                requestAvailableCount(getContext());
                mStockListDialog.dismiss();
            }
        });
        mStockListDialog.setCustomView(customView);
        // Only the cancel button closes the dialog without a choice; outside taps are ignored.
        mStockListDialog.setCanceledOnTouchOutside(false);
        mStockListDialog.setCancelTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_primary_color));
        mStockListDialog.setCancelButton(getString(TradeStringRes.up_trade_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the security unresolved, so the host is asked to clear the
                // market data.
                onTransactionInterrupt();
            }
        });
        mStockListDialog.show();
    }

    /**
     * On touch-down, binds the custom keyboard to the touched field: mode 4 for price, 5 for
     * count, and side 1 for sCount or 2 otherwise. It also passes whether the current order is
     * invalid.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.equals(mPriceEditText)) {
                mKeyboardHelper.bindEditText(mPriceEditText);
                mKeyboardHelper.setMode(4, (mTradeType == TradeState.sCount ? 1 : 2), "", TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, mCxlbBean));
            } else if (v.equals(mCountEditText)) {
                mKeyboardHelper.bindEditText(mCountEditText);
                mKeyboardHelper.setMode(5, (mTradeType == TradeState.sCount ? 1 : 2), "", TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, mCxlbBean));
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still takes focus and
        // places its cursor.
        return false;
    }

    /**
     * After a +/- step on the price it schedules a limit tip if the price now lies above a
     * non-zero limit-up or below a non-zero limit-down. It also rebinds the keyboard when the
     * keyboard is open but the field lacks focus.
     */
    @Override
    public void onAddSubClick(EditText editText) {
        if (editText.equals(mPriceEditText)) {
            // Each step cancels the pending tip, so rapid clicking shows at most one, 3000 ms
            // after the last click.
            mHandler.removeMessages(MSG_SHOW_PRICE_TIPS);
            double limitUp = TradeDetailUtils.getLimitUpPrice(mMarketData, mCxlbBean);
            double limitDown = TradeDetailUtils.getLimitDownPrice(mMarketData, mCxlbBean);
            // A zero limit counts as no limit on that side. Example: with limit-up 11.00 and the
            // price stepped to 11.01, the tip is queued; at 10.99 it is not.
            if ((mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) && mMarketData != null && !NumberUtils.isZero(mPrice) && ((!NumberUtils.isZero(limitUp) && mPrice > limitUp) || (!NumberUtils.isZero(limitDown) && mPrice < limitDown))) {
                String tips;
                if (mDelegationType == 0) {
                    tips = getString(mPrice > limitUp ? TradeStringRes.up_trade_transaction_price_limit_up_tips : TradeStringRes.up_trade_transaction_price_limit_down_tips);
                } else {
                    tips = getString(mPrice > limitUp ? TradeStringRes.up_trade_transaction_protection_price_limit_up_message : TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                }
                Message msg = mHandler.obtainMessage(MSG_SHOW_PRICE_TIPS);
                msg.obj = tips;
                // Type 0 uses the price-limit texts, and other price-bearing types use the
                // protection-price texts.
                mHandler.sendMessageDelayed(msg, 3000);
            }

            if (mKeyboardHelper.isKeyboardVisible() && !mPriceEditText.hasFocus()) {
                mPriceEditText.requestFocus();
                mKeyboardHelper.bindEditText(mPriceEditText);
                mKeyboardHelper.setMode(4, (mTradeType == TradeState.sCount ? 1 : 2), "", TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, mCxlbBean));
            }
        } else if (editText.equals(mCountEditText)) {
            if (mKeyboardHelper.isKeyboardVisible() && !mCountEditText.hasFocus()) {
                mCountEditText.requestFocus();
                mKeyboardHelper.bindEditText(mCountEditText);
                mKeyboardHelper.setMode(5, (mTradeType == TradeState.sCount ? 1 : 2), "", TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, mCxlbBean));
            }
        }
    }

    /**
     * Enables the keyboard's confirm key only when a security is set and the required values are
     * non-zero: price and count for type 0 or canTrade types, count alone for the others.
     */
    private void updateBuySellViewState() {
        if (mMarketData != null) {
            if (mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) {
                mKeyboardHelper.refreshConfirmButton(!NumberUtils.isZero(mPrice) && !NumberUtils.isZero(mCount));
            } else {
                mKeyboardHelper.refreshConfirmButton(!NumberUtils.isZero(mCount));
            }
        } else {
            mKeyboardHelper.refreshConfirmButton(false);
        }
    }

    /**
     * Routes every click registered in initView. The account and delegation taps toggle their
     * popups, the position buttons fill the count, the limit and latest-price areas fill the price
     * when it is non-zero, and the main button runs onTradeConfirm.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.up_trade_stock_account_name || id == ViewIds.up_trade_account_expend_btn) {
            if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
                hideAccountPopupWindow();
            } else {
                showAccountPopupWindow();
            }
            // The icon follows the state after the toggle. showAccountPopupWindow returns without
            // showing when there are no accounts, so the expand icon stays.
            if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_collapse_icon : TradeDrawableRes.up_trade_sell_collapse_icon);
            } else {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        } else if (id == ViewIds.up_trade_delegation_text_view || id == ViewIds.up_trade_delegation_expend_btn) {
            if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
                hideDelegationPopupWindow();
            } else {
                showDelegationPopupWindow();
            }
            if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
                mDelegationExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_collapse_icon : TradeDrawableRes.up_trade_sell_collapse_icon);
            } else {
                mDelegationExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        } else if (id == ViewIds.up_trade_stock_name) {
            if (mCallback != null) {
                // Asks the host to open search, prefilled with the current code or an empty
                // string.
                mCallback.showSearch(mMarketData != null ? mMarketData.code : "");
            }
        } else if (id == ViewIds.up_trade_full_position_view) {
            setCountWithPosition(FULL_POSITION);
        } else if (id == ViewIds.up_trade_half_position_view) {
            setCountWithPosition(HALF_POSITION);
        } else if (id == ViewIds.up_trade_third_position_view) {
            setCountWithPosition(THIRD_POSITION);
        } else if (id == ViewIds.up_trade_quarter_position_view) {
            setCountWithPosition(QUARTER_POSITION);
        } else if (id == ViewIds.up_trade_stock_dt_layout) {
            // Taps on limit or latest prices of zero are ignored, so an unknown value never clears
            // the price field.
            double limitDown = TradeDetailUtils.getLimitDownPrice(mMarketData, mCxlbBean);
            if (mMarketData != null && !NumberUtils.isZero(limitDown)) {
                setPrice(limitDown);
            }
        } else if (id == ViewIds.up_trade_stock_zt_layout) {
            double limitUp = TradeDetailUtils.getLimitUpPrice(mMarketData, mCxlbBean);
            if (mMarketData != null && !NumberUtils.isZero(limitUp)) {
                setPrice(limitUp);
            }
        } else if (id == ViewIds.up_trade_buy_sell_btn) {
            onTradeConfirm();
        } else if (id == ViewIds.up_trade_buy_sell_expend_view) {
            showDelegationDialog();
        } else if (id == ViewIds.up_trade_stock_zjzr_layout) {
            if (mIsCredit) {
                LoginHelper.navigate(getContext(), "");
            } else {
                LoginHelper.navigate(getContext(), "");
            }
        } else if (id == ViewIds.up_trade_stock_zxj_layout) {
            double latestPrice = TradeDetailUtils.getLatestPrice(mMarketData, mCxlbBean);
            if (mMarketData != null && !NumberUtils.isZero(latestPrice)) {
                setPrice(latestPrice);
            }
        }
    }

    /**
     * Takes the account picked in the popup. A null pick keeps the old label but clears mGdlbBean.
     * The quantity is queried at once because it depends on the account.
     */
    @Override
    public void onClickGdlb(UPTradeLoginRsp.GdlbBean gdlbBean) {
        if (getContext() == null) {
            return;
        }
        mGdlbBean = gdlbBean;
        if (mGdlbBean != null) {
            mAccountNameView.setText(String.format("%s-%s", mGdlbBean.jysjc, mGdlbBean.gddm));
        }
        hideAccountPopupWindow();
        updateBuySellViewState();
        requestAvailableCount(getContext());
    }

    /**
     * Turns an amount typed on the keyboard into a count: floor(amount / price), normalized, then
     * zeroed when below the minimum for the security's market. The resulting text change clears
     * any position highlight, because mIsSelectedPosition is not set here.
     */
    @Override
    public void onAmountInputChange(long amount) {
        double price = mPrice;
        if (mMarketData != null && MarketCodeChecks.isCode28Or29(mMarketData.o)) {
            price = 100d;
        }
        if (NumberUtils.isZero(price) || mMarketData == null) {
            return;
        }
        // Both operands get scale 10 and the quotient keeps the dividend's scale with floor
        // rounding, then longValue truncates. Example: 10000 / 12.34 = 810.3727… gives 810 before
        // normalizeVolume.
        long newCount = TradeDetailUtils.normalizeVolume(new BigDecimal(Double.toString(amount)).setScale(10, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(Double.toString(price)).setScale(10, BigDecimal.ROUND_FLOOR), BigDecimal.ROUND_FLOOR).longValue(), mMarketData, mCxlbBean);
        boolean isCode27 = MarketCodeChecks.isCode27(mMarketData.o);
        boolean isMarket47 = mMarketData.marketId == 47;
        boolean isGgsxFlag0 = TradeDetailUtils.isGgsxFlag0(mCxlbBean);
        // Category 17 has its own floor of 10 below; the 200 and 100 floors mirror those in
        // setCountWithPosition.
        boolean isStarMarket = mMarketData.category == 17;
        if (isCode27 && newCount < 200) {
            newCount = 0;
        }

        if ((isMarket47 || isGgsxFlag0) && newCount < 100) {
            newCount = 0;
        }
        // 数量低于该类型的最小值时清零
        if (isStarMarket && newCount < 10) {
            newCount = 0;
        }
        // The cursor is moved to the end so further keyboard input appends to the computed count.
        mCountEditText.setText(String.valueOf(newCount));
        mCountEditText.setSelection(mCountEditText.getText().length());
    }

    @Override
    public void onValueKeyClick(String value) {
    }

    /**
     * Handles keyboard function keys. Key 7 moves focus and the keyboard to the count field, and 8
     * leaves it, clearing the count when there is no price. Keys 3 to 6 and 11 pick positions, 2
     * confirms the order, and 9 moves focus to the root view. Other keys are ignored.
     */
    @Override
    public void onFunctionKeyClick(int key) {
        if (key == 7) {
            mCountEditText.requestFocus();
            mCountEditText.setSelection(mCountEditText.getText().length());
            mKeyboardHelper.bindEditText(mCountEditText);
        } else if (key == 8) {
            mCountEditText.clearFocus();
            if (NumberUtils.isZero(mPrice)) {
                mCountEditText.setText("");
            }
        } else if (key == 3) {
            setCountWithPosition(FULL_POSITION);
        } else if (key == 4) {
            setCountWithPosition(HALF_POSITION);
        } else if (key == 5) {
            setCountWithPosition(THIRD_POSITION);
        } else if (key == 6) {
            setCountWithPosition(QUARTER_POSITION);
        } else if (key == 11) {
            setCountWithPosition(TWO_THIRDS_POSITION);
        } else if (key == 2) {
            onTradeConfirm();
        } else if (key == 9) {
            // Moving focus to the root view takes it from the price field, which triggers the
            // limit check in onFocusChange.
            mRootView.requestFocus();
        }
    }

    @Override
    public void onDelegationSelected(int type) {
        hideDelegationPopupWindow();
        setDelegationType(type);
        // The quantity and its highlight belong to the old type, so the highlight is cleared;
        // setDelegationType has already queued a new quantity query.
        setCountWithPosition(0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.equals(mPriceEditText) && !hasFocus) {
            mHandler.removeMessages(MSG_SHOW_PRICE_TIPS);
            double limitUp = TradeDetailUtils.getLimitUpPrice(mMarketData, mCxlbBean);
            double limitDown = TradeDetailUtils.getLimitDownPrice(mMarketData, mCxlbBean);
            // Checked only when the price field loses focus and the page is active; the tip
            // follows after 100 ms, replacing any pending one.
            if (mIsActiveState && (mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, mCxlbBean)) &&
                    mMarketData != null && !NumberUtils.isZero(mPrice) && ((!NumberUtils.isZero(limitUp) && mPrice > limitUp) || (!NumberUtils.isZero(limitDown) && mPrice < limitDown))) {
                String tips;
                if (mDelegationType == 0) {
                    tips = getString(mPrice > limitUp ? TradeStringRes.up_trade_transaction_price_limit_up_tips : TradeStringRes.up_trade_transaction_price_limit_down_tips);
                } else {
                    tips = getString(mPrice > limitUp ? TradeStringRes.up_trade_transaction_protection_price_limit_up_message : TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                }
                Message msg = mHandler.obtainMessage(MSG_SHOW_PRICE_TIPS);
                msg.obj = tips;
                mHandler.sendMessageDelayed(msg, 100);
            }
        }
    }

    /**
     * On success the host clears the security, which resets the form through setMarketData(null),
     * and is then told the transaction is finished.
     */
    @Override
    public void onTransactionSuccess() {
        if (mCallback != null) {
            mCallback.setMarketData(null);
            mCallback.onTransactionFinished();
        }
    }

    /**
     * An interrupted flow clears the security but does not report a finished transaction.
     */
    @Override
    public void onTransactionInterrupt() {
        if (mCallback != null) {
            mCallback.setMarketData(null);
        }
    }

    /**
     * The controller uses this to decide whether it may still show UI for this page.
     */
    @Override
    public boolean isPageActiveState() {
        return isAdded() && mIsActiveState;
    }

    @Override
    public void onShowProgress() {
        showProgress();
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    /**
     * Opens SMS verification for the controller's risk data, passing the credit flag, both
     * response beans and the stock display name. A RESULT_OK return opens the entrust dialog in
     * onActivityResult.
     */
    @Override
    public void onShowRiskMoreThenR3(UPTradeZhywGrxxcxRsp.FhxxBean fhxxBean, UPTradeCncpsdxjyRsp.FhxxBean fhxxBean2) {
        Intent intent = new Intent(getContext(), TradeSMSVerifyActivity.class);
        intent.putExtra("", mIsCredit);
        intent.putExtra("", fhxxBean);
        intent.putExtra("", fhxxBean2);
        intent.putExtra("", StockDisplayUtils.getStockDisplayName(mMarketData));
        startActivityForResult(intent, REQUEST_CODE_SMS_VERIFICATION);
    }

    /**
     * Opens the suitability page at the given URL; a RESULT_OK return makes the controller submit
     * the risk verification.
     */
    @Override
    public void onShowSuitabilityConfirmation(String postUrl) {
        Intent intent = new Intent(getContext(), TradeSuitabilityConfirmActivity.class);
        intent.putExtra("", postUrl);
        startActivityForResult(intent, REQUEST_CODE_SUITABILITY_CONFIRM);
    }

    /**
     * Opens a protocol page for the given entry, with its URL encoded through URLEncoder and its
     * xymc as the title. With no entry or URL the controller shows the failure instead, and a
     * RESULT_OK return submits the agreement for the current security and account.
     */
    public void onOpenProtocol(UPTradeXynrcxRsp.CxlbBean cxlbBean) {
        if (cxlbBean == null || TextUtils.isEmpty(cxlbBean.xyxxdz)) {
            mTransactionHelper.showDzProtocolFailed();
            return;
        }

        String encodeUrl = "";
        try {
            encodeUrl = URLEncoder.encode(cxlbBean.xyxxdz, "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        TradeSuitabilityConfirmActivity.ProtocolBean bean = new TradeSuitabilityConfirmActivity.ProtocolBean();
        bean.cancel = "";
        bean.url = encodeUrl;
        bean.ok = "";
        bean.title = cxlbBean.xymc;
        Intent intent = new Intent(getActivity(), TradeSuitabilityConfirmActivity.class);
        intent.putExtra("", bean);
        startActivityForResult(intent, REQUEST_CODE_OPEN_PROTOCOL);
    }

    @Override
    public void onShowEntrustSureDialog() {
        showEntrustSureDialog();
    }

    /**
     * The entrust dialog is closed only here, not in stopRefreshData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideEntrustSureDialog();
    }

    /**
     * When the network comes back, the security info is queried again with the current market type
     * as the combine code; without a security the query returns early.
     */
    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        requestTradeHqgdlb(getContext(), "" + TradeDetailUtils.getMarketType(mMarketData, mCxlbBean), false);
    }

    /**
     * Continues the confirmation flow for the three request codes; a result that is not RESULT_OK
     * ends the flow here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SUITABILITY_CONFIRM) {
            if (mTransactionHelper != null) {
                mTransactionHelper.submitRiskVerification();
            }
        } else if (requestCode == REQUEST_CODE_SMS_VERIFICATION) {
            showEntrustSureDialog();
        } else if (requestCode == REQUEST_CODE_OPEN_PROTOCOL) {
            mTransactionHelper.submitAgreement(mMarketData, mGdlbBean);
        }
    }

    /**
     * Fills the confirmation dialog with the current order and shows it. The dialog is created
     * once and reused. The confirm action submits mCount, mPrice and the other fields as they are
     * when it is clicked, not the values shown in the dialog.
     */
    private void showEntrustSureDialog() {
        if (mMarketData == null) {
            return;
        }
        if (mEntrustSureDialog == null) {
            mEntrustSureDialog = new EntrustSureDialog(getContext());
        }

        EntrustSureDialog.EntrustSureInfo info = new EntrustSureDialog.EntrustSureInfo();
        info.type = mTradeType;
        info.priceType = mDelegationType;
        info.account = mGdlbBean;
        info.stock = mMarketData;
        // The price is shown as the raw field text, which is empty for delegation types that take
        // no price.
        info.price = mPriceEditText.getText().toString();
        info.count = mCount;
        info.isKcb = mIsKCBKZZ;
        info.stockInfo = mCxlbBean;

        mEntrustSureDialog.setInfo(info);
        mEntrustSureDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTransactionHelper.submitEntrust(mMarketData, mGdlbBean, mDelegationType, mCount, mPrice, mCxlbBean);
            }
        });
        // Cancel only closes the dialog; nothing is reset and no callback is made.
        mEntrustSureDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mEntrustSureDialog.show();
    }

    private void hideEntrustSureDialog() {
        if (mEntrustSureDialog != null && mEntrustSureDialog.isShowing()) {
            mEntrustSureDialog.dismiss();
            mEntrustSureDialog = null;
        }
    }

    /**
     * Keeps at most one progress dialog: a showing one is reused, and any other is replaced with a
     * new one.
     */
    private void showProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new CommonProgressDialog(getContext());
        mProgressDialog.show();
    }

    /**
     * Dismisses the dialog only while attached, but always drops the reference, so the next
     * showProgress creates a fresh dialog.
     */
    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Callbacks to the host. setMarketData(null) clears the security, showSearch opens search with
     * a code, and onTransactionFinished follows a successful order.
     */
    public interface TradeDetailFragmentCallback {
        void setMarketData(MarketData marketData);

        void showSearch(String stockCode);

        void onTransactionFinished();

        /**
         * 证券信息确认完成后回调
         *
         * @param cxlbBean 证券信息，可能为 null
         */
        void stockConfirmationCompleted(UPTradeZqjyxxcxRsp.CxlbBean cxlbBean);
    }

}
