package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;
import kds.fennovik.commons.android.tougu.TouguSQLMgr;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import core.graphics.svg.RawResourceLoader;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.AddAttentionProtocol;
import com.fennovik.common.protocol.tougu.GroupInfoProtocol;
import com.fennovik.common.protocol.tougu.entity.GroupInfoEntity;
import com.fennovik.commons.db.PersistentCookieStore;
import com.trevorpage.tpsvg.SVGView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

public class TouguMyGuanZhuZuHe extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
	/** 投顾视图view */
	public View view = null;
	/** 页码 */
	public int page = 1;
	public int newPage = 0;
	/** 每页显示条数 */
	public int count = 20;
	/** 下标索引 */
	public int startIndexs = 0, endIndexs = 19;
	public boolean isRefresh = false, isRefreshData = true;
	/** 传值给跳转详情的组合id */
	public String GroupID = "";
	/** 下拉刷新，上拉加载控件 */
	public PullToRefreshListView mPullRefreshListView;
	public TouguAdapter mTouguAdapter;
	public LanguageUtils languageUtils;
	public Activity mActivity;
	/** 点击进入详情的组合位置 */
	public int pos;
	/** 判断是否非游客登录 */
	public boolean isNoGuest = true;
	public BaseSherlockFragment mBaseSherlockFragment;
	public LinearLayout rl_tougu_no_zuhe;
	public SVGView svg_no_zuhe_icon;
	public TextView tv_no_zuhe;
	
	public TouguMyGuanZhuZuHe(Activity activity,BaseSherlockFragment baseSherlockFragment) {
		super(activity);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		this.mActivity = activity;
		this.mBaseSherlockFragment = baseSherlockFragment;
		mTouguAdapter = new TouguAdapter(activity);
		initData();
	}
	private void initData() {
		reqTougu();
	}
	@Override
	public void autoRefresh() {
		tempDatas = null;
		isRefresh = true;
		req(true);
	}
	@Override
	public View getContentView() {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.tougu__pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(Color.WHITE);
			rl_tougu_no_zuhe = (LinearLayout) view.findViewById(R.id.rl_tougu_no_zuhe);
			svg_no_zuhe_icon = (SVGView) view.findViewById(R.id.svg_no_zuhe_icon);
			tv_no_zuhe = (TextView) view.findViewById(R.id.tv_no_zuhe);
			mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pinned_pull_refresh_list);
			svg_no_zuhe_icon.a(RawResourceLoader.load(mActivity, R.raw.yt_tougu_combination), null);
			if(KdsUserAccount.isGuest()){
				rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
				mPullRefreshListView.setVisibility(View.GONE);
			}else{
				rl_tougu_no_zuhe.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

				@Override
				public void onPullDownToRefresh(PullToRefreshBase refreshView) {
					tempDatas = null;
					startIndexs = 0;
					endIndexs = 19;
					page = 1;
					count = 20;
					isRefresh = false;
					req(true);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase refreshView) {
					startIndexs = endIndexs + 1;
					endIndexs = endIndexs + 20;
					page++;
					count = 20;
					isRefresh = false;
					req(true);
				}
			});
			mTouguAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				@Override
				public void onClick(int section, final int position, View view) {
					isRefreshData = false;
					GroupID = mTGStr[position][0];
					pos = position;
					
					GroupInfoEntity entity = new GroupInfoEntity(mTGStr[position][0], mTGStr[position][2], mTGStr[position][7],
							mTGStr[position][4], mTGStr[position][3], mTGStr[position][6], mTGStr[position][1], 
							mTGStr[position][8], mTGStr[position][9], mTGStr[position][10]);
					Bundle bundle = new Bundle();
					bundle.putString("GroupID", mTGStr[position][0]);// 传递组合id
					bundle.putString("Title", mTGStr[position][2]);// 传递组合名称
					bundle.putString("rank", "");// 传递排名
					bundle.putSerializable("GroupInfoEntity", entity);// 传递组合详情对象的各个参数
					KActivityMgr.switchWindow((ISubTabView) mActivity,
							TouguDetailAvtivity.class, bundle,false);
					TouguSQLMgr.updateTouguDbByGroupId(mActivity, mTGStr[position][0], mTGStr[position][11]);
				}
			});
			mPullRefreshListView.setAdapter(mTouguAdapter);
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			mPullRefreshListView.getRefreshableView().setDivider(null);
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);	
		}
		return view;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(languageUtils != null){
			languageUtils.removeLanguageChangeListener(this);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
	}
	@Override
	public void onResume() {
		super.onResume();
		boolean isRefresh1 = SharedPreferenceUtils.getPreference("isRefresh",
				"isRefresh1", false);
		String[][] tempStr = null;
		if (isRefresh1) {
			tempDatas = null;
			startIndexs = 0;
			endIndexs = 19;
			page = 1;
			count = 20;
			isRefresh = false;
			isRefreshData = true;
			reqTougu();
			return;
		}
		//判断列表中是否被取消关注
		String groupId = "";
		if(mTGStr != null) {
			isRefreshData = false;
			String[][] cancelGuanZhuId = TouguGZSQLMgr.queryAllByGroupId(mActivity, GroupID);
			if(cancelGuanZhuId != null) {
				if(pos < mTGStr.length && mTGStr[pos][0].equals(GroupID)) {
					if(cancelGuanZhuId.length != 0) {
						if(cancelGuanZhuId[0].length >= 4) {
							groupId = cancelGuanZhuId[0][2];
						}
					}
					if(groupId.equals("0")) {
						if(mTGStr != null) {
							tempStr = new String[mTGStr.length-1][12];
							System.arraycopy(mTGStr, 0, tempStr, 0, pos);
							System.arraycopy(mTGStr, pos+1, tempStr, pos, tempStr.length-pos);
						}
						if(tempStr != null) {
							mTGStr = tempStr;
						}
						tempDatas = mTGStr;
						mTouguAdapter.setCountForSection(0, mTGStr.length);
						mTouguAdapter.notifyDataSetChanged();
					}
				}
			}
		}
		//再来一次刷新
		if (!KdsUserAccount.isGuest()) {
			refresh();
		}
	}
	@Override
	public void refresh() {
		LogUtil.info("TAG", "ViewLoader:投顾数据：refresh()");
		tempDatas = null;
		isRefresh = true;
		if(!isNoGuest && !KdsUserAccount.isGuest()){
			page = 1;
			isRefresh = false;
			isRefreshData = true;
		}
		if (isRefreshData){
			req(false);
		}
	}
	public void req(boolean showProgress) {
		reqTougu();
	}
	public String[][] datas = new String[0][0];
	public String[][] mTGStr;

	public class Listener extends UINetReceiveListener {

		public Listener(Activity aty) {
			super(aty);
		}

		@Override
		public void onShowStatus(int step, NetMsg netMsg) {
			super.onShowStatus(step, netMsg);
			LogUtil.debug("TAG3", "----------------state=" + step);
			if (null != mPullRefreshListView)
				mPullRefreshListView.onRefreshComplete();
			if (mActivity != null)
				((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			getContentView(); // the answer can come before the page has asked for its views
			super.onSuccess(netMsg, protocol);
			GroupInfoProtocol g = (GroupInfoProtocol) protocol;
			list = g.getList();
			int count = g.resp_count;
			if(count == 0){
				if(mTGStr != null && page == 1){
					mTGStr = null;
					rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
					mPullRefreshListView.setVisibility(View.GONE);
					mTouguAdapter.setCountForSection(0, mTGStr == null ? 0 : mTGStr.length);
					mTouguAdapter.notifyDataSetChanged();
					if (null != mPullRefreshListView)
						mPullRefreshListView.onRefreshComplete();
					if (mActivity != null)
						((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
					return;
				} else if(mTGStr == null) {
					rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
					mPullRefreshListView.setVisibility(View.GONE);
				} else if(!"".equals(mTGStr)){
					rl_tougu_no_zuhe.setVisibility(View.GONE);
					mPullRefreshListView.setVisibility(View.VISIBLE);
				}
				return;
			}
			for(int i = 0; i < count; i++) {
				if(TouguSQLMgr.queryAllByGroupId(mActivity, list.get(i).getId()) == null) {
					TouguSQLMgr.insertData(mActivity, list.get(i).getId(), list.get(i).getUpdateTime());
					LogUtil.debug("TouguMyFragment", "插入组合ID = " + list.get(i).getId() + "  成功");
				}
			}
			datas = new String[count][12];
			for (int i = 0; i < count; i++) {
				datas[i][0] = list.get(i).getId();
				datas[i][1] = list.get(i).getTotalIncomeRate();
				datas[i][2] = list.get(i).getName();
				datas[i][3] = list.get(i).getNetWorth();
				datas[i][4] = list.get(i).getGzrs();
				datas[i][5] = list.get(i).getStrnickName();
				datas[i][6] = list.get(i).getSfgz();
				datas[i][7] = list.get(i).getCreateTime();
				datas[i][8] = list.get(i).getUserID();
				datas[i][9] = list.get(i).getStrnickName();
				datas[i][10] = list.get(i).getStravSmall();
				datas[i][11] = list.get(i).getUpdateTime();
			}
			//已有数据时，把新数据追加到其后
			if(tempDatas != null && tempDatas.length > 0 ) { 
				if(mTGStr != null && mTGStr[0][0].equals(datas[0][0])) {
					return;
				} else {
					mTGStr = new String[count + tempDatas.length][12];
					for(int i = 0; i < mTGStr.length; i++) {
						if(i < tempDatas.length) { 
							mTGStr[i] = tempDatas[i];
						} else {
							mTGStr[i] = datas[i-tempDatas.length];
						}
					}
				}
			} else {
				//刷新时按起始下标覆盖已有数据
				if(isRefresh) {
					int mlength = mTGStr == null ? 0 : mTGStr.length;
					if(mlength >= 20) {
						for(int i = 0; i < count; i++) {
							if((startIndexs+i) < mTGStr.length) {
								mTGStr[startIndexs+i] = datas[i];
							}
						}
					} else {
						mTGStr = datas;
					}
				} else {
					mTGStr = datas;
				}
			}
			tempDatas = mTGStr;

			mTouguAdapter.setCountForSection(0, mTGStr.length);
			mTouguAdapter.notifyDataSetChanged();
			if (null != mPullRefreshListView)
				mPullRefreshListView.onRefreshComplete();
			if (mActivity != null)
				((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
			if(mTGStr != null){
				rl_tougu_no_zuhe.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}
			SharedPreferenceUtils.setPreference("isRefresh", "isRefresh1",true);
		}

		@Override
		public void onNetError(NetMsg netMsg) {
		}
	}
	
	public List<GroupInfoEntity> list = new ArrayList<GroupInfoEntity>();
	/**
	 * 刷新数据
	 */
	public void reqTougu() {
		((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
		PersistentCookieStore store = new PersistentCookieStore(mActivity);
		String usrid = store.getValue("user_id");
		if (KdsUserAccount.isGuest()) {
			isNoGuest = false;
			usrid = "0";
		} else {
			isNoGuest = true;
		}
		LogUtil.debug("我的关注组合", "newPage = " +newPage);
		if(newPage == 0) {
			TouGuServices.reqGroupInfoList(usrid.equals("0") ? "-1" : usrid, "3", page + "", count + "", SysConfigs.APPID, new Listener(mActivity), "我的关注组合");
		} else {
			if(startIndexs != 0 && endIndexs + startIndexs + 1 >= mTGStr.length){
				startIndexs = startIndexs - 20;
			}
			TouGuServices.reqGroupInfoList(usrid.equals("0") ? "-1" : usrid, "3", newPage + "", count + "", SysConfigs.APPID, new Listener(mActivity), "我的关注组合");
			newPage = 0;
		}
	}
	/**
	 * 自定义adapter
	 */
	public class TouguAdapter extends SectionedBaseAdapter {
		public int[] itemCount = new int[getSectionCount()];
		public LayoutInflater inflater;
		public Context mContext;
		public TouguAdapter(final Context context) {
			mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public boolean isHideFloatView() {
			return true;
		}

		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		@Override
		public void currentHeaderFloatView(View headerView) {

		}
		@Override
		public int getSectionCount() {
			return 1;
		}

		public void setCountForSection(int index, int count) {
			itemCount[index] = count;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}

		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle savedInstanceState) {
			final View headerView = new View(mActivity);
			headerView.setVisibility(View.GONE);
			return headerView;
		}

		public class TouguViewHolder {
			public LinearLayout ll_tougu_layout,rl_tougu_no_zuhe;
			public SVGView mSvgview_ShouYi; /** 收益率 */
			public SVGView mSvgview_No_Zuhe; /** 没有组合 */
			public SVGView mSvgview_GuanZhu; /** 取消关注 */
			public TextView mSYLText; /** 收益率数值 */
			public TextView mSYLBaifen;
			public TextView mZSYLText; /** 总收益率额 */
			public TextView mZHName; /** 组合名称 */
			public TextView mGZRSText; /** 关注人数 */
			public TextView mJZText; /** 净值 */
			public TextView mCreateName; /** 组合创建人 */
			public TextView tv_no_zuhe; /** 没有组合文字 */
			public TextView tv_flag; /** 小红点 */
			public View mView;

			private TouguViewHolder() {
			}
		}

		@Override
		public View getItemView(final int section , final int position, View view, ViewGroup arg2) {
			TouguViewHolder holder;
			if (view == null) {
				holder = new TouguViewHolder();
				view = inflater.inflate(R.layout.kds_tougu_my_list_item, null);
				holder.ll_tougu_layout = (LinearLayout) view.findViewById(R.id.ll_tougu_layout);
				holder.rl_tougu_no_zuhe = (LinearLayout) view.findViewById(R.id.rl_tougu_no_zuhe);
				holder.mSvgview_ShouYi = (SVGView) view.findViewById(R.id.svg_shouyi_icon);
				holder.mSvgview_No_Zuhe = (SVGView) view.findViewById(R.id.svg_no_zuhe_icon);
				holder.mSvgview_GuanZhu = (SVGView) view.findViewById(R.id.svg_guanzhu_icon);
				holder.mSYLText = (TextView) view.findViewById(R.id.kds_tougu_syl);
				holder.mZHName = (TextView) view.findViewById(R.id.kds_tougu_zuhe_name);
				holder.mGZRSText = (TextView) view.findViewById(R.id.kds_tougu_guanzhu);
				holder.mSYLBaifen = (TextView) view.findViewById(R.id.kds_tougu_baifen);
				holder.mZSYLText = (TextView) view.findViewById(R.id.kds_tougu_zsyl);
				holder.tv_no_zuhe = (TextView) view.findViewById(R.id.tv_no_zuhe);
				holder.tv_flag = (TextView) view.findViewById(R.id.tv_flag);
				holder.mView = (View) view.findViewById(R.id.tougu_my_top_view);
				view.setTag(holder);
			} else {
				holder = (TouguViewHolder) view.getTag();
			}
			
			int count = mTGStr.length;
			if(position != 0) {
				holder.mView.setVisibility(View.GONE);
			}
			holder.tv_flag.setVisibility(View.INVISIBLE);
			datas2 = TouguSQLMgr.queryAllByGroupId(mActivity,mTGStr[position][0]);
			String TouGuID = "";
			if(datas2 != null) {
				if(datas2.length != 0) {
					if(datas2[0].length >= 3) {
						TouGuID = datas2[0][2];
					}
				}
			}
			String update_time = "";
			if (mTGStr[position].length >= 12
					&& !StringUtil.isEmpty(mTGStr[position][11])) {
				update_time = mTGStr[position][11];
			}
			if (!update_time.equals(TouGuID)) {
				holder.tv_flag.setVisibility(View.VISIBLE);
			}
			holder.mSvgview_GuanZhu.setVisibility(View.VISIBLE);
			holder.mSvgview_ShouYi.a(
					RawResourceLoader.load(mActivity, R.raw.shouyi_my_red), null);
			holder.mSvgview_GuanZhu.a(RawResourceLoader.load(mActivity,
					R.raw.tougu_attentioned), null);
			holder.mSvgview_GuanZhu.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							KdsDialog kdsDialog = DialogFactory.getKdsDialog(mActivity, "",
									"您确定不再关注"+mTGStr[position][2]+"?", null, null);
							kdsDialog.show();
							kdsDialog.setOnClickLeftButtonListener("取消", new KdsDialog.OnClickButtonListener() {
									@Override
									public void onClickButton(View view) {
									}
								});
							kdsDialog.setOnClickRightButtonListener("确定", new KdsDialog.OnClickButtonListener() {
									@Override
									public void onClickButton(View view) {
										String usrid = new PersistentCookieStore(mActivity).getValue("user_id");
										TouGuServices.reqAddAttention(usrid.equals("0") ? "-1" : usrid, mTGStr[position][0], "0", SysConfigs.APPID,
												new AddAttentionListener(mActivity,position),"组合取消关注");
									}
								});
						}
					});
			DecimalFormat decimalFormat = new DecimalFormat("##0.00");
			holder.mSYLText.setText(decimalFormat.format(StringUtil.toFloat(mTGStr[position][1])*100.0F));
			holder.mSYLText.setTextColor(Color.WHITE);
			holder.mSYLBaifen.setTextColor(Color.WHITE);
			holder.mZSYLText.setTextColor(Color.WHITE);
			if(mTGStr[position][1].contains("-")){
				holder.mSvgview_ShouYi.a(
						RawResourceLoader.load(mActivity, R.raw.shouyi_my_green), null);
			}
			holder.mZHName.setText(mTGStr[position][2]);
			holder.mZHName.setTextColor(SkinManager.getColor("TouGuZuHeName"));
			holder.mGZRSText.setText(mTGStr[position][4] + "人已关注");
			holder.mGZRSText.setTextColor(SkinManager.getColor("TouGuZuHeGuanZhu"));
			return view;
		}

		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public int getItemViewType(int section, int position) {
			return 0;
		}

		@Override
		public int getItemViewTypeCount() {
			return 1;
		}
	}
	public String[][] datas2 = new String[0][0];
	/**
	 * 取消关注
	 */
	public class AddAttentionListener extends UINetReceiveListener {
		public int index;
		public AddAttentionListener(Activity aty,int index) {
			super(aty);
			this.index = index;
		}

		@Override
		public void onShowStatus(int step, NetMsg netMsg) {
			super.onShowStatus(step, netMsg);
			if (step != 0) {
				if("0".equals(mTGStr[index][6])){
					mTGStr[index][6] = "0";
				}else if("1".equals(mTGStr[index][6])){
					mTGStr[index][6] = "1";
				}
				mTouguAdapter.notifyDataSetChanged();
			}
		}
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			super.onSuccess(netMsg, protocol);
			AddAttentionProtocol p = (AddAttentionProtocol)protocol;
			if("0".equals(p.resp_errCode)){
				mTGStr[index][6] = "0";
				String[][] strMyGZ = TouguGZSQLMgr.queryAllByGroupId(mActivity,mTGStr[index][0]);
				if(strMyGZ != null && strMyGZ.length != 0) {
					TouguGZSQLMgr.updateTouguDbByGroupId(mActivity, mTGStr[index][0],mTGStr[index][6], 
							(Integer.parseInt(mTGStr[index][4])-1)+"");
				} 
				String[][] tempStr = null;
				if(mTGStr.length == 1) {
					mTGStr = null;
					mTouguAdapter.setCountForSection(0, 0);
					mTouguAdapter.notifyDataSetChanged();
					tempDatas = null;
					startIndexs = 0;
					endIndexs = 19;
					page = 1;
					count = 20;
					isRefresh = false;
					isRefreshData = true;
					reqTougu();
					return;
				}
				if(mTGStr != null) {
					tempStr = new String[mTGStr.length-1][12];
					System.arraycopy(mTGStr, 0, tempStr, 0, index);
					System.arraycopy(mTGStr, index+1, tempStr, index, tempStr.length-index);
				}
				if(tempStr != null) {
					mTGStr = tempStr;
				}
				tempDatas = mTGStr;
				mTouguAdapter.setCountForSection(0, mTGStr.length);
			}else{
				if("0".equals(mTGStr[index][6])){
					mTGStr[index][6] = "0";
				}else if("1".equals(mTGStr[index][6])){
					mTGStr[index][6] = "1";
				}
				if(!StringUtil.isEmpty(p.resp_errMsg) && !p.resp_errMsg.equals("null")){
					KdsToast.showMessage(mActivity, p.resp_errMsg);
				}
			}
			mTouguAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 下拉刷新实体列表
	 */
	public String[][] tempDatas = new String[0][0];
	@Override
	public void onLanguageChange() {
	}

	@Override
	public void onRefreshSkin() {
	}
}
