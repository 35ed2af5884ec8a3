/*
 * Two-tab news page: initTabList builds the tab descriptions, and TabPagerAdapter turns each one
 * into a KDS_BasebaseNewsView whose intent carries the tab's funType and funDataType. The tab
 * titles are two fixed TextViews whose colours follow the selected page, set in onPageSelected and
 * again in onSkinChanged. onSkinChanged also wires the title clicks to switch pages. It reads
 * textViews and mViewPage, so it needs onViewCreated to have run first.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.mobile.base.log.LogUtil;
import core.ui.skin.SkinHelper;

import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.ui.viewpager.KdsPagerAdapter;
import com.garraren.ui.viewpager.KdsViewPager;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;

import java.util.ArrayList;
import java.util.List;

public class KDS_News_AGGJ extends KdsBaseBaseView {

	public Context mContext;

	public KDS_News_AGGJ(Context context, Intent intent) {
		super(context, intent);
		mContext = context;
	}

	@Override
	public View onCreateView(Context context, LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_news_fragment_aggj, null);
	}

	public KdsViewPager mViewPage;
	public TextView[] textViews;
	/**
	 * Set only in onSkinChanged; until then it is 0, a fully transparent colour, which onResume
	 * still applies to the main view.
	 */
	public int convertBackgroundColor;
	public int sectionTitleColor;
	public int sectionTitleUnselectedColor;
	public View ll_mainview;

	public List<FunTab> defaultTabList;

	@Override
	public void onViewCreated(final Context context, View view,
			Bundle savedInstanceState) {
		super.onViewCreated(context, view, savedInstanceState);
		// The tabs must exist before the title array below is sized.
		initTabList();
		sectionTitleColor = SkinHelper.getColor("news_PageTab_Selected_TextColor",
				Res.getColor(R.color.news_PageTab_Selected_TextColor));
		sectionTitleUnselectedColor = SkinHelper.getColor(
				"news_PageTab_unSelected_TextColor",
				Res.getColor(R.color.news_PageTab_unSelected_TextColor));
		ll_mainview = findViewById(R.id.ll_mainview);
		// The array is sized from the tab list but filled from two fixed view ids, so the tab list
		// and the layout must both have exactly two tabs.
		textViews = new TextView[defaultTabList.size()];
		textViews[0] = (TextView) findViewById(R.id.tv_tab_aStock);
		textViews[1] = (TextView) findViewById(R.id.tv_tab_international);

		mViewPage = (KdsViewPager) findViewById(R.id.mViewPager);

		mViewPage.setAdapter(new TabPagerAdapter(context));
		mViewPage
				.setOnPageChangeListener(new KdsViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int i, float v, int i1) {}

					@Override
					public void onPageSelected(int i) {

						// Every title goes to the unselected colour first, then only title i is
						// highlighted; i indexes textViews, so page order and title order must
						// match.
						for (TextView r : textViews) {

							r.setTextColor(sectionTitleUnselectedColor);
						}
						textViews[i].setTextColor(sectionTitleColor);
					}

					@Override
					public void onPageScrollStateChanged(int i) {}
				});

	}

	public final void initTabList() {
		// Both tabs share funType Z1 and differ only in funDataType: "1" for A股 and "0" for 国际.
		defaultTabList = new ArrayList();
		defaultTabList.add(new FunTab("Z1", "A股", "1"));
		defaultTabList.add(new FunTab("Z1", "国际", "0"));
	}

	@Override
	public void onRegisterSkinListener() {
		super.onRegisterSkinListener();
		SkinHelper.register(this);

	}

	@Override
	public void onUnRegisterSkinListener() {
		super.onUnRegisterSkinListener();
		SkinHelper.unregister(this);

	}

	@Override
	public void onSkinChanged(String skinPath) {
		convertBackgroundColor = SkinHelper.getColor("news_List_Item_BackgroundColor",
				Res.getColor(R.color.convertBackgroundColor));
		sectionTitleColor = SkinHelper.getColor("news_PageTab_Selected_TextColor",
				Res.getColor(R.color.news_PageTab_Selected_TextColor));
		sectionTitleUnselectedColor = SkinHelper.getColor(
				"news_PageTab_unSelected_TextColor",
				Res.getColor(R.color.news_PageTab_unSelected_TextColor));

		// Click listeners are attached only here, so the titles switch pages once onSkinChanged
		// has run.
		for (int i = 0; i < textViews.length; i++) {
			textViews[i].setTextColor(sectionTitleUnselectedColor);
			final int position = i;
			textViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPage.setCurrentItem(position);
				}
			});
		}

		// Highlights again the title of the page now shown, after all titles were reset.
		textViews[mViewPage.getCurrentItem()].setTextColor(sectionTitleColor);
	}

	@Override
	public void onResume() {
		super.onResume();

		ll_mainview.setBackgroundColor(convertBackgroundColor);
	}

	public class TabPagerAdapter extends KdsPagerAdapter {

		public TabPagerAdapter(Context context) {
			super(context);
		}

		@Override
		public int getCount() {
			// A null tab list gives zero pages.
			return defaultTabList == null ? 0 : defaultTabList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return defaultTabList.get(position).getFunName();
		}

		@Override
		public KdsBaseBaseView instantiateItem(ViewGroup container, int position) {

			// Each page is a new view built from its tab's extras; position 1, for example, gets
			// funType Z1, funDataType "0" and isVisibility true. The view is added to the
			// container before it is returned.
			FunTab item = defaultTabList.get(position);
			Intent intent = new Intent();
			intent.putExtra("funType", item.getFunType());
			intent.putExtra("funDataType", item.getFunDataType());
			intent.putExtra("isVisibility", true);
			KdsBaseBaseView objectView = new KDS_BasebaseNewsView(mContext,
					intent);
			LogUtil.log("tag",
					"KDS_BasebaseNewsView item.funType :" + item.getFunType());
			container.addView(objectView);
			return objectView;
		}
	}

	/**
	 * One tab: funType and funDataType go into the page's intent, and funName is the page title.
	 */
	public class FunTab {
		public String funType;
		public String funName;
		public String funDataType;

		public FunTab(String funType, String funName, String funDataType) {
			this.funType = funType;
			this.funName = funName;
			this.funDataType = funDataType;
		}

		public String getFunDataType() {
			return funDataType;
		}

		public String getFunName() {
			return funName;
		}

		public String getFunType() {
			return funType;
		}
	}
}
