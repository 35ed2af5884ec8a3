/*
 * Prints outcomes instead of asserting them. The share method runs the Weibo and QQ shares on one
 * activity twice: once with an empty package manager, and again after both packages are
 * registered. After each share it prints the latest toast and the intent handed on, so the two
 * passes can be compared. The login method prints whichever listener callback fires.
 */
package com.garraren.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import c.n.e.b_2;
import c.n.e.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a unit test (surefire's default includes skip it): shares a news page to Weibo and to QQ the
 * way the news detail screen does (InitWeixinQQWeiboShare), first with neither app installed, then
 * with both, and prints what each share did. Run with:
 * mvn -q test -Dtest=ShareExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareExample {

    @Test
    public void share() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shareBoth(activity);
        // Both packages are registered on the same activity used in the first pass, so only
        // installation differs between the two shareBoth calls.
        for (String app : new String[] {"com.sina.weibo", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        System.out.println("-- Weibo and QQ installed");
        shareBoth(activity);
    }

    @Test
    public void weiboLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Whichever callback fires prints one line, either the token or the failure.
        new KdsWeiBoUtils(activity).login(new LoginListener() {
            @Override
            public void onLoginSuccess(String token) {
                System.out.println("Weibo login: token " + token);
            }

            @Override
            public void onLoginFailed() {
                System.out.println("Weibo login: failed");
            }
        });
        System.out.println("Weibo login asked (no Weibo sign-in here: it ends cancelled)");
    }

    /**
     * Runs one Weibo share and one QQ share, printing what each did. The toast shadow is reset
     * first, so the latest toast text comes only from this pass and not from an earlier one.
     */
    private static void shareBoth(Activity activity) {
        ShadowToast.reset();
        // The Weibo share goes through shareImageAndUrl with a title, summary, category text and
        // the news URL, then prints the toast and any intent started.
        new InitWeixinQQWeiboShare(activity, "weibo").shareImageAndUrl("weibo", 1, "新闻标题", "新闻摘要", "", null, "证券",
                "http://127.0.0.1:18203/news/1", null);
        System.out.println("Weibo: toast " + ShadowToast.getTextOfLatestToast() + ", handed " + handed(activity));
        // The QQ share reports through callbacks: completion prints the handed intent, an error
        // prints its message, and cancel prints nothing.
        new InitWeixinQQWeiboShare(activity, "qq").shareText("qq", 1, "新闻标题 http://127.0.0.1:18203/news/1", "", new b_2() {
            @Override
            public void onComplete(Object response) {
                System.out.println("QQ: shared, handed " + handed(activity));
            }

            @Override
            public void onError(d_2 error) {
                System.out.println("QQ: " + error.errorMessage);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Takes the next started intent, which consumes it, so each intent is printed once. Returns
     * "nothing" when none was started; otherwise it returns the package and the text, with
     * newlines turned into "|" so the text stays on one line. For example, "a\nb" becomes "a|b".
     */
    private static String handed(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? "nothing" : intent.getPackage() + " " + intent.getStringExtra(Intent.EXTRA_TEXT).replace('\n', '|');
    }
}
