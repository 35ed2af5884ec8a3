/*
 * Static fields hold one profile for the whole process. Each setter replaces one value and nothing
 * here resets them, so a new user's reply must overwrite every field. A null passed to a setter is
 * what the matching getter then returns.
 */
package kds.szkingdom.commons.android.tougu;

/**
 * The signed-in user's advisor (投顾) profile, as the user-info reply last gave it; "" until then.
 */
public class TouguUserInfo {
	/**
	 * Empty string rather than null until set, so callers can use the values before any reply
	 * arrives.
	 */
	private static String name = "";
	private static String level = "";
	private static String fundId = "";
	private static String userId = "";
	private static String mobildId = "";
	private static String avaRar = "";

	public static String getName() {
		return name;
	}

	public static void setName(String name) {
		TouguUserInfo.name = name;
	}

	public static String getLevel() {
		return level;
	}

	public static void setLevel(String level) {
		TouguUserInfo.level = level;
	}

	/** The fund (资金) account bound to the user. */
	public static String getFundId() {
		return fundId;
	}

	public static void setFundId(String fundId) {
		TouguUserInfo.fundId = fundId;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setUserId(String userId) {
		TouguUserInfo.userId = userId;
	}

	public static String getMobildId() {
		return mobildId;
	}

	public static void setMobildId(String mobildId) {
		TouguUserInfo.mobildId = mobildId;
	}

	public static String getAvaRar() {
		return avaRar;
	}

	public static void setAvaRar(String avaRar) {
		TouguUserInfo.avaRar = avaRar;
	}
}
