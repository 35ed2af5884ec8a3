/*
 * Shows the six F10 pages as tabs: a KdsViewPager fed by F10PagerAdapter, with a
 * PagerSlidingTabStrip above it. The activity calls setTitle and setInitData2 before the views are
 * created. The adapter builds one F10WebBaseView per position on demand, hands it initData and
 * loads that position's page; selecting a tab hands initData over again and reloads that page.
 * onDestroy destroys every WebView that was built.
 */
package com.fennovik.hq.geguzixun2_0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.ui.viewpager.KdsPagerAdapter;
import com.garraren.ui.viewpager.KdsViewPager;
import com.garraren.ui.viewpager.PagerSlidingTabStrip;
import com.garraren.utils.Logger;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

public class F10WebFragment extends BaseSherlockFragment {

	public Activity				activity;
	public String					url;
	public String					title;
	public String					initData;
	public LinearLayout 			rootView;
	
	public F10PagerAdapter			viewPagerAdapter;
	public KdsViewPager 			viewPager;
	public PagerSlidingTabStrip 	mPagerSlidingTab;
	
	/**
	 * One slot per title, filled on demand by the adapter; entry i shows urls[i] of
	 * F10WebBaseView, and a null entry is a page not yet built.
	 */
	public F10WebBaseView[] f10WebBaseViews;

	/**
	 * The position in this array also picks the page URL in F10WebBaseView, so both lists must
	 * keep the same order and length.
	 */
	public String[] titles = {Res.getString(R.string.f10_tzzt),Res.getString(R.string.f10_gsgk), Res.getString(R.string.f10_cw),
			Res.getString(R.string.f10_gbjg), Res.getString(R.string.f10_jypl),
			Res.getString(R.string.f10_jyfx) };
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (LinearLayout) inflater.inflate(R.layout.fragment_f10_web, container, false);
		initViews();
		return rootView;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setInitData2(String initData) {
		this.initData = initData;
	}
	public final void initViews(){
		// Recreated on every initViews call, so pages built before are no longer referenced here.
		f10WebBaseViews = new F10WebBaseView[titles.length];
		viewPager = (KdsViewPager) rootView.findViewById(R.id.mViewPager);
		viewPager.setOffscreenPageLimit(0);
		mPagerSlidingTab = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
		viewPagerAdapter = new F10PagerAdapter( mActivity );
		viewPager.setAdapter( viewPagerAdapter );
		mPagerSlidingTab.setViewPager(viewPager);
		mPagerSlidingTab.setTextColor(Color.WHITE);
		mPagerSlidingTab.setDividerColor(Color.BLACK);
		mPagerSlidingTab.setBackgroundColor(Color.BLACK);
		rootView.setBackgroundColor(Color.BLACK);
		mPagerSlidingTab.setIndicatorColor(0xffef5353);
		mPagerSlidingTab.setOnPageChangeListener(new KdsViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				if(f10WebBaseViews!=null){
					// Each selection reloads the page, so its script receives setServiceInfo again
					// with the current data.
					f10WebBaseViews[arg0].setInitData(getInitData(F10WebFragment.this));
					f10WebBaseViews[arg0].loadPage(arg0);
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
		});
	}
	
	@Override
	public void onDestroy() {
		// Destroys each built WebView after removing its child views and nulls every slot, so no
		// page keeps a reference after this.
		for (int i = 0; i < f10WebBaseViews.length; i++) {
			if(f10WebBaseViews[i] != null){
				if(f10WebBaseViews[i].wv_f10!= null){
					f10WebBaseViews[i].wv_f10.removeAllViews();
					f10WebBaseViews[i].wv_f10.destroy();
					f10WebBaseViews[i]=null;
					Logger.e("", "-------------webView  onDestroy");
				}
				f10WebBaseViews[i] = null;
			}
			Logger.e("", "--------------onDestroy");
		}
		System.gc();
		
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mActionBar.hideSearchButton();
		mActionBar.hideRefreshButton();
		if(title!=null && mActionBar != null){
			// For a title "ABC" the bar reads "(ABC)F10".
			mActionBar.setTitle("("+title+")"+"F10");
		}
	}
	/**
	 * The page views themselves serve as the pager's item objects, which is why isViewFromObject
	 * compares identity; count and tab labels come from titles.
	 */
	public class F10PagerAdapter extends KdsPagerAdapter {
		
		public F10PagerAdapter(Context context){
			super(context);
		}
		
	    @Override
	    public int getCount() {
	        return getTitles(F10WebFragment.this).length;
	    }
	 
	    @Override
	    public CharSequence getPageTitle(int position) {	 
	        return getTitles(F10WebFragment.this)[position];
	    }
	 
	    @Override
	    public boolean isViewFromObject(View v, Object obj) {
	        return v == obj;
	    }
	 
		@Override
		public KdsBaseBaseView instantiateItem(ViewGroup container, int position) {
			// Reuses the view already built for this position and only creates one when the slot
			// is empty.
			if(getF10WebBaseViews(F10WebFragment.this)[position] == null) 
				getF10WebBaseViews(F10WebFragment.this)[position] = new F10WebBaseView(activity, new Intent());
			// A view that already has a parent is not added a second time, since addView fails for
			// a view that is attached elsewhere; data is set and the page loaded only when the
			// view is attached here.
			if(getF10WebBaseViews(F10WebFragment.this)[position].getParent() == null){
				getF10WebBaseViews(F10WebFragment.this)[position].setInitData(getInitData(F10WebFragment.this));
				container.addView(getF10WebBaseViews(F10WebFragment.this)[position]);
				getF10WebBaseViews(F10WebFragment.this)[position].loadPage(position);
			}
			return getF10WebBaseViews(F10WebFragment.this)[position];
		}
	}

	/**
	 * Static accessors through which the inner adapter and listener read the fragment's fields.
	 */
	public static String getInitData(F10WebFragment f10WebFragment) {
		return f10WebFragment.initData;
	}

	public static F10WebBaseView[] getF10WebBaseViews(F10WebFragment f10WebFragment) {
		return f10WebFragment.f10WebBaseViews;
	}

	public static String[] getTitles(F10WebFragment f10WebFragment) {
		return f10WebFragment.titles;
	}
}
