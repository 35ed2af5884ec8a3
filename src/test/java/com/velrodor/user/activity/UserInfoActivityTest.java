package com.velrodor.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.velrodor.user.ResourceIds;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;

import launch.Await;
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
        }
    }
}
