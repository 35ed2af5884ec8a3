/*
 * Shows new-stock subscription entries in a pull-to-refresh list with pinned headers, split into
 * three collapsible sections. Each resume calls requestList, which sends an X1 request; the
 * listener's onShowStatus then sends X2 after an X1 reply and X3 after an X2 reply, and ends the
 * refresh after any other reply. onSuccess copies each reply into the list for its section, resets
 * that section's per-row flags, sets the adapter's row count and marks the section expanded.
 * SectionAdapter reads those lists, flags and counts to build rows and headers. Taps collapse or
 * restore a section, open a row's button bar, or open detail, F10 or subscription screens.
 */
package kds.fennovik.zx.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import kds.szkingdom.android.phone.util.DensityUtil;
import com.garraren.utils.Logger;
import com.garraren.utils.gson.GsonHelper;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXXGZXListProcotol;
import com.fennovik.modeZX.android.phone.R;
import com.trevorpage.tpsvg.SVGView;

import java.util.ArrayList;
import java.util.List;

import common.mobile.base.util.StringUtil;
import core.graphics.svg.RawResourceLoader;
import kds.fennovik.zx.android.model.GeguInfo;
import kds.fennovik.zx.android.model.XGZXMode;
import kds.szkingdom.zx.android.phone.NewStockNewsDetailActivity;
import kds.szkingdom.zx.android.phone.ZXZXF10Activity;

public class SGZView extends KdsBaseBaseView{
	
	/**
	 * Set in onViewCreated; its inner list view hosts the floating header and the adapter.
	 */
	public PullToRefreshPinnedHeaderListView pinnedHeaderListView;
	public SectionAdapter mSectionBaseAdapter;
	
	/**
	 * Indexed 0 to 2 by section in getSectionHeaderView, so the array resource needs at least
	 * three entries.
	 */
	public String[] sectionsTitles = Res.getStringArray(R.array.xgsg_child_name);
	/**
	 * One flag per section, in the order today, ended, pending. onSuccess sets it true on each
	 * load, a header tap flips it, and the header icon and margins follow it.
	 */
	public boolean isExpand[] = new boolean[3];//false 收起  true 展开
	
	/**
	 * Created in onViewCreated and refilled by onSuccess; these three lists back sections 0, 1 and
	 * 2 in that order.
	 */
	public List<XGZXMode> list_jrsg ; //今日申购
	public List<XGZXMode> list_sgjs  ; //申购结束
	public List<XGZXMode> list_dss  ; //待申赎
	
	/**
	 * One flag per row, true when the row's button bar is open. onSuccess reallocates each array
	 * at its list's new size, so every row starts closed after a reload.
	 */
	public boolean array_jrsg []; //今日申购 item的收不收
	public boolean array_sgjs []; //申购结束 item的收不收
	public boolean array_dss []; //待申赎 item的收不收
	

	/**
	 * Suffixes appended after the fxjg, syl and sgsx values when those are not empty; an empty
	 * value shows "--" with no suffix.
	 */
	public String yuan = Res.getString(R.string.yuan) ;
	public String bei = Res.getString(R.string.bei) ;
	public String gu = Res.getString(R.string.gu) ;

	/**
	 * One listener serves all three requests, because onShowStatus passes this same field to the
	 * next request in the chain.
	 */
	public NetListener listener;
	/**
	 * Stops requestList from starting a second chain while one is running. Only the final branch
	 * of onShowStatus sets it back to false.
	 */
	public boolean refreshing; //是否正在刷新数据
	
	
	public SGZView(Context context, Intent aIntent) {
		super(context, aIntent);
	}
	
