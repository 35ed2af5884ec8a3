/*
 * Drives a compact buy-or-sell order panel for one stock. setParams supplies the side, the quote
 * and a wanted price before the view exists. initView wires the widgets and then sends a quote
 * request and a shareholder-account request, whose replies fill in the limit prices, the price
 * steps and the trading account. Edits to the price and count fields update mPrice and mCount,
 * show short-lived pop-up labels through mHandler, and trigger a debounced query for the available
 * quantity, which the position buttons then divide. The trade button validates the inputs and
 * hands off to TradeFlowController, whose callbacks lead to suitability or SMS screens, then a
 * confirmation dialog, the order submission, a result dialog and an optional cancellation.
 */
package com.velrodor.trade.fast.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.UPMaxHRecyclerView;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPDividerItemDecoration;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCncpsdxjyRsp;
import com.velrodor.sdk.trade.data.UPTradeDrwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeHqgdlbRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.sdk.trade.data.UPTradeWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeXynrcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZdjyslcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZhywGrxxcxRsp;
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
import com.velrodor.trade.fast.dialog.CancelResultDialog;
import com.velrodor.trade.fast.dialog.EntrustResultDialog;
import com.velrodor.trade.fast.dialog.TradeFastSureDialog;
import com.velrodor.trade.util.TradeFormat;
import com.velrodor.trade.widget.TradeAddAndSubView;

import java.util.List;

/**
 * Acts as its own listener for clicks, touches, focus, custom-keyboard keys, stepper callbacks,
 * list picks and trade-flow callbacks, so every UI event and every asynchronous reply reads and
 * writes the same instance fields declared below.
 */
