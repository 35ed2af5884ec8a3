/*
 * Runs a trade login screen. initView wires the fields, clear buttons and two dropdown popups to
 * this fragment as their shared listener, fills in the account from the saved history list, and
 * adjusts hints and visible links to the login type read in onCreate. The login button runs
 * isCanLogin and then tradeLogin. On success, tradeLogin's callback reports to the LoginCallback
 * and calls submitVerification; on failure it increments a counter. Once failures reach three,
 * controlDisplayVerificationCode shows a locally generated number that isCanLogin requires the
 * user to retype. setSpecifyKhdm only takes effect if it is called before initView runs.
 */
package com.velrodor.trade.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.trade.TradeArrayIds;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradePtywTyrzlhRsp;

import java.util.List;
import java.util.Random;

/**
 * 交易模块:登录界面
 */
public class TradeLoginFragment extends UPCommonFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, UPSecurityKeyboard.KeyboardCallback {

    /**
     * Used both as the argument key that onCreate reads and as the login-type value that
     * tradeLogin compares mLoginType against.
     */
    public static final String LOGIN_TYPE_KEY = "";

    /**
     * Shows the chosen account-type title. initView sets it to the first entry of mListTitles, and
     * the account-type popup replaces it.
     */
    private EditText mAccountTypeTextView;
    private ImageView mAccountTypeExpandButton;
    private HistoryPopupWindow mAccountTypePopupWindow;

    private EditText mAccountEdit;
    private EditText mPasswordEdit;
    private TextView mLoginButton;
    private ImageView mExpandButton;
    private ImageView mAccountClear;
    private ImageView mPasswordClear;
    private ImageView mverificationCodeClear;
    /**
     * Its selected state mirrors the value last passed to TradeApi.setAutoLogin, both in initView
     * and in the toggle branch of onClick.
     */
    private ImageView mRememberPasswordImg;
    /**
     * Sent as khbzlx by tradeLogin when mLoginType differs from LOGIN_TYPE_KEY. The account-type
     * popup listener assigns it when a title is picked.
     */
    public String TRADE_KHBZLX = "";
    /**
     * Row holding the verification-code input. Only controlDisplayVerificationCode makes it
     * visible, and only once the failure counter reaches three.
     */
    private ConstraintLayout mVerificationCodeLayoutLayout;

    // "验证码" 逻辑变量
    private EditText mVerificationCodeEdit;
    /**
     * Holds the expected code. isCanLogin compares the typed input against this text, and tapping
     * it regenerates the number.
     */
    private TextView mVerificationCodeTextView;

    /**
     * Created anew by each showProgress call when none is showing, and always set back to null by
     * hideProgress.
     */
    private CommonProgressDialog mProgressDialog;
    /**
     * Reused across showAlert calls. Its confirm button is set only when the dialog is first
     * built, so later confirm labels do not replace it until hideAlertDialog drops the instance.
     */
    private MessageDialog mAlertDialog;
    /**
     * Created in initView and stays null if initView returns early, which is why stopRefreshData
     * checks it.
     */
    private KeyboardManager mKeyboardManager;

    /**
     * Assigned when the history popup is shown. hideHistoryPopupWindow sets it to null only if the
     * popup was still showing.
     */
    private HistoryPopupWindow mHistoryPopupWindow;
    private LoginCallback mCallback;
    private LoginSettingPopup mSettingDialog;
    /**
     * Account text as of the previous afterTextChanged call, used to detect the moment the account
     * field becomes empty.
     */
    private String mLastAccountText;

    /**
     * Loaded from the account-type array resource. The account-type popup lists every entry, and
     * its click listener compares against indexes 0 to 4.
     */
    private String[] mListTitles;

    /**
     * Defaults to LOGIN_TYPE_KEY. onCreate overwrites it whenever arguments exist.
     */
    private String mLoginType = LOGIN_TYPE_KEY;
    private String mSpecifyKhdm; // 指定需要登录的账户
    /**
     * Loaded once in initView. The delete handler removes entries from this same list in place, so
     * the expand button and the popup rebuild both reflect deletions.
     */
    private List<UPTradeHistoryAccountInfo> mHistoryList;
    /**
     * Counts failed login responses for this fragment instance only. At three or more, a
     * verification code is required and its clear button can appear.
     */
    private int mLoginFailureFrequency = 0;

