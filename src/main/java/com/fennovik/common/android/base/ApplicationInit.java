/*
 * Application base that first runs the subclass's initConfig, then initializes the AppInitializer
 * config with this application, then the framework onCreate, and finally registers network-status
 * monitoring and a connectivity broadcast receiver.
 */
package com.fennovik.common.android.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fennovik.common.android.base.init.AppInitializer;
import com.fennovik.common.android.netstatus.NetStatusMonitor;
import com.fennovik.common.android.netstatus.content.NetStatusBroadcastReceiver;

public abstract class ApplicationInit 
extends Application {

    private BroadcastReceiver netConnectedBroadcastReceiver = new NetStatusBroadcastReceiver();

    public abstract void initConfig();

	public void onCreate() {
	    this.initConfig();
		AppInitializer.getInstance().getConfig().init(this);
		super.onCreate();
		
		NetStatusMonitor.getInstance().register(this);
		//注册广播接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// CONNECTIVITY_ACTION broadcasts go to the single NetStatusBroadcastReceiver instance
		// created with this application.
		this.registerReceiver(this.netConnectedBroadcastReceiver, intentFilter);
	}

}
