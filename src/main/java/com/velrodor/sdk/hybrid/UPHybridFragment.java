/*
 * Hosts a web engine page in a fragment and wraps it in a native header (back, close, title,
 * menu), a footer, a load indicator and an error view. onViewCreated builds the engine, sets
 * headers and user agent, registers the bridge plugins and then sets mIsCreated, which every
 * public setter checks, so callers must wait for onUPHybridFragmentCreated. Engine callbacks drive
 * mLoadState, the progress bar, header refresh and page statistics. The inner plugins let page
 * script set the title and menu, navigate and read user info. File uploads pass through
 * permissions, a picker or camera intent and onActivityResult, with the pending callback held in
 * fields.
 */
package com.velrodor.sdk.hybrid;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.sdk.hybrid.app.AppPlugin;
import com.velrodor.sdk.hybrid.app.MediaPlugin;
import com.velrodor.sdk.hybrid.app.NetworkPlugin;
import com.velrodor.sdk.hybrid.app.StatisticsPlugin;
import com.velrodor.sdk.hybrid.app.StoragePlugin;
import com.velrodor.sdk.hybrid.app.TafPlugin;
import com.velrodor.sdk.hybrid.app.WidgetPlugin;
import com.velrodor.sdk.hybrid.web.WebEngine;
import com.velrodor.sdk.hybrid.web.WebEngineFactory;
import com.velrodor.sdk.hybrid.widget.WebImageButton;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.model.PageStatistics;
import com.velrodor.taf.util.FileProvider;
import com.velrodor.taf.util.HexUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the two abstract callbacks. The fragment is itself the engine's EventListener,
 * set in onViewCreated, so every page, history, dialog, custom view and upload event from the
 * engine lands in the overrides below.
 */
public abstract class UPHybridFragment extends Fragment implements WebEngine.EventListener {

    /**
     * 页面加载进度类型  默认类型
     **/
    public static final int PROGRESS_TYPE_DEFAULT = 1;

    /**
     * 页面加载进度类型  圆圈
     **/
    public static final int PROGRESS_TYPE_CIRCLE = 2;

    /**
     * 页面暗色主题
     **/
    public static final int THEME_TYPE_DARK = 1;

    /**
     * 页面明亮主题
     **/
    public static final int THEME_TYPE_LIGHT = 2;

    /**
     * 未开始加载状态
     */
    public static final int LOAD_STATE_INIT = 0;
    /**
     * 加载中状态
     **/
    public static final int LOAD_STATE_LOADING = 1;
    /**
     * 加载完成状态
     **/
    public static final int LOAD_STATE_FINISHED = 2;
    /**
     * 加载错误状态
     **/
    public static final int LOAD_STATE_ERROR = 3;

    /**
     * Permission request codes for the three upload sources; onRequestPermissionsResult handles
     * these itself and forwards any other code to the engine.
     */
    private static final int REQUEST_FILE_PERMISSION = 100;
    private static final int REQUEST_GALLERY_PERMISSION = 101;
    private static final int REQUEST_CAMERA_PERMISSION = 102;

    /**
     * Activity request codes for the upload pickers; onActivityResult handles these and passes
     * every other code to mEngine, so activities the engine starts must not use 200 to 202.
     */
    private static final int REQUEST_CODE_FILE = 200;
    private static final int REQUEST_CODE_GALLERY = 201;
    private static final int REQUEST_CODE_CAMERA = 202;

    /**
     * 网页引擎
     **/
    private WebEngine mEngine;

    /**
     * 当前用户信息
     **/
    private User mUser;

    /**
     * 当前用户操作回调接口
     */
    private UserCallback mUserCallback;

    /**
     * 当前菜单界面
     */
    private PopupWindow mPopupMenu;

    /**
     * 顶部标题栏
     */
    private View mViewHeader;

    /**
     * 底部区域
     */
    private FrameLayout mViewFooter;

    /**
     * 标题
     */
    private TextView mViewTitle;

    /**
     * 小标题
     */
    private TextView mViewSubtitle;

    /**
     * 标题icon
     */
    private WebImageButton mTitleIcon;

    /**
     * 返回按钮
     */
    private ImageView mViewBack;

    /**
     * 关闭按钮
     */
    private ImageView mViewClose;

    /**
     * 沉浸式页面顶部Header
     */
    private View mImmersiveHeader;

    /**
     * 沉浸式页面顶部返回按钮
     */
    private ImageView mImmersiveBack;

    /**
     * 更多icon按钮
     */
    private ImageView mMenuIcon;

    /**
     * 左侧Icon按钮
     */
    private WebImageButton mLeftMenuIcon;

    /**
     * 右侧Icon按钮
     */
    private WebImageButton mRightMenuIcon;

    /**
     * 菜单文字描述
     */
    private TextView mMenuText;

    /**
     * 调试入口
     */
    private View mDebugView;

    /**
     * 标题布局
     */
    private View mTitleLayout;

    /**
     * 进度条——条形
     */
    private ProgressBar mProgressBar;

    /**
     * 进度条——圆圈
     */
    private ProgressBar mProgressBarCircle;

    /**
     * 加载失败的提示布局
     */
    private ViewGroup mErrorPage;
    /**
     * 实际加载网页的页面
     */
    private View mWebView;

    /**
     * 页面容器
     **/
    private FrameLayout mWebViewViewContainer;

    /**
     * 进度条类型  默认
     */
    private int mProgressType = PROGRESS_TYPE_DEFAULT;

    /**
     * 自定义进度条样式
     */
    private Drawable mProgressDrawable;

    /**
     * 页面主题类型
     **/
    private int mThemeType = THEME_TYPE_DARK;

    /**
     * Read only in onViewCreated when the engine is built, so it has to be set before the view is
     * created; later calls change the field but not the running engine.
     */
    private boolean mIgnoreSSLError = false;

    /**
     * Set true near the end of onViewCreated; checkIsCreated throws until then, which guards the
     * public setters that dereference views and mEngine.
     */
    private boolean mIsCreated = false;

    /**
     * Header values set through setTitleWithIcon, including the page's setTitle call.
     * onPageLoadStarted clears them and onPageLoadFinished reapplies them, so a title set while a
     * page loads survives the finish refresh.
     */
    private String mTitle;
    private String mSubtitle;
    private String mTitleIconURL;
    private boolean mTitleAlignmentLeft = false;
    /**
     * Menu last set by page script; cleared on each page start and reapplied on finish, so one
     * page's menu doesn't carry over to the next.
     */
    private List<MenuItem> mMenuList;

    /**
     * Goes from INIT to LOADING on the first progress below 100, to FINISHED on finish and to
     * ERROR on error. ERROR makes onPageLoadFinished return early until a new load sets LOADING
     * again.
     */
    private int mLoadState = LOAD_STATE_INIT;

    /**
     * 是否在resume状态，即可见状态
     */
    private boolean mIsResumed;

    /**
     * 统计用的页面URL
     **/
    private String mStatisticUrl;

    /**
     * Loading ProgressBar 的Handler
     **/
    private Handler mProgressBarHandler;

    /**
     * 弹出菜单的纵向偏移量
     */
    private int mMenuOffsetY;

    /**
     * Set from the up_immersive query parameter in checkURL; nothing in this class sets it back to
     * false. While set, a finished load hides the immersive header and a load error shows it with
     * its back button.
     */
    private boolean mIsImmersiveMode;

    /**
     * 设置标题默认字体尺寸
     */
    private int mTitleSizeDefault;

    /**
     * 设置标题中等字体尺寸
     */
    private int mTitleSizeMiddle;

    /**
     * 设置标题较小字体尺寸
     */
    private int mTitleSizeSmaller;

    /**
     * Tap timing and count for opening the debug dialog from the header; the click listener below
     * applies the rule.
     */
    private long mDebugLastHeaderClickTime = 0;
    private int mDebugHeaderClickCount = 0;

    /**
     * Created in onViewCreated; the layout listener, menu clicks and visibility calls all use it,
     * so they assume the view has been created.
     */
    private WebViewBridgePlugin mWebViewPlugin;

    private UserBridgePlugin mUserPlugin;

    /**
     * Built on first use and reused for every later image upload request.
     */
    private UploadImageChooseDialog mUploadImageChooseDialog;

    /**
     * Pending upload state: accept type, the engine callback to answer, and the camera output
     * file. clearFileUpload resets all four, first answering the callback with null when asked to.
     */
    private String mFileUploadAcceptType;

    private WebEngine.FileChooserCallback mFileUploadCallback;

    private Uri mFileUploadCameraTempUri;
    private File mFileUploadCameraTempFile;

    /**
     * Non-null only while a fullscreen custom view is attached to the decor view; onBackPressed
     * and onShowCustomView test it.
     */
    private WebEngine.CustomViewCallback mCustomViewCallback;

    private CustomViewContainer mCustomViewContainer;

    /**
     * Requested orientation saved before a custom view forces landscape, restored when it hides.
     */
    private int mOldOrientation;

    private ScrollListener mScrollListener;

