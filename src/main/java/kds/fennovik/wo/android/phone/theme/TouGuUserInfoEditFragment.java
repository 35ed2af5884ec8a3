/*
 * Shows and edits the user's profile: the nickname, phone number and avatar are fetched from the
 * server on every resume and bound to the views, and taps on the rows open other screens. The
 * avatar row opens a full-screen popup that picks an image from the gallery or takes a camera
 * photo. Either result goes through a crop activity that writes a fixed temp file, which is then
 * previewed, copied into the app's files dir, uploaded as multipart, and followed by a profile
 * reload. The fileName and tempFileUri fields carry state from each activity launch to its result
 * in onActivityResult. The message row checks trading login, either moving on at once through the
 * handler or registering a receiver and opening the login page first.
 */
package kds.fennovik.wo.android.phone.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.mobile.base.io.file.FileUtil;
import common.mobile.base.util.DateUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.WoReq;
import com.fennovik.android.phone.permission.OnPermission;
import com.fennovik.android.phone.permission.YTPermissions;
import com.fennovik.android.phone.utils.AsyncImageLoader;
import com.fennovik.android.phone.utils.FileUploadUtil;
import com.fennovik.android.phone.utils.JYStatusUtil;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.android.phone.widget.SysInfo;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.wo.WoUserInfoSelectProtocol;
import com.fennovik.common.protocol.wo.WoUserInfoUpdateProtocol;
import com.fennovik.commons.db.PersistentCookieStore;
import com.fennovik.framework.view.CircleImageView;
import com.fennovik.modeWO.android.phone.R;
import com.velrodor.app.info.ActivityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.commons.android.tougu.TouguUserInfo;
import kds.szkingdom.wo.android.phone.theme.TouGuModifyNickNameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TouGuUserInfoEditFragment extends BaseSherlockFragment implements View.OnClickListener {

	public AsyncImageLoader mAsyncImageLoader;
	/**
	 * Request codes for the three activities launched here; onActivityResult dispatches on them.
	 */
	public static final int REQUESTCODE_CAMERA = 0;
	public static final int REQUESTCODE_PHOTO = 1;
	public static final int REQUESTCODE_CUTTING = 2;
	/**
	 * Directory for both the camera output and the crop temp file, set in onViewCreated.
	 */
	public File fileDir;
	/**
	 * Written by cropImage and read by showCroppedImage, so it must be set before a crop result
	 * arrives.
	 */
	public Uri tempFileUri;
	/**
	 * takePhoto replaces this default with a timestamped name, and the camera branch of
	 * onActivityResult rebuilds the photo path from it. It must not change between launching the
	 * camera and receiving its result.
	 */
	public String fileName = "kds_user.jpg";
	public RelativeLayout rl_touxiang;
	public RelativeLayout rl_nick_name;
	public RelativeLayout rl_my_message;
	public TextView txt_choice;
	public TextView txt_take;
	public TextView txt_cancle;
	public LinearLayout ll_parent;
	public PopupWindow popupWindow;
	public View parentView;
	public RelativeLayout rl_bind_phone;
	public TextView txt_nick_name;
	public TextView txt_phone_num;
	public CircleImageView img_touxiang;
	/**
	 * Routes the message-row result: what 1 pushes the native info fragment, what 2 opens the H5
	 * info page in the trading activity. Both login branches post here, so the screen switch runs
	 * on this handler's thread rather than on the thread of the callback.
	 */
	public Handler handler =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				switchFragmentForStack(new TouGuUserInfoFragment());
				break;
			case 2:
				Bundle bundle = new Bundle();
				bundle.putString("url", "ptjy/grxx/grxx.html");
				bundle.putInt("hasRefresh", 4);
				KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.fennovik.jiaoyi.android.phone.activity.jy.JiaoYiModeForOpenAccountInfoActivity", bundle, false);
				break;
			}
		};
	};
	/**
	 * At most one receiver is registered at a time; null means none is registered.
	 */
	public BroadcastReceiver mBroadcastReceiver;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_tg_userinfo_edit, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		parentView = view;
		rl_touxiang = (RelativeLayout) view.findViewById(R.id.rl_touxiang);
		rl_nick_name = (RelativeLayout) view.findViewById(R.id.rl_nick_name);
		rl_my_message = (RelativeLayout) view.findViewById(R.id.rl_my_message);
		rl_bind_phone = (RelativeLayout) view.findViewById(R.id.rl_bind_phone);
		img_touxiang = (CircleImageView) view.findViewById(R.id.img_touxiang);
		rl_touxiang.setOnClickListener(this);
		rl_nick_name.setOnClickListener(this);
		rl_my_message.setOnClickListener(this);
		rl_bind_phone.setOnClickListener(this);
		txt_nick_name = (TextView) view.findViewById(R.id.txt_nick_name);
		txt_phone_num = (TextView) view.findViewById(R.id.txt_phone_num);
		// Built once per view. It uses mActivity, so it must run after the fragment is attached.
		initPopupWindow();
		fileDir =FileUtil.getAppDir(mActivity, "images_tg");
		mAsyncImageLoader = new AsyncImageLoader();
	}

	@SuppressLint("NewApi")
	public final void initPopupWindow() {
		View contentView = LayoutInflater.from(mActivity).inflate(R.layout.kds_tg_userinfo_edit_popup_window, null);
		txt_choice = (TextView) contentView.findViewById(R.id.txt_choice_from_photo);
		txt_take = (TextView) contentView.findViewById(R.id.txt_take_a_photo);
		txt_cancle = (TextView) contentView.findViewById(R.id.txt_cancle);
		ll_parent = (LinearLayout) contentView.findViewById(R.id.ll_parent);
		txt_choice.setOnClickListener(this);
		txt_take.setOnClickListener(this);
		txt_cancle.setOnClickListener(this);
		ll_parent.setOnClickListener(this);
		// The popup fills the screen in both directions so its backdrop catches every tap outside
		// the menu items.
		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	@Override
	public void onClick(View v) {
		if (R.id.rl_touxiang == v.getId()) {
			popupWindow.showAtLocation(parentView,Gravity.BOTTOM, 0, 0);
		} else if (R.id.rl_nick_name == v.getId()) {
			KActivityMgr.switchWindow((ISubTabView) mActivity, TouGuModifyNickNameActivity.class, null, false);
		} else if (R.id.rl_my_message == v.getId()) {
			new JYStatusUtil(mActivity, true).setOnLoginAccountListener(new JYStatusUtil.OnLoginAccountListener() {
				@Override
				public void onLoginAccount(int errorCode, String msg) {
					if (errorCode == 1) {//已登录交易
						// The is_person_info_h5 resource flag chooses the H5 page (what 2) over
						// the native fragment (what 1).
						if(Res.getBoolean(R.bool.is_person_info_h5)){
							Message message = Message.obtain();
							message.what = 2;
							handler.sendMessage(message);
						}else{
							Message message = Message.obtain();
							message.what = 1;
							handler.sendMessage(message);
						}
					} else {
						// When not logged in, a receiver waits for the login page to broadcast
						// this action and then continues to the same screen as the logged-in
						// branch. It is unregistered in onDestroy; a second tap before that
						// unregisters the earlier receiver before registering another.
						if (mBroadcastReceiver != null) {
							mActivity.unregisterReceiver(mBroadcastReceiver);
						}
						mBroadcastReceiver = new BroadcastReceiver() {
							@Override
							public void onReceive(Context context, Intent intent) {
								// Only this action continues; other intents delivered here are
								// ignored.
								if(intent.getAction().equals("action.broadcast.KDS_TG_UserInfoCenter")){
									if(Res.getBoolean(R.bool.is_person_info_h5)){
										Message message = Message.obtain();
										message.what = 2;
										handler.sendMessage(message);
									}else{
										Message message = Message.obtain();
										message.what = 1;
										handler.sendMessage(message);
									}
								}
							}
						};
						IntentFilter filter = new IntentFilter();
						filter.addAction("action.broadcast.KDS_TG_UserInfoCenter");
						// The receiver is registered before the login page opens so a broadcast
						// sent right after login is not missed.
						ActivityUtils.registerNotExportedReceiver(mActivity, mBroadcastReceiver, filter);
						Bundle bundle = new Bundle();
						bundle.putString("url", "ptjy/login/ptjy_login.html");
						bundle.putInt("hasRefresh", 4);
						bundle.putString("fromAct", "KDS_TG_UserInfoCenter");
						KActivityMgr.switchWindow((ISubTabView) mActivity, "kds.fennovik.jiaoyi.android.phone.activity.jy.JiaoYiModeActivity", bundle, false);
					}
				}
			});
		} else if (R.id.rl_bind_phone == v.getId()) {
			switchFragmentForStack("kds.fennovik.modeinit.android.activity.login.KdsUserLoginAndRegFragment");
		} else if (R.id.txt_choice_from_photo  == v.getId()) {
			// Gallery pick; its result is handled under REQUESTCODE_PHOTO.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, REQUESTCODE_PHOTO);
			popupWindow.dismiss();
		} else if (R.id.txt_take_a_photo == v.getId()) {
			takePhoto();
			popupWindow.dismiss();
		} else if (R.id.txt_cancle == v.getId()) {
			popupWindow.dismiss();
		} else if (R.id.ll_parent == v.getId()) {
			popupWindow.dismiss();
		}
	}


	public final void takePhoto() {
		// Asks for camera plus both storage permissions in one request.
		YTPermissions permissions = YTPermissions.with(mActivity).permission(new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
		permissions.request(new OnPermission() {
			@Override
			public void hasPermission(List<String> granted, boolean isAll) {
				// The camera opens only when every permission is granted; a partial grant launches
				// nothing.
				if (isAll) {
					// A timestamped name gives each capture its own file in fileDir.
					fileName = DateUtil.formatDate(new Date()) + ".jpg";
					File file = new File(fileDir, fileName);
					Uri uri;
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(OriginalContext.getContext(), "datong.fennovik.android.phone.fileprovider", file);
					} else {
						uri = Uri.fromFile(file);
					}
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
					// The grant flags let the camera app write to the content URI.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					startActivityForResult(intent, REQUESTCODE_CAMERA);
				}
			}

			@Override
			public void noPermission(List<String> denied, boolean quick) {
				// The tip is the app name, then a phrase for each denied permission, then a
				// closing request to enable them in settings.
				if (denied != null && denied.size() > 0) {
					StringBuilder tips = new StringBuilder(Res.getString(R.string.app_name) + "需要申请");
					if (denied.contains("android.permission.CAMERA")) {
						tips.append("摄像头权限");
					}
					if (denied.contains("android.permission.READ_EXTERNAL_STORAGE")) {
						tips.append("、从存储中读取配置");
					}
					if (denied.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
						tips.append("、写入配置至sd卡中");
					}
					tips.append("权限以提供全部功能服务，缺少权限可能引起设备运行不正常，请去设置中心开启");
					permissions.showNoPermissionAlert("温馨提示", tips.toString(), "取消", "去设置", new YTPermissions.OnSystemSettingAlertCallBack() {
						@Override
						public void onPositiveBtnClick() {

						}

						@Override
						public void onNegtiveBtnClick() {

						}
					});
				}
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.log(TouGuUserInfoEditFragment.class.getSimpleName(), "get result and resultCode = " + resultCode);
		// A cancelled or failed result is ignored for all three request codes.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_CAMERA:
				// When EXTRA_OUTPUT is set the camera usually returns no data, so the photo URI is
				// rebuilt from fileDir and the fileName set in takePhoto.
				if (data == null || data.getExtras() == null) {
					File file = new File(fileDir, fileName);
					Uri uri;
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(getSherlockActivity(), "datong.fennovik.android.phone.fileprovider", file);
					} else {
						uri = Uri.fromFile(file);
					}
					cropImage(uri);
					LogUtil.log(TouGuUserInfoEditFragment.class.getSimpleName(), "get photo uri from file");
				} else {
					cropImage(data.getData());
					LogUtil.log(TouGuUserInfoEditFragment.class.getSimpleName(), "get photo uri from intent");
				}
				break;

			case REQUESTCODE_PHOTO:
				// The picked image's URI goes straight to cropping.
				cropImage(data.getData());
				break;

			case REQUESTCODE_CUTTING:
				// The crop result is read from tempFileUri rather than from the intent.
				showCroppedImage(data);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 裁剪图片
	 */
	public final void cropImage(Uri uri) {
		// The fixed temp file is deleted first, so a leftover from an earlier crop is not mistaken
		// for new output by the length check in showCroppedImage.
		File file = new File(fileDir, "kds_tg_user_temp.jpg");
		if (file.exists()) {
			file.delete();
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Requests a 1:1 crop scaled to 150 by 150. With return-data false, the image is written
		// to EXTRA_OUTPUT instead of being returned as a bitmap in the intent.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", false);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// Kept so showCroppedImage can find the output file.
		tempFileUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}

	/**
	 * 显示裁剪后的图片
	 */
	public final void showCroppedImage(Intent intent) {
		// A null result intent ends the flow here, even though the image itself lives in the temp
		// file.
		if (intent == null) {
			return;
		}
		try {
			File file = new File(tempFileUri.getPath());
			// Only a non-empty regular file is shown and uploaded; otherwise nothing happens.
			if (file.exists() && file.isFile() && file.length() > 0) {
				Drawable drawable = Drawable.createFromStream(new FileInputStream(file), "src");
				img_touxiang.setImageDrawable(drawable);
				// The preview appears before the upload; the later reload then shows the server's
				// avatar.
				saveAndUploadAvatar(file);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存并上传
	 * @param fromFile
	 */
	public final void saveAndUploadAvatar(File fromFile) {
		// The cropped image is copied into the app's private files dir under a fixed name, and
		// that copy is what gets uploaded.
		File saveFile = new File(mActivity.getFilesDir(), "kds_tg_user.jpg");
		FileUtil.copyFile(fromFile, saveFile, true);
		uploadAvatar(saveFile);
	}

	/**
	 * 上传头像
	 * @param file
	 */
	public final void uploadAvatar(File file) {
		Map<String,String> params = new HashMap<String, String>();
		// The raw cookie value is sent here, while loadUserInfo passes the same value through
		// MarketIdUtil.convertId.
		params.put("userId", new PersistentCookieStore(mActivity).getValue("user_id"));
		Map<String,File> files = new HashMap<String, File>();	
		files.put("avatar", file);
		String url = KdsSysConfig.getParamsValue("tgAvatarIpAndPort");
		// Only in debug builds does an empty base URL stop the upload, with a toast asking for IP
		// and port configuration.
		if (LogUtil.isDebug() && StringUtil.isEmpty(url)) {
			Toast.makeText(mActivity, "请进入【参数配置管理】配置IP和端口参数!", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is hidden on failure, on a non-zero status, or on a JSON error. On status 0
		// it stays up through the profile reload, whose listener hides it in onShowStatus.
		showNetReqDialog(getActivity());
		FileUploadUtil.getInstance().upload(url + "/api/system/user/avatar/upload/", params, files, new FileUploadUtil.FileNetListener() {

			@Override
			public void onFailure() {
				LogUtil.log(TouGuUserInfoEditFragment.class.getSimpleName(), "uploadFile failure ");
				SysInfo.showMessage(mActivity,Res.getString(R.string.kds_wo_head_portrait_upload_error));
				hideNetReqDialog();
			}

			@Override
			public void onSuccess(String result) {
				try {
					LogUtil.log(TouGuUserInfoEditFragment.class.getSimpleName(), "uploadFile and result = " + result);
					JSONObject jsonObject = new JSONObject(result);
					// optInt returns 0 when the key is missing, so a reply without status is
					// treated as success.
					int status = jsonObject.optInt("status");
					if (status == 0) {
						// runOnUiThread makes the reload start on the UI thread, whichever thread
						// delivers this callback.
						getSherlockActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								loadUserInfo();
							}
						});
					}else{
						hideNetReqDialog();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					hideNetReqDialog();
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the field after unregistering keeps a later check from unregistering the same
		// receiver twice.
		if (mBroadcastReceiver != null) {
			mActivity.unregisterReceiver(mBroadcastReceiver);
			mBroadcastReceiver = null;
		}
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// Resets the action bar to the profile title and hides refresh and search on each resume.
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_wo_userinfo));
		mActionBar.hideRefreshButton();
		mActionBar.hideSearchButton();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume means a nickname changed on another screen shows up on return.
		loadUserInfo();
	}

	public final void loadUserInfo() {
		// The stored user id passes through MarketIdUtil.convertId before the select request.
		String userId = MarketIdUtil.convertId(new PersistentCookieStore(OriginalContext.getContext()).getValue("user_id"));
		WoReq.req_userInfo_select(userId, new UserInfoResponseListener(mActivity), "user_info_select");
	}
	
	/**
	 * Handles replies for both the select and update protocols, binding select results to the
	 * views.
	 */
	public class UserInfoResponseListener extends UINetReceiveListener {
		public UserInfoResponseListener(Activity currentActivity) {
			super(currentActivity);
		}

		/* (non-Javadoc)
		 * @see com.fennovik.android.phone.net.UINetReceiveListener#onShowStatus(int, com.fennovik.common.protocol.service.NetMsg)
		 */
		@Override
		public void onShowStatus(int eventId, NetMsg netMsg) {
			super.onShowStatus(eventId, netMsg);
			// Any status report closes the request dialog, including the one opened by
			// uploadAvatar.
			hideNetReqDialog();
		}

		@Override
		public void onSuccess(NetMsg response, AProtocol protocol) {
			super.onSuccess(response, protocol);
			if (protocol instanceof WoUserInfoSelectProtocol) {
				WoUserInfoSelectProtocol selectProtocol = (WoUserInfoSelectProtocol)protocol;
				// Both status and returnCode must be 0; otherwise the views and TouguUserInfo are
				// left unchanged.
				if (selectProtocol.resp_status == 0 && selectProtocol.resp_returnCode == 0) {
					TouguUserInfo.setLevel(selectProtocol.resp_level);
					TouguUserInfo.setFundId(selectProtocol.resp_fundId);
					TouguUserInfo.setUserId(selectProtocol.resp_userId);
					TouguUserInfo.setMobildId(selectProtocol.resp_mobileId);
					TouguUserInfo.setAvaRar(selectProtocol.resp_avatar);
					txt_phone_num.setText(selectProtocol.resp_mobileId);
					// The name is cleared first, so a blank server name also clears the stored
					// one.
					TouguUserInfo.setName("");
					// A name of "null", "" or "   " all display 未设置 and leave the stored name
					// empty; "Tom" is stored and shown as is.
					if ("null".equals(selectProtocol.resp_name) || StringUtil.isEmpty(selectProtocol.resp_name)
							|| StringUtil.isEmpty(selectProtocol.resp_name.trim())) {
						txt_nick_name.setText("未设置");
					} else {
						TouguUserInfo.setName(selectProtocol.resp_name);
						txt_nick_name.setText(selectProtocol.resp_name);
					}
					//显示头像
					showAvatar(selectProtocol.resp_avatar);
				}
			} else if (protocol instanceof WoUserInfoUpdateProtocol) {
				WoUserInfoUpdateProtocol updateProtocol = (WoUserInfoUpdateProtocol)protocol;
				// A non-zero update status shows the server's message; zero goes back through
				// backHomeCallBack.
				if (updateProtocol.resp_status != 0) {
					KdsToast.showMessage(mActivity, updateProtocol.resp_message);
				} else {
					backHomeCallBack();
				}
			}

		}
	}
	
	/***
	 * 显示头像
	 * @param avatarUrl
	 */
	public final void showAvatar(String avatarUrl) {
		// An empty URL shows the bundled default avatar without a network load.
		if (StringUtil.isEmpty(avatarUrl)) {
			img_touxiang.setImageResource(R.drawable.kds_tg_user);
		} else {
			loadAvatar(avatarUrl);
		}
	}
	
	/**
	 * 加载头像
	 * @param avatarUrl
	 */
	private void loadAvatar(String avatarUrl) {
		// Loads through the loader's file cache; a null drawable falls back to the default avatar.
		mAsyncImageLoader.loadDrawableAsFileCache(avatarUrl,
				new AsyncImageLoader.ImageCallBack() {

			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				if (imageDrawable != null) {
					img_touxiang.setImageDrawable(imageDrawable);
				} else {
					img_touxiang.setImageResource(R.drawable.kds_tg_user);
				}
			}
		});
	}
}
