/*
 * Lists stock-market news for the category passed through SharedBundle, which the constructor
 * reads into newsType, resourceKey and newsTitle. initViews branches on newsType: "0" loads one
 * article's content and shows its title, and "1" loads the level-1 list. In either case, a level-0
 * GGZXLevel is then pushed onto levelStack as currentLevel. All levels share one jingpan_listview.
 * goBack leaves through the base class at level 0; at other levels it takes the head of levelStack
 * and rebinds its stored data.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.RequestSender;
import com.fennovik.android.phone.view.ViewTypes;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;
import custom.android.toast.MessageToast;

import java.util.LinkedList;

/**
 * 
 * 股市资讯列表
 * 
 */
public class GGZXActivity extends KdsBaseActivity {
	String[] titles;
	TextView titleText;
	View loadingView;
	LinearLayout bottomBar3;

	@Override
	public final void navigateTo(int id, Bundle bundle, boolean flag) {
		// nothing to do here.
	}

	public GGZXActivity() {
		// Field initializers such as newsType = "" run before this constructor body, so the
		// SharedBundle reads below replace those defaults. The values are read once per instance.
		disableBottomBar();
		setNavBarEnabled(false);
		newsType = SharedBundle.bundle.getString("CS_NEWS_TYPE");
		resourceKey = SharedBundle.bundle.getString("XX_RESOURCE_KEY");
		newsTitle = SharedBundle.bundle.getString("CS_NEWS_TITLE");

	}

	@Override
	protected final int getLayoutId() { 
		return com.fennovik.android.phone.R.layout.ggzx_activity;
	}

	@Override
	protected final void setBottomBarVisible(boolean paramBoolean) {
		// Always hides the bottom bar, whatever argument the caller passes.
		super.setBottomBarVisible(false);
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The header is built once and then reused. Its back and edit buttons get listeners only
		// during that first build.
		if (headerView == null) {
			headerView = getLayoutInflater().inflate(R.layout.custom_title, (ViewGroup) getWindow().getDecorView(), false);
			headerView.findViewById(R.id.custom_title_back).setOnClickListener(new GGZXTitleBackClickListener(this));
			headerView.findViewById(R.id.custom_title_edit_button).setOnClickListener(new GGZXActionClickListener(this));
		}
		setTitleView(headerView);
	}

	@Override
	protected final void initViews() {
		 super.initViews();
		 this.titleText =  (TextView) findViewById(R.id.jingpan_view_message);
		 this.loadingView = findViewById(R.id.jingpan_view_refresh);
		 this.bottomBar3 = (LinearLayout) findViewById(R.id.jingpan_listview_bottom);
		 Button localButton1 = (Button) this.bottomBar3.findViewById(R.id.stock_more_prevbutton);
		 Button localButton2 = (Button) this.bottomBar3.findViewById(R.id.stock_more_nextbutton);
		 // For type "0", the content request is sent and the title, loading view and pager bar are
		 // made visible. Type "1" requests the level-1 list. Any other value sends no request.
		 if(newsType.equals("0")){
			 Log.i("ggzx", "type:0");
			 loadContent(resourceKey);
			 this.titleText.setVisibility(View.VISIBLE);
			 this.titleText.setText(this.newsTitle);
			 this.loadingView.setVisibility(View.VISIBLE);
			 this.bottomBar3.setVisibility(View.VISIBLE);
		 }else if(newsType.equals("1")){
			 loadLevel(resourceKey, 1);
		 }
		 // The level-0 holder is created after either branch, so currentLevel is set before goBack
		 // can read it.
		 currentLevel = createLevel(0);
		 levelStack.addFirst(this.currentLevel);
		 this.currentLevel.adapter.notifyDataSetChanged();
		 localButton1.setOnClickListener(new GGZXPrevClickListener(this));
		 localButton2.setOnClickListener(new GGZXNextClickListener(this));
	}

