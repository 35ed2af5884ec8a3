/*
 * Robolectric tests for the watchlist facade and its cloud sync. One test adds a stock to a group,
 * reads it back through the facade and the local database, then removes it with setGroupStatus.
 * Two tests sign in and out against a local market server; they wait for the cloud list to arrive
 * locally, and for local additions or new groups to leave the unsynced tables. The last test
 * checks encoding, decoding and validation of held-stock summaries. Asynchronous results come back
 * through callbacks that write into a one-element array, which is polled until it leaves its
 * sentinel value.
 */
package com.velrodor.user.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.velrodor.db.UserDao;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.sdk.user.internal.OptionalDataHelper;
import com.velrodor.service.UserStateMonitor;
import com.velrodor.sdk.user.internal.UserManager;
import com.velrodor.user.model.FlagMessage;
import com.velrodor.user.model.GroupSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import launch.Await;
import marketserver.MarketServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionalFacadeTest {
    /**
     * Every facade, DAO and manager call in these tests receives this one application as its
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the helper's worker thread, then the main-thread callback. */
    private static int await(final int[] code) {
        // The loop runs at most 2000 rounds of 10 ms, so it gives up after about 20 s. It stops as
        // soon as the callback replaces the sentinel. Each round idles the main looper so that a
        // result posted there gets delivered. If the callback never comes, the sentinel is
        // returned and the caller's assertEquals(0, ...) fails instead of hanging.
        for (int i = 0; i < 2000 && code[0] == Integer.MIN_VALUE; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt the wait ends early and returns whatever code is stored, possibly
                // the sentinel.
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return code[0];
    }

    /** As in a new process: the singletons start again with this test's application, not with what an earlier test in the JVM left. */
    public static void newProcess(Class<?>... singles) throws Exception {
        for (Class<?> single : singles) {
            // Each class passed in must declare a field named exactly "instance", or
            // getDeclaredField throws and the test fails. Because the field is static, set(null,
            // null) needs no receiver and clears it.
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void addStockToGroupThenReadItBackAndRemoveIt() throws Exception {
        // Clearing both singletons makes the DAO and the helper start empty for this test's
        // application.
        newProcess(UserDao.class, OptionalDataHelper.class);
        // Integer.MIN_VALUE marks "callback not called yet". The array lets the lambda write a
        // result that await can read.
        final int[] code = {Integer.MIN_VALUE};
        // This call and every later lookup use the same market 1, code and group 5001. A result
        // code of 0 means success.
        OptionalFacade.addGroupItem(context, 1, "600000", "浦发银行", 5001, c -> code[0] = c);
        assertEquals(0, await(code));

        // Only the stock added above should be in group 5001, because the singletons were reset.
        List<GroupSummary> group = OptionalFacade.loadOptionalsByGroup(context, 5001);
        assertEquals(1, group.size());
        assertEquals("600000", group.get(0).code);
        // The containment check must use the same market, code and group triple as the add.
        assertTrue(OptionalFacade.containsOptionalIn(context, 1, "600000", 5001));
        // stored in the local database, not only cached
        assertEquals("浦发银行", UserDao.getInstance(context).getStocks("").get(0).name);

        // The sentinel must be restored before the second call. Otherwise await would return the 0
        // left by the add at once.
        code[0] = Integer.MIN_VALUE;
        // Calling setGroupStatus with the same triple takes the stock out of group 5001, as the
        // empty list afterwards shows.
        OptionalFacade.setGroupStatus(context, 1, "600000", 5001, c -> code[0] = c);
        assertEquals(0, await(code));
        assertTrue(OptionalFacade.loadOptionalsByGroup(context, 5001).isEmpty());
    }

    /** Signed in by SMS code, the cloud watchlist comes down; a stock added goes up: wiped here, it comes back, named, at the next sign-in. */
    @Test
    public void watchlistSyncsWithTheCloudAfterSignIn() throws Exception {
        // the watchlist and the monitor that hands it the signed-in user start with this application
        newProcess(OptionalDataHelper.class, UserStateMonitor.class);
        // The monitor is re-initialized after its reset, so it reports sign-ins of this test's
        // application to the fresh helper.
        UserStateMonitor.initialize(context);
        // Try-with-resources closes the server even when an assertion fails, so the next test can
        // start its own.
        try (MarketServer server = MarketServer.start()) {
            signIn();
            // Stock 600519 only arrives in group 0 through the download after sign-in, so waiting
            // for it shows the cloud list has landed.
            assertTrue(Await.until(() -> OptionalFacade.containsOptionalIn(context, 1, "600519", 0)));

            final int[] code = {Integer.MIN_VALUE};
            OptionalFacade.addGroupItem(context, 1, "600000", "浦发银行", 0, c -> code[0] = c);
            assertTrue(Await.until(() -> code[0] == 0));
            // The uid comes from the first entry in group 0 and identifies the signed-in user
            // whose rows are checked below.
            final String uid = OptionalFacade.loadOptionalsByGroup(context, 0).get(0).uid;
            // The upload is complete once no unsynced stock rows remain for this uid.
            assertTrue(Await.until(() -> UserDao.getInstance(context).getUnsyncedStocks(uid).isEmpty()));

            // The user signs out before the wipe, so nothing local can restore the rows; only the
            // next sign-in's download can.
            signOut();
            UserDao.getInstance(context).deleteOptionalByUid(uid);
            signIn();
            // Three rows are expected: the stock added here plus the two that came down from the
            // cloud. The loop then checks that each row got its name back.
            assertTrue(Await.until(() -> UserDao.getInstance(context).getStocks(uid).size() == 3));
            for (GroupSummary stock : UserDao.getInstance(context).getStocks(uid)) {
                assertEquals(stock.code, "600000".equals(stock.code) ? "浦发银行" : "600519".equals(stock.code) ? "贵州茅台" : "五粮液", stock.name);
            }
            signOut();
        }
    }

    /** A group added with no stock changes goes up at the next sync. */
    @Test
    public void newGroupIsUploadedAfterSignIn() throws Exception {
        // This uses the same reset and monitor setup as the sync test above.
        newProcess(OptionalDataHelper.class, UserStateMonitor.class);
        UserStateMonitor.initialize(context);
        try (MarketServer server = MarketServer.start()) {
            signIn();
            assertTrue(Await.until(() -> OptionalFacade.containsOptionalIn(context, 1, "600519", 0)));
            final String uid = OptionalFacade.loadOptionalsByGroup(context, 0).get(0).uid;

            final int[] code = {Integer.MIN_VALUE};
            // The callback receives a result code and the new group's id; only the code is
            // checked.
            OptionalDataHelper.getInstance(context).addGroup("新分组", (c, id) -> code[0] = c);
            assertTrue(Await.until(() -> code[0] == 0));
            // The group has been uploaded once no unsynced group rows remain for the uid.
            assertTrue(Await.until(() -> UserDao.getInstance(context).getUnsyncedGroups(uid).isEmpty()));
            signOut();
        }
    }

    /** Signed out, the watchlist is the device's own again. */
    private void signOut() {
        // Logout is given no callback, so completion is detected by the cloud-only stock
        // disappearing from group 0.
        UserManager.getInstance(context).logout(context, null);
        assertTrue(Await.until(() -> !OptionalFacade.containsOptionalIn(context, 1, "600519", 0)));
    }

    private void signIn() {
        // The reply to the code request arrives through a callback. A non-null value in the
        // AtomicReference marks it as received and makes it visible to this thread.
        final AtomicReference<Result<FlagMessage>> sent = new AtomicReference<>();
        UserManager.getInstance(context).requestLoginCode(context, "13800000001", sent::set);
        assertTrue(Await.until(() -> sent.get() != null));
        // The content of the code request's reply is passed back with the phone number and code to
        // complete the sign-in.
        UserManager.getInstance(context).phoneLogin(context, "13800000001", "246810", sent.get().getData().content, null, null);
    }

    @Test
    public void holdDataSurvivesEncodingAndBadExchangeCodeIsRejected() {
        // With exchange code "2" the summary is built, carrying group -2003 and the stock code
        // through.
        GroupSummary held = OptionalGroupProvider.buildSummary("u", -2003, "2", "300026", "红日药业", null, "");
        UPOptionalData data = new UPOptionalData();
        data.optionalData = held;
        // The one-element list goes through encodeList and then decodeList, so the fields checked
        // next must survive the round trip.
        List<UPOptionalData> back = OptionalGroupProvider.decodeList(OptionalGroupProvider.encodeList(Collections.singletonList(data)));
        assertEquals("300026", back.get(0).optionalData.code);
        assertEquals(-2003, back.get(0).optionalData.groupId);
        // With the exchange code "SZ" in place of "2", buildSummary returns null instead of a
        // summary.
        assertNull(OptionalGroupProvider.buildSummary("u", -2003, "SZ", "300026", "红日药业", null, ""));
        // Input that does not parse decodes to an empty list rather than throwing.
        assertTrue(OptionalGroupProvider.decodeList("not json").isEmpty());
    }
}
