/*
 * Handles two broadcasts whose actions are prefixed with the app's package name. The alias action
 * picks a push alias scheme from the JPUSH_SETALIAS manifest meta-data, MD5-hashes the alias,
 * saves it in preferences and registers it through JPushUtils. The notification-opened action
 * parses the JSON "extras" into the static TgConstants.notificationBundle. It then either brings
 * up the main activity, if KActivityMgr reports it is not destroyed, or cold-starts the app
 * through its launch intent.
 */
package com.fennovik.android.phone.jpush;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.MD5;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import kds.szkingdom.commons.android.tougu.TgConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickReceiver extends BroadcastReceiver {
    /**
     * These values are compared case-insensitively against the JPUSH_SETALIAS meta-data value.
     */
    public static final String HE_ZHANG_GUI = "hezhanggui";
    public static final String DONG_GUAN_ZHENG_QUAN = "dongguanzhengquan";
    public static final String KDS_ZHENG_QUAN = "KDSzhengquan";
    public static final String DATONG_ZHENG_QUAN="datongzhengquan";

    /**
     * Reads the JPUSH_SETALIAS entry from this app's manifest meta-data. On NameNotFoundException
     * it returns "", which matches none of the constants, so no alias is set.
     */
    private String getAppMetaData(Context context){
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("JPUSH_SETALIAS");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
    
	@Override
	@SuppressLint("NewApi")
	public void onReceive(Context context, Intent it) {
		String action = it.getAction();
		if (action.equals(context.getPackageName() + ".action.kds.jpush.setalias")) {
			if(HE_ZHANG_GUI.equalsIgnoreCase(getAppMetaData(context))){
			    JPushUtils jPushUtils = new JPushUtils(context);
			    // The alias depends only on the device IMEI, so it is the same whether or not a
			    // user is logged in. It is stored under the "user_data" preference name.
			    String alias = MD5.getInstance().getMD5("and_keeper" + SysConfigs.IMEI);
			    SharedPreferenceUtils.setPreference("user_data", "name_ts_alias", alias);
			    jPushUtils.setAlias(alias);
            }else if(DONG_GUAN_ZHENG_QUAN.equalsIgnoreCase(getAppMetaData(context))){
                // Guests get no alias, and nothing is saved.
                if(!KdsUserAccount.isGuest()){
                    KdsSysConfig.setWarningDatas();
                    JPushUtils jPushUtils = new JPushUtils(context);
                    // The alias is tied to the logged-in username and is stored under
                    // KdsSysConfig.yuJingName.
                    String alias = MD5.getInstance().getMD5("<ALIAS_SALT>" + KdsUserAccount.getUsername());
                    SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "name_ts_alias", alias);
                    jPushUtils.setAlias(alias);
                }
            }else if(KDS_ZHENG_QUAN.equalsIgnoreCase(getAppMetaData(context))){
                if(!KdsUserAccount.isGuest()){
                    KdsSysConfig.setWarningDatas();
                    JPushUtils jPushUtils = new JPushUtils(context);
                    String alias = MD5.getInstance().getMD5("<ALIAS_SALT>" + KdsUserAccount.getUsername());
                    SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "name_ts_alias", alias);
                    jPushUtils.setAlias(alias);
                }
            }else if(DATONG_ZHENG_QUAN.equalsIgnoreCase(getAppMetaData(context))){
                if(!KdsUserAccount.isGuest()){
                    KdsSysConfig.setWarningDatas();
                    JPushUtils jPushUtils = new JPushUtils(context);
                    String alias = MD5.getInstance().getMD5("<ALIAS_SALT>" + KdsUserAccount.getUsername());
                    SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, "name_ts_alias", alias);
                    jPushUtils.setAlias(alias);
                }
            }
		}else if(action.equals(context.getPackageName() + ".action.notification.opened")){
		    String extras = it.getStringExtra("extras");
		    LogUtil.debug("tag", "getStringExtra getStringExtra:"+extras);
		    // These are the defaults when extras are empty or lack a key; webUrl staying null
		    // means nothing is put in the bundle.
		    String webUrl = null;
		    String type = "-1";
		    String src_TitleVisibility = "KDS_WebPageNoHead";
		    if(StringUtil.isEmpty(extras)){
		        
		    }else{
		        // 格式为json
		        try {
		            JSONObject exObj = new JSONObject(extras);
		            // A missing webUrl only raises a toast in debug builds and is otherwise
		            // silent.
		            if(exObj.has("webUrl")){
		                webUrl = exObj.getString("webUrl");
		            }else if(LogUtil.isDebug()){
		                KdsToast.showMessage(context, "[\u6d88\u606f\u6570\u636e\u5f02\u5e38]: webUrl \u4e0d\u5b58\u5728!");
		            }
		            
		            // type is never null at this point, so the value is taken whenever the key
		            // exists.
		            if(exObj.has("type"))
		                if(null != type){
		                    type = exObj.getString("type");
		                }
		            
		            if(exObj.has("src_TitleVisibility"))
		                if(null != src_TitleVisibility){
		                	src_TitleVisibility = exObj.getString("src_TitleVisibility");
		                }
                } catch (JSONException e) {
                    // On malformed JSON, any value read before the failure is kept and the rest
                    // keep their defaults.
                    e.printStackTrace();
                    if(LogUtil.isDebug())
                        KdsToast.showMessage(context, "[消息数据异常]: "+extras);
                }
		    }
		    // The shared bundle is created on first use and cleared afterwards, so keys from an
		    // earlier notification do not carry over.
		    if(TgConstants.notificationBundle == null)
		        TgConstants.notificationBundle = new Bundle();
		    else
		        TgConstants.notificationBundle.clear();
		    
		    // type and src_TitleVisibility are only stored together with webUrl. For example,
		    // extras {"type":"2"} leave the bundle empty.
		    if(null != webUrl){
		        TgConstants.notificationBundle.putString("key_webUrl", webUrl);
		        TgConstants.notificationBundle.putString("key_type", type);
		        TgConstants.notificationBundle.putString("src_TitleVisibility", src_TitleVisibility);
		    }
			// 判断APP进程是否存活   
			if(KActivityMgr.mainActivityStatus != KActivityMgr.ActivityStatus.ON_DESTROY){
				LogUtil.info("NotificationReceiver","the app process is Alive");
	            Intent demoActivity=null;
				try {
					// The activity class is loaded by name; if it is missing, the exception is
					// printed and nothing is started.
					demoActivity = new Intent(context,Class.forName("kds.szkingdom.modemain.android.phone.UserMainActivity"));
					// NEW_TASK is required because startActivity is called from a receiver
					// Context, not from an Activity.
					demoActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            context.startActivity(demoActivity);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}else {  
				LogUtil.info("NotificationReceiver","the app process is dead");
				//If the Application is not running,launch the application MainView activity,just like the launch mode of cold start.
				Intent launchApp = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); 
				context.startActivity(launchApp);
			}	
		}
	}
	
}
