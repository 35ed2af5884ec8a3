/*
 * Shows one news article in a WebView, with a bottom bar for back, night mode, font size, favorite
 * and share, and a video overlay laid over the page. onCreate reads the news identifiers from the
 * launching Intent, builds the buttons, share helpers and video container, and then requests the
 * details through NewsDetailsProtocol. NewsDetailsCallback stores the returned protocol in
 * newsDetailsProtocol and loads its cached HTML path. When the page finishes loading, the
 * WebViewClient pushes theme, font, related-code, PDF, video and image-replacement data into the
 * page through javascript: URLs. newsDetailsProtocol must be set before page-finish, share and
 * video handlers run, and isBigSizeFlag and isFavorState drive both the page call and the icon
 * choice.
 */
package com.fennovik.stocknews.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.l.a.a.c.c.f_2;
import c.n.e.b_2;
import c.n.e.c_2;
import c.n.e.d_2;

import common.mobile.base.log.LogUtil;
import com.base.news.db.NewsInfoDao;
import app.common.news.listener.ProtocolListener;
import com.base.news.protocol.NewsDetailsProtocol;
import core.graphics.svg.RawResourceLoader;
import core.ui.skin.SkinHelper;
import com.ui.video.VideoPlayManager;

import com.handmark.pulltorefresh.library.ScrollWebView;
import com.garraren.common.ApiManager;
import com.garraren.common.ApiProvider;
import com.garraren.common.CommonEvent;
import com.garraren.share.InitWeixinQQWeiboShare;
import com.garraren.share.ShareBundler;
import com.garraren.share.ShareItem;
import com.garraren.share.Util;
import com.garraren.ui.KDS_BaseActivity;
import com.fennovik.common.android.base.Res;
import com.fennovik.android.phone.cache.CacheUtils;
import com.garraren.utils.cache.FilesDownloadTask;
import com.garraren.utils.gson.GsonHelper;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.android.phone.share.KdsSharePopMenu;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.eventbus.NewsEvent;
import com.trevorpage.tpsvg.SVGView;
import com.ytlibs.videoplayer.JCVideoPlayer;

import java.io.File;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate registers the activity on the default EventBus so the sticky video event reaches it,
 * and onDestroy unregisters it.
 */
public class KDS_NewsDetailsActivity extends KDS_BaseActivity implements f_2
{
	/**
	 * Flipped by the font-size button and starts false on every creation; onSkinChanged sends it
	 * to the page as 1 or 0 and uses it to pick the big or small font icon.
	 */
	public boolean isBigSizeFlag = false;

	// 微信、QQ、微博分享
	public InitWeixinQQWeiboShare weixinShare;
	public InitWeixinQQWeiboShare qqShare;
	public InitWeixinQQWeiboShare weiboShare;

	/**
	 * Read from the favorites table in initFavoriteButton and flipped on each click; it picks
	 * between add and remove and chooses the favorite icon.
	 */
	public boolean isFavorState = false;
	public ScrollWebView mWebView;
	/**
	 * onCreate overwrites this with the Intent extra and falls back to the same value when the
	 * extra is missing or empty.
	 */
	public String fromDbName = "news2_0";
	public String funType;
	public String newsId;
	public String readFlag;
	public SVGView svgBackbtn;
	public SVGView svgNightMode;
	public SVGView svgFontSize;
	public SVGView svgFavorite;
	public SVGView svgShare;
	public ApiProvider apiProvider;
	/**
	 * Passed with the PDF bundle to the api provider settings in applyPageScripts; the no-argument
	 * Handler binds to the looper of the thread that builds the activity.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.arg1;
		}
	};

	public RelativeLayout fl_parent;
	/**
	 * 视频播放管理器 添加到 fl_parent
	 */
	public VideoPlayManager videoPlayMgr;
	/**
	 * 视频控件容器
	 */
	public View videoParent;

	/**
	 * Pixel offset of the video slot below the top of the page content, set by each accepted video
	 * event and reused by the scroll listener.
	 */
	public int imageMrginY;

	/**
	 * Subscriber object created in registerImageEvents; it is kept here so onDestroy can
	 * unregister it, and it stays null until a page has finished loading.
	 */
	public Object imgShowEventObject;

