/*
 * Wraps a KDS_BasebaseNewsView that is created with funType "N1" on the first inView call and
 * reused after that. onPause and onResume forward to that view, so they require inView to have run
 * first. push and events are ignored.
 */
package com.fennovik.stocknews.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.fennovik.stocknews.mainview.KDS_BasebaseNewsView;

/**
 * 
 * KDS_BasebaseNewsView 的快速封装类
 *
 */
public class UICardNum_501 implements Card{
	public Context context;
	public KDS_BasebaseNewsView basebaseView;
	
	public UICardNum_501(Context context) {
		this.context = context;
	}
	@Override
	public View inView(LayoutInflater inflater) {
		// The intent is rebuilt on every call but is used only when the view is first created.
		Intent fundIt = new Intent();
		fundIt.putExtra("funType", "N1");
		if (basebaseView == null) {
			basebaseView = new KDS_BasebaseNewsView(context, fundIt);
		}
		return basebaseView;
	}

	@Override
	public View inView(LayoutInflater inflater, int newsType) {
		return null;
	}

	@Override
	public void onEvent(CardEvent event) {

	}

	@Override
	public void onPause() {
		basebaseView.onPause();
	}

	@Override
	public void onResume() {
		basebaseView.onResume();
	}

	@Override
	public void push(Bundle contentBundle, Bundle stateBundle) {

	}

}
