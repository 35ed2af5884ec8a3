/*
 * Runs a login form for an account and password that types through an in-app security keyboard and
 * signs in through TradeApi. initView fills the account from saved history accounts, and the
 * TextWatcher, focus and touch callbacks keep the clear icons, the login button and the keyboard
 * spacer in step with the input. A popup lists the saved accounts: a row fills the account field,
 * and its delete icon removes the entry from both the in-memory list and TradeApi storage.
 * tradeLogin shows a progress dialog, then reports success through LoginCallback or shows a reused
 * alert dialog.
 */
package com.velrodor.trade.fast.fragment;

import android.graphics.drawable.BitmapDrawable;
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

import androidx.core.content.ContextCompat;

import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.StyleRes;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;

import java.util.List;

/**
 * 交易登录页
 */
public class TradeFastLoginFragment extends UPCommonFragment implements TextWatcher, View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, UPSecurityKeyboard.KeyboardCallback {
    private EditText mAccountEdit;
    private EditText mPasswordEdit;
    private TextView mLoginButton;
    private ImageView mExpandButton;
    private ImageView mAccountClear;
    private ImageView mPasswordClear;
    private View mKeyboardSpaceView;

    private HistoryPopupWindow mHistoryPopupWindow;
    private CommonProgressDialog mProgressDialog;
    private MessageDialog mAlertDialog;

    /**
     * Created in initView, so onClick and onTouch rely on initView having run before any view
     * event arrives.
     */
    private KeyboardManager mKeyboardManager;
    /**
     * Account text from the previous afterTextChanged call, kept to spot the moment the account
     * goes from non-empty to empty.
     */
    private String mLastAccountText;
    /**
     * Loaded once in initView and then changed in place by the delete handler, so the popup and
     * the expand button always read the current entries.
     */
    private List<UPTradeHistoryAccountInfo> mHistoryList;

