/*
 * Runs the watchlist edit screen. On view creation it asks the server for the user's stock list,
 * choosing a request path from login state and a config flag, and reloads a drag-sortable list
 * through its adapter when the request reports completion. Drag drops reorder rows through the
 * adapter. Each change to a row's selection calls updateSelectionState, which repaints the
 * optional bottom bar's select-all and delete controls. Skin colors are applied at creation and
 * again on resume, but only when the current skin type differs from the one cached in
 * currentSkinType. Pressing home hands the edited list to the registered
 * OnStartUpdateUserStockListener and then pops this fragment off the host's stack.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import com.actionbarsherlock.app.ActionBar;
import c.m.b.b.ToastUtils;

import com.actionbarsherlock.app.ActionBarView.OnCompleteMenuLayoutListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.userstock.UserStockTBServer;
import com.fennovik.android.phone.userstock.UserStockTBServer.OnTBUpdateListener;
import com.fennovik.android.phone.utils.ImageRenderUtil;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.app.KingDomFragmentActivity;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.b.UserStockInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.abs.android.dslv.DragSortListView;
import kds.szkingdom.android.phone.adapter.UserStockEditAdapter;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 自选股编辑界面
 */
public class UserStockEditFragment extends BaseHangQingFragment implements OnClickListener {
	/**
	 * Drag-sortable list bound to mUserStockEditAdapterNew, looked up by the platform id
	 * android.R.id.list in the inflated layout.
	 */
	public DragSortListView dslv;

	/**
	 * Holds the rows and their isSelected flags; every count, select, move and delete in this
	 * class goes through it. It is created in onViewCreated, so methods that dereference it assume
	 * the view already exists.
	 */
	public UserStockEditAdapter mUserStockEditAdapterNew = null;

	/**
	 * Receives the edited list when home is pressed; if it is null, the list is not handed back.
	 */
	public OnStartUpdateUserStockListener mOnStartUpdateUserStockListener;

	/**
	 * 自选股请求服务器接口类
	 */
	public UserStockTBServer userStockTBServer;

	/**
	 * A later call replaces the earlier listener; it must be set before home is pressed for the
	 * edited list to reach the caller.
	 */
	public void setOnStartUpdateUserStockListener(
			OnStartUpdateUserStockListener onStartUpdateUserStockListener) {
		this.mOnStartUpdateUserStockListener = onStartUpdateUserStockListener;
	}

	/** 全选图标 **/
	public ImageView mSelAllIcon;

	/** 全选文本 **/
	public TextView mSelAllTxt;
	
	/** 删除图标 **/
	public ImageView mDelSelectedIcon;

	/** 删除文本 **/
	public TextView mDelSelectedTxt;

	/** 底部编辑栏 **/
	public RelativeLayout mBottomBarLayout;

	/** 全选按钮监听器，标识全选状态/全不选状态 **/
	public boolean mAllSelected = false;

	/** 皮肤类型 */
	public String currentSkinType;
	
	/**
	 * Header container recolored in refreshSkin; it stays null until onViewCreated binds it.
	 */
	public LinearLayout ll_parent;
	
	/**
	 * Header column labels. refreshSkin recolors all four only when tv_edit_stock_name_code is
	 * bound, so they are expected to be bound together.
	 */
	public TextView tv_edit_stock_name_code;
	public TextView tv_edit_warning;
	public TextView tv_edit_set_top;
	public TextView tv_edit_drag;
	
