/*
 * Builds the system settings screen from a JSON configuration: groups are read from the
 * "KDS_SystemSet_FunctionList" key, and each group's items are read from the key named by that
 * group's functionCode. onViewCreated calls refreshFunctionList, which creates one row view per
 * supported item and hands it to configureItem to bind current values, popups and change
 * listeners. Clicks on plain rows go through ItemClickListener, which routes by functionCode to
 * other screens, popups, dialogs, upgrade checks or a web page. Fields filled in configureItem
 * (cache row, language and skin popups) are later read by click handlers, so a row must be
 * configured before it can be clicked. Skin and language changes call refreshFunctionList again,
 * which rebuilds every row and popup.
 */
package kds.szkingdom.wo.android.phone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import core.common.base.io.file.ThemeFileUtils;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import core.ui.skin.SkinHelper;
import kds.szkingdom.android.phone.util.DensityUtil;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.init.InitImageGuideActivity;
import com.fennovik.android.phone.service.DownloadService;
import com.fennovik.android.phone.timer.JYTimer;
import com.fennovik.android.phone.timer.RZRQ_JYTimer;
import com.fennovik.android.phone.utils.HQRefreshtimeUtil;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsDialogNew;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.framework.view.PreferenceItemBottomView;
import com.fennovik.framework.view.PreferenceItemView;
import com.fennovik.modeWO.android.phone.R;

import feature.app.appearance.drawable.shape.RoundBorderDrawable;
import com.fennovik.android.phone.cache.CacheUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.ThemeInfo;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;
import kds.fennovik.wo.android.widget.BubbleSeekBar;
import kds.fennovik.wo.android.widget.KdsTimeSetProgressItemView;
import kds.fennovik.wo.android.widget.KdsToggleButtonItemView;

/**
 * Settings fragment whose public fields hold views and popups that configureItem creates and that
 * the click listeners read later.
 */
public class SystemSettingSherlockFragment extends BaseSherlockFragment {
	/**
	 * Set by configureItem for the cache and upgrade rows; the clean-cache dialog rewrites the
	 * cache size on pibv_clear_cache after clearing.
	 */
	public PreferenceItemBottomView pibv_clear_cache,pibv_version_upgrade;
	public CacheUtils mCacheUtils;
	public String skinTypeKey;
	/**
	 * Created on the first push-settings click and reused on later clicks.
	 */
	public PushSettingSherlockFragment mPushSettingSherlockFragment;
	public ServerSelectFragment mServerSelectFragment;
	/**
	 * Full-screen language chooser; it is recreated on every list rebuild and shown by the
	 * language row's click.
	 */
	public PopupWindow mPopupWindow;
	/**
	 * Skin chooser popup; applySkin dismisses it before the list is rebuilt and a new one replaces
	 * it.
	 */
	public PopupWindow mSkinWindow;
	/**
	 * Root view of the fragment, used as the anchor when the language and skin popups are shown at
	 * the bottom.
	 */
	public View parentView;
	public LanguageUtils languageUtils;
	/**
	 * Container that refreshFunctionList clears and refills on every rebuild.
	 */
	public LinearLayout ll_parent;
	public TextView txt_simplified;
	public TextView txt_traditional;
	/**
	 * Popup content holding the three language TextViews that LanguageClickListener compares
	 * against by identity.
	 */
	public View popView;
	public TextView txt_language_cancle;

