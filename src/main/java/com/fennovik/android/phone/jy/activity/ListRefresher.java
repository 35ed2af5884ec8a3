/*
 * Runs a task on a view's message queue every PERIOD ms (30 s). attach must be called before start
 * or init, and the loop ends once the view loses its window token.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/**
 * 查询表的定时刷新：开始后每隔一段时间在表上执行一次刷新任务，表离开窗口后停止
 */
public class ListRefresher implements Runnable {

	static final long PERIOD = 30000;

	private View view;
	private Runnable task;

	public void attach(View view, Runnable task) {
		this.view = view;
		this.task = task;
	}

	public void start() {
		// Drops any pending run first, so repeated start calls never stack two loops.
		view.removeCallbacks(this);
		view.postDelayed(this, PERIOD);
	}

	public void init() {
		start();
	}

	@Override
	public void run() {
		// A null window token means the view is detached, so neither the task nor the next run is
		// posted.
		if (view.getWindowToken() != null) {
			task.run();
			view.postDelayed(this, PERIOD);
		}
	}
}
