/*
 * Shows a stock's F10 data through three native views, one per switch tab, rather than web pages.
 * The constructor inflates and skins the tabs, sizes the indicator to three cursors and builds all
 * three views once. setStockInfo stores the activity and stock, then reselects the stored tab.
 * onClickSwitchStock and refresh both go through setViewFlipperContent. It swaps the chosen view
 * into the content area and asks it to load data for the stored stock code, so setStockInfo must
 * have run first.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 分时K线：F10
 * 
 */
public class KdsFKlineF10LayoutNew extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener{
	/**
	 * These match switch widget positions 0 to 2 and choose which child view setViewFlipperContent
	 * loads.
	 */
	public static final int INDEX_GAIKUANG			= 0;
	public static final int INDEX_CAIWU				= 1;
	public static final int INDEX_GUDONG			= 2;
	
	public BaseSherlockFragmentActivity mActivity;
	public Context mContext;
	public LinearLayout		mF10Content;

	public StockCacheInfo	mStockInfo;
	public LayoutInflater 		inflator;
	public int[] 			GgF10Group = {R.id.txt_fenshi_f10_tab1,R.id.txt_fenshi_f10_tab2,R.id.txt_fenshi_f10_tab3};					// 底部按钮组
	public TextView         tab1,tab2,tab3;
	public IndicatorView 	indicatorView;
	public TextView[]   	F10Btn = new TextView[GgF10Group.length];
	public View f10NewBottomline;
	public KdsItemSwitchWidget 		kisw_f10;
	public KdsF10GaiKuangView gkView;
	public KdsF10CaiWuView cwView;
	public KdsF10GuDongView gdView;
	
	public int				mDisplayedChildType	= 0;
	
	public KdsFKlineF10LayoutNew(Context context) {
		this(context, null);
	}
	
	public KdsFKlineF10LayoutNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		inflator.inflate(R.layout.kds_hq_fennkline_f10_layout_new, this, true);
		kisw_f10 = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_f10_title);
		
		kisw_f10.setColors(SkinManager.getColor("gegudetail_switchTab_selected_textColor"), SkinManager.getColor("gegudetail_switchTab_unselected_textColor"), SkinManager.getColor("gegudetail_switchTab_selected_bgColor"), SkinManager.getColor("gegudetail_switchTab_unselected_bgColor"));
		kisw_f10.setOnSwitchStockListener(KdsFKlineF10LayoutNew.this);
		mF10Content = (LinearLayout) findViewById(R.id.ll_stockdatainfo_f10_content);
		indicatorView = (IndicatorView) findViewById(R.id.kds__f10N_indicator_view);
		// One cursor per tab id, three here.
		indicatorView.setCursorCount(GgF10Group.length);
		indicatorView.setTabColor(SkinManager.getColor("topTabIndicatorColor"));
		f10NewBottomline=findViewById(R.id.kds__f10N_bottomline);
		f10NewBottomline.setBackgroundColor(SkinManager.getColor("hpMode_divider_color"));
		
		if(!SkinManager.getCurSkinType().equals("ORANGE_SKIN")){
		    indicatorView.setVisibility(View.GONE);
		    f10NewBottomline.setVisibility(View.GONE);
		}		
		// Built once and reused for every stock; only the loading call in setViewFlipperContent
		// changes what they show.
		gkView=new KdsF10GaiKuangView(mContext);
		cwView=new KdsF10CaiWuView(mContext);
		gdView=new KdsF10GuDongView(mContext);
	}

	private void setViewFlipperContent(int index) {
		// Only the chosen view stays attached; the other two leave the layout but remain held in
		// their fields.
		mF10Content.removeAllViews();
		switch (index) {
		case INDEX_GAIKUANG:
			gkView.load(mActivity, mStockInfo.stockCode);
			mF10Content.addView(gkView);
			break;
		case INDEX_CAIWU:
			cwView.requestData(mActivity, mStockInfo.stockCode);
			mF10Content.addView(cwView);
			break;
		case INDEX_GUDONG:
			gdView.loadStock(mActivity, mStockInfo.stockCode);
			mF10Content.addView(gdView);
			break;
		}

	}
	/**
	 * 返回当前选中的子菜单类型<br>
	 * @return 值对应 {@link #INDEX_GAIKUANG}、{@link #INDEX_CAIWU}、{@link #INDEX_GUDONG}
	 */
	public int getDisplayedChildType() {
		return mDisplayedChildType;
	}
	
	@Override
	public void onClickSwitchStock(int index, View curItem, View lastItem, boolean isCacheHit, boolean isRequestSuccess) {
		// gdView is the last object the constructor creates, so this check stands for all three
		// child views existing.
		if(mF10Content==null||gdView==null){
			return;
		}
		if(indicatorView.getVisibility()==View.VISIBLE){
			indicatorView.setTagCursorIndex(index);
		}
		// Any other index keeps the previous type and reloads that tab.
		switch (index) {
		case 0:
			mDisplayedChildType = INDEX_GAIKUANG;
			break;
		case 1:
			mDisplayedChildType = INDEX_CAIWU;
			break;
		case 2:
			mDisplayedChildType = INDEX_GUDONG;
			break;
		}
		setViewFlipperContent(mDisplayedChildType);
		switchTabDivider(index);
	}
	
	/**
	 * Reloads data for the current tab using the stored activity and stock.
	 */
	public void refresh() {
		setViewFlipperContent(mDisplayedChildType);
	}

	public void switchTabDivider(int index) {
	}
	
	public void setCurrIndex(int index) {
		kisw_f10.setItemSelected(index);
	}
	
	/**
	 * Both are stored before the tab is reselected, since loading a tab reads mActivity and
	 * mStockInfo.
	 */
	public void setStockInfo(BaseSherlockFragmentActivity activity, StockCacheInfo stockInfo) {
		mActivity = activity;
		mStockInfo = stockInfo;
		kisw_f10.setItemSelected(mDisplayedChildType);
	}
	
}
