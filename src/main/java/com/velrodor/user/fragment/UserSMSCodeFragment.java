/*
 * A form screen where a phone number and an SMS code are entered and then handed to the hosting
 * activity. newInstance packs the SMS type, title, hint and button text into the arguments, and
 * initView reads them back after binding the views. initView also registers this fragment as the
 * click handler and the text watcher for both inputs. Every edit reruns afterTextChanged: the
 * send-code control is enabled only for an 11-digit number, and the confirm button only when the
 * code is also valid. Confirm passes the type, phone and code to the activity when it implements
 * SMSCodeVerifyListener. A click on the code view only sets the in-progress flag.
 */
package com.velrodor.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.util.PhoneNumberUtils;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;

public class UserSMSCodeFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {
    /**
     * Argument keys shared by newInstance, which writes them, and by getSmsType and initView,
     * which read them.
     */
    private static final String KEY_ARGUMENT_SMS_CODE_TYPE = "sms_code_type";

    private static final String KEY_ARGUMENT_TITLE = "title";
    private static final String KEY_ARGUMENT_HINT_TEXT = "hint_text";
    private static final String KEY_ARGUMENT_BUTTON_TEXT = "button_text";

    private UserEditText mPhoneEdit;
    private UserSmsCodeView mSmsCodeView;
    private Button mConfirmBtn;

    /**
     * Set on the first click on the code view; once it is true, later clicks there return early.
     */
    private boolean mIsRequesting;

    /**
     * Returns 0 when the fragment has no arguments, which is also what Bundle.getInt gives for a
     * missing key.
     */
    private int getSmsType() {
        Bundle args = getArguments();
        return args != null ? args.getInt(KEY_ARGUMENT_SMS_CODE_TYPE) : 0;
    }

    /**
     * Use this factory so the arguments go into the Bundle and are restored with the fragment,
     * rather than being held in fields.
     */
    public static UserSMSCodeFragment newInstance(int smsType, String title, String hintText, String buttonText) {
        UserSMSCodeFragment fragment = new UserSMSCodeFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ARGUMENT_SMS_CODE_TYPE, smsType);
        args.putString(KEY_ARGUMENT_TITLE, title);
        args.putString(KEY_ARGUMENT_HINT_TEXT, hintText);
        args.putString(KEY_ARGUMENT_BUTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The hosting activity implements this to receive the SMS type, the phone number and the
     * entered code on confirm.
     */
    public interface SMSCodeVerifyListener {
        void onVerify(int smsType, String phone, String verifyCode);
    }

    private void onVerify(String phone, String verifyCode) {
        FragmentActivity fragmentActivity = getActivity();
        // If the fragment is detached, getActivity returns null and the instanceof test fails, so
        // the result is silently dropped, as it is for an activity without the interface.
        if (fragmentActivity instanceof SMSCodeVerifyListener) {
            SMSCodeVerifyListener listener = (SMSCodeVerifyListener) fragmentActivity;
            listener.onVerify(getSmsType(), phone, verifyCode);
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
        //判断电话号码和验证码合法性，更新发送button状态
        boolean isPhoneValid = PhoneNumberUtils.isValidPhone(mPhoneEdit.getText());
        // For example, an 11-digit entry enables sending a code, while 10 digits or any non-digit
        // character disables it.
        mSmsCodeView.setSendButtonEnable(isPhoneValid);
        boolean isSMSCodeValid = mSmsCodeView.hasValidCode();
        // Both checks run on every edit of either field, because this watcher is registered on the
        // phone input and on the code view.
        mConfirmBtn.setEnabled(isSMSCodeValid && isPhoneValid);
    }

    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_verify_sms_code_fragment;
    }

    @Override
    public void initView(View root) {
        mPhoneEdit = root.findViewById(ResourceIds.up_user_sms_code_edit_phone);
        // The numeric input type keeps the keyboard to digits, which matches the all-digit pattern
        // used by isValidPhone.
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEdit.setTextWatcher(this);

        mSmsCodeView = root.findViewById(ResourceIds.up_user_sms_code_get_code_view);
        // The code input is capped at six characters.
        mSmsCodeView.setMaxLength(6);
        mSmsCodeView.setOnClickListener(this);
        mSmsCodeView.setTextWatcher(this);

        mConfirmBtn = root.findViewById(ResourceIds.up_user_sms_code_confirm_btn);
        mConfirmBtn.setOnClickListener(this);

        //设置本地数据
        Bundle args = getArguments();
        // Without arguments, the title, button text and hint keep whatever the layout defines.
        if (args != null) {
            setActionBarTitle(args.getString(KEY_ARGUMENT_TITLE));
            mConfirmBtn.setText(args.getString(KEY_ARGUMENT_BUTTON_TEXT));
            mPhoneEdit.setHint(args.getString(KEY_ARGUMENT_HINT_TEXT));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.up_user_sms_code_confirm_btn) {
            String phone = mPhoneEdit.getText().toString();
            onVerify(phone, mSmsCodeView.getText().toString());
        } else if (view.getId() == ResourceIds.up_user_sms_code_get_code_view) {
            String phone = mPhoneEdit.getText().toString();
            // Repeated taps while the flag is set return here, so only the first tap gets past
            // this point.
            if (mIsRequesting) {
                return;
            }
            mIsRequesting = true;
        }
    }
}