	@Override
	public View onCreateView(Context context, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the hosting base view attaches the result.
		return inflater.inflate(R.layout.new_stock_apply_view, null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Every return to the screen reloads all three sections, unless a load is still running.
		requestList();
	}
	
	@Override
	public void onViewCreated(Context context, View view, Bundle extra) {
		super.onViewCreated(context, view, extra);
		
		// The lists must exist before any onSuccess call, because onSuccess clears them before
		// refilling.
		list_jrsg = new ArrayList<XGZXMode>();
		list_sgjs = new ArrayList<XGZXMode>();
		list_dss = new ArrayList<XGZXMode>();
		
		// The cast requires the hosting context to be an Activity.
		listener = new NetListener((Activity) context);
		
		mSectionBaseAdapter = new SectionAdapter() ;
		pinnedHeaderListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list) ;
		// The header of the section at the top is drawn into TitleFloatRoot so it stays pinned
		// while rows scroll.
		pinnedHeaderListView.getRefreshableView().setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));
		pinnedHeaderListView.setAdapter(mSectionBaseAdapter);
		// Zero height plus a null divider removes the lines between rows.
		pinnedHeaderListView.getRefreshableView().setDividerHeight(0) ;
		pinnedHeaderListView.getRefreshableView().setDivider(null) ;
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	/**请求新股申购列表*/
	public void requestList(){
		if(!refreshing){
			refreshing = true;
			((BaseSherlockFragmentActivity)getContext()).showNetReqProgress();
			// Only X1 is sent here. The listener sends X2 and X3 in turn, and the progress
			// indicator stays up until the chain ends.
			ZXReq.reqXGZXList("X1", listener);
			Logger.d("", "----------X1");
		}
	}
	
	/**
	 * Appends one XGZXMode per index from 0 to resp_count - 1, copying index i of each parallel
	 * resp_ array. It does not clear the target, so callers clear first. Each array needs at least
	 * resp_count entries, and a count of 0 adds nothing.
	 */
	public final void fillList(List<XGZXMode> list_jrsg2, ZXXGZXListProcotol xgzxListProcotol) {
		
		for(int i=0;i<xgzxListProcotol.resp_count;i++){
			XGZXMode xgzxMode = new XGZXMode();
			xgzxMode.setResp_dqjg(xgzxListProcotol.resp_dqjg[i]);
			xgzxMode.setResp_fxjg(xgzxListProcotol.resp_fxjg[i]);
			xgzxMode.setResp_fxrq(xgzxListProcotol.resp_fxrq[i]);
			xgzxMode.setResp_fxzl(xgzxListProcotol.resp_fxzl[i]);
			xgzxMode.setResp_gpdm(xgzxListProcotol.resp_gpdm[i]);
			xgzxMode.setResp_gpmc(xgzxListProcotol.resp_gpmc[i]);
			xgzxMode.setResp_id(xgzxListProcotol.resp_id[i]);
			xgzxMode.setResp_jysdm(xgzxListProcotol.resp_jysdm[i]);
			xgzxMode.setResp_sgdm(xgzxListProcotol.resp_sgdm[i]);
			xgzxMode.setResp_sgrq(xgzxListProcotol.resp_sgrq[i]);
			xgzxMode.setResp_sgsx(xgzxListProcotol.resp_sgsx[i]);
			xgzxMode.setResp_ssrq(xgzxListProcotol.resp_ssrq[i]);
			xgzxMode.setResp_syl(xgzxListProcotol.resp_syl[i]);
			xgzxMode.setResp_xgzt(xgzxListProcotol.resp_xgzt[i]);
			xgzxMode.setResp_zqrq(xgzxListProcotol.resp_zqrq[i]);
			xgzxMode.setResp_wszql(xgzxListProcotol.resp_wszql[i]);
			xgzxMode.setResp_sgdw(xgzxListProcotol.resp_sgdw[i]);
			
			list_jrsg2.add(xgzxMode);
		}
	}
	
	/** 打开F10*/
	public final void openF10Page(List<XGZXMode> list_data,int groupPosition,Context context){
		// Packs the row's code, name and market with the service address into JSON, then starts
		// ZXZXF10Activity on a local HTML page. That page reads the JSON through the "initDatas"
		// extra.
		String url2 = getZiXunService();
		GeguInfo geguInfo = new GeguInfo();
		geguInfo.url = url2;
		geguInfo.code = list_data.get(groupPosition).getResp_gpdm();
		geguInfo.name = list_data.get(groupPosition).getResp_gpmc();
		geguInfo.market = list_data.get(groupPosition).getResp_jysdm();
		String datas = GsonHelper.objectToJson(geguInfo);
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.putExtra("key_h5url", "file:///android_asset/XinGuNewsF10/views/f10/home/xghome.html");
		intent.putExtra("key_titleVisibility", 0);
		// 0xFF000000 is opaque black in Android ARGB color form.
		intent.putExtra("webViewBackgroundColor", 0xFF000000);
		intent.putExtra("initDatas", datas);
		intent.setClass(context, ZXZXF10Activity.class);
		context.startActivity(intent);
	}
	
	private String getZiXunService(){
		// Takes the address of the default server registered under 203 in ServerInfoMgr.
		return ServerInfoMgr.getInstance().getDefaultServerInfo(203).getAddress();
	}
	
	/**
	 * Drives the three-step request chain and routes each reply into the list for its section.
	 */
	public class NetListener extends UINetReceiveListener {
		public NetListener(Activity activity) {
			super(activity);
		}
		
		@Override
		public void onConnError(NetMsg netMsg) {
			// The base error handling runs only when the resource flag is true; otherwise the
			// connection error is ignored here.
			if(Res.getBoolean(R.bool.zx_is_show_net_failing_kdsToast))
				super.onConnError(netMsg);
		}
		
		@Override
		public void onShowStatus(int state, NetMsg netMsg) {
			super.onShowStatus(state, netMsg);
			// The request type on the reply picks the next step. X1 leads to X2, X2 leads to X3,
			// and any other type ends the refresh and hides the progress indicator.
			ZXXGZXListProcotol protocol = (ZXXGZXListProcotol)netMsg.getProtocol();
			if(protocol.req_funType.equals("X1")){ //X1
				ZXReq.reqXGZXList("X2",listener);//请求申购数据
			}else if(protocol.req_funType.equals("X2")){ //X2
				ZXReq.reqXGZXList("X3",listener);//请求代申赎数据
			}else{ //X3
				refreshing = false;
				((BaseSherlockFragmentActivity)SGZView.this.getContext()).hideNetReqProgress();
			}
		}
		
		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			
			// A null protocol ends handling here, so no list or count changes and the adapter is
			// not notified.
			ZXXGZXListProcotol xGZXListProcotol = (ZXXGZXListProcotol)protocol ;
			if(xGZXListProcotol == null)
				return ;
			if(xGZXListProcotol.req_funType.equals("X1")){
				list_jrsg.clear();
				
				fillList(list_jrsg, xGZXListProcotol);
				// Reallocated at the new size so that row flags line up with the refilled list.
				array_jrsg = new boolean[list_jrsg.size()];
				mSectionBaseAdapter.setCountForSection(0, list_jrsg.size()) ;
				// A reload always reopens the section, since the count above is already the full
				// list size.
				isExpand[0] = true ;
			}else if(xGZXListProcotol.req_funType.equals("X2")){
				list_sgjs.clear();
				
				fillList(list_sgjs, xGZXListProcotol);
				array_sgjs = new boolean[list_sgjs.size()];
				mSectionBaseAdapter.setCountForSection(1, list_sgjs.size()) ;
				isExpand[1] = true ;
			}else if(xGZXListProcotol.req_funType.equals("X3")){
				list_dss.clear();
				
				fillList(list_dss, xGZXListProcotol);
				array_dss = new boolean[list_dss.size()];
				mSectionBaseAdapter.setCountForSection(2, list_dss.size()) ;
				isExpand[2] = true ;
			}
			// One notify after the branch redraws whichever section changed.
			mSectionBaseAdapter.notifyDataSetChanged();
		}
		
	}
	
		/**
		 * Caches the title and icon views of a recycled header.
		 */
		public class SectionHolder {
			public TextView title;
			public SVGView logo;
		}
		
		//以下是单个item
		public class ItemHolder {
			public TextView tv_top_stockname;
			public LinearLayout ll_for_btn_group;
			public TextView tv_bottom_time;
			public LinearLayout group;
			public TextView tv_top_precent;

			public TextView tv_bottom_stockcode;
			public TextView tv_top_price;
			public TextView tv_bottom_bs;
			public TextView tv_num;
			public TextView btn_left;
			public TextView btn_middle;
			public TextView btn_right;
		}
		
		/**
		 * Serves three sections whose row counts live in itemCount. A section's count is 0 until
		 * it is loaded or while it is collapsed.
		 */
		public class SectionAdapter extends SectionedBaseAdapter  {
			
			/**
			 * Sized by getSectionCount during field setup, which gives three slots, all starting
			 * at 0 so no rows are asked for before data arrives.
			 */
			public int[] itemCount = new int[getSectionCount()];
			
			@Override
			public Object getItem(int section, int position) {
				return null;
			}
			
			@Override
			public long getItemId(int section, int position) {
				return 0;
			}
			
			@Override
			public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
				ItemHolder holder = null;
				
				if (convertView == null) {
					holder = new ItemHolder() ;
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.news_stock_apply_item, null);
					holder.ll_for_btn_group = (LinearLayout) convertView.findViewById(R.id.ll_for_btn_group);
					holder.group = (LinearLayout) convertView.findViewById(R.id.group);
					holder.tv_top_stockname = (TextView) convertView.findViewById(R.id.tv_top_stockname);
					holder.tv_bottom_stockcode = (TextView) convertView.findViewById(R.id.tv_bottom_stockcode);
					holder.tv_top_price = (TextView) convertView.findViewById(R.id.tv_top_price);
					holder.tv_bottom_bs = (TextView) convertView.findViewById(R.id.tv_bottom_bs);
					holder.tv_top_precent = (TextView) convertView.findViewById(R.id.tv_top_precent);
					holder.tv_bottom_time = (TextView) convertView.findViewById(R.id.tv_bottom_time);
					holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
					holder.btn_left = (TextView) convertView.findViewById(R.id.btn_left);
					holder.btn_middle = (TextView) convertView.findViewById(R.id.btn_middle);
					holder.btn_right = (TextView) convertView.findViewById(R.id.btn_right);
					convertView.setTag(holder);
				} else
					holder = (ItemHolder) convertView.getTag();
				
				//解析数据
				if(section == 0){
					if(list_jrsg!=null&&list_jrsg.size()!=0){
						holder.tv_top_stockname.setText(list_jrsg.get(position).getResp_gpmc());
						holder.tv_bottom_stockcode.setText(list_jrsg.get(position).getResp_gpdm());
						String resp_fxjg = list_jrsg.get(position).getResp_fxjg();
						// An empty value shows "--"; otherwise the suffix follows, so "12.5"
						// becomes "12.5" plus the yuan string.
						holder.tv_top_price.setText(StringUtil.isEmpty(resp_fxjg)?"--":resp_fxjg + yuan);
						String resp_syl = list_jrsg.get(position).getResp_syl();
						holder.tv_bottom_bs.setText(StringUtil.isEmpty(resp_syl)?"--":resp_syl + bei);
						String resp_wszql = list_jrsg.get(position).getResp_wszql();
						holder.tv_top_precent.setText(StringUtil.isEmpty(resp_wszql)?"--":resp_wszql );
						String resp_zqrq = list_jrsg.get(position).getResp_zqrq();
						// Shown in yyyy-MM-dd form through formatDate.
						holder.tv_bottom_time.setText(StringUtil.isEmpty(resp_zqrq)?"--":formatDate(resp_zqrq));
						String resp_sgsx = list_jrsg.get(position).getResp_sgsx();
						holder.tv_num.setText(StringUtil.isEmpty(resp_sgsx)?"--":resp_sgsx + gu);
						//判断 本想是否展开
						if(array_jrsg[position] == false){
							holder.ll_for_btn_group.setVisibility(View.GONE) ;
						}else{
							holder.ll_for_btn_group.setVisibility(View.VISIBLE) ;
						}
					}
					
				}else if(section == 1){
					if(list_sgjs!=null&&list_sgjs.size()!=0){
						holder.tv_top_stockname.setText(list_sgjs.get(position).getResp_gpmc());
						holder.tv_bottom_stockcode.setText(list_sgjs.get(position).getResp_gpdm());
						String resp_fxjg = list_sgjs.get(position).getResp_fxjg();
						holder.tv_top_price.setText(StringUtil.isEmpty(resp_fxjg)?"--":resp_fxjg+yuan);
						String resp_syl = list_sgjs.get(position).getResp_syl();
						holder.tv_bottom_bs.setText(StringUtil.isEmpty(resp_syl)?"--":resp_syl+bei);
						String resp_wszql = list_sgjs.get(position).getResp_wszql();
						holder.tv_top_precent.setText(StringUtil.isEmpty(resp_wszql)?"--":resp_wszql );
						String resp_zqrq = list_sgjs.get(position).getResp_zqrq();
						holder.tv_bottom_time.setText(StringUtil.isEmpty(resp_zqrq)?"--":formatDate(resp_zqrq));
						String resp_sgsx = list_sgjs.get(position).getResp_sgsx();
						holder.tv_num.setText(StringUtil.isEmpty(resp_sgsx)?"--":resp_sgsx+gu);
					}
					//判断 本想是否展开
					if(array_sgjs[position] == false){
						holder.ll_for_btn_group.setVisibility(View.GONE) ;
					}else{
						holder.ll_for_btn_group.setVisibility(View.VISIBLE) ;
					}
				}else{
					if(list_dss!=null&&list_dss.size()!=0){
						holder.tv_top_stockname.setText(list_dss.get(position).getResp_gpmc());
						holder.tv_bottom_stockcode.setText(list_dss.get(position).getResp_gpdm());
						String resp_fxjg = list_dss.get(position).getResp_fxjg();
						holder.tv_top_price.setText(StringUtil.isEmpty(resp_fxjg)?"--":resp_fxjg + yuan);
						String resp_syl = list_dss.get(position).getResp_syl();
						holder.tv_bottom_bs.setText(StringUtil.isEmpty(resp_syl)?"--":resp_syl + bei);
						String resp_wszql = list_dss.get(position).getResp_wszql();
						holder.tv_top_precent.setText(StringUtil.isEmpty(resp_wszql)?"--":resp_wszql );
						String resp_zqrq = list_dss.get(position).getResp_zqrq();
						holder.tv_bottom_time.setText(StringUtil.isEmpty(resp_zqrq)?"--":formatDate(resp_zqrq));
						String resp_sgsx = list_dss.get(position).getResp_sgsx();
						holder.tv_num.setText(StringUtil.isEmpty(resp_sgsx)?"--":resp_sgsx + gu);
					}
					//判断 本想是否展开
					if(array_dss[position] == false){
						holder.ll_for_btn_group.setVisibility(View.GONE) ;
					}else{
						holder.ll_for_btn_group.setVisibility(View.VISIBLE) ;
					}
				
				} 
				
				
				//判断第一栏是否隐藏
				if(section == 0){
					holder.btn_left.setVisibility(View.VISIBLE);
				} else{
					holder.btn_left.setVisibility(View.GONE);
				} 
				//子item第1栏--收缩隐藏借口
				holder.group.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(section == 0){
							// Flips the row's flag, and the notify below redraws the row with the
							// bar shown or hidden.
							array_jrsg[position] = !array_jrsg[position];
						}else if(section == 1){
							array_sgjs[position] = !array_sgjs[position];
						}else{
							array_dss[position] = !array_dss[position];
						}
						mSectionBaseAdapter.notifyDataSetChanged();
					}
				});
				//子item第2栏--申购详情接口
				holder.btn_middle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The detail screen receives the row id plus the section index as "type",
						// with values 0, 1 or 2.
						Bundle b = new Bundle();
						if(section == 0){
							b.putString("id", list_jrsg.get(position).getResp_id());
							b.putInt("type", 0);
						}else if(section == 1){
							b.putString("id", list_sgjs.get(position).getResp_id());
							b.putInt("type", 1);
						}else{
							b.putString("id", list_dss.get(position).getResp_id());
							b.putInt("type", 2);
						}
						// Requires the hosting context to implement ISubTabView.
						KActivityMgr.switchWindow((ISubTabView) getContext(), NewStockNewsDetailActivity.class, b, false);
					}
				});
				//子item第3栏--打开F10页面
				holder.btn_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(section == 0){
							openF10Page(list_jrsg,position,getContext());
						}else if(section == 1){
							openF10Page(list_sgjs,position,getContext());
						}else{
							openF10Page(list_dss,position,getContext());
						}
					}
				});
				// 子item第1栏--跳转新股申购页面
				holder.btn_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the screen registered under "KDS_SM_XGSG" through KActivityMgr,
						// with no extras.
						KActivityMgr.shortcutClickSwitch((Activity) getContext(), 
								KActivityMgr.getIntentInstance("KDS_SM_XGSG", null, 0)) ;
					}
				});
				return convertView;
			}
			
			@Override
			public void currentHeaderFloatView(View arg0) {
				
			}
			
			@Override
			public int getCountForSection(int section) {
				
				// A collapsed section reports 0 here while its list and row flags are kept.
				return itemCount[section];
			}
			/**
			 * Only stores the count, so callers must call notifyDataSetChanged to redraw.
			 */
			public void setCountForSection(int section, int itemCount){
				this.itemCount[section] = itemCount;
			}
			/**
			 * 获取section层数
			 */
			@Override
			public int getSectionCount() {	
				// Three sections, matching the three lists, the isExpand slots and the titles.
				return 3;
			}
			
			@Override
			public View getSectionHeaderView(final int section, View convertView, ViewGroup parent, Bundle mBundle) {
				final SectionHolder holder;
				if (convertView == null) {
					holder = new SectionHolder();
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.new_stock_apply_section_view, null);
					holder.title =(TextView) convertView.findViewById(R.id.tv_news_stock_apply_section_view__title);
					holder.logo =(SVGView) convertView.findViewById(R.id.tv_news_stock_apply_section_view__logo);
					convertView.setTag(holder);
				}
				else
					holder = (SectionHolder)convertView.getTag();
				if(section == 0){
					holder.title.setText(sectionsTitles[0]);
				}
				else if(section == 1){
					holder.title.setText(sectionsTitles[1]);
				}else{
					holder.title.setText(sectionsTitles[2]);
				}
				
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//本 Section 是否展开
						if(isExpand[section]){
							mSectionBaseAdapter.setCountForSection(section,0);
						}else{
							if(section == 0){
								mSectionBaseAdapter.setCountForSection(section, list_jrsg.size());
							}else if(section == 1){
								mSectionBaseAdapter.setCountForSection(section, list_sgjs.size());
							}else{
								mSectionBaseAdapter.setCountForSection(section, list_dss.size());
							}
						}
						// Flipped after the count change, and the redraw then swaps the icon to
						// match.
						isExpand[section] = !isExpand[section] ;
						mSectionBaseAdapter.notifyDataSetChanged();
					}
				});

				// Expanded headers load the down icon with 16 dp top and 8 dp bottom margins;
				// collapsed ones load the right icon with 12 dp on both sides. The cast requires
				// the logo to sit inside a RelativeLayout.
				if(isExpand[section]){
					holder.logo.a(RawResourceLoader.loadSvg(getContext(), R.raw.kds_xgzx_down_icon), null);
					RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.logo.getLayoutParams() ;
					params.topMargin = DensityUtil.dip2px(getContext(), 16) ;
					params.bottomMargin = DensityUtil.dip2px(getContext(), 8) ;
					holder.logo.setLayoutParams(params);
					
				}else{
					holder.logo.a(RawResourceLoader.loadSvg(getContext(), R.raw.kds_xgzx_right_icon), null);
					RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.logo.getLayoutParams() ;
					params.topMargin = DensityUtil.dip2px(getContext(), 12) ;
					params.bottomMargin = DensityUtil.dip2px(getContext(), 12) ;
					holder.logo.setLayoutParams(params);
				}
				return convertView;
			}
			
			@Override
			public boolean isHideFloatView() {
				// Returning false keeps the floating header shown.
				return false;
			}
			
			@Override
			public int getItemViewTypeCount() {
				// A single view type means every recycled row has the same layout, as getItemView
				// assumes.
				return 1;
			}
		}
		
	/**
	 * yyyyMMdd --> yyyy-MM-dd
	 */
	public final String formatDate(String idateStr){
		String year="";
		String month="";
		String day="";
		try {
			year = idateStr.substring(0,4);
			month = idateStr.substring(4,6);
			day = idateStr.substring(6,8);
		} catch (Exception e) {
		}
		StringBuilder dateStr = new StringBuilder();
		dateStr.append(year)
		.append("-")
		.append(month)
		.append("-")
		.append(day);
		return dateStr.toString();
	}
	
}
