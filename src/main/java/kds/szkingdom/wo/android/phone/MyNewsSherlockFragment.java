/*
 * Lists saved news entries from a local database and opens a detail screen when one is tapped.
 * onViewCreated binds the views, click handler and adapter. Each onResume restyles the screen and
 * calls loadNewsList, which queries the database, turns rows into NewsData through buildNewsList
 * and parseNewsItem, and hands them to the adapter. resp_newsDataList is shared: it is cleared and
 * refilled on every load and the click handler indexes into it, so it must match the adapter's
 * rows.
 */
package kds.szkingdom.wo.android.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.news.db.NewsDbHelper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.modeWO.android.phone.R;

import news.app.model.data.bean.NewsData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.wo.android.adapter.MyNewsAlertAdapter;

import org.json.JSONObject;

public class MyNewsSherlockFragment extends BaseSherlockFragment {
	public PullToRefreshListView mPullRefreshListView;
	public MyNewsAlertAdapter mAlertAdapter;
	public ArrayList<JSONObject> newArrayList = new ArrayList<JSONObject>();
	public ArrayList<NewsData> resp_newsDataList = new ArrayList<NewsData>();
	public NewsDbHelper mFavorCacheDao;
	public String dbName;
	public TextView txt_my_news_nodata;
	public RelativeLayout rl_my_news_root;
	public ActionBar mActionBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.my_news_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rl_my_news_root = (RelativeLayout) view.findViewById(R.id.rl_my_news_root);
		txt_my_news_nodata = (TextView) view.findViewById(R.id.txt_my_news_nodata);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		newArrayList.clear();
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The read flag is written on a separate thread so the database update stays off
				// the UI thread; it uses the mFavorCacheDao that loadNewsList creates.
				new Thread(new Runnable() {
					public void run() {
						mFavorCacheDao.updateReadFlag(resp_newsDataList.get(position - 1).newsId, "true");
					}
				}).start();
				ViewParams.bundle.putString("funType", resp_newsDataList.get(position - 1).funType);
				ViewParams.bundle.putString("KDS_ZX_TITLE_ID", resp_newsDataList.get(position - 1).newsId);
				ViewParams.bundle.putString("KDS_ZX_CONTENT_TYPE", "news");
				ViewParams.bundle.putString("KDS_ZX_CONTENT_TITLE", resp_newsDataList.get(position - 1).title);
				ViewParams.bundle.putString("KDS_ZX_CONTENT_CONTENT", "");
				// Times are parsed with the pattern yyyy-MM-dd HH:mm into epoch milliseconds, and
				// an unparseable time leaves 0 in KDS_ZX_CONTENT_TIME.
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				long time = 0;
				try {
					time = sf.parse(resp_newsDataList.get(position - 1).time).getTime();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				ViewParams.bundle.putLong("KDS_ZX_CONTENT_TIME", time);
				KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", null, false);
			}
		});
		mAlertAdapter = new MyNewsAlertAdapter(mActivity);
		mPullRefreshListView.setAdapter(mAlertAdapter);
	}
	
	public final void loadNewsList() {
		dbName = "news2_0_favorite_13900000000";
		mFavorCacheDao = new NewsDbHelper(mActivity, dbName);
		// Clearing first matters because buildNewsList appends to this list rather than replacing
		// it.
		resp_newsDataList.clear();
		String[][] read = mFavorCacheDao.query(0, 500);
		mAlertAdapter.setNewsItems(buildNewsList(read));
		mAlertAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getSherlockActivity().getSupportActionBar().setMenuLayout(-1, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBar = mActivity.getSupportActionBar();
		mActionBar.setTitle(R.string.kds_wo_mynews_title);
		mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
        mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		rl_my_news_root.setBackgroundColor(SkinManager.getColor("skinMyNewsContentColor"));
		txt_my_news_nodata.setTextColor(SkinManager.getColor("skinMyNewsNoDataTextColor"));
		// Reloading on each resume picks up read flags written after a detail screen was opened.
		loadNewsList();
	}

	/**
	 * Walks the rows from last to first, reversing the query order. In each row, column 1 holds
	 * the JSON and column 2 the read flag. The inner loop acts only at i == 1, so each row yields
	 * at most one item. For example, rows [[x, A, true], [y, B, false]] give [B with false, A with
	 * true]. A null result shows the no-data text, hides the list and returns null to the adapter.
	 */
	public final ArrayList<NewsData> buildNewsList(String[][] news) {
		if (news == null) {
			txt_my_news_nodata.setVisibility(View.VISIBLE);
			mPullRefreshListView.setVisibility(View.GONE);
			return null;
		} else {
			mPullRefreshListView.setVisibility(View.VISIBLE);
			txt_my_news_nodata.setVisibility(View.GONE);
		}
		for (int j = news.length - 1; j >= 0; j--) {
			for (int i = 0; i < news[j].length; i++) {
				if (i == 1 && news[j] != null && news[j][i] != null) {
					NewsData item = parseNewsItem(news[j][1]);
					item.readFlag = news[j][2];
					resp_newsDataList.add(item);
				}
			}
		}
		return resp_newsDataList;
	}

	/**
	 * Fields are read in the order title, time, funType, newsId. If the JSON is malformed or a key
	 * is missing, the exception is logged and the item keeps whatever fields were set before it.
	 */
	public final NewsData parseNewsItem(String json) {
		NewsData newsdata = new NewsData();
		try {
			JSONObject newsjson = new JSONObject(json);
			newsdata.title = newsjson.getString("title");
			newsdata.time = newsjson.getString("time");
			newsdata.funType = newsjson.getString("funType");
			newsdata.newsId = newsjson.getString("newsId");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return newsdata;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
