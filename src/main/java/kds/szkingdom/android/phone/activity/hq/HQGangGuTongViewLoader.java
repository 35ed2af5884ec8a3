/*
 * Builds the Hong Kong Stock Connect quote screen: a pull-to-refresh list with pinned section
 * headers, where section 0 is a single quota-info row and the later sections are ranked stock
 * lists. A refresh first requests the quota info. When that request reports its status, the ranked
 * sections are requested one at a time, each next request sent from the previous section's status
 * callback and driven by the shared counters reqCount and reqAllNum. Responses are written into
 * the shared hqData and colors arrays indexed by section, and the adapter reads them through
 * per-section row counts in itemCount. Collapse state in hideSectionFlag is recomputed from those
 * counts whenever headers are drawn, and header taps toggle it.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQGGTEDProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * <港股通>的模块加载
 */
public class HQGangGuTongViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{
	/**
	 * Root view, inflated once by getContentView and returned again on later calls.
	 */
	public View view = null;
	/**
	 * Null until getContentView runs, which is why hideNetReqProgress and onLanguageChange check
	 * it before use.
	 */
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	/** 具体列数据内容 **/
	public GangGuAdapter mGangGuAdapter;
	/**
	 * Host fragment whose progress indicator is shown before each quota or section request and
	 * hidden after the last section reports.
	 */
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * One title per section; its length fixes the outer size of hqData and colors and the size of
	 * the adapter's itemCount, while onLanguageChange reloads the titles without resizing those
	 * arrays.
	 */
	public String[] sections = Res.getStringArray(R.array.kds_hq_ganggutong_titles);
	public Activity mActivity;
	public LanguageUtils languageUtils;
	/** 每一个类别的排序类型 （港股通） */
	public final int[] sectionSortType = new int[] { 
		0,                  
		8,      
		8,
		}; 
	/** 每一个类别的排序方式(值区间为[-1,1]) (港股通) */
	public final int[] sectionSortMode = new int[] {-1 ,
		   1 ,
		  0,              
		 };         
	/** 原始数据条数 */
	public int dataLen = 27;
	/**UI上需要显示的条数，
	* 即:该界面显示的数据共字段个数
	* */
	public int showDataLen = 27;
	/** 隐藏或显示 状态 */
	public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
	/**  每次发请求的个数 */
	public int pageCount = 10;
	/** 起始位置  */
	public int beginIndex = 0;
	/** 第几个发请求  */
	public int reqCount;
	/** 总共几个发请求  */
	public int reqAllNum;
	
	/** 行情数据 [类别][行][字段] */
	public String[][][] hqData = new String[sections.length][0][dataLen];
	/** 行情数据对应的颜色*/
	public int[][][] colors = new int[sections.length][0][showDataLen];
	
	/**
	 * Quota amount shown in the quota row; it stays "0" until the first quota response arrives.
	 */
	public String edu_todayLimit ="0";
	public String edu_updateTime = "";
	/**
	 * Trading-day text, which getItemView may shorten in place when the trade-day flag is on.
	 */
	public String edu_tradeMessage ="";
	/**是否是第一次请求*/
	public boolean isFirst;
	
	/**
	 * Registers for language changes (onDestroy undoes this) and gives each section pageCount
	 * rows, except section 0, which gets one row for the quota info. With reqCount 1 and reqAllNum
	 * 3, the request chain covers sections 1 and 2.
	 */
	public HQGangGuTongViewLoader(Activity activity,BaseSherlockFragment mBaseSherlockFragment) {
		super(activity);
		isFirst = true;
		reqCount = 1;
		reqAllNum = 3;
		mActivity = activity;
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		this.mBaseSherlockFragment=mBaseSherlockFragment;
		
		// Before any response, each ranked section holds pageCount (10) empty rows, but its
		// adapter count stays 0, so none of those rows are shown.
		hqData = new String[sections.length][pageCount][dataLen];
		colors = new int[sections.length][pageCount][showDataLen];
		
		// 第一个类别只有一行额度信息
		hqData[0] = new String[1][dataLen];
		mGangGuAdapter = new GangGuAdapter(activity);
		// Section 0 is given one visible row up front, so the quota row shows even before any
		// response arrives.
		mGangGuAdapter.setCountForSection(0, 1);
		// Seeds one collapse flag per section. getContentView appends more through addSectionFlag,
		// but lookups by section index only reach these leading entries.
		for(int i = 0; i<3;i++){
			hideSectionFlag.add(false);
		}
	}
	/**
	 * Both refresh paths start with the quota request; the ranked sections follow from its status
	 * callback.
	 */
	@Override
	public void autoRefresh() {
		LogUtil.d("TAG", "ViewLoader:港股通数据：autoRefresh()");
		reqEDu(true);
	}
	
