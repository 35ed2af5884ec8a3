/*
 * Verifies a phone number by SMS code: the user types a number, requests a code, enters it, ticks
 * the agreement box and confirms. Text and checkbox changes run checkButtonStatus, which enables
 * the send control and the confirm button. Clicks go through onClick, which calls SmsApi to send
 * or verify; the callbacks return early once the fragment is no longer added. The code id from a
 * successful send is kept in mCodeId and passed to the verify call. On success the phone is saved
 * through TradeApi, the VerifyCallback runs, and a broadcast limited to this package carries the
 * phone, code and code id.
 */
package com.velrodor.trade.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.AppSettings;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.privacy.PrivacyDialog;
import com.velrodor.common.privacy.PrivacyDialogs;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.log.AppLog;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.k.config.sms.SmsApi;
import com.velrodor.k.config.sms.SmsCallback;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.util.TradeFormat;
import com.velrodor.trade.widget.TradeAccountEditText;
import com.velrodor.trade.widget.TradeSmsCodeView;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.k.config.SdkConfig;

public class TradePhoneVerifyFragment extends UPCommonFragment implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
    private TradeAccountEditText mPhoneEdit;
    private TradeSmsCodeView mSmsCodeView;
    private CheckBox mPermissionCheckbox;
    private TextView mConfirmBtn;

    private KeyboardManager mKeyboardManager;

    private Handler mHandler;
    private CommonProgressDialog mProgressDialog;
    /**
     * Set while a send request is in flight so that repeated taps on the send control do not start
     * a second request. It is cleared in the send callback.
     */
    private boolean mIsSMSCodeRequesting;

    /**
     * Holds the code id returned by the last successful send and is reset to empty on a failed
     * send. Its value is passed to SmsApi.verifyCode.
     */
    private String mCodeId;

    /**
     * Read in initView, so setEnableImmerseBar has to be called before the view is created for the
     * status-bar padding to apply.
     */
    private boolean mEnableImmerseBar;

    private VerifyCallback mCallback;

    /**
     * Notified after a successful verification, before the success toast and the broadcast.
     */
    public interface VerifyCallback {
        void onVerifySuccess();
    }

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_phone_verify_fragment;
    }

    @Override
    public void initView(View view) {
        view.findViewById(ViewIds.up_trade_back_btn).setOnClickListener(this);

        mPhoneEdit = view.findViewById(ViewIds.up_trade_register_edit_phone);
        mPhoneEdit.setMaxLines(1);
        // The cap of 11 matches the length check in afterTextChanged that moves focus to the code
        // field once the number is complete.
        mPhoneEdit.setMaxLength(11);
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEdit.setHint(TradeStringRes.up_trade_verify_phone_edit_hint);
        mPhoneEdit.setTextWatcher(this);
        mPhoneEdit.getEditText().setOnTouchListener(this);

        mSmsCodeView = view.findViewById(ViewIds.up_trade_register_get_code_view);
        mSmsCodeView.setMaxLines(1);
        mSmsCodeView.setMaxLength(8);
        mSmsCodeView.setTextWatcher(this);
        mSmsCodeView.setOnClickListener(this);
        mSmsCodeView.getEditText().setOnTouchListener(this);

        mPermissionCheckbox = view.findViewById(ViewIds.up_trade_register_checkbox);
        mPermissionCheckbox.setOnCheckedChangeListener(this);
        mConfirmBtn = view.findViewById(ViewIds.up_trade_confirm_btn);
        mConfirmBtn.setOnClickListener(this);

        TextView protocolView = view.findViewById(ViewIds.up_user_protocol);
        protocolView.setHighlightColor(Color.TRANSPARENT);
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
        protocolView.setText(getTradeProtocolText());

        mKeyboardManager = new KeyboardManager(getContext(), getActivity().getWindow());

        // Adds the status bar height to the existing top padding when the immersive option is on.
        // Below KitKat the padding is left unchanged.
        if (mEnableImmerseBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()), view.getPaddingRight(), view.getPaddingBottom());
        }

        // The handler is created before showPrivacyDialog because the dialog's cancel path posts a
        // delayed finish on it.
        mHandler = new Handler();

        showPrivacyDialog();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        Context context = getContext();
        // Toasts and SMS calls below need a context, so clicks while the fragment has none are
        // ignored.
        if (null == context) {
            return;
        }

        // The back button is handled before the network check so that it still works offline;
        // every other action requires a network.
        if (viewId == ViewIds.up_trade_back_btn && getActivity() != null) {
            getActivity().finish();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastMaker.make(context, TradeStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            return;
        }

        if (viewId == ViewIds.up_trade_register_get_code_view) {
            if (mIsSMSCodeRequesting) {
                return;
            }
            showProgress();
            mIsSMSCodeRequesting = true;
            final String phone = mPhoneEdit.getText().toString();
            UserRights rights = UserFacade.getAccount(context);
            // A missing account sends an empty token rather than skipping the request.
            String accessToken = rights != null ? rights.getToken() : "";
            SmsApi.sendCode(context, phone, "financial_terminal", 1, accessToken, new SmsCallback() {
                @Override
                public void onResult(int errCode, String codeID) {
                    // The result can arrive after the fragment is detached, and getString would
                    // then fail. The callback therefore stops before touching views or resources.
                    if (!isAdded()) {
                        return;
                    }
                    hideProgress();
                    mIsSMSCodeRequesting = false;
                    // An errCode of 0 means success: the countdown starts on the send control and
                    // the code id is kept. Any other value shows a mapped message and clears
                    // mCodeId.
                    if (errCode == 0) {
                        ToastMaker.make(context, TradeStringRes.up_trade_sms_code_success_toast, Toast.LENGTH_SHORT).show();
                        mSmsCodeView.startCountDown();
                        mCodeId = codeID;
                    } else {
                        ToastMaker.make(context, getErrMsgForSMS(getContext(), errCode, getString(TradeStringRes.up_trade_err_msg_failed), false), Toast.LENGTH_SHORT).show();
                        mCodeId = "";
                    }
                }
            });
        } else if (viewId == ViewIds.up_trade_confirm_btn) {
            final String phone = mPhoneEdit.getText().toString();
            final String code = mSmsCodeView.getText().toString();
            UserRights rights = UserFacade.getAccount(context);
            String accessToken = rights != null ? rights.getToken() : "";
            // Sends the phone, the typed code and the stored code id together; mCodeId is empty if
            // no send has succeeded.
            SmsApi.verifyCode(context, phone, code, mCodeId, accessToken, new SmsCallback() {
                @Override
                public void onResult(int errCode, String s) {
                    if (!isAdded()) {
                        return;
                    }
                    hideProgress();
                    if (errCode == 0) {
                        // 保存手机号
                        TradeApi.setCurrentAccount(context, phone);

                        if (mKeyboardManager != null) {
                            mKeyboardManager.hide();
                        }

                        if (mCallback != null) {
                            mCallback.onVerifySuccess();
                        }
                        ToastMaker.make(context, TradeStringRes.up_trade_sms_code_verify_success_toast, Toast.LENGTH_SHORT).show();

                        // 发送广播
                        Intent intent = new Intent("com.velrodor.trade.ACTION_TRADE_PHONE_VERIFY");
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        intent.putExtra("codeID", mCodeId);
                        // Setting the package limits delivery to receivers inside this app.
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);
                    } else {
                        // Passing true makes code -1 show the verify-failed text instead of the
                        // generic failure text.
                        ToastMaker.make(context, getErrMsgForSMS(getContext(), errCode, getString(TradeStringRes.up_trade_err_msg_verify_failed), true), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Both the phone field and the code field share this watcher, so every edit in either one
     * re-evaluates the buttons.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        checkButtonStatus();

        // 手机号完整输入后，焦点移至短信验证码输入框，同时弹出键盘
        if (editable.length() == 11) {
            mSmsCodeView.focusInput();
            mKeyboardManager.attachEditText(mSmsCodeView.getEditText());
            mKeyboardManager.showKeyboard(0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        checkButtonStatus();
    }

    /**
     * Stops the countdown and hides the keyboard so that neither outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSmsCodeView.stopCountDown();
        if (mKeyboardManager != null) {
            mKeyboardManager.hide();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 输入框弹出键盘
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN &&
                (view == mPhoneEdit.getEditText() || view == mSmsCodeView.getEditText())) {
            mKeyboardManager.attachEditText((EditText) view);
            mKeyboardManager.showKeyboard(0);
        }
        // Returning false leaves the touch to the field's own handling, so focus and cursor
        // placement still happen.
        return false;
    }

    public void setCallback(VerifyCallback callback) {
        mCallback = callback;
    }

    public void setEnableImmerseBar(boolean enable) {
        mEnableImmerseBar = enable;
    }

    /**
     * Called on every text change and checkbox toggle. The send control is enabled only for a
     * valid phone number, and confirm needs a valid phone, a valid code and the agreement box
     * checked. The null check covers calls made before mSmsCodeView is assigned in initView.
     */
    private void checkButtonStatus() {
        boolean isPhoneNumber = TradeFormat.isPhoneNumber(mPhoneEdit.getText());
        if (mSmsCodeView != null) {
            mSmsCodeView.setSendButtonEnable(isPhoneNumber);
            boolean isCodeValid = mSmsCodeView.isCodeValid();
            mConfirmBtn.setEnabled(isCodeValid && isPhoneNumber && mPermissionCheckbox.isChecked());
        }
    }

    /**
     * Maps SMS error codes -1 to -7 to specific strings; any other code falls back to defaultMsg.
     * For example, -3 gives the request-limit text, while -8 returns defaultMsg unchanged.
     * attachReg only affects code -1.
     */
    private String getErrMsgForSMS(Context context, int code, String defaultMsg, boolean attachReg) {
        int msgRes;
        if (code == -1) {
            msgRes = attachReg ? TradeStringRes.up_trade_err_msg_verify_failed : TradeStringRes.up_trade_err_msg_failed;
        } else if (code == -2) {
            msgRes = TradeStringRes.up_trade_err_msg_number_invalid;
        } else if (code == -3) {
            msgRes = TradeStringRes.up_trade_err_msg_request_limit;
        } else if (code == -4) {
            msgRes = TradeStringRes.up_trade_err_msg_timeout;
        } else if (code == -5) {
            msgRes = TradeStringRes.up_trade_err_msg_too_fast;
        } else if (code == -6) {
            msgRes = TradeStringRes.up_trade_err_msg_verify_limit;
        } else if (code == -7) {
            msgRes = TradeStringRes.up_trade_err_msg_code_error;
        } else {
            return defaultMsg;
        }
        return context.getString(msgRes);
    }

    /**
     * Returns early when a dialog is already showing, so repeated calls do not stack dialogs.
     */
    private void showProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog = new CommonProgressDialog(getContext());
        mProgressDialog.show();
    }

    /**
     * The field is cleared even when nothing was dismissed, so the next showProgress builds a new
     * dialog.
     */
    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && isAdded()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Builds the agreement text with two clickable spans. The first covers the first 《…》 pair and
     * the second covers the last pair, each including its closing bracket through the +1. With
     * only one pair in the text, both spans cover the same range.
     */
    private SpannableString getTradeProtocolText() {
        final String tradeProtocolText = getString(TradeStringRes.up_trade_protocol);
        final int tradeProtocolTextColor = getResources().getColor(TradeColorRes.up_common_text_href_color);
        SpannableString protocolText = new SpannableString(tradeProtocolText);
        int start = tradeProtocolText.indexOf("《");
        int end = tradeProtocolText.indexOf("》") + 1;
        protocolText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonWebHelper.openUrl(getContext(), SdkConfig.protocolAddress + "/NewsProtocol?listType=10010");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the link text and removes the default underline.
                ds.setColor(tradeProtocolTextColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = tradeProtocolText.lastIndexOf("《");
        end = tradeProtocolText.lastIndexOf("》") + 1;
        protocolText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonWebHelper.openUrl(getContext(), SdkConfig.protocolAddress + "/NewsProtocol?listType=10010");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(tradeProtocolTextColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return protocolText;
    }

    /**
     * Shown only when privacy has not yet been agreed. Confirming stores the agreement and
     * broadcasts it; cancelling finishes the host activity after 300 ms.
     */
    private void showPrivacyDialog() {
        if (!AppSettings.isPrivacyAgreed(getContext())) {
            PrivacyDialog dlg = PrivacyDialogs.createConfirmDialog(getContext(), true, new PrivacyDialogs.PrivacyDialogListener() {
                @Override
                public void onConfirm() {
                    // getContext returns null once the fragment is detached, so the agreement is
                    // stored only while it is attached.
                    if (getContext() != null) {
                        AppLog.info(getContext(), "TradePhoneVerifyFragment", "Policy agreed.");
                        AppSettings.setPrivacyAgreed(getContext(), true);
                        getContext().sendBroadcast(new Intent("com.velrodor.ACTION_PRIVACY_AGREED"));
                    }
                }

                @Override
                public void onCancel() {
                    AppLog.info(getContext(), "TradePhoneVerifyFragment", "Policy disagreed.");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may already be gone when the delayed task runs.
                            if (null != getActivity()) {
                                getActivity().finish();
                            }
                        }
                    }, 300);
                }
            });
            if (dlg != null) {
                dlg.show();
            }
        }
    }
}
