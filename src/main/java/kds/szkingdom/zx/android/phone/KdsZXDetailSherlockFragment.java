/*
 * Shows one news or notice item in full. The host first sets the item id, the type code and any
 * inline text. onResume then either shows the inline text directly or loads the item, first from
 * the local KdsCache and otherwise from the network. Network results arrive through
 * ZXDetailNetListener, which fills the views via showDetail and writes news items into the cache.
 * An action-bar switch toggles the title, time and body between two text sizes, and share and
 * toggleFavor act on whatever showDetail last displayed.
 */
package kds.szkingdom.zx.android.phone;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import app.common.news.db.NewsDbHelper;

import com.actionbarsherlock.app.ActionBarView;
import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.android.phone.utils.KdsCache;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.GYShiDianAndNoticeDetailProtocol;
import com.fennovik.common.protocol.zx.ZXDetailProtocol;
import com.fennovik.modeZX.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *资讯详情
 */
public class KdsZXDetailSherlockFragment extends BaseSherlockFragment{

	/**
	 * Empty means ordinary news, and any non-empty value sends refresh to the notice endpoint. "1"
	 * picks the notice share link and disclaimer, and "2" shows content without a disclaimer and
	 * gives the bar a fixed title.
	 */
	public String ZX_typeCode ="";//1:公用事典
	public String title;
	public String msgTime;
	public String message;
	
	/**
	 * Assigned in onViewCreated; loadDetail and the news branch of onSuccess read it, so the view
	 * must exist before either runs.
	 */
	public KdsCache kdsCache;
	
	/**
	 * "text" makes onResume show the values given to setDetailData instead of loading anything.
	 * "text" and "news" also pick the resource title in onResumeInit.
	 */
	public String contentType;
	public PullToRefreshScrollView scv_scrollView;
	
    /**
     * Normal and big sizes read once from dimension resources when the fragment is constructed.
     * The size switch compares the title's current size with titleBigSize to decide which set to
     * apply.
     */
    public float titleSize = Res.getDimen(R.dimen.zx_detail_title_textsize);
    public float timeSize = Res.getDimen(R.dimen.zx_detail_time_textsize);
    public float contentSize = Res.getDimen(R.dimen.zx_detail_content_textsize);
    public float titleBigSize = Res.getDimen(R.dimen.zx_detail_title_textsize_big);
    public float timeBigSize = Res.getDimen(R.dimen.zx_detail_time_textsize_big);
    public float contentBigSize = Res.getDimen(R.dimen.zx_detail_content_textsize_big);
    /**
     * Item id used as the cache key in loadDetail, in the request and its key string in refresh,
     * in the share link and as the favorite id.
     */
    public String titleID;
    
    
    /**
     * 全角转半角
     * 
     * @param input
     *            String.
     * @return 半角字符串.
     */
    public static String ToDBC(String input) {
    	// Maps full-width forms to ASCII. The ideographic space U+3000 (12288) becomes a plain
    	// space, and each char strictly between 65280 and 65375 (U+FF01..U+FF5E) is shifted down
    	// by 65248, so 'Ａ' (65313) becomes 'A' (65). Other chars are kept, and a null input throws
    	// NullPointerException.
    	char c[] = input.toCharArray();         
    	for (int i = 0; i < c.length; i++) {         
    		if (c[i] == 12288) {      
    			c[i] = (char) 32;         
    			continue;         
    		}          
    		if (c[i]>65280&& c[i]<65375){
    			c[i] = (char) (c[i] - 65248);      
    		}   
    	}         
    	return new String(c);      
    } 

    @Override
    public void backHomeCallBack() {
    	super.backHomeCallBack();
    }
    
