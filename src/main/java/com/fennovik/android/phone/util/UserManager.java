/*
 * Holds the login state in static fields and keeps the account in preferences and KdsUserAccount.
 * onLogin is the only shown place that sets loggedIn. Static and instance methods read the same
 * fields, so either form of access gives the same answer.
 */
package com.fennovik.android.phone.util;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/**
 * The user of the auth server (204): a phone number and password kept in the "user_data"
 * preferences, or a guest (the server gives the guest a user name). Logged in until the app ends.
 */
public class UserManager {
	private static final String PREFS = "user_data";
	private static final UserManager instance = new UserManager();
	private static boolean loggedIn;
	private static boolean guestMode;
	private static String mobileNum;

	public static UserManager getInstance() {
		return instance;
	}

	/** Reads the stored phone number. */
	public static void init() {
		// Call before getMobileNum. Until then, and until a non-guest onLogin, it returns null.
		mobileNum = KdsUserAccount.getUsername();
	}

	public static String getMobileNum() {
		return mobileNum;
	}

	public static boolean hasLogin() {
		return loggedIn;
	}

	public static boolean isNotLoggedIn() {
		return !loggedIn;
	}

	/** Alerts and the message centre need a user who logged in with a phone number. */
	public static boolean isLoginRequired() {
		// Same test as isAnonymous: true before any login and for guest logins.
		return !loggedIn || guestMode;
	}

	public static void setGuestMode(boolean guest) {
		guestMode = guest;
	}

	public boolean isGuestMode() {
		return guestMode;
	}

	public boolean isAnonymous() {
		return !loggedIn || guestMode;
	}

	/** A stored account that has not logged in yet in this run. */
	public boolean needAutoLogin() {
		// True only if a username and a password are both stored and no login has succeeded in
		// this process.
		return !loggedIn && getUserName().length() > 0 && getPassword().length() > 0;
	}

	/** Remembers the account a login is sent for. */
	public void setAccount(String userName, String password) {
		// The username goes to KdsUserAccount and the password to the "user_data" preferences, so
		// getUserName and getPassword read from two different places.
		KdsUserAccount.setUsername(userName);
		SharedPreferenceUtils.setPreference(PREFS, "password", password);
	}

	/** A login reply arrived: guest logins keep the name the server gave. */
	public void onLogin(boolean guest, String userName) {
		loggedIn = true;
		guestMode = guest;
		// A guest login stores the server-given name but leaves mobileNum unchanged. A phone login
		// updates mobileNum instead.
		if (guest) {
			SharedPreferenceUtils.setPreference(PREFS, "guest_username", userName);
		} else {
			mobileNum = userName;
		}
	}

	public String getUserName() {
		return KdsUserAccount.getUsername();
	}

	public String getPassword() {
		return SharedPreferenceUtils.getPreference(PREFS, "password", "");
	}

	public String getGuestUserName() {
		return SharedPreferenceUtils.getPreference(PREFS, "guest_username", "");
	}

	public String getUserKey() {
		return KdsUserAccount.getSignToken();
	}

	public String getPhone() {
		// Returns the stored username, which can differ from mobileNum until onLogin or init
		// refreshes mobileNum.
		return getUserName();
	}

	/** The account kind the alert server files alerts under: "1" a phone user, "0" a guest. */
	public static String getAccountType() {
		// Depends only on guestMode, so it returns "1" before any login has taken place.
		return guestMode ? "0" : "1";
	}
}
