/*
 * Drives the start screen's login handling without a network. It builds the reply a network
 * message would carry and hands it to that message's own listener. It then idles the main looper
 * so that anything the listener posted runs before the asserts. A guest reply with an OK status
 * must log in in guest mode, clear the init-expired flag and start the main screen. A server error
 * on the normal login tag must start nothing. A separate test taps a home grid item and checks
 * which screen it starts.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.fennovik.android.phone.R;

import com.fennovik.android.phone.request.LoginRequester;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.ANetMsg;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.dl.LoginForOld2NewProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

	@Before
	public void setUp() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
	}

	/** The login reply as the network hands it to the screen's listener. */
	private static NetMsg reply(InitActivity init, String tag, int status) {
		// Only the tag and status vary between tests; the phone number is fixed, and the status is
		// set with an empty message text.
		LoginForOld2NewProtocol p = new LoginForOld2NewProtocol(tag);
		p.req_phoneNum = "guest";
		// The listener is an InitCallback bound to init, so onReceive acts on that screen.
		NetMsg msg = new NetMsg(tag, EMsgLevel.normal, p, null, true, new InitCallback(init, init));
		msg.setMsgStatus(status, "");
		return msg;
	}

	@Test
	public void guestLoginOpensTheMainScreen() {
		InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		assertEquals(5000, init.pageId);
		// The flag starts out set, so the false after the reply proves the login cleared it.
		assertTrue(InitActivity.isInitExpired());

		NetMsg msg = reply(init, LoginRequester.TAG_GUEST, ANetMsg.STATUS_OK);
		msg.getListener().onReceive(msg);
		// Without idling, work the listener posted to the main thread would not yet have run when
		// the asserts check the result.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(UserManager.hasLogin());
		assertTrue(UserManager.getInstance().isGuestMode());
		assertFalse(InitActivity.isInitExpired());
		Intent next = shadowOf(init).getNextStartedActivity();
		assertEquals("kds.szkingdom.modemain.android.phone.UserMainActivity", next.getComponent().getClassName());
	}

	@Test
	public void homeGridItemOpensItsPage() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.navGrid);
		// Ten items are expected; the click passes a null view with position and id both 3.
		assertEquals(10, grid.getAdapter().getCount());
		grid.performItemClick(null, 3, 3); // 综合排名
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals("com.fennovik.android.phone.zhpm.activity.SAGActivity", next.getComponent().getClassName());
	}

	@Test
	public void failedLoginStaysOnTheStartScreen() {
		InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		NetMsg msg = reply(init, LoginRequester.TAG_LOGIN, ANetMsg.STATUS_SERVER_ERROR);
		msg.getListener().onReceive(msg);
		shadowOf(Looper.getMainLooper()).idle();

		// A failed login starts no screen at all, so the start screen stays in front.
		assertEquals(null, shadowOf(init).getNextStartedActivity());
	}
}
