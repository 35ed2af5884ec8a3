/*
 * Collects a phone number and an SMS verification code for registration. initView wires both
 * inputs, the consent checkbox, the protocol links and a custom security keyboard, and pre-fills
 * the phone from the cached account. Every text change and checkbox change runs checkButtonStatus,
 * which enables the code-send button for a valid phone and enables the confirm button only when
 * the phone, the code and the consent are all valid. Requesting a code calls
 * UserFacade.requestSmsCode and stores the returned code id and new-user flag. Confirming, by
 * button or by keyboard function key 2, passes the phone, code and code id to the host activity
 * through RegisterListener.
 */
package com.velrodor.user.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.FlagMessage;
import com.velrodor.user.model.NamePair;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.widget.keyboard.KeyboardManager;
import com.velrodor.common.widget.keyboard.UPSecurityKeyboard;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserColorRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.util.ErrorMessages;
import com.velrodor.user.util.PhoneNumberUtils;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;
import com.velrodor.k.config.SdkConfig;

/**
 * 注册页面：输入手机号和验证码
 */
public class UserRegisterFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener,
        View.OnTouchListener, UPSecurityKeyboard.KeyboardCallback {
    private static final String TAG = "UserRegisterFragment";

    /**
     * Type values that newInstance stores under ARG_TYPE and getType reads back.
     */
    public static final int TYPE_REGISTER_NORMAL = 0;
    public static final int TYPE_THIRD_REGISTER = 1;

    private static final String ARG_TYPE = "type";

    private UserEditText mPhoneEdit; // 手机号
    private UserSmsCodeView mSmsCodeView; // 验证码
    private Button mRegisterBtn; // 下一步
    private CheckBox mPermissionCheckbox; // 用户协议
    private LinearLayout mLayoutRegister;
    private TextView mTipsTv; //提示
    /**
     * True from the moment a code request is sent until its callback runs; onClick ignores further
     * code requests in between.
     */
    private boolean mIsSMSCodeRequesting;
    private KeyboardManager mKeyboardManager;
    /**
     * Taken from the content of a successful code response; it stays null until such a response
     * arrives and is passed unchanged to onVerify.
     */
    private String mCodeId;  // 验证码ID
    /**
     * Set to the inverse of the response's enabled flag; the confirm click resets it to false.
     */
    private boolean mIsNewUser; // 是否为新用户

    /**
     * 初始化
     *
     * @param type 类型
     * @return 实例对象
     */
    public static UserRegisterFragment newInstance(int type) {
        // The type goes into the arguments bundle so that it survives fragment recreation; getType
        // reads it back.
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        UserRegisterFragment fragment = new UserRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_register_fragment;
    }

    @Override
    public void initView(View view) {
        // The cached account is read first; if its code field is non-empty, it pre-fills the phone
        // input at the end of initView.
        NamePair pair = UserFacade.getCachedAccount(getContext());
        mLayoutRegister = view.findViewById(ResourceIds.ll_register);
        // A touch on the background layout lets onTouch take focus away from the inputs and hide
        // the keyboard.
        mLayoutRegister.setOnTouchListener(this);

        mPhoneEdit = view.findViewById(ResourceIds.up_user_register_edit_phone);
        mPhoneEdit.setMaxLines(1);
        // The eleven-digit cap matches the length check in onClick and the auto-advance in
        // afterTextChanged.
        mPhoneEdit.setMaxLength(11);
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEdit.setHint(UserStringRes.up_user_register_phone_edit_hint);
        // This fragment is the text watcher for both inputs, so afterTextChanged runs for either
        // field.
        mPhoneEdit.setTextWatcher(this);
        // Touch listeners on the inner edit texts let onTouch attach the security keyboard to
        // whichever field is tapped.
        mPhoneEdit.getEditText().setOnTouchListener(this);

        mSmsCodeView = view.findViewById(ResourceIds.up_user_register_get_code_view);
        mSmsCodeView.setMaxLines(1);
        mSmsCodeView.setMaxLength(8);
        mSmsCodeView.setTextWatcher(this);
        mSmsCodeView.setOnClickListener(this);
        mSmsCodeView.getEditText().setOnTouchListener(this);

        mPermissionCheckbox = view.findViewById(ResourceIds.up_user_register_checkbox);
        mPermissionCheckbox.setOnCheckedChangeListener(this);

        mRegisterBtn = view.findViewById(ResourceIds.up_user_register_confirm_btn);
        mRegisterBtn.setOnClickListener(this);

        TextView protocolCb = view.findViewById(ResourceIds.up_user_protocol);
        protocolCb.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the tap background.
        protocolCb.setMovementMethod(LinkMovementMethod.getInstance());
        protocolCb.setText(getUserProtocolText());
        mTipsTv = (TextView) view.findViewById(ResourceIds.up_user_register_sms_tips);
        String text =getContext().getResources().getString(UserStringRes.up_register_send_sms_tips);
        SpannableStringBuilder builder =  new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan( ContextCompat.getColor(getContext(), UserColorRes.up_common_text_primary_color));
        // Colors the last ten characters of the tip text; the string must be at least ten
        // characters long, or setSpan gets a negative start.
        builder.setSpan(span, text.length() - 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipsTv.setText(builder);
        // Built on the activity's window, so this relies on getActivity being non-null when
        // initView runs.
        mKeyboardManager = new KeyboardManager(getContext(), getActivity().getWindow());
        mKeyboardManager.setCallback(this);

        if (pair!=null && !TextUtils.isEmpty(pair.code)) {
            mPhoneEdit.setText(pair.code);
            mSmsCodeView.requestFocus();
        }
    }

    /**
     * Re-evaluates both buttons from the current input. For example, a valid phone and a valid
     * code with consent unchecked enable the send button but leave the confirm button disabled.
     */
    private void checkButtonStatus() {
        boolean isValidPhone = PhoneNumberUtils.isValidPhone(mPhoneEdit.getText());
        if (mSmsCodeView != null) {
            mSmsCodeView.setSendButtonEnable(isValidPhone);
            boolean isValidCode = mSmsCodeView.hasValidCode();
            mRegisterBtn.setEnabled(isValidCode && isValidPhone && mPermissionCheckbox.isChecked());

        }
    }

    private int getType() {
        // getInt returns 0 for a missing key, which equals TYPE_REGISTER_NORMAL, so a missing
        // bundle and a missing key both fall back to the normal type.
        int type = TYPE_REGISTER_NORMAL;
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ARG_TYPE);
        }
        return type;
    }

    //个人隐私保护协议
    private SpannableString getUserPrivacyProtocolText() {
        // The link covers the first 《 through the first 》 inclusive, since the end index is one
        // past 》; the string must contain both brackets, or setSpan rejects the negative start.
        String protocolStr = getString(UserStringRes.up_user_privacy_protocol);
        final int textColor = getResources().getColor(UserColorRes.up_user_protocol_color);
        SpannableString spannableString = new SpannableString(protocolStr);
        int firstIndexBegin = protocolStr.indexOf("《");
        int firstIndexEnd = protocolStr.indexOf("》") + 1;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebHelper.openUrl(getContext(), SdkConfig.protocolAddress + "/NewsProtocol?listType=10010");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Applies the protocol color and removes the default link underline.
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }
        }, firstIndexBegin, firstIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //用户协议
    private SpannableString getUserProtocolText() {
        // Puts the same link on the first bracketed title and a second span on the last one; if
        // the string holds only one pair of brackets, both spans cover the same range.
        String protocolStr = getString(UserStringRes.up_user_protocol);
        final int textColor = getResources().getColor(UserColorRes.up_user_protocol_color);
        SpannableString spannableString = new SpannableString(protocolStr);
        int firstIndexBegin = protocolStr.indexOf("《");
        int firstIndexEnd = protocolStr.indexOf("》") + 1;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebHelper.openUrl(getContext(), SdkConfig.protocolAddress + "/NewsProtocol?listType=10010");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }
        }, firstIndexBegin, firstIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int secondIndexBegin = protocolStr.lastIndexOf("《");
        int secondIndexEnd = protocolStr.lastIndexOf("》") + 1;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebHelper.openUrl(getContext(), SdkConfig.protocolAddress + "/NewsProtocol?listType=10010");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }
        }, secondIndexBegin, secondIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static boolean isNetworkAvailable(Context inContext) {
        // Returns false when the connectivity service is missing or when there is no available
        // active network.
        Context context = inContext.getApplicationContext();
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        NetworkInfo aInfo = connectivity.getActiveNetworkInfo();
        return aInfo != null && aInfo.isAvailable();
    }

    private void showUserProtocolAlertDialog() {
        MessageDialog dialog = new MessageDialog(getContext());
        // Dismissing the dialog, by its button or in any other way, closes this fragment through
        // finish.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.setTitle(getString(UserStringRes.up_user_alter));
        dialog.setMessageWithMovement(LinkMovementMethod.getInstance(), getUserPrivacyProtocolText(), 0);
        dialog.setConfirmButton(getString(UserStringRes.up_user_got_it), null);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        final Context context = getContext();
        // Each click checks connectivity first, so neither the code request nor the confirm step
        // runs offline.
        if (!isNetworkAvailable(context)) {
            Log.d(TAG, "!isNetworkAvailable, return.");
            showToast(getString(UserStringRes.up_user_err_msg_network_error));
            return;
        }
        if (id == ResourceIds.up_user_register_get_code_view) {
            Log.d(TAG, "Get code view clicked.");
            if (mIsSMSCodeRequesting) {
                Log.d(TAG, "mIsSMSCodeRequesting, return.");
                return;
            }
            String phone = mPhoneEdit.getText().toString();
            // Only a non-empty phone of the wrong length is rejected here. For example, "1381234"
            // (7 digits) shows the toast, while an empty string passes on to the request.
            if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                showToast(getString(UserStringRes.up_user_sms_err_not_phone));
                return;
            }
            // The flag is set before the async call and cleared in its callback; the progress
            // dialog and the keyboard on the code field are shown before the result comes back.
            mIsSMSCodeRequesting = true;
            showProgress();
            mKeyboardManager.attachEditText(mSmsCodeView.getEditText());
            mKeyboardManager.showKeyboard(0);
            UserFacade.requestSmsCode(context, phone, new ResultCallback<FlagMessage>() {
                @Override
                public void onResult(Result<FlagMessage> result) {
                    // The callback may arrive after the fragment is detached, when getContext and
                    // toasts would fail, so it returns early; the requesting flag is cleared first.
                    mIsSMSCodeRequesting = false;
                    if (!isAdded()) {
                        Log.d(TAG, "!isAdded, return.");
                        return;
                    }
                    Log.d(TAG, "Get code result:" + result.getCode());
                    hideProgress();
                    // Success needs both a success result and a non-null body; the body's content
                    // becomes the code id, and onCodeSent tells the code view that a code went
                    // out.
                    if (result.isSuccess() && result.getData() != null) {
                        Log.d(TAG, "Get code success.");
                        mIsNewUser = !result.getData().enabled;
                        mCodeId = result.getData().content;
                        showToast(UserStringRes.up_user_sms_code_success_toast);
                        mSmsCodeView.onCodeSent();
                    } else {
                        Log.d(TAG, "Get code failed.");
                        // The error text is looked up by the result code, with the default SMS
                        // error as the fallback.
                        showToast(ErrorMessages.getSmsSendErrorMessage(getContext(), result.getCode(),
                                getString(UserStringRes.up_user_err_msg_sms_code_default)));
                    }
                }
            });
        } else if (id == ResourceIds.up_user_register_confirm_btn) {
            // The confirm step clears the new-user flag and passes the current mCodeId, which is
            // still null if no code request has succeeded.
            mIsNewUser = false;
            onVerify(mPhoneEdit.getText().toString(), mSmsCodeView.getText().toString(), mCodeId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkButtonStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The custom keyboard is hidden when the view is torn down, so it is not left showing.
        if (mKeyboardManager != null) {
            mKeyboardManager.hideKeyboard();
        }
    }

    private void onVerify(String phone, String smsCode, String codeId) {
        final FragmentActivity activity = getActivity();
        // If the host does not implement RegisterListener, the verify step does nothing.
        if (activity instanceof RegisterListener) {
            ((RegisterListener) activity).onRegister(phone, smsCode, codeId);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is handled; returning false lets each view keep its normal touch
        // handling, such as focus and cursor placement.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(v == mPhoneEdit.getEditText() || v == mSmsCodeView.getEditText()) {
                mKeyboardManager.attachEditText((EditText) v);
                mKeyboardManager.showKeyboard(0);
            } else if(v == mLayoutRegister) {
                // Making the background focusable and requesting focus takes focus off the inputs
                // before the keyboard is hidden.
                mLayoutRegister.setFocusableInTouchMode(true);
                mLayoutRegister.setFocusable(true);
                mLayoutRegister.requestFocus();
                mKeyboardManager.hideKeyboard();
            }
        }
        return false;
    }

    @Override
    public void onValueKeyClick(String value) {
    }

    @Override
    public void onFunctionKeyClick(int type) {
        // For function key type 2, this repeats the checks of checkButtonStatus and submits
        // directly when they all pass, like the confirm button does.
        if (type == 2) {
            boolean isValidPhone =  PhoneNumberUtils.isValidPhone(mPhoneEdit.getText());
            if (mSmsCodeView != null) {
                mSmsCodeView.setSendButtonEnable(isValidPhone);
                boolean isValidCode = mSmsCodeView.hasValidCode();
                if (isValidCode && isValidPhone && mPermissionCheckbox.isChecked()) {
                    onVerify(mPhoneEdit.getText().toString(), mSmsCodeView.getText().toString(), mCodeId);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkButtonStatus();
        // Reaching 11 characters, the phone length cap, moves input focus and the keyboard to the
        // code field.
        if (s.length() == 11) {
            mSmsCodeView.requestInputFocus();
            mKeyboardManager.attachEditText(mSmsCodeView.getEditText());
            mKeyboardManager.showKeyboard(0);
        }
    }

    /**
     * 注册/登录输入手机号码回调
     */
    public interface RegisterListener {
        /**
         * 回调
         *
         * @param phone  手机号码
         * @param code   验证码
         * @param codeId 验证码Id
         */
        void onRegister(String phone, String code, String codeId);
    }
}
