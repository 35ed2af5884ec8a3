/*
 * Paged news list. A subclass's req() asks for rows startIndex..endIndex, and a ZXListener puts
 * the reply into items and redraws the adapter. startIndex, endIndex, loading and hasMore are
 * shared between the scroll listener, refresh and the reply handler. The scroll listener moves the
 * window to the next 20 rows, and the loading and hasMore flags keep it from sending overlapping
 * or useless requests. Only the first page is written under cacheKey; it is read back on the next
 * resume with an empty list.
 */
package kds.szkingdom.commons.android.webkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXListProtocol;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 资讯列表：子类的req()按startIndex～endIndex请求一页，应答交给ZXListener；滑到底时请求下一页。
 * 列表按cacheKey缓存，下次打开先显示缓存；点一条打开资讯详情
 */
public class KdsZXListBaseSherlockFragment extends BaseSherlockFragment {

	public static final int PAGE_SIZE = 20;

	/**
	 * 1-based, inclusive row range of the next request; the first page is 1..20.
	 */
	public int startIndex = 1;
	public int endIndex = PAGE_SIZE;
	public String cacheKey;
	/** 每条为 时间、标题、标题id */
	public final List<String[]> items = new ArrayList<String[]>();
	public ListView mListView;
	/**
	 * Set when a request is sent and cleared in onShowStatus; while true, scrolling to the end
	 * sends nothing.
	 */
	private boolean loading;
	/**
	 * Cleared when a page comes back shorter than PAGE_SIZE, which stops scroll loads. refresh
	 * leaves it alone; the next reply sets it again.
	 */
	private boolean hasMore = true;
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: LayoutInflater.from(parent.getContext()).inflate(R.layout.kds_zx_item_with_divider_layout, parent, false);
			TextView title = (TextView) view.findViewById(R.id.txt_zx_title);
			TextView time = (TextView) view.findViewById(R.id.txt_zx_time);
			title.setTextColor(SkinManager.getColor("gegudetail_zx_title_textColor"));
			time.setTextColor(SkinManager.getColor("gegudetail_zx_time_textColor"));
			title.setText(items.get(position)[1]);
			time.setText(items.get(position)[0]);
			return view;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle data = new Bundle();
				data.putString("KDS_ZX_TITLE_ID", items.get(position)[2]);
				KActivityMgr.switchWindow(mActivity, "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", data, false);
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last visible row reaches the end of the list. total > 0 keeps an
				// empty list from asking for a second page before the first has arrived.
				if (total > 0 && first + visible >= total && hasMore && !loading) {
					// The next window follows the rows already held: with 20 items, startIndex
					// becomes 21 and endIndex 40.
					startIndex = items.size() + 1;
					endIndex = startIndex + PAGE_SIZE - 1;
					loading = true;
					req();
				}
			}
		});
		return mListView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only an empty list loads. Coming back to a fragment that already has rows keeps them and
		// sends no request.
		if (items.isEmpty()) {
			// With no cacheKey the cache is skipped and the list stays empty until the reply.
			String[][] cached = cacheKey == null ? null : CacheStore.<String[][]>load(mActivity, cacheKey);
			if (cached != null) {
				items.addAll(Arrays.asList(cached));
				adapter.notifyDataSetChanged();
			}
			// Runs even when cached rows were shown, so the cached page is only shown until the
			// fresh first page replaces it.
			refresh();
		}
	}

	/** 从第一页重新请求 */
	@Override
	public void refresh() {
		startIndex = 1;
		endIndex = PAGE_SIZE;
		loading = true;
		req();
	}

	/** 请求startIndex～endIndex这一页，由子类按资讯类别发出 */
	public void req() {
	}

	/** 一页资讯的应答：第一页替换列表（并缓存），后面的页接在后面；不足一页说明没有更多了 */
	public class ZXListener extends UINetReceiveListener {

		public ZXListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int status, NetMsg msg) {
			// Clears loading so the next scroll to the end can request again.
			loading = false;
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol aProtocol) {
			super.onSuccess(msg, aProtocol);
			ZXListProtocol p = (ZXListProtocol) aProtocol;
			// startIndex is read when the reply arrives; a first-page reply replaces the list
			// instead of adding to it.
			if (startIndex == 1) {
				items.clear();
			}
			for (int i = 0; i < p.resp_count; i++) {
				items.add(new String[] { ZXDataUtils.handleDateFormat(p.resp_time[i],
						Res.getInteger(R.integer.config_zixun_time_format_type)), p.resp_title[i], p.resp_titleId[i] });
			}
			// A short page, for example 13 rows, ends paging. Exactly 20 rows still allows one
			// more request, which may come back with 0.
			hasMore = p.resp_count >= PAGE_SIZE;
			// Only first-page replies are cached, and a first page replaces the list, so the cache
			// never holds more than one page.
			if (startIndex == 1 && cacheKey != null) {
				CacheStore.save(mActivity, cacheKey, items.toArray(new String[0][]));
			}
			adapter.notifyDataSetChanged();
		}
	}
}
