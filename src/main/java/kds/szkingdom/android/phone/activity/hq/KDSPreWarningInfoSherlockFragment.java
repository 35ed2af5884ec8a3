/*
 * Shows a list of pushed messages: onViewCreated connects a pull-to-refresh list to an alert
 * adapter, calls requestMessages, and registers a receiver for a broadcast action named after the
 * app package. Each matching broadcast becomes a JSONObject put at the head of newArrayList, which
 * is then handed to the adapter. A tapped row reads the same list, copies its fields into the
 * shared ViewParams.bundle and switches to a detail window. The receiver is unregistered in
 * onDestroy.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import c.m.b.b.ToastUtils;
import common.mobile.service.push.PushManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.phone.ISubTabView;
import com.velrodor.app.info.ActivityUtils;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;

import kds.szkingdom.android.phone.adapter.MSGCenterAlertAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class KDSPreWarningInfoSherlockFragment extends BaseSherlockFragment {

	public ActionBar mActionBar;
	public PullToRefreshListView mPullRefreshListView;
	public MSGCenterAlertAdapter mAlertAdapter;

	public LinearLayout ll_no_info_notice;
	/**
	 * Holds the messageID from the extras of the latest broadcast that parsed. It is reset to an
	 * empty string when the view is created and when the fragment is destroyed.
	 */
	public String messageID;
	
	public KDSPreWarningInfoSherlockFragment() {
		super();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(-1, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_prewarning_info_layout, container, false);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mActivity != null){
			mActivity.unregisterReceiver(mBroadcastReceiver);
		}
		messageID = "";
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar = mActivity.getSupportActionBar();
		mActionBar.setTitle("消息中心");
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		messageID = "";
		ll_no_info_notice = (LinearLayout) view.findViewById(R.id.ll_no_info_notice);

		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

		// newArrayList is a field, so it outlives a recreated view. Clearing it keeps old entries
		// out of the new adapter and keeps click positions aligned with the list.
		newArrayList.clear();

		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					// Fires once scrolling stops with the last row visible. For example, with a
					// count of 20 and a last visible position of 19, requestMessages is called.
					if (mPullRefreshListView.mRefreshableView.getLastVisiblePosition() == mPullRefreshListView.mRefreshableView.getCount() - 1) {
						// 判断滚动到底部
						requestMessages();
					}
					mPullRefreshListView.mRefreshableView.getFirstVisiblePosition();
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				try {
					// Click positions are one ahead of newArrayList, so row 1 reads element 0.
					// Position 0 gives index -1, and that exception is caught below, so nothing
					// opens.
					String contentType = newArrayList.get(position - 1).getString("contentType");
					String extras = newArrayList.get(position - 1).getString("extras");

					JSONObject object = new JSONObject(extras);
					String newsId = "";
					// newsId stays an empty string when the extras JSON has no newsId key.
					if (object.has("newsId")) {
						newsId = object.getString("newsId");
					}
					ViewParams.bundle.putString("KDS_ZX_TITLE_ID", newsId);
					ViewParams.bundle.putString("KDS_ZX_CONTENT_TYPE", contentType);
					ViewParams.bundle.putString("KDS_ZX_CONTENT_TITLE", newArrayList.get(position - 1).getString("title"));
					ViewParams.bundle.putString("KDS_ZX_CONTENT_CONTENT", newArrayList.get(position - 1).getString("content"));
					// messageTime is multiplied by 1000 before it is stored, so a value of
					// 1500000000 is passed on as 1500000000000.
					ViewParams.bundle.putLong("KDS_ZX_CONTENT_TIME", newArrayList.get(position - 1).getLong("messageTime") * 1000);

					// The cast needs the host activity to implement ISubTabView. Otherwise the
					// ClassCastException lands in the catch below and the detail window is not
					// opened.
					KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", null, false);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		mAlertAdapter = new MSGCenterAlertAdapter(mActivity);

		mPullRefreshListView.setAdapter(mAlertAdapter);

		requestMessages();
		IntentFilter intentFilter = new IntentFilter();
		// The same package-prefixed action string is compared again in onReceive.
		intentFilter.addAction(mActivity.getPackageName() + ".action_notification_new_info");
		ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, intentFilter);
	}

	/**
	 * Stops at the first failed check (push connection, then login, then version) and shows a
	 * toast for it. showNetReqDialog runs only when all three checks pass.
	 */
	public final void requestMessages() {
		boolean bConnected = PushManager.isConnected(mActivity);
		if (!bConnected) {
			ToastUtils.showToast(mActivity, "还没连上推送服务器,请稍等");
			return;
		}
		boolean hasLogin = PushManager.isLoggedIn();
		if (!hasLogin) {
			ToastUtils.showToast(mActivity, "还没登录推送服务器,请稍等");
			return;
		}
		boolean bValid = PushManager.isVersionValid();
		if (!bValid) {
			ToastUtils.showToast(mActivity, "您的推送版本错误，请更新");
			return;
		}

		showNetReqDialog(mActivity);
	}
	/**
	 * Newest-first message store, shared by the broadcast receiver, the adapter and the click
	 * handler.
	 */
	public ArrayList<JSONObject> newArrayList = new ArrayList<JSONObject>();
	
	public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(context.getPackageName() + ".action_notification_new_info")) {
				JSONObject info = new JSONObject();

				try {
					info.put("title", intent.getExtras().getString("extra_notification_title"));
					info.put("content", intent.getExtras().getString("extra_alert"));
					info.put("extras", intent.getExtras().getString("extra_extra"));
					info.put("messageTime", intent.getExtras().getLong("extra_message_time"));
					info.put("contentType", intent.getExtras().getString("contentType"));

					// extra_extra is parsed a second time to read messageID. If that key is
					// missing, getString throws before the add, so the broadcast is dropped and
					// the list is left as it was.
					JSONObject object = new JSONObject(intent.getExtras().getString("extra_extra"));
					messageID = object.getString("messageID");
					// Inserting at index 0 keeps the newest message first. The whole list is then
					// passed to the adapter before it is told to redraw.
					newArrayList.add(0, info);
					mAlertAdapter.setWarningInfoItems(newArrayList);
					mAlertAdapter.notifyDataSetChanged();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	};

}
