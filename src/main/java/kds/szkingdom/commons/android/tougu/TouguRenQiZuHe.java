/*
 * Loads a ranked list of portfolio groups page by page from a service, shows them in a one-section
 * pull-to-refresh list, opens a detail screen on row taps and toggles the follow state from each
 * row's icon. The constructor sends the first request. getContentView builds the views lazily, and
 * the result listener calls it first. Each response is copied into 11-column rows, merged into
 * mTGStr and mirrored into a local follow database that onResume and getItemView read back. Follow
 * and unfollow go through a second listener that changes the row in place and re-renders it.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;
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

/**
 * 描述   :投顾主列表
 */
public class TouguRenQiZuHe extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
	public View view = null;
	public SVGView svg_no_zuhe_icon;
	public LinearLayout rl_tougu_no_zuhe;
	public TextView tv_no_zuhe;

	/*network*/
	public int page = 1;
	/**
	 * Page size sent with every request; both pull handlers set it back to 20.
	 */
	public int count = 20;
	/**
	 * Only the refresh path in Listener.onSuccess reads startIndexs, as the offset where a
	 * re-fetched page is written back. It starts at 0 and 19, and each pull-up moves both by 20:
	 * 20/39, then 40/59.
	 */
	public int startIndexs = 0, endIndexs = count - 1;//每次请求的起始，结束两个索引值
	/**
	 * True only after refresh(). It makes onSuccess overwrite rows in place instead of replacing
	 * mTGStr.
	 */
	public boolean isRefresh = false;
	/**
	 * Gates refresh(). An item click and onResume clear it, so returning from a detail screen does
	 * not reload. While it is false, getItemView re-reads follow state from the local database.
	 */
	public boolean isRefreshData = true;
	/**
	 * Group id and row index of the last tapped row, read in onResume to resync that single row.
	 */
	public String GroupID = "";
	public PullToRefreshListView mPullRefreshListView;
	public TouguAdapter mTouguAdapter;
	public int pos;//listitem  position
	public List<GroupInfoEntity> list = new ArrayList<>();
	/**
	 * Lock for follow requests: set when one is sent, cleared by AddAttentionListener on success
	 * or on a non-zero status.
	 */
	public boolean isClick;//控制请求工具(true 是没有完成 false :可以进行下一次请求)
	/**
	 * All loaded rows. Columns: 0 id, 1 total income rate, 2 name, 3 net worth, 4 follower count,
	 * 5 nickname, 6 follow flag "0"/"1", 7 create time, 8 creator user id, 9 nickname, 10
	 * getStravSmall.
	 */
	public String[][] mTGStr;//总共的数据
	public String[][] datas={};//每次请求的服务器的数据
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * Rows that a pull-up appends to. It starts as an empty array, and pull-down and refresh() set
	 * it to null so the next response replaces the list instead of extending it.
	 */
	public String[][] tempDatas={};//上拉后台请求数据时，缓存的数据。

	/**
	 * False if the last request was sent as a guest. refresh() uses it to spot a login made since
	 * then.
	 */
	public boolean isNoGuest = true;
	public Activity mActivity;
	public LanguageUtils languageUtils;

	/**
	 * Registers with the shared LanguageUtils instance (removed again in onDestroy) and sends the
	 * first page request before any view exists.
	 */
	public TouguRenQiZuHe(Activity activity, BaseSherlockFragment mBaseSherlockFragment) {
		super(activity);
		isClick = false;
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);//监听语言功能类
		this.mActivity = activity;
		this.mBaseSherlockFragment = mBaseSherlockFragment;
		mTouguAdapter = new TouguAdapter(activity);
		initData();
	}

	private void initData() {
		reqTougu();//请求数据
	}

	@Override
	public void autoRefresh() {

	}

	@Override
	public View getContentView() {
		// Inflates and wires the layout only once. Later calls return the cached view, so
		// Listener.onSuccess can call this safely to make sure the widgets it touches exist.
		if (view == null) {

			view = LayoutInflater.from(activity).inflate(R.layout.tougu__pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(Color.WHITE);
			rl_tougu_no_zuhe = (LinearLayout) view.findViewById(R.id.rl_tougu_no_zuhe);
			svg_no_zuhe_icon = (SVGView)view.findViewById(R.id.svg_no_zuhe_icon);
			tv_no_zuhe = (TextView) view.findViewById(R.id.tv_no_zuhe);
			mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pinned_pull_refresh_list);
			svg_no_zuhe_icon.a(RawResourceLoader.load(mActivity, R.raw.yt_tougu_combination),null);


			/*下啦事件监听*/
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				// Pull-down restarts from page 1. Clearing tempDatas and isRefresh sends onSuccess
				// to the branch that replaces mTGStr with the new page.
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					tempDatas = null;//下拉时清空数据
					startIndexs = 0;
					endIndexs = 19;
					page = 1;
					count = 20;
					isRefresh = false;
					req(true);

				}

				// Pull-up asks for the next page. Keeping the current rows in tempDatas makes
				// onSuccess append: 20 cached rows plus 15 new ones give a 35-row mTGStr.
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					if(tempDatas==null){
						tempDatas = mTGStr;
					}
					startIndexs = endIndexs + 1;
					endIndexs =  endIndexs+20;
					page = page + 1;
					count = 20;
					isRefresh = false;

					req(true);
				}
			});

			/*适配器 点击事件监听*/
			mTouguAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				// isRefreshData is cleared so coming back does not reload. GroupID and pos are
				// kept for the resync in onResume.
				public void onClick(int sectionIndex, final int itemIndex, View view) {
					isRefreshData=false;
					GroupID = mTGStr[itemIndex][0];
					pos = itemIndex;

					// The constructor takes columns in the order 0, 2, 7, 4, 3, 6, 1, 8, 9, 10,
					// not in column order.
					GroupInfoEntity groupInfoEntity = new GroupInfoEntity(mTGStr[itemIndex][0],mTGStr[itemIndex][2],mTGStr[itemIndex][7],mTGStr[itemIndex][4],
							mTGStr[itemIndex][3],mTGStr[itemIndex][6],mTGStr[itemIndex][1],mTGStr[itemIndex][8], mTGStr[itemIndex][9], mTGStr[itemIndex][10]);

					/*跳转数据*/
					Bundle bundle = new Bundle();
					bundle.putString("GroupID", mTGStr[itemIndex][0]);
					bundle.putString("Title", mTGStr[itemIndex][2]);
					// Rank is the 1-based list position: the row at index 2 is sent as "3".
					bundle.putString("rank", (itemIndex + 1) + "");
					bundle.putSerializable("GroupInfoEntity", groupInfoEntity);
					KActivityMgr.switchWindow((ISubTabView)mActivity, TouguDetailAvtivity.class, bundle, false);
				}
			});

			/*适配*/
			mPullRefreshListView.setAdapter(mTouguAdapter);

			/*分割线，滚动条样式*/
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			// Removes the list's own dividers; each item hides its bottom line view on the last
			// row instead.
			mPullRefreshListView.getRefreshableView().setDivider(null);
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false); //隐藏系统自带滚动条
		}

		return view;
	}

	@Override
	public void onDestroy() {
		// Unregisters from the LanguageUtils singleton; otherwise its listener list would keep a
		// reference to this loader after it is destroyed.
		super.onDestroy();
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}


	@Override
	public void onRefreshSkin() {


	}

	@Override
	public void onLanguageChange() {

	}


	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resyncs only the last tapped row from the local database, since the detail screen may
		// have changed its follow state. isRefreshData is also cleared, so getItemView re-reads
		// every row it draws.
		if (mTGStr != null) {
			isRefreshData = false;
			String[][] tabName = TouguGZSQLMgr.queryAllByGroupId(mActivity, GroupID);
			if (tabName != null) {
				// The row is updated only if pos still holds the same group. A reload since the
				// click can have moved or removed it.
				if (pos < mTGStr.length && mTGStr[pos][0].equals(GroupID)) {
					// Columns 2 and 3 of the first database row become the follow flag and
					// follower count. An empty or shorter result blanks both.
					if (tabName.length != 0 && tabName[0].length >= 4) {
						mTGStr[pos][6] = tabName[0][2];
						mTGStr[pos][4] = tabName[0][3];
					}else{
						mTGStr[pos][6] = "";
						mTGStr[pos][4] = "";
					}

					mTouguAdapter.notifyDataSetChanged();
				}
			}else{
				mTouguAdapter.notifyDataSetChanged();
			}
	}
		LogUtil.debug("onResume", "onResume2");

	}

	@Override
	public void refresh() {
		LogUtil.info("TAG", "ViewLoader:投顾数据：refresh()");
		LogUtil.debug("onResume", "onResume3");
		tempDatas = null;
		isRefresh = true;
		// If the last request was made as a guest and the user is now logged in, restarts at page
		// 1 and forces a full replacing reload, whatever isRefreshData was.
		if(!isNoGuest&&!KdsUserAccount.isGuest()){
			page = 1;
			isRefresh=false;
			isRefreshData=true;
		}
		// Otherwise the current page is re-fetched with isRefresh set, so onSuccess writes it over
		// the rows at startIndexs.
		if (isRefreshData) {
			req(false);
		}
	}

	/**
	 * Sends the group list request for the current page and count. Results arrive in Listener.
	 */
	public void reqTougu() {
		/*首先请求json*/
		//请求指示
		((BaseSherlockFragmentActivity) mActivity).showNetReqProgress();
		/*请求网络投顾数据*/
		String userId =new PersistentCookieStore(mActivity).getValue("user_id");
		// Guests are sent as user "-1": userId becomes "0" here and is mapped to "-1" in the call.
		// The guest state is also saved in isNoGuest.
		if(KdsUserAccount.isGuest()){
			isNoGuest=false;
			userId ="0";
		}else{
			isNoGuest=true;
		}
		// The blocking dialog appears only while nothing has loaded yet. Later requests show only
		// the progress indicator.
		if(mTGStr==null){
			showNetReqDialog(mActivity);
		}
	TouGuServices.reqGroupInfoList(userId.equals("0")?"-1":userId, "1", page+"", count+"", SysConfigs.APPID, new Listener(mActivity),"人气组合");
	}

	/**
	 * Every reload path goes through here to reqTougu.
	 */
	public void req(boolean isResume) {
		reqTougu();
	}

	/**
	 * Adapter with a single section. Its item count is pushed in by Listener.onSuccess through
	 * setCountForSection, and rows are drawn straight from mTGStr by position.
	 */
	public class TouguAdapter extends SectionedBaseAdapter {


		public Context mContext;
		public LayoutInflater inflater;
		/**
		 * Sized from getSectionCount, which returns 1, so only section 0 is valid.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public TouguAdapter(Context context) {

			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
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

			return 1;
		}

		@Override
		public int getCountForSection(int section) {

			return itemCount[section];
		}

		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}

		@Override
		public View getItemView(int section, final int position, View convertView, ViewGroup parent) {
			TouguViewHolder holder = null;
			if (convertView == null) {
				holder = new TouguViewHolder();
				convertView = inflater.inflate(R.layout.kds_tougu_list_item, null);
				holder.ll_tougu_layout =(LinearLayout) convertView.findViewById(R.id.ll_tougu_layout);
				holder.mSvgview_ShouYi = (SVGView) convertView.findViewById(R.id.svg_shouyi_icon);
				holder.mSvgview_GuanZhu = (SVGView) convertView.findViewById(R.id.svg_guanzhu_icon);
				holder.mSYLText = (TextView) convertView.findViewById(R.id.kds_tougu_syl);
				holder.mZHName = (TextView) convertView.findViewById(R.id.kds_tougu_zuhe_name);
				holder.mJZText = (TextView) convertView.findViewById(R.id.kds_tougu_jingzhi);
				holder.mGZRSText = (TextView) convertView.findViewById(R.id.kds_tougu_guanzhu);
				holder.mCreateName = (TextView) convertView.findViewById(R.id.kds_tougu_chuangjian);
				holder.mCreateNameTitle = (TextView) convertView.findViewById(R.id.kds_tougu_chuangjian_title);
				holder.mGZRSTexts = (TextView) convertView.findViewById(R.id.kds_tougu_guanzhu_text);
				holder.mJZTextTitle = (TextView) convertView.findViewById(R.id.kds_tougu_jingzhi_title);
				holder.mSYLBaifen = (TextView) convertView.findViewById(R.id.kds_tougu_baifen);
				holder.mZSYLText = (TextView) convertView.findViewById(R.id.kds_tougu_zsyl);
				holder.mView = (View) convertView.findViewById(R.id.kds_tougu_bottom_line);
				convertView.setTag(holder);
			} else {
				holder = (TouguViewHolder) convertView.getTag();

		}
			//取消关注后 View和数据不同步做处理：在最后显示界面刷新
			if (!isRefreshData) {
				// The follow state may have changed elsewhere (detail screen, unfollow), so while
				// isRefreshData is false the row's flag and count are read back from the local
				// database before drawing, with the same rules as onResume.
				String[][] tabName = TouguGZSQLMgr.queryAllByGroupId(mActivity, mTGStr[position][0]);
				if (tabName != null) {
					if (tabName.length != 0 && tabName[0].length >= 4) {
						mTGStr[position][6] = tabName[0][2];
						mTGStr[position][4] = tabName[0][3];
					}else{
						mTGStr[position][6] = "";
						mTGStr[position][4] = "";
					}

				}
			}

			// The bottom line view is hidden only under the last row.
			if(position==mTGStr.length-1){
				holder.mView.setVisibility(View.GONE);
			}else{
				holder.mView.setVisibility(View.VISIBLE);
			}

			/*设置组合收益*/
			holder.mSvgview_ShouYi.a(RawResourceLoader.load(mActivity, R.raw.shouyi_red),null);
			// The follow icon is hidden on the user's own groups: the current user id, "0" for
			// guests, is matched against column 8.
			String userId1 =new PersistentCookieStore(mActivity).getValue("user_id");
			if(KdsUserAccount.isGuest()){
				userId1 ="0";
			}

			/*设置关注图标*/
			if (userId1.equals(mTGStr[position][8])){
				holder.mSvgview_GuanZhu.setVisibility(View.GONE);
			}else{
				holder.mSvgview_GuanZhu.setVisibility(View.VISIBLE);
			}

			// Flags "0" and "1" pick the not-followed or followed icon. Any other value loads
			// nothing.
			if ("0".equals(mTGStr[position][6])) {
				holder.mSvgview_GuanZhu.a(RawResourceLoader.load(mActivity, R.raw.tougu_attention),null);
			} else if ("1".equals(mTGStr[position][6])) {
				holder.mSvgview_GuanZhu.a(
						RawResourceLoader.load(mActivity, R.raw.tougu_attentioned),null);
			}

			/*关注图标点击事件*/
			holder.mSvgview_GuanZhu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// isClick blocks a second follow request until the first one's onSuccess or
					// a failure status clears it. Unfollowing goes through a confirmation dialog and does not set
					// this lock.
					if(isClick)
						return;

					//游客点击跳转
					if (!KdsUserAccount.isGuest()) {
						// Following is sent at once as "1" and takes the lock. Unfollowing waits
						// for confirmation in a dialog and is sent as "0".
						if ("0".equals(mTGStr[position][6])) {
							isClick=true;
							String userId =new PersistentCookieStore(mActivity).getValue("user_id");
							TouGuServices.reqAddAttention(userId.equals("0")?"-1":userId, mTGStr[position][0], "1", SysConfigs.APPID, new AddAttentionListener(mActivity,position), "组合关注");
						} else if ("1".equals(mTGStr[position][6])) {
							isClick=false;
							final KdsDialog kdsDialog = DialogFactory.getKdsDialog(mActivity, "", "您确定不再关注" + mTGStr[position][2] + "?", null, null);
							kdsDialog.show();
							kdsDialog.setOnClickLeftButtonListener("取消", new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View btnView) {

								}
							});
							kdsDialog.setOnClickRightButtonListener("确定", new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View btnView) {
									String userId =new PersistentCookieStore(mActivity).getValue("user_id");
									TouGuServices.reqAddAttention(userId.equals("0")?"-1":userId, mTGStr[position][0], "0", SysConfigs.APPID, new AddAttentionListener(mActivity,position), "组合取消关注");
								}
							});
						}
					}else {
						// Guests are sent to the login screen instead of sending a request.
						KActivityMgr.switchWindow((ISubTabView)mActivity,"kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity", null, false);
					}
				}
			});

			DecimalFormat decimalFormat = new DecimalFormat("##0.00");
			// Column 1 holds a rate and is shown as a percentage with two decimals: "0.1234" gives
			// 12.34.
			float hq_shouyi =  StringUtil.toFloat(mTGStr[position][1])*100;
			holder.mSYLText.setText(decimalFormat.format(hq_shouyi)+"");
			holder.mSYLText.setTextColor(SkinManager.getColor("HqZColor"));
			holder.mSYLBaifen.setTextColor(SkinManager.getColor("HqZColor"));
			holder.mZSYLText.setTextColor(SkinManager.getColor("HqZColor"));
			// A minus sign in the raw rate switches the three rate texts to the down color and the
			// icon to the green variant. Otherwise the up color and red icon set above stay.
			if (mTGStr[position][1].contains("-")) {
				holder.mSYLText.setTextColor(SkinManager.getColor("HqDColor"));
				holder.mSYLBaifen.setTextColor(SkinManager.getColor("HqDColor"));
				holder.mZSYLText.setTextColor(SkinManager.getColor("HqDColor"));
				//设置组合收益：颜色值变化图标
				holder.mSvgview_ShouYi.a(RawResourceLoader.load(mActivity, R.raw.shouyi_green),null);

			}
			/*组合名称,净值,关注人数,创建人*/
			holder.mZHName.setText(mTGStr[position][2]);
			holder.mZHName.setTextColor(SkinManager.getColor("TouGuZuHeName"));
			holder.mJZText.setText(mTGStr[position][3]);
			holder.mJZTextTitle.setTextColor(SkinManager.getColor("TouGuZuHeJZTitle"));
			holder.mGZRSText.setText(mTGStr[position][4]);
			holder.mGZRSTexts.setTextColor(SkinManager.getColor("TouGuZuHeGuanZhu"));
			holder.mGZRSText.setTextColor(SkinManager.getColor("HqZColor"));
			holder.mCreateName.setText(mTGStr[position][5]);
			holder.mCreateNameTitle.setTextColor(SkinManager.getColor("TouGuZuHeJZTitle"));
			holder.mCreateName.setTextColor(SkinManager.getColor("TouGuZuHeJZ"));

			return convertView;
		}


		/**
		 * The single section gets a hidden empty view, so no header is shown.
		 */
		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle bundle) {
			View view = new View(mActivity);
			view.setVisibility(View.GONE);
			return view;
		}

		@Override
		public boolean isHideFloatView() {

			return true;
		}

		@Override
		public void currentHeaderFloatView(View headView) {

		}

		@Override
		public int getItemViewTypeCount() {

			return 1;
		}

		@Override
		public int getItemViewType(int section, int position) {

			return 0;
		}
		/**
		 * Holds the row's widgets, found once per inflated item view and reused through the view
		 * tag.
		 */
		public class TouguViewHolder {
			public TextView mZHName, mJZText, mGZRSText, mCreateName, mSYLText, mCreateNameTitle, mGZRSTexts, mJZTextTitle, mSYLBaifen, mZSYLText;
			public SVGView mSvgview_ShouYi, mSvgview_GuanZhu;
			public LinearLayout ll_tougu_layout;
			public View mView;

			private TouguViewHolder() {}
		}
	}


	/**
	 * 描 述 : 关注点击事件监听
	 */
	public class AddAttentionListener extends UINetReceiveListener {
		/**
		 * Row position at the time of the click. The response is applied to mTGStr at this index.
		 */
		public int index;

		public AddAttentionListener(Activity activity, int index) {
			super(activity);
			this.index = index;
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			// A non-zero status releases the lock and redraws, so the icon can be tapped again
			// after a failed request.
			if (status != 0) {
				isClick=false;
				mTouguAdapter.notifyDataSetChanged();
			}
		}


		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			super.onSuccess(netMsg, response);
			AddAttentionProtocol protocol= (AddAttentionProtocol) response;

			// Error code "0" means the change was accepted. The flag is flipped and the follower
			// count moved by one, for example "1"/"12" becomes "0"/"11" on unfollow. A non-numeric
			// count makes parseInt throw.
			if ("0".equals(protocol.resp_errCode)) {
				/*刷新成功并修改  关注人数和sfgz标识*/
				if ("1".equals(mTGStr[index][6])) {
					mTGStr[index][6] = 0 + "";
					mTGStr[index][4] = (Integer.parseInt(mTGStr[index][4]) - 1) + "";
				} else if ("0".equals(mTGStr[index][6])) {
					mTGStr[index][6] = 1 + "";
					mTGStr[index][4] = (Integer.parseInt(mTGStr[index][4]) + 1) + "";
				}

				// Sets the shared preference key isRefresh1 to true after every accepted follow
				// change.
				SharedPreferenceUtils.setPreference("isRefresh", "isRefresh1", true);

				//刷新数据库数据
				if (TouguGZSQLMgr.queryAllByGroupId(mActivity,mTGStr[index][0])!=null&&TouguGZSQLMgr.queryAllByGroupId(mActivity,mTGStr[index][0]).length!=0) {
					// Only an existing database record is updated; rows with no record are left
					// out here.
					TouguGZSQLMgr.updateTouguDbByGroupId(mActivity, mTGStr[index][0], mTGStr[index][6],mTGStr[index][4]);
				}

			} else {
				// A failure message is shown unless it is empty or the literal text "null".
				if (!StringUtil.isEmpty(protocol.resp_errMsg)&&!protocol.resp_errMsg.equals("null")) {
					KdsToast.showMessage(mActivity, protocol.resp_errMsg);
				}
			}
			// The lock is released and the list redrawn whatever the error code was.
			isClick=false;
			mTouguAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Handles the group list response: onShowStatus clears the dialogs and ends the pull
	 * animation, and onSuccess rebuilds mTGStr and the item count.
	 */
	public class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		public void onNetError(NetMsg netMsg) {
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			LogUtil.debug("TAG", "----------------state=" + status);
			hideNetReqDialog();


			if (mPullRefreshListView != null) {
				/*刷新完成*/
				mPullRefreshListView.onRefreshComplete();
			}
			if ((BaseSherlockFragmentActivity) mActivity != null)
				((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			getContentView(); // the answer can come before the page has asked for its views
			super.onSuccess(netMsg, response);
			GroupInfoProtocol protocol= (GroupInfoProtocol) response;

			// resp_count sets the number of rows read. The list must hold at least that many
			// entries, or list.get throws.
			list = protocol.getList();
			hideNetReqDialog();
			int length = protocol.resp_count;

			if(length ==0){
				// An empty first page clears the rows and shows the empty-state view.
				if(mTGStr!=null&&page == 1){
					mTGStr = null;
					rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
					mPullRefreshListView.setVisibility(View.GONE);
					// mTGStr was just set to null, so the section count becomes 0.
					mTouguAdapter.setCountForSection(0, mTGStr == null ? 0 : mTGStr.length);
					mTouguAdapter.notifyDataSetChanged();
					if (mPullRefreshListView != null) {
						/*刷新完成*/
						mPullRefreshListView.onRefreshComplete();
					}
					if ((BaseSherlockFragmentActivity) mActivity != null)
						((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();
					return;
				}else{
					// An empty later page, or an empty first load, keeps any rows already shown
					// and shows the empty view only when there are none.
					if(mTGStr ==null) {
						rl_tougu_no_zuhe.setVisibility(View.VISIBLE);
						mPullRefreshListView.setVisibility(View.GONE);
					}else if(!"".equals(mTGStr)){
						rl_tougu_no_zuhe.setVisibility(View.GONE);
						mPullRefreshListView.setVisibility(View.VISIBLE);
					}
					return;
				}
			}else{
				datas = new String[length][11];
			}
			
			// Each entity becomes an 11-column row in the layout described at mTGStr.
			for (int i = 0; i < length; i++) {
				datas[i][0] = list.get(i).getId();  // 组合id
				datas[i][1] = list.get(i).getTotalIncomeRate();//组合收益
				datas[i][2] = list.get(i).getName();//组合名称
				datas[i][3] = list.get(i).getNetWorth();//净值
				datas[i][4] = list.get(i).getGzrs();//关注人数（被关注）
				datas[i][5] = list.get(i).getStrnickName();//创建人
				datas[i][6] = list.get(i).getSfgz();//是否关注
				datas[i][7] = list.get(i).getCreateTime();//创建时间
				datas[i][8] = list.get(i).getUserID();
				datas[i][9] = list.get(i).getStrnickName();
				datas[i][10] = list.get(i).getStravSmall();


				/*刷新已关注数据*/
				if (TouguGZSQLMgr.queryAllByGroupId(mActivity,datas[i][0])!=null
						&&TouguGZSQLMgr.queryAllByGroupId(mActivity,datas[i][0]).length!=0) {
					// Keeps the local follow database in step with the server: the flag and count
					// are updated for a known group and inserted for a new one.
					if (TouguGZSQLMgr.queryAllByGroupId(mActivity, datas[i][0]).length != 0) {
						TouguGZSQLMgr.updateTouguDbByGroupId(mActivity, datas[i][0], datas[i][6], datas[i][4]);
					}
				}else{
					TouguGZSQLMgr.insertData(mActivity, datas[i][0],datas[i][6],datas[i][4]);
				}
			}

			//上拉时会用到
			if(tempDatas!=null&&tempDatas.length>0){
				// Append path after a pull-up. If the new page starts with the same group as the
				// current list, it is taken as the end of the data and nothing is appended.
				// Otherwise the cached rows come first and the new page follows.
				if (mTGStr != null &&mTGStr[0][0].equals(datas[0][0])) {
					/*刷到底部*/
					return;
				}else{
					mTGStr = new String[tempDatas.length+length][11];
					for (int i = 0; i < mTGStr.length; i++) {
						if(i<tempDatas.length){
							mTGStr[i] = tempDatas[i];
						}else{
							mTGStr[i] = datas[i-tempDatas.length];
						}
					}
				}
			}else{
				if(isRefresh){
					// Refresh path: with at least 20 rows, the re-fetched page is written back
					// from startIndexs, skipping anything past the end. With 35 rows and
					// startIndexs 20, 15 new rows fill positions 20 to 34. Smaller lists are
					// simply replaced.
					if((mTGStr == null ? 0 : mTGStr.length)>=20 ){

						for(int i=0;i<length;i++){
							if(startIndexs+i<mTGStr.length)
							mTGStr[startIndexs+i] = datas[i];
						}
					}else{
						mTGStr = datas;
					}
				}else{
					// First load and pull-down: the new page becomes the whole list.
					mTGStr = datas;
				}
			}

			/*设置适配器的item数*/
			tempDatas = mTGStr;
			// The result is cached in tempDatas so the next pull-up appends to it, and the adapter
			// count is set to match.
			mTouguAdapter.setCountForSection(0, mTGStr.length);
			mTouguAdapter.notifyDataSetChanged();
			if (mPullRefreshListView != null) {
				/*刷新完成*/
				mPullRefreshListView.onRefreshComplete();
			}
			if ((BaseSherlockFragmentActivity) mActivity != null)
				((BaseSherlockFragmentActivity) mActivity).hideNetReqProgress();

			/*数据不为空 显示*/
			if(mTGStr !=null) {
				// Any loaded rows switch the view from the empty state back to the list.
				rl_tougu_no_zuhe.setVisibility(View.GONE);
				mPullRefreshListView.setVisibility(View.VISIBLE);
			}

		}
	}

}
