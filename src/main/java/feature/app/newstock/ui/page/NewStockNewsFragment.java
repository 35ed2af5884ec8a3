/*
 * Builds the new-share page: a tab strip over a pager with three pages (subscriptions,
 * post-listing performance, recent listings). getContentView() builds the views once and caches
 * them. loadData() reloads the pages through the pager, so it only acts after getContentView() has
 * run. The subscription page watches its own list adapter and reports today's subscribable count
 * to the optional callback whenever the data changes.
 */
package feature.app.newstock.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.market.news.callback.NewStockCallback;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.ui.viewpager.KdsPagerAdapter;
import com.garraren.ui.viewpager.PagerSlidingTabStrip;

import kds.fennovik.zx.android.view.SGZView;
import kds.fennovik.zx.android.view.SSHHBView;
import com.fennovik.stocknews.view.ZXViewPager;
import kds.szkingdom.zx.android.view.JZSGView;

/**
 * 新股页：页签加三页——新股申购（今日申购、申购结束、待上市）、上市后表现、近期新股；
 * 新股申购的数据到了以后把今日可申购数告诉 callback
 */
public class NewStockNewsFragment {

	private static final String[] TITLES = {"新股申购", "上市表现", "近期新股"};

	private final Activity activity;
	private final NewStockCallback callback;
	private LinearLayout contentView;
	private ZXViewPager pager;

	public NewStockNewsFragment(Activity activity) {
		this(activity, null);
	}

	public NewStockNewsFragment(Activity activity, NewStockCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Lazily built: later calls return the same LinearLayout, so the pager and tabs are created
	 * only once.
	 */
	public View getContentView() {
		if (contentView == null) {
			contentView = new LinearLayout(activity);
			contentView.setOrientation(LinearLayout.VERTICAL);
			PagerSlidingTabStrip tabs = new PagerSlidingTabStrip(activity, null);
			pager = new ZXViewPager(activity, null);
			pager.setAdapter(new KdsPagerAdapter(activity) {
				public int getCount() {
					return TITLES.length;
				}

				public CharSequence getPageTitle(int position) {
					return TITLES[position];
				}

				// Position 0 is the subscription page, 1 is SSHHBView and 2 is JZSGView, each
				// given an empty Intent. The page is added to the container before it is returned.
				public KdsBaseBaseView instantiateItem(ViewGroup container, int position) {
					KdsBaseBaseView page = position == 0 ? subscribePage() : position == 1
							? new SSHHBView(activity, new Intent()) : new JZSGView(activity, new Intent());
					container.addView(page);
					return page;
				}
			});
			tabs.setViewPager(pager);
			// 40 dp turned into pixels: at density 3 the tab strip is 120 px high.
			int tabHeight = (int) (40 * activity.getResources().getDisplayMetrics().density);
			contentView.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
			// Height 0 with weight 1 lets the pager take all the height below the tabs.
			contentView.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
		return contentView;
	}

	/** 各页重新加载 */
	public void loadData() {
		if (pager != null) {
			pager.onResume();
		}
	}

	private SGZView subscribePage() {
		return new SGZView(activity, new Intent()) {
			@Override
			public void onViewCreated(android.content.Context context, View view, Bundle savedInstanceState) {
				super.onViewCreated(context, view, savedInstanceState);
				final SGZView page = this;
				// The observer is registered in onViewCreated, after super has run, because
				// mSectionBaseAdapter is used here.
				mSectionBaseAdapter.registerDataSetObserver(new DataSetObserver() {
					@Override
					public void onChanged() {
						if (callback != null) {
							// The callback is checked when each change arrives, so the
							// one-argument constructor (null callback) simply reports nothing. A
							// null list_jrsg is reported as 0.
							callback.onCountChanged(page.list_jrsg == null ? 0 : page.list_jrsg.size());
						}
					}
				});
			}
		};
	}
}
