package com.velrodor.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.UPApplication;
import com.velrodor.market.MarketViewIds;
import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.view.UserEditText;
import com.velrodor.user.view.UserSmsCodeView;

import java.time.Duration;
import java.util.concurrent.Callable;

import launch.Screens;
import marketserver.MarketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The native trade screens, opened by their velrodor://trade links, and the trade calls they make, against the market server stand-in. */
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
        assertTrue(Screens.onScreen(login.getWindow().getDecorView(), "登录"));
        waitFor(() -> dialogShows("交易密码错误"));
        assertTrue(!TradeApi.checkAccount(context, "ptjy"));

        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) login.findViewById(ViewIds.up_trade_password_edit)).setText("135246");
        login.findViewById(ViewIds.up_trade_login_btn).performClick();
        waitFor(login::isFinishing);
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));
    }

    @Test
    public void ordersFromTheBuyScreenShowInPositionsAndAnOpenOneIsCancelledFromItsList() throws Exception {
        logIn("135246");
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));
        // a buy at the last price 10.82 fills at once, one below it stays open
        // 可买: the cash, 200,000 and then 197,836, over the last price 10.82 in whole lots
        buy("10.82", "100001", "18,400股");
        buy("10.00", "100002", "18,200股");

        Activity positions = Screens.open("velrodor://trade/position");
        View root = positions.getWindow().getDecorView();
        waitFor(() -> Screens.findText(root, "平安银行") != null);
        // 1000 shares held and 200 bought, at the last price 10.82
        assertTrue(Screens.visibleTexts(root).toString(), Screens.visibleTexts(root).contains("12,984.00"));

        Activity cancel = Screens.open("velrodor://trade/cancel");
        RecyclerView list = cancel.findViewById(ViewIds.up_trade_cancel_list_view);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        cancel.findViewById(ViewIds.up_trade_cancel_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), "10.000"));
        Screens.findText(confirm.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> dialogShows("撤单已提交"));
    }

    /** A tap on the 现价/成本 title sorts the positions by price, dearest first: 贵州茅台 comes up above 平安银行 (10.82) and 浦发银行 (8.70). */
    @Test
    public void aTapOnAColumnTitleSortsThePositions() throws Exception {
        logIn("135246");
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));
        Activity positions = Screens.open("velrodor://trade/position");
        View root = positions.getWindow().getDecorView();
        waitFor(() -> Screens.findText(root, "平安银行") != null);
        assertTrue(Screens.visibleTexts(root).indexOf("浦发银行") < Screens.visibleTexts(root).indexOf("平安银行"));
        Screens.findText(root, "现价/成本").performClick();
        waitFor(() -> Screens.findText(root, "贵州茅台") != null
                && Screens.visibleTexts(root).indexOf("贵州茅台") < Screens.visibleTexts(root).indexOf("平安银行"));
    }

    /** The login's history dropdown deletes the account that is not the one shown (3100001234, shown masked), and it stays out of the history. */
    @Test
    public void anAccountDeletedFromTheHistoryDropdownStaysDeleted() throws Exception {
        logIn("135246");
        waitFor(() -> TradeApi.checkAccount(context, "ptjy"));
        Activity second = Screens.open("velrodor://trade/login");
        ((EditText) second.findViewById(ViewIds.up_trade_account_edit)).setText("3100005678");
        ((EditText) second.findViewById(ViewIds.up_trade_password_edit)).setText("802468");
        second.findViewById(ViewIds.up_trade_login_btn).performClick();
        waitFor(second::isFinishing);

        Activity login = Screens.open("velrodor://trade/login");
        login.findViewById(ViewIds.up_trade_account_expand_button).performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) Screens.findText(list, "310****234").getParent()).findViewById(ViewIds.up_trade_history_item_delete).performClick();
        login.finish();
        Activity reopened = Screens.open("velrodor://trade/login");
        assertEquals("3100005678", ((EditText) reopened.findViewById(ViewIds.up_trade_account_edit)).getText().toString());
        assertEquals(View.GONE, reopened.findViewById(ViewIds.up_trade_account_expand_button).getVisibility());
    }

    /** The account type popup lists the types, and a tap on one chooses it. */
    @Test
    public void anAccountTypeChosenFromItsPopupIsShown() throws Exception {
        Activity login = Screens.open("velrodor://trade/login");
        login.findViewById(ViewIds.up_trade_account_type_expand_button).performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tapText(list, "信用账户");
        assertEquals("信用账户", ((TextView) login.findViewById(ViewIds.up_trade_account_type_edit)).getText().toString());
    }

    /** Logged out, a stock screen's 买入 asks for the SMS login, then for the trade account's, and then opens the stock's buy screen. */
    @Test
    public void buyOnTheStockScreenLogsInAndOpensTheStocksBuyScreen() throws Exception {
        Activity stock = Screens.open("velrodor://market/stock?setcode=0&code=000001");
        View buyButton = stock.findViewById(MarketViewIds.up_market_stock_bottom_buy);
        waitFor(buyButton::isShown);
        buyButton.performClick();

        Activity login = Screens.started();
        ((UserEditText) login.findViewById(ResourceIds.up_user_register_edit_phone)).setText("13800000001");
        login.findViewById(ResourceIds.up_user_sms_code_request_code_btn).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((UserSmsCodeView) login.findViewById(ResourceIds.up_user_register_get_code_view)).getEditText().setText("246810");
        ((CheckBox) login.findViewById(ResourceIds.up_user_register_checkbox)).setChecked(true);
        login.findViewById(ResourceIds.up_user_register_confirm_btn).performClick();
        waitFor(login::isFinishing);
        waitFor(TradeScreensTest::aScreenStarted);

        Activity tradeLogin = Screens.started();
        ((EditText) tradeLogin.findViewById(ViewIds.up_trade_account_edit)).setText("3100001234");
        ((EditText) tradeLogin.findViewById(ViewIds.up_trade_password_edit)).setText("135246");
        tradeLogin.findViewById(ViewIds.up_trade_login_btn).performClick();
        waitFor(tradeLogin::isFinishing);
        waitFor(TradeScreensTest::aScreenStarted);

        Activity buy = Screens.started();
        waitFor(() -> Screens.findText(buy.getWindow().getDecorView(), "000001 平安银行") != null);
        waitFor(() -> "10.82".contentEquals(((TextView) buy.findViewById(ViewIds.up_trade_stock_now_price)).getText()));
        UserManager.getInstance(context).logout(context, null);
    }

    /** Buys 200 shares of 000001 at the price given from the buy screen its link opens, where it can buy the quantity given, and confirms the order. */
    private void buy(String price, String orderNumber, String available) throws Exception {
        Activity buy = Screens.open("velrodor://trade/buy?setcode=0&code=000001&type=normal");
        // ready once the security query (limit-up 10% over the close 10.48, to the cent) and the quote (10.82, +3.24%) answered
        waitFor(() -> Screens.findText(buy.getWindow().getDecorView(), "11.530") != null && Screens.findText(buy.getWindow().getDecorView(), "+3.24%") != null);
        waitFor(() -> Screens.findText(buy.getWindow().getDecorView(), available) != null);
        assertEquals("10.82", ((TextView) buy.findViewById(ViewIds.up_trade_stock_now_price)).getText().toString());
        waitFor(() -> Screens.findText(buy.getWindow().getDecorView(), "10.83") != null); // the first ask level
        ((EditText) buy.findViewById(ViewIds.up_trade_edit_text_price)).setText(price);
        ((EditText) buy.findViewById(ViewIds.up_trade_edit_text_count)).setText("200");
        assertTrue(Screens.onScreen(buy.getWindow().getDecorView(), "买入"));
        buy.findViewById(ViewIds.up_trade_buy_sell_btn).performClick();
        waitFor(() -> dialogShows("买入确认"));
        View confirm = dialogWith("买入确认").getWindow().getDecorView();
        assertTrue(Screens.onScreen(confirm, price) && Screens.onScreen(confirm, "200") && Screens.onScreen(confirm, "确定"));
        Screens.findText(dialogWith("买入确认").getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> dialogShows("委托已提交，委托编号：" + orderNumber));
        dialogWith("委托已提交，委托编号：" + orderNumber).dismiss();
    }

    /** The login screen, with account 3100001234 and the password typed, asked to log in. */
    private Activity logIn(String password) throws Exception {
        Activity login = Screens.open("velrodor://trade/login");
        ((EditText) login.findViewById(ViewIds.up_trade_account_edit)).setText("3100001234");
        ((EditText) login.findViewById(ViewIds.up_trade_password_edit)).setText(password);
        login.findViewById(ViewIds.up_trade_login_btn).performClick();
        return login;
    }

    /** The login hands on to the next screen when its route fires, after it has finished. */
    private static boolean aScreenStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /** The showing dialog with the text, or null (a progress dialog may have been shown after it). */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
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