    /**
     * If arguments exist but lack the key, Bundle.getString returns null and replaces the default
     * login type. initView and tradeLogin then treat that null as different from the empty string.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mLoginType = arguments.getString(LOGIN_TYPE_KEY);
        }
    }

    /**
     * Read only inside the success branch of tradeLogin's callback, so it can be set at any time
     * before a login completes.
     */
    public void setCallback(LoginCallback callback) {
        mCallback = callback;
    }

    /**
     * Read only by initView, where it takes priority over the first history account as the account
     * to fill in.
     */
    public void setSpecifyKhdm(String khdm) {
        mSpecifyKhdm = khdm;
    }

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_login_fragment;
    }

    /**
     * Builds the form. It binds views and listeners, sets hints and link visibility by login type,
     * and loads the history accounts to decide what account to fill in and whether the history
     * expand button appears.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View root) {
        // Returning here leaves every view field unassigned, including mKeyboardManager.
        if (null == getActivity()) {
            return;
        }

        mListTitles = getResources().getStringArray(TradeArrayIds.up_trade_account_type_titles);
        // The keyboard is bound to the activity window, and onFunctionKeyClick receives its
        // function keys.
        mKeyboardManager = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager.setCallback(this);

        mAccountEdit = root.findViewById(ViewIds.up_trade_account_edit);
        mPasswordEdit = root.findViewById(ViewIds.up_trade_password_edit);
        mLoginButton = root.findViewById(ViewIds.up_trade_login_btn);
        mAccountTypeExpandButton = root.findViewById(ViewIds.up_trade_account_type_expand_button);

        mExpandButton = root.findViewById(ViewIds.up_trade_account_expand_button);
        mAccountClear = root.findViewById(ViewIds.up_trade_account_clear_button);
        mPasswordClear = root.findViewById(ViewIds.up_trade_password_clear_button);
        mverificationCodeClear = root.findViewById(ViewIds.up_trade_verification_code_clear_button);
        TextView forgotPassword = root.findViewById(ViewIds.up_trade_login_forgot_password);
        TextView forgotAccount = root.findViewById(ViewIds.up_trade_login_forgot_account);
        TextView openAccount = root.findViewById(ViewIds.up_trade_login_open);
        LinearLayout openAccountLayout = root.findViewById(ViewIds.up_trade_login_open_account_layout);

        mRememberPasswordImg = root.findViewById(ViewIds.up_trade_login_remember_password_img);
        // Remember-password starts selected, and auto-login is switched on every time the view is
        // built, whatever was chosen before.
        mRememberPasswordImg.setSelected(true);
        TradeApi.setAutoLogin(getContext(), true);

        mAccountTypeTextView = root.findViewById(ViewIds.up_trade_account_type_edit);
        // Requires the account-type array to have at least one entry.
        mAccountTypeTextView.setText(mListTitles[0]);

        mVerificationCodeTextView = root.findViewById(ViewIds.up_trade_verification_code_text);
        mVerificationCodeEdit = root.findViewById(ViewIds.up_trade_verification_code_edit);

        ConstraintLayout mAccountTypeLayout = root.findViewById(ViewIds.up_trade_login_account_type_layout);
        mVerificationCodeLayoutLayout = root.findViewById(ViewIds.up_trade_login_verification_code_layout);
        mVerificationCodeTextView.setOnClickListener(this);
        mRememberPasswordImg.setOnClickListener(this);
        mAccountClear.setOnClickListener(this);
        mPasswordClear.setOnClickListener(this);
        mverificationCodeClear.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        forgotAccount.setOnClickListener(this);
        openAccount.setOnClickListener(this);
        mAccountTypeExpandButton.setOnClickListener(this);
        mExpandButton.setOnClickListener(this);

        // One TextWatcher serves four views, so afterTextChanged recomputes all three clear
        // buttons whatever field changed.
        mAccountTypeTextView.addTextChangedListener(this);
        mVerificationCodeEdit.addTextChangedListener(this);
        mVerificationCodeEdit.setOnTouchListener(this);
        mVerificationCodeEdit.setOnFocusChangeListener(this);
        mAccountEdit.addTextChangedListener(this);
        mAccountEdit.setOnTouchListener(this);
        mAccountEdit.setOnFocusChangeListener(this);
        mPasswordEdit.addTextChangedListener(this);
        mPasswordEdit.setOnTouchListener(this);
        mPasswordEdit.setOnFocusChangeListener(this);

        // The empty (default) login type hides the forgot links, the open-account area and the
        // account-type row. Any other type shows them with different hints.
        if (TextUtils.equals("", mLoginType)) {
            mAccountEdit.setHint(TradeStringRes.up_trade_login_xyzh_hint);
            mPasswordEdit.setHint(TradeStringRes.up_trade_login_xyzh_password_hint);

            forgotPassword.setVisibility(View.GONE);
            forgotAccount.setVisibility(View.GONE);
            openAccountLayout.setVisibility(View.GONE);
            mAccountTypeLayout.setVisibility(View.GONE);
        } else {
            mAccountEdit.setHint(TradeStringRes.up_trade_login_khh_zjzh_gdzh_hint);
            mPasswordEdit.setHint(TradeStringRes.up_trade_login_khh_password_hint);

            forgotPassword.setVisibility(View.VISIBLE);
            forgotAccount.setVisibility(View.VISIBLE);
            openAccountLayout.setVisibility(View.VISIBLE);
            mAccountTypeLayout.setVisibility(View.VISIBLE);
        }

        // Picks the account to show: the specified one first, otherwise the first history entry.
        // The expand button appears only when there are at least two history entries.
        String specifyKhdm = mSpecifyKhdm;
        mHistoryList = TradeApi.getHistoryAccounts(getContext(), mLoginType);
        if (mHistoryList != null && !mHistoryList.isEmpty()) {
            if (TextUtils.isEmpty(specifyKhdm)) {
                specifyKhdm = mHistoryList.get(0).khbz;
            }
            mExpandButton.setVisibility(mHistoryList.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            mExpandButton.setVisibility(View.GONE);
        }

        // Focus moves to the password before setText, so the afterTextChanged that setText
        // triggers finds the account field unfocused and leaves its clear button hidden.
        if (!TextUtils.isEmpty(specifyKhdm)) {
            mPasswordEdit.requestFocus();
            mAccountEdit.setText(specifyKhdm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the alert dialog reference, so the next showAlert builds a fresh dialog.
        hideAlertDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The password is wiped on every pause, so the user must retype it after returning. This
        // also runs afterTextChanged.
        mPasswordEdit.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean isHasLastText = !TextUtils.isEmpty(mLastAccountText);
        boolean isHasText = !TextUtils.isEmpty(mAccountEdit.getText());
        boolean isHasPasswordText = !TextUtils.isEmpty(mPasswordEdit.getText());
        boolean isHasAccountText = !TextUtils.isEmpty(mAccountTypeTextView.getText());
        boolean isHasVerificationCodeText = !TextUtils.isEmpty(mVerificationCodeEdit.getText()) && mLoginFailureFrequency >= 3;

        // Must be updated after isHasLastText is read, otherwise the transition to empty could not
        // be detected.
        mLastAccountText = isHasText ? mAccountEdit.getText().toString() : "";

        if (isHasLastText && !isHasText) {
            mPasswordEdit.setText("");
        }

        mAccountClear.setVisibility(isHasText && mAccountEdit.hasFocus() ? View.VISIBLE : View.GONE);
        mPasswordClear.setVisibility(isHasPasswordText && mPasswordEdit.hasFocus() ? View.VISIBLE : View.GONE);
        mverificationCodeClear.setVisibility(isHasVerificationCodeText && mVerificationCodeEdit.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int inputLength = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == ViewIds.up_trade_account_edit) {
                mKeyboardManager.attach((EditText) v);
                mKeyboardManager.setMaxLength(inputLength);
                mKeyboardManager.setSecure(false);
            } else if (v.getId() == ViewIds.up_trade_password_edit) {
                mKeyboardManager.attach((EditText) v);
                mKeyboardManager.setMaxLength(inputLength);
                mKeyboardManager.setSecure(true);
            } else if (v.getId() == ViewIds.up_trade_verification_code_edit) {
                mKeyboardManager.attach((EditText) v);
                mKeyboardManager.setMaxLength(inputLength);
                mKeyboardManager.setSecure(true);
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mAccountEdit) {
            mAccountClear.setVisibility(hasFocus && !TextUtils.isEmpty(mAccountEdit.getText()) ? View.VISIBLE : View.GONE);
        } else if (v == mPasswordEdit) {
            mPasswordClear.setVisibility(hasFocus && !TextUtils.isEmpty(mPasswordEdit.getText()) ? View.VISIBLE : View.GONE);
        } else if (v == mVerificationCodeEdit) {
            mverificationCodeClear.setVisibility(hasFocus && !TextUtils.isEmpty(mVerificationCodeEdit.getText()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int num = 0;
        if ((id == ViewIds.up_trade_login_btn)) {
            // getActivity is checked first, so isCanLogin can use the activity without a null
            // check.
            if (null == getActivity() || !isCanLogin()) {
                return;
            }
            String account = mAccountEdit.getText().toString();
            String password = mPasswordEdit.getText().toString();

            tradeLogin(account, password, num == 1);
        } else if (id == ViewIds.up_trade_login_forgot_password) {
            // 忘记密码
            startActivity(new Intent(getContext(), TradeForgotPasswordActivity.class));
        } else if (id == ViewIds.up_trade_account_expand_button) {
            // Hides the keyboard, then toggles the history popup. updateExpandButton switches the
            // icon between its collapse and expand forms based on the resulting popup state.
            mKeyboardManager.hide();
            if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
                hideHistoryPopupWindow();
            } else {
                showHistoryPopupWindow(mHistoryList);
            }
            updateExpandButton();
        } else if (id == ViewIds.up_trade_account_type_expand_button) {
            if (mAccountTypePopupWindow != null && mAccountTypePopupWindow.isShowing()) {
                hideAccountTypePopupWindow();
            } else {
                showAccountTypePopupWindow();
            }
            // Refreshes the icon after the toggle, since the popup's dismiss listener only fires
            // on dismissal.
            updateAccountTypeExpandButton();
        } else if (id == ViewIds.up_trade_login_open) {

            LoginHelper.openWap(getContext());
        } else if (id == ViewIds.up_trade_account_clear_button) {
            mAccountEdit.setText("");
        } else if (id == ViewIds.up_trade_password_clear_button) {
            mPasswordEdit.setText("");
        } else if (id == ViewIds.up_trade_verification_code_clear_button) {
            mVerificationCodeEdit.setText("");
        } else if (id == ViewIds.up_trade_login_remember_password_img) {
            // Flips the toggle and passes the new state to setAutoLogin, so the image and the
            // setting stay in step.
            boolean isSelected = mRememberPasswordImg.isSelected();
            mRememberPasswordImg.setSelected(!isSelected);
            TradeApi.setAutoLogin(getContext(), !isSelected);
        } else if (id == ViewIds.up_trade_verification_code_text) {
            // Shows a new number from getNum(1000, 9999), which ranges from 1000 to 9998.
            mVerificationCodeTextView.setText(String.valueOf(getNum(1000, 9999)));
        } else if (id == ViewIds.up_trade_login_forgot_account) {
            startActivity(new Intent(getContext(), TradeForgotPasswordActivity.class));
        }
    }

    @Override
    public void onValueKeyClick(String s) {

    }

    @Override
    public void onFunctionKeyClick(int fun) {
        if (fun == 9) {
            mRootView.requestFocus();
        } else if (fun == 2) {
            mKeyboardManager.hide();
        }
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        if (mKeyboardManager != null) {
            mKeyboardManager.hide();
        }
    }

    /**
     * Validates in order: account, then password, then, once failures reach three, the
     * verification code. Empty account, empty password or a wrong code call
     * controlDisplayVerificationCode, which regenerates the code when past the threshold. An empty
     * code does not. For example, with three failures, shown code 4821 and input 4812, the code
     * changes and an error toast appears.
     */
    private boolean isCanLogin() {
        int lf = 3;
        Activity activity = getActivity();
        if (TextUtils.isEmpty(mAccountEdit.getText())) {
            controlDisplayVerificationCode();
            ToastMaker.makeText(getContext(), activity.getString(TradeStringRes.up_trade_login_input_account), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mPasswordEdit.getText())) {
            controlDisplayVerificationCode();
            ToastMaker.makeText(getContext(), activity.getString(TradeStringRes.up_trade_login_input_password), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mLoginFailureFrequency >= lf) {
            String realCode = mVerificationCodeTextView.getText().toString();
            String inputCode = mVerificationCodeEdit.getText().toString();
            if (TextUtils.isEmpty(inputCode)) {
                ToastMaker.makeText(getContext(), activity.getString(TradeStringRes.up_trade_login_input_verification_code), Toast.LENGTH_SHORT).show();
                return false;
            } else if (!realCode.equals(inputCode)) {
                controlDisplayVerificationCode();
                ToastMaker.makeText(getContext(), activity.getString(TradeStringRes.up_trade_login_input_verification_code_error), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Does not stack a second dialog when one is already showing, and skips silently without a
     * context.
     */
    private void showProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        if (null == getContext()) {
            return;
        }
        mProgressDialog = new CommonProgressDialog(getContext());
        mProgressDialog.show();
    }

    private void hideProgress() {
        // Dismisses only while the fragment is added, but always drops the reference so the next
        // showProgress builds a new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    private void showAlert(String title, String message, String confirmButton) {
        // Dismisses and reshows a visible dialog so the new title and message appear in place of
        // the old ones.
        if (!isAdded()) {
            return;
        }
        if (mAlertDialog == null) {
            mAlertDialog = new MessageDialog(getContext());
            mAlertDialog.setConfirmButton(confirmButton, null);
        }

        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog.setTitle(title);
        mAlertDialog.setMessage(message);
        mAlertDialog.show();
    }

    private void hideAlertDialog() {
        // After this, showAlert has to rebuild the dialog, including its confirm button.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
    }

    private void hideHistoryPopupWindow() {
        // A popup that closed itself through an outside tap keeps its reference here. Callers
        // treat it as hidden because they check isShowing.
        if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
            mHistoryPopupWindow.dismiss();
            mHistoryPopupWindow = null;
        }
    }

    private void hideAccountTypePopupWindow() {
        if (mAccountTypePopupWindow != null && mAccountTypePopupWindow.isShowing()) {
            mAccountTypePopupWindow.dismiss();
            mAccountTypePopupWindow = null;
        }
    }

    @SuppressLint("InflateParams")
    private void showHistoryPopupWindow(List<UPTradeHistoryAccountInfo> historyList) {
        if (null == getContext()) {
            return;
        }
        if (historyList != null && !historyList.isEmpty()) {
            int zeroNum = 0;
            View v = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_history_pop_view, null);
            LinearLayout container = v.findViewById(ViewIds.up_trade_history_container);
            String currentAccount = mAccountEdit.getText().toString();
            for (int i = 0; i < historyList.size(); i++) {
                UPTradeHistoryAccountInfo info = historyList.get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_history_item_view, null);
                TextView infoTitle = itemView.findViewById(ViewIds.up_trade_history_item_title);
                ImageView infoDeleteIcon = itemView.findViewById(ViewIds.up_trade_history_item_delete);
                ImageView currentSelectedIcon = itemView.findViewById(ViewIds.up_trade_history_item_current_selected);
                if (TextUtils.equals(currentAccount, info.khbz)) {
                    currentSelectedIcon.setVisibility(View.VISIBLE);
                    infoDeleteIcon.setVisibility(View.GONE);
                } else {
                    currentSelectedIcon.setVisibility(View.GONE);
                    infoDeleteIcon.setVisibility(View.VISIBLE);
                }

                infoTitle.setText(getEncryptAccount(info.khbz));

                itemView.setTag(info);
                infoDeleteIcon.setTag(info);
                itemView.setOnClickListener(mHistoryPopupClickListener);
                infoDeleteIcon.setOnClickListener(mHistoryPopupClickListener);
                container.addView(itemView);
            }
            mHistoryPopupWindow = new HistoryPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mHistoryPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mHistoryPopupWindow.setOutsideTouchable(true);
            mHistoryPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
            // Fires however the popup closes, including outside taps, so the expand icon returns
            // to its collapsed-list state.
            mHistoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    TradeLoginFragment.this.updateExpandButton();
                }
            });
            if (null == getContext()) {
                return;
            }
            mHistoryPopupWindow.showAsDropDown(mExpandButton, zeroNum, getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_popup_list_view_y_offset));
        }
    }

    @SuppressLint("InflateParams")
    private void showAccountTypePopupWindow() {
        if (null == getContext()) {
            return;
        }

        View v = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_account_type_pop_view, null);
        LinearLayout container = v.findViewById(ViewIds.up_trade_account_type_container);
        String currentAccount = mAccountTypeTextView.getText().toString();

        for (String title : mListTitles) {
            View itemView = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_account_type_item_view, null);
            TextView infoTitle = itemView.findViewById(ViewIds.up_trade_account_type_item_title);
            if (TextUtils.equals(currentAccount, title)) {
                infoTitle.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_brand_color));
            } else {
                infoTitle.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            }
            infoTitle.setText(title);

            itemView.setTag(title);
            itemView.setOnClickListener(mAccountTypePopupClickListener);
            container.addView(itemView);
        }
        mAccountTypePopupWindow = new HistoryPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAccountTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mAccountTypePopupWindow.setOutsideTouchable(true);
        mAccountTypePopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        // Refreshes the account-type expand icon on every dismissal, including the one the item
        // click listener triggers.
        mAccountTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateAccountTypeExpandButton();
            }
        });
        if (null == getContext()) {
            return;
        }
        mAccountTypePopupWindow.showAsDropDown(mAccountTypeExpandButton, 0, getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_popup_list_view_y_offset));
    }

    private void showSecuritySettingsDialog() {
        // The popup is created once and reused, and show is skipped while it is already visible.
        if (mSettingDialog == null) {
            mSettingDialog = new LoginSettingPopup(getContext());
        }
        if (!mSettingDialog.isShowing()) {
            mSettingDialog.show(getActivity());
        }
    }

    // 显示忘记密码操作
    private void showForgotPasswordPage() {
        if (null == getContext()) {

            return;
        }
        // Starts the activity from the context rather than the fragment.
        Intent intent = new Intent(getContext(), TradeForgotPasswordActivity.class);
        getContext().startActivity(intent);
    }

    private void tradeLogin(final String account, final String password, boolean isRemenberPwd) {
        // Does nothing if either value is empty. The khbzlx value sent depends on whether
        // mLoginType equals LOGIN_TYPE_KEY. A successful response must have a success result,
        // data, a successful body and a non-empty dlxx. Anything else counts as a failure.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            mKeyboardManager.hide();
            showProgress();

            final String khbzlx;
            if (TextUtils.equals(LOGIN_TYPE_KEY, mLoginType)) {
                // 信用账号登录时 khbzlx 为""
                khbzlx = "";
            } else {
                // 正常登录方式时khbzlx 为当前所选交易账户类型的code
                khbzlx = TRADE_KHBZLX;
            }

            TradeApi.login(getContext(), mLoginType, account, khbzlx, password, new TradeCallback<UPTradeAccountInfo>() {

                @Override
                public void onResult(TradeResult<UPTradeAccountInfo> result) {
                    // Results arriving after the fragment is detached are dropped, and in that
                    // case this callback leaves the progress dialog as it is.
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    hideProgress();
                    UPTradeAccountInfo info = result.getData();
                    if (result.isSuccess() && info != null && info.body != null && info.body.isSuccess()
                            && info.body.dlxx != null && !info.body.dlxx.isEmpty()) {
                        if (mCallback != null) {
                            mCallback.onLoginSuccess(mLoginType, account, khbzlx);
                        }
                        tradePtywTyrzlh();
                    } else {
                        // The counter is incremented before loginFail, so the third failure itself
                        // reveals the verification row: the count goes from 2 to 3, and
                        // controlDisplayVerificationCode passes its check.
                        mLoginFailureFrequency++;
                        loginFail();
                        // Uses the server's message when a body came back, otherwise the generic
                        // login-failed text.
                        if (result.isSuccess() && info != null && info.body != null) {
                            showAlert(getString(TradeStringRes.up_trade_dialog_title), info.body.getResultMessage(), getString(TradeStringRes.up_trade_dialog_confirm));
                        } else {
                            showAlert(getString(TradeStringRes.up_trade_dialog_title), getString(TradeStringRes.up_trade_login_failed), getString(TradeStringRes.up_trade_dialog_confirm));
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs after a successful login. It hides the keyboard and progress, then calls
     * submitVerification with the login type and two empty strings. The result is used only to
     * hide progress again while the fragment is attached.
     */
    private void tradePtywTyrzlh() {
        mKeyboardManager.hide();
        hideProgress();
        TradeApi.submitVerification(getContext(), mLoginType, "", "", new TradeCallback<UPTradePtywTyrzlhRsp>() {
            @Override
            public void onResult(TradeResult<UPTradePtywTyrzlhRsp> result) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                hideProgress();

            }
        });
    }

    /**
     * Has three states: collapse icon while the popup is showing, expand icon when the history
     * holds two or more entries, otherwise hidden.
     */
    private void updateExpandButton() {
        if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
            mExpandButton.setVisibility(View.VISIBLE);
            mExpandButton.setImageResource(TradeDrawableRes.up_trade_login_account_type_collapse_icon);
        } else if (mHistoryList != null && mHistoryList.size() > 1) {
            mExpandButton.setVisibility(View.VISIBLE);
            mExpandButton.setImageResource(TradeDrawableRes.up_trade_login_account_type_expand_icon);
        } else {
            mExpandButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same three states as updateExpandButton, driven by the account-type popup and the number of
     * titles.
     */
    private void updateAccountTypeExpandButton() {
        if (mAccountTypePopupWindow != null && mAccountTypePopupWindow.isShowing()) {
            mAccountTypeExpandButton.setVisibility(View.VISIBLE);
            mAccountTypeExpandButton.setImageResource(TradeDrawableRes.up_trade_login_account_type_collapse_icon);
        } else if (null != mListTitles && mListTitles.length > 1) {
            mAccountTypeExpandButton.setVisibility(View.VISIBLE);
            mAccountTypeExpandButton.setImageResource(TradeDrawableRes.up_trade_login_account_type_expand_icon);
        } else {
            mAccountTypeExpandButton.setVisibility(View.GONE);
        }
    }

    /**
     * Masks the middle of an account. Longer than 6 characters keeps 3 at each end, so
     * "1234567890" becomes "123****890". Lengths 5 and 6 keep 2 at each end (4 - 4/2), so "12345"
     * becomes "12****45". Lengths up to 4, empty and null are returned unchanged.
     */
    private String getEncryptAccount(String account) {
        String ename = account;

        if (TextUtils.isEmpty(account)) {
            return account;
        }

        int length = account.length();
        int showDynamicPwdNum = 6;
        int showLastNum = 3;
        int showFirstNum = 4;
        int star = 4;
        if (length > showDynamicPwdNum) {
            ename = ename.substring(0, showLastNum) + "****" + ename.substring(length - showLastNum, length);
        } else if (length > showFirstNum) {
            ename = ename.substring(0, showFirstNum - star / 2) + "****" + ename.substring(length - star / 2, length);
        }
        return ename;
    }

    /**
     * Closes the popup first. Tapping a row loads that account, clearing the password only when it
     * differs from the current one. Deleting removes the entry from mHistoryList and passes it to
     * saveHistoryAccount. If the deleted entry was the current account, the field switches to the
     * first remaining entry or empties.
     */
    private final View.OnClickListener mHistoryPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            hideHistoryPopupWindow();
            if (id == ViewIds.up_trade_history_item_layout) {
                if (v.getTag() instanceof UPTradeHistoryAccountInfo) {
                    UPTradeHistoryAccountInfo info = (UPTradeHistoryAccountInfo) v.getTag();

                    if (!TextUtils.equals(mAccountEdit.getText(), info.khbz)) {
                        mPasswordEdit.setText("");
                    }

                    mAccountEdit.setText(info.khbz);
                    mPasswordEdit.requestFocus();
                }
            } else if (id == ViewIds.up_trade_history_item_delete) {
                if (v.getTag() instanceof UPTradeHistoryAccountInfo) {
                    UPTradeHistoryAccountInfo info = (UPTradeHistoryAccountInfo) v.getTag();

                    if (null != mHistoryList && !mHistoryList.isEmpty()) {
                        // The tag is the same object as the list element, because the popup rows
                        // were built from mHistoryList.
                        mHistoryList.remove(info);
                        TradeApi.saveHistoryAccount(getContext(), info);

                        String currentAccount = mAccountEdit.getText().toString();
                        if (TextUtils.equals(info.khbz, currentAccount)) {
                            if (mHistoryList.isEmpty()) {
                                mAccountEdit.setText("");
                                mAccountEdit.requestFocus();
                            } else {
                                mAccountEdit.setText(mHistoryList.get(0).khbz);
                                mPasswordEdit.requestFocus();
                            }
                        }

                        updateExpandButton();
                    }
                }
            }
        }
    };

    /**
     * Sets TRADE_KHBZLX from the picked title's index and shows the title. Because each tag comes
     * from mListTitles, the chain stops at that title's index. Titles beyond index 4 leave
     * TRADE_KHBZLX unchanged. The explicit dismiss triggers the popup's dismiss listener, which
     * refreshes the account-type icon.
     */
    private final View.OnClickListener mAccountTypePopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            hideHistoryPopupWindow();
            if (id == ViewIds.up_trade_account_type_item_layout) {
                if (v.getTag() instanceof String) {
                    String info = (String) v.getTag();
                    if (info.equals(mListTitles[0])) {
                        TRADE_KHBZLX = "";
                    } else if (info.equals(mListTitles[1])) {
                        TRADE_KHBZLX = "";
                    } else if (info.equals(mListTitles[2])) {
                        TRADE_KHBZLX = "";
                    } else if (info.equals(mListTitles[3])) {
                        TRADE_KHBZLX = "";
                    } else if (info.equals(mListTitles[4])) {
                        TRADE_KHBZLX = "";
                    }
                    mAccountTypeTextView.setText(info);
                }
                if (mAccountTypePopupWindow != null) {
                    mAccountTypePopupWindow.dismiss();
                }
            }
        }
    };

    /**
     * Returns a value from start to end - 1, for example 1000 to 9998 for (1000, 9999). Returns 0
     * when end is not greater than start. A new Random is created on each call.
     */
    public int getNum(int start, int end) {
        if (end > start) {
            return (new Random().nextInt(end - start) + start);
        }
        return 0;
    }

    /**
     * Does nothing below three failures. Otherwise it clears the typed code, shows a fresh number
     * and makes the row visible. No path in this class hides the row again.
     */
    private void controlDisplayVerificationCode() {
        int lf = 3;
        if (mLoginFailureFrequency < lf) {
            return;
        }
        mVerificationCodeEdit.setText("");
        mVerificationCodeTextView.setText(String.valueOf(getNum(1000, 9999)));
        mVerificationCodeLayoutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per failed login response, after the counter has been incremented.
     */
    public void loginFail() {
        mPasswordEdit.setText("");
        controlDisplayVerificationCode();
    }

    /**
     * onLoginSuccess receives the login type, the account text as typed and the khbzlx value that
     * was sent with the login.
     */
    public interface LoginCallback {

        void onLoginSuccess(String loginType, String account, String takeAccount);

    }

}
