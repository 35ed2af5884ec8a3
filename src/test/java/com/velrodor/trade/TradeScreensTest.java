package com.velrodor.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.UPApplication;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.trade.api.TradeApi;

import java.time.Duration;
import java.util.concurrent.Callable;

import launch.Screens;
import marketserver.MarketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The native trade screens, opened by their velrodor://trade links, against the market server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UPApplication.class)
public class TradeScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MarketServer server;

    @Before
    public void startServer() throws Exception {
        server = MarketServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void loginRefusesAWrongPasswordAndClosesOnTheRightOne() throws Exception {
        Activity login = logIn("111111");
        waitFor(() -> dialogShows("交易密码错误"));
        assertTrue(!TradeApi.checkAccount(context, "ptjy"));

        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) login.findViewById(ViewIds.up_trade_password_edit)).setText("135246");
        login.findViewById(ViewIds.up_trade_login_btn).performClick();
        waitFor(login::isFinishing);
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));
    }

    @Test
    public void positionsShowTheAccountAndAnOpenOrderIsCancelledFromItsList() throws Exception {
        logIn("135246");
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));

        Activity positions = open("velrodor://trade/position");
        View root = positions.getWindow().getDecorView();
        waitFor(() -> Screens.findText(root, "浦发银行") != null);
        // 2000 shares at the last price 8.97
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("17,940.00"));

        // an order below the last price stays open
        TradeApi.placeEntrustOrder(context, "", "1", "A123456789", "B", "600000", "200", "8.00", "0", "", false, result -> { });
        Activity cancel = open("velrodor://trade/cancel");
        RecyclerView list = cancel.findViewById(ViewIds.up_trade_cancel_list_view);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        cancel.findViewById(ViewIds.up_trade_cancel_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), "8.000"));
        Screens.findText(confirm.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> dialogShows("撤单已提交"));
    }

    /** The login screen, with account 3100001234 and the password typed, asked to log in. */
    private Activity logIn(String password) {
        Activity login = open("velrodor://trade/login");
        ((EditText) login.findViewById(ViewIds.up_trade_account_edit)).setText("3100001234");
        ((EditText) login.findViewById(ViewIds.up_trade_password_edit)).setText(password);
        login.findViewById(ViewIds.up_trade_login_btn).performClick();
        return login;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Opens a link as the app does and builds the screen it starts. */
    private Activity open(String url) {
        assertTrue(CommonWebHelper.openUrl(context, url));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TradeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
