/*
 * Shows a pull-to-refresh, single-section list of index quotes of the kind named by the
 * "StockZhishu" extra, and pages and re-sorts it through network requests; only "hq_dapan" and
 * "hq_quanqiuguzhi" send anything. onResume, pull-down, sort-header clicks and paging scrolls all
 * go through refresh or autoRefresh into requestData, which builds a request from the shared
 * fields beginIndex, pageCount, sectionSortType and sectionSortMode. ZhiShuNetListener replaces
 * the shared hqData and colors arrays with each non-empty response and notifies ZhiShuAdapter. The
 * adapter reads those arrays directly for its row count and cell text, while the scroll callbacks
 * move beginIndex by whole pages and request again.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import core.graphics.svg.RawResourceLoader;
import common.mobile.base.util.MarketIdUtil;
import c.m.b.b.ToastUtils;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 更多指数界面
 */
public class HQMoreStockZhiShuActivity extends BaseSherlockFragmentActivity implements AbsListView.OnScrollListener  {
    /**
	 * 请求的指数类型
	 */
	public String mReqDataType;
    
    /** 下拉刷新list */
    public PullToRefreshPinnedHeaderListView mPullRefreshListView;
    /** 指数列表 Adapter */
	public ZhiShuAdapter mStockZhiShuAdapter;
	/**  界面传入的参数  */
	public Bundle mBundle;
	
	/** 数据个数    股票代码，股票名称，		 最新价，涨跌幅， 涨跌 */
	public int dataLen = 18;
	/**
	 * Column count of each row in colors; it matches dataLen, so a colour exists for every text
	 * column.
	 */
	public int showDataLen = 18;
	/**
	 * Starts with zero rows so the adapter shows an empty list until the first non-empty response;
	 * columns read elsewhere are 0 name, 1 code, 2 value, 3 change percent, 4 change, 13 market id
	 * and 14 stock type.
	 */
	public String[][] hqData = new  String[0][dataLen];
	/**
	 * Parallel to hqData: colors[i][j] is the text colour for hqData[i][j], and both are
	 * reallocated together on every response.
	 */
	public int[][] colors = new int[0][showDataLen];
	
	/** 请求的个数 */
	public int pageCount = 99;
	/** 开始请求的位置 */
	public int beginIndex = 0;
	/** 第一个显示的item的位置 */
	public int mFirstVisibleItem;
	
	/** 可选的排序行情类型 */
	public final int[] sectionSortTypeArr = new int[]{8}; 
	/**
	 * With a single entry in sectionSortTypeArr this index is never moved; only the sort mode is
	 * toggled.
	 */
	public int currentSortTypeIndex = 0;
	/** 排序类型为升序还是降序 */
	public final int[] sectionSortModeArr = new int[]{1, 0}; 
	/** 当前排序方式的下标 */
    public int currentSortModeIndex = 0;
    
	/** 当前排序行情的类型 */
	public int sectionSortType = sectionSortTypeArr[0]; 
	/** 当前排序方式 */
	public int sectionSortMode = sectionSortModeArr[currentSortModeIndex];
	