	/**
	 * Current distance from the top of the overlay container to the video slot, equal to
	 * imageMrginY minus the WebView scroll; the overlay is scrolled by its negative.
	 */
	public int orientationMrginTop;

	/**
	 * Null until the first successful response; the delayed offline check treats null as "nothing
	 * loaded yet".
	 */
	public NewsDetailsProtocol newsDetailsProtocol;

	/**
	 * Used as the result callback for every share channel, not only qq, so all successes and
	 * errors show the same toasts.
	 */
	public b_2 qqShareListener = new b_2()
	{
		@Override
		public void onCancel()
		{
		}

		@Override
		public void onComplete(Object response)
		{
			Toast.makeText(KDS_NewsDetailsActivity.this, "分享成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(d_2 e)
		{
			Toast.makeText(KDS_NewsDetailsActivity.this, e.errorMessage, Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 10103)
		{
			// QQ 分享结果交给 SDK 处理
			c_2.a(requestCode, resultCode, data, qqShareListener);
		}
		else if (requestCode == 0)
		{
			// For request code 0, the returned Uri is resolved to a file path and shared as an
			// image; a cancelled result, null data or an unresolved Uri leaves the path null, and
			// then nothing is shared.
			String imageFilePath = null;
			if (resultCode == Activity.RESULT_OK && data != null)
			{
				Uri selectedImage = data.getData();
				if (selectedImage != null)
				{
					imageFilePath = Util.getPath(this, selectedImage);
				}
			}
			if (imageFilePath != null)
			{
				qqShare.shareImage("qq", 0, null, imageFilePath, qqShareListener);
			}
		}
		// super is called for every request code, after the share handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Sticky events are delivered during registration, before initVideoPlayer runs, so
		// videoParent is still null then and onVideoPlayEventMainThread ignores a pending video
		// event at this point.
		EventBus.getDefault().register(this);
		fromDbName = getIntent().getStringExtra("fromDbName");
		if (TextUtils.isEmpty(fromDbName))
		{
			fromDbName = "news2_0";
		}
		newsId = getIntent().getStringExtra("newsId");
		readFlag = getIntent().getStringExtra("readFlag");
		funType = getIntent().getStringExtra("funType");

		setContentView(R.layout.kds_news_details_title_layout, R.layout.video_palay_layout);
		this.setTitle("资讯详情");
		fl_parent = (RelativeLayout) findViewById(R.id.fl_parent);
		mWebView = (ScrollWebView) findViewById(R.id.swv_webView);
		// setLayerType exists only from API 11, so older devices keep the default rendering.
		if (Build.VERSION.SDK_INT >= 11)
		{
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Order matters here. onPageFinished calls onSkinChanged, which dereferences every SVG
		// field, so all button inits must run before any page loads. initVideoPlayer needs
		// mWebView for its scroll listener. loadNewsDetails comes last so the WebViewClient is in
		// place before the first URL arrives.
		initBackButton();
		initNightModeButton();
		initFontSizeButton();
		initFavoriteButton();
		initShareHandlers(savedInstanceState);
		initShareButton();
		initVideoPlayer(fl_parent);
		initWebView();
		loadNewsDetails();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The image subscriber is registered only for network loads, so it is checked before being
		// unregistered.
		if (EventBus.getDefault().isRegistered(imgShowEventObject))
		{
			EventBus.getDefault().unregister(imgShowEventObject);
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		weiboShare.mKdsWeiBoUtils.mWeiboShareAPI.a(intent, this);
	}

	@Override
	public void onPause()
	{
		JCVideoPlayer.m();
		super.onPause();
	}

	@Override
	public void onRegisterSkinListener()
	{
		super.onRegisterSkinListener();
		SkinHelper.registerListener(this);
	}

	@Override
	public void onSkinChanged(String skinID)
	{
		super.onSkinChanged(skinID);
		// The skinID argument is ignored and the current skin is read from SkinHelper instead;
		// this lets the favorite and font buttons call onSkinChanged(null) just to refresh the
		// icons and the page styling.
		String themeId = SkinHelper.getCurrentSkin();
		
		getWindow().getDecorView().setBackgroundColor(SkinManager.getColor("news_MainView_BackgroundColor", Color.WHITE));
        this.setTitleBackgroundColor(SkinManager.getColor("news_Details_titlebar_backgroundColor", 0xff1F262E));
        this.setTitleColor(Color.WHITE);
        RelativeLayout rl_bottom_root = (RelativeLayout)findViewById(R.id.rl_bottom_root);
        View dividerView = findViewById(R.id.divider);
        rl_bottom_root.setBackgroundColor(SkinManager.getColor("news_Details_Bottom_BackgroundColor", Color.WHITE));
        dividerView.setBackgroundColor(SkinManager.getColor("news_Details_Bottom_DividerColor", 0xFFE6E9F1));
		((TextView)findViewById(R.id.tv_favorites)).setTextColor(SkinManager.getColor("news_Details_Bottom_TextColor", 0xff899198));
        ((TextView)findViewById(R.id.tv_share)).setTextColor(SkinManager.getColor("news_Details_Bottom_TextColor", 0xff899198));
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		// The first onWebviewInit argument is 0 in night mode and 1 otherwise, and the second is 1
		// for big font. For example, night mode with big font sends onWebviewInit('0','1').
		if (!TextUtils.isEmpty(themeId) && themeId.equals("NIGHT_MODE"))
		{
			mWebView.loadUrl("javascript:onWebviewInit('" + 0 + "','" + (isBigSizeFlag ? 1 : 0) + "')");
			svgBackbtn.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_backbtn_night), null);
			svgNightMode.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_set_night_mode), null);
			if (!isBigSizeFlag)
			{
				svgFontSize.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_smallfont_night_mode), null);
			}
			else
			{
				svgFontSize.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_bigfont_night_mode), null);
			}
			if (!isFavorState)
			{
				svgFavorite.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_unfavorites_state_night_btn), null);
			}
			else
			{
				svgFavorite.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_favorites_state_night_btn), null);
			}
			svgShare.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_share_night_btn), null);
		}
		else
		{
			mWebView.loadUrl("javascript:onWebviewInit('" + 1 + "','" + (isBigSizeFlag ? 1 : 0) + "')");
			svgBackbtn.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_backbtn_normal), null);
			svgNightMode.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_set_normal_mode), null);
			if (!isBigSizeFlag)
			{
				svgFontSize.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_smallfont_normal_mode), null);
			}
			else
			{
				svgFontSize.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_btn_bigfont_normal_mode), null);
			}
			if (!isFavorState)
			{
				svgFavorite.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_unfavorites_state_normal_btn), null);
			}
			else
			{
				svgFavorite.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_favorites_state_normal_btn), null);
			}
			svgShare.a(RawResourceLoader.loadRaw(KDS_NewsDetailsActivity.this, R.raw.kds_news_share_normal_btn), null);
		}
	}

	@Override
	public void onUnRegisterSkinListener()
	{
		super.onUnRegisterSkinListener();
		SkinHelper.unregisterListener(this);
	}

	/**
	 * The handler acts only while the overlay is hidden, so events arriving during playback are
	 * dropped. The attribute JSON must carry width and yRatio as Double values; a missing key
	 * fails on unboxing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	@Keep
	@SuppressLint("UseValueOf")
	public void onVideoPlayEventMainThread(CommonEvent.VideoPlayEvent event)
	{
		if (videoParent != null && videoParent.getVisibility() != View.VISIBLE)
		{
			Map params = GsonHelper.dataMapFromJson(event.attribute);
			double imgWidth = (Double) params.get("width");
			String videoSrc = (String) params.get("src");
			Double yRatio = (Double) params.get("yRatio");
			int[] winSize = this.getScreenSize(this);
			// Worked example: screen height 1920 px, yRatio 0.5 and status bar 72 px give 960 - 72
			// = 888 for imageMrginY. On a 1280 px screen, yRatio becomes 0.46, giving 588.8, which
			// is truncated to 588 before the status bar is subtracted.
			if (winSize[1] < 1800)
			{
				yRatio = yRatio - 0.04d;
			}
			Rect outRect = new Rect();
			this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
			int statusBarHeight = outRect.top;
			Double valDo = new Double(winSize[1] * yRatio);
			this.imageMrginY = valDo.intValue() - statusBarHeight;
			// With imageMrginY 888 and the page scrolled by 300, this is 588, so the full-screen
			// container is scrolled to -588 and its content is drawn 588 px lower.
			this.orientationMrginTop = this.imageMrginY - this.mWebView.getScrollY();
			this.videoParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			this.videoParent.setVisibility(View.VISIBLE);
			this.videoParent.scrollTo(0, -this.orientationMrginTop);
			// The video height keeps the server aspect ratio at the page image width, then is
			// converted to pixels. For example, 360x640 at width 320 gives 180 dp; at density 3
			// that is 540.5, truncated to 540. Both size strings must parse as integers.
			Double valHeight = new Double(dipToPixels(Integer.parseInt(newsDetailsProtocol.resp_videoHeight) * imgWidth / Integer.parseInt(newsDetailsProtocol.resp_videoWidth)));
			this.videoPlayMgr.setHeight(valHeight.intValue());
			this.videoPlayMgr.play(videoSrc, newsDetailsProtocol.resp_videoImageUrl, newsDetailsProtocol.resp_title, false);
		}
	}

	public final void initFavoriteButton()
	{
		// Two tables are involved: the source table supplies the news name and plate code, and the
		// fixed favorites table stores the favorite rows.
		final NewsInfoDao fromDBDao = new NewsInfoDao(this, fromDbName);
		final NewsInfoDao mFavorCacheDao = new NewsInfoDao(this, "news2_0_favorite_10000000000");
		isFavorState = mFavorCacheDao.isFavorite(funType, newsId);
		svgFavorite = (SVGView) findViewById(R.id.svg_favorites_btn);
		LinearLayout favoriteLayout = (LinearLayout) findViewById(R.id.ll_favorite);

		favoriteLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
                if(!isFavorState)
                {
                    // queryNewsInfo must return at least three entries: index 0 is used as the
                    // name and index 2 as the plate code.
                    String[] newsInfo = fromDBDao.queryNewsInfo(funType, newsId);
                    String newsName = newsInfo[0];
                    String plateCode = newsInfo[2];
                    // The save time is stored as milliseconds rendered to a string.
                    mFavorCacheDao.addFavorite("10000000000", funType, newsId, newsName, plateCode, System.currentTimeMillis() + "");
                    isFavorState = true;
                }
                else
                {
                    mFavorCacheDao.removeFavorite("10000000000", funType, newsId);
                    isFavorState = false;
                }
                // Redraws the favorite icon for the new state and also re-sends the theme call to
                // the page.
                onSkinChanged(null);
			}
		});
	}

	public final void initFontSizeButton()
	{

		svgFontSize = (SVGView) findViewById(R.id.svg_fontSize);
		svgFontSize.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Flipping the flag and refreshing sends the new font choice to the page and swaps
				// the font icon.
				isBigSizeFlag = !isBigSizeFlag;
				onSkinChanged(null);
			}
		});
	}

	public final void initNightModeButton()
	{
		svgNightMode = (SVGView) findViewById(R.id.svg_nightMode);
		svgNightMode.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Only NIGHT_MODE switches back to BLACK_SKIN; an empty or any other skin id
				// switches to NIGHT_MODE.
				String themeId = SkinHelper.getCurrentSkin();
				if (!TextUtils.isEmpty(themeId) && themeId.equals("NIGHT_MODE"))
				{
					SkinHelper.setCurrentSkin("BLACK_SKIN");
				}
				else
				{
					SkinHelper.setCurrentSkin("NIGHT_MODE");
				}
				SkinHelper.applySkin(KDS_NewsDetailsActivity.this);
			}
		});
	}

	public final void initShareButton()
	{
		svgShare = (SVGView) findViewById(R.id.svg_share_btn);
		LinearLayout shareLayout = (LinearLayout) findViewById(R.id.ll_share);

		shareLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This configuration flag chooses between the ShareBundler grid and the
				// KdsSharePopMenu fallback.
				if(Res.getBoolean(R.bool.kconfigs_isSupportNewsDetailsShare))
				{
                    final ShareBundler shareBundler = new ShareBundler(KDS_NewsDetailsActivity.this);
                    //是否显示qq和新浪微博分享
                    if(Res.getBoolean(R.bool.is_show_qq_and_sinaweibo_share))
                    {
                    	shareBundler.setShowQQAndSinaWeiboShare(true);
                    }
                    shareBundler.init(KDS_NewsDetailsActivity.this);
                    shareBundler.show();
                    shareBundler.setItemOnClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            ShareItem shareItem =  shareBundler.getItem(position);
                            // Items are dispatched on their tag. The two wechat tags differ only
                            // in the second argument, 0 or 1. When isInstallback returns false,
                            // the click ends without sharing.
                            if("wechat".equals(shareItem.tag))
                            {
                                if(shareBundler.isInstallback(shareItem, shareItem.title)==false)
                                {
                                    return;
                                }
                                Bitmap thumb = BitmapFactory.decodeResource(KDS_NewsDetailsActivity.this.getResources(), R.drawable.kds_gphone_original);
                                // The share link is the server address, then the protocol's share
                                // path, then "&cpid=" and the configured id; all of it is read
                                // when clicked, so newsDetailsProtocol must already be loaded.
                                weixinShare.shareImageAndUrl("weixin", 0, newsDetailsProtocol.resp_title, newsDetailsProtocol.resp_digest, "", thumb, Res.getString(R.string.app_name), getServerUrl() + newsDetailsProtocol.resp_shareUrl + "&cpid=" + Res.getString(R.string.cpid_2_0), qqShareListener);
                            }
                            else if("wechatFriend".equals(shareItem.tag))
                            {
                                if(shareBundler.isInstallback(shareItem, "微信")==false)
                                {
                                    return;
                                }
                                Bitmap thumb = BitmapFactory.decodeResource(KDS_NewsDetailsActivity.this.getResources(), R.drawable.kds_gphone_original);
                                weixinShare.shareImageAndUrl("weixin", 1, newsDetailsProtocol.resp_title,newsDetailsProtocol.resp_digest, "", thumb, Res.getString(R.string.app_name), getServerUrl() + newsDetailsProtocol.resp_shareUrl + "&cpid=" + Res.getString(R.string.cpid_2_0), qqShareListener);
                            }
                            else if("sinaWeibo".equals(shareItem.tag))
                            {
                                weiboShare.shareImageAndUrl("weibo", 1, newsDetailsProtocol.resp_title, newsDetailsProtocol.resp_digest, "", BitmapFactory.decodeResource(KDS_NewsDetailsActivity.this.getResources(), R.drawable.kds_gphone_original), Res.getString(R.string.app_name), getServerUrl() + newsDetailsProtocol.resp_shareUrl + "&cpid=" + Res.getString(R.string.cpid_2_0), qqShareListener);
                            }
                            else if("qqFriend".equals(shareItem.tag))
                            {
                                if(shareBundler.isInstallback(shareItem, "qq")==false)
                                {
                                    return;
                                }
                                qqShare.shareImageAndUrl("qq", 0, "qq图文测试", "qq图文内容描述", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif", null, "qq_test", "http://www.baidu.com/", qqShareListener);
                            }
                            else if("qqZone".equals(shareItem.tag))
                            {
                                if(shareBundler.isInstallback(shareItem, "qq")==false)
                                {
                                    return;
                                }
                                qqShare.shareText("qq", 1, "qq说说说说", "", qqShareListener);
                            }
                        }
                    });
				}
				else
				{
					// The fallback menu gets the same title, link and digest, and it is anchored
					// to the root container.
					KdsSharePopMenu shareMenu = new KdsSharePopMenu(KDS_NewsDetailsActivity.this);
					shareMenu.setTitle(newsDetailsProtocol.resp_title);
					shareMenu.setUrl(getServerUrl() + newsDetailsProtocol.resp_shareUrl + "&cpid=" + Res.getString(R.string.cpid_2_0));
					shareMenu.setDescription(newsDetailsProtocol.resp_digest);
					shareMenu.showAtLocation(fl_parent);
				}
			}
		});
	}
	
	public final void initWebView()
	{
		// The provider is exposed to page scripts as KDS_Native. Before API 17, the interfaces the
		// platform injects by default are removed as well.
		apiProvider = new ApiManager("CommonApiProvider").getApiProvider();
		apiProvider.getSettings().setEnableWebView(mWebView);
		if (apiProvider != null)
		{
			mWebView.addJavascriptInterface(apiProvider, "KDS_Native");
            if (Build.VERSION.SDK_INT < 17)
            {
                // 低版本系统移除默认注入的 JS 接口
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            }	
		}
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				onSkinChanged(null);
				registerImageEvents(view);
				applyPageScripts(view);
				if(!TextUtils.isEmpty(newsDetailsProtocol.resp_videoUrl))
				{
					// The video URL and sizes pass through toJsStringContent so none of their
					// characters can end the quoted JS literals.
					view.loadUrl("javascript:showVedio('','" + toJsStringContent(newsDetailsProtocol.resp_videoUrl) + "','" + toJsStringContent(newsDetailsProtocol.resp_videoWidth) + "','" + toJsStringContent(newsDetailsProtocol.resp_videoHeight) +"')");
				}
				triggerReadFlagUpdate();
			}
		});
	}

	public void loadNewsDetails()
	{
		// When offline, the request is still sent. After 500 ms, the error view appears only if no
		// response has filled newsDetailsProtocol, and tapping it retries the whole load.
		getUiCenter().showLoading();

		if (!isNetworkConnected(this))
		{
			Handler delayHandler = new Handler();
			delayHandler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if (newsDetailsProtocol == null)
						getUiCenter().showError("网络不给力", "点击屏幕重新加载", "", new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								loadNewsDetails();
							}
						});
				}
			}, 500);
		}
		NewsDetailsProtocol protocol = new NewsDetailsProtocol("NewsDetailsProtocol");
		// Every load builds a fresh callback whose preHtmlCachePath starts null, so the first
		// success of a retry always reloads the page.
		NewsDetailsCallback callback = new NewsDetailsCallback(getUiCenter());
		protocol.request(this.fromDbName,funType, newsId, callback);
	}

	/**
	 * 触发阅读标识更新
	 */
	public final void triggerReadFlagUpdate()
	{
		// A readFlag of "true" means the item was already read, so any pending sticky read event
		// is dropped. Otherwise, a sticky event marks this newsId as read for other subscribers.
		// This runs on every page finish.
		if (!TextUtils.isEmpty(readFlag) && readFlag.equals("true"))
		{
			CommonEvent.NewsReadFlagEvent readFlagEvent = EventBus.getDefault().getStickyEvent(CommonEvent.NewsReadFlagEvent.class);
			if (readFlagEvent != null)
			{
				EventBus.getDefault().removeStickyEvent(readFlagEvent);
			}
		}
		else
		{
			CommonEvent.NewsReadFlagEvent readFlagEvent = new CommonEvent.NewsReadFlagEvent();
			readFlagEvent.newsId = newsId;
			readFlagEvent.readFlag = "true";
			EventBus.getDefault().postSticky(readFlagEvent);
		}
	}

	/**
	 * 注册图片替换事件
	 */
	public final void registerImageEvents(final WebView webView)
	{
		imgShowEventObject = new Object(){
			// Sticky delivery on an ASYNC thread lets media info posted before registration still
			// arrive. The three arrays are indexed together, so imageSavePaths and webImageUrls
			// must be at least as long as replaceimages; entries with any null part are skipped.
			@Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
			@Keep
			public void onDetailImgShowEventAsyncThread(NewsEvent.NewsMediaInfo mediaInfo)
			{
				LogUtil.print("tag", "1-onDetailImgShowEventPostThread");
				if (mediaInfo == null || mediaInfo.replaceimages == null)
				{
					return;
				}
				for (int i = 0; i < mediaInfo.replaceimages.length; i++)
				{
					LogUtil.print("tag", "2-onDetailImgShowEventPostThread : " + mediaInfo.replaceimages[i]);
					if (mediaInfo.replaceimages[i] == null || mediaInfo.imageSavePaths[i] == null || mediaInfo.webImageUrls[i] == null)
					{
						continue;
					}
					LogUtil.print("tag", "3-onDetailImgShowEventPostThread : " + mediaInfo.replaceimages[i]);
					// The tag travels through the download and back to the page. For example,
					// "img1" and "/sdcard/a.jpg" give "img1,/sdcard/a.jpg", which escaping leaves
					// unchanged because letters, digits, the comma, the slash and the dot are all
					// kept.
					String tag = mediaInfo.replaceimages[i] + "," + mediaInfo.imageSavePaths[i];
					CacheUtils.toCacheFiles(tag, mediaInfo.webImageUrls[i], new File(mediaInfo.imageSavePaths[i]), new FilesDownloadTask.OnDownloadListener()
					{

						@Override
						public void onDownloading(int totalSize)
						{
						}

						@Override
						public void onDownloadError(String tag)
						{
							LogUtil.print("tag", "2-===== onDownloadError tag =" + tag);

						}

						@Override
						public void onDownloadComplete(String tag)
						{
							LogUtil.print("tag", "1-===== onDownloadComplete tag =" + tag);
							webView.loadUrl("javascript:updateImgSrc('" + toJsStringContent(tag) + "')");
						}
					});
				}
			}
		};
		// Subscribing only for network loads means replacement downloads happen only after a fresh
		// fetch.
		if (newsDetailsProtocol.isNetLoad)
		{
			EventBus.getDefault().register(imgShowEventObject);
		}
	}

	public final void initShareHandlers(Bundle savedInstanceState)
	{
		// All three helpers are built before any share click. When the activity is being restored,
		// the weibo helper also receives the current intent.
		qqShare = new InitWeixinQQWeiboShare(KDS_NewsDetailsActivity.this, "qq");
		weixinShare = new InitWeixinQQWeiboShare(KDS_NewsDetailsActivity.this, "weixin");
		weiboShare = new InitWeixinQQWeiboShare(KDS_NewsDetailsActivity.this, "weibo");
		if (savedInstanceState != null)
			weiboShare.mKdsWeiBoUtils.mWeiboShareAPI.a(this.getIntent(), this);
	}

	public final void applyPageScripts(WebView view)
	{
		// Related codes go to setRelativeCode only when the response has any.
		if (!TextUtils.isEmpty(newsDetailsProtocol.resp_contsCode))
		{
			view.loadUrl("javascript:setRelativeCode('" + toJsStringContent(newsDetailsProtocol.resp_contsCode) + "')");
		}
		if (!TextUtils.isEmpty(newsDetailsProtocol.resp_pdfUrl))
		{
			// The PDF URL and mHandler are put on the provider settings, so page calls through
			// KDS_Native can reach them. setPDF receives 'true' when a body exists and 0
			// otherwise.
			Bundle bundle = new Bundle();
			bundle.putString("pdfUrl", newsDetailsProtocol.resp_pdfUrl);
			apiProvider.getSettings().setBundle(bundle);
			apiProvider.getSettings().setHandler(mHandler);

			if (!TextUtils.isEmpty(newsDetailsProtocol.resp_body))
			{
				view.loadUrl("javascript:setPDF('true')");
			}
			else
			{
				view.loadUrl("javascript:setPDF(0)");
			}
		}
	}

	/**
	 * 微博分享结果回调
	 */
	@Override
	public void a(c.l.a.a.c.c.c_2 reponse)
	{
		// A null response is ignored. Codes 0, 1 and 2 show success, cancel and failure toasts,
		// and any other code shows nothing.
		if (reponse == null)
		{
			return;
		}
		switch (reponse.errCode)
		{
		case 0:
			Toast.makeText(this, "微博分享成功", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, "微博取消分享", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(this, "微博分享失败" + "Error Message: " + reponse.errMsg, Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	/**
	 * 资讯详情请求回调
	 */
	public class NewsDetailsCallback extends ProtocolListener
	{
		public NewsDetailsCallback(UICenterProgressLayout uiCenter)
		{
			super(uiCenter);
		}

		public String preHtmlCachePath;

		/**
		 * 判断资讯缓存是否有更新
		 */
		public final boolean updateHtmlCachePath(String htmlCachePath)
		{
			if (TextUtils.isEmpty(preHtmlCachePath) || !preHtmlCachePath.equalsIgnoreCase(htmlCachePath))
			{
				preHtmlCachePath = htmlCachePath;
				return true;
			}
			else
			{
				return false;
			}
		}

		@Override
		public void onReloadClick(View view)
		{
			super.onReloadClick(view);
			loadNewsDetails();
		}

		@Override
		public void onShowStatus(int status, NetMsg msg)
		{
			super.onShowStatus(status, msg);
		}

		@Override
		public void onSuccess2(int sCode, NetMsg msg, AProtocol aProtocol)
		{
			super.onSuccess2(sCode, msg, aProtocol);
			newsDetailsProtocol = (NewsDetailsProtocol) aProtocol;

			// A repeat success with an unchanged path leaves the current page alone, which avoids
			// reloading and re-running the page-finish steps.
			if (newsDetailsProtocol.htmlCachePath != null
					&& updateHtmlCachePath(newsDetailsProtocol.htmlCachePath))
			{
				mWebView.clearView();
				mWebView.loadUrl(newsDetailsProtocol.htmlCachePath);
			}
		}

	}

	public Double dipToPixels(Double value)
	{
		// The added 0.5 rounds to nearest once the caller truncates with intValue. For example,
		// 180 at density 2.75 gives 495.5, which truncates to 495.
		return value * getResources().getDisplayMetrics().density + 0.5f;
	}

	/**
	 * 获取设备窗口尺寸
	 * 
	 * @param context
	 * @return 宽、高像素
	 */
	public int[] getScreenSize(Context context)
	{
		// Returns the default display metrics in pixels as {width, height}; the values follow the
		// current orientation.
		int[] xy = new int[2];
		WindowManager mWmManger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display mDisplay = mWmManger.getDefaultDisplay();
		DisplayMetrics mDm = new DisplayMetrics();
		mDisplay.getMetrics(mDm);
		int width = mDm.widthPixels;
		int height = mDm.heightPixels;
		xy[0] = width;
		xy[1] = height;
		return xy;
	}

	public final String getServerUrl()
	{
		return ServerInfoMgr.getInstance().getDefaultServerInfo(205).getAddress();
	}

	/**
	 * 将文本转为 JS 单引号字符串字面量的内容
	 */
	private static String toJsStringContent(String value)
	{
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '.' || c == '_' || c == '-' || c == '/' || c == ':' || c == ',' || c == ' ')
			{
				sb.append(c);
			}
			else
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++)
				{
					sb.append('0');
				}
				sb.append(hex);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 资讯视频播放初始化
	 * 
	 * @param view
	 */
	public final void initVideoPlayer(ViewGroup view)
	{
		// The overlay is created once, starts hidden and is added to the given container. The
		// scroll listener always keeps orientationMrginTop current but moves the overlay only
		// while it is visible.
		if (videoPlayMgr == null)
		{
			videoPlayMgr = new VideoPlayManager(KDS_NewsDetailsActivity.this);
			videoParent = videoPlayMgr.getView();
			videoParent.setVisibility(View.GONE);
			view.addView(videoParent);
		}
		mWebView.setOnScrollChangeListener(new ScrollWebView.a_2()
		{

			@Override
			public void a(int scrollY)
			{
				orientationMrginTop = imageMrginY - scrollY;
				if (videoParent != null && videoParent.getVisibility() == View.VISIBLE)
				{
					videoParent.scrollTo(0, -orientationMrginTop);
				}
			}
		});
	}
	
	// 判断是否有网络连接
	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// There is no active network when this returns null, so the result is false; a connection
		// that is still connecting counts as connected.
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null)
			return info.isConnectedOrConnecting();
		else
			return false;
	}

	public final void initBackButton()
	{
		svgBackbtn = (SVGView) findViewById(R.id.svg_backbtn);
		LinearLayout svgBackbtnLayout = (LinearLayout) findViewById(R.id.svg_backbtn_root);

		// The back control behaves exactly like the system back key.
		svgBackbtnLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}
}
