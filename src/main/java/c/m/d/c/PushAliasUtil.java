/*
 * Writes firstAlias to PushPreferences on every call. Then, if a callback was given, it reports
 * code 0 with that alias.
 */
package c.m.d.c;

import c.m.d.d.PushPreferences;

/**
 * Binds the push aliases (the accounts whose messages this device receives). This build has no
 * push server, so the binding is recorded locally: the app alias is kept as "push_app_alias", so it
 * is bound once, and the callback is told it succeeded.
 */
public class PushAliasUtil {

	public interface AliasCallback {
		void onAliasResult(int code, String alias);
	}

	public static void bindAlias(String firstAlias, String secondAlias, AliasCallback callback) {
		PushPreferences.putString("push_app_alias", firstAlias);
		if (callback != null) {
			// The callback runs on the caller's thread before bindAlias returns.
			callback.onAliasResult(0, firstAlias);
		}
	}
}
