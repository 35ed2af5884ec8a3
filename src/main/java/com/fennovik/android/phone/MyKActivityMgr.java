/*
 * Maps numeric activity ids to concrete screens, passing the caller's callback, bundle, request
 * code and reuse flag unchanged to the static KActivityMgr.startActivity. Ids 5300, 5301 and 5200
 * are gated: when UserManager.isLoginRequired returns true, MyInitActivity opens in place of the
 * target screen. Ids not matched here go to the base openActivity, so the mappings in this class
 * are checked before the base class's.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

import com.fennovik.android.phone.activity.MyHQStockDataInfoActivity;
import com.fennovik.android.phone.activity.MyInitActivity;
import com.fennovik.android.phone.activity.MySHEZHIActivity;
import com.fennovik.android.phone.activity.MyServerSelectActivity;
import com.fennovik.android.phone.activity.MyUserCenterActivity;
import com.fennovik.android.phone.activity.MyUserLoginActivity;
import com.fennovik.android.phone.activity.MyWebSiteViewActivity;
import com.fennovik.android.phone.activity.MyZixunCSViewActivity;
import com.fennovik.android.phone.jy.activity.MyJYCCCXActivity;
import com.fennovik.android.phone.jy.activity.wisdom.MyJYTradeActivity;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.android.phone.stockwarning.activity.TJYJActivity;
import com.fennovik.common.android.phone.ActivityCallback;
import com.garraren.utils.Logger;

public class MyKActivityMgr extends KActivityMgr {
	@Override
	public final void openActivity(ActivityCallback cb, int aid, Bundle data, int reqCode, boolean notUseExists) {
		// Branches are tested in order and each starts exactly one activity, so a new id needs its
		// own branch placed before the final else.
		if (aid == 5000) {
			KActivityMgr.startActivity(cb, MyInitActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 4000) {
			KActivityMgr.startActivity(cb, MyZixunCSViewActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 4001) {
			KActivityMgr.startActivity(cb, MyWebSiteViewActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 111) {
			KActivityMgr.startActivity(cb, MyHQStockDataInfoActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 5008) {
			KActivityMgr.startActivity(cb, MyUserLoginActivity.class, data, reqCode, notUseExists);
		}	
		else if (aid == 5010) {
			KActivityMgr.startActivity(cb, MyUserCenterActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 21) {
			KActivityMgr.startActivity(cb, MySHEZHIActivity.class, data, reqCode, notUseExists);
		}
		else if (aid == 5401) {
			// The log entry is written under the Login.First tag before the trade screen starts.
			Logger.getInstance().log("Login.First","跳转到MyJYTradeActivity");
			KActivityMgr.startActivity(cb, MyJYTradeActivity.class, data, reqCode, notUseExists);
		}
		else if( aid == 1020){
			KActivityMgr.startActivity(cb, MyJYCCCXActivity.class, data, reqCode, notUseExists);
		}	
		else if(aid == 40){
			KActivityMgr.startActivity(cb, MyServerSelectActivity.class, data, reqCode, notUseExists);
		}else if(aid == 5300){
			// The getInstance result is not used; the choice rests on the static isLoginRequired.
			// For example, a true result sends id 5300 to MyInitActivity with the same bundle
			// instead of TJYJActivity.
			UserManager.getInstance();
			boolean loginFlag = UserManager.isLoginRequired();
			if(loginFlag){
				KActivityMgr.startActivity(cb, MyInitActivity.class, data, reqCode, notUseExists);
			}else{
				KActivityMgr.startActivity(cb, TJYJActivity.class, data, reqCode, notUseExists);
			}
		}else if(aid == 5301){
			// This is the same login gate as 5300, with GPYJActivity as the target when no login
			// is required.
			UserManager.getInstance();
			boolean loginFlag = UserManager.isLoginRequired();
			if(loginFlag){
				KActivityMgr.startActivity(cb, MyInitActivity.class, data, reqCode, notUseExists);
			}else{
				KActivityMgr.startActivity(cb, GPYJActivity.class, data, reqCode, notUseExists);
			}
			
		}else if(aid == 5200){
			// This is the same login gate again, with YJXXNewsActivity as the target.
			UserManager.getInstance();
			boolean loginFlag = UserManager.isLoginRequired();
			if(loginFlag){
				KActivityMgr.startActivity(cb, MyInitActivity.class, data, reqCode, notUseExists);
			}else{
				KActivityMgr.startActivity(cb, YJXXNewsActivity.class, data, reqCode, notUseExists);
			}
			
		}else {
			// Every id not matched above, such as 1, reaches the base mapping with all arguments
			// passed through.
			super.openActivity(cb, aid, data, reqCode, notUseExists);
		}
	}
}