public class TradeFastTransactionFragment extends UPCommonFragment implements Handler.Callback, TradeAddAndSubView.AddSubCallback,
        View.OnClickListener, TradeDetailAccountListAdapter.AccountClickListener,
        View.OnTouchListener, AmountKeyboardHelper.AmountListener, TradeDetailDelegationListAdapter.DelegationSelectListener,
        View.OnFocusChangeListener, TradeFlowController.TradeCallback {
    /**
     * 选择仓位
     */
    private static final int NONE_POSITION = 0;
    /**
     * Position choices for setCountWithPosition. FULL uses the whole available count. HALF, THIRD
     * and QUARTER divide it by 2, 3 and 4 with integer division. TWO_THIRDS multiplies by 2 and
     * then divides by 3. NONE_POSITION writes no count and only clears the button highlight.
     */
    private static final int FULL_POSITION = 1;
    private static final int HALF_POSITION = 2;
    private static final int THIRD_POSITION = 3;
    private static final int QUARTER_POSITION = 4;
    private static final int TWO_THIRDS_POSITION = 5;

    /**
     * 消息
     */
    private static final int MSG_HIDE_PRICE_POPUP_VIEW = 1;
    /**
     * mHandler message codes. The two hide codes remove the pop-up labels 3000 ms after they are
     * shown. The tips code shows a toast whose text travels in msg.obj. Code 0 runs the debounced
     * available-count query.
     */
    private static final int MSG_HIDE_COUNT_POPUP_VIEW = 2;
    private static final int MSG_SHOW_PRICE_TIPS = 3;
    private static final int MSG_REQUEST_AVAILABLE_COUNT = 0;

    /**
     * startActivityForResult codes. onActivityResult maps the suitability code to
     * submitRiskVerification on the controller, and the SMS code to the confirmation dialog.
     */
    private static final int REQUEST_CODE_SUITABILITY_CONFIRM = 100;
    private static final int REQUEST_CODE_SMS_VERIFICATION = 101;

    /**
     * 请求参数
     */
    private int mTradeType;
    /**
     * Quote for the stock. It comes first from setParams and is then replaced by every usable
     * quote reply, and most requests and checks return early while it is null.
     */
    private MarketData mMarketData;
    /**
     * Price from setParams. updateMarketUI prefers it over the reference price when it is nonzero,
     * and the fullscreen trade screen receives it unchanged.
     */
    private double mWantPrice;

    /**
     * Accounts offered in the account pop-up. The pop-up opens nothing while this list is null or
     * empty.
     */
    private List<UPTradeLoginRsp.GdlbBean> mGdlbList;
    /**
     * Quantity parsed from the availability reply: kmsl when buying and gfkys when selling. The
     * position buttons divide this value.
     */
    private long mAvailableCount;
    /**
     * Money figure parsed from zjkys and pushed to the custom keyboard.
     */
    private double mAvailableAmount;
    /**
     * Currently chosen account. While it is null the confirm button is disabled, both order checks
     * return, and no availability query is sent.
     */
    private UPTradeLoginRsp.GdlbBean mGdlbBean;
    /**
     * Price mode picked from the delegation list. Mode 0 keeps a typed price seeded with the
     * reference price. Other modes rely on canTrade to decide whether a price is entered at all.
     * The mode is sent to the server as its decimal string.
     */
    private int mDelegationType = 0;
    /**
     * Flag set from the last availability reply and copied into the confirmation dialog's order
     * info as isKcb.
     */
    private boolean mIsKCBKZZ;

    /**
     * 子控件
     */
    private TextView mAccountNameView;
    private ImageView mAccountExpendView;
    private View mDelegationLayout;
    private TextView mDelegationTextView;
    private ImageView mDelegationExpendView;
    private TradeAddAndSubView mPriceAddSubView;
    private EditText mPriceEditText;
    private TextView mDTTextView;
    private TextView mZTTextView;
    private TradeAddAndSubView mCountAddSubView;
    private EditText mCountEditText;
    private TextView mFullPositionView;
    private TextView mHalfPositionView;
    private TextView mThirdPositionView;
    private TextView mQuarterPositionView;
    private TextView mBuySellView;
    /**
     * Labels floating over the price and count fields that show the change percent and the order
     * amount. Each one is hidden again by a delayed Handler message.
     */
    private TextView mPricePopupView;
    private TextView mCountPopupView;

    /**
     * Set when a position button writes the count. It lets the text change that follows keep the
     * button highlighted instead of clearing it.
     */
    private boolean mIsSelectedPosition;
    /**
     * Vertical pixel offset used when both pop-up windows drop down below their arrow icons.
     */
    private int mPopupOffsetY;

    /**
     * 辅助类
     */
    private AmountKeyboardHelper mKeyboardHelper;
    /**
     * Runs the pre-order checks. It reports back through this fragment's
     * TradeFlowController.TradeCallback methods and also shows server messages.
     */
    private TradeFlowController mTransactionHelper;
    /**
     * Pop-up windows are rebuilt on each show and set to null when hidden, so a non-null reference
     * means a window was opened and not yet closed through the hide methods.
     */
    private HistoryPopupWindow mAccountPopupWindow;
    private HistoryPopupWindow mDelegationPopupWindow;
    /**
     * One confirmation dialog instance serves both new orders and cancellations. It is kept
     * between shows and bound to fresh order info each time.
     */
    private TradeFastSureDialog mEntrustSureDialog;
    private EntrustResultDialog mEntrustResultDialog;
    private CancelResultDialog mCancelResultDialog;
    /**
     * Spacer made visible when onTouch binds the keyboard, and hidden again by function key 9.
     */
    private View mKeyboardSpaceView;
    /**
     * Connectivity receiver that lives from onCreate to onDestroy, longer than the view. A
     * reconnect can therefore arrive while no view exists.
     */
    private BroadcastReceiver mReceiver;
    private CommonProgressDialog mProgressDialog;

    private Handler mHandler;
    /**
     * Parsed values of the price and count fields, kept in step by onTextChange and setPrice.
     * Validation, pop-ups and requests read these numbers rather than the text.
     */
    private double mPrice;
    private long mCount;
    /**
     * Host listener told to close the panel.
     */
    private TransactionCloseListener mCallback;
    /**
     * Blocks a second order submission while one is in flight. The response callback clears it
     * before anything else.
     */
    private boolean mIsTradeRequesting = false;
    /**
     * Written by both the quote reply and the shareholder reply, so whichever arrives last decides
     * whether onNetworkAvailable repeats both requests.
     */
    private boolean mIsReqFailed;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_fast_transaction_fragment;
    }

    @Override
    public void initView(View rootView) {
        Context context = getContext();
        // Returns before anything is created when there is no context or no activity. The other
        // handlers here use the fields built below without null checks.
        if (context == null || getActivity() == null) {
            return;
        }
        mHandler = new Handler(this);
        // The controller and both steppers read mTradeType here, so setParams must have run before
        // the view is created.
        mTransactionHelper = new TradeFlowController(context, this, mTradeType, false, false);
        mKeyboardHelper = new AmountKeyboardHelper(context, getActivity().getWindow());
        mKeyboardHelper.setListener(this);
        mPopupOffsetY = context.getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_popup_list_view_y_offset);

        rootView.findViewById(ViewIds.up_trade_close_btn).setOnClickListener(this);
        mAccountNameView = rootView.findViewById(ViewIds.up_trade_stock_account_name);
        mAccountNameView.setOnClickListener(this);
        mAccountExpendView = rootView.findViewById(ViewIds.up_trade_account_expend_btn);
        mAccountExpendView.setOnClickListener(this);
        mDelegationLayout = rootView.findViewById(ViewIds.up_trade_delegation_layout);
        mDelegationTextView = rootView.findViewById(ViewIds.up_trade_delegation_text_view);
        mDelegationTextView.setOnClickListener(this);
        mDelegationExpendView = rootView.findViewById(ViewIds.up_trade_delegation_expend_btn);
        mDelegationExpendView.setOnClickListener(this);
        mPriceAddSubView = rootView.findViewById(ViewIds.up_trade_price_view);
        mPriceAddSubView.setTradeType(mTradeType);
        mPriceAddSubView.setIsPrice(true);
        mPriceEditText = mPriceAddSubView.getEditText();
        // Both fields cap typed text at 11 characters, which bounds what Long.parseLong and the
        // double parser later receive.
        mPriceEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mPriceEditText.clearFocus();
        rootView.findViewById(ViewIds.up_trade_stock_dt_layout).setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_stock_zt_layout).setOnClickListener(this);
        mDTTextView = rootView.findViewById(ViewIds.up_trade_stock_dt_view);
        mZTTextView = rootView.findViewById(ViewIds.up_trade_stock_zt_view);
        mCountAddSubView = rootView.findViewById(ViewIds.up_trade_count_view);
        mCountAddSubView.setTradeType(mTradeType);
        mCountAddSubView.setIsPrice(false);
        mCountEditText = mCountAddSubView.getEditText();
        mCountEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mCountEditText.clearFocus();
        mFullPositionView = rootView.findViewById(ViewIds.up_trade_full_position_view);
        mHalfPositionView = rootView.findViewById(ViewIds.up_trade_half_position_view);
        mThirdPositionView = rootView.findViewById(ViewIds.up_trade_third_position_view);
        mQuarterPositionView = rootView.findViewById(ViewIds.up_trade_quarter_position_view);
        mFullPositionView.setOnClickListener(this);
        mHalfPositionView.setOnClickListener(this);
        mThirdPositionView.setOnClickListener(this);
        mQuarterPositionView.setOnClickListener(this);
        // All four position buttons share one background selector chosen by side, and their
        // selected state shows the active position.
        int resId = (mTradeType == TradeState.sCount) ? TradeDrawableRes.up_trade_position_buy_view_bg_selector : TradeDrawableRes.up_trade_position_selll_view_bg_selector;
        mFullPositionView.setBackgroundResource(resId);
        mHalfPositionView.setBackgroundResource(resId);
        mThirdPositionView.setBackgroundResource(resId);
        mQuarterPositionView.setBackgroundResource(resId);
        mBuySellView = rootView.findViewById(ViewIds.up_trade_buy_sell_btn);
        mBuySellView.setOnClickListener(this);
        rootView.findViewById(ViewIds.up_trade_fullscreen_transaction_btn).setOnClickListener(this);
        mPricePopupView = rootView.findViewById(ViewIds.up_trade_price_view_popup_view);
        mCountPopupView = rootView.findViewById(ViewIds.up_trade_count_view_popup_view);
        mKeyboardSpaceView = rootView.findViewById(ViewIds.up_trade_keyboard_space_view);

        // Touching either field binds the custom keyboard. Only the price field also reports focus
        // loss, which is what triggers the out-of-limit tip.
        mPriceEditText.setOnTouchListener(this);
        mPriceEditText.setOnFocusChangeListener(this);
        mCountEditText.setOnTouchListener(this);

        // Order matters below. The risk tip is reset first. Then mode 0 seeds the reference price,
        // updateMarketUI applies the passed-in quote and wanted price, and a default account is
        // taken from stored login data. Only after that are fresh quote and shareholder requests
        // sent, and their replies overwrite these values.
        mTransactionHelper.setRiskTip(false, null);
        mIsKCBKZZ = false;
        initViewByTradeType();
        setDelegationType(0);
        updateMarketUI();
        updateDefaultAccountUI();
        requestMarketData(getContext());
        requestTradeHqgdlb(getContext());

        mPriceAddSubView.setCallback(this);
        mCountAddSubView.setCallback(this);
    }

    @Override
    public boolean isPageActiveState() {
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        // Tears down everything bound to the view: the keyboard, the pop-up labels, and every
        // pending Handler message, so no delayed hide or query reaches a dead view. It also closes
        // both pop-up windows, all three dialogs, the progress dialog and the controller's own
        // dialogs.
        super.onDestroyView();
        mKeyboardHelper.dismissKeyboard();
        mPricePopupView.setVisibility(View.GONE);
        mCountPopupView.setVisibility(View.GONE);
        mHandler.removeCallbacksAndMessages(null);
        hideAccountPopupWindow();
        hideDelegationPopupWindow();
        hideEntrustSureDialog();
        hideEntrustResultDialog();
        hideCancelResultDialog();
        hideProgress();
        mTransactionHelper.clearDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver follows the fragment's lifetime rather than the view's, so it is registered
        // here and removed in onDestroy.
        registerReceiver(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver(getContext());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages arriving after the fragment detaches are refused. All the others are reported
        // as handled, even an unknown code.
        if (!isAdded() || msg == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_HIDE_PRICE_POPUP_VIEW:
                mPricePopupView.setVisibility(View.GONE);
                break;
            case MSG_HIDE_COUNT_POPUP_VIEW:
                mCountPopupView.setVisibility(View.GONE);
                break;
            case MSG_SHOW_PRICE_TIPS:
                // The tip text was resolved when the message was posted, so a later mode change
                // does not alter a toast that is already queued.
                if (msg.obj instanceof String) {
                    ToastMaker.makeText(getContext(), (String) msg.obj, 0).show();
                }
                break;
            case MSG_REQUEST_AVAILABLE_COUNT:
                requestAvailableCount(getContext());
                break;
        }
        return true;
    }

    @Override
    public void onAddSubClick(EditText editText) {
        // After a stepper tap on the price, any pending tip is dropped and a new one is scheduled,
        // so a burst of taps yields one toast 3000 ms after the last tap. A tip is sent only in
        // mode 0 or when canTrade holds, and only when the price crosses a nonzero limit. For
        // example, with limits 9.00 and 11.00, an mPrice of 11.01 selects the limit-up text.
        if (editText.equals(mPriceEditText)) {
            mHandler.removeMessages(MSG_SHOW_PRICE_TIPS);
            if ((mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, null))
                    && mMarketData != null &&
                    ((!NumberUtils.isZero(mMarketData.limitUpPrice) && mPrice > mMarketData.limitUpPrice)
                            || (!NumberUtils.isZero(mMarketData.limitDownPrice) && mPrice < mMarketData.limitDownPrice))) {
                String message;
                // Mode 0 uses the plain limit texts and other modes the protection-price texts. A
                // price below the lower limit fails the greater-than test and so gets the
                // limit-down wording.
                if (mDelegationType == 0) {
                    message = getString(mPrice > mMarketData.limitUpPrice ? TradeStringRes.up_trade_transaction_price_limit_up_tips : TradeStringRes.up_trade_transaction_price_limit_down_tips);
                } else {
                    message = getString(mPrice > mMarketData.limitUpPrice ? TradeStringRes.up_trade_transaction_protection_price_limit_up_message : TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                }
                Message msg = mHandler.obtainMessage(MSG_SHOW_PRICE_TIPS);
                msg.obj = message;
                mHandler.sendMessageDelayed(msg, 3000);
            }
        }
    }

    @Override
    public void onTextChange(EditText editText) {
        // Keeps mPrice and mCount in step with the fields. A price edit refreshes both pop-ups
        // only in mode 0, because other modes hide them. It also debounces the availability query,
        // since the quantity that can be traded depends on the price.
        if (editText.equals(mPriceEditText)) {
            String price = editText.getText() != null ? editText.getText().toString() : "";
            mPrice = TradeFormat.toDoubleTrimDot(price);
            if (mDelegationType == 0) {
                showPricePopupView();
                showCountPopupView();
            }
            requestAvailableCountDelayed();
        } else if (editText.equals(mCountEditText)) {
            String countText = editText.getText() != null ? editText.getText().toString() : "";
            try {
                // Empty text or text that is not a whole number, such as "12.5", leaves mCount at
                // 0, which keeps the confirm button disabled.
                mCount = Long.parseLong(countText);
            } catch (NumberFormatException e) {
                mCount = 0L;
            }
            // A count written by setCountWithPosition consumes the flag once and keeps its
            // highlight. Any other count edit clears the highlight through NONE_POSITION.
            if (mIsSelectedPosition) {
                mIsSelectedPosition = false;
            } else {
                setCountWithPosition(NONE_POSITION);
            }
            showCountPopupView();
        }
        // Every edit of either field re-evaluates the keyboard's confirm button.
        updateBuySellViewState();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs the same limit check as onAddSubClick when the price field loses focus, but here
        // the toast follows after only 100 ms.
        if (v.equals(mPriceEditText) && !hasFocus) {
            mHandler.removeMessages(MSG_SHOW_PRICE_TIPS);
            if ((mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, null))
                    && mMarketData != null &&
                    ((!NumberUtils.isZero(mMarketData.limitUpPrice) && mPrice > mMarketData.limitUpPrice)
                            || (!NumberUtils.isZero(mMarketData.limitDownPrice) && mPrice < mMarketData.limitDownPrice))) {
                String message;
                if (mDelegationType == 0) {
                    message = getString(mPrice > mMarketData.limitUpPrice ? TradeStringRes.up_trade_transaction_price_limit_up_tips : TradeStringRes.up_trade_transaction_price_limit_down_tips);
                } else {
                    message = getString(mPrice > mMarketData.limitUpPrice ? TradeStringRes.up_trade_transaction_protection_price_limit_up_message : TradeStringRes.up_trade_transaction_protection_price_limit_down_message);
                }
                Message msg = mHandler.obtainMessage(MSG_SHOW_PRICE_TIPS);
                msg.obj = message;
                mHandler.sendMessageDelayed(msg, 100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Toggles the account pop-up, then sets the arrow from the outcome rather than from the
        // intent, because showAccountPopupWindow opens nothing when the account list is empty.
        if (id == ViewIds.up_trade_stock_account_name || id == ViewIds.up_trade_account_expend_btn) {
            if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
                hideAccountPopupWindow();
            } else {
                showAccountPopupWindow(getContext());
            }
            if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ?
                        TradeDrawableRes.up_trade_buy_collapse_icon : TradeDrawableRes.up_trade_sell_collapse_icon);
            } else {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ?
                        TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        } else if (id == ViewIds.up_trade_delegation_text_view || id == ViewIds.up_trade_delegation_expend_btn) {
            // Same toggle-then-check pattern for the price-mode list, which has no empty-list
            // guard of its own.
            if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
                hideDelegationPopupWindow();
            } else {
                showDelegationPopupWindow(getContext());
            }
            if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
                mDelegationExpendView.setImageResource(mTradeType == TradeState.sCount ?
                        TradeDrawableRes.up_trade_buy_collapse_icon : TradeDrawableRes.up_trade_sell_collapse_icon);
            } else {
                mDelegationExpendView.setImageResource(mTradeType == TradeState.sCount ?
                        TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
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
            // Tapping the limit-down or limit-up label copies that price into the field. This
            // happens only when the quote has a previous close and that limit, and when the
            // current mode lets a price be entered.
            if (mMarketData != null && !NumberUtils.isZero(mMarketData.preClosePrice) && !NumberUtils.isZero(mMarketData.limitDownPrice) &&
                    (mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, null))) {
                setPrice(mMarketData.limitDownPrice);
            }
        } else if (id == ViewIds.up_trade_stock_zt_layout) {
            if (mMarketData != null && !NumberUtils.isZero(mMarketData.preClosePrice) && !NumberUtils.isZero(mMarketData.limitUpPrice) &&
                    (mDelegationType == 0 || TradeDetailUtils.canTrade(mMarketData, null))) {
                setPrice(mMarketData.limitUpPrice);
            }
        } else if (id == ViewIds.up_trade_buy_sell_btn) {
            onTradeConfirm();
        } else if (id == ViewIds.up_trade_fullscreen_transaction_btn) {
            // Opens the full trade screen with the wanted price, calling sellStock when the side
            // is TradeState.sDefaultLevel and buyStock otherwise. The host is then asked to close
            // this panel, even when there was no quote to pass on.
            if (mMarketData != null) {
                if (mTradeType == TradeState.sDefaultLevel) {
                    LoginHelper.sellStock(getContext(), mMarketData.marketId, mMarketData.code, mWantPrice, false, "normal");
                } else {
                    LoginHelper.buyStock(getContext(), mMarketData.marketId, mMarketData.code, mWantPrice, false, "normal");
                }
            }
            if (mCallback != null) {
                mCallback.onTransactionClosed();
            }
        } else if (id == ViewIds.up_trade_close_btn) {
            if (mCallback != null) {
                mCallback.onTransactionClosed();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger down, binds the keyboard to the touched field with mode 4 for the price or 5
        // for the count, side argument 1 when buying and 2 otherwise, and the current
        // isInvalidOrder verdict, and shows the spacer. Returning false lets the EditText still
        // handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.equals(mPriceEditText)) {
                mKeyboardHelper.bindEditText(mPriceEditText);
                mKeyboardHelper.setMode(4, mTradeType == TradeState.sCount ? 1 : 2, "",
                        TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, null));
                mKeyboardSpaceView.setVisibility(View.VISIBLE);
            } else if (v.equals(mCountEditText)) {
                mKeyboardHelper.bindEditText(mCountEditText);
                mKeyboardHelper.setMode(5, mTradeType == TradeState.sCount ? 1 : 2, "",
                        TradeDetailUtils.isInvalidOrder(mDelegationType, mMarketData, mCount, mPrice, null));
                mKeyboardSpaceView.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    @Override
    public void onClickGdlb(UPTradeLoginRsp.GdlbBean gdlbBean) {
        if (getContext() == null) {
            return;
        }
        mGdlbBean = gdlbBean;
        if (mGdlbBean != null) {
            mAccountNameView.setText(String.format("", mGdlbBean.jysjc, mGdlbBean.gddm));
        }
        hideAccountPopupWindow();
        updateBuySellViewState();
        requestAvailableCount(getContext());
    }

    @Override
    public void onDelegationSelected(int type) {
        hideDelegationPopupWindow();
        mKeyboardHelper.dismissKeyboard();
        setDelegationType(type);
        setCountWithPosition(NONE_POSITION);
    }

    @Override
    public void onValueKeyClick(String value) {
    }

    @Override
    public void onFunctionKeyClick(int type) {
        if (type == 7) {
            mCountEditText.requestFocus();
            mCountEditText.setSelection(mCountEditText.getText().length());
            mKeyboardHelper.bindEditText(mCountEditText);
        } else if (type == 8) {
            mCountEditText.clearFocus();
        } else if (type == 3) {
            setCountWithPosition(FULL_POSITION);
        } else if (type == 4) {
            setCountWithPosition(HALF_POSITION);
        } else if (type == 5) {
            setCountWithPosition(THIRD_POSITION);
        } else if (type == 6) {
            setCountWithPosition(QUARTER_POSITION);
        } else if (type == 11) {
            setCountWithPosition(TWO_THIRDS_POSITION);
        } else if (type == 2) {
            onTradeConfirm();
        } else if (type == 9) {
            mKeyboardSpaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAmountInputChange(long amount) {
        double price = mPrice;
        if (mMarketData != null && MarketCodeChecks.isCode28Or29(mMarketData.category)) {
            price = 100;
        }
        // Nothing is written when the divisor is zero or no quote exists, so an empty price field
        // leaves the count untouched.
        if (!NumberUtils.isZero(price) && mMarketData != null) {
            long volume = TradeDetailUtils.normalizeVolume((int) Math.floor(amount / price), mMarketData, null);
            boolean isKcb = MarketCodeChecks.isCode27(mMarketData.category);
            boolean isQdr = (mMarketData.marketId == 47);
            boolean isCyb = mMarketData.stockType == 17;
            // Same minimums as in setCountWithPosition: 200 when isKcb holds, 100 when marketId is
            // 47, and 10 when stockType is 17. Unlike there, no full-position exemption applies.
            if (isKcb && volume < 200) {
                volume = 0L;
            }
            if (isQdr && volume < 100) {
                volume = 0L;
            }
            if (isCyb && volume < 10) {
                volume = 0L;
            }
            mCountEditText.setText(String.valueOf(volume));
            mCountEditText.setSelection(mCountEditText.getText().length());
        }
    }

    @Override
    public void onShowSuitabilityConfirmation(String fxdm) {
        Intent intent = new Intent(getContext(), TradeSuitabilityConfirmActivity.class);
        intent.putExtra("", fxdm);
        startActivityForResult(intent, REQUEST_CODE_SUITABILITY_CONFIRM);
    }

    @Override
    public void onShowEntrustSureDialog() {
        showEntrustSureDialog();
    }

    @Override
    public void onShowRiskMoreThenR3(UPTradeZhywGrxxcxRsp.FhxxBean fhxxBean, UPTradeCncpsdxjyRsp.FhxxBean cncpgssmInfo) {
        Intent intent = new Intent(getContext(), TradeSMSVerifyActivity.class);
        intent.putExtra("credit", false);
        intent.putExtra("", fhxxBean);
        intent.putExtra("", cncpgssmInfo);
        intent.putExtra("", StockDisplayUtils.getStockDisplayName(mMarketData));
        startActivityForResult(intent, REQUEST_CODE_SMS_VERIFICATION);
    }

    @Override
    public void onShowProgress() {
        showProgress();
    }

    @Override
    public void onHideProgress() {
        hideProgress();
    }

    @Override
    public void onTransactionSuccess() {
    }

    @Override
    public void onTransactionInterrupt() {
        resetTransactionUI();
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        if (mIsReqFailed) {
            requestMarketData(getContext());
            requestTradeHqgdlb(getContext());
        }
    }

    public void onOpenProtocol(UPTradeXynrcxRsp.CxlbBean cxlbBean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SUITABILITY_CONFIRM) {
                if (mTransactionHelper != null) {
                    mTransactionHelper.submitRiskVerification();
                }
            } else if (requestCode == REQUEST_CODE_SMS_VERIFICATION) {
                showEntrustSureDialog();
            }
        }
    }

    /**
     * Must be called before the view is created, because initView reads all three values. A later
     * call only changes the fields and refreshes nothing on screen.
     */
    public void setParams(int type, MarketData stock, double price) {
        mTradeType = type;
        mMarketData = stock;
        mWantPrice = price;
    }

    public void setCallback(TransactionCloseListener callback) {
        mCallback = callback;
    }

    /**
     * Writes mPrice and the field together. Zero empties the field only if it holds text. A
     * nonzero price uses the quote's precision when a previous close exists and 2 decimals
     * otherwise. For example, 12.5 with precision 3 goes to formatNumber(12.5, 3), and the cursor
     * then moves to the end.
     */
    public void setPrice(double price) {
        mPrice = price;
        if (NumberUtils.isZero(mPrice)) {
            if (!TextUtils.isEmpty(mPriceEditText.getText())) {
                mPriceEditText.setText("");
            }
        } else {
            int precise = 2;
            if (mMarketData != null && !NumberUtils.isZero(mMarketData.preClosePrice)) {
                precise = mMarketData.precise;
            }
            mPriceEditText.setText(TextFormatUtils.formatNumber(mPrice, precise));
            mPriceEditText.setSelection(mPriceEditText.getText().length());
        }
    }

    /**
     * Validates before starting the flow. It needs a quote, an account and a nonzero count, plus a
     * nonzero price in mode 0 or whenever canTrade holds. Only the canTrade case with no price
     * shows a toast; the other failures return silently after the keyboard is dismissed.
     */
    private void onTradeConfirm() {
        mKeyboardHelper.dismissKeyboard();
        if (mMarketData == null ||
                mGdlbBean == null ||
                ((mDelegationType == 0 && NumberUtils.isZero(mPrice))
                        || mCount == 0
                        || (TradeDetailUtils.canTrade(mMarketData, null) && NumberUtils.isZero(mPrice)))) {
            if (TradeDetailUtils.canTrade(mMarketData, null) && NumberUtils.isZero(mPrice)) {
                ToastMaker.makeText(getContext(), TradeStringRes.up_trade_detail_protection_limit_price, 0).show();
            }
            return;
        }
        // The controller runs its account and risk checks, then calls back
        // onShowSuitabilityConfirmation, onShowRiskMoreThenR3 or onShowEntrustSureDialog.
        mTransactionHelper.setSecAccountAndProceed(mMarketData, mGdlbBean, false, null);
    }

    /**
     * Zeroes the stepper bases until a quote supplies real steps, then applies the side's hints,
     * button text, button background, arrow icons and mode background.
     */
    private void initViewByTradeType() {
        if (getContext() == null) {
            return;
        }
        mPriceAddSubView.setBasis(0.0);
        mCountAddSubView.setBasis(0.0);
        mCountAddSubView.setMinBasis(0.0);
        if (mTradeType == TradeState.sCount) {
            mPriceEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_price);
            mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_count);
            mBuySellView.setText(TradeStringRes.up_trade_detail_title_buy);
            mBuySellView.setBackgroundResource(TradeDrawableRes.up_trade_buy_btn_bg);
            mAccountExpendView.setImageResource(TradeDrawableRes.up_trade_buy_expend_icon);
            mDelegationExpendView.setImageResource(TradeDrawableRes.up_trade_buy_expend_icon);
            mDelegationLayout.setBackgroundResource(TradeDrawableRes.up_trade_buy_add_and_sub_view_bg);
        } else {
            mPriceEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_price);
            mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_count);
            mBuySellView.setText(TradeStringRes.up_trade_detail_title_sell);
            mBuySellView.setBackgroundResource(TradeDrawableRes.up_trade_sell_btn_bg);
            mAccountExpendView.setImageResource(TradeDrawableRes.up_trade_sell_expend_icon);
            mDelegationExpendView.setImageResource(TradeDrawableRes.up_trade_sell_expend_icon);
            mDelegationLayout.setBackgroundResource(TradeDrawableRes.up_trade_sell_add_and_sub_view_bg);
        }
    }

    /**
     * Each hide method dismisses only a window or dialog that is showing, then drops the reference
     * so the next show builds a new one.
     */
    private void hideAccountPopupWindow() {
        if (mAccountPopupWindow != null && mAccountPopupWindow.isShowing()) {
            mAccountPopupWindow.dismiss();
            mAccountPopupWindow = null;
        }
    }

    private void hideDelegationPopupWindow() {
        if (mDelegationPopupWindow != null && mDelegationPopupWindow.isShowing()) {
            mDelegationPopupWindow.dismiss();
            mDelegationPopupWindow = null;
        }
    }

    private void hideEntrustSureDialog() {
        if (mEntrustSureDialog != null && mEntrustSureDialog.isShowing()) {
            mEntrustSureDialog.dismiss();
            mEntrustSureDialog = null;
        }
    }

    private void hideEntrustResultDialog() {
        if (mEntrustResultDialog != null && mEntrustResultDialog.isShowing()) {
            mEntrustResultDialog.dismiss();
            mEntrustResultDialog = null;
        }
    }

    private void hideCancelResultDialog() {
        if (mCancelResultDialog != null && mCancelResultDialog.isShowing()) {
            mCancelResultDialog.dismiss();
            mCancelResultDialog = null;
        }
    }

    /**
     * Builds a fresh account list on every show, with the current account marked. A tap on the
     * root view closes it, and a chosen row arrives through onClickGdlb.
     */
    private void showAccountPopupWindow(Context context) {
        if (mGdlbList == null || mGdlbList.isEmpty()) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_fast_account_pop_list_layout, (ViewGroup) mRootView, false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAccountPopupWindow();
            }
        });
        RecyclerView recyclerView = root.findViewById(ViewIds.up_trade_popup_recyclerView);
        UPDividerItemDecoration dividerItemDecoration = new UPDividerItemDecoration(context);
        dividerItemDecoration.setDividerColor(getResources().getColor(TradeColorRes.up_common_divider_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(dividerItemDecoration);
        TradeDetailAccountListAdapter adapter = new TradeDetailAccountListAdapter(context, mTradeType, true, this);
        adapter.setData(mGdlbList, mGdlbBean);
        recyclerView.setAdapter(adapter);

        mAccountPopupWindow = new HistoryPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside the window
        // dismiss it.
        mAccountPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAccountPopupWindow.setOutsideTouchable(true);
        mAccountPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        // The dismiss listener resets the arrow however the window closes, including outside taps
        // that never reach onClick.
        mAccountPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mAccountExpendView.setImageResource(mTradeType == TradeState.sCount ? TradeDrawableRes.up_trade_buy_expend_icon : TradeDrawableRes.up_trade_sell_expend_icon);
            }
        });
        mAccountPopupWindow.showAsDropDown(mAccountExpendView, 0, mPopupOffsetY);
    }

    /**
     * Lists the modes from buildDelegationTypes for the current quote, with the active mode marked
     * and the height capped by a dimension. A chosen row arrives through onDelegationSelected.
     */
    private void showDelegationPopupWindow(Context context) {
        View root = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_detail_popup_list_layout, (ViewGroup) mRootView, false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDelegationPopupWindow();
            }
        });
        UPMaxHRecyclerView recyclerView = root.findViewById(ViewIds.up_trade_popup_recyclerView);
        UPDividerItemDecoration dividerItemDecoration = new UPDividerItemDecoration(context);
        dividerItemDecoration.setDividerColor(getResources().getColor(TradeColorRes.up_common_divider_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setMaxHeight(context.getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_fast_popup_view_max_height));
        TradeDetailDelegationListAdapter adapter = new TradeDetailDelegationListAdapter(context, mTradeType, this);
        adapter.setData(TradeFormat.buildDelegationTypes(getContext(), mMarketData, null), mDelegationType);
        recyclerView.setAdapter(adapter);

        mDelegationPopupWindow = new HistoryPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mDelegationPopupWindow.setBackgroundDrawable(new BitmapDrawable());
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
     * Fills the confirmation dialog from current state: order type 1 when the side is
     * sDefaultLevel and 0 otherwise, the mode, the account, the quote, the price text and mCount.
     * Confirming submits through requestTradeBuyOrSell, and closing closes the whole panel.
     */
    private void showEntrustSureDialog() {
        mKeyboardHelper.dismissKeyboard();
        if (mMarketData == null || mGdlbBean == null) {
            return;
        }
        if (mEntrustSureDialog == null) {
            mEntrustSureDialog = new TradeFastSureDialog(getContext());
        }
        TradeFastSureDialog.OrderInfo orderInfo = new TradeFastSureDialog.OrderInfo();
        orderInfo.type = mTradeType == TradeState.sDefaultLevel ? 1 : 0;
        orderInfo.priceMode = mDelegationType;
        orderInfo.accountCode = mGdlbBean.gddm;
        orderInfo.accountName = mGdlbBean.jysjc;
        orderInfo.stock = mMarketData;
        // Uses the field text rather than mPrice, so the dialog shows the same formatted string
        // the user sees, or an empty string in a locked mode.
        orderInfo.price = mPriceEditText.getText().toString();
        orderInfo.count = mCount;
        orderInfo.isKcb = mIsKCBKZZ;
        mEntrustSureDialog.setListener(new TradeFastSureDialog.SureDialogListener() {
            @Override
            public void onConfirm() {
                requestTradeBuyOrSell(getContext());
            }

            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }
        });
        mEntrustSureDialog.bindOrder(getContext(), orderInfo);
        mEntrustSureDialog.show(getActivity());
    }

    /**
     * Replaces the confirmation dialog with the result of a submitted order. From the result the
     * user can cancel a listed order through showEntrustCancelDialog, confirm to reset the form
     * for another order, or close the panel.
     */
    private void showEntrustResultDialog(Context context, UPTradeWtxdRsp result) {
        mKeyboardHelper.dismissKeyboard();
        hideEntrustSureDialog();
        if (mMarketData == null) {
            return;
        }
        if (mEntrustResultDialog == null) {
            mEntrustResultDialog = new EntrustResultDialog(context);
        }
        EntrustResultDialog.EntrustInfo entrustInfo = new EntrustResultDialog.EntrustInfo();
        entrustInfo.stock = mMarketData;
        entrustInfo.account = mGdlbBean;
        entrustInfo.type = mTradeType;
        entrustInfo.result = result;
        mEntrustResultDialog.showEntrust(context, entrustInfo);
        mEntrustResultDialog.setListener(new EntrustResultDialog.EntrustResultListener() {
            @Override
            public void onCancelItem(UPTradeDrwtcxRsp.CxlbBean cxlbBean) {
                showEntrustCancelDialog(context, cxlbBean);
            }

            @Override
            public void onConfirm() {
                resetTransactionUI();
            }

            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }
        });
        mEntrustResultDialog.show((Activity) context);
    }

    /**
     * Reuses the confirmation dialog with order type 2 and fields copied from the order row. A
     * quantity that fails to parse leaves the count at its default. Confirming shows progress and
     * sends the cancellation.
     */
    private void showEntrustCancelDialog(Context context, UPTradeDrwtcxRsp.CxlbBean cxlb) {
        mKeyboardHelper.dismissKeyboard();
        if (cxlb == null) {
            return;
        }
        if (mEntrustSureDialog == null) {
            mEntrustSureDialog = new TradeFastSureDialog(context);
        }
        TradeFastSureDialog.OrderInfo orderInfo = new TradeFastSureDialog.OrderInfo();
        orderInfo.type = 2;
        orderInfo.accountCode = cxlb.gddm;
        orderInfo.stockCode = cxlb.zqdm;
        orderInfo.stockName = cxlb.zqmc;
        final String exchangeCode = cxlb.jysdm;
        orderInfo.price = cxlb.wtjg;
        orderInfo.bsFlag = cxlb.mmlb;
        if (!TextUtils.isEmpty(cxlb.wtsl)) {
            try {
                orderInfo.count = Long.parseLong(cxlb.wtsl);
            } catch (NumberFormatException e) {
            }
        }
        final String ebentrustCode = cxlb.wtxh;
        mEntrustSureDialog.setListener(new TradeFastSureDialog.SureDialogListener() {
            @Override
            public void onConfirm() {
                showProgress();
                requestTradeCancel(context, cxlb);
            }

            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }
        });
        mEntrustSureDialog.bindOrder(context, orderInfo);
        mEntrustSureDialog.show((Activity) context);
    }

    /**
     * Repeats the checks of onTradeConfirm, because the dialog is confirmed later and state may
     * have changed since. It also refuses while an earlier submission is pending.
     */
    private void requestTradeBuyOrSell(Context context) {
        if (mMarketData == null
                || mGdlbBean == null
                || (mDelegationType == 0 && NumberUtils.isZero(mPrice))
                || mCount == 0
                || (TradeDetailUtils.canTrade(mMarketData, null) && NumberUtils.isZero(mPrice))
                || mIsTradeRequesting) {
            return;
        }
        showProgress();
        mIsTradeRequesting = true;
        String typeCode = mTradeType == TradeState.sCount ? "" : "";
        // When the mode is nonzero and canTrade fails, the fixed string "1" is sent in place of a
        // price. Otherwise mPrice is sent as a Java double string, so 12.5 becomes "12.5".
        String price = ((!TradeDetailUtils.canTrade(mMarketData, null) && mDelegationType != 0) ? "1" : String.valueOf(mPrice));
        TradeApi.submitEntrustOrder(context, "", mGdlbBean.jysdm, mGdlbBean.gddm, typeCode, mMarketData.code, String.valueOf(mCount), price, String.valueOf(mDelegationType), "", false, new TradeCallback<UPTradeWtxdRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeWtxdRsp> result) {
                // Cleared before the isAdded check, so the guard is released even when the
                // fragment has detached.
                mIsTradeRequesting = false;
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                // Any failure, including a reply with no body, only shows the generic network
                // toast. The form stays as it was, so the user can retry.
                if (result.isSuccess() && result.getData() != null) {
                    UPTradeWtxdRsp rsp = result.getData();
                    showEntrustResultDialog(context, rsp);
                } else {
                    ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, 0).show();
                }
            }
        });
    }

    /**
     * Cancels by the row's jysdm, gddm and wtxh. Once attached, it always shows a
     * CancelResultDialog, which reports success only when both the transport result and rsp
     * succeed and htxx is non-empty. Otherwise it shows the server message, a fixed failure text
     * or the network error text.
     */
    private void requestTradeCancel(Context context, final UPTradeDrwtcxRsp.CxlbBean cxlb) {
        TradeApi.queryEntrustCancel(context, "", cxlb.jysdm, cxlb.gddm, cxlb.wtxh, new TradeCallback<UPTradeWtcdRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeWtcdRsp> result) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                CancelResultDialog.CancelResultInfo cancelResultInfo = new CancelResultDialog.CancelResultInfo();
                cancelResultInfo.stockName = cxlb.zqmc;
                cancelResultInfo.stockCode = cxlb.zqdm;
                if (result.isSuccess() && result.getData() != null) {
                    UPTradeWtcdRsp rsp = result.getData();
                    if (rsp.isSuccess() && rsp.htxx != null && !rsp.htxx.isEmpty()) {
                        cancelResultInfo.success = true;
                        UPTradeWtcdRsp.HtxxBean htxx = rsp.htxx.get(0);
                        cancelResultInfo.message = getString(TradeStringRes.up_trade_wtcd_success);
                    } else {
                        cancelResultInfo.success = false;
                        cancelResultInfo.message = TextUtils.isEmpty(rsp.getResultMessage()) ? getString(TradeStringRes.up_trade_wtcd_failed) : rsp.getResultMessage();
                    }
                } else {
                    cancelResultInfo.success = false;
                    cancelResultInfo.message = context.getString(TradeStringRes.up_trade_request_network_error);
                }
                showCancelResultDialog(context, cancelResultInfo);
            }
        });
    }

    /**
     * Closes the confirmation dialog and shows the cancellation outcome. Confirming resets the
     * form as after a finished order, and closing closes the panel.
     */
    private void showCancelResultDialog(Context context, CancelResultDialog.CancelResultInfo cancelResultInfo) {
        mKeyboardHelper.dismissKeyboard();
        hideEntrustSureDialog();
        if (mCancelResultDialog == null) {
            mCancelResultDialog = new CancelResultDialog(context);
        }
        mCancelResultDialog.showResult(context, cancelResultInfo);
        mCancelResultDialog.setListener(new CancelResultDialog.CancelResultActionListener() {
            @Override
            public void onConfirm() {
                resetTransactionUI();
            }

            @Override
            public void onClose() {
                if (mCallback != null) {
                    mCallback.onTransactionClosed();
                }
            }
        });
        mCancelResultDialog.show((Activity) context);
    }

    /**
     * Clears the count and goes back to mode 0, which refills the reference price and re-queries
     * availability. It then reloads the quote, whose reply refreshes the limits and sets the price
     * once more.
     */
    private void resetTransactionUI() {
        mCountEditText.setText("");
        setDelegationType(0);
        requestMarketData(getContext());
    }

    /**
     * Applies a price mode. Mode 0 makes the price editable with the side's hint and the reference
     * price. Other modes either keep the price editable but empty with a protection-price hint,
     * when canTrade holds, or lock the field; they also hide both pop-ups. Every call updates the
     * mode label, the confirm button and the available count.
     */
    private void setDelegationType(int type) {
        mDelegationType = type;
        if (mDelegationType == 0) {
            mPriceAddSubView.setEditEnable(true);
            if (mTradeType == TradeState.sCount) {
                mPriceEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_price);
            } else {
                mPriceEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_price);
            }
            setPrice(TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, null));
        } else {
            if (TradeDetailUtils.canTrade(mMarketData, null)) {
                mPriceAddSubView.setEditEnable(true);
                mPriceEditText.setHint(TradeStringRes.up_trade_fast_protection_limit_price);
                setPrice(0.0);
            } else {
                mPriceAddSubView.setEditEnable(false);
            }
            mPricePopupView.setVisibility(View.GONE);
            mCountPopupView.setVisibility(View.GONE);
        }
        mDelegationTextView.setText(TradeFormat.getSimpleDelegationTypeName(getContext(), mDelegationType));
        updateBuySellViewState();
        requestAvailableCount(getContext());
    }

    /**
     * Pushes a quote into the panel: limit labels, starting price, count and price steps, and
     * whether the mode list can open. It runs at setup and after every quote reply, so it
     * overwrites a typed price with mWantPrice or the reference price.
     */
    private void updateMarketUI() {
        if (mRootView == null || getContext() == null) {
            return;
        }
        mKeyboardHelper.dismissKeyboard();
        if (mMarketData != null) {
            // The upper limit shows "--" when it is zero, when stockType is 17, or when stockType
            // is 16 and the limit is at least 99999.99. The lower limit shows "--" when it is zero
            // or stockType is 16 or 17.
            if (!NumberUtils.isZero(mMarketData.limitUpPrice) && mMarketData.stockType != 17 && !(mMarketData.stockType == 16 && mMarketData.limitUpPrice >= 99999.99)) {
                mZTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_rise_color));
                mZTTextView.setText(TextFormatUtils.formatNumber(mMarketData.limitUpPrice, mMarketData.precise));
            } else {
                mZTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
                mZTTextView.setText("--");
            }
            if (!NumberUtils.isZero(mMarketData.limitDownPrice) && mMarketData.stockType != 17 && mMarketData.stockType != 16) {
                mDTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_fall_color));
                mDTTextView.setText(TextFormatUtils.formatNumber(mMarketData.limitDownPrice, mMarketData.precise));
            } else {
                mDTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
                mDTTextView.setText("--");
            }
            // The price is written only when a price can be entered, so a locked mode keeps its
            // field as it was.
            double price = (!NumberUtils.isZero(mWantPrice)) ? mWantPrice : TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, null);
            if (TradeDetailUtils.canTrade(mMarketData, null) || mDelegationType == 0) {
                setPrice(price);
            }
            // Count steps come from the quote's default quantity unit and minimum order step.
            mCountAddSubView.setBasis(TradeDetailUtils.getDefaultQuantityUnit(mMarketData));
            mCountAddSubView.setMinBasis(TradeDetailUtils.getDefaultOrderQuantityStep(mMarketData));
            // A precision of 0 or less falls back to 2, and the price step is 10 to the minus
            // precision, so 3 gives 0.001. The availability reply later replaces this step with
            // zxjc times 0.001.
            int precise = mMarketData.precise > 0 ? mMarketData.precise : 2;
            mPriceAddSubView.setPrecise(precise);
            mPriceAddSubView.setBasis(Math.pow(0.1, precise));
            // A zero previous close is treated as no usable quote. Available values, the position
            // highlight and the count are cleared.
            if (NumberUtils.isZero(mMarketData.preClosePrice)) {
                mAvailableCount = 0;
                mAvailableAmount = 0;
                setCountWithPosition(NONE_POSITION);
                mCountEditText.setText("");
                if (mTradeType == TradeState.sCount) {
                    mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_count);
                } else {
                    mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_count);
                }
            }
            // tradeStatus 3 or 10 shows the risk toast, but the panel stays usable.
            if (mMarketData.tradeStatus == 3 || mMarketData.tradeStatus == 10) {
                ToastMaker.makeText(getContext(), TradeStringRes.up_trade_risk_tp_message, 0).show();
            }
        } else {
            // Without a quote every field, step and limit label is reset and the mode falls back
            // to 0.
            mCountEditText.setText("");
            mZTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mDTTextView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            mZTTextView.setText("--");
            mDTTextView.setText("--");
            mAvailableCount = 0;
            mAvailableAmount = 0;
            mCountAddSubView.setBasis(0.0);
            mCountAddSubView.setMinBasis(0.0);
            mPriceAddSubView.setBasis(0.0);
            setPrice(0.0);
            setCountWithPosition(NONE_POSITION);
            setDelegationType(0);
            if (mTradeType == TradeState.sCount) {
                mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_count);
            } else {
                mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_count);
            }
        }
        // The mode list is enabled only when a quote exists and buildDelegationTypes returns at
        // least one mode.
        List<TradeFormat.DelegationType> delegationTypeList = TradeFormat.buildDelegationTypes(getContext(), mMarketData, null);
        boolean delegationTypeAvaliable = mMarketData != null && delegationTypeList != null && !delegationTypeList.isEmpty();
        mDelegationExpendView.setEnabled(delegationTypeAvaliable);
        mDelegationTextView.setEnabled(delegationTypeAvaliable);
        updateBuySellViewState();
    }

    /**
     * Chooses a starting account from the stored login data before any network reply. It picks the
     * preferred account among those matching the stock's exchange code, using 0 when getTypeCode
     * returns -1, and falls back to the preferred one of the whole list.
     */
    private void updateDefaultAccountUI() {
        if (getContext() == null) {
            return;
        }
        int exchange = StockTypeCodes.getTypeCode(mMarketData);
        if (exchange == -1) {
            exchange = 0;
        }
        List<UPTradeLoginRsp.GdlbBean> gdlbList = null;
        UPTradeAccountInfo accountInfo = TradeApi.getAccount(getContext(), "");
        if (accountInfo != null && accountInfo.body != null) {
            gdlbList = accountInfo.body.gdlb;
        }
        List<UPTradeLoginRsp.GdlbBean> filtered = TradeFlowController.filterByExchangeCode(gdlbList, exchange);
        mGdlbBean = TradeFlowController.findPreferredAccount(filtered);
        if (mGdlbBean == null) {
            mGdlbBean = TradeFlowController.findPreferredAccount(gdlbList);
        }
        mGdlbList = gdlbList;
        mAccountExpendView.setEnabled(mGdlbList != null && !mGdlbList.isEmpty());
        if (mGdlbBean != null) {
            mAccountNameView.setText(String.format("", mGdlbBean.jysjc, mGdlbBean.gddm));
        } else {
            mAccountNameView.setText("");
        }
    }

    /**
     * Shows the chosen account after a shareholder reply. With none chosen, the name is cleared
     * and the arrow is enabled only when some list exists.
     */
    private void updateAccountUI() {
        if (mGdlbBean != null) {
            mAccountExpendView.setEnabled(true);
            mAccountNameView.setText(String.format("", mGdlbBean.jysjc, mGdlbBean.gddm));
        } else {
            // 股东列表为空时从已登录账户信息中读取
            if (mGdlbList == null || mGdlbList.isEmpty()) {
                UPTradeAccountInfo accountInfo = TradeApi.getAccount(getContext(), "");
                if (accountInfo != null && accountInfo.body != null) {
                    mGdlbList = accountInfo.body.gdlb;
                }
            }
            mAccountExpendView.setEnabled(mGdlbList != null && !mGdlbList.isEmpty());
            mAccountNameView.setText("");
        }
    }

    /**
     * Debounce: each call cancels the pending query and schedules one 300 ms later. Typing 1, 12,
     * 12.5 with less than 300 ms between keys therefore sends a single query, for 12.5.
     */
    private void requestAvailableCountDelayed() {
        if (getContext() == null || mMarketData == null) {
            return;
        }
        mHandler.removeMessages(MSG_REQUEST_AVAILABLE_COUNT);
        mHandler.sendEmptyMessageDelayed(MSG_REQUEST_AVAILABLE_COUNT, 300);
    }

    /**
     * Queries how much can be traded for the chosen account at a mode-dependent price. Replies for
     * a different stock are dropped by comparing the code captured at send time.
     */
    private void requestAvailableCount(final Context context) {
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.code) || mMarketData.marketId == -1 || mGdlbBean == null) {
            return;
        }
        final String symbol = mMarketData.code;
        final String typeCode = mTradeType == TradeState.sCount ? "" : "";
        // Price choice: mode 0 uses mPrice. A nonzero mode with canTrade uses mPrice, except that
        // for an isCode27 category a zero mPrice keeps 1.0. A nonzero mode without canTrade always
        // sends 1.0.
        double price = 1.0;
        if (mDelegationType == 0) {
            price = mPrice;
        } else if (TradeDetailUtils.canTrade(mMarketData, null)) {
            if (MarketCodeChecks.isCode27(mMarketData.category)) {
                if (!NumberUtils.isZero(mPrice)) {
                    price = mPrice;
                }
            } else {
                price = mPrice;
            }
        }
        // A zero price, for example mode 0 with an empty field, sends no query at all.
        final String priceStr = NumberUtils.isZero(price) ? "" : String.valueOf(price);
        if (TextUtils.isEmpty(priceStr)) {
            return;
        }
        final String exchangeCode = mGdlbBean.jysdm;
        final String accountCode = mGdlbBean.gddm;

        TradeCallback<UPTradeZdjyslcxRsp> callback = new TradeCallback<UPTradeZdjyslcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZdjyslcxRsp> result) {
                if (!isAdded() || mMarketData == null || !TextUtils.equals(mMarketData.code, symbol)) {
                    return;
                }
                handleZdjyslResponse(result);
            }
        };

        // Mode 0 calls queryDailyTradeSummary with datatype 24 when marketId is 47 and 0
        // otherwise. Other modes call queryDailyTradeDetail with the mode itself as datatype.
        if (mDelegationType == 0) {
            String datatype = String.valueOf(mMarketData.marketId == 47 ? 24 : mDelegationType);
            TradeApi.queryDailyTradeSummary(context, "", exchangeCode, accountCode, symbol, priceStr, typeCode, datatype, false,
                    mMarketData.marketId == 47,
                    MarketCodeChecks.isCode7(mMarketData.marketId),
                    callback);
        } else {
            String datatype = String.valueOf(mDelegationType);
            TradeApi.queryDailyTradeDetail(context, "", exchangeCode, accountCode, symbol, priceStr, typeCode, datatype, false,
                    mMarketData.marketId == 47,
                    MarketCodeChecks.isCode7(mMarketData.marketId),
                    callback);
        }
    }

    /**
     * Applies only the first kmmxx entry: the risk-tip flag from sfjjts equal to "1", mIsKCBKZZ
     * from zqlb, the price step, the available count and the available money. A failed reply shows
     * either the server message or a network toast.
     */
    private void handleZdjyslResponse(TradeResult<UPTradeZdjyslcxRsp> result) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (result.isSuccess() && result.getData() != null) {
            UPTradeZdjyslcxRsp rsp = result.getData();
            if (rsp.isSuccess() && rsp.kmmxx != null && !rsp.kmmxx.isEmpty()) {
                UPTradeZdjyslcxRsp.KmmxxBean info = rsp.kmmxx.get(0);
                mTransactionHelper.setRiskTip(TextUtils.equals(info.sfjjts, "1"), null);
                mIsKCBKZZ = TextUtils.equals(info.zqlb, "");
                // zxjc is read as thousandths of the price unit. Missing or malformed text keeps
                // 10, which gives a 0.01 step, and "5" gives 0.005.
                int minStep = 10;// 价格档位
                try {
                    minStep = Integer.parseInt(info.zxjc);
                } catch (NumberFormatException e) {
                }
                mPriceAddSubView.setBasis(minStep * 0.001);
                String count;
                if (mTradeType == TradeState.sCount) {
                    count = TextUtils.isEmpty(info.kmsl) ? "" : info.kmsl;
                } else {
                    count = TextUtils.isEmpty(info.gfkys) ? "" : info.gfkys;
                }
                // A changed count clears the position highlight, so a fraction of the old quantity
                // is no longer shown as chosen. Unparseable text keeps the old count and so
                // changes nothing.
                if (!TextUtils.isEmpty(count)) {
                    long oldAvailableCount = mAvailableCount;
                    try {
                        mAvailableCount = Long.parseLong(count);
                    } catch (NumberFormatException e) {
                    }
                    if (mAvailableCount != oldAvailableCount) {
                        setCountWithPosition(NONE_POSITION);
                    }
                } else {
                    if (mTradeType == TradeState.sCount) {
                        mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_buy_count);
                    } else {
                        mCountEditText.setHint(TradeStringRes.up_trade_detail_stock_sell_count);
                    }
                }
                // The money figure goes to the keyboard only when it parses; otherwise the
                // previous figure stays.
                if (!TextUtils.isEmpty(info.zjkys)) {
                    try {
                        mAvailableAmount = Double.parseDouble(info.zjkys);
                        // 通知键盘的“可用”
                        mKeyboardHelper.setAvailableAmount(mAvailableAmount);
                    } catch (NumberFormatException e) {
                    }
                }
            } else {
                // The server refused the query: its own message is shown through the controller,
                // or a fixed failure text when it sent none.
                mTransactionHelper.showMessage(TextUtils.isEmpty(rsp.getResultMessage()) ? getString(TradeStringRes.up_trade_get_available_count_failed) : rsp.getResultMessage());
            }
        } else {
            ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, 0).show();
        }
    }

    /**
     * One-off quote request for the current stock. A first-page reply with a header replaces
     * mMarketData and refreshes the UI, and the failure flag drives the retry on reconnect.
     */
    private void requestMarketData(Context context) {
        if (mMarketData == null) {
            return;
        }
        StockSubscription subscription = new StockSubscription();
        subscription.add(mMarketData.marketId, mMarketData.code);
        MarketApi.requestQuote(context, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isFirstPage()) {
                    MarketData marketData = response.getFirstHeader();
                    if (marketData != null) {
                        mMarketData = marketData;
                        updateMarketUI();
                    }
                    mIsReqFailed = false;
                } else {
                    mIsReqFailed = true;
                }
            }
        });
    }

    /**
     * Fetches the shareholder accounts that can trade this stock. The account and list are cleared
     * while waiting, so the availability query stays blocked until the reply arrives.
     */
    private void requestTradeHqgdlb(Context context) {
        if (getContext() == null || mMarketData == null || TextUtils.isEmpty(mMarketData.code)) {
            return;
        }
        mGdlbBean = null;
        mGdlbList = null;
        final String symbol = mMarketData.code;
        final int marketType = StockTypeCodes.getTypeCode(mMarketData);
        final String typeCode = mTradeType == TradeState.sCount ? "" : "";
        TradeApi.queryShareholderList(context, "", symbol, String.valueOf(marketType), typeCode, new TradeCallback<UPTradeHqgdlbRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeHqgdlbRsp> result) {
                // Drops replies after detaching or for a stock other than the one requested.
                if (!isAdded() || mMarketData == null || !TextUtils.equals(mMarketData.code, symbol)) {
                    return;
                }
                boolean success = result.isSuccess();
                mIsReqFailed = !success;
                if (success && result.getData() != null) {
                    UPTradeHqgdlbRsp rsp = result.getData();
                    if (rsp.isSuccess() && rsp.gdlb != null && !rsp.gdlb.isEmpty()) {
                        // Without an exchange code, the whole list is kept and its primary account
                        // is taken. With one, the list is filtered to that exchange, dropped
                        // entirely when allAccountsMarked holds unless stockType is 9, and then
                        // the preferred account is picked.
                        if (marketType == -1) {
                            mGdlbList = rsp.gdlb;
                            UPTradeLoginRsp.GdlbBean primaryGdlbBean = TradeFlowController.findPrimaryAccount(mGdlbList);
                            if (primaryGdlbBean != null) {
                                mGdlbBean = primaryGdlbBean;
                            }
                        } else {
                            mGdlbList = TradeFlowController.filterByExchangeCode(rsp.gdlb, marketType);

                            if (mMarketData.stockType != 9) {
                                if (TradeDetailUtils.allAccountsMarked(mGdlbList)) {
                                    mGdlbList = null;
                                }
                            }
                            mGdlbBean = TradeFlowController.findPreferredAccount(mGdlbList);
                        }
                        updateAccountUI();
                        // The no-account toast appears only when the list was filtered by exchange
                        // and nothing suitable remained.
                        if (marketType != -1 && mGdlbBean == null) {
                            ToastMaker.makeText(context, TradeStringRes.up_trade_no_gdlb_tips, 0).show();
                        }
                        if (mGdlbBean != null) {
                            requestAvailableCount(context);
                        }
                    } else {
                        updateAccountUI();
                        mTransactionHelper.showMessage(TextUtils.isEmpty(rsp.getResultMessage()) ? getString(TradeStringRes.up_trade_get_gdlb_failed) : rsp.getResultMessage());
                    }
                } else {
                    updateAccountUI();
                    ToastMaker.makeText(context, TradeStringRes.up_trade_request_network_error, 0).show();
                }
                updateBuySellViewState();
            }
        });
    }

    /**
     * The confirm button is on the custom keyboard. It is disabled without a quote or an account.
     * When the mode is nonzero and canTrade fails it needs only a count, since no price is entered
     * then. Otherwise it needs both a price and a count.
     */
    private void updateBuySellViewState() {
        if (mMarketData == null || mGdlbBean == null) {
            mKeyboardHelper.refreshConfirmButton(false);
        } else if (mDelegationType != 0 && !TradeDetailUtils.canTrade(mMarketData, null)) {
            mKeyboardHelper.refreshConfirmButton(!NumberUtils.isZero(mCount));
        } else {
            mKeyboardHelper.refreshConfirmButton(!NumberUtils.isZero(mPrice) && !NumberUtils.isZero(mCount));
        }
    }

    /**
     * 根据仓位设置交易数量
     *
     * @param num 仓位系数
     */
    private void setCountWithPosition(int num) {
        // Without a code, or with marketId -1, any choice degrades to clearing the highlight, so
        // the quote fields below are never read while null.
        final boolean isValidData = mMarketData != null && !TextUtils.isEmpty(mMarketData.code) && mMarketData.marketId != -1;
        if (!isValidData) {// 无有效行情，直接置无仓位
            num = NONE_POSITION;
        }
        mIsSelectedPosition = (num != NONE_POSITION);
        if (mIsSelectedPosition) {
            boolean isKcb = MarketCodeChecks.isCode27(mMarketData.category);
            boolean isQdr = (mMarketData.marketId == 47);
            boolean isQdrCanSell = MarketCodeChecks.isCode7(mMarketData.marketId);
            boolean isCyb = mMarketData.stockType == 17;
            long count = 0;
            // A full sell uses the raw available count, so 1050 stays 1050, while a full buy
            // passes the count through normalizeVolume.
            if (num == FULL_POSITION) {
                count = mTradeType == TradeState.sCount ? TradeDetailUtils.normalizeVolume(mAvailableCount, mMarketData, null) : mAvailableCount;
            } else if (num == HALF_POSITION) {//半仓
                // Integer division happens before normalizing. With 1000 available, half gives
                // 500, third 333, quarter 250 and two-thirds 666.
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 2, mMarketData, null);
            } else if (num == THIRD_POSITION) {//1/3仓
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 3, mMarketData, null);
            } else if (num == QUARTER_POSITION) {//1/4仓
                count = TradeDetailUtils.normalizeVolume(mAvailableCount / 4, mMarketData, null);
            } else if (num == TWO_THIRDS_POSITION) {//2/3仓
                count = TradeDetailUtils.normalizeVolume((mAvailableCount * 2) / 3, mMarketData, null);
            }
            // 低于最小申报数量时清零
            if (isKcb && count < 200 && (num != FULL_POSITION || mTradeType == TradeState.sCount)) {
                count = 0;
            }
            if ((isQdr || isQdrCanSell) && count < 100 && (num != FULL_POSITION || mTradeType == TradeState.sCount)) {
                count = 0;
            }
            if (isCyb && count < 10 && (num != FULL_POSITION || mTradeType == TradeState.sCount)) {
                count = 0;
            }
            // The count is written as text and parsed back into mCount by onTextChange. The cursor
            // moves only if the field has focus, so the price field keeps its caret.
            mCountEditText.setText(String.valueOf(count));
            if (mCountEditText.hasFocus()) {//当前焦点在mCountEditText上
                mCountEditText.setSelection(mCountEditText.getText().length());
            }
        }
        // There is no button for two-thirds, so that choice writes a count but highlights nothing.
        mFullPositionView.setSelected(num == FULL_POSITION);
        mHalfPositionView.setSelected(num == HALF_POSITION);
        mThirdPositionView.setSelected(num == THIRD_POSITION);
        mQuarterPositionView.setSelected(num == QUARTER_POSITION);
    }

    private void showProgress() {
        // A new dialog is made only when none is showing, so nested calls during a cancellation do
        // not stack dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new CommonProgressDialog(getContext());
            mProgressDialog.show();
        }
    }

    private void hideProgress() {
        // Dismisses only while attached, but always drops the reference so the next show builds a
        // new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Shows the change from the previous close as a percent. A price of 11 against a close of 10
     * gives 0.1, formatted with 2 decimals, and the label hides itself after 3000 ms.
     */
    private void showPricePopupView() {
        if (mMarketData == null || NumberUtils.isZero(mMarketData.preClosePrice) || NumberUtils.isZero(mPrice)) {
            mPricePopupView.setVisibility(View.GONE);
        } else {
            mPricePopupView.setVisibility(View.VISIBLE);
            mPricePopupView.setText(TextFormatUtils.formatPercent((mPrice - mMarketData.preClosePrice) / mMarketData.preClosePrice, 2, true));
            mHandler.removeMessages(MSG_HIDE_PRICE_POPUP_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_PRICE_POPUP_VIEW, 3000);
        }
    }

    /**
     * Shows price times count as an amount with 2 decimals. The price comes from mPrice in mode 0,
     * or from 100 for isCode28Or29 categories. A count of 800 at 12.5 shows 10000.00.
     */
    private void showCountPopupView() {
        if (mCount == 0) {
            return;
        }
        double price = 0;
        if (mMarketData != null && MarketCodeChecks.isCode28Or29(mMarketData.category)) {
            price = 100;
        } else if (mDelegationType == 0) {
            price = mPrice;
        } else {
            // In nonzero modes with canTrade, the last price is used unless it is zero or above
            // the entered price, when the entered price is used instead. Now 10.2 with 10.5
            // entered gives 10.2; now 10.8 gives 10.5. Without canTrade, the reference price is
            // used when a previous close exists.
            if (TradeDetailUtils.canTrade(mMarketData, null)) {
                price = mMarketData.nowPrice;
                if (NumberUtils.isZero(price) || !(price <= mPrice)) {
                    price = mPrice;
                }
            } else if (mMarketData != null && !NumberUtils.isZero(mMarketData.preClosePrice)) {
                price = TradeDetailUtils.getReferencePrice(mMarketData, mTradeType, null);
            }
        }
        if (!NumberUtils.isZero(price) && !NumberUtils.isZero(price)) {
            mCountPopupView.setVisibility(View.VISIBLE);
            mCountPopupView.setText(TextFormatUtils.formatNumber(price * mCount, 2));
            mHandler.removeMessages(MSG_HIDE_COUNT_POPUP_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_COUNT_POPUP_VIEW, 3000);
        } else {
            mCountPopupView.setVisibility(View.GONE);
        }
    }

    /**
     * 注册网络监听
     *
     * @param context 上下文
     */
    private void registerReceiver(Context context) {
        // Registers at most once per fragment. Only a connected state triggers onNetworkAvailable,
        // and a disconnect is ignored.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (NetworkUtils.isConnected(context)) {
                            onNetworkAvailable();
                        }
                    }
                }
            };
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * 解注册网络监听
     *
     * @param context 上下文
     */
    private void unRegisterReceiver(Context context) {
        // Unregisters and clears the reference, so a second call does nothing.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Implemented by the host to remove the panel. It is called by the close and fullscreen
     * buttons and by the close action of each of the three dialogs.
     */
    public interface TransactionCloseListener {
        void onTransactionClosed();
    }
}
