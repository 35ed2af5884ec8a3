package com.garraren.share;

/**
 * Receives login results; success carries the token string from d().
 */
public interface LoginListener {
	public void onLoginSuccess(String token);
	public void onLoginFailed();
}
