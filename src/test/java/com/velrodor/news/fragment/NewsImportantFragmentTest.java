/*
 * Shows NewsImportantFragment against a local MarketServer and waits for its first headline. The
 * first test registers an activity that answers the item's link, so the view intent resolves, then
 * taps the row and reads the started intent's data. The second test detaches the page right after
 * activating it and lets the reply arrive while it is detached. It then attaches the page again
 * and expects the list to load.
 */
package com.velrodor.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.ids2.ResourceIds;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsImportantFragmentTest {

    @Test
    public void importantNewsListedAndATapOpensItsDetailPage() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsImportantFragment fragment = NewsImportantFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // the news tab's pager activates its page
            fragment.setActiveState(true);
            RecyclerView list = activity.findViewById(ResourceIds.up_news_recycler_view);
            assertTrue(Await.until(() -> Screens.findText(list, "沪指收涨0.6%，银行板块午后走强") != null));
            // a row is one item high: the next one is on screen too
            assertTrue(Screens.onScreen(list, "白酒板块震荡，贵州茅台小幅收高"));

            // the detail link is a web page: the device's browser shows it
            String link = "http://127.0.0.1:8080/news/N20261211001.html";
            // Registers an activity for ACTION_VIEW on exactly this URI, so the package manager
            // finds a match for the tap's intent.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.android.browser";
            browser.activityInfo.name = "com.android.browser.BrowserActivity";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
            TextView first = Screens.findText(list, "沪指收涨0.6%，银行板块午后走强");
            // The click goes to the row view that contains the title, not to the text view itself.
            list.findContainingItemView(first).performClick();
            // Robolectric records the started intent instead of launching it, and its data must be
            // the link.
            assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    /** A reply that comes while the page is detached leaves it free to load when it is attached again. */
    @Test
    public void aReplyWhileDetachedLetsThePageLoadWhenAttachedAgain() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsImportantFragment fragment = NewsImportantFragment.newInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setActiveState(true);
            fm.beginTransaction().detach(fragment).commitNow();
            // the reply arrives while the page is detached
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Attaching again gives the page a new view, so the list is looked up after this call.
            fm.beginTransaction().attach(fragment).commitNow();
            RecyclerView list = activity.findViewById(ResourceIds.up_news_recycler_view);
            assertTrue(Await.until(() -> Screens.findText(list, "沪指收涨0.6%，银行板块午后走强") != null));
        }
    }
}
