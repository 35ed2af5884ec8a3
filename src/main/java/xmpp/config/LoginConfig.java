/*
 * Carries no state; the constructor discards all four arguments.
 */
package xmpp.config;

public class LoginConfig {

	public LoginConfig(String username, String password, boolean debug, String host) {
	}

}
