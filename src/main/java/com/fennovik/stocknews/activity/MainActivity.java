/*
 * Hosts one container, simple_fragment, and fills it with KDS_FragmentMain on creation by
 * replacing fragments through the support fragment manager.
 */
package com.fennovik.stocknews.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fennovik.stocknews.R;
import com.fennovik.stocknews.mainview.KDS_FragmentMain;

public class MainActivity extends FragmentActivity {

	public FragmentManager fm;

	/**
	 * 显示新的Fragment
	 * 
	 * @param fragment
	 */
	public final void showFragment(Fragment fragment) {
		// 作为根页面，不加入回退栈
		replaceFragment(fragment, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kds_news_activity_main);
		// fm must be set before any showFragment or replaceFragment call, since both commit
		// through it.
		fm = getSupportFragmentManager();
		showFragment(new KDS_FragmentMain());
	}

	/**
	 * 显示新的Fragment
	 * 
	 * @param fragment
	 */
	public final void replaceFragment(Fragment fragment, boolean isRoot) {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.simple_fragment, fragment);
		// Root pages are not added to the back stack, so Back does not return from them to an
		// earlier fragment; non-root pages can be popped off again.
		if (!isRoot) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}
}
