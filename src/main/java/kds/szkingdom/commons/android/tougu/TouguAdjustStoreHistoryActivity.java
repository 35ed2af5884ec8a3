/*
 * Requests a portfolio's rebalancing history for the GroupID extra and shows it in a pinned-header
 * list. The reply is grouped by creation time into numbered sections in the server's order. It
 * reaches the adapter as a list of section titles plus a map from section index to rows.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.os.Bundle;

import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.service.TouGuServices;
import com.fennovik.common.protocol.tougu.AdjustStoreHistoryProtocol;
import com.fennovik.common.protocol.tougu.entity.AdjustStoreHistoryEntity;
import com.handmark.pulltorefresh.library.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kds.szkingdom.commons.android.tougu.adapter.TouguAdjustStoreHistoryListAdapter;

/**
 * 调仓记录页面：按 "GroupID" 请求组合的调仓记录，同一调仓时间的记录归为一段
 */
public class TouguAdjustStoreHistoryActivity extends Activity {

	public PinnedHeaderListView mListView;
	public TouguAdjustStoreHistoryListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("调仓记录");
		mListView = new PinnedHeaderListView(this);
		mAdapter = new TouguAdjustStoreHistoryListAdapter(this);
		mListView.setAdapter(mAdapter);
		setContentView(mListView);
		// A missing GroupID extra is sent as null.
		TouGuServices.reqAdjustStoreHistory(getIntent().getStringExtra("GroupID"), SysConfigs.APPID,
				new AdjustStoreHistoryListener(this), "调仓记录");
	}

	public class AdjustStoreHistoryListener extends UINetReceiveListener {

		public AdjustStoreHistoryListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			super.onSuccess(msg, protocol);
			List<AdjustStoreHistoryEntity> list = ((AdjustStoreHistoryProtocol) protocol).resp_list;
			List<String> keys = new ArrayList<String>();
			HashMap<Integer, List<AdjustStoreHistoryEntity>> datas = new HashMap<Integer, List<AdjustStoreHistoryEntity>>();
			// A null list hands the adapter empty keys and an empty map.
			if (list != null) {
				for (AdjustStoreHistoryEntity entity : list) {
					// Equal times join one section even when not adjacent: times A, B, A give keys
					// [A, B], with section 0 holding the first and third rows.
					int section = keys.indexOf(entity.getCreateTime());
					if (section < 0) {
						// Section numbers are positions in keys, so keys.get(i) heads
						// datas.get(i).
						section = keys.size();
						keys.add(entity.getCreateTime());
						datas.put(section, new ArrayList<AdjustStoreHistoryEntity>());
					}
					datas.get(section).add(entity);
				}
			}
			mAdapter.setData(keys, datas);
			// The adapter is told to redraw after its data is replaced.
			mAdapter.notifyDataSetChanged();
		}
	}
}
