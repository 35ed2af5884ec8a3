/*
 * Exercises the market app's start-up under Robolectric: the privacy dialog, the intro pager, the
 * hand-off to MainActivity and its tabs, the trade deep link, the package-signature check and the
 * privacy-policy link. Before each test the static sLaunched flags of LaunchActivity and
 * MainActivity are reset by reflection, so every test starts like a fresh process. Each step that
 * posts or delays work is followed by settle(). Started activities are only recorded, so the next
 * screen is built by hand from the recorded intent.
 */
package com.velrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.AppSettings;
import com.velrodor.k.config.SdkConfig;

import java.lang.reflect.Field;
import java.time.Duration;

import datong.fennovik.android.phone.R;
import launch.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = UPApplication.class)
public class MarketStartTest {

    @Before
    public void firstStart() throws Exception {
        // a new process: neither screen has run yet
        for (Class<?> screen : new Class<?>[]{LaunchActivity.class, MainActivity.class}) {
            // A missing field makes getDeclaredField throw NoSuchFieldException, which fails setup
            // for every test.
            Field launched = screen.getDeclaredField("sLaunched");
            launched.setAccessible(true);
            // The null target works only because the field is static.
            launched.setBoolean(null, false);
        }
    }

    @Test
    public void agreeingRunsInitThenIntroThenMainWithFiveTabs() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        // the Application's start read the shipped config and installed the OOM handler (the
        // crash reporter, started once privacy is agreed, goes on top of it)
        assertEquals("http://127.0.0.1:8085", SdkConfig.adAddress);
        // Only the end of the class name is checked, so the handler's package does not matter.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().endsWith("OomUncaughtHandler"));
        // Agreeing is what lets the launch screen go on to the intro pager that is checked next.
        tap(ShadowDialog.getLatestDialog(), "同意并继续");
        settle();

        assertTrue(AppSettings.isPrivacyAgreed(launch));
        ViewPager pager = launch.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Four intro pages, so the last index is 3.
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(3, false);
        settle();
        // No settle follows the click, so the next two checks require the start and finish to
        // happen inside the click itself.
        Screens.findText(pager, "立即体验").performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Built from the recorded intent, so MainActivity gets whatever extras the launch screen
        // put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals(5, ((MainTabHost) main.findViewById(R.id.main_tab)).getTabCount());
    }

    @Test
    public void tradeLinkOpensTradeTab() {
        // A view intent for the app's own scheme with the trade host, given straight to
        // MainActivity without going through the launch screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://trade"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        // Zero-based tab index: 2 is the third of the five tabs.
        assertEquals(2, ((MainTabHost) main.findViewById(R.id.main_tab)).getCurrentTab());
        // its segments and login button, each with its word
        View decor = main.getWindow().getDecorView();
        assertTrue(Screens.onScreen(decor, "普通交易") && Screens.onScreen(decor, "融资融券"));
        assertEquals("登录", ((TextView) main.findViewById(com.velrodor.trade.ViewIds.up_trade_main_login_button)).getText().toString());
    }

    @Test
    public void foreignCertificateFinishesWithToast() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0);
        // Replaces the package's signatures with a single unrelated certificate and reinstalls the
        // info, so the signature check sees it.
        info.signatures = new Signature[]{new Signature("308201")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // No settle runs before these checks, so the launch screen must reject the package and
        // finish during setup.
        assertTrue(launch.isFinishing());
        assertEquals("请前往官方渠道下载正版APP!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decliningPrivacyShowsInfoDialog() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        // Declining replaces the privacy dialog with an info dialog, which then becomes the latest
        // dialog.
        tap(ShadowDialog.getLatestDialog(), "不同意");
        settle();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"));
        // Declining neither records agreement nor closes the launch screen.
        assertTrue(!AppSettings.isPrivacyAgreed(launch) && !launch.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicyPageOnThisMachine() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.velrodor.common.ViewIds.up_common_privacy_message);
        Spanned text = (Spanned) message.getText();
        // Locates the link by its text; getSpans(at, at + 1) returns the spans that cover the
        // link's first character, and [0] takes the first of them.
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
        // The policy page's address uses the same local server host that the first test asserts
        // for SdkConfig.adAddress.
        assertEquals(Uri.parse("http://127.0.0.1:8085/NewsProtocol?listType=10012"), shadowOf(launch).getNextStartedActivity().getData());
    }

    /**
     * Searches the dialog's whole window decor, so matching text in any child view counts.
     */
    private static void tap(Dialog dialog, String text) {
        TextView view = Screens.findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }

    /**
     * Five seconds of fake time, enough for any delay up to that long, with no real waiting.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
