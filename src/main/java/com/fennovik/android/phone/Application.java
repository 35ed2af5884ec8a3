/*
 * Registers AppInitTask with the shared AppInitializer when the base class calls initConfig;
 * onCreate only defers to the base class.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.init.AppInitTask;
import com.fennovik.common.android.base.ApplicationInit;
import com.fennovik.common.android.base.init.AppInitializer;

public class Application extends ApplicationInit {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public final void initConfig() {
		AppInitializer.getInstance().addTask(new AppInitTask());
	}
}