	@Override
	public final void goBack() {
		// All three views are hidden before branching, so none of them carries over to the screen
		// shown next.
		this.titleText.setVisibility(View.GONE);
		this.loadingView.setVisibility(View.GONE);
		this.bottomBar3.setVisibility(View.GONE);
		// At level 0, the base goBack leaves the screen. Otherwise the head of levelStack becomes
		// current, and its stored data is rebound to the shared ListView.
		if (currentLevel.level == 0) {
			super.goBack();
		} else {
			
			this.bottomBar3.setVisibility(View.GONE);
			this.currentLevel = ((GGZXLevel) this.levelStack.poll());
			this.currentLevel.adapter.setData(this.currentLevel.data);
			this.currentLevel.listView.setAdapter(this.currentLevel.adapter);
			this.currentLevel.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each call replaces pendingHolder and rebinds the shared jingpan_listview to a new, empty
	 * adapter with the item listener attached.
	 */
	GGZXLevel createLevel(int paramInt) {
		pendingHolder = new GGZXLevel((byte) 0);
		this.pendingHolder.data = new String[0][0];
		this.pendingHolder.adapter = new GGZXAdapter(this, this, (byte) 0);
		this.pendingHolder.listView = ((ListView) findViewById(R.id.jingpan_listview));
		this.pendingHolder.listView.setOnItemClickListener(itemClickListener);
		this.pendingHolder.listView.setAdapter(this.pendingHolder.adapter);
		this.pendingHolder.level = paramInt;
		return this.pendingHolder;
	}

	void loadContent(String paramString) {
		showLoading(this);
		Log.i("key", paramString + "");
		// Content results go to contentCallback, while list results from loadLevel go to
		// requestCallback. For key abc, the cache key is zixun_content_abc.
		ZixunRequest contentRequest = ZixunRequest.createContent(paramString,AppConfig.infoServerUrl, 0,contentCallback, String.format("zixun_content_%s", new Object[] {paramString }), 1);
		RequestSender.send(contentRequest);
	}

	void loadLevel(String paramString, int paramInt) {
		showLoading(this);
		// The cache key depends only on the level; for example, level 1 gives zixun_level_1.
		ZixunRequest localHttp = ZixunRequest.createList(paramString, AppConfig.infoServerUrl, 0, 0,requestCallback, String.format("%s_%s","zixun_level", Integer.valueOf(paramInt)),1);
		RequestSender.send(localHttp);
	}

	/**
	 * Field initializers run in textual order before the constructor body, so these listeners and
	 * callbacks exist before initViews or the load methods use them.
	 */
	private GGZXItemClickListener itemClickListener = new GGZXItemClickListener(this, (byte) 0);
	private GGZXRequestCallback requestCallback = new GGZXRequestCallback(this, this);
	LinkedList levelStack = new LinkedList();
	LinkedList spareLevels = new LinkedList();
	GGZXLevel currentLevel = null;
	private GGZXLevel pendingHolder;
	private View headerView;

	static final int viewTypeA = ViewTypes.TYPE_A;
	static final int viewTypeB = ViewTypes.TYPE_B;
	static final int viewTypeC = ViewTypes.TYPE_C;
	static final int viewTypeD = ViewTypes.TYPE_D;
	static final int viewTypeE = ViewTypes.TYPE_E;
	static final int viewTypeF = ViewTypes.TYPE_F;
	static final int viewTypeG = ViewTypes.TYPE_G;
	static final int viewTypeH = ViewTypes.TYPE_H;
	static final int viewTypeI = ViewTypes.TYPE_I;
	/**
	 * 此变量是股市资讯判断是具体的哪一个
	 * <UL>
	 * <li>type:0代表最底层的标题</li>
	 * <li>type:1代表分的标题</li>
	 * </UL>
	 */
	String newsType = "";
	String resourceKey = "";
	String newsTitle = "";
	int levelCount = 5;
	boolean dataLoaded = false;
	private GGZXContentCallback contentCallback = new GGZXContentCallback(this,this);
	@Override
	protected void onPause() {
		// Toasts are cancelled on both pause and resume, so a message from before does not stay
		// visible.
		MessageToast.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MessageToast.cancel();
		super.onResume();
	}

}