    private final View.OnClickListener mOnViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Header taps arm the debug dialog: a tap within 500 ms of the previous one increments
            // the counter and a slower tap resets it. Starting at 0, the first tap leaves 0, taps
            // two to six raise it to 5, and the seventh quick tap finds 5, resets it and opens the
            // dialog.
            if (v == mViewHeader) {
                if(mDebugHeaderClickCount >= 5) {
                    mDebugHeaderClickCount = 0;
                    showDebugView();
                    return;
                } else {
                    long time = SystemClock.elapsedRealtime();
                    if (time - mDebugLastHeaderClickTime <= 500) {
                        mDebugHeaderClickCount ++;
                    } else {
                        mDebugHeaderClickCount = 0;
                    }
                    mDebugLastHeaderClickTime = time;
                }
            } else if (v == mViewBack || v == mImmersiveBack) {
                // Back walks the page history first and closes the activity only when there is
                // nowhere to go back to.
                if (mEngine.goBack()) {
                    return;
                }
                close();
            } else if (v == mViewClose) {
                close();
            } else if (v == mLeftMenuIcon || v == mRightMenuIcon || v == mMenuText) {
                // The tag holds the menu id placed by setMenuInternal; with an empty tag no event
                // is sent.
                String menuId = (String) v.getTag();
                if (!TextUtils.isEmpty(menuId)) {
                    mWebViewPlugin.sendMenuClick(menuId);
                }
            } else if (v == mMenuIcon) {
                // For the overflow icon the tag holds the whole item list, set when the items
                // don't fit the inline slots.
                Object menuListObj = v.getTag();
                if (menuListObj instanceof List) {
                    List<MenuItem> menuList = (List<MenuItem>) menuListObj;
                    showPopupMenu(menuList);
                }
            } else if (v == mDebugView) {
                showDebugView();
            }
        }
    };

    private final View.OnLayoutChangeListener mOnViewLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Every layout change of the web view, including a plain move, is reported to page
            // script as a sizeChange event.
            mWebViewPlugin.notifySizeChange();
        }
    };

    /**
     * 页面创建完成的回调
     */
    public abstract void onUPHybridFragmentCreated();

    /**
     * 打开新页面的回调
     *
     * @param url 加载的URL
     */
    public abstract void onUPHybridFragmentOpenUrl(String url);

    /**
     * 设置调试模式
     *
     * @param context 上下文
     * @param debug   true - Debug模式，反之false
     */
    public static void setDebug(Context context, boolean debug) {
        // Stored in the preferences file that isDebug reads; it takes effect for fragments whose
        // view is created afterwards, since onCreateView and onViewCreated read it once.
        context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).edit().putBoolean("UPHYBRID_DEBUG", debug).apply();
    }

    /**
     * 判断是否为调试模式
     * @param context context
     * @return true - Debug模式，反之false
     */
    public static boolean isDebug(Context context) {
        return context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).getBoolean("UPHYBRID_DEBUG", false);
    }

    /**
     * 开启/关闭 X5浏览器引擎
     *
     * @param context 上下文
     * @param enable  true  开启，反之false
     */
    public static void enableX5(Context context, boolean enable) {
        // Read once in onViewCreated to choose the engine through WebEngineFactory, so a fragment
        // whose view already exists keeps its engine.
        context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).edit().putBoolean("UPHYBRID_ENABLE_X5", enable).apply();
    }

    /**
     * 判断是否启用X5浏览器引擎
     * @param context 上下文
     * @return true 启用，反之false
     */
    public static boolean isX5Enable(Context context) {
        return context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).getBoolean("UPHYBRID_ENABLE_X5", false);
    }

    /**
     * 获取UA标示的版本信息
     * @param context 上下文
     * @return UA标示的版本信息
     */
    public static String getUserAgentVersion(Context context) {
        // Defaults of "1.0" and empty strings feed the user agent built in onViewCreated when the
        // setters were never called.
        return context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).getString("UPHYBRID_USER_AGENT_VERSION", "1.0");
    }

    /**
     * 获取UA标示的渠道
     * @param context 上下文
     * @return UA标示的渠道
     */
    public static String getUserAgentChannel(Context context) {
        return context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).getString("UPHYBRID_USER_AGENT_CHANNEL", "");
    }

    /**
     * 获取UA标示的额外信息
     * @param context 上下文
     * @return UA标示的额外信息
     */
    public static String getUserAgentExtra(Context context) {
        return context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).getString("UPHYBRID_USER_AGENT_EXTRA", "");
    }

    /**
     * 设置用户标示的版本以及渠道
     * @param context 上下文
     * @param version 版本号
     * @param channel 渠道号
     */
    public static void setUserAgentVersionAndChannel(Context context,String version, String channel) {
        // A null extra makes SharedPreferences remove that entry, so getUserAgentExtra falls back
        // to empty and no extra part is added to the user agent.
        setUserAgentVersionAndChannel(context, version, channel, null);
    }

    /**
     * 设置用户标示的版本以及渠道
     * @param context 上下文
     * @param version 版本号
     * @param channel 渠道号
     * @param extra 额外信息
     */
    public static void setUserAgentVersionAndChannel(Context context,String version, String channel, String extra) {
        // All three keys go through one editor, so they are applied together.
        context.getSharedPreferences("UPHybrid", Context.MODE_PRIVATE).edit()
                .putString("UPHYBRID_USER_AGENT_VERSION", version)
                .putString("UPHYBRID_USER_AGENT_CHANNEL", channel)
                .putString("UPHYBRID_USER_AGENT_EXTRA", extra)
                .apply();
    }

    /**
     * 设置加载进度类型
     *
     * @param progressType 类型
     */
    public void setProgressType(int progressType) {
        // Needs no created check because it only stores the value; startLoadingProgress reads it
        // each time loading begins, so it applies from the next load.
        this.mProgressType = progressType;
    }

    /**
     * 设置Loading ProgressBar 自定义样式，仅对mProgressType == PROGRESS_TYPE_DEFAULT 有效
     *
     * @param progressDrawable 自定义drawable
     */
    public void setProgressDrawable(Drawable progressDrawable) {
        checkIsCreated();
        // Only the bar style takes a drawable; for the circle type the call does nothing and
        // nothing is stored. The stored drawable also wins over the theme drawables in
        // setThemeTypeInternal, so theme changes keep it.
        if (mProgressType == PROGRESS_TYPE_DEFAULT) {
            mProgressBar.setProgressDrawable(progressDrawable);
            mProgressDrawable = progressDrawable;
        }
    }

    /**
     * 加载URL
     *
     * @param url 加载的URL
     */
    public void loadUrl(String url) {
        checkIsCreated();
        // checkURL may switch on immersive mode from the URL before the load starts.
        checkURL(url);
        mEngine.loadUrl(url);
    }

    /**
     * 加载内容
     *
     * @param body 内容
     */
    public void loadHTMLString(String body) {
        checkIsCreated();
        mEngine.loadHtml(body);
    }

    /**
     * 获取加载URL
     *
     * @return url
     */
    public String getUrl() {
        checkIsCreated();
        return mEngine.getCurrentUrl();
    }

    /**
     * 设置头部标题
     *
     * @param title       标题
     * @param subtitle    副标题
     * @param icon        标题的图标，icon为null或为空，标题前将不显示图标
     * @param alignToLeft true:对齐至关闭按钮，false:居中
     */
    public void setTitleWithIcon(String title, String subtitle, String icon, boolean alignToLeft) {
        // The stored values are what onPageLoadFinished reapplies, so a title set while loading
        // takes priority over the document title.
        checkIsCreated();
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mTitleIconURL = icon;
        this.mTitleAlignmentLeft = alignToLeft;

        setTitleInternal(title, subtitle, icon, alignToLeft);
    }

    /**
     * 底部添加View
     *
     * @param view view
     */
    public void addFooter(View view) {
        checkIsCreated();
        mViewFooter.addView(view);
    }

    /**
     * 隐藏头部
     *
     * @param hidden 是否隐藏
     */
    public void hideHeader(boolean hidden) {
        checkIsCreated();
        mViewHeader.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 隐藏底部
     *
     * @param hidden 是否隐藏
     */
    public void hideFooter(boolean hidden) {
        checkIsCreated();
        mViewFooter.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置HttpHeader
     *
     * @param key   Key
     * @param value Value
     */
    public void addHttpHeader(String key, String value) {
        checkIsCreated();
        mEngine.setHeader(key, value);
    }

    /**
     * 设置关闭按钮图标
     *
     * @param icon 图标
     */
    public void setCloseIcon(Drawable icon) {
        checkIsCreated();
        mViewClose.setImageDrawable(icon);
    }

    /**
     * 设置返回按钮图标
     *
     * @param icon 图标
     */
    public void setBackIcon(Drawable icon) {
        checkIsCreated();
        mViewBack.setImageDrawable(icon);
    }

    /**
     * 设置更多菜单按钮图标
     *
     * @param icon 图标
     */
    public void setMoreMenuIcon(Drawable icon) {
        checkIsCreated();
        mMenuIcon.setImageDrawable(icon);
    }

    /**
     * 设置头部颜色
     *
     * @param color 颜色
     */
    public void setTitleColor(int color) {
        checkIsCreated();
        mViewHeader.setBackgroundColor(color);
    }

    /**
     * 设置头部字体颜色
     *
     * @param color 颜色
     */
    public void setTitleTextColor(int color) {
        checkIsCreated();
        mViewTitle.setTextColor(color);
        mViewSubtitle.setTextColor(color);
        mMenuText.setTextColor(color);
    }

    /**
     * 设置背景颜色
     *
     * @param color 颜色
     */
    public void setBackgroundColor(int color) {
        checkIsCreated();
        mWebView.setBackgroundColor(color);
    }

    /**
     * 设置滑动监听事件
     *
     * @param listener 滑动监听事件
     */
    public void setScrollListener(ScrollListener listener) {
        checkIsCreated();
        // The old wrapper is detached before a new one is attached; a null listener leaves the
        // engine with none. The wrapper rereads mScrollListener on every event.
        if (mScrollListener != null) {
            mEngine.setScrollListener(null);
        }
        mScrollListener = listener;
        if (mScrollListener != null) {
            mEngine.setScrollListener(new WebEngine.ScrollListener() {
                @Override
                public void onScrollChanged(int x, int y, int oldx, int oldy) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollChanged(x, y, oldx, oldy);
                    }
                }
            });
        }
    }

    /**
     * 设置手势监听事件
     *
     * @param listener 手势监听事件
     */
    public void setGestureCallback(WebEngine.TouchListener listener) {
        checkIsCreated();
        mEngine.setTouchListener(listener);
    }

    /**
     * 添加供JS调用的代理对象
     *
     * @param object 代理对象
     * @param name   JS中使用的名称
     */
    public void addJavascriptInterface(Object object, String name) {
        checkIsCreated();
        mEngine.addJavascriptInterface(object, name);
    }

    /**
     * 添加插件
     * @param plugin 插件
     */
    public void addPlugin(HybridPlugin plugin) {
        checkIsCreated();
        mEngine.addPlugin(plugin);
    }

    /**
     * 设置是否启用嵌套滑动
     *
     * @param enable 是否启用
     */
    public void setNestedScrollingEnabled(boolean enable) {
        checkIsCreated();
        mEngine.setScrollingEnabled(enable);
    }

    /**
     * 管理用户
     *
     * @param user 用户信息，null表示登出操作
     */
    public void setUser(User user) {
        // A non-null user sends its ids and tokens as request headers with X-UP-LOGIN 1; null
        // removes them and sends 0. Either way page script gets a userChange event built from the
        // new state.
        checkIsCreated();
        mUser = user;
        if (mUser != null) {
            mEngine.setHeader("X-UP-CID", mUser.cid);
            mEngine.setHeader("X-UP-UID", mUser.uid);
            mEngine.setHeader("X-UP-SIGN", mUser.sign);
            mEngine.setHeader("X-UP-TOKEN", mUser.token);
            mEngine.setHeader("X-UP-CID-SIGN", mUser.cidSign);
            mEngine.setHeader("X-UP-CID-TOKEN", mUser.cidToken);
            mEngine.setHeader("X-UP-LOGIN", "1");
        } else {
            mEngine.removeHeader("X-UP-CID");
            mEngine.removeHeader("X-UP-UID");
            mEngine.removeHeader("X-UP-SIGN");
            mEngine.removeHeader("X-UP-TOKEN");
            mEngine.removeHeader("X-UP-CID-SIGN");
            mEngine.removeHeader("X-UP-CID-TOKEN");
            mEngine.setHeader("X-UP-LOGIN", "0");
        }
        mUserPlugin.notifyUserChanged();
    }

    /**
     * 设置用户回调
     *
     * @param callback 回调接口
     */
    public void setUserCallback(UserCallback callback) {
        checkIsCreated();
        mUserCallback = callback;
    }

    /**
     * 设置是否忽略SSL证书错误
     *
     * @param ignore 是否忽略证书错误
     */
    public void setIgnoreSSLError(boolean ignore) {
        this.mIgnoreSSLError = ignore;
    }

    /**
     * 设置主题
     *
     * @param type THEME_TYPE_DARK or THEME_TYPE_LIGHT
     */
    public void setThemeType(int type) {
        checkIsCreated();
        // The theme goes both into the X-UP-THEME request header and onto the header icons and
        // colors.
        mThemeType = type;
        mEngine.setHeader("X-UP-THEME", String.valueOf(mThemeType));
        setThemeTypeInternal(mThemeType);
    }

    /**
     * 重新加载页面
     */
    public void reload() {
        checkIsCreated();
        mEngine.reload();
    }

    /**
     * 执行javascript
     *
     * @param params javascript代码
     */
    public void executeJavascript(String params) {
        checkIsCreated();
        // No result callback is passed, so any value the script returns is dropped.
        mEngine.evaluateJavascript(params, null);
    }

    /**
     * 当前fragment可见的时候调用
     */
    public void onVisible() {
        // Requires the created view, since mWebViewPlugin is built in onViewCreated.
        mWebViewPlugin.notifyVisible();
    }

    /**
     * 当前fragment不可见的时候调用
     */
    public void onInvisible() {
        mWebViewPlugin.notifyInvisible();
    }

    /**
     * 当前处于前台时，点击返回键使用，返回此时web页面是否真的点击了返回，如果返回false，说明web当前已经没有上一版的历史记录了
     *
     * @return true 表示页面真实执行了返回事件，反之false
     */
    public boolean onBackPressed() {
        // Before creation there is no engine, so false tells the host to handle back itself. A
        // custom view that is showing is closed before any history step.
        if (!mIsCreated) {
            return false;
        }

        if (null != mCustomViewContainer) {
            onHideCustomView();
            return true;
        }

        return mEngine.goBack();
    }

    public Object saveState(Bundle outState) {
        return mEngine.saveState(outState);
    }

    /**
     * Both state calls delegate to the engine and need it to exist, so they apply only after
     * onViewCreated.
     */
    public Object restoreState(Bundle inState) {
        return mEngine.restoreState(inState);
    }

    protected WebEngine getEngine() {
        return mEngine;
    }

    public int getLoadState() {
        return mLoadState;
    }

    @Override
    public void onPageLoadStarted() {
        // Clears page-set header state so a new page doesn't inherit the previous page's title or
        // menu; the header views themselves change only when the load finishes or fails.
        showErrorView(false, 0);
        mMenuList = null;
        mTitle = null;
        mSubtitle = null;
        mTitleIconURL = null;
        mTitleAlignmentLeft = false;
    }

    @Override
    public void onPageLoadProgressChanged(int newProgress) {
        // 100 means done and hides the indicator. A lower value starts it only once per load,
        // because the state check stops a restart on every tick; this is also what moves the state
        // out of ERROR on a reload.
        if (newProgress == 100) {
            stopLoadingProgress();
        } else {
            if (mLoadState != LOAD_STATE_LOADING) {
                mLoadState = LOAD_STATE_LOADING;
                startLoadingProgress();
            }
        }
    }

    @Override
    public void onPageLoadFinished() {
        // The engine may still report finish after an error; returning here keeps the error page
        // shown and the web view hidden.
        if (mLoadState == LOAD_STATE_ERROR) {
            // LOAD ERROR
            return;
        }

        mLoadState = LOAD_STATE_FINISHED;
        mWebView.setVisibility(View.VISIBLE);
        mWebView.setHorizontalScrollBarEnabled(true);
        String title = mTitle;
        // Falls back to the document title and blanks any title that is really an address, so a
        // page whose engine title is its own http URL shows an empty header.
        if (TextUtils.isEmpty(title)) {
            title = mEngine.getTitle();
        }
        if (TextUtils.isEmpty(title) || title.startsWith("http://") || title.startsWith("https://")) {
            title = "";
        }

        setTitleInternal(title, mSubtitle, mTitleIconURL, mTitleAlignmentLeft);
        setMenuInternal(mMenuList);
        // In immersive mode the fallback header with its back button is only for error pages, so a
        // good load hides it.
        if (mIsImmersiveMode) {
            mImmersiveHeader.setVisibility(View.GONE);
        }
        mWebViewPlugin.notifyLoaded();
        // true recomputes the statistics URL from the newly loaded page.
        statPageShow(true);
    }

    @Override
    public void onPageLoadError(int errorCode) {
        // Title and menu are cleared and the page view hidden so only the error layout remains;
        // statistics end for the page and its URL is dropped.
        mLoadState = LOAD_STATE_ERROR;
        showErrorView(true, errorCode);
        mWebView.setVisibility(View.INVISIBLE);

        setTitleInternal(null, null, null, false);
        setMenuInternal(null);
        statPageHide(true);
        if (mIsImmersiveMode) {
            mImmersiveHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses can override this to supply their own error layout; the default shows the error
     * code in its message and reloads on tap.
     */
    protected View getErrorView(int errorCode) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.up_hybrid_sdk_error_layout, mErrorPage, false);
        ((TextView) view.findViewById(IdRes.up_hybrid_sdk_error_message)).setText(getString(StringResources.up_hybrid_sdk_error_message,errorCode));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds views and wires clicks; the engine doesn't exist yet, so the public setters
        // keep throwing until onViewCreated ends.
        final View rootView = inflater.inflate(LayoutRes.up_hybrid_sdk_layout, container, false);
        mViewHeader = rootView.findViewById(IdRes.up_hybrid_sdk_header);
        mViewFooter = rootView.findViewById(IdRes.up_hybrid_sdk_footer);
        mViewBack = rootView.findViewById(IdRes.up_hybrid_sdk_back);
        mViewClose = rootView.findViewById(IdRes.up_hybrid_sdk_close);
        mViewBack.setOnClickListener(mOnViewClickListener);
        mViewClose.setOnClickListener(mOnViewClickListener);
        mImmersiveHeader = rootView.findViewById(IdRes.up_hybrid_sdk_immersive_header);
        mImmersiveBack = rootView.findViewById(IdRes.up_hybrid_sdk_immersive_back);
        mImmersiveBack.setOnClickListener(mOnViewClickListener);
        mTitleLayout = rootView.findViewById(IdRes.up_hybrid_sdk_title_layout);
        mViewTitle = rootView.findViewById(IdRes.up_hybrid_sdk_title);
        mViewSubtitle = rootView.findViewById(IdRes.up_hybrid_sdk_subtitle);
        mTitleIcon = rootView.findViewById(IdRes.up_hybrid_sdk_title_icon);
        // The title icon is display-only and drawn round.
        mTitleIcon.setEnabled(false);
        mTitleIcon.setCircle(true);
        mProgressBar = rootView.findViewById(IdRes.up_hybrid_sdk_progressBar);
        mProgressBarCircle = rootView.findViewById(IdRes.up_hybrid_sdk_progressBarCircle);
        mErrorPage = rootView.findViewById(IdRes.up_hybrid_sdk_error_layout);
        mWebViewViewContainer = rootView.findViewById(IdRes.up_hybrid_sdk_web_view_container);
        mMenuIcon = rootView.findViewById(IdRes.up_hybrid_sdk_menu);
        mLeftMenuIcon = rootView.findViewById(IdRes.up_hybrid_sdk_left_menu);
        mRightMenuIcon = rootView.findViewById(IdRes.up_hybrid_sdk_right_menu);
        mMenuText = rootView.findViewById(IdRes.up_hybrid_sdk_text_menu);
        mDebugView = rootView.findViewById(IdRes.up_hybrid_sdk_debug_view);
        if (isDebug(getContext())) {
            mDebugView.setVisibility(View.VISIBLE);
        }

        mViewHeader.setOnClickListener(mOnViewClickListener);
        mMenuIcon.setOnClickListener(mOnViewClickListener);
        mLeftMenuIcon.setOnClickListener(mOnViewClickListener);
        mRightMenuIcon.setOnClickListener(mOnViewClickListener);
        mMenuText.setOnClickListener(mOnViewClickListener);
        mDebugView.setOnClickListener(mOnViewClickListener);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The engine choice, debug flag and SSL setting are fixed here for the life of this view.
        boolean x5Enable = isX5Enable(getContext());
        mEngine = WebEngineFactory.create(getContext(), x5Enable, isDebug(getContext()));
        mEngine.setListener(this);
        mEngine.setIgnoreSSLError(mIgnoreSSLError);
        mWebView = mEngine.getView();
        // 不显示水平滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebViewViewContainer.addView(mWebView);
        mWebView.addOnLayoutChangeListener(mOnViewLayoutChangeListener);
        // Headers sent with every request from this engine.
        mEngine.setHeader("X-GUID", TafConfig.getGuidString(getContext()));
        mEngine.setHeader("X-XUA", TafConfig.getChannel(getContext()));
        StringBuilder builder = new StringBuilder();
        // Builds "UPHybridSDK/<version> (<channel>; <app version>)" plus an optional space and
        // extra. With the defaults and app version 3.2.1 the result is "UPHybridSDK/1.0 (;
        // 3.2.1)"; a null app version appends the text null.
        builder.append("UPHybridSDK/").append(getUserAgentVersion(getContext())).append(" (").append(getUserAgentChannel(getContext())).append("; ").append(getAppVersion()).append(")");
        String extra = getUserAgentExtra(getContext());
        if (!TextUtils.isEmpty(extra)) {
            builder.append(" ").append(extra);
        }
        mEngine.setUserAgent(builder.toString());

        // Must come before setThemeType below, which calls checkIsCreated and would throw
        // otherwise.
        mIsCreated = true;
        mLoadState = LOAD_STATE_INIT;

        // The two inner plugins are kept in fields because this class calls them directly; the
        // others are only registered.
        mWebViewPlugin = new WebViewBridgePlugin();
        mUserPlugin = new UserBridgePlugin();
        mEngine.addPlugin(mWebViewPlugin);
        mEngine.addPlugin(mUserPlugin);
        mEngine.addPlugin(new AppPlugin());
        mEngine.addPlugin(new NetworkPlugin());
        mEngine.addPlugin(new StoragePlugin());
        mEngine.addPlugin(new WidgetPlugin());
        mEngine.addPlugin(new MediaPlugin());
        mEngine.addPlugin(new TafPlugin());
        mEngine.addPlugin(new StatisticsPlugin());
        // Every page starts with the light theme and sends X-UP-THEME 2 until setThemeType is
        // called again.
        setThemeType(THEME_TYPE_LIGHT);

        // Read before onUPHybridFragmentCreated, so titles set from that callback already get the
        // right sizes.
        mTitleSizeSmaller = getResources().getDimensionPixelSize(DimenRes.up_hybrid_sdk_title_size_smaller);
        mTitleSizeMiddle = getResources().getDimensionPixelSize(DimenRes.up_hybrid_sdk_title_size_middle);
        mTitleSizeDefault = getResources().getDimensionPixelSize(DimenRes.up_hybrid_sdk_title_size_default);

        // ready
        onUPHybridFragmentCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        mEngine.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mEngine.onStop();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the three upload codes belong to this class; any other result goes to the engine.
        if (requestCode == REQUEST_CODE_FILE || requestCode == REQUEST_CODE_GALLERY || requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                // Camera intents write to EXTRA_OUTPUT and may return no data, so the temp URI
                // from createCameraTempUri is used; for a file or gallery pick without data that
                // field is null and the callback gets null.
                if (uri == null) {
                    uri = mFileUploadCameraTempUri;
                }
                if (mFileUploadCallback != null) {
                    mFileUploadCallback.onFileSelected(uri);
                }
                // The callback has just been answered, so it is cleared without a second answer. A
                // non-OK result answers it with null so the page's file input isn't left waiting.
                clearFileUpload(false);
            } else {
                clearFileUpload(true);
            }
        } else {
            mEngine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_FILE_PERMISSION || requestCode == REQUEST_GALLERY_PERMISSION || requestCode == REQUEST_CAMERA_PERMISSION) {
            // A null or empty result array counts as denied, and a single denied permission fails
            // the whole request.
            boolean isGranted = grantResults != null && grantResults.length > 0;
            if (isGranted) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
            }
            if (isGranted) {
                // Retries the same source with needRequest false so it doesn't ask again.
                if (requestCode == REQUEST_GALLERY_PERMISSION) {
                    uploadFileFromGallery(false);
                } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
                    uploadFileFromCamera(false);
                } else {
                    uploadFileFromFile(false);
                }
            } else {
                Toast.makeText(getContext(), StringResources.up_hybrid_sdk_upload_file_no_permission, Toast.LENGTH_LONG).show();
                clearFileUpload(true);
            }
        } else {
            mEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String query = uri.getQuery();
        // Phone, message, mail, map and the two app schemes, or any URL whose query contains
        // _external_ anywhere (for example ?from=a_external_b), open through the system with
        // ACTION_VIEW. It returns true even when no app handles the intent, so the engine never
        // loads these URLs itself.
        if ("tel".equals(scheme) || "sms".equals(scheme) || "mms".equals(scheme) || "mailto".equals(scheme)
                || "geo".equals(scheme) || "weixin".equals(scheme) || "alipay".equals(scheme)
                || (query != null && query.contains("_external_"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Ignore
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDownloadUrl(String url, String userAgent, String mimetype) {
        // Downloads are handed to whichever app views the URL; user agent and mime type are not
        // passed on, and a missing handler is ignored.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public boolean onJsAlert(String url, String message, WebEngine.JsDialogResult result) {
        // Returning false for all three page dialogs means this class doesn't handle them itself.
        return false;
    }

    @Override
    public boolean onJsConfirm(String url, String message, WebEngine.JsDialogResult result) {
        return false;
    }

    @Override
    public boolean onJsPrompt(String url, String message, String defaultValue, WebEngine.PromptResult result) {
        return false;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Same address filter as onPageLoadFinished. The title is shown at once but not stored in
        // mTitle, so the finish refresh still prefers a page-set title.
        if (!TextUtils.isEmpty(title) && !title.startsWith("https://") && !title.startsWith("http://")) {
            setTitleInternal(title, mSubtitle, mTitleIconURL, mTitleAlignmentLeft);
        }
    }

    @Override
    public void onShowCustomView(View view, WebEngine.CustomViewCallback callback) {
        // A second request while one is showing is declined at once through its callback, so the
        // engine isn't left waiting.
        if (!isAdded()) {
            return;
        }

        if (null != mCustomViewContainer) {
            if (null != callback) {
                callback.onCustomViewHidden();
            }
            return;
        }

        mCustomViewCallback = callback;

        // The container covers the decor view and swallows touches, the window goes fullscreen
        // with the screen kept on, and the prior orientation is saved for onHideCustomView to
        // restore.
        mCustomViewContainer = new CustomViewContainer(getContext());
        mOldOrientation = getActivity().getRequestedOrientation();
        ViewGroup.LayoutParams coverParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomViewContainer.addView(view, coverParam);
        View decorView = getActivity().getWindow().getDecorView();
        ((ViewGroup) decorView).addView(mCustomViewContainer, coverParam);
        toggledFullscreen(true);

        // 设置为横屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        if (!isAdded()) {
            return;
        }

        if (null == mCustomViewContainer) {
            return;
        }

        // Undoes onShowCustomView; the engine's callback is told before fullscreen and orientation
        // are restored.
        View decorView = getActivity().getWindow().getDecorView();
        ((ViewGroup)decorView).removeView(mCustomViewContainer);
        mCustomViewContainer = null;

        if (null != mCustomViewCallback) {
            mCustomViewCallback.onCustomViewHidden();
        }
        mCustomViewCallback = null;

        toggledFullscreen(false);
        getActivity().setRequestedOrientation(mOldOrientation);
    }

    @Override
    public void onUploadFile(WebEngine.FileChooserCallback callback, String acceptType, boolean capture) {
        // Any earlier pending request is answered with null first, so the fields only ever hold
        // one outstanding callback.
        clearFileUpload(true);
        mFileUploadCallback = callback;
        mFileUploadAcceptType = acceptType;
        // Image or video types go to the camera when capture is requested, otherwise to a
        // gallery-or-camera choice dialog; any other type opens a generic content picker.
        if (HexUtil.startsWith(acceptType, "image/") || HexUtil.startsWith(acceptType, "video/")) {
            if (capture) {
                uploadFileFromCamera(true);
            } else {
                showUploadImageChooseDialog();
            }
        } else {
            uploadFileFromFile(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mEngine.onPause();
        mIsResumed = false;
        // Page visibility events fire only if the fragment is also user-visible and not hidden;
        // the hidden and hint callbacks below handle changes while resumed.
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
        // false keeps the statistics URL, so onResume starts tracking the same page again.
        statPageHide(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mEngine.onResume();
        mIsResumed = true;
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
        statPageShow(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending upload is answered with null before the engine is destroyed, and queued
        // progress ticks are dropped so none touch the bar afterwards.
        clearFileUpload(true);
        mEngine.onDestroy();
        if (mProgressBarHandler != null) {
            mProgressBarHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only while resumed, because onResume and onPause already fire the events at those
        // points.
        if (mIsResumed) {
            if (hidden) {
                onInvisible();
            } else {
                onVisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mIsResumed) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private void checkIsCreated() {
        if (!mIsCreated) {
            throw new IllegalStateException("UPHybridFragment is not create");
        }
    }

    private void checkURL(String url) {
        // Immersive handling needs the activity window, so a detached fragment loads the URL
        // without it.
        if (!isAdded() || getActivity() == null) {
            // Do nothing
            return;
        }

        String muiValue = null;
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: have no query, and getQueryParameter throws on them, so only
        // hierarchical URIs are read.
        if (uri.isHierarchical()) {
            muiValue = uri.getQueryParameter("up_immersive");
        }

        // Only the exact value 1 turns it on, as in ?up_immersive=1; the normal header is then
        // hidden.
        if (TextUtils.equals(muiValue, "1")) {
            mIsImmersiveMode = true;
            hideHeader(true);
            // API 19 及以上才支持沉浸式状态栏
            if (Build.VERSION.SDK_INT >= 19) {
                setEnableImmerseBar();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setEnableImmerseBar() {
        if (!isAdded() || getActivity() == null) {
            // Do nothing
            return;
        }
        // Lollipop and above lay content under a transparent status bar; KitKat can only make the
        // status bar translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4只能使状态栏透明
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }
    }

    private void close() {
        // Finishes the whole host activity, not just this fragment.
        if (!isAdded()) {
            return;
        }
        getActivity().finish();
    }

    private void setThemeTypeInternal(int type) {
        // LIGHT uses the dark icon set and dark text color; any other value gets the light icons.
        // A custom progress drawable set earlier takes priority over both theme drawables.
        if (type == THEME_TYPE_LIGHT) {
            int titleColor = ContextCompat.getColor(getContext(), ColorRes.up_hybrid_sdk_dark_text_color);
            mViewBack.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_back_icon_dark));
            mImmersiveBack.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_back_icon_dark));
            mViewClose.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_close_icon_dark));
            mViewTitle.setTextColor(titleColor);
            mViewSubtitle.setTextColor(titleColor);
            mMenuText.setTextColor(titleColor);
            mMenuIcon.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_menu_icon_dark));
            mProgressBar.setProgressDrawable(mProgressDrawable != null ? mProgressDrawable : getResources().getDrawable(DrawableRes.up_hybrid_sdk_progress_bar_dark));
        } else {
            int titleColor = ContextCompat.getColor(getContext(), ColorRes.up_hybrid_sdk_light_text_color);
            mViewBack.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_back_icon));
            mImmersiveBack.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_back_icon));
            mViewClose.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_close_icon));
            mViewTitle.setTextColor(titleColor);
            mViewSubtitle.setTextColor(titleColor);
            mMenuText.setTextColor(titleColor);
            mMenuIcon.setImageDrawable(getResources().getDrawable(DrawableRes.up_hybrid_sdk_menu_icon));
            mProgressBar.setProgressDrawable(mProgressDrawable != null ? mProgressDrawable : getResources().getDrawable(DrawableRes.up_hybrid_sdk_progress_bar));
        }
    }

    private void setTitleInternal(String title, String subtitle, String icon, boolean alignToLeft) {
        // Font size steps by trimmed length: more than 14 characters small, 11 to 14 middle,
        // otherwise default. "Account Settings" has 16 characters and gets the small size. An
        // empty title keeps whatever size was set last.
        if (!TextUtils.isEmpty(title)) {
            String newTitle = title.trim();
            int len = newTitle.length();
            if (len > 14) {
                mViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSizeSmaller);
            } else if (len > 10) {
                mViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSizeMiddle);
            } else {
                mViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSizeDefault);
            }
        }
        mViewTitle.setText(title);
        mViewSubtitle.setText(subtitle);
        if (!TextUtils.isEmpty(subtitle)) {
            mViewSubtitle.setVisibility(View.VISIBLE);
        } else {
            mViewSubtitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(icon)) {
            mTitleIcon.setVisibility(View.VISIBLE);
        } else {
            mTitleIcon.setVisibility(View.GONE);
        }
        mTitleIcon.setImageUrl(icon);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleLayout.getLayoutParams();
        // Left alignment drops centering and places the title to the right of the close button;
        // otherwise that rule is cleared and centering restored. A rule value of 0 removes the
        // rule.
        if (alignToLeft) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.RIGHT_OF, IdRes.up_hybrid_sdk_close);
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            params.addRule(RelativeLayout.RIGHT_OF, 0);
        }
    }

    /**
     * Package-private, used by the page plugin and the load callbacks; it throws before creation.
     */
    void setMenuInternal(List<MenuItem> menu) {
        checkIsCreated();
        // The popup is built from the list it first shows, so dropping it here makes showPopupMenu
        // rebuild it with the new items.
        if (mPopupMenu != null) {
            if (mPopupMenu.isShowing()) {
                mPopupMenu.dismiss();
            }
            mPopupMenu = null;
        }

        mRightMenuIcon.setImageUrl(null);
        mLeftMenuIcon.setImageUrl(null);

        // No items hide every slot; one item shows its icon on the right, or its text when it has
        // no icon; two items that both have icons fill the left and right slots; anything else,
        // such as three items or two with a missing icon, shows the overflow icon holding the
        // list.
        if (menu == null || menu.isEmpty()) {
            mMenuIcon.setVisibility(View.GONE);
            mMenuText.setVisibility(View.GONE);
            mRightMenuIcon.setVisibility(View.GONE);
            mLeftMenuIcon.setVisibility(View.GONE);
        } else if (menu.size() == 1) {
            MenuItem singleMenu = menu.get(0);
            if (!TextUtils.isEmpty(singleMenu.menuIcon)) {
                mRightMenuIcon.setVisibility(View.VISIBLE);
                mLeftMenuIcon.setVisibility(View.GONE);
                mMenuIcon.setVisibility(View.GONE);
                mMenuText.setVisibility(View.GONE);

                mRightMenuIcon.setTag(singleMenu.menuId);
                mRightMenuIcon.setImageUrl(singleMenu.menuIcon);
            } else {
                mMenuText.setVisibility(View.VISIBLE);
                mRightMenuIcon.setVisibility(View.GONE);
                mLeftMenuIcon.setVisibility(View.GONE);
                mMenuIcon.setVisibility(View.GONE);

                // Falls back to the id when the title is empty; items from the page's setMenu
                // always have a title, since ones without are dropped there.
                String title = singleMenu.menuId;
                if (!TextUtils.isEmpty(singleMenu.menuTitle)) {
                    title = singleMenu.menuTitle;
                }
                mMenuText.setText(title);
                mMenuText.setTag(singleMenu.menuId);
            }
        } else if (menu.size() == 2 && !TextUtils.isEmpty(menu.get(0).menuIcon) && !TextUtils.isEmpty(menu.get(1).menuIcon)) {
            mLeftMenuIcon.setVisibility(View.VISIBLE);
            mRightMenuIcon.setVisibility(View.VISIBLE);
            mMenuIcon.setVisibility(View.GONE);
            mMenuText.setVisibility(View.GONE);

            mLeftMenuIcon.setTag(menu.get(0).menuId);
            mRightMenuIcon.setTag(menu.get(1).menuId);
            mLeftMenuIcon.setImageUrl(menu.get(0).menuIcon);
            mRightMenuIcon.setImageUrl(menu.get(1).menuIcon);
        } else {
            mMenuIcon.setVisibility(View.VISIBLE);
            mMenuText.setVisibility(View.GONE);
            mRightMenuIcon.setVisibility(View.GONE);
            mLeftMenuIcon.setVisibility(View.GONE);

            mMenuIcon.setTag(menu);
        }
    }

    private void statPageShow(boolean urlChanged) {
        if (!isAdded()) {
            return;
        }

        // The tracked URL drops query and fragment so variants of one page count once; a page at
        // /news/list?page=2#top is tracked as /news/list.
        if (urlChanged) {
            String url = getUrl();
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    mStatisticUrl = uri.buildUpon().query(null).fragment(null).build().toString();
                }
            }
        }
        // Nothing is tracked while no URL is held, such as after an error cleared it.
        if (!TextUtils.isEmpty(mStatisticUrl)) {
            PageStatistics.trackPageStart(mStatisticUrl, getStatExtInfo());
        }
    }

    private void statPageHide(boolean clearUrl) {
        if (!isAdded()) {
            return;
        }

        if (!TextUtils.isEmpty(mStatisticUrl)) {
            PageStatistics.trackPageEnd(mStatisticUrl, getStatExtInfo());
        }
        if (clearUrl) {
            mStatisticUrl = null;
        }
    }

    private String getStatExtInfo() {
        // Prefers the page-set title over the document title; with neither, the extra info is an
        // empty JSON object.
        String extName = mEngine.getTitle();
        if (!TextUtils.isEmpty(mTitle)) {
            extName = mTitle;
        }
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(extName)) {
            try {
                json.put("title", extName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Needs an attached activity; it is called only from the custom view methods after their
     * isAdded check.
     */
    private void toggledFullscreen(boolean fullscreen) {
        Window window = getActivity().getWindow();
        if (fullscreen) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(attrs);
            if (Build.VERSION.SDK_INT >= 14) {
                int flag = View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN;
                // The system UI flags are ORed in here and masked out in the other branch, so
                // other flags already on the decor view stay as they were.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | flag);
            }
        } else {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(attrs);
            if (Build.VERSION.SDK_INT >= 14) {
                int flag = View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & (~flag));
            }
        }
    }

    private void startLoadingProgress() {
        // Clears any running indicator and queued ticks first so restarts don't stack timers.
        stopLoadingProgress();

        if (mProgressType == PROGRESS_TYPE_DEFAULT) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            // Simulated progress: every 16 ms it adds 18 out of 1000 and stops once at 950 or
            // more, so the bar never fills by itself. From 0 it reaches 936 after 52 ticks and 954
            // on the 53rd, about 850 ms in, then waits for stopLoadingProgress.
            mProgressBar.setMax(1000);
            if (mProgressBarHandler == null) {
                // Created once and reused; stopLoadingProgress and onDestroyView remove its queued
                // messages.
                mProgressBarHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int nextValue = mProgressBar.getProgress() + 18;
                        mProgressBar.setProgress(nextValue);
                        if (mProgressBar.getProgress() < 950) {
                            mProgressBarHandler.sendEmptyMessageDelayed(0, 16);
                        }
                        return true;
                    }
                });
            }
            mProgressBarHandler.sendEmptyMessageDelayed(0, 16);

        } else {
            mProgressBarCircle.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoadingProgress() {
        mProgressBar.setVisibility(View.GONE);
        mProgressBarCircle.setVisibility(View.GONE);

        if (mProgressBarHandler != null) {
            mProgressBarHandler.removeCallbacksAndMessages(null);
        }
    }

    private void showErrorView(boolean show, int errorCode) {
        if (!isAdded()) {
            return;
        }
        // Old error views are always removed first so at most one is shown; a detached fragment
        // skips all of this because inflating needs a context.
        mErrorPage.removeAllViews();
        if (show) {
            View errorView = getErrorView(errorCode);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mErrorPage.addView(errorView, layoutParams);
            mErrorPage.setVisibility(View.VISIBLE);
        } else {
            mErrorPage.setVisibility(View.GONE);
        }
    }

    private String getAppVersion() {

        // Returns null on any failure to read the package info.
        try {
            PackageInfo pi = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    private void initPopupView(ViewGroup popupLayout, List<MenuItem> popupList) {
        if (popupLayout == null) {
            return;
        }
        popupLayout.removeAllViews();
        if (popupList == null || popupList.isEmpty()) {
            return;
        }
        // One row per item: the icon only if given, title or id as text, and a divider on every
        // row but the last. Each row's tag holds its item for the click handler, which sends the
        // id to the page and closes the popup.
        for (int i = 0; i < popupList.size(); i++) {
            MenuItem menuItem = popupList.get(i);
            View menuItemView = LayoutInflater.from(getContext()).inflate(LayoutRes.up_hybrid_sdk_menu_item_layout, popupLayout, false);
            WebImageButton menuIcon = menuItemView.findViewById(IdRes.up_hybrid_sdk_menu_icon);
            TextView menuText = menuItemView.findViewById(IdRes.up_hybrid_sdk_menu_text);
            View menuLine = menuItemView.findViewById(IdRes.up_hybrid_sdk_menu_line);
            popupLayout.addView(menuItemView);
            if (!TextUtils.isEmpty(menuItem.menuIcon)) {
                menuIcon.setImageUrl(menuItem.menuIcon);
            }
            String title = menuItem.menuId;
            if (!TextUtils.isEmpty(menuItem.menuTitle)) {
                title = menuItem.menuTitle;
            }
            menuText.setText(title);

            menuLine.setVisibility(i == popupList.size() - 1 ? View.GONE : View.VISIBLE);
            menuItemView.setTag(menuItem);
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof MenuItem) {
                        MenuItem item = (MenuItem) v.getTag();
                        // 点击回调
                        mWebViewPlugin.sendMenuClick(item.menuId);
                        mPopupMenu.dismiss();
                    }
                }
            });
        }
    }

    private void showPopupMenu(List<MenuItem> menuItemList) {
        if (mPopupMenu == null) {
            // Built once, then only toggled open or closed; setMenuInternal discards it when the
            // menu changes.
            ViewGroup popupLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(LayoutRes.up_hybrid_sdk_menu_layout, null);
            mPopupMenu = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            initPopupView(popupLayout, menuItemList);
            // 空矩形填充背景，否则无法自动消失
            mPopupMenu.setBackgroundDrawable(new BitmapDrawable());
            // Focusable together with outside touchable lets a tap outside or the back key close
            // the popup.
            mPopupMenu.setFocusable(true);
            mPopupMenu.setOutsideTouchable(true);
        }
        if (mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
        } else {
            // The offset is read on first show and cached; zero means it hasn't been read yet.
            if (mMenuOffsetY == 0) {
                mMenuOffsetY = getResources().getDimensionPixelOffset(DimenRes.up_hybrid_sdk_menu_offset_y);
            }
            mPopupMenu.showAsDropDown(mMenuIcon, 0, mMenuOffsetY);
        }
    }

    private void showDebugView() {
        final Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        // Debug dialog built in code: it shows the engine name and current URL and offers load,
        // run script, copy URL, forward, back, refresh, an in-page console and close.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        ScrollView scroll = new ScrollView(activity);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = new TextView(activity);
        title.setText("WebView测试菜单" + "(" + mEngine.getEngineName() + ")");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        layout.addView(title, params);

        TextView url = new TextView(activity);
        url.setText(mEngine.getCurrentUrl());
        url.setTextSize(20);
        layout.addView(url, params);

        final EditText inputEdit = new EditText(activity);
        inputEdit.setHint("输入URL或javascript");
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        layout.addView(inputEdit, params);

        Button btnLoadUrl = new Button(activity);
        btnLoadUrl.setText("打开URL");
        btnLoadUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputUrl = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(inputUrl)) {
                    // Typed input passes the same external-scheme check as page navigation, so a
                    // tel: entry opens externally instead of loading.
                    if (shouldOverrideUrl(inputUrl)) {
                        dialog.dismiss();
                        return;
                    }
                    loadUrl(inputUrl);
                }
                dialog.dismiss();
            }
        });
        layout.addView(btnLoadUrl, params);

        Button btnJs = new Button(activity);
        btnJs.setText("执行javascript");
        btnJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String javascriptScript = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(javascriptScript)) {
                    // The prefix is added to the typed text and the script's result is shown in a
                    // toast.
                    mEngine.evaluateJavascript("javascript:" + javascriptScript, new WebEngine.ValueCallback2() {
                        @Override
                        public void onResult(String value) {
                            Toast.makeText(getContext(), value, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                dialog.dismiss();
            }
        });
        layout.addView(btnJs, params);

        Button btnCopy = new Button(activity);
        btnCopy.setText("复制URL");
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUrl = mEngine.getCurrentUrl();
                if (!TextUtils.isEmpty(currentUrl)) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("URL", currentUrl);
                    clipboard.setPrimaryClip(clip);
                }
                dialog.dismiss();
            }
        });
        layout.addView(btnCopy, params);

        Button btnForward = new Button(activity);
        btnForward.setText("前进");
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEngine.goForward();
                dialog.dismiss();
            }
        });
        layout.addView(btnForward, params);

        Button btnBackward = new Button(activity);
        btnBackward.setText("后退");
        btnBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEngine.goBack();
                dialog.dismiss();
            }
        });
        layout.addView(btnBackward, params);

        Button btnRefresh = new Button(activity);
        btnRefresh.setText("刷新");
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEngine.reload();
                dialog.dismiss();
            }
        });
        layout.addView(btnRefresh, params);

        Button btnEruda = new Button(activity);
        btnEruda.setText("页面调试");
        btnEruda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 异步加载eruda
                mEngine.evaluateJavascript("javascript:(function () { var script = document.createElement('script'); script.src='//cdn.jsdelivr.net/npm/eruda'; document.body.appendChild(script); script.onload = function () { eruda.init() } })();", null);

                dialog.dismiss();
            }
        });
        layout.addView(btnEruda, params);

        Button btnClose = new Button(activity);
        btnClose.setText("关闭");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(btnClose, params);
        scroll.addView(layout);
        dialog.setContentView(scroll);
        dialog.show();
    }

    @Override
    public void onHistoryChange() {
        // Close is shown only once there is history to go back through, since on the first page
        // back already closes the activity.
        mViewClose.setVisibility(mEngine.canGoBack() ? View.VISIBLE : View.GONE);
    }

    /**
     * 此类只用来管理用户事件，任何与用户有关的事件，请在此扩充
     */
    class UserBridgePlugin extends HybridPlugin {

        /**
         * Callback id of a getUserInfo call waiting for login; it is answered on resume with
         * whatever user info is set by then.
         */
        private String pendingLoginCallbackId;

        public UserBridgePlugin(){
            super("UPUser");
        }

        @Override
        public boolean execute(String callbackId, String action, JSONObject params) throws JSONException {
            boolean handled = false;
            if (TextUtils.equals(action, "getUserInfo")) {
                // Login is requested only when the page asks for it, a UserCallback is set, and
                // there is no user or no uid; otherwise the current info, possibly null, is sent
                // at once.
                if (params.optBoolean("needLogin") && mUserCallback != null && (mUser == null || TextUtils.isEmpty(mUser.uid))) {
                    pendingLoginCallbackId = callbackId;
                    mUserCallback.gotoUserLogin();
                } else {
                    // Send now
                    sendResponse(callbackId, buildUserInfo());
                }
                handled = true;
            }
            return handled;
        }

        @Override
        public void onResume2() {
            super.onResume2();
            // Answers the stored call on resume with the user info current at that point, which is
            // null if no user has been set.
            if (!TextUtils.isEmpty(pendingLoginCallbackId)) {
                // User info
                sendResponse(pendingLoginCallbackId , buildUserInfo());
            }
        }

        private JSONObject buildUserInfo() {
            // Fields go in groups: cid with its sign and token, uid with its sign and token, then
            // each optional field if non-empty. With no user the result is null.
            if (mUser != null) {
                try {
                    JSONObject json = new JSONObject();
                    if (!TextUtils.isEmpty(mUser.cid)) {
                        json.put("id", mUser.cid);
                        json.put("cid", mUser.cid);
                        json.put("cidSign", mUser.cidSign);
                        json.put("cidToken", mUser.cidToken);
                    }
                    if (!TextUtils.isEmpty(mUser.uid)) {
                        json.put("uid", mUser.uid);
                        json.put("sign", mUser.sign);
                        json.put("token", mUser.token);
                    }
                    if (!TextUtils.isEmpty(mUser.nickName)) {
                        json.put("nickName", mUser.nickName);
                    }
                    if (!TextUtils.isEmpty(mUser.avatar)) {
                        json.put("avatar",mUser.avatar);
                    }
                    if (!TextUtils.isEmpty(mUser.phone)) {
                        json.put("phone", mUser.phone);
                    }
                    if (!TextUtils.isEmpty(mUser.fundAccount)) {
                        json.put("fundAccount", mUser.fundAccount);
                    }
                    return json;
                } catch (JSONException e) {
                    return null;
                }
            }
            return null;
        }

        public void notifyUserChanged() {
            // Fired from setUser; a logout sends the event with null data.
            fireEvent("userChange", buildUserInfo());
        }
    }

    /**
     * 此类只用来管理WebView页面事件，任何与WebView页面有关的事件，请在此扩充
     */
    class WebViewBridgePlugin extends HybridPlugin {

        public WebViewBridgePlugin() {
            super("WebView");
        }

        @Override
        public boolean execute(String callbackId, String action, JSONObject params) throws JSONException {
            boolean handled = false;
            if ("setTitle".equals(action)) {
                // optString gives an empty string for a missing key, so an absent icon hides the
                // icon and an absent title empties the header text.
                String newTitle = params.optString("title");
                String subtitle = params.optString("subtitle");
                String icon = params.optString("icon");
                boolean alignToLeft = params.optBoolean("left");
                setTitleWithIcon(newTitle, subtitle, icon, alignToLeft);
                sendResponse(callbackId, null);
                handled = true;
            } else if ("setMenu".equals(action)) {
                // Items need both id and title or they are skipped. A missing items array returns
                // an error, while an empty array clears the menu.
                JSONArray menuArray = params.optJSONArray("items");
                if (menuArray != null) {
                    List<MenuItem> menu = new ArrayList<>();
                    for (int i = 0; i < menuArray.length(); i++) {
                        JSONObject menuItemObj = menuArray.optJSONObject(i);
                        if (menuItemObj == null) {
                            continue;
                        }
                        String id = menuItemObj.optString("id");
                        String title = menuItemObj.optString("title");
                        String menuIcon = menuItemObj.optString("icon");
                        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title)) {
                            menu.add(new MenuItem(id, title, menuIcon));
                        }
                    }
                    mMenuList = menu;
                    setMenuInternal(mMenuList);
                    sendResponse(callbackId, null);
                } else {
                    sendError(callbackId, "set menu failed");
                }
                handled = true;
            } else if ("open".equals(action)) {
                String openURL = params.optString("url");
                boolean external = params.optBoolean("external");

                if (!TextUtils.isEmpty(openURL)) {
                    // external opens through the system viewer; otherwise the subclass decides how
                    // to open the URL. Success is reported either way.
                    if (external) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(openURL));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            // Ignore
                        }
                    } else {
                        onUPHybridFragmentOpenUrl(openURL);
                    }
                    sendResponse(callbackId, null);
                } else {
                    sendError(callbackId, "url is empty");
                }
                handled = true;
            } else if ("close".equals(action)) {
                close();
                sendResponse(callbackId, null);
                handled = true;
            } else if ("back".equals(action)) {
                // Same as the native back button: history first, then close the activity.
                if (!mEngine.goBack()) {
                    close();
                }
                sendResponse(callbackId, null);
                handled = true;
            } else if (TextUtils.equals(action, "getThemeType")) {
                JSONObject themeTypeResult = new JSONObject();
                themeTypeResult.put("ret", mThemeType);
                sendResponse(callbackId, themeTypeResult);
                handled = true;
            } else if (TextUtils.equals(action, "getImmersiveBarHeight")) {
                JSONObject heightResult = new JSONObject();
                Context context = getContext();
                int height = 0;
                if (context != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    // Status bar height in dp, rounded: 72 px at density 3.0 gives 24 plus 0.5,
                    // cut to 24. Without a context it is 0.
                    height = (int) (ScreenUtils.getStatusBarHeight(context) / density + 0.5f);
                }
                heightResult.put("ret", height);
                sendResponse(callbackId, heightResult);
                handled = true;
            } else if (TextUtils.equals(action, "setStatusBarStyle")) {
                // Light status bar mode is asked for only with style 1; any other value passes
                // false.
                int style = params.optInt("style");
                if (getActivity() != null) {
                    ActivityUtils.setStatusBarLightMode(getActivity().getWindow(), style == 1);
                }
                handled = true;
            } else if (TextUtils.equals(action, "setTitleBarStyle")) {
                // Changes only icons and text colors; mThemeType and the X-UP-THEME header stay as
                // they were, so getThemeType still reports the earlier theme. Style 1 picks the
                // light theme, anything else dark.
                if (params.has("style")) {
                    int titleBarStyle = params.optInt("style");
                    // 设置主题
                    setThemeTypeInternal(titleBarStyle == 1 ? THEME_TYPE_LIGHT : THEME_TYPE_DARK);
                }
                String bgColor = params.optString("bgColor");
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        // A color that parseColor rejects is ignored and leaves the header and
                        // status bar unchanged.
                        int bgColorInt = Color.parseColor(bgColor);
                        setTitleColor(bgColorInt);
                        if (getActivity() != null) {
                            ActivityUtils.setStatusBarColor(getActivity().getWindow(), bgColorInt);
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                handled = true;
            }
            return handled;
        }

        @Override
        public void onPermissionResult(String callbackId, int requestCode, boolean isAllow) throws JSONException {
            super.onPermissionResult(callbackId, requestCode, isAllow);

        }

        public void notifyLoaded() {
            fireEvent("onload", null);
        }

        public void notifyVisible() {
            fireEvent("visible", null);
        }

        public void notifyInvisible() {
            fireEvent("invisible", null);
        }

        public void notifySizeChange() {
            fireEvent("sizeChange", null);
        }

        public void sendMenuClick(String menuId) {
            try {
                JSONObject result = new JSONObject();
                result.put("id", menuId);
                fireEvent("menu", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 顶部文字菜单类
     */
    class MenuItem {
        /**
         * An empty menuIcon is what makes setMenuInternal show text instead of an icon.
         */
        final String menuId;
        final String menuTitle;
        final String menuIcon;

        public MenuItem(String id, String title, String icon) {
            this.menuId = id;
            this.menuTitle = title;
            this.menuIcon = icon;
        }
    }

    /**
     * fullscreen view container
     */
    class CustomViewContainer extends FrameLayout {
        /**
         * The black background and a touch handler that always returns true keep taps from
         * reaching the page below while a custom view is shown.
         */
        public CustomViewContainer(Context context) {
            super(context);
            setBackgroundResource(android.R.color.black);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * 页面用户信息变化操作回调
     */
    public interface UserCallback {
        /**
         * Called when the page needs a logged-in user; UserBridgePlugin answers the waiting
         * request on its next resume with whatever setUser left.
         */
        void gotoUserLogin();
    }

    /**
     * 页面滑动回调
     */
    public interface ScrollListener {
        /**
         * 滑动位置监听
         *
         * @param l    滑动后的x
         * @param t    滑动后的y
         * @param oldl 滑动前的x
         * @param oldt 滑动前的y
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Storage permission is checked first; if it is missing, the request goes out and
     * onRequestPermissionsResult calls back with needRequest false. An empty accept type opens the
     * picker for any type.
     */
    private void uploadFileFromFile(boolean needRequest) {
        if (needRequest) {
            String[] permissions = getUngrantedPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (permissions != null && permissions.length > 0) {
                requestPermissions(permissions, REQUEST_FILE_PERMISSION);
                return;
            }
        }
        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        if (TextUtils.isEmpty(mFileUploadAcceptType)) {
            contentIntent.setType("*/*");
        } else {
            contentIntent.setType(mFileUploadAcceptType);
        }
        startActivityForResult(contentIntent, REQUEST_CODE_FILE);
    }

    private void uploadFileFromGallery(boolean needRequest) {
        if (needRequest) {
            String[] permissions = getUngrantedPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (permissions != null && permissions.length > 0) {
                requestPermissions(permissions, REQUEST_GALLERY_PERMISSION);
                return;
            }
        }
        // Tries the media gallery pick first and falls back to a generic image picker; if neither
        // exists nothing opens and the upload callback stays pending until the next
        // clearFileUpload.
        boolean needOpenSec = false;
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        } catch (ActivityNotFoundException e) {
            needOpenSec = true;
        }

        if (needOpenSec) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_GALLERY);
            } catch (ActivityNotFoundException e) {
                // Do nothing
            }
        }
    }

    private void uploadFileFromCamera(boolean needRequest) {
        if (needRequest) {
            // Needs both storage and camera; only the missing ones are requested.
            String[] permissions = getUngrantedPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            if (permissions != null && permissions.length > 0) {
                requestPermissions(permissions, REQUEST_CAMERA_PERMISSION);
                return;
            }
        }
        Intent intent;
        String suffix;
        // image/ types take a photo into a .jpg temp file; any other type records video into .mp4.
        if (HexUtil.startsWith(mFileUploadAcceptType, "image/")) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            suffix = ".jpg";
        } else {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            suffix = ".mp4";
        }
        // createCameraTempUri returns null if no temp file could be made; onActivityResult then
        // relies on the intent's data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraTempUri(suffix));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void showUploadImageChooseDialog() {
        // Created once; its callback sends cancel to clearFileUpload(true) and each button to the
        // matching source with a permission check.
        if (mUploadImageChooseDialog == null) {
            mUploadImageChooseDialog = new UploadImageChooseDialog();
            mUploadImageChooseDialog.setCallback(new UploadImageChooseDialog.ChooseCallback() {
                @Override
                public void onClear() {
                    clearFileUpload(true);
                }

                @Override
                public void onGallery() {
                    uploadFileFromGallery(true);
                }

                @Override
                public void onCamera() {
                    uploadFileFromCamera(true);
                }
            });
        }
        mUploadImageChooseDialog.show(getChildFragmentManager(), "uphybrid_image_choose_dialog");
    }

    /**
     * Returns only the missing permissions, or null when all are granted or none were given.
     */
    private String[] getUngrantedPermissions(String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            List<String> needRequestPermissions = new ArrayList<>(permissions.length);
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissions.add(permission);
                }
            }
            if (!needRequestPermissions.isEmpty()) {
                return needRequestPermissions.toArray(new String[needRequestPermissions.size()]);
            }
        }
        return null;
    }

    /**
     * true answers a pending callback with null first; false is for a callback already answered.
     * It also dismisses the choice dialog.
     */
    private void clearFileUpload(boolean callback) {
        if (callback && mFileUploadCallback != null) {
            mFileUploadCallback.onFileSelected(null);
        }
        if (mUploadImageChooseDialog != null) {
            mUploadImageChooseDialog.dismissAllowingStateLoss();
        }

        mFileUploadCallback = null;
        mFileUploadAcceptType = null;
        mFileUploadCameraTempUri = null;
        mFileUploadCameraTempFile = null;
    }

    private Uri createCameraTempUri(String suffix) {
        try {
            // The temp file goes in the app's external cache. From N on a content URI from
            // FileProvider is needed; older versions take the plain file URI.
            mFileUploadCameraTempFile = File.createTempFile("uphybrid" + "_upload_temp_file_" , suffix, getContext().getExternalCacheDir());
        } catch (Exception e) {
            // Do nothing
        }
        if (mFileUploadCameraTempFile != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mFileUploadCameraTempUri = Uri.fromFile(mFileUploadCameraTempFile);
            } else {
                mFileUploadCameraTempUri = FileProvider.getUriForFile(getContext(), mFileUploadCameraTempFile);
            }
        }
        return mFileUploadCameraTempUri;
    }

    /**
     * Static so the framework can recreate it. The callback is held only in memory via
     * setCallback, so a recreated dialog has none and its buttons just dismiss it.
     */
    public static class UploadImageChooseDialog extends DialogFragment {
        ChooseCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, 0);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(LayoutRes.up_hybrid_sdk_choose_file_layout, container, false);
            v.findViewById(IdRes.from_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onGallery();
                    }
                    // Dismissing after a choice is not a cancel, so onClear isn't called and the
                    // pending upload stays for the chosen source.
                    dismissAllowingStateLoss();
                }
            });
            v.findViewById(IdRes.from_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCamera();
                    }
                    dismissAllowingStateLoss();
                }
            });
            return v;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // The back key or a tap outside cancels the dialog and clears the pending upload with
            // a null answer.
            super.onCancel(dialog);
            if (callback != null) {
                callback.onClear();
            }
        }

        public void setCallback(ChooseCallback callback) {
            this.callback = callback;
        }

        public interface ChooseCallback {
            void onGallery();
            void onCamera();
            void onClear();
        }
    }

}