    public TextView txt_title,txt_content;
    public TextView txt_time;
    public String shareUrl;
    /**
     * Link to the host's favorite button state; supplied by setFavorListeners and read by
     * toggleFavor.
     */
    public ZXDetailSherlockFragmentActivity.FavorBridge onFavorBtnChange;
    
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Installs the custom menu layout; SizeSwitchListener is called back with the inflated
		// view once the layout is complete.
		getSherlockActivity().getSupportActionBar().setMenuLayout(R.layout.kds_actionbar_script_size_setting,
			new SizeSwitchListener(this));
	}

	/**
	 * Wires the size icon inside the inflated action-bar layout. It keeps the fragment explicitly
	 * so the nested click listener can reach its views and sizes through the static accessors.
	 */
	public class SizeSwitchListener implements
			ActionBarView.OnCompleteMenuLayoutListener {
		private final KdsZXDetailSherlockFragment fragment;
		public SVGView ksb_script_size_switch;

		public SizeSwitchListener(final KdsZXDetailSherlockFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onCompleted(View customView) {
			// The inflated layout must contain this SVGView; it starts with the small-size icon.
			ksb_script_size_switch = (SVGView) customView.findViewById(R.id.ksb_script_size_switch);

			ksb_script_size_switch.a(
				SVGManager.getSVGParserRenderer(fragment.getActivity(), "ksb_detail_size_small", R.raw.ksb_detail_size_small),
				null);

			ksb_script_size_switch.setVisibility(View.VISIBLE);
			ksb_script_size_switch.setOnClickListener(new SizeSwitchClickListener(this));
		}

		public class SizeSwitchClickListener implements SVGView.OnClickListener {
			private final SizeSwitchListener sizeSwitchListener;

			public SizeSwitchClickListener(final SizeSwitchListener sizeSwitchListener) {
				this.sizeSwitchListener = sizeSwitchListener;
			}

			/**
			 * Only the title is tested. If its current size differs from titleBigSize, all three
			 * views switch to the big sizes and the icon to the big variant; otherwise all three
			 * return to the normal sizes. Values are applied as raw pixels, matching getTextSize,
			 * which reports pixels.
			 */
			@Override
			public void onClick(View v) {
				//当前为小号，点击切为大号
				if (getTxtTitle(sizeSwitchListener.fragment).getTextSize() != getTitleBigSize(sizeSwitchListener.fragment)) {
					getTxtTitle(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTitleBigSize(sizeSwitchListener.fragment));	//标题
					getTxtTime(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTimeBigSize(sizeSwitchListener.fragment));	//时间
					getTxtContent(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContentBigSize(sizeSwitchListener.fragment));	//内容
					sizeSwitchListener.getKsbScriptSizeSwitch(sizeSwitchListener).a(
						SVGManager.getSVGParserRenderer(sizeSwitchListener.fragment.getActivity(), "ksb_detail_size_big", R.raw.ksb_detail_size_big),
						null);
				}
				else {
					getTxtTitle(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTitleSize(sizeSwitchListener.fragment));
					getTxtTime(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTimeSize(sizeSwitchListener.fragment));
					getTxtContent(sizeSwitchListener.fragment).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContentSize(sizeSwitchListener.fragment));
					sizeSwitchListener.getKsbScriptSizeSwitch(sizeSwitchListener).a(
						SVGManager.getSVGParserRenderer(sizeSwitchListener.fragment.getActivity(), "ksb_detail_size_small", R.raw.ksb_detail_size_small),
						null);
				}
			}

		}

		private SVGView getKsbScriptSizeSwitch(final SizeSwitchListener s) {
			return s.ksb_script_size_switch;
		}
	}

	/**
	 * Static accessors let the nested listeners read fragment state by passing the fragment in.
	 * The views they return stay null until onViewCreated has run.
	 */
	public static TextView getTxtTitle(final KdsZXDetailSherlockFragment f) {
		return f.txt_title;
	}

	public static float getTitleBigSize(final KdsZXDetailSherlockFragment f) {
		return f.titleBigSize;
	}

	public static float getTitleSize(final KdsZXDetailSherlockFragment f) {
		return f.titleSize;
	}

	public static TextView getTxtTime(final KdsZXDetailSherlockFragment f) {
		return f.txt_time;
	}

	public static float getTimeBigSize(final KdsZXDetailSherlockFragment f) {
		return f.timeBigSize;
	}

	public static float getTimeSize(final KdsZXDetailSherlockFragment f) {
		return f.timeSize;
	}

	public static TextView getTxtContent(final KdsZXDetailSherlockFragment f) {
		return f.txt_content;
	}

	public static float getContentBigSize(final KdsZXDetailSherlockFragment f) {
		return f.contentBigSize;
	}

	public static float getContentSize(final KdsZXDetailSherlockFragment f) {
		return f.contentSize;
	}

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_zx_detail_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are looked up here, before onResume reaches them through showDetail; their colors
		// come from the current skin.
		scv_scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scv_scrollView);
		txt_title = (TextView) view.findViewById(R.id.txt_zx_title);
		txt_time = (TextView) view.findViewById(R.id.txt_zx_time);
		txt_content = (TextView) view.findViewById(R.id.txt_zx_content);
		View divider = view.findViewById(R.id.view_zx_detail_divider);
		txt_title.setTextColor(SkinManager.getColor("skinZiXunDetailTitleColor"));
		txt_time.setTextColor(SkinManager.getColor("skinZiXunDetailTimeColor"));
		txt_content.setTextColor(SkinManager.getColor("skinZiXunDetailContentColor"));
		divider.setBackgroundColor(SkinManager.getColor("skinZiXunDividerColor"));
		kdsCache = KdsCache.get(mActivity);
	}
	
    @Override
    public void onResume() {
    	super.onResume();
        // Inline text needs no lookup, and its source is null, so only the formatted time is
        // shown. Every other content type goes through the cache or the network on each resume.
        if("text".equals(contentType)){		//title;msgTime;message
        	showDetail(title, null,msgTime,message);
        }else{
        	loadDetail();
        }
    }

    public final void loadDetail(){	
    	// A cached object with at least one key counts as a hit; its title passes through ToDBC
    	// and its source is shown after the time. A missing or empty entry falls back to refresh.
    	JSONObject jsobj = kdsCache.getAsJSONObject(titleID);
        if(jsobj != null  &&  jsobj.length() > 0 ){	//若本地能查到对应的数据,直接加载
            showDetail(ToDBC(jsobj.optString("title")), jsobj.optString("source"), jsobj.optString("time"), jsobj.optString("content"));
            LogUtil.debug(KdsZXDetailSherlockFragment.class.getSimpleName(), "--- read data from cache ---");
        }else{										//否则，从网络加载
        	refresh();
        }
    }
    
    @Override
	public void onResumeInit() {
		super.onResumeInit();
		if (null != mActionBar) {
			mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
			mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		}
		// scv_scrollView is assigned in onViewCreated, so this must run after it.
		scv_scrollView.setBackgroundColor(SkinManager.getColor("skinZiXunDetailBgColor"));
		// Type code "2" wins; otherwise content type text or news uses the string resource, and
		// anything else gets the fixed news-detail title.
		if(!TextUtils.isEmpty(ZX_typeCode) &&  (ZX_typeCode.equals("2"))){
			mActionBar.setTitle("详情");
		}else{
			if(("text".equals(contentType)||"news".equals(contentType))){
				mActionBar.setTitle(R.string.kds_detail_titlebar);
			}else{
				mActionBar.setTitle("资讯详情");
			}
		}
		
	}
    
    /**
     * 分享
     */
    public void share(View v) {
    	// Looks up the default server registered under 203. Without one no link can be built, so a
    	// toast is shown and the menu is not opened.
    	ServerInfo server = ServerInfoMgr.getInstance().getDefaultServerInfo(203);
		if (server == null) {
			KdsToast.showMessage(mActivity, "获取链接失败，请稍后再试！");
			return;
		}
		// Type code "1" links to the notice view with shared=1, and every other type links to the
		// news page; both append titleID.
		if("1".equals(ZX_typeCode)){
	    	shareUrl = server.getAddress()+ "/api/msg-service/get_notice_view_id?typeCode=1&id=" + titleID + "&shared=1";
		}else{
	    	shareUrl = server.getAddress()+ "/api/news/html/?id=" + titleID;
		}
    	
		LogUtil.debug("HQZXDetailFragment", ">>>>share to url>>>>"+shareUrl+" title:"+txt_title.getText().toString());
        KdsSharePopMenu sharePopMenu = new KdsSharePopMenu(mActivity);
        sharePopMenu.setTitle(txt_title.getText().toString());
        sharePopMenu.setUrl(shareUrl);
        // The description is message cut to its first 81 chars. A 100-char message yields chars
        // 0..80, a message of 81 chars or fewer is used whole, and null becomes empty.
        sharePopMenu.setDescription((message == null) ? "" : ((message.length() >= 81)?message.substring(0, 81):message));
        sharePopMenu.showAtLocation(v);
    }

    /**
     * Called by the host before the fragment resumes; loadDetail, refresh, share and toggleFavor
     * read titleID.
     */
    public void setTitleID(String titleID) {
		this.titleID = titleID;
	}
    
    public void setDetailData(String contentType, String title,String message,String msgTime) {
		this.contentType = contentType;
		this.title = title;
		this.message = message;
		this.msgTime = msgTime;
	}
    
    public void setZXTypeCode(String typeCode) {
		ZX_typeCode = typeCode;
	}
    
    //数据展示
    public void showDetail(String title, String source, String time, String message) {
    	// Overwrites title, msgTime and message so that share and toggleFavor use what is on
    	// screen.
    	this.title = title;
    	this.msgTime = time;
        txt_title.setText(title);
        
        this.message = message;
        // The date format variant comes from an integer config resource.
        String tmp = ZXDataUtils.formatZXDetailDate(time, Res.getInteger(R.integer.config_zixun_detail_time_format_type));
        if (!TextUtils.isEmpty(source)) {
            // Source follows the time after an ideographic space (U+3000); a null or empty source
            // shows the time alone.
            txt_time.setText(tmp + "\u3000" + source);		//设置 时间 + 来源 ---　显示
        } else {
            txt_time.setText(tmp);
        }
        if(Res.getBoolean(R.bool.zx_is_show_liability_exemption_statement)){		//免责
        	// && binds tighter than ||, so this reads (type code "2") or (content type "text");
        	// both show the message without a disclaimer. Type "1" gets the notice disclaimer,
        	// everything else the news disclaimer, and with the config flag off the plain message
        	// is shown in every case.
        	if(!TextUtils.isEmpty(ZX_typeCode) &&  "2".equals(ZX_typeCode) || "text".equals(contentType)){
        		txt_content.setText(message);
        	}else if(!TextUtils.isEmpty(ZX_typeCode) &&  "1".equals(ZX_typeCode)){
        		txt_content.setText(message + Res.getString(R.string.kds_gysd_liability_exemption_statement));
        	}else{
        		txt_content.setText(message + Res.getString(R.string.kds_zx_liability_exemption_statement));
        	}
        }else{
            txt_content.setText(message);
        }
        
        //显示内容后，可以收藏。
        setCanCollected(true);
    }
    
    @Override
    public void refresh() {
        // The progress indicator shown here is hidden again in ZXDetailNetListener.onShowStatus.
        super.refresh();
        ((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
        // A non-empty type code goes to the notice endpoint with that code; otherwise the plain
        // news request is used. Both pass "zx_detatil_" plus titleID as the key string.
        if(!TextUtils.isEmpty(ZX_typeCode)){
            ZXReq.reqZXDetail("/api/msg-service/get_notice_view_id",ZX_typeCode,titleID , "zx_detatil_"+titleID, new ZXDetailNetListener(mActivity));
        }else{
            ZXReq.reqZXDetail(titleID, "zx_detatil_"+titleID, new ZXDetailNetListener(mActivity));
        }
    }
    
    /**
     * Callback for refresh, made an inner class so it can reach the fragment's views and cache
     * flag.
     */
    public class ZXDetailNetListener extends UINetReceiveListener {
        public ZXDetailNetListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            // The progress indicator is hidden first; any non-zero status then shows the failure
            // toast.
            if ((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity != null) {
				((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity).hideNetReqProgress();
                if(status != 0) {
                    KdsToast.showMessage(KdsZXDetailSherlockFragment.this.mActivity, "获取资讯详情失败，请稍后再试");
                }
			}
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol p) {
            super.onSuccess(netMsg, p);
            
            // Notice responses carry raw JSON in resp_sms, with the item under "sms". getString
            // throws when title, time or content is missing, and the catch then leaves the views
            // unchanged. Notice items get an empty source and are never written to the cache.
            if(p instanceof GYShiDianAndNoticeDetailProtocol){	//公用事典
            	GYShiDianAndNoticeDetailProtocol rp = (GYShiDianAndNoticeDetailProtocol)p;
                try {
					JSONObject jsobj_sms = new JSONObject(rp.resp_sms).getJSONObject("sms");
					if (StringUtil.isEmpty(jsobj_sms.getString("title"))) {//标题
						KdsToast.showMessage(KdsZXDetailSherlockFragment.this.mActivity, "获取资讯详情失败，请稍后再试");
						return;
					}
					showDetail(StringUtil.normalize(jsobj_sms.getString("title")), StringUtil.normalize(""), StringUtil.normalize(jsobj_sms.getString("time")),StringUtil.normalize(jsobj_sms.getString("content")));
					if ((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity != null) {
						((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity).hideNetReqProgress();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }else if(p instanceof ZXDetailProtocol){	//资讯
            	 ZXDetailProtocol rp = (ZXDetailProtocol)p;
                 // An empty title counts as a failed fetch, so the toast is shown and the views
                 // keep their previous content.
                 if (StringUtil.isEmpty(rp.resp_title)) {//标题
                     KdsToast.showMessage(KdsZXDetailSherlockFragment.this.mActivity, "获取资讯详情失败，请稍后再试");
                     return;
                 }
                 showDetail(StringUtil.normalize(rp.resp_title), StringUtil.normalize(rp.resp_source),StringUtil.normalize(rp.resp_time),StringUtil.normalize(rp.resp_content));
                 if ((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity != null) {
 					((BaseSherlockFragmentActivity) KdsZXDetailSherlockFragment.this.mActivity).hideNetReqProgress();
                 }
     	        // Stores the raw response under resp_titleId only for the first news response this
     	        // fragment handles. isCache is set after every displayed news item, even when
     	        // resp_new was empty, so later responses never write.
     	        if( (!isCacheOf(KdsZXDetailSherlockFragment.this)) && !StringUtil.isEmpty(rp.resp_new)){
     	        	getKdsCache(KdsZXDetailSherlockFragment.this).put(rp.resp_titleId , rp.resp_new);//加入本地cache
     	        }
     	        //标记已写入本地cache
     	        setCache(KdsZXDetailSherlockFragment.this, true);
            }
           
        }
    }
    
    
    ///////////收藏关联////////////////////////////////////////////////////////////////////////////////////
    public boolean isCanCollected ;
	/**
	 * Set true only by showDetail; until then toggleFavor returns without doing anything.
	 */
	public NewsDbHelper mFavorCacheDao;
	
    public void setCanCollected(boolean isCanCollected) {
		this.isCanCollected = isCanCollected;
	}
    /**
     * toggleFavor dereferences both values, so the host must call this first.
     */
    public void setFavorListeners(ZXDetailSherlockFragmentActivity.FavorBridge bridge, NewsDbHelper newsCacheDao) {
		onFavorBtnChange = bridge;
		mFavorCacheDao = newsCacheDao;
    }
    
	//收藏或取消收藏资讯
    public void toggleFavor(){
        if(!isCanCollected){//内容获取成功，才可收藏
            return;
        }
		// The bridge state decides the direction. When not favored, a record is added with the
		// displayed title, time, titleID, fun type "N1" and the current time in milliseconds as a
		// string; when favored, the record with the same keys is deleted. Either way the bridge
		// state flips and the icon is refreshed.
		if (!onFavorBtnChange.isFavorState()) {
		    JSONObject zxObj = new JSONObject();
		    try {
		        zxObj.put("title", title);
		        zxObj.put("time", msgTime);
		        zxObj.put("funType", "N1");	//保存资讯
		        zxObj.put("newsId",titleID);	//when点击，用于获取资讯详情
            } catch (JSONException e) {
                e.printStackTrace();
            }
		    mFavorCacheDao.addFavor("13900000000", "N1", titleID, zxObj.toString(), "", ""+System.currentTimeMillis());
		    Toast.makeText(this.getActivity(), "收藏成功！", Toast.LENGTH_LONG).show();
		    
		    onFavorBtnChange.setFavorState(true);
        } else {
			mFavorCacheDao.deleteFavor("13900000000", "N1", titleID);
            Toast.makeText(this.getActivity(), "收藏已取消！",Toast.LENGTH_LONG).show();
            
            onFavorBtnChange.setFavorState(false);
        }
		onFavorBtnChange.refreshFavorIcon();
	}


	/**
	 * Starts false for each instance; only the news branch of onSuccess reads and sets it, through
	 * the static helpers.
	 */
	public boolean isCache = false;	//用来标记是否已写入本地cache
	public static boolean isCacheOf(KdsZXDetailSherlockFragment fragment) {
		return fragment.isCache;
	}
	/**
	 * Returns the value just stored.
	 */
	public static boolean setCache(KdsZXDetailSherlockFragment fragment, boolean isCache) {
		fragment.isCache = isCache;
		return isCache;
	}
	
	public static KdsCache getKdsCache(KdsZXDetailSherlockFragment fragment) {
		return fragment.kdsCache;
	}

	
}
