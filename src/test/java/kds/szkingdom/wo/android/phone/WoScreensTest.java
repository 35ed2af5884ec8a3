/*
 * Drives the feedback screen and the server-select screen under Robolectric against local HTTP
 * sites that each test starts in setUp. tearDown stops the app's request threads before the sites
 * close, then points type 203 back at its usual port so later tests see the same mapping. Replies
 * come from worker threads, so a test polls with await, which sleeps and drains the main looper
 * until its condition holds. settle only runs what is already queued. pointAt rewrites the address
 * of one server type, and speed reads one row's result.
 */
package kds.szkingdom.wo.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.modeWO.android.phone.R;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import feature.wo.chat.model.entity.ChatMessage;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 我的：意见反馈发往系统站点（204，stubs/brokersite）并显示在聊天列表，再进来时在历史里；站点选择测速，连不上的标为超时 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WoScreensTest {

	private BrokerSites brokerSites;

	@Before
	public void setUp() throws Exception {
		brokerSites = BrokerSiteStart.start();
	}

	@After
	public void tearDown() throws Exception {
		// Requests must finish while the sites still answer, so this comes before close.
		BrokerSiteStart.stopRequests();
		brokerSites.close();
		// BASE_PORT + 2 is the address start() gives type 203, because type 201 maps to BASE_PORT.
		pointAt(203, BrokerSites.BASE_PORT + 2); // the news site again, for the tests after this one
	}

	@Test
	public void feedbackIsSentToTheSystemSiteAndShownInTheChatAndHistory() throws Exception {
		// setup() runs the activity through to resumed. The test expects the history fetched then
		// to be empty on a first visit.
		final UserFeedBackSherlockActivity activity = Robolectric.buildActivity(UserFeedBackSherlockActivity.class).setup().get();
		settle();
		assertEquals(0, activity.messageList.size());

		((EditText) activity.findViewById(R.id.edt_chat)).setText("行情刷新太慢");
		activity.findViewById(R.id.btn_send).performClick();
		// Sending adds the user's message, then the site's reply, so two entries are awaited.
		await(() -> activity.messageList.size() == 2);

		assertEquals("行情刷新太慢", activity.messageList.get(0).feedbackContent);
		// Read through the adapter, to check that what the list shows holds the reply.
		ChatMessage reply = (ChatMessage) activity.adapter.getItem(1);
		assertEquals("感谢您的第1条反馈，客服会尽快回复", reply.replyContent);

		// A fresh activity loads history, and it is expected to hold only the feedback, one entry,
		// not the reply.
		final UserFeedBackSherlockActivity again = Robolectric.buildActivity(UserFeedBackSherlockActivity.class).setup().get();
		await(() -> again.messageList.size() == 1);
		assertEquals("行情刷新太慢", again.messageList.get(0).feedbackContent);
	}

	/** 回到反馈页时重新取历史：历史换掉列表里已有的，不再叠加一遍 */
	@Test
	public void historyAskedAgainOnReturnReplacesTheChat() throws Exception {
		ActivityController<UserFeedBackSherlockActivity> controller = Robolectric.buildActivity(UserFeedBackSherlockActivity.class).setup();
		final UserFeedBackSherlockActivity activity = controller.get();
		// Waits for the history request from setup to be answered, so that its result is applied
		// before the feedback is sent.
		BrokerSiteStart.stopRequests();
		settle();
		((EditText) activity.findViewById(R.id.edt_chat)).setText("行情刷新太慢");
		activity.findViewById(R.id.btn_send).performClick();
		await(() -> activity.messageList.size() == 2);

		// Leaving and returning asks for history again. After waiting for that answer, the two
		// entries must become one, not three.
		controller.pause().resume();
		BrokerSiteStart.stopRequests();
		settle();

		assertEquals(1, activity.messageList.size());
		assertEquals("行情刷新太慢", activity.messageList.get(0).feedbackContent);
	}

	@Test
	public void speedTestMarksTheSiteThatDoesNotAnswer() throws Exception {
		int deadPort;
		// Binding port 0 on loopback gets a free port, and closing it leaves a port that is very
		// likely to refuse connections.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			deadPort = s.getLocalPort();
		}
		// The test expects the second row (index 1) to be this site, marked as a timeout.
		pointAt(203, deadPort);
		Intent intent = new Intent().putExtra("KEY", ServerSelectFragment.class.getName());
		WoModeActivity activity = Robolectric.buildActivity(WoModeActivity.class, intent).setup().get();
		settle();
		final ViewGroup sites = (ViewGroup) activity.findViewById(R.id.rg_server_list);

		activity.findViewById(R.id.btn_test).performClick();
		// "..." is the row text while measuring is under way, so the test waits until both rows
		// have changed.
		await(() -> !"...".equals(speed(sites, 0)) && !"...".equals(speed(sites, 1)));

		// The actual text is the assertion message, so a failure shows what was read.
		assertTrue(speed(sites, 0), speed(sites, 0).endsWith("毫秒"));
		assertEquals("超时", speed(sites, 1));
	}

	/** 第i行右侧的测速结果 */
	private static String speed(ViewGroup sites, int i) {
		// Each row is a ViewGroup, and its third child (index 2) is the TextView with the speed.
		return ((TextView) ((ViewGroup) sites.getChildAt(i)).getChildAt(2)).getText().toString();
	}

	private static void pointAt(int type, int port) {
		String url = "http://127.0.0.1:" + port;
		// Same ServerInfo shape as BrokerSiteStart.start uses, with the one URL in all three
		// places.
		ServerInfoMgr.getInstance().setIP(type, new ServerInfo(url, type, url, url, true, 0));
	}

	private static void settle() {
		// Runs only the tasks that are due now; the looper's clock does not move.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// At most 2000 rounds of 10 ms of sleep. On timeout it returns quietly, and the assertions
		// that follow report the failure.
		for (int i = 0; i < 2000 && !done.call(); i++) {
			Thread.sleep(10);
			settle();
		}
	}
}