	@Override
	public void refresh() {
		LogUtil.d("TAG", "ViewLoader:港股通数据：refresh()");
		reqEDu(false);
	}
	/**
	 * 收起或展开某个Section
	 * @param section 需要收起或展开的小节
	 */
	public void setChildSection(int section) {
		// Sets the visible count to the number of rows stored now, which also re-expands a section
		// the user had collapsed.
		mGangGuAdapter.setCountForSection(section, hqData[section].length);
	}
	
	/**额度信息的接收*/
	public class EduReceiveListener extends UINetReceiveListener{
		public EduReceiveListener(Activity activity) {
			super(activity);
			this.activity = activity;
		}
		/**
		 * Starts the ranked-section chain only after the quota request has reported, so section
		 * requests never overlap the quota request.
		 */
		@Override
		public void onShowStatus(int burinessSign, NetMsg queryMsg) {
			super.onShowStatus(burinessSign, queryMsg);
			reqGGTHQ(false);
		}
		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
				HQGGTEDProtocol ed_protocol = (HQGGTEDProtocol)protocol;
				edu_todayLimit = ed_protocol.resp_lastAmount;
				if(Res.getBoolean(R.bool.hq_ganggutong_inshow_TradeDay)){
					edu_updateTime = ed_protocol.getUpdateMessage2();
				}else{
					edu_updateTime = ed_protocol.getUpdateMessage();
				}
				edu_tradeMessage = ed_protocol.getJYStatusMessage();
				mGangGuAdapter.notifyDataSetChanged();
		}
	}
	
	/**发送额度信息*/
	private void reqEDu(boolean isAutoRefresh) {
		// The progress shown here stays up through the whole chain and is hidden only when the
		// last section reports its status.
		mBaseSherlockFragment.showNetReqProgress();
		HQReq.reqGGTEDU("hq_ganggutong_edu", new EduReceiveListener(activity));
	}
	
	/**发送行情信息*/
	private void reqGGTHQ(boolean isAutoRefresh){
		mBaseSherlockFragment.showNetReqProgress();
		// Resets the chain. The post-increment sends section 1 and leaves reqCount at 2, ready for
		// the next status callback.
		reqCount=1;
		reqGGTHQ(isAutoRefresh, reqCount++);
	}
	
	/** 处理分批请求各个Section */
	private void reqGGTHQ(boolean isAutoRefresh, int which) {
		// Uses the section index to pick the sort settings: section 1 gets type 8 and mode 1,
		// section 2 gets type 8 and mode 0. Every request starts at beginIndex 0 and asks for
		// pageCount (10) rows; for section 1 the key is "hq_ganggutong:33:1".
		HQReq.reqHGT(0,
				 sectionSortType[which],
				 sectionSortMode[which],	
				 beginIndex,
				 pageCount,
				 new SectionReceiveListener(activity, which),
				 String.format("%s:%s:%s", "hq_ganggutong", 33, which),
				 isAutoRefresh);
	}

	/**
	 * Ends both the fragment progress indicator and the pull-to-refresh animation; each is
	 * null-checked because either may not exist yet.
	 */
	private void hideNetReqProgress() {
		if(mBaseSherlockFragment!=null){
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if(mPullRefreshListView!=null)
			mPullRefreshListView.onRefreshComplete();
	}

	public class SectionReceiveListener extends UINetReceiveListener{
		/**
		 * Section index the response belongs to, fixed when the request is sent.
		 */
		public int section;
		public SectionReceiveListener(Activity activity, int section) {
			super(activity);
			this.section = section;
			this.activity = activity;
		}
		
		@Override
		public void onConnError(NetMsg queryMsg) {
			KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_ggt_req_failure));
		}
		
		@Override
		public void onShowStatus(int burinessSign, NetMsg queryMsg) {
			super.onShowStatus(burinessSign, queryMsg);
			if (reqCount<reqAllNum) {
				reqCount++;
				reqGGTHQ(true,reqCount-1);
			}else{
				hideNetReqProgress();
			}
		}
		
		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
 			HQPXProtocol  pxpt  = (HQPXProtocol)protocol;
			// Replaces the section's arrays with exactly resp_wCount rows; for example, 10
			// returned stocks give a 10 by 27 text array and a matching 10 by 27 colour array.
			hqData[section] = new String[pxpt.resp_wCount][dataLen];
			colors[section] = new int[pxpt.resp_wCount][showDataLen];
			
			HQViewControl.hqData(pxpt, hqData[section], colors[section],
					-1, 0);
			
			// Visible count follows the new row count on every response, so a refresh re-expands a
			// collapsed section.
			setChildSection(section);
			// isFirst is cleared once section 2, the last section in the chain, has arrived.
			if (isFirst) {
				if (section == 2) {
					isFirst = false;
				}
				mGangGuAdapter.setCountForSection(section, 
						hqData[section].length);
			}
		
			mGangGuAdapter.notifyDataSetChanged();
		}
	}	
	
	/** 板块数据的适配器 */
	public class GangGuAdapter extends SectionedBaseAdapter {
		/**
		 * Sized from sections.length at creation. These are the counts the list shows, which can
		 * differ from the stored rows; for example, a collapsed section shows 0.
		 */
		public int[] itemCount = new int[getSectionCount()];
		public LayoutInflater inflater;
		public Context mContext;
		/** 当前点击的类别 */
		public int currentClickSection;
		
		public GangGuAdapter(Context context) {
			this.mContext = context;
			inflater =LayoutInflater.from(context);
		}

		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}

		@Override
		public int getSectionCount() {
			return sections.length;
		}

		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		@Override
		public View getItemView(int section, int position, View view, ViewGroup parent) {
			// Binds either the quota row (section 0) or a stock row, reusing the recycled view's
			// holder according to the item view type.
			EduHolder eduHolder = null;
			ItemHolder itemHolder = null;
			int type = this.getItemViewType(section, position);
			
			if (view == null) {
				// Both holders are created, but only the one matching the section is filled and
				// stored as the tag.
				eduHolder = new EduHolder();
				itemHolder = new ItemHolder();
				if(section==0){
					view=inflater.inflate(R.layout.kds_hq_ganggutong_edu_layout,null);
					eduHolder.ll_ganggutong_edu=(LinearLayout) view.findViewById(R.id.ll_ganggutong_edu);
					eduHolder.title_todayLimit=(TextView) view.findViewById(R.id.txt_title_todayLimit);
					eduHolder.todayLimitView=(TextView) view.findViewById(R.id.txt_todayLimit);
					eduHolder.isTradeDayView=(TextView) view.findViewById(R.id.txt_isTradeDay);
					eduHolder.updateTimeView=(TextView) view.findViewById(R.id.txt_updateTime);
					view.setTag(eduHolder);
				}else{
					view=inflater.inflate(R.layout.kds_hq_ggt_adp_layout,null);
					itemHolder.stockNameView = (TextView) view.findViewById(R.id.stockNameView);// 股票名称view
					itemHolder.stockCodeView = (TextView) view.findViewById(R.id.stockCodeView);// 股票代码view
					itemHolder.stockCurValueView = (TextView) view.findViewById(R.id.stockCurValueView);// 股票现价view
					itemHolder.stockZdfView = (TextView) view.findViewById(R.id.stockZdfView);// 股票涨跌幅view
					itemHolder.stockType = (TextView) view.findViewById(R.id.tv_stock_type);  // 股票类别view（股通或港股）
					final View bottomLineView = view.findViewById(R.id.hq_bottomlineView);        // 设置底线的颜色
					bottomLineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
					
					if (!(Res.getBoolean(R.bool.hq_list_is_show_divider) ) ) {  
						bottomLineView.setVisibility(View.GONE);
					}
					view.setTag(itemHolder);
				}
			} else {
				// The type mirrors the section-0 test, so the recycled view's tag holds the
				// matching holder class.
				if (type == 0) {
					eduHolder = (EduHolder) view.getTag();
				} else {
					itemHolder = (ItemHolder) view.getTag();
				}
			}
			
			if(section==0){
				eduHolder.ll_ganggutong_edu.setBackgroundColor(SkinManager.getColor("GgtEduBgColor"));
				eduHolder.todayLimitView.setText(edu_todayLimit);
				// When the trade-day flag is on, the long trading-day phrases are rewritten into
				// edu_tradeMessage itself, so the short form stays until the next quota response.
				if(!StringUtil.isEmpty(edu_tradeMessage)){
					if(Res.getBoolean(R.bool.hq_ganggutong_inshow_TradeDay)){
						if(edu_tradeMessage.equals("今日为交易日")){
							edu_tradeMessage = "交易日";
						}else if(edu_tradeMessage.equals("今日非交易日")){
							edu_tradeMessage = "非交易日";
						}
					}
				}
				eduHolder.isTradeDayView.setText(edu_tradeMessage);
				eduHolder.updateTimeView.setText(edu_updateTime);
				eduHolder.title_todayLimit.setTextColor(SkinManager.getColor("GgtEduLeftKeyColor"));
				eduHolder.todayLimitView.setTextColor(SkinManager.getColor("GgtEduLeftValueColor"));
				eduHolder.isTradeDayView.setTextColor(SkinManager.getColor("GgtEduRightKeyColor"));
				eduHolder.updateTimeView.setTextColor(SkinManager.getColor("GgtEduRightValueColor"));
			}else{
				// Row columns used here: 0 name, 1 code, 2 current price, 3 change percentage.
				itemHolder.stockNameView.setText(hqData[section][position][0]);
				itemHolder.stockNameView.setTextColor(SkinManager.getColor("ggtMode_stockName_textcolor"));
				
				itemHolder.stockCodeView.setText(hqData[section][position][1]);
				itemHolder.stockCodeView.setTextColor(SkinManager.getColor("ggtMode_stockNameCode_textcolor"));
				
				itemHolder.stockCurValueView.setText(hqData[section][position][2]);
				// The price takes its per-row colour only when the flag is on; otherwise it uses
				// the fixed skin colour.
				if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
				itemHolder.stockCurValueView.setTextColor(colors[section][position][2]);
			   }else{
				   itemHolder.stockCurValueView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
			   }
				itemHolder.stockZdfView.setText(hqData[section][position][3]);
				itemHolder.stockZdfView.setTextColor(colors[section][position][3]);
				// In list-layout mode, the change colours follow its first character: a leading
				// "+" gets the rise colours, a leading "-" gets the fall colours, and anything
				// else gets the fall text colour on the row's own colour. Empty text keeps the
				// colour set just above.
				if(Res.getBoolean(R.bool.hq_ZDf_is_list_layout)){
					if(itemHolder.stockZdfView.getText().length()!=0){
						if(itemHolder.stockZdfView.getText().subSequence(0, 1).equals("+")){
							itemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextZColor"));
							itemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
						}else if( itemHolder.stockZdfView.getText().subSequence(0, 1).equals("-")){
							itemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
							itemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
						}else if(itemHolder.stockZdfView.getText().equals("--")){
							itemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
							itemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));
						}else{
							itemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
							itemHolder.stockZdfView.setBackgroundColor(colors[section][position][3]);
						}
					}
				}
				// This rounded background in the row colour, with white text at the minimum size,
				// overrides the list-layout colours. Without it, and outside list layout, the text
				// simply takes the row colour.
				if (Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)
					    )
					{
					itemHolder.stockZdfView
							.setBackgroundDrawable(DrawableUtils.getShapeDrawable(
									colors[section][position][3],
									Res.getInteger(R.integer.userstock_zdf_bg_corner)));
					itemHolder.stockZdfView.setTextColor(Res.getColor(R.color.bg_white));
					itemHolder.stockZdfView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					                                    Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
				} else if(!Res.getBoolean(R.bool.hq_ZDf_is_list_layout)) {
					itemHolder.stockZdfView.setTextColor(colors[section][position][3]);
				}
				/** 港股通标识 */
				String stockType = hqData[section][position][18];
				itemHolder.stockType.setText(stockType);
				itemHolder.stockType.setVisibility(View.VISIBLE);
				//设置字体颜色
				itemHolder.stockType.setTextColor(Color.WHITE);
				if ("HK".equals(stockType)) {
					ShapeDrawable shape = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), 
							Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
					itemHolder.stockType.setBackgroundDrawable(shape);
				}else if("HGT".equals(stockType) ){
					ShapeDrawable shape = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), 
							Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
					itemHolder.stockType.setBackgroundDrawable(shape);
				}else{
					ShapeDrawable shape = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), 
							Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
					itemHolder.stockType.setBackgroundDrawable(shape);
				}
			}
			return view;
		}
	
		@Override
		public View getSectionHeaderView(final int section, View convertView,
				ViewGroup parent , Bundle bundle) {
			SectionHeaderHolder holder = null;
			if (convertView == null) {
				holder = new SectionHeaderHolder();
				convertView = inflater.inflate(R.layout.kds_category_view, null);
				holder.categoryView = (CategoryView) convertView.findViewById(R.id.category_view);
				
				convertView.setBackgroundResource(R.color.abs__list_title_background);
				convertView.setOnClickListener(null);
				
				holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
				/** 此处不显示底部分隔线 */
				holder.categoryView.setVisibilityForBottomLine(false);     
				holder.categoryView.setVisibilityForDivier(Res.getBoolean(R.bool.hq_stockList_categoryView_isShowDivider )                 );
				holder.categoryView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
				convertView.setTag(holder);
			} else {
				holder = (SectionHeaderHolder) convertView.getTag();
			}
			holder.categoryView.setText(sections[section]);
			holder.categoryView.setVisibility(section==0?View.GONE:View.VISIBLE);
			if(hideSectionFlag.size()>0){
				if(getCountForSection(section)<=0){
					hideSectionFlag.set(section, true);
				}else{
					hideSectionFlag.set(section, false);
				}
			}
			// A collapsed section shows the left-pointing indicator and hides its more button.
			if(hideSectionFlag.get(section)){
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			}else{
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
			}
			// A new listener is made on each bind so that it captures this header's section.
			holder.categoryView.setOnClickMoreListener(new CategoryClickListener(section));
			return convertView;
		}
		/**
		 * Handles header taps for one section: the left tap toggles collapse, and the more tap
		 * opens the full market list.
		 */
		public class CategoryClickListener implements MyOnClick.OnClickCategoryListener{
			public int section;
			public CategoryClickListener(int section){
				this.section = section;
			}
	
			@Override
			public void onClickLeft(View v) {
				// currentClickSection is recorded so that currentHeaderFloatView can sync the
				// pinned header's indicator.
				currentClickSection = section;
				// Collapsing sets the count to 0. Expanding restores the count from the stored
				// rows and shows a toast when there are none.
				hideSectionFlag.set(section, !hideSectionFlag.get(section));
				if(hideSectionFlag.get(section)){
					mGangGuAdapter.setCountForSection(section, 0);
				}else{
					if(hqData[section].length<=0){
						ToastUtils.show(mActivity, "暂无数据");
					}
					mGangGuAdapter.setCountForSection(section, hqData[section].length);
				}

				notifyDataSetChanged();
			}
			@Override
			public void onClickMore(View v) {
				// Passes this section's title and its sort type and mode to the market list
				// screen, together with data type 5 and the market id and type from the first
				// column of SHI_CHANG_DIALOG_DATAS.
				Bundle bundle = new Bundle();
				
				bundle.putString("Title", sections[section]);
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 5);
				bundle.putInt("HQ_SHICHANG_MARKETID", HQViewControl.SHI_CHANG_DIALOG_DATAS[0][0]);
				bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
				bundle.putInt("sectionSortType",sectionSortType[section]);//排序类型
				bundle.putInt("sectionSortMode",sectionSortMode[section]);//排序方式
				// The flag chooses between opening the screen by its registered name, expecting a
				// result, and opening HqShiChangActivity by class.
				if(Res.getBoolean(R.bool.hq_title_is_speed)){
					KActivityMgr.switchWindowForResult((ISubTabView)activity, Res.getString(R.string.hq_shi_chang_activity), bundle, -1, false);
				}else{
					KActivityMgr.switchWindow((ISubTabView)activity, HqShiChangActivity.class, bundle, -1, false);
				}
			}
		}

		public class SectionHeaderHolder {
			public CategoryView categoryView;
		}

		// 保存行情信息的ViewHolder
		public class ItemHolder {
			public TextView stockNameView;    //名称
			public TextView stockCodeView;    //代码
			public TextView stockCurValueView;//现价
			public TextView stockZdfView;     //涨跌幅
			public TextView stockType;        //港股通标识
		}
		//保存额度信息的ViewHolder
		public class EduHolder{
			public LinearLayout ll_ganggutong_edu;
			public TextView title_todayLimit,todayLimitView,isTradeDayView,updateTimeView;
		}
		
		@Override
		public int getItemViewType(int section, int position) {
			if(section==0){
				return 0;
			}
			return 1;
		}
		
		@Override
		public int getItemViewTypeCount() {
			return 2;
		}
		@Override
		public boolean isHideFloatView() {
			return false;
		}
		
		
		@Override
		public void currentHeaderFloatView(View v) {
			if (v == null) {
				return;
			}
			CategoryView categoryView = (CategoryView) v.findViewById(R.id.category_view);
			
			if (hideSectionFlag.get(currentClickSection)) {
				categoryView.setIndicatorDirectionLeft();
			} else {
				categoryView.setIndicatorDirectionRight();
			}
		}
		
		/**
		 * section must be below getSectionCount(), because itemCount was sized from
		 * sections.length.
		 */
		public void setCountForSection(int section,int count) {
			itemCount[section] = count;
		}
		public void addSectionFlag(boolean flag){
			hideSectionFlag.add(flag);
		}
	}
	
	@Override
	public View getContentView() {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.hq__pullrefresh_ptr_list, null, false);
			mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view
					.findViewById(R.id.pinned_pull_refresh_list);
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
			mPullRefreshListView.getRefreshableView().setFloatView((FrameLayout)(view
					.findViewById(R.id.TitleFloatRoot)));
			// Pulling down runs refresh(), which starts again with the quota request.
			mPullRefreshListView.setOnRefreshListener(new OnRefreshListener<PinnedHeaderListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					refresh();
				}
			});
			for (int i = 0; i < sections.length; i++) {
				mGangGuAdapter.addSectionFlag(false);
			}
			mGangGuAdapter
					.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
						@Override
						public void onClick(int section, int position, View v) {
							//跳过额度信息行
							if (section == 0) return;
							String stockcode = hqData[section][position][1];
							// Rows with an empty, null or invalid code are ignored, which covers
							// the placeholder rows that have no data.
							if (stockcode == null || 
									stockcode.length() == 0 || !MarketIdUtil
									.isValidStockCode(stockcode)) {
								return;
							} else {
									// Market id and stock type are derived from columns 16 and 17
									// through MarketIdUtil.getMarketId.
									short marketId= (short) MarketIdUtil.getMarketId(hqData[section][position][16]);
									short stockType = (short) MarketIdUtil.getMarketId(hqData[section][position][17]);
									
									// Writes into the shared static bundle, replacing any values
									// left there under the same keys.
									ViewParams.bundle.putString("HQ_STOCKNAME", hqData[section][position][0]);
									ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);					
									ViewParams.bundle.putShort("HQ_MARKETID", marketId);	
									ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);	
									ViewParams.bundle.putInt("HQ_FROM", 1);
									ViewParams.bundle.putInt("HQ_POSITION", position);
									ViewParams.bundle.putString("StockType", hqData[section][position][18]);	
									ViewParams.bundle.putString("newStockMark", hqData[section][position][26]);										
									if (ViewParams.bundle != null){
										// Caches every row of the tapped section (columns 0, 1, 16
										// and 17), with HQ_POSITION marking the tapped row, so the
										// detail screen receives the sibling stocks as well.
										StockCacheInfo.clearCacheList();
										StockCacheInfo.saveListToCache(hqData[section], new int[]{0,1,16,17});
										KActivityMgr.switchWindow((ISubTabView)activity, 
												Res.getString(R.string.hq_stock_data_info_fragment_activity),
												ViewParams.bundle, false);
									}
							}
						}
					});
		}
		mPullRefreshListView.setAdapter(mGangGuAdapter);
		mPullRefreshListView
				.getRefreshableView().setDividerHeight(0);
		mPullRefreshListView
				.getRefreshableView().setDivider(null);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		//注销掉语言切换观察者
		if(null!=languageUtils){
			languageUtils.removeLanguageChangeListener(this);
		}
	}
	@Override
	public void onLanguageChange() {
		// 更新界面文字
		sections = Res.getStringArray(R.array.kds_hq_ganggutong_titles);
		if(mGangGuAdapter!=null){
			mGangGuAdapter.notifyDataSetChanged();
		}
		
		if (mPullRefreshListView != null) {
			mPullRefreshListView.getRefreshableView().a();
			mPullRefreshListView.updateTitle();
		}
	}
	@Override
	public void onRefreshSkin() {
		//首先刷新根目录背景颜色
		if (view!=null) {
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		}
		if(mGangGuAdapter!=null){
			mGangGuAdapter.notifyDataSetChanged();
		}
	}
}
