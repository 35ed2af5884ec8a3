/*
 * Exercises UserInfoActivity, the SMS login screen, against a MarketServer. One test confirms a
 * wrong code is refused while the right code signs in, and that the mine page then labels the user
 * by name. Another shows that a code reply arriving while the register fragment is detached leaves
 * the request button usable afterwards. A third shows that LoginHelper.openUrlAfterLogin opens the
 * link asked for last once login succeeds. User state lives in singletons shared across tests in
 * the JVM, so the tests that sign in sign out before they end.
 */
package com.velrodor.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velrodor.common.setting.LoginHelper;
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

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void smsLoginRefusesAWrongCodeAndSignsInWithTheRightOne() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            // setup() runs the activity through create, start, resume and visible, so its views
            // are attached and laid out before the visibility checks.
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            ((UserEditText) activity.findViewById(ResourceIds.up_user_register_edit_phone)).setText("13800000001");
            UserSmsCodeView code = activity.findViewById(ResourceIds.up_user_register_get_code_view);
            // phone, code, 获取验证码 and 登录 all on the 360x640 screen
            assertTrue(activity.findViewById(ResourceIds.up_user_register_edit_phone).getGlobalVisibleRect(new Rect()) && code.getGlobalVisibleRect(new Rect()));
            assertTrue(Screens.onScreen(activity.getWindow().getDecorView(), "获取验证码") && Screens.onScreen(activity.getWindow().getDecorView(), "登录"));
            // The request button asks the server for a code; the first toast is its success
            // message.
            activity.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > 0));
            assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

            ((CheckBox) activity.findViewById(ResourceIds.up_user_register_checkbox)).setChecked(true);
            // The agreement box is already ticked, so this refusal comes from the code alone.
            code.getEditText().setText("111111");
            activity.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
            // A second toast is the refusal. The activity staying open and no stored account
            // confirm the wrong code did not sign in.
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > 1));
            assertFalse(activity.isFinishing());
            assertNull(UserFacade.getAccount(activity));

            code.getEditText().setText("246810");
            activity.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
            assertTrue(Await.until(activity::isFinishing));
            // A successful login finishes the activity and stores the account the server returns
            // for this phone.
            assertEquals("10001", UserFacade.getAccount(activity).uid);

            // the mine page labels the user by name (users.txt), not by the session token
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // A fresh host activity and fragment are used so the mine page builds its label from
            // the account stored just now.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineMainFragment()).commitNow();
            assertEquals("u13800000001", ((TextView) host.findViewById(R.id.up_mine_login_status_tfp)).getText().toString());
            // signed out again: the user singletons outlive this test in the same JVM
            UserManager.getInstance(activity).logout(activity, null);
        }
    }

    @Test
    public void aCodeReplyWhileThePageIsAwayLetsTheNextRequestGo() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            ((UserEditText) activity.findViewById(ResourceIds.up_user_register_edit_phone)).setText("13800000001");
            FragmentManager fm = activity.getSupportFragmentManager();
            Fragment register = fm.findFragmentById(R.id.user_info_container);
            activity.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
            // The removal goes on the back stack so popBackStackImmediate can later bring the same
            // register fragment back.
            fm.beginTransaction().remove(register).addToBackStack(null).commit();
            // executePendingTransactions applies the commit at once, so the fragment is already
            // detached when the first code reply comes.
            fm.executePendingTransactions();
            // the user tasks run one by one: once a later one answers, the first reply came while away
            boolean[] answered = {false};
            // A second request through UserFacade is used as a marker: its callback runs only
            // after the earlier request has been answered.
            UserFacade.requestSmsCode(activity, "13800000001", result -> answered[0] = true);
            assertTrue(Await.until(() -> answered[0]));
            fm.popBackStackImmediate();
            // The toast count is taken before the click, so the wait needs a toast from this click
            // and not an earlier one.
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > toasts));
        }
    }

    @Test
    public void loginOpensThePageAskedForLast() throws Exception {
        // The receiver flag is cleared before this test and again in the finally block, so both
        // this test and the ones after it register on their own application.
        forgetRouterReceiver();
        try (MarketServer server = MarketServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // signed out, a page that needs a login opens the login screen, which the user leaves; then another page
            LoginHelper.openUrlAfterLogin(app, "velrodor://search/main?key=600000");
            // Signed out, openUrlAfterLogin starts the login screen instead of the link;
            // getNextStartedActivity also removes that intent from the queue.
            assertEquals(UserInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // A second request replaces the first, so the second link is the one expected after
            // login.
            LoginHelper.openUrlAfterLogin(app, "velrodor://search/main?key=000001");
            Intent login = shadowOf(app).getNextStartedActivity();
            // The activity is built from the intent LoginHelper started, so it receives whatever
            // that intent carries.
            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, login).setup().get();
            ((UserEditText) activity.findViewById(ResourceIds.up_user_register_edit_phone)).setText("13800000001");
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
            assertTrue(Await.until(() -> ShadowToast.shownToastCount() > toasts));
            ((CheckBox) activity.findViewById(ResourceIds.up_user_register_checkbox)).setChecked(true);
            ((UserSmsCodeView) activity.findViewById(ResourceIds.up_user_register_get_code_view)).getEditText().setText("246810");
            activity.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
            assertTrue(Await.until(activity::isFinishing));
            // signed in, the page asked for last opens
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Uri.parse("velrodor://search/main?key=000001"), opened.getData());
            UserManager.getInstance(activity).logout(activity, null);
            // the logout runs on the user task's thread; the next test starts signed out
            assertTrue(Await.until(() -> UserFacade.getAccount(activity) == null));
        } finally {
            forgetRouterReceiver();
        }
    }

    /** LoginHelper registers its router receiver once a process, on the application of the test that first asks; each test has its own. */
    private static void forgetRouterReceiver() throws Exception {
        // The private static flag is reached by reflection and set with a null target because it
        // is static. Renaming the field makes getDeclaredField throw and the test fail.
        Field registered = LoginHelper.class.getDeclaredField("receiverRegistered");
        registered.setAccessible(true);
        registered.set(null, false);
    }
}
