/*
 * Presents a pull-to-refresh list of messages drawn from a fixed two-row String table in one
 * section with an invisible header. The constructor registers with the LanguageUtils singleton,
 * creates the inner adapter, and only then runs initData to fill datas and the row count, because
 * initData writes into the adapter. getContentView builds and caches the list on its first call,
 * and the adapter takes each row straight from the outer datas field. onDestroy reverses the
 * listener registration.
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

public class KdsMsgCenterZiXunMsgViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	public View view = null;
	
	public PullToRefreshListView mPullRefreshListView;

	public LanguageUtils languageUtils = LanguageUtils.getInstance();

	
	public Activity mActivity;
	public BaseSherlockFragment mBaseSherlockFragment;
	
	public ZiXunMsgAdapter mMsgCenterZiXunAdater;
	
	/**
	 * Rows are {message text, time}; column 0 fills the message view and column 1 the time view in
	 * getItemView.
	 */
	public String[][] datas;
	
	public KdsMsgCenterZiXunMsgViewLoader(Activity activity, BaseSherlockFragment fragment) {
		super(activity);
		languageUtils.addLanguageChangeListener(this);
		this.mActivity = activity;
		this.mBaseSherlockFragment = fragment;
		// Has to exist before initData runs, since initData stores the row count in it.
		mMsgCenterZiXunAdater = new ZiXunMsgAdapter(activity);
		
		initData();
	}
	
	

	private void initData(){
		
		datas = new String[][] {
				
				{"A股本周可关注两市行情，周期股收益或超成长股", "09:13"},
				{"本周可关注两市行情，周期股收益或超成长股", "09:13"},};
				
				// Records 2 rows for section 0, the only index itemCount can hold.
				mMsgCenterZiXunAdater.setCountForSection(0, datas.length);
	}
	
	

	public void refresh() {
		

	}

	@Override
	public void autoRefresh() {

	}

	@Override
	public View getContentView() {
		
		// The view is inflated and configured once; subsequent calls hand back the cached
		// instance.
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
			mPullRefreshListView.setAdapter(mMsgCenterZiXunAdater);
			// Setting the divider height to 0 and the divider to null leaves no separator lines
			// between rows.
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
		// Matches the constructor's registration, so the LanguageUtils singleton drops its
		// reference to this loader.
		languageUtils.removeLanguageChangeListener(this);
	}
	
	@Override
	public void onLanguageChange() {
	}
	
	
	public class ZiXunMsgAdapter extends SectionedBaseAdapter {

		public LayoutInflater inflater;

		public Context mContext;
		/**
		 * The length is taken from getSectionCount() (1) during construction, so any section index
		 * other than 0 throws ArrayIndexOutOfBoundsException in the count methods.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public ZiXunMsgAdapter(Context context) {
			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		public void setCountForSection(int section, int count) {
			this.itemCount[section] = count;
		}

		/**
		 * All rows share view type 0, so a recycled convertView is always tagged with a
		 * ZiXunMsgViewHolder.
		 */
		@Override
		public int getItemViewType(int section, int position) {
			return 0;
		}

		@Override
		public int getItemViewTypeCount() {
			return 1;
		}

		@Override
		public int getSectionCount() {
			return 1;
		}

		@Override
		public boolean isHideFloatView() {
			return true;
		}

		@Override
		public void currentHeaderFloatView(View section) {
		}


		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		/**
		 * Rows carry no item object or stable id; what is shown comes only from datas.
		 */
		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}
		

		/**
		 * Reuses convertView when present and keeps its TextViews in a tagged holder, so lookups
		 * happen only on inflation. The section is ignored and position indexes datas directly,
		 * which holds only with one section; position 0 puts "09:13" in the time view and
		 * datas[0][0] in the message view.
		 */
		@Override
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			ZiXunMsgViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.kds_msg_center_item, null);
				holder = new ZiXunMsgViewHolder();
				holder.tv_date = (TextView) convertView.findViewById(R.id.txt_zx_time);
				holder.tv_message = (TextView) convertView.findViewById(R.id.txt_zx_title);
				convertView.setTag(holder);
			} else {
				
				holder = (ZiXunMsgViewHolder) convertView.getTag();
			}

			holder.tv_date.setText(datas[position][1]);
			holder.tv_message.setText(datas[position][0]);
						return convertView;
		}

		@Override
		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle localBundle) {
			
			// A new view hidden with GONE is created per call, so the section header is never
			// visible.
			View v = new View(mActivity);
			v.setVisibility(View.GONE);
			return v;
		}

		public final class ZiXunMsgViewHolder {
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
