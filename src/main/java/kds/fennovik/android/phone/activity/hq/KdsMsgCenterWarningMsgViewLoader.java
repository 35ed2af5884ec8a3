/*
 * Shows a pull-to-refresh list of messages backed by a fixed two-row String table, laid out as a
 * single section whose header is hidden. The constructor adds the loader as a LanguageUtils
 * listener, builds the inner adapter, then calls initData, which fills datas and tells the adapter
 * how many rows section 0 has. getContentView inflates the list once, attaches the adapter and
 * caches the result, and the adapter reads rows directly from the outer datas field. onDestroy
 * removes the listener the constructor added.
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

public class KdsMsgCenterWarningMsgViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	public View view = null;
	
	public PullToRefreshListView mPullRefreshListView;

	public LanguageUtils languageUtils = LanguageUtils.getInstance();

	
	public Activity mActivity;
	public BaseSherlockFragment mBaseSherlockFragment;
	
	public WarningMsgAdapter mMsgCenterWarningAdater;
	
	/**
	 * Rows are {message text, time}; getItemView reads column 0 as the message and column 1 as the
	 * time.
	 */
	public String[][] datas;
	
	public KdsMsgCenterWarningMsgViewLoader(Activity activity, BaseSherlockFragment fragment) {
		super(activity);
		languageUtils.addLanguageChangeListener(this);
		this.mActivity = activity;
		this.mBaseSherlockFragment = fragment;
		// Must be built before initData, which calls setCountForSection on it and would hit a null
		// reference otherwise.
		mMsgCenterWarningAdater = new WarningMsgAdapter(activity);
		
		initData();
	}
	
	

	private void initData(){
		
		datas = new String[][] {
				
				{"本周可关注两市行情，周期股收益或超成长股", "09:13"},
				{"A股本周可关注两市行情，周期股收益或超成长股", "09:13"},};
				
		// Sets the only section's row count to datas.length, 2 here; itemCount has one slot, so
		// section 0 is the only index accepted.
		mMsgCenterWarningAdater.setCountForSection(0, datas.length);
	}
	
	public void refresh() {
		

	}

	public void autoRefresh() {

	}

	public View getContentView() {
		
		// Inflation and list setup happen on the first call only, and every later call returns
		// that same view.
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
			mPullRefreshListView.setAdapter(mMsgCenterWarningAdater);
			// A divider height of 0 and a null divider together remove the lines between rows.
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
		// Undoes the constructor's addLanguageChangeListener, so the shared LanguageUtils instance
		// stops referencing this loader.
		languageUtils.removeLanguageChangeListener(this);
	}
	public void onLanguageChange() {
	}
	
	
	public class WarningMsgAdapter extends SectionedBaseAdapter {

		public LayoutInflater inflater;

		public Context mContext;
		/**
		 * The length comes from getSectionCount() (1) when the adapter is created, so
		 * setCountForSection and getCountForSection throw ArrayIndexOutOfBoundsException for any
		 * section but 0.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public WarningMsgAdapter(Context context) {
			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		public void setCountForSection(int section, int count) {
			this.itemCount[section] = count;
		}

		/**
		 * With a single view type, a recycled row view always holds a WarningMsgViewHolder in its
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
		 * Inflates a row only when no convertView is offered, storing both TextViews in a holder
		 * tag for reuse. Position indexes datas without regard to section, which is correct only
		 * while there is one section; for position 1 the time view gets "09:13" and the message
		 * view gets datas[1][0].
		 */
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			WarningMsgViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.kds_msg_center_item, null);
				holder = new WarningMsgViewHolder();
				holder.tv_date = (TextView) convertView.findViewById(R.id.txt_zx_time);
				holder.tv_message = (TextView) convertView.findViewById(R.id.txt_zx_title);
				convertView.setTag(holder);
			} else {
				
				holder = (WarningMsgViewHolder) convertView.getTag();
			}

			holder.tv_date.setText(datas[position][1]);
			holder.tv_message.setText(datas[position][0]);
						return convertView;
		}

		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle localBundle) {
			// Each call returns a new view set to GONE, so the section header takes no space.
			View v = new View(mActivity);
			v.setVisibility(View.GONE);
			return v;
		}

		public final class WarningMsgViewHolder {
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
