/*
 * Sends network message packets only after a connectivity check, and shows a no-network dialog
 * when the device is offline. The static dialog field is shared by send and showDialogExit and by
 * their button listeners. A dialog is reused across calls while it belongs to the same activity
 * and that activity is not finishing. A boolean config value picks one of two modes. In the first,
 * the left button opens system settings and the right button exits the app; in the second, only an
 * error message is shown and the right button just dismisses.
 */
package com.fennovik.android.phone.netreq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import android.support.v4.app.Fragment;
import com.fennovik.activity.basephone.ActivityStackMgr;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.framework.app.KingDomFragmentActivity;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.KdsDialogNew.OnClickButtonListener;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.netstatus.NetStatus;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.service.NetMsg;

public class NetMsgSend {
	/**
	 * Button listeners dismiss whatever dialog this field holds at click time, not the one they
	 * were built with.
	 */
	public static KdsDialog dialog;

	/**
	 * History is cleared before the caller finishes, then killProcess ends the VM, so this call
	 * does not return.
	 */
	public static void exit(Activity activity) {
		ActivityStackMgr.exitActivityHistory();
		activity.finish();
		killProcess(activity);
	}
	/**
	 * Shows the offline prompt without sending anything; a null activity returns early.
	 */
	public static void showDialogExit(final Activity activity){
		if (null == activity) {
			return;
		}

		// A dialog built for an activity that is finishing or is not the caller is dropped and
		// rebuilt; otherwise the existing one is reused.
		if (null != dialog && dialog.mContext instanceof Activity) {
			Activity currentActivity = (Activity) dialog.mContext;
			if (currentActivity.isFinishing() || !activity.equals(currentActivity)) {
				dialog = null;
			}
		}
		if (dialog == null) {
			String content;
			OnClickButtonListener left;
			// False selects the settings-and-exit mode; true shows only the connection error with
			// a dismiss-only right button.
			if(!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)){
				content = Res.getString(R.string.kds_init_without_network);
				left = new OnClickButtonListener() {
					@Override
					public void onClickButton(View v) {
						dialog.dismiss();
						Intent intent;
						// API levels above 10 open the general settings screen, while 10 and below
						// open wireless settings.
						if (Build.VERSION.SDK_INT > 10) {
							intent = new Intent(Settings.ACTION_SETTINGS);
						} else {
							intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						}
						activity.startActivity(intent);
					}
				};
				
			}else{
				content = Res.getString(R.string.err_net_conn);
				left = null;
			}
			dialog = DialogFactory.getKdsDialog(activity,
					Res.getString(R.string.kds_tips_title), content, left,
                        new OnClickButtonListener() {
                            @Override
                            public void onClickButton(View v) {
                                dialog.dismiss();
                                if (!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)) {
                                    exit(activity);
                                }
                            }
                        });
				// Back press cannot close it, so the user must choose a button.
				dialog.setCancelable(false);
		}
		if (activity != null) {
			dialog.show();
		}
		// Button texts are applied on every call, including when an existing dialog is reused; the
		// left text is set only in settings mode.
		if(!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)){
			dialog.setLeftButtonText(Res
					.getString(R.string.kds_err_net_dialog_left_text));
		}
		dialog.setRightButtonText(Res
				.getString(R.string.kds_err_net_dialog_right_text));
	}
	
	public static void killProcess(Context context) {
		// Runtime.exit stops the whole VM with status 0 and runs shutdown hooks.
		Runtime.getRuntime().exit(0);
	}
	
	/**
	 * 发送请求包时检查网络是否连接，如果未连接，那么就弹出对话框，请用户打开“无线网络设置”
	 * 
	 * @param msg
	 */
	public static void send(final Activity activity, NetMsg msg) {
		// If connected, the packet goes straight to the proxy, even when activity is null, and no
		// dialog is touched.
		if (NetStatus.getInstance().isConn(activity)) {
			sendMsg(msg);
			return;
		}

		// If offline with no activity, the message is dropped and nothing is shown.
		if (null == activity) {
			return;
		}
		
		// Before prompting, a BaseSherlockFragment on top is told to hide its request dialog.
		if (activity instanceof KingDomFragmentActivity) {
			Fragment top = ((KingDomFragmentActivity) activity).getCurrentFragmentClassName();
			if (top instanceof BaseSherlockFragment) {
				((BaseSherlockFragment) top).hideNetReqDialog();
			}
		}

		/*
		 * 构造提示对话框
		 */
		if(null!=dialog){
			if (dialog.mContext instanceof Activity) {
				Activity currentActivity = (Activity) dialog.mContext;
				if (currentActivity.isFinishing()
						|| !activity.equals(currentActivity)) {
					dialog = null;
				}
			}
		}
		
		if (dialog == null) {
			String content;
			OnClickButtonListener left;
			if(!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)){
				content = Res.getString(R.string.kds_init_without_network);
				left = new OnClickButtonListener() {
					@Override
					public void onClickButton(View v) {
						dialog.dismiss();
						Intent intent;
						if (Build.VERSION.SDK_INT > 10) {
							intent = new Intent(Settings.ACTION_SETTINGS);
						} else {
							intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						}
						activity.startActivity(intent);
					}
				};
				
			}else{
				content = Res.getString(R.string.err_net_conn);
				left = null;
			}
			dialog = DialogFactory.getKdsDialog(activity,
					Res.getString(R.string.kds_tips_title), content, left,
					new OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							dialog.dismiss();
							if (!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)) {
								exit(activity);
							}
						}
					});
			dialog.setCancelable(false);
		}
		// Activity is known non-null at this point, so the dialog is shown without a further
		// check.
		dialog.show();
		if(!Res.getBoolean(R.bool.kconfigs_isInitLoginFailStayCurrent)){
			dialog.setLeftButtonText(Res
					.getString(R.string.kds_err_net_dialog_left_text));
		}
		dialog.setRightButtonText(Res
				.getString(R.string.kds_err_net_dialog_right_text));
	}

	/**
	 * 发送消息包
	 * 
	 * @param msg
	 */
	public static final void sendMsg(NetMsg msg) {
		// There is no connectivity check here, so callers that use this directly get no offline
		// prompt.
		NetMsgSenderProxy.getInstance().send(msg);
	}
	
	
}
