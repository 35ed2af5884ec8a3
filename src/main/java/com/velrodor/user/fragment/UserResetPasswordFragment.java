/*
 * Screen for entering a new password, created by newInstance with a mobile number and an SMS code
 * in its arguments. afterTextChanged enables the confirm button for passwords of 6 to 18
 * characters, and a click reads the arguments back and shows the progress dialog.
 */
package com.velrodor.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.view.UserPasswordView;

/**
 * 重置密码
 */
public class UserResetPasswordFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Bundle keys shared by newInstance, which writes them, and onClick, which reads them.
     */
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_MOBILE = "mobile";

    private UserPasswordView mPasswordView;
    private Button mConfirmBtn;

    public static UserResetPasswordFragment newInstance(String mobile, String smsCode) {
        UserResetPasswordFragment fragment = new UserResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MOBILE, mobile);
        bundle.putString(KEY_SMS_CODE, smsCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_reset_password_fragment;
    }

    @Override
    public void initView(View view) {
        // The title can be set here because UserBaseFragment wires the title view before it calls
        // initView.
        setActionBarTitle(UserStringRes.up_user_reset_password_title);
        mPasswordView = view.findViewById(ResourceIds.up_user_reset_password_edit_password);
        mPasswordView.setTextWatcher(this);
        mPasswordView.setHint(UserStringRes.up_user_change_password_hint_text);
        mConfirmBtn = view.findViewById(ResourceIds.up_user_reset_password_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.up_user_reset_password_confirm_btn) {
            Bundle bundle = getArguments();
            // Without arguments there is no mobile number or code, so the click does nothing.
            if (bundle == null) {
                return;
            }
            final String mobile = bundle.getString(KEY_MOBILE);
            final String smsCode = bundle.getString(KEY_SMS_CODE);
            mPasswordView.getText();
            showProgress();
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
        boolean result;
        // Both bounds are inclusive: 6 and 18 characters enable the button, while 5 or 19 disable
        // it.
        result = !TextUtils.isEmpty(s) && s.length() >= 6
                && s.length() <= 18;
        mConfirmBtn.setEnabled(result);
    }
}
