/*
 * Shows a list of news columns as ListViews, one per level, inside a LinearLayout container.
 * initViews builds level 0 with createLevel, adds its list to the container and sends the root
 * list request through the shared RequestDispatcher. Replies go to requestCallback and list taps
 * go to itemClickListener; both are built with this activity. fetchList sends later list requests
 * tagged with a level number. The header is built once and handed to ActivityStack again on every
 * resume.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.android.phone.ABaseActivity;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

import java.util.LinkedList;

/**
 * 资讯列表
 */
public class ZixunListActivity extends ABaseActivity {
	private View headerView;
	private LayoutInflater inflater;
	LinearLayout levelContainer;
	LinkedList<LevelHolder> pendingLevels = new LinkedList<LevelHolder>();
	LinkedList<LevelHolder> levels = new LinkedList<LevelHolder>();
	/** 当前的level */
	LevelHolder currentLevel = null;
	/**
	 * The listener and callback are created in field initialisers, so they exist before initViews
	 * sets inflater or levelContainer.
	 */
	private LevelItemClickListener itemClickListener = new LevelItemClickListener(this);
	ListRequestCallback requestCallback = new ListRequestCallback(this, this);

	public ZixunListActivity() {
		// Replaces the inherited refresh interval with 4000 before any lifecycle method runs.
		refreshInterval = 4000;
	}	

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_layout_simple_list;
	}

	/**
	 * The holder's data starts as an empty 0x0 array, so the adapter shows nothing until rows are
	 * stored. The ListView is inflated with attachToRoot false: levelContainer only supplies
	 * layout params, and the caller must add the view, as initViews does.
	 */
	LevelHolder createLevel(int level) {
		ListView listView;
		LevelAdapter adapter;
		LevelHolder holder = new LevelHolder(this);
		holder.data = new String[0][0];
		adapter = new LevelAdapter(this, this);
		// 创建一个list
		listView = (ListView) inflater.inflate(R.layout.zixun_list_level_container_in_zx_list_activity, levelContainer, false);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(adapter);
		
		holder.level = level;
		holder.listView = listView;
		holder.adapter = adapter;

		return holder;
	}

	/**
	 * 填入必要的请求参数，发送列表栏目请求
	 */
	void fetchList(String query, int level) {
		// The tag is "zixun_level_" followed by the level, so level 2 gives "zixun_level_2". The
		// zero arguments and the trailing 1 are the same as in the root request.
		RequestDispatcher.getInstance().send(ZixunRequest.createList(query,
				AppConfig.serverType, 0,
				0, requestCallback, String.format("%s_%s", "zixun_level", Integer.valueOf(level))
						, 1));
	}

	@Override
	protected final void initTitleView() {
		//添加标题
		if(headerView==null){
			LayoutInflater lif= getLayoutInflater();
			headerView=lif.inflate(R.layout.zixun_header, (ViewGroup) getWindow().getDecorView(),false);	
			TextView title=(TextView) headerView.findViewById(R.id.header_tv_title);
			title.setText("资讯中心");
			headerView.findViewById(R.id.kds_btn_back).setOnClickListener(new BackClickListener(this));
		}
		
		// Runs on every call, so each resume registers the same header with the shared
		// ActivityStack and shows it again.
		ActivityStack.getInstance().setHeaderView(headerView);
		ActivityStack.getInstance().showHeader();		
	}

	@Override
	protected final void initViews() {
		// Must come before createLevel, which inflates through this field.
		inflater = getLayoutInflater();
		levelContainer=(LinearLayout) findViewById(R.id.zixun_zx_list_level_container);
		currentLevel = createLevel(0);
		levelContainer.addView(currentLevel.listView);
		// The root request uses the tag "zixun_level_root_0", not the "zixun_level_0" that
		// fetchList would build for level 0.
		RequestDispatcher.getInstance().send(ZixunRequest.createList(ZixunRequest.path("0", "0"),
				AppConfig.serverType, 0,
				0, requestCallback, "zixun_level_root_0"
						, 1));
	}

	@Override
	protected void onPause() {
		Log.i("", "----------onPause-----");
		// Cancels any toast still showing so it does not stay on screen over the next page.
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.i("", "----------onResume-----");
		MessageToast.cancel();
		super.onResume();
		// Runs after super.onResume so the header is registered and shown again each time the
		// activity returns.
		initTitleView();
	}
}
