/*
 * Builds a quotes menu page from a JSON config string: for each category in the
 * "KDS_HangQingOther_FunctionList" entry it adds a header and a three-column grid of buttons. The
 * grid's items come from the config entry keyed by that category's functionCode. getContentView
 * inflates and fills the page once, and language and skin changes rebuild every category by
 * calling initConfigItemView on the same parent again. Each grid gets its own OtherItemAdapter,
 * whose click listener routes a tapped item by functionCode to a dedicated screen or, for locally
 * supported codes, to the market screen with a Bundle from getBundle. The loader registers as a
 * language listener when constructed and unregisters in onDestroy.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.geguqiquan.GgQqActivity;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.KdsGridAdapter;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HqOtherViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{
	/**本地行情支持的"行情其他"界面功能代码列表*/
	public ArrayList<String>mLocalHQOtherFunctionCodeList;
	public Activity mActivity ;
	public LanguageUtils languageUtils;
	public LinearLayout ll_parent ;
	/**
	 * Holds only the adapter of the last category built, because initConfigItemView overwrites it
	 * on every loop pass.
	 */
	public OtherItemAdapter geGuAdapter ;

	/**
	 * Non-null once the page has been inflated, so getContentView inflates at most once per
	 * loader.
	 */
	public View loadView ;
	
	public HqOtherViewLoader(Activity activity,
			BaseSherlockFragment baseSherlockFragment) {
		super(activity) ;
		mActivity = activity ;
		
		 languageUtils = LanguageUtils.getInstance() ;
		 // Listening starts here, before getContentView has set ll_parent, which is why
		 // onLanguageChange checks for null.
		 languageUtils.addLanguageChangeListener(this);
		 // Read once per loader; ItemClickListener checks tapped functionCodes against this list
		 // to decide between the market screen and the "function does not exist" toast.
		 mLocalHQOtherFunctionCodeList = OtherPageConfigsManager.getInstance().getLocalHQOtherFunctionCodeList();
	}

	@Override
	public View getContentView() {
		if (loadView == null) {
			loadView = LayoutInflater.from(activity).inflate(R.layout.kds_hq_other_layout, null, false);
			ll_parent = (LinearLayout) loadView.findViewById(R.id.ll_parent) ;
			loadView.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			initConfigItemView(ll_parent) ;
		}
		return loadView;
	}
	
	/**
	 * 
	 * @Description: 初始化配置项视图
	 */
	public void initConfigItemView(ViewGroup ll_parent_new){
		// Clearing first lets language and skin changes rerun this method on the same parent
		// without the categories being appended twice.
		ll_parent_new.removeAllViews() ;
		String otherPageConfig = OtherPageConfigsManager.getInstance().getConfig();
		// With no config the page stays empty after the clear above.
		if (TextUtils.isEmpty(otherPageConfig)) {
			return;
		}
		// Each map is one category; its functionCode doubles as the key of the config entry that
		// lists the category's items, read further down.
		List<Map<String, String>> configList = JsonConfigsParser.getJsonConfigInfo(otherPageConfig
				, "KDS_HangQingOther_FunctionList", new String[]{ "functionCode", "simpleName", "traditionalName"});
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		View mCategoryView = null ;
		for (Map<String, String> item : configList) {
			mCategoryView = inflater.inflate(R.layout.kds_category_view, null);
			
			LinearLayout llLine = (LinearLayout)mCategoryView.findViewById(R.id.ll_line) ;
			//分类之前画线，需自行控制线的颜色、粗细、margin等
			View otherTitleDividerView = mCategoryView.findViewById(R.id.other_title_divider) ;
			otherTitleDividerView.setVisibility(View.VISIBLE);
			otherTitleDividerView.setBackgroundColor(SkinManager.getColor("skinOtherTitleDividerColor"));
			llLine.setVisibility(View.VISIBLE);
			llLine.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			CategoryView categoryView = (CategoryView)mCategoryView.findViewById(R.id.category_view);
			categoryView.setText(
					LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE 
						? item.get("traditionalName") : item.get("simpleName") );	
			categoryView.setVisibilityForBottomLine(false);
			categoryView.setVisibilityForRightBtn(View.GONE);
			categoryView.setBackgroundColor(SkinManager.getColor("skintextViewColor"));
			// The header is added before its items are known, and is taken off again just below if
			// the category has none.
			ll_parent_new.addView(mCategoryView);
			
			// adapter 设置数据
			List<Map<String, String>> itemInfoList = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(), item.get("functionCode"),
					new String[] {"functionCode", "simpleName", "traditionalName", "marketCode" , "goodsCode"});
			if(itemInfoList.isEmpty()){
		    	ll_parent_new.removeView(mCategoryView) ;
		    	continue ;
		    }
			//沪深分类下增加债券逆回购项目
			String isShow = KdsSysConfig.getParamsValue("isShowGZNHG");
			// Only the category whose simple name is "沪深" gets the extra reverse-repo item, and
			// only when the system parameter is exactly "1"; the item has a url but no marketCode
			// or goodsCode.
			if("沪深".equals(item.get("simpleName"))&&!StringUtil.isEmpty(isShow)&&"1".equals(isShow)){
				Map<String, String> gznhgInfo = new HashMap<String,String>();
				gznhgInfo.put("url", "gznhg/home/home.html");
				gznhgInfo.put("functionCode", "KDS_SM_GZNHG");
				gznhgInfo.put("simpleName", "债券逆回购");
				gznhgInfo.put("traditionalName", "債券逆回購");
				itemInfoList.add(gznhgInfo);
			}
			// gridview or listview 显示用一个gridlayout view
			int count = itemInfoList.size();
			int groups = count/3;
			int mod = count%3;
			int rowNumber = mod>0?groups + 1:groups;
			View hqGritLayout = inflater.inflate(R.layout.kds_hq_grit_layout, null);
			hqGritLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
			ll_parent_new.addView(hqGritLayout);
			String[] itemNames = new String[itemInfoList.size()];
			Map<String, String> itemInfo;
			for(int j = 0; j < itemInfoList.size(); j++){
				itemInfo = itemInfoList.get(j);
				String title = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE
										? itemInfo.get("traditionalName") : itemInfo.get("simpleName");
				itemNames[j] = title;
			}
			geGuAdapter = new OtherItemAdapter(activity);
			geGuAdapter.setData(itemInfoList);
			
			KdsGritLayout mGritLayout = (KdsGritLayout) hqGritLayout.findViewById(R.id.grid_layout);
			mGritLayout.setCellCount(rowNumber, 3);
			mGritLayout.setSpacing(30, 30);
			mGritLayout.setAdapter(geGuAdapter);
	        // setData does not notify by itself, so the refresh is triggered here after the
	        // adapter is attached.
	        geGuAdapter.notifyDataSetChanged();
		}
	
	}
	
	public class OtherItemAdapter extends KdsGridAdapter {
		public List<Map<String, String>> itemMapList;
		public LayoutInflater inflater ;
		public OtherItemAdapter(Context context) {
			super(context);
			this.inflater = LayoutInflater.from(context);
		}

		//获取item说明bundle对象
		public Bundle getBundle(int position, String productNo) {
			Map<String, String> item =  itemMapList.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("Title", LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE
					? item.get("traditionalName") : item.get("simpleName"));
			bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
			int marketID = StringUtil.toInt(item.get("marketCode")) ;
			String goodsCode = item.get("goodsCode") ;
			if(marketID == 4){
				if("16".equals(goodsCode)){
					bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 13);
					bundle.putInt("sectionSortType", 8);
					bundle.putInt("sectionSortMode", 1);
				}else{
					bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
				}
			}else if("38".equals(goodsCode)){
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 14);
			}else if(marketID == 5){
					bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 10);
			}else if(marketID == 6 || marketID == 0){
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 11);
			}else if("36".equals(goodsCode)){
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 12);
			}else{
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
			}
			// The market id and goods type are only put in the bundle when the config supplies a
			// non-empty value.
			if (item.get("marketCode") != null
					&& !item.get("marketCode").equals("")){
				bundle.putInt("HQ_SHICHANG_MARKETID",
						StringUtil.toInt(item.get("marketCode")));
			}
			if (item.get("goodsCode") != null
					&& !item.get("goodsCode").equals("")){
				bundle.putInt("HQ_SHICHANG_TYPE",
						StringUtil.toInt(item.get("goodsCode")));
			}
			// This runs last and overrides the chain above: marketCode "32" with goodsCode "38"
			// first gets 14, then ends as 5.
			if ("33".equals(item.get("marketCode"))
					|| "32".equals(item.get("marketCode"))) {
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 5);
			}

			return bundle;
		}

		@Override
		public int getCount() {
			// Zero until setData has been called.
			return itemMapList == null ? 0 : itemMapList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LogUtil.debug("调优-市场", "getView convertView = " + convertView) ;
			TextView tv = null ;
			// The TextView is stored as the row's tag so recycled rows skip the findViewById
			// lookup.
			if(convertView == null ){
				convertView = inflater.inflate(R.layout.kds_hq_other_item, parent, false);
				tv = (TextView) convertView.findViewById(R.id.item_text) ;
				convertView.setTag(tv);
			}else{
				tv = (TextView) convertView.getTag() ;
			}
			Map<String, String> item = (Map<String, String>) itemMapList.get(position);
			String name = LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? item.get("traditionalName") : item.get("simpleName");
			tv.setText(name);
			
			// A new listener is set on each bind because a recycled row may now show a different
			// position.
			convertView.setOnClickListener(new ItemClickListener(position)) ;
			// The rounded background and text color are rebuilt on every bind, so rows pick up the
			// current skin colors.
			int radius = DensityUtil.dip2px(convertView.getContext(), 4) ;
			 GradientDrawable gd = new GradientDrawable(); //创建drawable
			 gd.setColor(SkinManager.getColor("skinHqOtherbgColor")); 
			 gd.setCornerRadius(radius); 
			 gd.setStroke(DensityUtil.dip2px(convertView.getContext(), 1), SkinManager.getColor("skinOtherStrokeColor")); 
			 convertView.setBackgroundDrawable(gd);
			 tv.setTextColor(SkinManager.getColor("skinOtherTextColor")); 
			return convertView;
		}

		public class ItemClickListener implements View.OnClickListener{
			public int position ;
			
			public ItemClickListener(int position){
				this.position = position ;
			}
			
			@Override
			public void onClick(View view) {
				// The item is looked up at click time from the adapter's current list, using the
				// position captured at bind time.
				Map<String, String> item = (Map<String, String>) OtherItemAdapter.this.itemMapList.get(position);
				String mFunctionCode = item.get("functionCode") ;
				if(!TextUtils.isEmpty(mFunctionCode)){
					KdsAgentMgr.onEvent(mActivity, "mode_hangqing_" + mFunctionCode);
				}
				
				KdsAgentMgr.onEvent(mActivity, "mode_hangqing_" + item
						.get("functionCode"));
				
				// Specific functionCodes are checked before the local list, and each one returns
				// after switching screens.
				if("HQ_Other_GG_GGQQ".equals(item.get("functionCode"))){//个股期权
					KActivityMgr.switchWindow((ISubTabView)activity,GgQqActivity.class);
					return;
				}
				
				//大盘指数v2
				if("HQ_Other_GG_DPZS".equals(item.get("functionCode"))
						&& Res.getInteger(R.integer.dapanzhishu_ui_version)==2){
					Bundle bundle = new Bundle();
					bundle.putString("ToFragmentName", "HQDaPanFragment");
					KActivityMgr.switchWindow((ISubTabView)activity,
							"kds.szkingdom.android.phone.activity.hq.HQFragmentActivity", bundle, false);
					return;
				}
				
				//债券逆回购项目
				if("KDS_SM_GZNHG".equals(item.get("functionCode"))){
					Bundle gznhgBundle = new Bundle();
					gznhgBundle.putString("JYUrl", "gznhg/home/home.html");
					gznhgBundle.putInt("hasRefresh", 1);
					gznhgBundle.putString("KeyFunType", "KDS_SM_GZNHG");
					KActivityMgr.switchWindow((ISubTabView)activity,
							"kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiLoginSherlockFragmentActivity",
							gznhgBundle, false );
					return;
				}
				
				// getBundle is called with an empty productNo, and the result code passed is -1.
				if(mLocalHQOtherFunctionCodeList.contains(item.get("functionCode"))){//本地行情
					KActivityMgr.switchWindowForResult((ISubTabView)activity,Res.getString(R.string.hq_shi_chang_activity), getBundle(position, ""),
							-1, false);
				}else{// 提示功能不存在
					ToastUtils.show(
							mActivity,
							Res.getString(R.string.function_is_not_exist));
				}
			}
		}
		
		/**
		 * Keeps the caller's list reference and does not call notifyDataSetChanged;
		 * initConfigItemView does that after attaching the adapter.
		 */
		public void setData(List<Map<String, String>> itemMapList) {
			this.itemMapList = itemMapList;
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void autoRefresh() {

	}

	@Override
	public void refresh() {

	}

	@Override
	public void onDestroy() {
		// Unregisters the listener added in the constructor, so language changes stop reaching
		// this loader after destruction.
		super.onDestroy();
		if(null!=languageUtils){
			languageUtils.removeLanguageChangeListener(this);
		}
		
	}

	@Override
	public void onLanguageChange() {
		// Rebuilding creates fresh headers and adapters with titles in the new language; the
		// notify below then only touches the last adapter.
		if(null!=ll_parent){
			initConfigItemView(ll_parent);
		}
		if(null!=geGuAdapter){
			geGuAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void onRefreshSkin() {
		// Colors are applied while views are built, so besides repainting the root, the categories
		// are rebuilt to take the new skin.
		if(null!=loadView){
		loadView.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if(null!=ll_parent){
		initConfigItemView(ll_parent);
		}
	}
	
}