	@Override
	public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.kds_system_setting_layout,container, false);
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Reports the refresh interval and trade timeout in force when the fragment is destroyed,
		// as two analytics events each tagged with a "type" entry.
		Map<String, String> map = new HashMap<String, String>();
       	map.put("type", "SystemSet_BaseSet_HQRefresh");
       	KdsAgentMgr.onEventValue(mActivity, "mode_wo_SystemSet_BaseSet_HQRefresh", map, KdsSysConfig.hqRefreshTimes);
       	
       	Map<String, String> map2 = new HashMap<String, String>();
       	map2.put("type", "SystemSet_BaseSet_TradeOutTime");
       	KdsAgentMgr.onEventValue(mActivity, "mode_wo_SystemSet_BaseSet_TradeOutTime", map2, KdsSysConfig.getJyOutTime());
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Title is set again on every resume so it returns after another screen has changed the
		// shared action bar.
		mActionBar.setTitle(Res.getString(R.string.kds_wo_systemsetting_systemsetting));
	}

	@Override
	public void onResumeInit() {
		// Resets the action bar to this screen's look: default title, no bottom bar, and the
		// skin's action bar colour applied to both the bar and its parent.
		super.onResumeInit();
		mActionBar.resetTitleToDefault();
		mActionBar.hideBottomBar();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinActionbarRedColor"));
	}

	@SuppressLint("NewApi")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// ll_parent and parentView must be assigned before refreshFunctionList runs, since rows
		// are added to ll_parent and popups are anchored to parentView.
		ll_parent = (LinearLayout)view.findViewById(R.id.ll_parent);
		parentView = view;
		// Created before the list is built because the clean-cache dialog calls clearCache on it.
		mCacheUtils = new CacheUtils(mActivity);
		refreshFunctionList(ll_parent);
	}

	@SuppressLint("NewApi")
	public final void refreshFunctionList(final ViewGroup parent) {
		mActionBar.setTitle(Res.getString(R.string.kds_wo_systemsetting_systemsetting));
		ll_parent.removeAllViews();
		// With no configuration, or an empty one, the list stays empty after the removeAllViews
		// above.
		if(OtherPageConfigsManager.getInstance().getConfig() == null || OtherPageConfigsManager.getInstance().getConfig().equals("")) return;
		
		// Each map in lst_all is one group; only its functionCode, simpleName and traditionalName
		// values are read.
		final List<Map<String, String>> lst_all = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(), 
				"KDS_SystemSet_FunctionList",
				new String[] {"functionCode"/*功能码*/,
							  "simpleName"/*简体中文名*/,
							  "traditionalName"/*繁体中文名*/});
		for(Map<String, String> topMap : lst_all){
			String currput_functionCode = topMap.get("functionCode");
			// The group's functionCode is itself a key in the same configuration, and that key
			// holds the group's item list.
			List<Map<String, String>> lst_item = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(),
					currput_functionCode,
					new String[] { "functionCode" /* 功能码 */, "simpleName" /* 简体中文名 */,
							"traditionalName" /* 繁体中文名 */, "webUrl" , "webViewLoginFlag"});
			// Unsupported items are collected first and removed after the loop, because removing
			// from lst_item while iterating over it would throw ConcurrentModificationException.
			List<Map<String, String>> must_remove = new ArrayList<Map<String, String>>();
			for(Map<String, String> itemMap:lst_item){
				
				if(!isFunctionSupported(itemMap)){
					// Debug builds show a toast naming each dropped item so configuration mistakes
					// are visible; release builds drop items silently.
					if(LogUtil.isDebug())
						Toast.makeText(mActivity, "[debug]:"+"该版本不支持["+" "+itemMap.get("simpleName")+" "+"]或中台配置错误！", Toast.LENGTH_LONG).show();
					must_remove.add(itemMap);
				}
			}
			for(Map<String, String> m:must_remove){
				if(m!=null)lst_item.remove(m);
			}
			// A group whose items were all removed gets no header or spacer.
			if(lst_item.size()>0){
				if (Res.getBoolean(R.bool.configs_isShowFunctionListTitle)) {
					LayoutInflater factory = LayoutInflater.from(getActivity());
					View wo_setting_head = factory.inflate(R.layout.kds_wo_setting_title, null);
					TextView txt_setting_title = (TextView) wo_setting_head
							.findViewById(R.id.txt_wo_setting_title);
					txt_setting_title
							.setText(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? topMap
									.get("traditionalName") : topMap
									.get("simpleName"));
					parent.addView(wo_setting_head);
				}else{
					// Without titles, a 20dp blank view separates groups; the first group gets
					// none, so for groups A, B and C only B and C are preceded by a spacer.
					if(lst_all.indexOf(topMap)>0){
						View view = new View(mActivity);
						view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(20)));
						parent.addView(view);
					}
				}
			}
			// index is 1-based, so for 3 items the third gets index 3 equal to size 3, and that
			// last row hides its bottom divider.
			int index = 0;
			for(Map<String, String> itemMap:lst_item){
				index++;
				View item;				
				//刷新界面项
				if(itemMap.get("functionCode").equals("SystemSet_BaseSet_HQRefresh") || itemMap.get("functionCode").equals("SystemSet_BaseSet_TradeOutTime")){
					KdsTimeSetProgressItemView ktspiv = new KdsTimeSetProgressItemView(mActivity);
					item = ktspiv;
					//显示名称
					 String item_name = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? itemMap.get("traditionalName") : itemMap.get("simpleName");
					(ktspiv).setTitleText(item_name);
					(ktspiv).setVisibilityLeftIcon(View.GONE);
					(ktspiv).setTitleTextColor(Res.getColor(R.color.text_gray));
					if(lst_item.size() == index)
						(ktspiv).setVisibilityDividerBottom(View.GONE);
					parent.addView(item);
					configureItem(item,itemMap);
				}
				//收藏股票排在最前面
				else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_CollectStock")) {
					KdsToggleButtonItemView ktbv = new KdsToggleButtonItemView(mActivity);
					item = ktbv;
					//显示名称
					 String item_name = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? itemMap.get("traditionalName") : itemMap.get("simpleName");
					(ktbv).setTitleText(item_name);
					(ktbv).setVisibilityLeftIcon(View.GONE);
					(ktbv).setTitleTextColor(Res.getColor(R.color.text_gray));
					if(lst_item.size() == index)
						(ktbv).setVisibilityDividerBottom(View.GONE);
					parent.addView(item);
					configureItem(item,itemMap);
				}
				//日夜模式
				else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_SwitchNightMode")) {
					KdsToggleButtonItemView ktbv = new KdsToggleButtonItemView(mActivity);
					item = ktbv;
					//显示名称
					 String item_name = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? itemMap.get("traditionalName") : itemMap.get("simpleName");
					(ktbv).setTitleText(item_name);
					(ktbv).setVisibilityLeftIcon(View.GONE);
					(ktbv).setTitleTextColor(Res.getColor(R.color.text_gray));
					if(lst_item.size() == index)
						(ktbv).setVisibilityDividerBottom(View.GONE);
					parent.addView(item);
					configureItem(item,itemMap);
				}
				else{
					// Every other code becomes a plain row routed through ItemClickListener,
					// including web-only items whose behaviour comes from webUrl.
					PreferenceItemBottomView pibv = new PreferenceItemBottomView(mActivity);
					item = pibv;
					//显示名称
					 String item_name = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? itemMap.get("traditionalName") : itemMap.get("simpleName");
					(pibv).setTitleText(item_name);
					(pibv).setVisibilityLeftIcon(View.GONE);
					(pibv).setTitleTextColor(Res.getColor(R.color.text_gray));
					(pibv).setOnClickListener(new ItemClickListener(itemMap));
					if(lst_item.size() == index)
						(pibv).setVisibilityDividerBottom(View.GONE);
					parent.addView(item);
					configureItem(item,itemMap);		
				}
				
			}
		}		
	}
	/**
	 * Binds the current stored value, popups and change listeners to a row created by
	 * refreshFunctionList; the casts rely on refreshFunctionList having built the matching view
	 * type for each functionCode.
	 */
	public final void configureItem(View item, Map<String, String> itemMap) {
		if(itemMap.get("functionCode").equals("SystemSet_BaseSet_HQRefresh")){
			final KdsTimeSetProgressItemView ktspiv_hq_refresh_time = ((KdsTimeSetProgressItemView) item); 
			// Stored interval is in milliseconds and shown in seconds, so 5000 displays as 5.
			ktspiv_hq_refresh_time.setProgressWithUnit(30, KdsSysConfig.hqRefreshTimes/1000, Res.getString(R.string.kds_wo_systemsetting_unit_second));
			(ktspiv_hq_refresh_time).setLeftText("0" + Res.getString(R.string.kds_wo_systemsetting_unit_second));
			ktspiv_hq_refresh_time.setOnChangeListener(new BubbleSeekBar.OnProgressChangedListener(){
				@Override
				public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
					// The slider value is stored multiplied back to milliseconds, so progress 5
					// becomes 5000, and the same progress is also saved through HQRefreshtimeUtil.
					KdsSysConfig.setHqRefreshTimes(progress*1000);
					HQRefreshtimeUtil hqRefreshtimeUtil = new HQRefreshtimeUtil(mActivity);
					hqRefreshtimeUtil.setHQRefreshOuttime(progress);
				}
				@Override
				public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
					// Redraws the row's label with the current progress and the seconds unit.
					ktspiv_hq_refresh_time.setProgressWithUnit(30, progress, Res.getString(R.string.kds_wo_systemsetting_unit_second));
				}
				@Override
				public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) { }
			});
		}else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_TradeOutTime")){
			final KdsTimeSetProgressItemView ktspiv_jy_outtime_time = ((KdsTimeSetProgressItemView) item);
			// Stored timeout is divided by 60000 for display in minutes, so 300000 displays as 5.
			ktspiv_jy_outtime_time.setProgressWithUnit(30, KdsSysConfig.getJyOutTime()/60000, Res.getString(R.string.kds_wo_systemsetting_unit_minute));
			(ktspiv_jy_outtime_time).setLeftText("0" + Res.getString(R.string.kds_wo_systemsetting_unit_minute));
			ktspiv_jy_outtime_time.setOnChangeListener(new BubbleSeekBar.OnProgressChangedListener(){
				@Override
				public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
					// Saves the new timeout, then resets both the normal trading timer and the
					// margin trading timer so each timer is reset after the change.
					KdsSysConfig.setJyOutTimes(progress);
					LogUtil.d("定时器", "普通交易-定时重置");
					JYTimer.getInstance().reset();
					LogUtil.d("定时器", "融资融券-定时重置");
					RZRQ_JYTimer.getInstance().reset();
				}
				
				@Override
				public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
					ktspiv_jy_outtime_time.setProgressWithUnit(30, progress, Res.getString(R.string.kds_wo_systemsetting_unit_minute));
				}
				@Override
				public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) { }
			});
		}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_CollectStock")) {
			final KdsToggleButtonItemView pibv_hq_collectstock = ((KdsToggleButtonItemView) item);
			// The toggle starts from KdsSysConfig.getIsChecked(), and each click writes its new
			// state through setSCStock.
			pibv_hq_collectstock.setIsChecked(KdsSysConfig.getIsChecked());
			pibv_hq_collectstock.setOnChangeListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) {
					KdsSysConfig.setSCStock(pibv_hq_collectstock.getIsChecked());
				}
			});
		}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_SwitchNightMode")) {
			final KdsToggleButtonItemView switchSkinNightMode = ((KdsToggleButtonItemView) item);
			// The toggle starts from KdsSysConfig.isOpenNightMode(); it switches between the
			// "NIGHT_MODE" skin and the configured default skin through applySkin, which also
			// rebuilds this row.
			switchSkinNightMode.setIsChecked(KdsSysConfig.isOpenNightMode());
			switchSkinNightMode.setOnChangeListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) {
					boolean isNightMode = switchSkinNightMode.getIsChecked();
					String currSkinType = isNightMode? "NIGHT_MODE":Res.getString(R.string.kconfigs_defaultSkin);
					applySkin(currSkinType);	
				}
			});
		}
		else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_SwithSite")){
			
		}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_Language")) {
			// The right-hand label shows Simplified for the three Chinese locales checked and
			// Traditional for TRADITIONAL_CHINESE; any other locale leaves the label unset.
			final PreferenceItemView pibv = ((PreferenceItemBottomView) item);
			languageUtils = LanguageUtils.getInstance();
			if (LanguageUtils.getCurLanguage().equals(Locale.SIMPLIFIED_CHINESE)
					|| LanguageUtils.getCurLanguage().equals(Locale.CHINA)
					|| LanguageUtils.getCurLanguage().equals(Locale.CHINESE)) {
				pibv.setRightText("简体中文");
			} else if (LanguageUtils.getCurLanguage().equals(Locale.TRADITIONAL_CHINESE)) {
				pibv.setRightText("繁體中文");
			}
			// The language popup and its three TextViews are recreated on every rebuild, so the
			// fields always refer to the views in the current mPopupWindow.
			popView = LayoutInflater.from(mActivity).inflate(
					R.layout.kds_language_setting_pop_layout, null);
			txt_simplified = (TextView) popView.findViewById(R.id.txt_simplified_chinese);
			txt_simplified.setOnClickListener(new LanguageClickListener());
			txt_traditional = (TextView) popView.findViewById(R.id.txt_traditional_chinese);
			txt_traditional.setOnClickListener(new LanguageClickListener());
			txt_language_cancle = (TextView) popView.findViewById(R.id.txt_language_cancle);
			txt_language_cancle.setOnClickListener(new LanguageClickListener());
			ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
			// A transparent background together with focusable and outside-touchable settings lets
			// a touch outside the content dismiss the popup.
			mPopupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			mPopupWindow.setBackgroundDrawable(colorDrawable);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.update();
		}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_CleanCashe")) {
			// Kept in a field so the clean-cache dialog can update the size text after clearing; a
			// failure to measure the cache only prints the stack trace and leaves the text unset.
			pibv_clear_cache = ((PreferenceItemBottomView) item);
			try {
				pibv_clear_cache.setRightText(CacheUtils.getCacheSize(mActivity
						.getCacheDir()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_Skin")) {
			final PreferenceItemView pibv_skin = ((PreferenceItemBottomView) item);
			
			// Eight radii of 10 give each of the four corners x and y radii of 10, with no inner
			// cut-out; the border is drawn 2 units wide.
			RoundRectShape roundRectShape = new RoundRectShape(
					new float[] { 10, 10, 10,
							10, 10, 10, 10, 10 }, null, null);
			int borderColor = 0xffc5c5c5;
			ShapeDrawable border = new RoundBorderDrawable(roundRectShape,
					borderColor, 2);
			border.getPaint().setColor(0xffffffff);

			LayoutInflater factory = LayoutInflater.from(mActivity);
			LinearLayout sv = (LinearLayout) factory.inflate(
					R.layout.kds_skin_setting_pop_layout, null);

			// The current skin's display name is read from its "themeFolder/<skinType>/config"
			// file and shown on the row.
			List<ThemeInfo> lst_themeInfos = SkinManager.getThemeList(mActivity);
			String themeKey = "themeFolder/" + SkinManager.getCurSkinType() + "/config";
			String data = ThemeFileUtils.readFile(mActivity,
					themeKey);
			ThemeInfo themeInfo = new ThemeInfo();
			themeInfo.SkinName = JsonConfigsParser.getSimpleJson(data,
					"SkinName");
			pibv_skin.setRightText(themeInfo.SkinName);

			// One TextView per theme, with a 2-pixel separator after every theme except the last,
			// so 3 themes produce 3 entries and 2 separators.
			for (int i = 0; i < lst_themeInfos.size(); i++) {
				TextView txt = (TextView) LayoutInflater.from(mActivity)
						.inflate(R.layout.kds_wo_skin_setting_item, null);
				txt.setText(lst_themeInfos.get(i).SkinName);
				sv.addView(txt);
				// Each entry applies its theme's SkinKey, not the display name.
				txt.setOnClickListener(new SkinClickListener(lst_themeInfos.get(i).SkinKey));
				if (i != (lst_themeInfos.size() - 1)) {
					View view = new View(mActivity);
					LayoutParams lyp = new LayoutParams(
							LayoutParams.MATCH_PARENT, 2);
					view.setLayoutParams(lyp);
					view.setBackgroundColor(0xffc5c5c5);
					sv.addView(view);
				}
			}

			// The skin popup wraps its content and uses the rounded white border drawable as its
			// background.
			mSkinWindow = new PopupWindow(sv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mSkinWindow.setBackgroundDrawable(border);
			mSkinWindow.setFocusable(true);
			mSkinWindow.setOutsideTouchable(true);
			mSkinWindow.update();
		}
		else if (itemMap.get("functionCode").equals("SystemSet_Help_SoftUpgrade")) {
			// Shows the app version string on the row; a lookup failure only prints the stack
			// trace.
			pibv_version_upgrade = ((PreferenceItemBottomView) item);
			try {
				pibv_version_upgrade.setRightText(Res.getString(R.string.kds_app_version));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_SetKLineMALine")){
			//k线均线指标设置
			
		}
	}

	/**
	 * Switches the app skin to currSkinType and refreshes this screen: logs an event, dismisses
	 * the skin popup if it exists, updates both skin stores, reapplies colours to the action bar,
	 * then rebuilds the list.
	 */
	public void applySkin(String currSkinType) {
		KdsAgentMgr.onEvent(mActivity, "mode_wo_SystemSet_BaseSet_Skin_"
				+ currSkinType);
		if(mSkinWindow!=null)mSkinWindow.dismiss();
		
		// SkinManager is updated before SkinHelper applies the skin, and the action bar colours
		// are read back from SkinManager afterwards, so they come from the new skin.
		SkinManager.getInstance(mActivity).setCurSkinType(
				currSkinType);
		SkinManager.getInstance(mActivity).updateCurSkin();
		SkinHelper.setCurrentSkin(currSkinType);
		SkinHelper.applySkin(mActivity);
		
		mActionBar.setBackgroundColor(SkinManager
				.getColor("skinActionbarRedColor"));
		mActionBar.setActionBarParentBackground(SkinManager
				.getColor("skinActionbarRedColor"));
		//换白日夜间模式
		refreshFunctionList(ll_parent);
	}

	/**
	 * Click handler for plain rows; it holds the item's configuration map and decides what to open
	 * from its functionCode.
	 */
	public class ItemClickListener implements android.view.View.OnClickListener{
		
		public Map<String, String> itemMap;

		public ItemClickListener(Map<String, String> itemMap) {
			this.itemMap = itemMap;
		}

		@Override
		public void onClick(View v) {
			// Checked again at click time; an unsupported item only shows a toast.
			if (!isFunctionSupported(itemMap)) {
				KdsToast.showMessage(mActivity, Res.getString(R.string.abs__function_enable_toast));
				return;
			}
			if(!StringUtil.isEmpty(itemMap.get("functionCode")))
				KdsAgentMgr.onEvent(mActivity, "mode_wo_"+ itemMap.get("functionCode"));
			// A logged-in user with a beta version or beta H5 version configured is sent to the
			// beta check unless the "kds_upgrade_flag" preference is "0" or "1"; the preference
			// defaults to "0", so a user who never set it gets the release check.
			if(itemMap.get("functionCode").equals("SystemSet_Help_SoftUpgrade")){
				if (!StringUtil.isEmpty(KdsUserAccount.getUsername())) {
					if (StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta)
							&& StringUtil.isEmpty(KdsSysConfig.h5_versionNum_beta))
						checkReleaseVersion();
					else {
						// 是否需要检查内测版本
						String isNeedCheckBeta = SharedPreferenceUtils.getPreference(
										"user_data",
										"kds_upgrade_flag", "0");
						if ("0".equals(isNeedCheckBeta) || "1".equals(isNeedCheckBeta))
							checkReleaseVersion();
						else
							checkBetaVersion();
					}
				} else {
					checkReleaseVersion();
				}
			}
			else if(itemMap.get("functionCode").equals("SystemSet_Help_DisclaimerTerms") || itemMap.get("functionCode").equals("SystemSet_Help_PrivacyPolicy")){
				// Both statement items open the same activity; the "type" extra tells it which
				// text to show and "title" uses the simplified name.
				Bundle statementBundle = new Bundle();
				statementBundle.putString("title", itemMap.get("simpleName"));
				statementBundle.putString("type", itemMap.get("functionCode"));
				KActivityMgr.switchWindow((ISubTabView)mActivity, AppStatementActivity.class, statementBundle, -1, false);
			}
			else if(itemMap.get("functionCode").equals("SystemSet_Help_AboutUs")){
				KActivityMgr.switchWindow((ISubTabView)mActivity, AboutUsActivity.class, null, -1, false);
			}else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_CleanCashe")){
				// The first button listener does nothing; the second clears the cache and then
				// re-measures it so the row shows the new size.
				DialogFactory.getKdsDialogNew(
						mActivity, 
						null, 
						Res.getString(R.string.kds_wo_systemsetting_clean_ok),
						0xFF535353, 
						new KdsDialogNew.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {}
						}, new KdsDialogNew.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								mCacheUtils.clearCache();
								try {
									pibv_clear_cache.setRightText(CacheUtils.getCacheSize(mActivity
											.getCacheDir()));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
				
				).show();;
				
			}else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_Push")){
				// The push fragment is kept across clicks, so its instance state survives repeated
				// visits.
				if (mPushSettingSherlockFragment == null) {
					mPushSettingSherlockFragment = new PushSettingSherlockFragment();
				}
				switchFragmentForStack(mPushSettingSherlockFragment);
			}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_Language")) {
				// Requires configureItem to have built mPopupWindow for the language row in the
				// current list.
				mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_Skin")) {
				mSkinWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 20);
			}else if (itemMap.get("functionCode").equals("SystemSet_BaseSet_SwithSite")) {
				// A fresh server selection fragment is created on every click.
				mServerSelectFragment = new ServerSelectFragment();
				switchFragmentForStack(mServerSelectFragment);
			}else if (itemMap.get("functionCode").equals("SystemSet_Help_OperateGuide")) {
				Bundle bundle = new Bundle();
				bundle.putString("from", "systemSetting"); 
				KActivityMgr.switchWindow((ISubTabView) mActivity, InitImageGuideActivity.class, bundle,
						-1,
						false);
			}else if(itemMap.get("functionCode").equals("SystemSet_BaseSet_SetKLineMALine")){
				// The adjustment flag is written into the shared ViewParams bundle, which is then
				// passed to the activity opened by class name.
				ViewParams.bundle.putBoolean("FQType", Res.getBoolean(R.bool.hq_stockinfo_is_support_fuquan));
				KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.szkingdom.android.phone.view.AvgLineCusTomActivity", ViewParams.bundle,
						false);
			}else if(itemMap.get("functionCode").equals("SystemSet_Help_Disclaimer")){
				// 免责申明暂时用隐私政策界面
				Class<?> class1 = null;
				Bundle bundleZ = null;
				try {
					class1 = Class.forName("com.fennovik.android.phone.activity.KdsSimpleFragmentActivity");
					Method mtd_createIntentBundle = class1.getMethod("createIntentBundle", Class.class);
					Class<?> class2 = Class.forName("com.fennovik.android.phone.fragment.PrivacyPolicySherlockFragment");
					bundleZ = (Bundle) mtd_createIntentBundle.invoke(null, class2);
					bundleZ.putString("from", "systemSetting");
					KActivityMgr.switchWindow((ISubTabView) mActivity, class1, bundleZ, false);
						
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
						
				
			}
			else{

				// Any other code is treated as a web item; without a webUrl it shows the same
				// toast as an unsupported item.
				final String url = itemMap.get("webUrl");
				String functionCode = itemMap.get("functionCode");
				String WebViewLoginFlag = itemMap.get("webViewLoginFlag");
				if (!StringUtil.isEmpty(url)) {
					// A URL containing "http" anywhere is used as is; otherwise it is prefixed
					// with "/kds519/" and resolved through Configs.getJiaoYiUrl, so "help/a.html"
					// becomes getJiaoYiUrl(mActivity, "/kds519/help/a.html").
					final String urlTemp = (!url.contains("http"))?
							Configs.getJiaoYiUrl(mActivity, "/kds519/"+ url):
								url;
					KActivityMgr.webClickSwitch(mActivity, TouguShowH5Activity.class, functionCode, WebViewLoginFlag, urlTemp);
				} else {
					KdsToast.showMessage(mActivity, Res.getString(R.string.abs__function_enable_toast));
				}
			}
		}
	}

	/**
	 * Offers a release upgrade when the server release version compares greater than the client
	 * version; an empty server version or a non-newer one shows the "latest version" dialog with
	 * only a close button.
	 */
	public final void checkReleaseVersion() {
		if(!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_release)){
			LogUtil.d("SystemSettingSherlockFragment", "APP服务端版本号："+KdsSysConfig.upgradeVersion_release+" 客户端版本号："+KdsSysConfig.getClientVersion(mActivity));
			//如果版本号大于当前版本号，就提示升级
			if(KdsSysConfig.compareVersion(
					KdsSysConfig.upgradeVersion_release, 
					KdsSysConfig.getClientVersion())
					>
					0)
			{
				// The dialog is shown before its buttons are assigned, and the listeners do not
				// dismiss it themselves.
				final KdsDialog dialog = DialogFactory
						.getKdsDialog(
								mActivity,
								Res.getString(R.string.kds_wo_systemsetting_version_update),
								KdsSysConfig.upgradeMsg_release, null,
								null);
				dialog.show();
				dialog.setOnClickLeftButtonListener(
						Res.getString(R.string.kds_wo_systemsetting_do_it_later),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {}
						});

				dialog.setOnClickRightButtonListener(
						Res.getString(R.string.kds_wo_systemsetting_update_now),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								// The right button starts the download service in release mode.
								startDownloadService("release");
							}
						});
			}
			else{
				final KdsDialog dialog = DialogFactory
						.getKdsDialog(
								mActivity,
								Res.getString(R.string.kds_wo_systemsetting_version_update),
								Res.getString(R.string.kds_wo_currentVersionIsTheLatest), null,
								null);
				dialog.show();
				dialog.setOnClickRightButtonListener(
						Res.getString(R.string.kds_wo_close),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {}
						});
			}
		}else{
			final KdsDialog dialog = DialogFactory
					.getKdsDialog(
							mActivity,
							Res.getString(R.string.kds_wo_systemsetting_version_update),
							Res.getString(R.string.kds_wo_currentVersionIsTheLatest), null,
							null);
			dialog.show();
			dialog.setOnClickRightButtonListener(
					Res.getString(R.string.kds_wo_close),
					new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {}
					});
		}
	}
	
	/**
	 * Same comparison as the release check, but against the beta version; an empty beta version
	 * falls back to checkReleaseVersion.
	 */
	public final void checkBetaVersion() {
		if(!StringUtil.isEmpty(KdsSysConfig.upgradeVersion_beta)){
			//如果版本号大于当前版本号，就提示升级
			if(KdsSysConfig.compareVersion(
					KdsSysConfig.upgradeVersion_beta, 
					KdsSysConfig.getClientVersion())
					>
					0)
			{
				final KdsDialog dialog = DialogFactory
						.getKdsDialog(
								mActivity,
								Res.getString(R.string.kds_wo_systemsetting_new_version_update),
								KdsSysConfig.upgradeMsg_beta, null,
								null);
				// The dialog is shown only while the activity is alive, though its buttons are
				// still assigned afterwards.
				if (mActivity != null && !mActivity.isFinishing()) {
					dialog.show();
				}
				dialog.setOnClickLeftButtonListener(
						Res.getString(R.string.kds_wo_systemsetting_do_it_later),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								dialog.dismiss();
							}
						});

				dialog.setOnClickRightButtonListener(
						Res.getString(R.string.kds_wo_systemsetting_update_now),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {
								// Both beta buttons dismiss the dialog explicitly, and the update
								// button then starts the download in beta mode.
								dialog.dismiss();
								startDownloadService("beta");
							}
						});
			}
			else{
				final KdsDialog dialog = DialogFactory
						.getKdsDialog(
								mActivity,
								Res.getString(R.string.kds_wo_systemsetting_version_update),
								Res.getString(R.string.kds_wo_currentVersionIsTheLatest), null,
								null);
				dialog.show();
				dialog.setOnClickRightButtonListener(
						Res.getString(R.string.kds_wo_close),
						new KdsDialog.OnClickButtonListener() {
							@Override
							public void onClickButton(View v) {}
						});
			}
		}else{
			checkReleaseVersion();
		}
	}

	/**
	 * @param upgradeType beta release
	 */
	public final void startDownloadService(String upgradeType) {
		// Starts DownloadService with the upgrade type in the "KDS_UPGRADE_TYPE" extra.
		Intent it = new Intent(mActivity, DownloadService.class);
		it.putExtra("KDS_UPGRADE_TYPE", upgradeType);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mActivity.startService(it);
	}
	/**
	 * Click handler for one skin popup entry; it holds that theme's SkinKey and passes it to
	 * applySkin.
	 */
	public class SkinClickListener implements android.view.View.OnClickListener{

		public String skinTypeKey;

		public SkinClickListener(String skinKey) {
			this.skinTypeKey = skinKey;
		}
		@Override
		public void onClick(View v) {
			applySkin(skinTypeKey);
		}
		
	}
	/**
	 * Shared handler for the three language popup TextViews; it matches the clicked view by
	 * identity against the current fields.
	 */
	public class LanguageClickListener implements android.view.View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Simplified and Traditional each dismiss the popup, log an event, set the locale and
			// rebuild the list so titles switch language.
			if (v == txt_simplified) {
				KdsAgentMgr.onEvent(mActivity, "mode_wo_SystemSet_BaseSet_Language_"
						+ "Simplified_Chinese");
				mPopupWindow.dismiss();
				languageUtils.setLanguage(Locale.SIMPLIFIED_CHINESE);
				refreshFunctionList(ll_parent);
			} else if (v == txt_traditional) {
				mPopupWindow.dismiss();
				KdsAgentMgr.onEvent(mActivity, "mode_wo_SystemSet_BaseSet_Language_"
						+ "Traditional_Chinese");
				languageUtils.setLanguage(Locale.TRADITIONAL_CHINESE);
				refreshFunctionList(ll_parent);
			} else if (v == txt_language_cancle) {
				mPopupWindow.dismiss();
				KdsAgentMgr.onEvent(mActivity, "mode_wo_SystemSet_BaseSet_Language_cancle");
			}
			
		}
		
	}
	
	/**
	 * An item with a non-empty webUrl counts as supported whatever its code; otherwise only the 16
	 * codes listed here are supported.
	 */
	public final boolean isFunctionSupported(Map<String, String> itemMap) {
		if (!StringUtil.isEmpty(itemMap.get("webUrl")))
			return true;

		String functionCode = itemMap.get("functionCode");
		if (functionCode.equals("SystemSet_Help_SoftUpgrade")
				|| functionCode.equals("SystemSet_Help_AboutUs")
				|| functionCode.equals("SystemSet_Help_DisclaimerTerms")
				|| functionCode.equals("SystemSet_Help_PrivacyPolicy")
				|| functionCode.equals("SystemSet_BaseSet_CleanCashe")
				|| functionCode.equals("SystemSet_BaseSet_Push")
				|| functionCode.equals("SystemSet_BaseSet_Language")
				|| functionCode.equals("SystemSet_BaseSet_Skin")
				|| functionCode.equals("SystemSet_BaseSet_SwithSite")
				|| functionCode.equals("SystemSet_Help_OperateGuide")
				|| functionCode.equals("SystemSet_BaseSet_HQRefresh")
				
				|| functionCode.equals("SystemSet_BaseSet_TradeOutTime")
				|| functionCode.equals("SystemSet_BaseSet_SetKLineMALine")
				|| functionCode.equals("SystemSet_BaseSet_SwitchNightMode")
				|| functionCode.equals("SystemSet_Help_Disclaimer")
				|| functionCode.equals("SystemSet_BaseSet_CollectStock")
				)
			return true;
		return false;
	}
	
	/**
	 * Left empty so this screen adds no options menu items.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu) {
	}
	
}
