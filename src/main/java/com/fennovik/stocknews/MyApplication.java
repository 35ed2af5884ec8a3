/*
 * Initializes the stock service layer and then the GarraRen library with the application context
 * once, when the process starts.
 */
package com.fennovik.stocknews;

import android.app.Application;

import com.garraren.init.GarraRenInit;
import com.fennovik.common.protocol.service.StockServices;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		StockServices.init(getApplicationContext());
		GarraRenInit.init(getApplicationContext());
	}
}
