package com.fennovik.android.phone.jpush;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;
import c.m.b.b.ToastUtils;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@SuppressLint("NewApi")
public class JPushReceiver extends BroadcastReceiver {
	public static final String TAG = "JPush";

	private int getUnreadInfos() {
		int unreadInfos = 0;
		
		Set<String> sets = KdsSysConfig.GetStringSet(KdsSysConfig.yuJingName,
				"name_yj_info_counts_ids");
		
		if (sets != null && sets.size() > 0) {
			for (String id : sets) {
				boolean isOpened = SharedPreferenceUtils.getPreference(
						KdsSysConfig.yuJingName, id, false);
				if (!isOpened) {
					unreadInfos++;
				}
			}
		}
		return unreadInfos;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			LogUtil.i(TAG,"[JPushReceiver] 接收Registration Id : " +bundle.getString("cn.jpush.android.REGISTRATION_ID"));
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			LogUtil.i(TAG,"[JPushReceiver] 接收到推送下来的自定义消息: "+bundle.getString("cn.jpush.android.MESSAGE"));
			// KActivityMgr.mainActivityStatus : 主界面状态
			if (KActivityMgr.mainActivityStatus == KActivityMgr.ActivityStatus.ON_DESTROY) {
				// 调用源生通知
				new NotificationShow(context).showNotify(bundle);
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			bundle.getString("cn.jpush.android.MESSAGE");
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			bundle.getString("cn.jpush.android.ALERT");
			if(!StringUtil.isEmpty(extra))
			{
				try{
					JSONObject extrasJson = new JSONObject(extra);
					if(extrasJson.has("newsType")){
						String newsType = extrasJson.getString("newsType");
						if(newsType.equals("1")){
							Set<String> sets = KdsSysConfig.GetStringSet(KdsSysConfig.yuJingName,"name_yj_info_counts_ids");
							if(sets == null){
								sets = new HashSet<String>();
							}
							sets.add(extrasJson.getString("newsId"));
							//红点显示
							KdsSysConfig.setStringSet(KdsSysConfig.yuJingName,sets, "name_yj_info_counts_ids");
							context.sendBroadcast(new Intent(context.getPackageName() + ".action.notification.REDPOINT_VISIBLE"));
							context.sendBroadcast(new Intent(context.getPackageName() + ".action.notification.unread_infos"));
							return;
						}
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}
			}
			LogUtil.i(TAG,"[JPushReceiver] 接收到推送下来的通知");
			
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

			LogUtil.i(TAG,"[JPushReceiver] 接收到推送下来的通知的ID: "+notifactionId);
			LogUtil.i(TAG,"[JPushReceiver] 接收到推送下来的通知的extras: "+extra);
			
			if(!StringUtil.isEmpty(extra))
			{
				try{
					JSONObject extrasJson = new JSONObject(extra);
					if(extrasJson.has("webUrl") && extrasJson.has("type"))
						SharedPreferenceUtils.setPreference("jPushName", "key_message_type",extrasJson.getString("type"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			//发指定广播消息
			Intent intent_s = new Intent(context.getPackageName() + ".action.notification.received");
			if(!StringUtil.isEmpty(extra))
				intent_s.putExtra("extras", extra);
			context.sendBroadcast(intent_s);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			String text = bundle.getString("cn.jpush.android.ALERT");
			LogUtil.i(TAG,"[JPushReceiver] 用户点击打开了通知" + " message:"
					+ message + ",extras:" + extra);
			if(!StringUtil.isEmpty(extra))
			{
				try{
					JSONObject extrasJson = new JSONObject(extra);
					if(extrasJson.has("newsType")){
						SharedPreferenceUtils.setPreference(KdsSysConfig.yuJingName, extrasJson.getString("newsId"), true);//true表示已读
						String newsType = extrasJson.getString("newsType");
						if(newsType.equals("1")){
							StockCacheInfo.clearCacheList(); 
							StockCacheInfo stockInfo = new StockCacheInfo();
							stockInfo.stockName = extrasJson.getString("stockName");
							stockInfo.stockCode = extrasJson.getString("stockCode");
							stockInfo.marketId = (short)Integer.parseInt(extrasJson.getString("marketId"));
							StockCacheInfo.addToCacheList(stockInfo);
							try {
								Class c =Class.forName("kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity");
								Intent intentStock = new Intent(context,c);
								intentStock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intentStock.putExtra("HQ_POSITION", 0);
								context.startActivity(intentStock);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							ToastUtils.show(context, text);
							if(getUnreadInfos() <= 0)
								context.sendBroadcast(new Intent(context.getPackageName() + ".action.notification.REDPOINT_GONE"));
							return;
						}
					}
				}catch (JSONException e) {
					e.printStackTrace();
				}
			}
			SharedPreferenceUtils.setPreference("jPushName", "key_message_type", "-1");
			
			//发指定广播消息
			Intent intent_E = new Intent(context.getPackageName() + ".action.notification.opened");
			if(!StringUtil.isEmpty(extra))
				intent_E.putExtra("extras", extra);
			context.sendBroadcast(intent_E);
			
			context.sendBroadcast(new Intent(context.getPackageName() + ".action.notification.REDPOINT_CANCEL"));
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			LogUtil.i(TAG,"[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			LogUtil.d(TAG,"[JPushReceiver]" + intent.getAction() + " connected state change to "+ connected);
		} else {
			LogUtil.i(TAG,"[JPushReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	
	// 打印所有的 intent extra 数据
	public static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