	/**
	 * The list passed to onStockListChanged depends on the is_show_same_name_zhi_shu flag at the
	 * time home is pressed.
	 */
	public static interface OnStartUpdateUserStockListener {
		void onStockListChanged(List<UserStockInfo> userStockInfo);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the container adds the returned view itself.
		return inflater.inflate(R.layout.kds_userstock_edit, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new server helper is built each time the view is created. Its completion callbacks
		// call reloadStockList, which does nothing while mActivity is null.
		userStockTBServer = new UserStockTBServer(mActivity);
		// Guests, and logged-in users with timed upload, query detail info and then register the
		// listener. Logged-in users without timed upload start a download that receives the
		// listener directly, tagged with this class name.
		if (!KdsUserAccount.isGuest()) {
			// 定时请求自选股列表的业务走自身的服务器请求方式，非定时请求自选股则走tb(HQ)请求接口。
			if (Res.getBoolean(R.bool.kconfigs_isTimingUploadUserStock)) {
				userStockTBServer.queryUserStockDetailInfo();
				userStockTBServer
						.setOnStartUpdateUserStockListener(new OnTBUpdateListener() {

							@Override
							public void onTBReqHqComplete() {
								reloadStockList();
							}

							@Override
							public void onTBComplete() {
							}
						});
			} else {
				userStockTBServer.startTBDownload(true,
						new OnTBUpdateListener() {

							@Override
							public void onTBReqHqComplete() {
								reloadStockList();
							}

							@Override
							public void onTBComplete() {
							}
						}, "UserStockEditFragment");
			}
		}else{
			userStockTBServer.queryUserStockDetailInfo();
			userStockTBServer
					.setOnStartUpdateUserStockListener(new OnTBUpdateListener() {

						@Override
						public void onTBReqHqComplete() {
							reloadStockList();
						}

						@Override
						public void onTBComplete() {
						}
					});
		}
		
		
		// The adapter must exist before the drag and selection listeners below are attached,
		// because both call into it.
		mUserStockEditAdapterNew = new UserStockEditAdapter(mActivity);
		dslv = (DragSortListView) view
				.findViewById(android.R.id.list);
		dslv.setBackgroundColor(SkinManager.getColor("skineditListBg"));
		// The adapter keeps a reference to the list view in addition to being set as its adapter.
		mUserStockEditAdapterNew.setDragSortListView(dslv);
		dslv.setAdapter(mUserStockEditAdapterNew);
		dslv.setDragSortListener(new DragSortListView.DragSortListener() {

			@Override
			public void drop(int from, int to) {
				LogUtil.log("CursorDSLV", "setDragSortListener drop,from:" + from
						+ ",to:" + to);
				getEditAdapter(UserStockEditFragment.this).moveStock(from, to);
				getEditAdapter(UserStockEditFragment.this)
						.notifyDataSetChanged();
			}

			@Override
			public void drag(int from, int to) {
			}

			@Override
			public void remove(int which) {
			}
		});

		// Every selection change recounts the selected rows and repaints the bottom bar.
		mUserStockEditAdapterNew.setOnSelectChangedListener(new UserStockEditAdapter.OnSelectChangedListener() {
			@Override
			public void onSelectChanged() {
				updateSelectionState();
			}
		});

		mBottomBarLayout = (RelativeLayout) view
				.findViewById(R.id.kbbw_edit_bottombarShortcut);
		mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinEditTitleBgColor"));
		// When this flag is false, the four bottom-bar view fields stay null, which
		// updateSelectionState and the skin helpers check for. The click listeners are registered
		// only in this branch, so onClick never runs with those fields null.
		if(Res.getBoolean(R.bool.kconfigs_isShowUserStockEdit)){
			view.findViewById(R.id.padding_view).setVisibility(View.VISIBLE);
			mBottomBarLayout.setVisibility(View.VISIBLE);
			LinearLayout llSelAllRoot = (LinearLayout) view
					.findViewById(R.id.ll_select_all_root);
			LinearLayout llDelSelRoot = (LinearLayout) view
					.findViewById(R.id.ll_del_select_root);
	
			mSelAllIcon = (ImageView) view.findViewById(R.id.icon_select_all);
			mSelAllTxt = (TextView) view.findViewById(R.id.txt_select_all);
			mDelSelectedIcon = (ImageView) view.findViewById(R.id.icon_del_select);
			mDelSelectedTxt = (TextView) view.findViewById(R.id.txt_del_select);
	
			llSelAllRoot.setOnClickListener(this);
			llDelSelRoot.setOnClickListener(this);
		}else{
			mBottomBarLayout.setVisibility(View.GONE);
		}
		ll_parent = (LinearLayout)view.findViewById(R.id.ll_parent);
		
		tv_edit_stock_name_code = (TextView) view.findViewById(R.id.tv_edit_stock_name_code);
		tv_edit_warning = (TextView) view.findViewById(R.id.tv_edit_warning);
		// The warning column is shown only when WarningSet is true; otherwise it keeps the
		// visibility set in the layout.
		if(Res.getBoolean(R.bool.WarningSet)){
			view.findViewById(R.id.ll_edit_warning).setVisibility(View.VISIBLE);
		}
		tv_edit_set_top = (TextView) view.findViewById(R.id.tv_edit_set_top);
		tv_edit_drag = (TextView) view.findViewById(R.id.tv_edit_drag);

		if(Res.getBoolean(R.bool.WarningSet)){
			tv_edit_warning.setVisibility(View.VISIBLE);
		}
		// Runs after every view is bound, so the null checks in the skin helpers find the bound
		// views.
		applySkinColors();
	}

