/*
 * Shows a panel of six image buttons, and each button opens a news list screen for a fixed
 * function code and title. onViewCreated finds the buttons in the inflated layout and makes this
 * view their shared click listener. onClick maps the clicked id to a code, title and screen type.
 * openNewsList then starts the list activity with those values as extras.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.activity.YT_NewsCommonActivity;

public class KDS_BasebaseCPBBView extends KdsBaseBaseView implements View.OnClickListener {
public KDS_BasebaseCPBBView(Context context, Intent intent) {
		super(context, intent);
	}

	public ImageView tv_news_item_zadb;
	public ImageView tv_news_item_wanl;
	public ImageView tv_news_item_wamj;
	public ImageView tv_news_item_sjqd;
	public ImageView tv_news_item_tzrl;
	public ImageView tv_news_item_ztjm;

	/**
	 * An activityType of -1 means no type was chosen, and it is sent as 2. Only the tzrl button
	 * sets 3, so it alone reaches the list screen with a different type; the other five send 2.
	 */
	public final void openNewsList(String funType, String topic, int activityType) {
		Intent intent = new Intent(getContext(), YT_NewsCommonActivity.class);
		if (activityType == -1)
			intent.putExtra("activityType", 2);
		else
			intent.putExtra("activityType", activityType);

		intent.putExtra("funType", funType);
		intent.putExtra("title", topic);
		getContext().startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// If the id matches none of the six buttons, the empty code, empty title and -1 type still
		// go to openNewsList, which sends type 2.
		String fuyType = "";
		String title = "";
		int activityType = -1;
		if (v.getId() == R.id.tv_news_item_zadb) {
			title = Res.getString(R.string.cpbb_zadb);
			fuyType = "L308";
		} else if (v.getId() == R.id.tv_news_item_wanl) {
			title = Res.getString(R.string.cpbb_wanl);
			fuyType = "L309";
		} else if (v.getId() == R.id.tv_news_item_wamj) {
			title = Res.getString(R.string.cpbb_wamj);
			fuyType = "L310";
		} else if (v.getId() == R.id.tv_news_item_sjqd) {
			title = Res.getString(R.string.cpbb_sjqd);
			fuyType = "L300";
		} else if (v.getId() == R.id.tv_news_item_tzrl) {
			title = Res.getString(R.string.cpbb_tzrl);
			// Overrides the default, so this button's list screen receives activityType 3 instead
			// of 2.
			activityType = 3;
			fuyType = "L333";
		} else if (v.getId() == R.id.tv_news_item_ztjm) {
			title = Res.getString(R.string.cpbb_ztjm);
			fuyType = "L307";
		}
		openNewsList(fuyType, title, activityType);
	}

	/**
	 * 创建View
	 */
	@Override
	public View onCreateView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// Inflated with no parent, so the root element's layout parameters are not resolved
		// against any container.
		return layoutInflater.inflate(R.layout.kds_new_cpbb, null);
	}

	/**
	 * 视图创建成功后对视图初始化
	 */
	@Override
	public void onViewCreated(final Context context, View view, Bundle savedInstanceState) {
		View rootView = view;
		// Each lookup casts to ImageView, so the layout must define these six ids as ImageViews.
		tv_news_item_zadb = (ImageView) rootView.findViewById(R.id.tv_news_item_zadb);
		tv_news_item_wanl = (ImageView) rootView.findViewById(R.id.tv_news_item_wanl);
		tv_news_item_wamj = (ImageView) rootView.findViewById(R.id.tv_news_item_wamj);
		tv_news_item_sjqd = (ImageView) rootView.findViewById(R.id.tv_news_item_sjqd);
		tv_news_item_tzrl = (ImageView) rootView.findViewById(R.id.tv_news_item_tzrl);
		tv_news_item_ztjm = (ImageView) rootView.findViewById(R.id.tv_news_item_ztjm);

		tv_news_item_zadb.setOnClickListener(this);
		tv_news_item_wanl.setOnClickListener(this);
		tv_news_item_wamj.setOnClickListener(this);
		tv_news_item_sjqd.setOnClickListener(this);
		tv_news_item_tzrl.setOnClickListener(this);
		tv_news_item_ztjm.setOnClickListener(this);

		// The base callback runs after all six listeners are attached.
		super.onViewCreated(context, view, savedInstanceState);
	}
}
