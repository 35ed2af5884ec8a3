/*
 * Network listener bound to an Activity that goes on with callbacks only while ActivityState
 * reports that Activity alive.
 */
package com.fennovik.common.protocol.service;

import android.app.Activity;

import c.p.b.i.ActivityState;

/**
 * Activity网络层监听器
 */
public abstract class ACLeakNetListener extends LeakNetListener<Activity> {

	public ACLeakNetListener(Activity t) {
		super(t);
	}

	@Override
	public boolean continueExecution() {
		return ActivityState.isAlive(weakReference);
	}
}