	/**
	 * 应用皮肤颜色到底部栏
	 */
	public final void applyBottomBarSkin() {
		// 设置底部栏背景
		if (mBottomBarLayout != null) {
			// Null checks let this run before onViewCreated, and when the bar's child views were
			// never bound.
			mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinEditTitleBgColor"));
		}

		// 设置文字颜色
		if (mSelAllTxt != null) {
			mSelAllTxt.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
		}
		if (mDelSelectedTxt != null) {
			mDelSelectedTxt.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
		}
	}

	/**
	 * 应用黑色皮肤的图标
	 */
	public final void applyBlackSkinIcons() {
		// These icons give the unselected look; updateSelectionState later replaces them according
		// to the selection count.
		if (mSelAllIcon != null) {
			mSelAllIcon.setImageResource(R.drawable.icon_user_stock_unchecked_black);
		}
		if (mDelSelectedIcon != null) {
			mDelSelectedIcon.setImageResource(R.drawable.icon_user_stock_delete_black);
		}
	}

	/**
	 * 应用皮肤颜色和图标到底部栏（主方法）
	 */
	public final void applySkinColors() {
		// 应用底部栏背景颜色和文字颜色
		applyBottomBarSkin();
		
		// 处理黑色皮肤的特殊逻辑
		applySkinIcons();
	}

	/**
	 * 根据皮肤类型应用对应的图标
	 */
	public final void applySkinIcons() {
		// This is an exact, case-sensitive match against BLACK_SKIN, whereas checkSkinChanged
		// compares skin types ignoring case.
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			// 黑色皮肤：使用黑色图标
			applyBlackSkinIcons();
		} else {
			// 其他皮肤：使用默认图标
			applyDefaultIcons();
		}
	}

	/**
	 * 应用默认图标（未选中状态）
	 */
	public final void applyDefaultIcons() {
		if (mSelAllIcon != null) {
			mSelAllIcon.setImageResource(R.drawable.icon_user_stock_unchecked_black);
		}
		if (mDelSelectedIcon != null) {
			mDelSelectedIcon.setImageResource(R.drawable.icon_user_stock_unchecked_black);
		}
	}

	/**
	 * 刷新皮肤样式
	 */
	public final void refreshSkin() {
		// 刷新 Fragment 中的控件
		if (ll_parent != null) {
			// Repaints each skin-dependent view with the colors of the skin that is now current;
			// each view is null-checked first.
			ll_parent.setBackgroundColor(SkinManager.getColor("skinEditTitleBgColor"));
		}
		if (dslv != null) {
			dslv.setBackgroundColor(SkinManager.getColor("skineditListBg"));
		}
		if (tv_edit_stock_name_code != null) {
			tv_edit_stock_name_code.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
			// Only tv_edit_stock_name_code is checked; the other three header views are assumed to
			// be bound along with it.
			tv_edit_warning.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
			tv_edit_set_top.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
			tv_edit_drag.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
		}

		// 刷新底部栏背景
		if (mBottomBarLayout != null && mBottomBarLayout.getVisibility() == View.VISIBLE) {
			mBottomBarLayout.setBackgroundColor(SkinManager.getColor("skinEditTitleBgColor"));
		}
		
		// 刷新底部栏按钮（使用 updateSelectionState 来更新所有状态和图标）
		updateSelectionState();
		
		// 刷新适配器
		if (mUserStockEditAdapterNew != null) {
			// Clears the adapter's picture map after a skin change.
			mUserStockEditAdapterNew.clearSvgPicMap();
		}
	}

