/*
 * Contract for one card: inView creates its view, push fills it from a content bundle and a state
 * bundle, and onEvent plus the resume and pause calls follow.
 */
package com.garraren.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 卡片：列表或页面里的一块视图。inView 建视图（第二种用给定的布局），push 填入内容与配置
 */
public interface Card {

	View inView(LayoutInflater inflater);

	View inView(LayoutInflater inflater, int layoutId);

	void push(Bundle contentBundle, Bundle stateBundle);

	void onEvent(CardEvent event);

	void onResume();

	void onPause();
}