    /** 是否停止本地当前ListView的滑动事件 */
    public boolean stopScroll = false;
    /** 是否滑动 */
    public boolean isFling = false;
    /** 旧的itemId */
    public int oldFirstItemPos = 0;
	/**
	 * The activity needs intent extras holding "StockZhishu" and "Title"; a missing bundle fails
	 * here, and a null "StockZhishu" fails later where mReqDataType.equals is called.
	 */
	@SuppressLint("NewApi") @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.hq__pullrefresh_ptr_list);
	    mBundle = getIntent().getExtras();
	    mReqDataType = mBundle.getString("StockZhishu");   
		getSupportActionBar().setTitle(mBundle.getString("Title"));
	    mPullRefreshListView = (PullToRefreshPinnedHeaderListView)findViewById(R.id.pinned_pull_refresh_list);
	    mPullRefreshListView.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
	    mPullRefreshListView.setOnScrollListener(this);
	    FrameLayout titleFloatRoot = (FrameLayout)findViewById(R.id.TitleFloatRoot);
	    // The TitleFloatRoot frame is handed to the pinned-header list as the host for the
	    // floating section header that the adapter builds.
	    mPullRefreshListView.getRefreshableView().setFloatView(titleFloatRoot);
	    /** 给ListView设置下拉刷新的方法 */
	    mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
                // A pull-down goes through the same refresh path as the other triggers, keeping
                // the current page and sort mode.
                HQMoreStockZhiShuActivity.this.refresh();
            }
        });
	    
	    /** 初始化 */
	    mStockZhiShuAdapter = new ZhiShuAdapter(this);
	    // A tap fills the shared ViewParams.bundle with the row's name, code, market id, stock
	    // type and position, then opens the quote detail screen; global-index rows are not opened.
	    mStockZhiShuAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
            @Override
            public void onClick(int section, int position, View view) {
                //全球指数不能点击
                if (mReqDataType.equals("hq_quanqiuguzhi"))
                { 
                    return;
                }
                // With one section, position indexes hqData directly; columns 13 and 14 hold the
                // market and stock type as strings converted by MarketIdUtil.
                String stockCode = hqData[position][1];
                short marketId = (short)MarketIdUtil.getMarketId16(hqData[position][13]);
                short stockType = (short)MarketIdUtil.getMarketId16(hqData[position][14]);
                ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
                ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
                ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                ViewParams.bundle.putInt("HQ_FROM", 1);
                ViewParams.bundle.putInt("HQ_POSITION", position);
                if (ViewParams.bundle!=null)
                    KActivityMgr.switchWindow(HQMoreStockZhiShuActivity.this, 
                        Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
            }
        });
	    mPullRefreshListView.setAdapter(mStockZhiShuAdapter);
    }
	
	/**
	 * Each return to the foreground hands the list to postAutoRefresh and also requests the
	 * current page once right away.
	 */
	@Override
    public void onResume() {
	   super.onResume();
	   postAutoRefresh(mPullRefreshListView);
	   refresh();
    }
	
	@Override
	public void autoRefresh() {
	    // Same request as refresh, but flagged as automatic for HQReq, and without calling
	    // super.refresh.
	    requestData(true);
	}
	
    @Override
    public void onPause() {
    	super.onPause();
    	// Clears any pending toast from ToastUtils when the screen leaves the foreground.
    	ToastUtils.cancel();
    }
    
    /**
     * 刷新界面数据
     */
    @Override
    public void refresh() {
        super.refresh();
        // Manual requests pass false as the auto-refresh flag; autoRefresh passes true.
        requestData(false);
    }
    
    @Override
	public void hideNetReqProgress() {
		super.hideNetReqProgress();
		// The pull-to-refresh spinner is stopped on every success and error path, because each
		// listener callback calls this method; the null check covers calls made before onCreate
		// assigns the list.
		if (mPullRefreshListView!=null)
		    mPullRefreshListView.onRefreshComplete();
	}
    
    /**请求数据 
     * @param isAutoRefresh 是否为自动刷新
     */ 
    public void requestData(boolean isAutoRefresh){        
        // The progress indicator is shown before the type check, so the fallback branch must hide
        // it again.
        showNetReqProgress(); 
        if(mReqDataType.equals("hq_dapan"))//大盘指数 
        {
            // The sort mode goes in as a byte here and as an int for the global request; the
            // request tag equals the data type string.
            HQReq.reqDaPan(16,sectionSortType,(byte)sectionSortMode,beginIndex,pageCount,    
                    new ZhiShuNetListener(this, "hq_dapan"), "hq_dapan", isAutoRefresh);
        }
        else if(mReqDataType.equals("hq_quanqiuguzhi"))//全球指数 
        {
            HQReq.reqQuanQiuGuZhi(sectionSortType, sectionSortMode,
                    beginIndex, pageCount, new ZhiShuNetListener(this, "hq_quanqiuguzhi"), "hq_quanqiuguzhi", isAutoRefresh);
        }
        else
            hideNetReqProgress();
    }
   
    /**指数请求数据的  网络监听 */
    public class ZhiShuNetListener extends UINetReceiveListener{  
        /**
         * Decides which HQViewControl parser fills the rows when the response arrives.
         */
        public String reqDataType;
        public ZhiShuNetListener(Activity activity, String reqDataType){            
        	super(activity);
            // The activity field is used by the error callbacks to skip the inherited error
            // handling once the screen is finishing.
            this.activity = activity;
            this.reqDataType = reqDataType;
        }
        
        @Override
        public void onSuccess(NetMsg netMsg,AProtocol protocol){
            HQPXProtocol pro = (HQPXProtocol)protocol;
            HQMoreStockZhiShuActivity.this.hideNetReqProgress();
            // An empty reply returns here, after the progress has been hidden, so the rows already
            // shown stay on screen.
            int hsCount = pro.resp_wCount;
            if (hsCount == 0)//有可能会收到一包空的数据，这种情况下不改变界面显示的内容
                return;

            // New arrays replace the old ones instead of being filled in place; the adapter reads
            // the fields at draw time, so it sees the new rows after notifyDataSetChanged.
            hqData = new String[hsCount][dataLen];
            colors = new int[pro.resp_wCount][showDataLen];
            
            // A type other than the two handled leaves the freshly allocated arrays unfilled.
            if (reqDataType.equals("hq_dapan")) {
                HQViewControl.hqData(pro, hqData, colors, 106);
            } else if (reqDataType.equals("hq_quanqiuguzhi")) {
                HQViewControl.hqQuanQiuGuZhiData(pro, hqData, colors);
            } 
            
            mStockZhiShuAdapter.notifyDataSetChanged();   
            
            //个股报价数据的缓存
            StockCacheInfo.clearCacheList();
            // The cache is emptied first so it holds only this response, keeping name, code,
            // market id and stock type, the same columns the row click reads.
            StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1 ,13, 14});
        }
        
        @Override
        public void onNetError(NetMsg netMsg) {
            // Progress is hidden before the finishing check, so the spinner stops even when the
            // screen is closing; only the inherited error handling is skipped then.
            HQMoreStockZhiShuActivity.this.hideNetReqProgress();
            if(activity.isFinishing())
                return;
            super.onNetError(netMsg);
       }
        
        @Override
        public void onConnError(NetMsg netMsg){
        	HQMoreStockZhiShuActivity.this.hideNetReqProgress();
        	if(activity.isFinishing())
            	return;
        	super.onConnError(netMsg);
        }
        
        @Override
        public void onParseError(NetMsg netMsg){
        	HQMoreStockZhiShuActivity.this.hideNetReqProgress();
        	if(activity.isFinishing())
            	return;
        	super.onParseError(netMsg);
        }
        
        @Override
        public void onSentTimeout(NetMsg netMsg){
        	HQMoreStockZhiShuActivity.this.hideNetReqProgress();
        	if(activity.isFinishing())
            	return;
        	super.onSentTimeout(netMsg);
        }
        
        @Override
        public void onServerError(NetMsg netMsg){
        	HQMoreStockZhiShuActivity.this.hideNetReqProgress();
        	if(activity.isFinishing())
            	return;
        	super.onServerError(netMsg);
        }
    }
    /**
     * 指数列表的Adapter
     */
    
    public class ZhiShuAdapter extends SectionedBaseAdapter {
        public LayoutInflater inflater;
        public Context mContext;
        
        public ZhiShuAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
        }
        
        /**
         * Rows are drawn straight from hqData by position, so no item object or stable id is
         * provided.
         */
        public Object getItem(int section, int position) {
            return null;
        }
        
        @Override
        public int getSectionCount() {
            return 1;
        }
        
        public long getItemId(int section, int position) {
            return 0;
        }
        
        public int getCountForSection(int section) {
            // The row count follows whichever hqData array the last non-empty response installed.
            return hqData.length;
        }
      
        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
           ViewHolder holder;
           if(convertView == null){
               holder = new ViewHolder();
               // A new row view is built only when no recycled one is offered; the holder stored
               // as its tag saves repeated findViewById calls.
               convertView = inflater.inflate(R.layout.kds_hq_stock_zhishu_adp_layout, null);
               holder.stockNameView = (TextView)convertView.findViewById(R.id.stockNameView);//股票名称
               holder.stockCurValueView = (TextView)convertView.findViewById(R.id.stockCurValueView);//当前指数值
               holder.stockZdfView = (TextView)convertView.findViewById(R.id.stockZdfView);//涨跌幅
               holder.stockZdView = (TextView)convertView.findViewById(R.id.stockZdView);//涨跌
               // The change column stays hidden, although its text and colour are still set below
               // for each row.
               holder.stockZdView.setVisibility(View.GONE);
               convertView.setTag(holder);
           }else{
               holder = (ViewHolder)convertView.getTag();
           }
           holder.stockNameView.setText(hqData[position][0]);
           holder.stockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
           holder.stockCurValueView.setText(hqData[position][2]);//当前指数值
           // Value and change-percent colours come from the matching cells of colors, filled by
           // the same parser as the text.
           holder.stockCurValueView.setTextColor(colors[position][2]);
           holder.stockZdfView.setText(hqData[position][3] + "%");//涨跌幅
           holder.stockZdfView.setTextColor(colors[position][3]);
           holder.stockZdView.setText(hqData[position][4]);//涨跌
           holder.stockZdView.setTextColor(colors[position][4]);
           return convertView;
        }
       
        public class ViewHolder {
            public TextView stockNameView;
            public TextView stockCurValueView;
            public TextView stockZdfView;
            public TextView stockZdView;
            /**
             * Only the header fills this field; row holders leave it null.
             */
            public SVGView stockZdfIcon;
        }

        @Override
        public boolean isHideFloatView() {
            // Returning false keeps the floating header shown.
            return false;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle extra) {
            // Declared final so the click listener created below can reach the header's views.
            final ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();                
                convertView = inflater.inflate(R.layout.kds_hq_stock_zhishu_title_adp_layout, null);
                holder.stockNameView = (TextView)convertView.findViewById(R.id.stockNameView);//股票名称
                holder.stockCurValueView = (TextView)convertView.findViewById(R.id.stockCurValueView);//当前指数值
                holder.stockZdfView = (TextView)convertView.findViewById(R.id.stockZdfView);//涨跌幅
                holder.stockZdView = (TextView)convertView.findViewById(R.id.stockZdView);//涨跌
                holder.stockZdfIcon = (SVGView)convertView.findViewById(R.id.stockZdfIcon);//排序图标
                // The first icon drawn matches the starting sectionSortMode of 1, which the click
                // handler also shows with kds_sort_type_bottom.
                holder.stockZdfIcon.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
                holder.stockZdfIcon.setVisibility(View.VISIBLE);
                holder.stockZdView.setVisibility(View.GONE);
                convertView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
                holder.stockNameView.setText(Res.getString(R.string.kds_hq_stockName));
                holder.stockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
                holder.stockCurValueView.setText(Res.getString(R.string.kds_hq_zuixinjia));//当前指数值
                holder.stockCurValueView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
                
                holder.stockZdfView.setText(Res.getString(R.string.kds_hq_zdf));//涨跌幅 
                holder.stockZdfView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
                holder.stockZdView.setText(Res.getString(R.string.kds_hq_zhangdie));//涨跌   
                holder.stockZdView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
                
                // 点击涨跌幅表头切换排序方式
                holder.stockZdfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index cycles through sectionSortModeArr {1, 0}: from 0 the first
                        // click gives index 1, mode 0 and the top icon; the next click wraps to
                        // index 0, mode 1 and the bottom icon.
                        if (++currentSortModeIndex == sectionSortModeArr.length) {
                            currentSortModeIndex = 0;
                        }
                        
                        sectionSortMode = sectionSortModeArr[currentSortModeIndex];
                        holder.stockZdfIcon.setVisibility(View.VISIBLE);
                        if (sectionSortMode == 0) {
                            holder.stockZdfIcon.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_top), null);
                        } else if (sectionSortMode == 1) {
                            holder.stockZdfIcon.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
                        }
                        // The new sort mode is sent with the current beginIndex, so the same page
                        // range is requested in the new order.
                        HQMoreStockZhiShuActivity.this.refresh();
                    }
                });
                // The click listener and labels are set only when the header is first inflated; a
                // recycled header keeps them through its tag.
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            
            return convertView;
        }

        @Override
        public void currentHeaderFloatView(View itemView) {
        }
    }

    /**
     * 添加滚动监听事件  可以在滑动的时候加载数据
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
        // Saved for onScrollStateChanged, which uses it after a fling ends.
        mFirstVisibleItem = firstVisibleItem;
        // Paging is off until the list has once reported the idle state, so the scroll callbacks
        // made while the list first lays out send no requests.
        if (stopScroll) {//在监听当前 ListView滑动事件时才进行操作
            if (firstVisibleItem < oldFirstItemPos) {//判断是否向上滑动
                if (((firstVisibleItem % pageCount) == 0)) {//到达一页的边界时加载上一页
                    // Scrolling up onto a page boundary asks for the page before the one shown.
                    // With pageCount 99 and beginIndex 99, the request starts at 0. On the first
                    // page no earlier page exists, so no request is made.
                    int prevIndex = beginIndex - pageCount;
                    if (prevIndex >= 0) {
                        beginIndex = prevIndex;
                        refresh();
                    }
                }
            } else if (firstVisibleItem > oldFirstItemPos) { //在滚动监听事件时判断是否是向下滑动
                // Scrolling down so that the last visible row ends on a page boundary asks for the
                // page that starts there. With firstVisibleItem 90 and 9 visible rows, 99 % 99 ==
                // 0, so beginIndex moves forward by 99.
                if (((firstVisibleItem + visibleItemCount) % pageCount) == 0) {
                    // The page count is taken from the absolute row reached: rows ending at 198
                    // give 2 pages, adding 198 to beginIndex.
                    int nextPages = (firstVisibleItem + visibleItemCount)/pageCount;
                    beginIndex = beginIndex + nextPages * pageCount;
                    if (beginIndex >= 0) {
                        refresh();
                    }
                }
            }
        }
        
        // Stored after every callback so the next call can tell scrolling up from scrolling down.
        oldFirstItemPos = firstVisibleItem;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling paging and enabling onScroll paging both happen only once the list comes to rest.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//判断滚动暂停  
            if (isFling) {//停止滑动时才进行请求
                // After a fling stops, the index moves forward by the whole pages between the
                // start of the shown page and the first visible row. When that is zero, nothing
                // is requested and beginIndex is kept.
                int flingOffset = (mFirstVisibleItem/pageCount ) * pageCount ;
                if (flingOffset > 0) {
                    // With mFirstVisibleItem 150 and pageCount 99, integer division gives 1 page,
                    // so beginIndex grows by 99.
                    beginIndex += flingOffset;
                    refresh(); 
                }
                // Reset whether or not a request was made, so the next idle without a fling does
                // nothing here.
                isFling = false;
            }
    
            stopScroll = true;
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {//列表正在惯性滑动 
            // Only the flag is set during a fling; the request waits for the idle state.
            isFling = true;
        }  
    }
}