	/**
	 * 更新底部栏选择状态（图标和文字颜色）
	 */
	public void updateSelectionState() {
		// Assumes the bottom-bar views were bound in onViewCreated; with
		// kconfigs_isShowUserStockEdit false, mSelAllIcon, mSelAllTxt, mDelSelectedIcon and
		// mDelSelectedTxt stay null, and there is nothing to update.
		if (mSelAllIcon == null || mSelAllTxt == null || mDelSelectedIcon == null || mDelSelectedTxt == null) {
			return;
		}
		// The selection is recounted from the adapter's items on every call rather than tracked,
		// so the result follows reloads and deletions.
		int totalCount = mUserStockEditAdapterNew.getCount();
		int selectedCount = 0;
		
		// 计算选中的数量
		for (int i = 0; i < totalCount; i++) {
			if (mUserStockEditAdapterNew.getItem(i).isSelected) {
				selectedCount++;
			}
		}
		
		// Example: 0 of 0 rows is not all-selected because of the totalCount > 0 test; 5 of 5 is
		// all-selected; 4 of 5 is not.
		boolean isAllSelected = (selectedCount == totalCount && totalCount > 0);
		
		// 根据选中数量改变删除图标和文字颜色
		int deleteIcon = R.drawable.icon_user_stock_delete_black;
		int deleteIconRender = ImageRenderUtil.getImageViewRender(deleteIcon, deleteIcon);
		int deleteTextColor = SkinManager.getColor("skinEditTitleTextColor");
		
		// With at least one row selected, the delete text takes the selected color; with none, it
		// keeps the title text color.
		if (selectedCount != 0) {
			deleteIcon = R.drawable.icon_user_stock_delete_black;
			deleteIconRender = ImageRenderUtil.getImageViewRender(deleteIcon, deleteIcon);
			deleteTextColor = SkinManager.getColor("skinAllSelectedTextColor");
		}
		
		// 根据全选状态改变图标和文字颜色
		if (isAllSelected && totalCount > 0) {
			// 全选状态
			mSelAllIcon.setImageResource(R.drawable.icon_user_stock_checked_black);
			mSelAllTxt.setTextColor(SkinManager.getColor("skinAllSelectedTextColor"));
		} else {
			// 未全选状态
			mSelAllIcon.setImageResource(R.drawable.icon_user_stock_unchecked_black);
			mSelAllTxt.setTextColor(SkinManager.getColor("skinEditTitleTextColor"));
		}
		
		// 应用删除按钮状态
		mDelSelectedIcon.setImageResource(deleteIconRender);
		mDelSelectedTxt.setTextColor(deleteTextColor);

		// 更新删除按钮的文字
		mDelSelectedTxt.setText(getString(R.string.delete_selected, selectedCount));
	}

	/**
	 * get the mAdapter of dslv
	 * 
	 * @param mUserStockEditFragment
	 *            编辑界面
	 * @return UserStockEditAdapter
	 */
	public static UserStockEditAdapter getEditAdapter(
			UserStockEditFragment mUserStockEditFragment) {
		// Static accessor that the anonymous drag listener uses to reach this instance's adapter.
		return mUserStockEditFragment.mUserStockEditAdapterNew;
	}

