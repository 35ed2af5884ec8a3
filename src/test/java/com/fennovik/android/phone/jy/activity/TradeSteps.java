/*
 * Shared helpers for the trade tests, and every one of them polls. Each wait repeats settle, a 10
 * ms sleep plus an idle of the main looper, up to 2000 times, since the sites answer on other
 * threads while screen updates run on the main looper. startSites sets the app context and then
 * starts the sites, so it comes first. login relies on those sites. opened, result and shownRows
 * follow the screens a test taps through.
 */
package com.fennovik.android.phone.jy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.trade.account.TradeAccount;

import java.util.List;

import launch.BrokerSiteStart;
import launch.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps of the trade tests: the broker site stand-in (stubs/brokersite) as the app's sites, a login
 * through the trade login screen, the screen a screen opens, the result dialog of a confirmed order
 * and the rows a query screen shows.
 */
public final class TradeSteps {

	private TradeSteps() {
	}

	/** Starts the broker sites and points each server type (201 trade, 202 quotes, ...) at its site. */
	public static BrokerSites startSites() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		return BrokerSiteStart.start();
	}

	/** Fills in and sends the login screen; waits until logged in or refused (a toast). */
	public static JYLoginActivity login(String account, String password) throws Exception {
		return submit(Robolectric.buildActivity(JYLoginActivity.class).setup().get(), account, password);
	}

	/** Fills in and sends a login screen that is shown; waits until logged in or refused (a toast). */
	public static JYLoginActivity submit(JYLoginActivity screen, String account, String password) throws Exception {
		// Earlier toasts are cleared so that only a toast raised by this attempt can end the wait.
		ShadowToast.reset();
		((EditText) screen.findViewById(R.id.jy_login_account_input)).setText(account);
		((EditText) screen.findViewById(R.id.jy_login_password_input)).setText(password);
		// The shown verification code is copied into its input so that the code check passes.
		screen.verifyCodeInput.setText(screen.randomCodeView.getText());
		screen.rightButton.performClick();
		// Stops on login, on any toast or after 2000 settles; a refusal is not reported here, so
		// callers check the outcome.
		for (int i = 0; i < 2000 && !TradeAccount.isLoggedIn() && ShadowToast.getTextOfLatestToast() == null; i++) {
			settle();
		}
		return screen;
	}

	/** The screen started last, shown (null when none was); the ones started before it are dropped. */
	public static Activity opened(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Drains the remaining recorded starts so that none of them turns up in a later call.
		while (shadowOf(from).getNextStartedActivity() != null) {
			// an earlier start, e.g. a trade screen's own login check before the login
		}
		if (next == null) {
			return null;
		}
		Activity screen = Screens.show(next);
		settle();
		return screen;
	}

	/** Taps the (confirm) key and waits for the titled dialog shown after it, the result: a waiting dialog has no title, another may follow. */
	public static AlertDialog result(View key) throws Exception {
		// Dialogs shown before the tap are skipped by starting the scan at this count.
		int before = ShadowDialog.getShownDialogs().size();
		key.performClick();
		for (int i = 0; i < 2000; i++) {
			settle();
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (Dialog d : shown.subList(before, shown.size())) {
				// Only a titled AlertDialog counts; if none appears within 2000 settles, null is
				// returned.
				if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getTitle().length() > 0) {
					return (AlertDialog) d;
				}
			}
		}
		return null;
	}

	/** The rows a query screen shows once its answer came (or after the wait). */
	public static String[][] shownRows(JYQueryActivity screen) throws Exception {
		// A query that really has no rows waits the full 2000 settles before the empty array comes
		// back.
		for (int i = 0; i < 2000 && screen.cellStrings.length == 0; i++) {
			settle();
		}
		return screen.cellStrings;
	}

	public static void settle() throws InterruptedException {
		// The sleep gives the site threads time to answer, and idle then runs whatever they posted
		// to the main looper.
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
