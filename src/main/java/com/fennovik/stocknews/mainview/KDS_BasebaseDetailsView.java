/*
 * A view that inflates a video player layout and keeps the news id, read flag, function code and
 * topic from its intent in public fields, refreshed whenever the intent changes.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.fennovik.stocknews.R;

public class KDS_BasebaseDetailsView extends KdsBaseBaseView {
	protected KDS_BasebaseDetailsView() {
		super(null, null);
	}



	public String newsId;
	public String readFlag;
	public String funType;
	public String topic;

	/**
	 * 创建View
	 */
	@Override
	public View onCreateView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// Uses the parent only for layout parameters and does not attach to it; the base view adds
		// the returned view.
		return layoutInflater.inflate(R.layout.video_palay_layout, viewGroup, false);
	}

	/**
	 * 当Intent发生变化必须执行（目的是在視圖方法中重新获取intent赋值的数据）
	 */
	@Override
	public void onIntentChanged(Intent oldIntent) {
		super.onIntentChanged(oldIntent);
		// With no previous intent the method returns before reading extras. The four fields then
		// keep their current values, which are null just after construction.
		if (oldIntent == null)
			return;
		//获取上一页面传递过来数据
		newsId = getIntent().getStringExtra("newsId");
		readFlag = getIntent().getStringExtra("readFlag");
		funType = getIntent().getStringExtra("funType");
		topic = getIntent().getStringExtra("topic");
	}

	/**
	 * 视图创建成功后对视图初始化
	 */
	@Override
	public void onViewCreated(final Context context, View view, Bundle savedInstanceState) {
		super.onViewCreated(context, view, savedInstanceState);
	}
}