	public void reloadStockList() {

		// Skips the reload when mActivity is null, because the toast and the row count both need
		// it.
		if (mActivity == null) {
			return;
		}

		// An empty watchlist only shows a toast and a log line; the adapter is still reloaded, so
		// the empty list is displayed.
		if (UserStockSQLMgr.getUserStockCount(mActivity) <= 0) {
			ToastUtils.show(UserStockEditFragment.this.mActivity,
					Res.getString(R.string.kds_hq_zixuan_null));
			LogUtil.log("UserStockEditFragment", "自选股[编辑]:当前没有自选股");
		}
		mUserStockEditAdapterNew.reloadUserStockList();
		mUserStockEditAdapterNew.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the cached skin type makes the next checkSkinChanged refresh the skin without
		// comparing.
		currentSkinType = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		ActionBar actionBar = this.mActionBar;
		if (actionBar != null) {
			actionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
		}

		// 检测皮肤是否变化，如果变化则刷新样式
		checkSkinChanged();
		
		// 更新底部栏选择状态
		updateSelectionState();
		
		// Reloads from local storage on every resume, after the bar has been repainted.
		reloadStockList();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Restores the bottom bar that onResumeInit hides while this screen is shown.
		mActionBar.showBottomBar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (mOnStartUpdateUserStockListener != null) {
				// The home button hands the edited list back before leaving. When same-name
				// indices are shown, the combined list is passed instead of only the rows on
				// display.
				if (Res.getBoolean(R.bool.is_show_same_name_zhi_shu)) {
					mOnStartUpdateUserStockListener
							.onStockListChanged(mUserStockEditAdapterNew
									.combineUserStockList());
				} else {
					mOnStartUpdateUserStockListener
							.onStockListChanged(mUserStockEditAdapterNew
									.getDisplayStockList());
				}
			}
			// back to the watchlist under this page, in the main screen that hosts both: it comes to
			// front again (onResume), so it sets up the action bar as its own
			((KingDomFragmentActivity) mActivity).popFragmentForStack();
			// Returns false, so the base class never handles home.
			return false;
		}
		// Any other menu item falls through to the base handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 检测皮肤是否变化
	 */
	public final void checkSkinChanged() {
		// Example: a null or empty cached value forces a refresh; a cached value of black_skin
		// against a current BLACK_SKIN matches when case is ignored, so no refresh happens.
		if (TextUtils.isEmpty(currentSkinType)
				|| !currentSkinType.equalsIgnoreCase(SkinManager.getCurSkinType())) {
			currentSkinType = SkinManager.getCurSkinType();
			refreshSkin();
		}
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// Turns the action bar into an edit bar with a left text label. The bottom bar stays
		// hidden until onPause shows it again.
		mActionBar.hideIcon();
		mActionBar.setLeftText(Res.getString(R.string.kds_hq_zixuan_finish));
		mActionBar.setLeftTextColor(SkinManager.getColor(
				"skinactionbar_lefttext_color"));
		mActionBar.setLeftTextSize(15);
		mActionBar.hideBottomBar();
		mActionBar.setBackgroundColor(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));

