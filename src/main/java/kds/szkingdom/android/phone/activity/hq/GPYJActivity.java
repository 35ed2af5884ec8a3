/*
 * Hosts the warning and message pages. On the first onResume, initFragment reads warningFlag from
 * the shared ViewParams.bundle, sets the action bar title and puts one matching fragment on the
 * stack. Tab clicks then swap in the warning fragments for flags 1 and 2. Selecting any options
 * item posts message 1 to the handler registered through setHandler, if there is one, before the
 * default handling. ViewParams.bundle must therefore hold warningFlag by the time the activity
 * first resumes.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.KdsSwitchTowView;

import custom.szkingdom2014.android.phone.R;

public class GPYJActivity extends BaseSherlockFragmentActivity implements KdsSwitchTowView.TabSwitchListener{
	public WarningSettingSherlockFragmentNew    mWarningSettingSherlockFragmentNew = null;
	public ZXJTWarningSettingSherlockFragment   mZXJTWarningSettingSherlockFragment = null;
	public WarningShowSherlockFragment			 mWarningShowSherlockFragment=null;
	public InfoCenterSherlockFragment           infoCenterSherlockFragment = null;
	public KDSInfoCenterSherlockFragment        kdsinfoCenterSherlockFragment = null;
	public PreWarningInfoSherlockFragment		 preWarningInfoSherlockFragment = null;
	/**
	 * Holds the warningFlag value read in initFragment, and onClickItem branches on it later. Only
	 * 1, 2, 3 and 5 are handled.
	 */
	public int  fragmentFlag;
	/**
	 * Guards initFragment so that later resumes do not create and stack a second fragment.
	 */
	private boolean fragmentInited = false;
	public ActionBar mActionBar;
    public Handler mHandler;
    
    public void setHandler(Handler handler) {
		mHandler = handler;
	}
    
	/**
	 * For flag 1, the Warning_isUseNewView boolean resource chooses
	 * ZXJTWarningSettingSherlockFragment over WarningSettingSherlockFragmentNew. Flags 3 and 5
	 * share a title but use different fragment classes. Any other value, including the 0 that
	 * getInt returns when the key is absent, sets no title and stacks no fragment.
	 */
	public void initFragment(){
		//1:预警设置 2:提醒  3：消息中心 5:消息中心
		fragmentFlag = ViewParams.bundle.getInt("warningFlag");
		mActionBar =  this.getSupportActionBar();
		if(fragmentFlag == 1){
			mActionBar.setTitle("预警设置");
		}else if(fragmentFlag == 2){
			mActionBar.setTitle("我的提醒");
		}else if(fragmentFlag == 3){
		    mActionBar.setTitle("消息中心");
		}else if(fragmentFlag == 5){
		    mActionBar.setTitle("消息中心");
		}
		
		 if(fragmentFlag == 1){
			if(Res.getBoolean(R.bool.Warning_isUseNewView)){
				mZXJTWarningSettingSherlockFragment = new ZXJTWarningSettingSherlockFragment();
				this.initFragmentForStack(mZXJTWarningSettingSherlockFragment);
			}else{
				mWarningSettingSherlockFragmentNew = new WarningSettingSherlockFragmentNew();
				this.initFragmentForStack(mWarningSettingSherlockFragmentNew);
			}
		}else if(fragmentFlag == 2){
			mWarningShowSherlockFragment = new WarningShowSherlockFragment();
			this.initFragmentForStack(mWarningShowSherlockFragment);
		}else if(fragmentFlag == 3){
			infoCenterSherlockFragment = new InfoCenterSherlockFragment();
			this.initFragmentForStack(infoCenterSherlockFragment);
		}else if(fragmentFlag == 5){
		    kdsinfoCenterSherlockFragment = new KDSInfoCenterSherlockFragment();
		    this.initFragmentForStack(kdsinfoCenterSherlockFragment);
		}
	}

    // 通知已设置的处理者菜单项被点击
    public void sendHandlerMessage(){
        // A receiver can tell this signal apart only by what = 1, since no data is attached.
        Message message = new Message();
        message.what = 1;
        if(mHandler != null){
        	mHandler.sendMessage(message);
        }
    }
	@Override
	public void onClickItem(int tab) {
		if(fragmentFlag == 1){
			if(mWarningSettingSherlockFragmentNew == null){
				mWarningSettingSherlockFragmentNew = new WarningSettingSherlockFragmentNew();
			}
			mWarningSettingSherlockFragmentNew.setWindowBackgroundColor(16711680);
			this.switchFragmentForStackNull(mWarningSettingSherlockFragmentNew);
		}else if(fragmentFlag == 2){
			if(mWarningShowSherlockFragment == null){
				mWarningShowSherlockFragment = new WarningShowSherlockFragment();
			}
			this.switchFragmentForStackNull(mWarningShowSherlockFragment);
		}
	}
	 
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	 
	 @Override
	public void onResume() {
		super.onResume();
		// Called on every resume, but the fragment is created and set up only on the first.
		if(!fragmentInited){
			fragmentInited = true;
			this.initFragment();
		}
	}
	 
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
			// Runs for every menu item, so the handler is notified before the default handling.
			sendHandlerMessage();
		 return super.onOptionsItemSelected(item);
	}
}
