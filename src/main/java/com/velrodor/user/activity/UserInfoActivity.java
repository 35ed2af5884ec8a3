/*
 * Hosts either the footprint list or the register/login fragment, chosen from the last path
 * segment of the launching URI. It also receives the phone login request from that fragment
 * through RegisterListener. A successful login fires the PendingIntent carried in the launching
 * intent and closes the page; a failure shows a toast and keeps the page open.
 */
package com.velrodor.user.activity;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.footprint.UserFootprintInfoFragment;
import com.velrodor.user.fragment.UserRegisterFragment;
import com.velrodor.user.util.ErrorMessages;

import datong.fennovik.android.phone.R;

/**
 * 用户页面（velrodor://user/login、velrodor://user/footprint）。在此页面上不弹重新登录的对话框
 */
public class UserInfoActivity extends UPBaseActivity implements UserRegisterFragment.RegisterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Uri data = getIntent().getData();
            Fragment fragment = data != null && "footprint".equals(data.getLastPathSegment())
                    ? UserFootprintInfoFragment.newInstance()
                    : UserRegisterFragment.newInstance(UserRegisterFragment.TYPE_REGISTER_NORMAL);
            getSupportFragmentManager().beginTransaction().replace(R.id.user_info_container, fragment).commit();
        }
    }

    /**
     * 手机号加验证码登录；成功后发出打开本页时带的PendingIntent（如登录后要打开的页面）
     */
    @Override
    public void onRegister(String phone, String code, String codeId) {
        UserManager.getInstance(this).phoneLogin(this, phone, code, codeId, null, new ResultCallback() {
            @Override
            public void onResult(Result result) {
                // The result can arrive after the user has left the page, in which case no toast
                // or navigation is done.
                if (isFinishing()) {
                    return;
                }
                if (!result.isSuccess()) {
                    // The result code is mapped to a readable login error message.
                    Toast.makeText(UserInfoActivity.this, ErrorMessages.getLoginErrorMessage(UserInfoActivity.this, result.getCode()), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The extra is optional; without it the page simply finishes.
                PendingIntent pendingIntent = getIntent().getParcelableExtra(CommonWebHelper.EXTRA_ROUTER_PENDING_INTENT);
                if (pendingIntent != null) {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // A cancelled PendingIntent is only logged, and the page still finishes.
                        e.printStackTrace();
                    }
                }
                finish();
            }
        });
    }
}