		// When the host provides a tab manager for KDS_ZiXuan, the tab named by the intent's
		// InputContentKey is selected; tab 0 is used when that extra is absent or empty.
		ActionBarTabSwitchMangger tabSwitchMangger = ((BaseSherlockFragmentActivity) mActivity)
				.getActionBarTabSwitchMangger("KDS_ZiXuan");
		if (null != tabSwitchMangger) {
			String tabKeyState = null;
			if (getIntent() != null
					&& !StringUtil
							.isEmpty((tabKeyState = getIntent().getStringExtra(
									"InputContentKey")))) {
				tabSwitchMangger.initTab(tabKeyState);
			} else {
				tabSwitchMangger.initTab(0);
			}
			KdsAgentMgr.onEvent(mActivity, "mode_hangqing_KDS_ZiXuan");
			// Maps the current tab's group key to a main bottom-bar index and passes that index to
			// onUpdateActivityUi.
			int index = ConfigsUtil
					.getMainBottomConfigIndex(tabSwitchMangger
							.getCurrentActionBarTabConInfo().groupFunKey);
			onUpdateActivityUi(index);
		}else{

			// Without a tab manager, the title comes from the KDS_Common_Tabbar config: the
			// KDS_ZiXuan entry's traditional or simplified name, chosen by the current language.
			// An empty or missing config gives the default title.
			List<Map<String,String>> functionConfigList=JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(),"KDS_Common_Tabbar", new String[]{"functionCode","simpleName","traditionalName","iconUrlNor","iconUrlSel"}); 
			if(functionConfigList==null || functionConfigList.size()<=0){
				mActionBar.resetTitleToDefault();
				mActionBar.setTitle("我的自选");
				return;
			}
			String title = "我的自选";
			// Each entry that does not match resets the title to the default, so the loop ends
			// with the default title unless a KDS_ZiXuan entry returns early.
			for(Map<String,String> functionConfigItem : functionConfigList){
				String functionCode = functionConfigItem.get("functionCode");
				if("KDS_ZiXuan".equals(functionCode)){
					mActionBar.resetTitleToDefault();
					mActionBar.setTitle(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? functionConfigItem.get("traditionalName") : functionConfigItem.get("simpleName"));
					return;
				}else{
					mActionBar.resetTitleToDefault();
					mActionBar.setTitle(title);
				}
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		// Replaces the action bar's right side with a custom layout whose text view opens the
		// add-stock dialog when tapped.
		getSherlockActivity()
				.getSupportActionBar()
				.setMenuLayout(R.layout.kds_mystock_edit_actionbar_right_layout,
						new OnCompleteMenuLayoutListener() {

							@Override
							public void onCompleted(View v) {
								TextView right_txt = (TextView) v
										.findViewById(R.id.tv_right_text);
								right_txt.setText("添加");
								right_txt.setTextColor(SkinManager.getColor(
										"skinactionbar_lefttext_color"));
								right_txt.setTextSize(15);
								right_txt.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										showAddUserStockDialog();
									}
								});
							}
						});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 全选按钮
		case R.id.ll_select_all_root:
			// With an empty list the tap does nothing, and mAllSelected keeps its value.
			int tempLen = mUserStockEditAdapterNew.getCount();
			if(tempLen == 0)
				return;
			// Example: with 4 rows and mAllSelected false, a tap marks all 4 rows selected and the
			// delete label shows 4; a second tap clears them all and the label shows 0.
			mAllSelected = !mAllSelected; // 切换选择状态
			
			// 更新所有股票的选择状态
			for (int i = 0; i < tempLen; i++) {
				mUserStockEditAdapterNew.getItem(i).isSelected = mAllSelected;
			}
			mUserStockEditAdapterNew.notifyDataSetChanged();
			
			// 根据是否全选改变删除图标和文字颜色
			int deleteIcon = R.drawable.icon_user_stock_delete_black;
			// The bar is repainted here directly instead of through updateSelectionState; both
			// paths use the same color keys.
			int deleteIconRender;
			int deleteTextColor;
			if(mAllSelected){
				int checkedIcon = R.drawable.icon_user_stock_checked_black;
				int checkedIconRender  = ImageRenderUtil.getImageViewRender(checkedIcon, checkedIcon);
				int checkedTextColor = SkinManager.getColor("skinAllSelectedTextColor");
				deleteIconRender = ImageRenderUtil.getImageViewRender(deleteIcon, deleteIcon);
				deleteTextColor = checkedTextColor;
				// 设置全选状态
				mSelAllIcon.setImageResource(checkedIconRender);
				mSelAllTxt.setTextColor(checkedTextColor);
			}else{
				int unCheckedIcon = R.drawable.icon_user_stock_unchecked_black;
				int unCheckedIconRender = ImageRenderUtil.getImageViewRender(unCheckedIcon, unCheckedIcon);
				int unCheckedTextColor = SkinManager.getColor("skinEditTitleTextColor");
				deleteIconRender = ImageRenderUtil.getImageViewRender(deleteIcon, deleteIcon);
				deleteTextColor = unCheckedTextColor;
				// 设置全不选状态
				mSelAllIcon.setImageResource(unCheckedIconRender);
				mSelAllTxt.setTextColor(unCheckedTextColor);
			}
			
			// 更新图标和文字颜色
			mDelSelectedIcon.setImageResource(deleteIconRender);
			mDelSelectedTxt.setTextColor(deleteTextColor);
			// The count comes from the toggle state rather than a recount: all rows when
			// selecting, zero when clearing.
			mDelSelectedTxt.setText(getString(R.string.delete_selected, mAllSelected ? tempLen : 0));
			break;
		// 删除已选按钮
		case R.id.ll_del_select_root:
			// Removal is handed to the adapter, and the list is redrawn afterwards.
			mUserStockEditAdapterNew.removeSelectedStocks();
			mUserStockEditAdapterNew.notifyDataSetChanged();
			break;
		}
	}
}
