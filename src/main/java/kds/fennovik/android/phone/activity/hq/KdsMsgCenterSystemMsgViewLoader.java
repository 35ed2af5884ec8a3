/*
 * Builds a pull-to-refresh list of messages from a fixed two-row String table, shown as one
 * section with a hidden header. The constructor registers the loader with the shared LanguageUtils
 * instance, creates the inner adapter and then fills the table and the adapter's row count, so the
 * adapter must exist before initData runs. getContentView inflates and wires the list on its first
 * call and caches it, and the adapter reads rows straight from the outer datas field. onDestroy
 * undoes the listener registration made in the constructor.
 */
package kds.fennovik.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.utils.LanguageUtils;

import common.mobile.ui.view.BaseViewLoader;
import custom.szkingdom2014.android.phone.R;

public class KdsMsgCenterSystemMsgViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	public View view = null;
	
	public PullToRefreshListView mPullRefreshListView;

	public LanguageUtils languageUtils = LanguageUtils.getInstance();

	
	public Activity mActivity;
	public BaseSherlockFragment mBaseSherlockFragment;
	
	public SystemMsgAdapter mMsgCenterSystemAdater;
	
	/**
	 * Each row is {message text, time}: the adapter's getItemView puts column 0 into the message
	 * view and column 1 into the time view.
	 */
	public String[][] datas;
	
	public KdsMsgCenterSystemMsgViewLoader(Activity activity, BaseSherlockFragment fragment) {
		super(activity);
		languageUtils.addLanguageChangeListener(this);
		this.mActivity = activity;
		this.mBaseSherlockFragment = fragment;
		// Created before initData because initData writes the row count into this adapter; with
		// the two steps swapped, initData would dereference a null adapter.
		mMsgCenterSystemAdater = new SystemMsgAdapter(activity);
		
		initData();
	}
	
	

	private void initData(){
		
		datas = new String[][] {
				
				{"A股本周可关注两市行情，周期股收益或超成长股", "09:13"},
				{"A股本周可关注两市行情，周期股收益或超成长股", "09:14"},};
				
				// Section 0 is the only valid index, since itemCount has length getSectionCount()
				// == 1; the count becomes 2, so the list shows two rows.
				mMsgCenterSystemAdater.setCountForSection(0, datas.length);
	}
	
	
	
	public void refresh() {
		

	}

	public void autoRefresh() {

	}

	public View getContentView() {
		
		// The layout is built only on the first call; later calls return the same cached view with
		// its adapter already attached.
		if (view == null){
			
			view = LayoutInflater.from(activity).inflate(R.layout.msg_center_pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(Color.WHITE); 
			
			mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pinned_pull_refresh_list);
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
				
				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					
					
				}
				
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					

				}
			});
			mPullRefreshListView.setAdapter(mMsgCenterSystemAdater);
			// A height of 0 plus a null divider leaves no separator lines between rows.
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			mPullRefreshListView.getRefreshableView().setDivider(null);
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
			
		}
		
		return view;
	}
	
	public void onRefreshSkin() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in the constructor, so the LanguageUtils singleton no longer
		// holds this loader after it is destroyed.
		languageUtils.removeLanguageChangeListener(this);
	}
	public void onLanguageChange() {
	}
	
	
	public class SystemMsgAdapter extends SectionedBaseAdapter {

		public LayoutInflater inflater;

		public Context mContext;
		/**
		 * Sized from getSectionCount() when the adapter is constructed, so it holds exactly one
		 * entry, and any section other than 0 throws ArrayIndexOutOfBoundsException.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public SystemMsgAdapter(Context context) {
			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		public void setCountForSection(int section, int count) {
			this.itemCount[section] = count;
		}

		/**
		 * Every row uses one view type, so any recycled convertView carries a SystemMsgViewHolder
		 * tag.
		 */
		public int getItemViewType(int section, int position) {
			return 0;
		}

		public int getItemViewTypeCount() {
			return 1;
		}

		public int getSectionCount() {
			return 1;
		}

		public boolean isHideFloatView() {
			return true;
		}

		public void currentHeaderFloatView(View section) {
		}


		public int getCountForSection(int section) {
			return itemCount[section];
		}

		public Object getItem(int section, int position) {
			return null;
		}

		public long getItemId(int section, int position) {
			return 0;
		}
		

		/**
		 * Reuses convertView when one is given and caches the two TextViews in its tag, so
		 * findViewById runs only on inflation. The section argument is ignored and position
		 * indexes datas directly, which lines up only because there is a single section; for
		 * position 1 the time view shows "09:14" and the message view shows datas[1][0].
		 */
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			SystemMsgViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.kds_msg_center_item, null);
				holder = new SystemMsgViewHolder();
				holder.tv_date = (TextView) convertView.findViewById(R.id.txt_zx_time);
				holder.tv_message = (TextView) convertView.findViewById(R.id.txt_zx_title);
				convertView.setTag(holder);
			} else {
				
				holder = (SystemMsgViewHolder) convertView.getTag();
			}

			holder.tv_date.setText(datas[position][1]);
			holder.tv_message.setText(datas[position][0]);
						return convertView;
		}

		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle localBundle) {
			// A fresh view with visibility GONE is returned on each call, so no header takes space
			// above the rows.
			View v = new View(mActivity);
			v.setVisibility(View.GONE);
			return v;
		}

		public final class SystemMsgViewHolder {
			public TextView tv_message;
			public String currentItemTime;
			public String nextItemTime;
			public String currentDate;
			public String nextDate;
			public boolean isEquals;
			public TextView tv_date;
		}

	}
	


	
}
