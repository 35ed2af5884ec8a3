/*
 * Base for the home pages. The constructor hides the bottom bar and the nav bar, and the menu and
 * load hooks are switched off. A title view is shared through ActivityStack. Lifecycle callbacks
 * start, stop and destroy lifecycleHelper and log to standard output. On resume, a pending
 * navigation requested by a broadcast through a preference flag is handled; otherwise a delayed
 * refresh is scheduled for an anonymous user who needs auto login. The back key is routed to
 * onNavigateBack.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.stack.ActivityStack;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.util.StringUtils;

import java.util.Timer;

public abstract class HomeBaseActivity extends KdsBaseActivity {
	
	private void logLifecycle(String method)
	{
		System.out.println(getClass().getName()+ ":" + method);
	}

	public HomeBaseActivity() {
		// These run in the constructor, before any view exists, so they only set how the base
		// class will build the page.
		disableBottomBar();
		setNavBarEnabled(false);
	}
	
	
	@Override
	protected final int getMenuCount() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}
	
	
	@Override
	protected final void onPreLoad() {
	}
	
	@Override
	protected final void onPostLoad() {
	}
	
	@Override
	protected final void onPreRender() 
	{
		}
	
	@Override
	public final void showMessageDialog(final String title,
			final String message, final String positive, final String negative,
			final DialogInterface.OnClickListener pl, final DialogInterface.OnClickListener nl) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(title);
		adb.setMessage(message);
		// A button is added only when its label is non-empty. A missing listener is replaced by an
		// empty one, so pressing the button just closes the dialog.
		if (!StringUtils.isEmpty(positive)) {
			if (pl == null) {
				adb.setPositiveButton(positive, new AlertDialog.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}});
			} else {
				adb.setPositiveButton(positive, pl);
			}
		}
		if (!StringUtils.isEmpty(negative)) {
			if (nl == null) {
				adb.setNegativeButton(negative, new AlertDialog.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}});
			} else {
				adb.setNegativeButton(negative, nl);
			}
		}
		adb.show();
	}

	@Override
	public final void onStateChanged(boolean isNetworkAvailable,
			boolean isSessionAvailable) {
	}

	@Override
	public final void onNotify(short messageCode, String title, String content,
			short level) {
	}

	@Override
	public boolean isNavHidden() {
		return false;
	}
	
	@Override
	public boolean isTitleHidden() {
		return false;
	}
	
	@Override
	protected void initTitleView() {
		// The title view is inflated once and reused; each later call only rebinds it to
		// ActivityStack and refreshes its title, buttons, status and user area.
		if( titleView == null ){
			titleView = (RelativeLayout) getLayoutInflater().inflate(R.layout.home_title_view, null);
		}
		ActivityStack.getInstance().bindTitleView(titleView);
		ActivityStack.getInstance().refreshTitle();
		ActivityStack.getInstance().refreshButtons();
		ActivityStack.getInstance().refreshStatus();
		refreshUserView();
	}
	
	protected void refreshUserView() {
		// Requires titleView to have been set by initTitleView. An anonymous user sees the
		// no-login icon and the text 登录; anyone else sees their user name. The layout, login and
		// register buttons share one listener.
		LinearLayout userView = (LinearLayout) titleView.findViewById(R.id.user_menu_layout);
		ImageView userIcon = (ImageView) titleView.findViewById(R.id.user_icon);
		TextView userName = (TextView) titleView.findViewById(R.id.user_name);
		Button login = (Button) titleView.findViewById(R.id.button_login);
		Button reg = (Button) titleView.findViewById(R.id.button_reg);
		if (!UserManager.getInstance().isAnonymous()){
			userIcon.setImageResource(R.drawable.home_user_icon);
			userName.setText(UserManager.getInstance().getUserName());
		}else{
			userIcon.setImageResource(R.drawable.home_user_nologin_icon);
			userName.setText("登录");
		}
		userView.setOnClickListener(layoutClickListener);
		reg.setOnClickListener(layoutClickListener);
		login.setOnClickListener(layoutClickListener);
	}
	@Override
	protected void onPause() {
		logLifecycle("onPause");
		// Stopping the helper here pairs with start in onResume, so the refresh work only runs
		// while the page is in the foreground.
		lifecycleHelper.stop();
		dismissLoading();
		super.onPause();

	}
	private View.OnClickListener layoutClickListener = new LayoutClickListener(this);

	@Override
	protected void onResume() {
		logLifecycle("onResume");
		lifecycleHelper.start();
		super.onResume();
		ActivityStack.getInstance().setCurrentActivity(this);
		refreshUserView();
		boolean needLoadData = false;
		
		// The flags are checked in a fixed order and only the first one set is handled. It is
		// reset to false so the navigation to page 5201, 5202 or 5200 happens once; any other set
		// flag waits for a later resume.
		if (PreferenceHelper.getBoolean("FROM_BROADCAST_WDZX_TO_NEWS")) {
			navigateTo(5201, null, false);
			PreferenceHelper.putBoolean("FROM_BROADCAST_WDZX_TO_NEWS", false);
			needLoadData = true;
		}else if (PreferenceHelper.getBoolean("FROM_BROADCAST_XXTZ_TO_NEWS")) {
			navigateTo(5202, null, false);
			PreferenceHelper.putBoolean("FROM_BROADCAST_XXTZ_TO_NEWS", false);
			needLoadData = true;
			
		}else if (PreferenceHelper.getBoolean("FROM_BROADCAST_YJXX_TO_NEWS")) {
			navigateTo(5200, null, false);
			PreferenceHelper.putBoolean("FROM_BROADCAST_YJXX_TO_NEWS", false);
			needLoadData = true;
		}
		
		// The auto-login refresh only runs when no broadcast navigation happened. It fires after
		// 400 ms on a java.util.Timer background thread, not on the UI thread.
		if (!needLoadData) {
			if (UserManager.getInstance().isAnonymous() && UserManager.getInstance().needAutoLogin()) {
				new Timer().schedule(new RefreshDelayTask(this), 400);
			}
		}
	}
	@Override
	protected void onStop() {
		logLifecycle("onStop");
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		logLifecycle("onDestroy");
		lifecycleHelper.destroy();
		super.onDestroy();
	}
	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's press is consumed and turned into onNavigateBack. Every other event,
		// including the back key's release, goes to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onNavigateBack();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	@Override
	public void onRefresh() {
		
	}

	@Override
	public final void onStartTrade() {
		
	}
	
}
