/*
 * Builds the tabbed news screen. The constructor turns the caller's user and other channel maps
 * into ChannelItem entries in ChannelManager's static default lists. onViewCreated then loads the
 * stored channel list, binds a pager whose page type follows each channel's funType, and applies
 * skin colors. Channel edits arrive as a ChannelSelectEvent over EventBus: a background handler
 * saves the new lists, and a main-thread handler swaps in the user list, rebuilds the pager and
 * jumps to the chosen tab. EventBus registration in the constructor and the skin listener set in
 * onCreateView are both removed in onDestroy.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.news.channel.data.ChannelItem;
import app.news.channel.data.ChannelManager;
import app.news.channel.data.ChannelStore;

import com.garraren.ui.KDS_BaseView;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.ui.viewpager.KdsPagerAdapter;
import com.garraren.ui.viewpager.KdsViewPager;
import com.garraren.ui.viewpager.PagerSlidingTabStrip;
import com.garraren.utils.Logger;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.channel.ChannelActivity;
import com.fennovik.stocknews.eventbus.StockNewsEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KDS_ViewMain implements KDS_BaseView, SkinManager.OnSkinChangeListener
{
	//	页签
	public PagerSlidingTabStrip mPagerSlidingTab;

	//	设置按钮
	public ImageView button_more_columns;

	//	子view滚动
	public KdsViewPager mViewPager;
	public HorizontalPagerAdapter mAdapetr;

	public List<ChannelItem> defaultTabList;
	// 栏目中选择的
	public String columnSelectName;
	// 栏目中选择的索引
	public int columnSelectIndex = 0;

	public FragmentActivity activity;

	public LinearLayout mainViewRoot;
	public RelativeLayout pageTabRoot;
	public View dividerView;

	public KDS_ViewMain(FragmentActivity activity, List<Map<String, String>> userList, List<Map<String, String>> otherList) {
		this.activity = activity;

		// Ids run on across both lists. With two user maps and one other map, the user items get
		// ids 1 and 2 and the other item gets 3, and orderId always equals id.
		int id = 0;
		// Cleared before filling, so building another instance replaces the static defaults
		// instead of appending to them.
		ChannelManager.defaultUserChannels.clear();
		if (userList != null)
		{
			for (Map<String, String> s : userList)
			{
				ChannelItem item = new ChannelItem();
				item.id = ++id;
				item.funName = s.get("funName");
				item.funType = s.get("funType");
				item.orderId = id;
				item.selected = 1;
				ChannelManager.defaultUserChannels.add(item);
			}
		}

		ChannelManager.defaultOtherChannels.clear();
		if (otherList != null)
		{
			for (Map<String, String> s : otherList)
			{
				ChannelItem item = new ChannelItem();
				item.id = ++id;
				item.funName = s.get("funName");
				item.funType = s.get("funType");
				item.orderId = id;
				item.selected = 0;
				ChannelManager.defaultOtherChannels.add(item);
			}
		}

		// 注册事件
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container)	{
		SkinManager.setOnSkinChangeListener(this); // 设置监听器
		View view = inflater.inflate(R.layout.kds_news_fragment_main, container, false);//最新简讯fragment_main
		return view;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState)
	{
		mainViewRoot = (LinearLayout)v.findViewById(R.id.ll_root_mainview);
		dividerView = v.findViewById(R.id.category_line);
		mViewPager = (KdsViewPager)v.findViewById(R.id.mViewPager);
		pageTabRoot = (RelativeLayout)v.findViewById(R.id.rl_pagetab_root);
		mPagerSlidingTab = (PagerSlidingTabStrip)v.findViewById(R.id.tabs);
		button_more_columns = (ImageView)v.findViewById(R.id.button_more_columns);

		button_more_columns.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)	{
				Intent intent = new Intent(activity, ChannelActivity.class);
				// columnSelectIndex changes only when a channel event is handled, so this is the
				// last tab chosen through the channel screen, or tab 0 before any.
				intent.putExtra("name", getTabName(columnSelectIndex));
				activity.startActivityForResult(intent, 0);
				activity.overridePendingTransition(R.anim.kds_news_pull_down_in, R.anim.kds_news_pull_down_out);
			}
		});

		// The cast requires loadChannels to return an ArrayList.
		defaultTabList = (ArrayList<ChannelItem>) ChannelManager.getManager(ChannelStore.getStore(activity)).loadChannels();
		setupViewPager();

		// Applies the current skin at once. It must follow the lookups above, because
		// onSkinChanged dereferences those views.
		onSkinChanged(null);

	}

	@Override
	public void onResume() {
		mViewPager.onResume();

	}

	@Override
	public void onPause() {
		mViewPager.onPause();

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		SkinManager.removeOnSkinChangeListener(this); // 移除监听器

	}

	/**
	 * Each call makes a new adapter over the current defaultTabList, so after the list is replaced
	 * the pager and tab strip show the new channels.
	 */
	public final void setupViewPager()
	{
		mAdapetr = new HorizontalPagerAdapter(activity);
		mAdapetr.notifyDataSetChanged();
		mViewPager.setAdapter(mAdapetr);
		// Keeps up to 30 pages alive off screen. With 12 channels all 12 are kept; with 40, only
		// 30 are.
		mViewPager.setOffscreenPageLimit(Math.min(defaultTabList.size(), 30));
		// The strip is bound after the adapter is set so that it reads its titles from the new
		// adapter.
		mPagerSlidingTab.setViewPager(mViewPager);

		//选择改变监听器
		mPagerSlidingTab.setOnPageChangeListener(new KdsViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position)
			{
				// Only the name is recorded here; columnSelectIndex is left unchanged.
				columnSelectName = (String) mAdapetr.getPageTitle(position);

			}
		});
	}

	/**
	 * Throws IndexOutOfBoundsException when index is outside defaultTabList.
	 */
	public final String getTabName(int index)
	{
		return defaultTabList.get(index).getName();
	}

	/**
	 * Linear search by name that returns the first match. A missing or null name gives 0: for tabs
	 * A, B, C, the name C gives 2 and D gives 0.
	 */
	public final int indexOfTab(String name) {
		int index = 0;
		for (ChannelItem i : defaultTabList)
		{
			if (i.getName().equals(name))
			{
				return index;
			}

			index++;
		}
		return 0;
	}

	/**
	 * Runs off the main thread. Clearing must come before both saves, or the stored channels would
	 * be wiped after the new lists were written.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	@Keep
	public void onNewsChannelChanagedEventAsyncThread(StockNewsEvent.ChannelSelectEvent e)
	{
		ChannelManager.getManager(ChannelStore.getStore(activity)).clearChannels();
		ChannelManager.getManager(ChannelStore.getStore(activity)).saveUserChannels(e.userChannelList);
		ChannelManager.getManager(ChannelStore.getStore(activity)).saveOtherChannels(e.otherChannelList);

	}

	/**
	 * The same event also reaches the async handler above, so the UI update and the save happen
	 * independently.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onNewsChannelChanagedEventMainThread(StockNewsEvent.ChannelSelectEvent e) {

		defaultTabList = e.userChannelList;
		// Keeps the previous selection when the event carries no name.
		columnSelectName = e.columnSelectName == null ? columnSelectName : e.columnSelectName;
		columnSelectIndex = indexOfTab(columnSelectName);

		setupViewPager();
		// Passing false jumps to the tab without the scroll animation.
		mViewPager.setCurrentItem(columnSelectIndex, false);

	}


	/**
	 * Reads the outer defaultTabList on every call, so the count and titles follow whichever list
	 * that field holds.
	 */
	public class HorizontalPagerAdapter extends KdsPagerAdapter
	{
		public HorizontalPagerAdapter(Context ctx)
		{
			super(ctx);
		}

		@Override
		public int getCount() {
			return defaultTabList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return defaultTabList.get(position).getName();
		}



		@Override
		public KdsBaseBaseView instantiateItem(ViewGroup container, int position) {
			// The page type is chosen by funType. C gives the CPBB view with an empty intent, and
			// N16 gives the more-news view. Z1 gives the AGGJ view only when the config flag is
			// true and otherwise falls through to the generic news view, which also receives
			// isVisibility. A null or empty funType gives the list view with funType set to "".
			ChannelItem item = defaultTabList.get(position);

			Logger.d("tag","instantiateItem funType =" + item.funType +",funName = " + item.funName);

			Intent intent = new Intent();
			KdsBaseBaseView baseView = null;
			if(!TextUtils.isEmpty(item.funType))
			{
				if (item.funType.equals("C"))
				{
					baseView = new KDS_BasebaseCPBBView(activity, intent);
				}
				else if(item.funType.equals("N16"))
				{
					intent.putExtra("funType",item.funType);
					baseView = new KDS_News_More(activity, intent);
				}
				else if (item.funType.equals("Z1") && Res.getBoolean(R.bool.kconfig_isBasisAGGJDataDistinguish))
				{
					intent.putExtra("funType",item.funType);
					baseView = new KDS_News_AGGJ(activity, intent);
				}
				else
				{
					intent.putExtra("funType",item.funType);
					intent.putExtra("isVisibility",true);
					baseView = new KDS_BasebaseNewsView(activity, intent);
					Logger.d("tag","KDS_BasebaseNewsView item.funType :" + item.funType);
				}

			}
			else
			{
				intent.putExtra("funType","");
				baseView = new KDS_ListBasebaseView(activity, intent);
			}

			// The page is added to the container before it is returned, as the pager expects.
			container.addView(baseView);

			return baseView;
		}
	}

	// Start： Skin
	@Override
	public void onSkinChanged(String skinName) {
		// 根据版本选择主题
		if (Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)) { // 标准版
			// Standard edition. Each second argument is the fallback color used when the skin
			// lacks that key.
			mainViewRoot.setBackgroundColor(SkinManager.getColor("news_MainView_BackgroundColor", 0xFF1F262E));

			pageTabRoot.setBackgroundColor(SkinManager.getColor("news_PageTab_backgroundColor", 0xFF1F262E));

			mPagerSlidingTab.setTextColor(
					SkinManager.getColor("news_PageTab_unSelected_TextColor", 0xFFDBDBDB),
					SkinManager.getColor("news_PageTab_Selected_TextColor", 0xFFDBDBDB));

			mPagerSlidingTab.setIndicatorColor(SkinManager.getColor("news_PageTab_IndicatorColor", 0xFFEF5353));

			dividerView.setBackgroundColor(SkinManager.getColor("news_List_Item_DividerColor", 0xFFDBDBDB));
		} else {
			// Other edition: the defaults are a white background and red selected text. The page
			// tab background and divider use the same keys and defaults as the standard branch,
			// and the indicator uses the same key with a different default.
			mainViewRoot.setBackgroundColor(SkinManager.getColor("news_zxjt_MainView_BackgroundColor", 0xFFFFFFFF));

			pageTabRoot.setBackgroundColor(SkinManager.getColor("news_PageTab_backgroundColor", 0xFF1F262E));

			mPagerSlidingTab.setTextColor(
					SkinManager.getColor("news_zxjt_PageTab_unSelected_TextColor", 0xFF899198),
					SkinManager.getColor("news_zxjt_PageTab_Selected_TextColor", 0xFFE51C23));

			mPagerSlidingTab.setIndicatorColor(SkinManager.getColor("news_PageTab_IndicatorColor", 0xFFEC1919));

			dividerView.setBackgroundColor(SkinManager.getColor("news_List_Item_DividerColor", 0xFFDBDBDB));

		}
		
	}
	// end Skin




}
