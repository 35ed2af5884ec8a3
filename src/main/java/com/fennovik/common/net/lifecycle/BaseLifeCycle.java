package com.fennovik.common.net.lifecycle;

import com.fennovik.common.net.ANetMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的生命周期：结束时作废还在路上的消息
 */
public class BaseLifeCycle {

	private final List<ANetMsg> observers = new ArrayList<ANetMsg>();

	public synchronized void addObserver(ANetMsg msg) {
		observers.add(msg);
	}

	public synchronized void destroy() {
		for (ANetMsg msg : observers) {
			msg.dispose();
		}
		observers.clear();
	}
}
