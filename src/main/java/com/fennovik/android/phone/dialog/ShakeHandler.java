/*
 * One-method callback interface; onShake takes no data about the shake.
 */
package com.fennovik.android.phone.dialog;

/** Told when the phone is shaken. */
public interface ShakeHandler {
	void onShake();
}
