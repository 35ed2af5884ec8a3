/*
 * Shows one row with a title, a mode, a code and a time, all read from the content bundle. Either
 * inView overload inflates the row once and then builds the holder, which finds its four TextViews
 * in rootView. For that reason inView must run before push. push requires the code and time
 * strings to be present.
 */
package com.fennovik.stocknews.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.fennovik.stocknews.R;

/**
 * 资讯TZRL UI样式
 *
 *
 */
public class CardNum_9 implements Card{

	public View rootView;
	public ItemViewHolder viewHolder;
	public Context context;

	public CardNum_9(Context context) {
		this.context = context;
	}

	@Override
	public View inView(LayoutInflater inflater) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.kds_news_card_num_9, null);
			viewHolder = new ItemViewHolder();
		}
		return rootView;
	}

	@Override
	public View inView(LayoutInflater inflater, int newsType) {
		if (rootView == null) {
			// In this overload newsType is used as the layout resource id to inflate.
			rootView = inflater.inflate(newsType, null);
			viewHolder = new ItemViewHolder();
		}
		return rootView;
	}

	@Override
	public void onEvent(CardEvent event) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void push(Bundle contentBundle, Bundle stateBundle) {
		// Strips every dash from the code, so "600-519" is shown as "600519".
		viewHolder.tv_tzrl_item_code_content.setText(contentBundle.getString("code").replaceAll("-", ""));
		viewHolder.tv_tzrl_item_title.setText(contentBundle.getString("title"));
		viewHolder.tv_tzrl_item_mode_content.setText(contentBundle.getString("mode"));
		String dateTime = contentBundle.getString("time");
		// Drops the first two characters and turns dashes into slashes, so "XY01-02" becomes
		// "01/02"; the string needs at least two characters.
		viewHolder.tv_tzrl_item_time.setText(dateTime.substring(2).replaceAll("-", "/"));
	}

	public class ItemViewHolder {
		public TextView tv_tzrl_item_title;
		public TextView tv_tzrl_item_mode_content;
		public TextView tv_tzrl_item_code_content;
		public TextView tv_tzrl_item_time;

		/**
		 * Reads the outer rootView, so it may only be constructed after rootView has been
		 * inflated.
		 */
		ItemViewHolder(){
			tv_tzrl_item_title = (TextView)rootView.findViewById(R.id.tv_tzrl_item_title);
			tv_tzrl_item_mode_content = (TextView)rootView.findViewById(R.id.tv_tzrl_item_mode_content);
			tv_tzrl_item_code_content = (TextView)rootView.findViewById(R.id.tv_tzrl_item_code_content);
			tv_tzrl_item_time = (TextView)rootView.findViewById(R.id.tv_tzrl_item_time);
		}
	}


}
