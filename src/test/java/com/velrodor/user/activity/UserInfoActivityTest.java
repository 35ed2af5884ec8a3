package com.velrodor.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.user.MineMainFragment;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;

import datong.fennovik.android.phone.R;
import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void smsLoginRefusesAWrongCodeAndSignsInWithTheRightOne() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            ((UserEditText) activity.findViewById(ResourceIds.up_user_register_edit_phone)).setText("13800000001");
            UserSmsCodeView code = activity.findViewById(ResourceIds.up_user_register_get_code_view);
            // phone, code, 获取验证码 and 登录 all on the 360x640 screen
            assertTrue(activity.findViewById(ResourceIds.up_user_register_edit_phone).getGlobalVisibleRect(new Rect()) && code.getGlobalVisibleRect(new Rect()));
            assertTrue(Screens.onScreen(activity.getWindow().getDecorView(), "获取验证码") && Screens.onScreen(activity.getWindow().getDecorView(), "登录"));
            activity.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > 0));
            assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

            ((CheckBox) activity.findViewById(ResourceIds.up_user_register_checkbox)).setChecked(true);
            code.getEditText().setText("111111");
            activity.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > 1));
            assertFalse(activity.isFinishing());
            assertNull(UserFacade.getAccount(activity));

            code.getEditText().setText("246810");
            activity.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
            assertTrue(Await.until(activity::isFinishing));
            assertEquals("10001", UserFacade.getAccount(activity).uid);

            // the mine page labels the user by name (users.txt), not by the session token
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineMainFragment()).commitNow();
            assertEquals("u13800000001", ((TextView) host.findViewById(R.id.up_mine_login_status_tfp)).getText().toString());
            // signed out again: the user singletons outlive this test in the same JVM
            UserManager.getInstance(activity).logout(activity, null);
        }
    }
}