    private LoginCallback mCallback;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_fast_login_fragment;
    }

    @Override
    public void initView(View v) {
        // The custom keyboard works with the activity window, so getActivity() must not be null
        // here.
        mKeyboardManager = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager.setCallback(this);

        v.findViewById(ViewIds.up_trade_login_content_view).setOnClickListener(this);

        v.findViewById(ViewIds.up_trade_login_close_btn).setOnClickListener(this);
        TextView accountText = (TextView) v.findViewById(ViewIds.up_trade_login_account_text);

        mAccountEdit = (EditText) v.findViewById(ViewIds.up_trade_account_edit);
        mPasswordEdit = (EditText) v.findViewById(ViewIds.up_trade_password_edit);
        mLoginButton = (TextView) v.findViewById(ViewIds.up_trade_login_btn);
        mExpandButton = (ImageView) v.findViewById(ViewIds.up_trade_account_expand_button);
        mAccountClear = (ImageView) v.findViewById(ViewIds.up_trade_account_clear_button);
        mPasswordClear = (ImageView) v.findViewById(ViewIds.up_trade_password_clear_button);
        mKeyboardSpaceView = v.findViewById(ViewIds.up_trade_keyboard_space_view);

        mAccountClear.setOnClickListener(this);
        mPasswordClear.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mExpandButton.setOnClickListener(this);
        mAccountEdit.addTextChangedListener(this);
        mAccountEdit.setOnTouchListener(this);
        mAccountEdit.setOnFocusChangeListener(this);
        mPasswordEdit.addTextChangedListener(this);
        mPasswordEdit.setOnTouchListener(this);
        mPasswordEdit.setOnFocusChangeListener(this);

        accountText.setText(TradeStringRes.up_trade_login_khh);
        mAccountEdit.setHint(TradeStringRes.up_trade_login_khh_hint);
        mPasswordEdit.setHint(TradeStringRes.up_trade_login_khh_password_hint);

        // The first history entry pre-fills the account and focus moves to the password. Setting
        // the text fires afterTextChanged, which updates the clear icons and the button state.
        mHistoryList = TradeApi.getHistoryAccounts(getContext(), "ptjy");
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            mExpandButton.setVisibility(View.GONE);
        } else {
            mAccountEdit.setText(mHistoryList.get(0).khbz);
            mPasswordEdit.requestFocus();
            // With exactly one saved account there is nothing to choose from, so the expand arrow
            // stays hidden; for example, a list of size 1 gives GONE and size 2 gives VISIBLE.
            mExpandButton.setVisibility(mHistoryList.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and any open alert when the view goes away, so neither outlives its
        // window; the progress dialog is left to hideProgress.
        if (mKeyboardManager != null) {
            mKeyboardManager.hideKeyboard();
        }
        hideAlertDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the password on every pause, so it never survives a trip to the background. The
        // text change also runs afterTextChanged, which disables the login button.
        mPasswordEdit.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.up_trade_login_close_btn) {
            // Close reaches the callback only when dismissKeyboard() returns false and a callback
            // is set.
            if (!mKeyboardManager.dismissKeyboard() && mCallback != null) {
                mCallback.onLoginClosed();
            }
        } else if (id == ViewIds.up_trade_login_content_view) {
            // 收起键盘
            mKeyboardManager.dismissKeyboard();
        } else if (id == ViewIds.up_trade_login_btn) {
            // Login needs both fields non-empty; the six-character password minimum is enforced
            // only through the button's enabled state in afterTextChanged.
            if (TextUtils.isEmpty(mAccountEdit.getText()) || TextUtils.isEmpty(mPasswordEdit.getText())) {
                return;
            }
            tradeLogin(mAccountEdit.getText().toString(), mPasswordEdit.getText().toString(), false);
        } else if (id == ViewIds.up_trade_account_expand_button) {
            // Hides the keyboard before toggling the popup, then updateExpandButton swaps the
            // arrow between the expand and collapse icons.
            mKeyboardManager.hideKeyboard();
            if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
                hideHistoryPopupWindow();
            } else {
                showHistoryPopupWindow(mHistoryList);
            }
            updateExpandButton();
        } else if (id == ViewIds.up_trade_account_clear_button) {
            mAccountEdit.setText("");
        } else if (id == ViewIds.up_trade_password_clear_button) {
            mPasswordEdit.setText("");
        }
    }

    @Override
    public void onFunctionKeyClick(int functionKey) {
        // Function key 9 from the security keyboard hides the spacer that onTouch showed when a
        // field was touched.
        if (functionKey == 9) {
            mKeyboardSpaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValueKeyClick(String key) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN attaches the keyboard, so each touch on a field rebinds it once. The
        // password field switches password mode on, and the account field switches it off.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == ViewIds.up_trade_account_edit) {
                mKeyboardManager.attachInput((EditText) v);
                mKeyboardManager.setKeyboardMode(0);
                mKeyboardManager.setPasswordMode(false);
                mKeyboardSpaceView.setVisibility(View.VISIBLE);
            } else if (v.getId() == ViewIds.up_trade_password_edit) {
                mKeyboardManager.attachInput((EditText) v);
                mKeyboardManager.setKeyboardMode(0);
                mKeyboardManager.setPasswordMode(true);
                mKeyboardSpaceView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places its cursor.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so it recomputes everything from the current contents
        // rather than from the changed Editable.
        boolean hasLastAccountInput = !TextUtils.isEmpty(mLastAccountText);
        boolean hasAccountInput = !TextUtils.isEmpty(mAccountEdit.getText());
        boolean hasPasswordInput = !TextUtils.isEmpty(mPasswordEdit.getText());
        // mLastAccountText is updated before the password is cleared. Clearing the password runs
        // this method again, and there hasLastAccountInput is false, so the clear cannot repeat.
        mLastAccountText = hasAccountInput ? mAccountEdit.getText().toString() : "";
        // Erasing the account wipes the password. For example, if the account goes from "12" to
        // "", the stored text was non-empty and the new text is empty, so the password is cleared.
        if (hasLastAccountInput && !hasAccountInput) {
            mPasswordEdit.setText("");
        }

        mAccountClear.setVisibility(hasAccountInput && mAccountEdit.hasFocus() ? View.VISIBLE : View.GONE);
        mPasswordClear.setVisibility(hasPasswordInput && mPasswordEdit.hasFocus() ? View.VISIBLE : View.GONE);
        // The button enables only with an account and a password of at least 6 characters; a
        // 5-character password keeps it disabled.
        mLoginButton.setEnabled(hasAccountInput && hasPasswordInput && mPasswordEdit.getText().length() >= 6);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mAccountEdit) {
            // The clear icons show only for the focused field that has text, matching the rule in
            // afterTextChanged.
            mAccountClear.setVisibility(hasFocus && !TextUtils.isEmpty(mAccountEdit.getText()) ? View.VISIBLE : View.GONE);
        } else if (v == mPasswordEdit) {
            mPasswordClear.setVisibility(hasFocus && !TextUtils.isEmpty(mPasswordEdit.getText()) ? View.VISIBLE : View.GONE);
        }
    }

    public void setCallback(LoginCallback callback) {
        mCallback = callback;
    }

    private void updateExpandButton() {
        if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
            mExpandButton.setVisibility(View.VISIBLE);
            mExpandButton.setImageResource(TradeDrawableRes.up_trade_login_collapse_icon);
        } else if (mHistoryList != null && mHistoryList.size() > 1) {
            mExpandButton.setVisibility(View.VISIBLE);
            mExpandButton.setImageResource(TradeDrawableRes.up_trade_login_expand_icon);
        } else {
            mExpandButton.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        // Returns early while a dialog is showing, so repeated login taps do not stack progress
        // dialogs.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog = new CommonProgressDialog(getContext());
        mProgressDialog.show();
    }

    private void hideProgress() {
        // Dismisses only while the fragment is added, but always drops the reference, so the next
        // showProgress builds a new dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    private void showHistoryPopupWindow(List<UPTradeHistoryAccountInfo> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            return;
        }

        // Builds a new popup on every call from the list passed in, so removed accounts do not
        // reappear.
        View v = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_history_pop_view, null);
        LinearLayout containerView = (LinearLayout) v.findViewById(ViewIds.up_trade_history_container);
        String input = mAccountEdit.getText().toString();
        for (int i = 0; i < infoList.size(); i++) {
            UPTradeHistoryAccountInfo info = infoList.get(i);
            View view = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_login_history_item_view, null);
            TextView titleView = (TextView) view.findViewById(ViewIds.up_trade_history_item_title);
            ImageView deleteView = (ImageView) view.findViewById(ViewIds.up_trade_history_item_delete);
            // The entry that matches the current account text is drawn in the brand colour, and
            // the others in the secondary text colour.
            if (TextUtils.equals(input, info.khbz)) {
                titleView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_brand_color));
            } else {
                titleView.setTextColor(ContextCompat.getColor(getContext(), TradeColorRes.up_common_text_secondary_1_color));
            }
            titleView.setText(info.khbz);
            // The row and its delete icon both carry the history entry as their tag, which
            // mHistoryPopupClickListener reads back.
            view.setTag(info);
            deleteView.setTag(info);
            view.setOnClickListener(mHistoryPopupClickListener);
            deleteView.setOnClickListener(mHistoryPopupClickListener);
            containerView.addView(view);
        }

        mHistoryPopupWindow = new HistoryPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable with outside touch turned on lets a tap outside the popup close
        // it. onDismiss then resets the arrow icon through updateExpandButton.
        mHistoryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mHistoryPopupWindow.setOutsideTouchable(true);
        mHistoryPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        mHistoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateExpandButton();
            }
        });
        mHistoryPopupWindow.showAsDropDown(mExpandButton, 0, getContext().getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_popup_list_view_y_offset));
    }

    private void hideHistoryPopupWindow() {
        // Clears the reference only when the popup was showing; a popup already closed by an
        // outside tap keeps its reference, and the isShowing checks treat it as closed.
        if (mHistoryPopupWindow != null && mHistoryPopupWindow.isShowing()) {
            mHistoryPopupWindow.dismiss();
            mHistoryPopupWindow = null;
        }
    }

    private void showAlert(String title, String message, String positiveText) {
        if (isAdded()) {
            // The dialog is created once and reused, so positiveText takes effect only on the
            // first call after creation or after hideAlertDialog. An open dialog is dismissed and
            // shown again with the new title and message.
            if (mAlertDialog == null) {
                mAlertDialog = new MessageDialog(getContext());
                mAlertDialog.setConfirmButton(positiveText, null);
            }
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog.setTitle(title);
            mAlertDialog.setMessage(message);
            mAlertDialog.show();
        }
    }

    private void hideAlertDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // Dropping the reference makes the next showAlert create a new dialog.
        mAlertDialog = null;
    }

    private void tradeLogin(String account, String password, boolean needSecondPwd) {
        // Checks again so that no empty values ever reach TradeApi.login.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return;
        }
        showProgress();
        // The string and letter arguments are passed to TradeApi unchanged, and needSecondPwd is
        // not forwarded.
        TradeApi.login(getContext(), "ptjy", account, "C", password, new TradeCallback<UPTradeAccountInfo>() {
            @Override
            public void onResult(TradeResult<UPTradeAccountInfo> result) {
                // A result that arrives after the fragment is detached is ignored, because
                // getString and the dialogs need an attached fragment.
                if (!isAdded()) {
                    return;
                }

                hideProgress();
                final UPTradeAccountInfo accountInfo = result.getData();
                // Failure comes in two layers. A failed call or a missing body shows the generic
                // login-failed text, while a body that reports failure shows its own result
                // message.
                if (!result.isSuccess() || accountInfo == null || accountInfo.body == null) {
                    showAlert(getString(TradeStringRes.up_trade_dialog_title), getString(TradeStringRes.up_trade_login_failed), getString(TradeStringRes.up_trade_dialog_confirm));
                    return;
                }
                if (accountInfo.body.isSuccess()) {
                    if (mCallback != null) {
                        mCallback.onLoginSuccess();
                    }
                } else {
                    showAlert(getString(TradeStringRes.up_trade_dialog_title), accountInfo.body.getResultMessage(), getString(TradeStringRes.up_trade_dialog_confirm));
                }
            }
        });
    }

    private View.OnClickListener mHistoryPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The popup is closed before either action, so after a delete the user reopens it to
            // see the shorter list.
            hideHistoryPopupWindow();
            // Row clicks are recognized only if the inflated item root carries the
            // up_trade_history_item_layout id.
            if (id == ViewIds.up_trade_history_item_layout) {
                if (v.getTag() instanceof UPTradeHistoryAccountInfo) {
                    UPTradeHistoryAccountInfo info = (UPTradeHistoryAccountInfo) v.getTag();
                    mAccountEdit.setText(info.khbz);
                    mPasswordEdit.requestFocus();
                }
            } else if (id == ViewIds.up_trade_history_item_delete) {
                if (v.getTag() instanceof UPTradeHistoryAccountInfo) {
                    UPTradeHistoryAccountInfo info = (UPTradeHistoryAccountInfo) v.getTag();
                    if (mHistoryList == null || mHistoryList.isEmpty()) {
                        return;
                    }

                    // Removes the entry from the in-memory list and from TradeApi storage, so it
                    // stays gone after a reload.
                    mHistoryList.remove(info);
                    TradeApi.deleteHistoryAccount(getContext(), info);
                    String input = mAccountEdit.getText().toString();
                    // If the deleted account is the one typed in, the field falls back to the next
                    // saved account, or is cleared and focused when none remain.
                    if (TextUtils.equals(info.khbz, input)) {
                        if (mHistoryList.isEmpty()) {
                            mAccountEdit.setText("");
                            mAccountEdit.requestFocus();
                        } else {
                            mAccountEdit.setText(mHistoryList.get(0).khbz);
                            mPasswordEdit.requestFocus();
                        }
                    }
                    // If one entry remains, for example after deleting one of two, the arrow is
                    // hidden because size > 1 no longer holds.
                    updateExpandButton();
                }
            }
        }
    };

    /**
     * Carries the fragment's two outcomes: the close button passing through onClick, and a login
     * whose response body reports success.
     */
    public interface LoginCallback {

        /**
         * 登录关闭
         */
        void onLoginClosed();

        /**
         * 登录成功
         */
        void onLoginSuccess();
    }
}
