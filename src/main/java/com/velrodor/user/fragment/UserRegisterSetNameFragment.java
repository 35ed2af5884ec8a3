/*
 * Lets the user pick a nickname. afterTextChanged enables the confirm button only for names of 2
 * to 10 characters. A click rejects special characters locally before UserFacade.checkAccount
 * checks the name. Success closes the whole activity, and failure shows an alert chosen by the
 * result code.
 */
package com.velrodor.user.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;
import com.velrodor.user.util.ErrorMessages;
import com.velrodor.user.util.PhoneNumberUtils;
import com.velrodor.user.view.UserEditText;

public class UserRegisterSetNameFragment extends UserBaseFragment implements View.OnClickListener, TextWatcher {

    private UserEditText mUserNameEdit;
    private Button mConfirmBtn;
    @Override
    public int getFragmentLayoutId() {
        return UserLayoutRes.up_user_register_set_name_fragment;
    }

    @Override
    public void initView(View view) {
        mUserNameEdit = view.findViewById(ResourceIds.up_user_register_set_name_edit);
        mUserNameEdit.setTextWatcher(this);
        mUserNameEdit.setHint(UserStringRes.up_user_register_set_name_edit_hint);
        // Input focus goes to the name field as soon as the view is built.
        mUserNameEdit.requestInputFocus();
        mConfirmBtn = view.findViewById(ResourceIds.up_user_register_set_name_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.up_user_register_set_name_confirm_btn) {
            String text = mUserNameEdit.getText().toString();
            // Special characters are caught before any network call and reported through the
            // shared alert dialog.
            if (PhoneNumberUtils.hasSpecialChar(text)) {
                showAlert(UserStringRes.up_user_change_nickname_toast_invalid);
                return;
            }
            UserFacade.checkAccount(getContext(), text, new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    // The callback can arrive after the fragment is detached; without this check,
                    // getContext in the error branch would run while detached.
                    if (!isAdded()) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // finishActivity closes the activity instead of popping only this
                        // fragment.
                        finishActivity();
                    } else {
                        showAlert(ErrorMessages.getNicknameErrorMessage(getContext(), result.getCode()));
                    }
                }
            });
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
        // For example, "ab" enables the button, while "a" or an 11-character name disables it;
        // empty text counts as invalid.
        result = TextUtils.isEmpty(s) ? false : s.length() >= 2 && s.length() <= 10;
        mConfirmBtn.setEnabled(result);
    }
}
