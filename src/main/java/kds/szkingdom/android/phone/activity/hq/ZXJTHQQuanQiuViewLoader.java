/*
 * Shows global market quotes as a pull-to-refresh list split into collapsible sections, one
 * section per entry in quanqiuCode, each titled from a string array resource. A refresh first
 * shows cached rows, on the first request only, and then requests the sections one after another:
 * each QuanQiuDataListener status callback advances reqCount and starts the next request until
 * every section has been asked for. A response fills that section's slot in the shared hqData and
 * colors arrays, loads its icons into svgInstance, stores the rows in CacheStore and sets the
 * adapter's row count. QuanQiuAdapter reads those arrays to draw rows and headers, and
 * isVisibility makes callbacks that arrive while paused do nothing.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import core.graphics.svg.RawResourceLoader;
import core.svg.drawable.SvgIconDrawable;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.commons.android.theme.SkinManager;

public class ZXJTHQQuanQiuViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
	public Activity mActivity;
	public View view;
	
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public FrameLayout mTitleFloatRoot;
	public QuanQiuAdapter mQuanQiuAdapter;
	
	/**
	 * Section titles. Their count sets the adapter's section count, and they are reloaded by
	 * onLanguageChange.
	 */
	public String[] quanqiuName = Res.getStringArray(R.array.kds_hq_quanqiu_titles);
	/**
	 * Category code sent for each section, so section i is requested with quanqiuCode[i]. Its
	 * length sets reqAllNum and the first dimension of hqData and colors.
	 */
	public int[] quanqiuCode = {0, 6, 5};
	public int dataLen = 18;// 数据总字段
	/**
	 * Each section request asks for rows starting at beginIndex, with at most pageCount rows.
	 */
	public int beginIndex = 0;
	public int pageCount = 99;
	public int showDataLen = 18;
	public boolean isFirstRequest = true, isCacheChanged = true; // 第一次请求;缓存是否有变化
	
	/**
	 * Sort type and sort mode are chosen by the same index, so currentSortTypeIndex 2 selects type
	 * 21 and mode -1.
	 */
	public final int sectionSortTypeArr[] = new int[] { 
			5, 
			8, 
			21,  
	};
	public final int sectionSortModeArr[] = new int[] { 
			1, 
			0, 
			-1, 
	}; 
	public int currentSortTypeIndex = 2;
	/**
	 * Read only when the object is built, so it starts as -1 and keeps that value. The sort type,
	 * by contrast, is looked up again on every request from currentSortTypeIndex.
	 */
	public int sectionSortMode = sectionSortModeArr[currentSortTypeIndex];
	/**
	 * Starts with zero rows per section. Each section's slot is replaced as a whole by onSuccess
	 * or by cached data.
	 */
	public String[][][] hqData; //(section,count,fields)
	/**
	 * Text colours laid out like hqData. getItemView reads index 2 for the price colour and index
	 * 3 for the change colour.
	 */
	public int[][][] colors;
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * True between onResume and onPause. Listener callbacks return at once while it is false.
	 */
	public boolean isVisibility;

	/**
	 * Also the index of the section currently being requested. onShowStatus advances it and resets
	 * it to 0 after the last section.
	 */
	public int reqCount = 0; //总分类数据的index
	public int reqAllNum = quanqiuCode.length;

	/**
	 * Row counts live in itemCount, not in hqData. Collapsing a section sets its count to 0, and
	 * expanding it restores the length of hqData for that section.
	 */
	public class QuanQiuAdapter extends SectionedBaseAdapter {
		public LayoutInflater inflater;
		public Context mContext;
		/**
		 * One flag per section, added by getContentView. True means the section is collapsed.
		 */
		public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
		public QuanQiuAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			this.mContext = context;
		}
		
		public class CategoryHolder { // 全球栏目分类-分组显示
			public CategoryView categoryView;
			// 分类标题
		}

		public class ItemHolder { // 全球栏目分类-分组内容显示
			public SVGView stockImg;
			public ImageView stockImgPng;//西班牙、秘鲁、墨西哥、阿根廷使用png图标
			public TextView stockNameView, stockPriceView, stockZDFView;
			public SVGView priceImg;
			public SVGView zdfImg;
		}
		
		/**
		 * Handles taps on a section header, bound to the section index captured when the header
		 * was drawn.
		 */
		public class SectionClickListener implements MyOnClick.OnClickCategoryListener{
			public int section;
			
			public SectionClickListener(int section){
				this.section = section;
			}
			
			@Override
			public void onClickLeft(View v) {
				// Collapsing sets the row count to 0. Expanding restores the stored row count and
				// shows a notice if the section has no rows.
				currentSortTypeIndex = section;
				hideSectionFlag.set(section, !hideSectionFlag.get(section));
				if( hideSectionFlag.get(section) ){
					mQuanQiuAdapter.setCountForSection(section, 0);
				}else{
					if( hqData[section].length<=0){
						SysInfo.showMessage(mActivity, "暂无数据");
					}
					mQuanQiuAdapter.setCountForSection(section, hqData[section].length);
				}
				notifyDataSetChanged();
			}
			
			@Override
			public void onClickMore(View v) {
			}}
		
		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}

		/**
		 * Sized once, when the adapter is built, from the number of titles at that moment. Every
		 * count starts at 0, so a section shows no rows until data or cache arrives.
		 */
		public int[] itemCount = new int[getSectionCount()];

		@Override
		public int getSectionCount() {
			return quanqiuName == null ? 0 : quanqiuName.length;
		}

		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		@Override
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			ItemHolder holder = null;
			final int row = position;
			// New row views get a holder and a divider colour from the skin. Recycled views reuse
			// the holder stored in their tag.
			if (convertView == null) {
				holder = new ItemHolder();
				convertView = inflater.inflate(
						R.layout.kds_hq_quanqiu_item_layout, null);
				holder.stockImgPng = (ImageView) convertView
						.findViewById(R.id.img_stock_png);
				holder.stockImg = (SVGView) convertView
						.findViewById(R.id.img_stock);
				holder.stockNameView = (TextView) convertView
						.findViewById(R.id.txt_stockName);
				holder.stockPriceView = (TextView) convertView
						.findViewById(R.id.txt_stock_price);
				holder.stockZDFView = (TextView) convertView
						.findViewById(R.id.txt_stock_zdf);
				convertView.findViewById(R.id.hq_bottomlineView).setBackgroundColor( SkinManager.getColor("hqMode_divider_color") );
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			String name = hqData[section][row][0];
			String code = hqData[section][row][1];
			// Missing names or codes become empty strings so the contains checks below can run.
			if( name==null ) name = "";
			if(code==null) code = "";
			// The four names listed at ItemHolder use bundled png images. Every other row uses the
			// SVG from svgInstance, looked up by the same key newInstanceIcon stored it under: the
			// name in section 0, the code in every other section.
			if ( name.contains("西班牙") ) {
				holder.stockImgPng.setImageResource(R.drawable.kds_hq_spain_png);
				holder.stockImgPng.setVisibility(View.VISIBLE);
				holder.stockImg.setVisibility(View.GONE);
			}else if( name.contains("秘鲁股市") ){
				holder.stockImgPng.setImageResource(R.drawable.kds_hq_peru_png);
				holder.stockImgPng.setVisibility(View.VISIBLE);
				holder.stockImg.setVisibility(View.GONE);
			}else if( name.contains("墨西哥") ){
				holder.stockImgPng.setImageResource(R.drawable.kds_hq_mexico_png);
				holder.stockImgPng.setVisibility(View.VISIBLE);
				holder.stockImg.setVisibility(View.GONE);
			}else if( name.contains("阿根廷") ){
				holder.stockImgPng.setImageResource(R.drawable.kds_hq_argentina_png);
				holder.stockImgPng.setVisibility(View.VISIBLE);
				holder.stockImg.setVisibility(View.GONE);
			}else{
				SvgIconDrawable icon = null; 
				if( section==0 ){
					icon = svgInstance.get(name);
				}else{
					icon = svgInstance.get(code);
				}
				holder.stockImg.a(icon, null);
				holder.stockImgPng.setVisibility(View.GONE);
				holder.stockImg.setVisibility(View.VISIBLE);
			}
			
			// Section 0 labels the row with field 8, while other sections use field 0.
			if( section == 0){
				holder.stockNameView.setText(hqData[section][row][8]);
			}else{
				holder.stockNameView.setText(hqData[section][row][0]);
			}
			holder.stockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			holder.stockPriceView.setText(hqData[section][row][2]);
			holder.stockPriceView.setTextColor(colors[section][row][2]);
			// Adds a plus sign to a nonempty change that is not negative and not "0.00". For
			// example "1.23" shows as "+1.23%", "-0.50" as "-0.50%" and "0.00" as "0.00%".
			String chg = hqData[section][row][3];
			if ( !StringUtil.isEmpty(chg) && !chg.contains("-") && !chg.equals("0.00")) {
				chg = "+"+chg;
			}
			holder.stockZDFView.setText(chg+"%");
			holder.stockZDFView.setTextColor(colors[section][row][3]);
			return convertView;
		}
 
		@Override
		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle bundleSnapData) {
			CategoryHolder holder = null;
			final int headerIndex =  section;
			SectionClickListener listener = null;
			if (convertView == null) {
				holder = new CategoryHolder();
				convertView = inflater.inflate(R.layout.kds_category_view, null);
				holder.categoryView = (CategoryView) convertView
						.findViewById(R.id.category_view);
				holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
				holder.categoryView.setVisibilityForBottomLine(false);
				boolean isShowDivider = Res.getBoolean( R.bool.hq_stockList_categoryView_isShowDivider );
				holder.categoryView.setVisibilityForDivier( isShowDivider );
				convertView.setTag(holder);
			} else {
				holder = (CategoryHolder) convertView.getTag();
			}
			// Once flags exist, the collapsed state is worked out again from the row count on each
			// header draw. A section with 0 rows is drawn collapsed even if it was never tapped.
			if( hideSectionFlag.size()>0 ){
				if( getCountForSection(section)<=0 ){
					hideSectionFlag.set(section, true);
				}else{
					hideSectionFlag.set(section, false);
				}
			}
			// Only the indicator direction marks the state; the right button is hidden either way.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			} else {
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			}
			holder.categoryView.setText(quanqiuName[headerIndex]);
			// A fresh listener on every bind ties the click to the section this possibly recycled
			// view now shows.
			listener = new SectionClickListener(headerIndex);
			holder.categoryView.setOnClickMoreListener(listener);
			return convertView;
		}

		@Override
		public void currentHeaderFloatView(View view) {
		}

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		public void setCountForSection(int section, int length) {
			itemCount[section] = length;
		}

		public void addSectionFlag(boolean b) {
			hideSectionFlag.add(b);
		}
		
		@Override
		public int getItemViewTypeCount() {		
			return super.getItemViewTypeCount();
		}
		
		@Override
		public int getItemViewType(int section, int position) {		
			return super.getItemViewType(section, position);
		}
	}

	@Override
	public View getContentView() {
		// Inflated once and reused. The pull gesture on the list triggers refresh().
		if(view==null){
			view = LayoutInflater.from(mActivity).inflate(R.layout.hq__pullrefresh_ptr_list, null);
			mPullRefreshListView = ( PullToRefreshPinnedHeaderListView ) view.findViewById(R.id.pinned_pull_refresh_list);
			view.setBackgroundColor( SkinManager.getColor("contentBackgroundColor") );
			mPullRefreshListView = ( PullToRefreshPinnedHeaderListView ) view.findViewById( R.id.pinned_pull_refresh_list );
			mTitleFloatRoot = ( FrameLayout ) view.findViewById( R.id.TitleFloatRoot );
			mPullRefreshListView.getRefreshableView().setFloatView( mTitleFloatRoot );
			mPullRefreshListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
				@Override
				public void onRefresh( PullToRefreshBase<PinnedHeaderListView> refreshView ) {
					LogUtil.log("TAG","ViewLoader:板块数据：refresh()-1");
					refresh();
				}
			});
		}
		// Runs on every call, adding one expanded flag per title and setting the adapter again.
		for (int i = 0; i < quanqiuName.length; i++) {
			mQuanQiuAdapter.addSectionFlag(false);
		}
		mPullRefreshListView.setAdapter(mQuanQiuAdapter);
		return view;
	}
	
	/**
	 * Registers for language changes, undone in onDestroy. Each section is given zero rows before
	 * the adapter exists.
	 */
	public ZXJTHQQuanQiuViewLoader( Activity _activity, BaseSherlockFragment baseFragment ) {
		super( _activity);
		mActivity = _activity;
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		mBaseSherlockFragment = baseFragment;
		hqData = new String[quanqiuCode.length][0][dataLen];
		colors = new int[quanqiuCode.length][0][showDataLen];
		mQuanQiuAdapter = new QuanQiuAdapter( mActivity );
	}
	
	
	
	public LanguageUtils languageUtils;

	@Override
	public void onDestroy(){
		super.onDestroy();
		if(languageUtils!=null){
			languageUtils.removeLanguageChangeListener(this);
		}
	}
	@Override
	public void onLanguageChange() {
		// Reloads the titles so the headers pick up the new language. The pinned list and its
		// floating title are then redrawn.
		quanqiuName = Res.getStringArray(R.array.kds_hq_quanqiu_titles);
		if (mQuanQiuAdapter != null) {
			mQuanQiuAdapter.notifyDataSetChanged();
		}
		if (mPullRefreshListView != null) {
			PinnedHeaderListView pinnedHeaderListView  = mPullRefreshListView.getRefreshableView();
			pinnedHeaderListView.a();
			mPullRefreshListView.updateTitle();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		isVisibility = false;
		SysInfo.closePopupWindow();
		hideNetReqProgress();
	}
	
	/**
	 * Hides the fragment's request progress and ends the pull-to-refresh animation, each only if
	 * it is present.
	 */
	private void hideNetReqProgress(){
		if(mBaseSherlockFragment!=null){
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if( mPullRefreshListView!=null){
			mPullRefreshListView.onRefreshComplete();
		}
	}
	
	@Override
	public void onResume() {
		isVisibility = true;
		super.onResume();
	}

	@Override
	public void onRefreshSkin() {
		if (view != null) {
			view.setBackgroundColor( SkinManager.getColor("contentBackgroundColor") );
		}
		if (mQuanQiuAdapter != null) {
			mQuanQiuAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void refresh() {
		req(false);
	}
	@Override
	public void autoRefresh() {
		req(true);
	}
	

	
	private void req(boolean isAutoRefresh) {
		// Cache is shown only before the first request, for the section at reqCount then.
		if (isFirstRequest) {
			isFirstRequest = false;
			showByCache( new QuanQiuDataListener( mActivity, reqCount ), reqCount ); // 显示缓存
		}
		// Progress is shown for each request in the chain and hidden by onShowStatus after the
		// last one.
		mBaseSherlockFragment.showNetReqProgress();
		reqQuanQiu( reqCount, isAutoRefresh );
	}
	
	//入参是分类数据(section)中的index
	private void reqQuanQiu( int _index, boolean isAutoRefresh ) {
		// Sends the current sort type and mode with the section's code. The listener is tied to
		// _index, so the response lands in that section's slot.
		HQReq.reqQuanQiuGuZhiFenLei(sectionSortTypeArr[currentSortTypeIndex], quanqiuCode[_index], sectionSortMode, beginIndex, pageCount,
				new QuanQiuDataListener( activity, _index ), "hq_quanqiuguzhi", isAutoRefresh );
	}
	
	// 显示本地缓存数据；
	private void showByCache( QuanQiuDataListener qdl, int _index ) {
		// Skips the read while isCacheChanged is false, that is after cache has been applied or
		// after a save that returned false.
		if (!isCacheChanged)
			return;
		CacheEntry entry = CacheStore.read(activity, "quanqiu_cache_key"+_index);
		if (entry != null) {
			qdl.applyCachedData(entry);
			isCacheChanged = false;
		}
	}
	
	/**
	 * Receives one section's response. The section index fixes which slot of hqData and colors it
	 * writes.
	 */
	public class QuanQiuDataListener extends UINetReceiveListener {
		public int section; // 分类数据(section)中的index
		public QuanQiuDataListener(Activity activity, int section) {
			super(activity);
			this.section = section;
		}
		
		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			// While paused the chain stops and reqCount keeps its value, so the next refresh
			// resumes from that section.
			if( !isVisibility ){
				return;
			}
			// With reqAllNum 3, the status for section 0 sets reqCount to 1 and requests section
			// 1, then section 2. The third status makes reqCount 3, so progress is hidden and the
			// index returns to 0.
			reqCount++;
			if(reqCount < reqAllNum){
				req(true);
			}else{
				ZXJTHQQuanQiuViewLoader.this.hideNetReqProgress();
				reqCount = 0;
			}
			super.onShowStatus(status, netMsg);
		}
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			if( !isVisibility ){
				return;
			}
			HQPXProtocol hqPXProtocol = ( HQPXProtocol )protocol;
			// New arrays are sized from the response row count, so a section with fewer rows than
			// before shrinks.
			hqData[section] = new String[hqPXProtocol.resp_wCount][dataLen];
			colors[section] = new int[hqPXProtocol.resp_wCount][showDataLen];
			HQViewControl.hqQuanQiuGuZhiData(hqPXProtocol, hqData[section], colors[section]);
			// Passing null keeps the fresh arrays but still rebuilds icons and updates the row
			// count.
			applyCachedData(null);
			// The save result decides whether showByCache will read again.
			isCacheChanged = CacheStore.save(activity, "quanqiu_cache_key"+section, hqData[section], colors[section]);
			super.onSuccess(netMsg, protocol);
		}

		/**
		 * Replaces the section's arrays when an entry is given, then loads icons and sets the row
		 * count. It always returns true.
		 */
		public final boolean applyCachedData(CacheEntry entry) {
			if(entry != null) {
				hqData[section] = (String[][]) entry.datas;
				colors[section] = (int[][]) entry.colors;
			}
			// Icons must be loaded before the redraw below, because getItemView reads them from
			// svgInstance.
			newInstanceIcon(section);
			QuanQiuAdapter qqAdapter = (QuanQiuAdapter) mQuanQiuAdapter;
			qqAdapter.setCountForSection(section, hqData[section].length);
			qqAdapter.notifyDataSetChanged();
			return true;
		}
	}
	
	/**
	 * One map shared by every section: section 0 stores icons by name, other sections by code.
	 * Equal keys from different sections overwrite each other.
	 */
	public HashMap<String, SvgIconDrawable> svgInstance = new HashMap<String, SvgIconDrawable>();
	
	private void newInstanceIcon(int _section) {
		if (hqData == null)
			return;
		// For each row, loads the raw SVG chosen by getImgIdByName and stores it under the key
		// that getItemView uses for that section.
		if( _section==0 ){
			for (int i = 0; i < hqData[_section].length; i++) {
				SvgIconDrawable icon = RawResourceLoader.load(mActivity,
						getImgIdByName(hqData[_section][i][0], hqData[_section][i][1], _section));
				svgInstance.put(hqData[_section][i][0], icon);
			}
		}else{
			for (int i = 0; i < hqData[_section].length; i++) {
				SvgIconDrawable icon = RawResourceLoader.load(mActivity,
						getImgIdByName(hqData[_section][i][0], hqData[_section][i][1], _section));
				svgInstance.put(hqData[_section][i][1], icon);
			}
		}
	}
	
	private int getImgIdByName(String name, String code, int section) {
		// An empty name returns the unknown-market icon for any section.
		int resId = R.raw.kds_hq_global_unknown;

		if (StringUtil.isEmpty(name)) {
			return resId;
		}
		// Section 0 matches substrings of the name in order, the first match wins and unmatched
		// names get the china icon. The Spain branch keeps the unknown icon because getItemView
		// shows a png for that name.
		if( section==0 ){
			if (name.contains("深圳B股")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("深圳A股")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("深圳成指")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("台湾加权")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("上海A股")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("上海B股")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("上海综合")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("沪深300")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("中小板指")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("创业板指")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("台湾加权")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("海峡中国")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("台湾店头")) {
				resId = R.raw.kds_hq_china;
			} else if (name.contains("巴西股市")) {
				resId = R.raw.kds_hq_brazil;
			} else if (name.contains("俄罗斯")) {
				resId = R.raw.kds_hq_russia;
			} else if (name.contains("香港恒生")) {
				resId = R.raw.kds_hq_hongkong;
			} else if (name.contains("香港红筹")) {
				resId = R.raw.kds_hq_hongkong;
			} else if (name.contains("香港国企")) {
				resId = R.raw.kds_hq_hongkong;
			} else if (name.contains("德国股市")) {
				resId = R.raw.kds_hq_germany;
			} else if (name.contains("NASDAQ")) {
				resId = R.raw.kds_hq_america;
			} else if (name.contains("法国股市")) {
				resId = R.raw.kds_hq_france;
			} else if (name.contains("新加坡")) {
				resId = R.raw.kds_hq_singapore;
			} else if (name.contains("英国股市")) {
				resId = R.raw.kds_hq_england;
			} else if (name.contains("S&P 500")) {
				resId = R.raw.kds_hq_america;
			} else if (name.contains("道琼工业")) {
				resId = R.raw.kds_hq_america;
			} else if (name.contains("加拿大")) {
				resId = R.raw.kds_hq_canada;
			} else if (name.contains("瑞士股市")) {
				resId = R.raw.kds_hq_switzerland;
			} else if (name.contains("韩国股市")) {
				resId = R.raw.kds_hq_korea;
			} else if (name.contains("日经225")) {
				resId = R.raw.kds_hq_japan;
			} else if (name.contains("800014")) {
				resId = R.raw.kds_hq_india;
			} else if (name.contains("意大利")) {
				resId = R.raw.kds_hq_italy;
			} else if (name.contains("委內瑞拉")) {
				resId = R.raw.kds_hq_venezuela;
			} else if (name.contains("西班牙")) {

			} else if (name.contains("芬兰股市")) {
				resId = R.raw.kds_hq_finland;
			} else if (name.contains("比利時")) {
				resId = R.raw.kds_hq_belgium;
			} else if (name.contains("荷兰股市")) {
				resId = R.raw.kds_hq_holland;
			} else if (name.contains("丹麦股市")) {
				resId = R.raw.kds_hq_denmark;
			} else if (name.contains("奧地利")) {
				resId = R.raw.kds_hq_austria;
			} else if (name.contains("希腊股市")) {
				resId = R.raw.kds_hq_greece;
			} else if (name.contains("爱尔兰")) {
				resId = R.raw.kds_hq_ireland;
			} else if (name.contains("瑞典股市")) {
				resId = R.raw.kds_hq_sweden;
			} else if (name.contains("挪威股市")) {
				resId = R.raw.kds_hq_norway;
			} else if (name.contains("智利股市")) {
				resId = R.raw.kds_hq_chile;
			} else if (name.contains("AMEX石油")) {
				resId = R.raw.kds_hq_oil;
			} else if (name.contains("波兰股市")) {
				resId = R.raw.kds_hq_poland;
			} else if (name.contains("澳洲股市")) {
				resId = R.raw.kds_hq_australia;
			} else if (name.contains("马来西亚")) {
				resId = R.raw.kds_hq_malaysia;
			} else if (name.contains("新西兰")) {
				resId = R.raw.kds_hq_newzealand;
			} else if (name.contains("菲律宾")) {
				resId = R.raw.kds_hq_philippines;
			} else if (name.contains("泰国股市")) {
				resId = R.raw.kds_hq_thailand;
			} else if (name.contains("CBOE黄金")) {
				resId = R.raw.kds_hq_golden;
			} else if (name.contains("越南股市")) {
				resId = R.raw.kds_hq_vietnam;
			} else if (name.contains("巴基斯坦")) {
				resId = R.raw.kds_hq_pakistan;
			} else if (name.contains("印度股市")) {
				resId = R.raw.kds_hq_india;
			} else if (name.contains("印尼股市")) {
				resId = R.raw.kds_hq_indonesia;
			} else{
				resId = R.raw.kds_hq_china;
			}
		}else{
			// Other sections compare the code exactly and fall back to the china icon.
			if (code.equals("USD2THB"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("CONZ"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("GLNZ"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("LCPS"))
				resId = R.raw.kds_hq_england;
			else if (code.equals("LZNS"))
				resId = R.raw.kds_hq_england;
			else if (code.equals("LALS"))
				resId = R.raw.kds_hq_england;
			else if (code.equals("USD2KRW"))
				resId = R.raw.kds_hq_usd2krw;
			else if (code.equals("USD2SEK"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("USD2CHF"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("USD2RUR"))
				resId = R.raw.kds_hq_america;
			else if (code.equals("USD2HKD"))
				resId = R.raw.kds_hq_usd2hkd;
			else if (code.equals("USD2JPY"))
				resId = R.raw.kds_hq_usd2jpy;
			else if (code.equals("GBP2USD"))
				resId = R.raw.kds_hq_gbp2usd;
			else if (code.equals("EUR2USD"))
				resId = R.raw.kds_hq_eur2usd;
			else if (code.equals("USD2RMB"))
				resId = R.raw.kds_hq_usd2rmb;
			else if (code.equals("AUD2USD"))
				resId = R.raw.kds_hq_aud2usd;
			else
				resId = R.raw.kds_hq_china;
		}
		// The value is a raw resource id, loaded by RawResourceLoader in newInstanceIcon.
		return resId;
	}
}
