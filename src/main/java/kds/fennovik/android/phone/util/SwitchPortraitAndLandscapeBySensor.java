/*
 * Turns accelerometer readings into a screen rotation angle and opens or closes a full-screen
 * landscape stock chart as the phone turns. The constructor gets the accelerometer and builds a
 * listener that posts each angle to mHandler. start(activity) registers that listener and stores
 * the activity used to open the landscape screen, and stop() unregisters the listeners. mHandler
 * compares each angle with the static island flag, so it acts only when the pose and the flag
 * disagree. Landscape opens only after setStockCacheInfo has cached a non-empty stock name.
 */
package kds.fennovik.android.phone.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.framework.app.KingDomFragmentActivity;

import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoActivityLandscape;
import kds.szkingdom.android.phone.widget.KdsStockDataInfoView;

/** 根据屏幕方向自动切换横竖屏 */
public class SwitchPortraitAndLandscapeBySensor {
	public static final String TAG = "SwitchPortraitAndLandscapeBySensor";
	
	/**
	 * Set by switchToFenshiOrKling to "minuteView" or "kLineView" and sent in the bundle under the
	 * same key.
	 */
	public String DISPVIEW = "";
	public SensorManager sm;// 定义感应器管理对象
	public Sensor sensor;// 定义感应器对象
	public OrientationSensorListener listener;// 定义监听器对象
	 // ********第二种方法监听手机放置的位置*****************//
	public SensorManager sm1;
	public Sensor sensor1;
	public OrientationSensorListener1 listener1;

	/**
	 * Static, so every instance shares it; true while the landscape screen is taken to be open.
	 */
	public static boolean island;//判断全屏还是非全屏
	/**
	 * Stock cache read by switchToFenshiOrKling; stockType stays -1 until setStockCacheInfo has
	 * run.
	 */
	public static String stockCode = "";//代码
	public static String stockName = "";//名称
	public static short marketId;
	public static short stockType = -1;
	
	/**
	 * Assigned only in start and cast to ISubTabView when switching, so start must run before any
	 * rotation can open the landscape screen.
	 */
	public Activity mActivity;
	
	public SwitchPortraitAndLandscapeBySensor(Context context, boolean island) {
		Log.d(TAG, "init orientation listener.");
		SwitchPortraitAndLandscapeBySensor.island = island;
		sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// mHandler is a field initializer, which runs before this constructor body, so the handler
		// passed here is already built.
		listener = new OrientationSensorListener(mHandler);

		//******************第二种方法监听手机放置的位置********************//
		sm1 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener1 = new OrientationSensorListener1();
	}

	/**
	 * Works out the device rotation in degrees for each accelerometer event and hands it to the
	 * handler as message 888.
	 */
	public class OrientationSensorListener implements SensorEventListener {
		public static final int _DATA_X = 0;
		public static final int _DATA_Y = 1;
		public static final int _DATA_Z = 2;

		public static final int ORIENTATION_UNKNOWN = -1;
		public Handler rotateHandler;

		public OrientationSensorListener(Handler rotateHandler) {
			this.rotateHandler = rotateHandler;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) { }

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Stays -1 when the tilt test below fails, for example with the phone lying flat.
			int orientation = ORIENTATION_UNKNOWN;
			float X = -event.values[_DATA_X];
			float Y = -event.values[_DATA_Y];
			float Z = -event.values[_DATA_Z];
			float magnitude = X * X + Y * Y;
			// The angle is trusted only when the in-plane component is at least half the Z
			// component, since 4(X²+Y²) >= Z² is the same as sqrt(X²+Y²) >= |Z|/2.
			if (magnitude * 4 >= Z * Z) {
				// 屏幕旋转时
				float OneEightyOverPi = 57.29577957855f;
				// Radians to degrees, then offset: values (-9.8, 0, 0) give X=9.8, Y=0, atan2(0,
				// 9.8)=0°, so orientation = 90.
				float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
				orientation = 90 - Math.round(angle);
				// normalize to 0 - 359 range
				while (orientation >= 360) { orientation -= 360; }
				// 90 minus a rounded angle in [-180, 180] lies in [-90, 270]; for example -90
				// becomes 270.
				while (orientation < 0) { orientation += 360; }
			}
			// 将方向角度发送给处理器
			if (rotateHandler != null) {
				// arg1 carries the angle, or -1 when it was not trusted.
				Message message = rotateHandler.obtainMessage(888, orientation, 0);
				message.sendToTarget();
			}
		}
	}
	
	@SuppressLint("InlinedApi")
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// All ranges are open, so exact values 0, 45, 135, 225 and 315, and -1, fall through
			// and change nothing.
			if (msg.what == 888 ) {
				int arg1 = msg.arg1;
				if (arg1 > 45 && arg1 < 135){//左横屏时
					if(!island){
						Log.e(TAG,"切换成横屏");
						// island is set only after switchToFenshiOrKling returns, and only when a
						// stock name is cached, because otherwise that method returns early without
						// opening the landscape screen.
						switchToFenshiOrKling();
						island = stockName != null && !stockName.equals("");
					}
				}else if(arg1 > 135 && arg1 < 225){//正竖屏时
					if(island){
						Log.e(TAG,"切换成竖屏");
						// If no landscape instance exists, island stays true and the next portrait
						// reading tries again.
						KingDomFragmentActivity activity = HQStockDataInfoActivityLandscape.instance;
						if(activity!=null){
							activity.finish();
							island = false;
						}
					}
				}else if(arg1 > 225 && arg1 < 315) {//右横屏时
					if(!island){
						Log.e(TAG,"切换成横屏");
						switchToFenshiOrKling();
						island = stockName != null && !stockName.equals("");
					}
				} else if((arg1 > 315 && arg1 < 360) || (arg1 > 0 && arg1 <45)) {//反向竖屏时
					if(island){
						Log.e(TAG,"切换成竖屏");
						KingDomFragmentActivity activity = HQStockDataInfoActivityLandscape.instance;
						if(activity!=null){
							activity.finish();
							island = false;
						}
					}
				}
			}
		}
	};


	/** 切换到全屏显示分时或者K线图 */
	private void switchToFenshiOrKling() {
		
		// Without a cached name nothing opens, and the handler then leaves island false.
		if(stockName == null || stockName.equals(""))
			return ;
		if(KdsStockDataInfoView.isfenshi){//切换分时或者K线视图
			DISPVIEW = "minuteView";
		}else{
			DISPVIEW = "kLineView";
		}
		Bundle bundle = new Bundle();
		bundle.putString("DISPVIEW", DISPVIEW);
		bundle.putString("HQ_STOCKNAME", stockName);
		bundle.putString("HQ_STOCKCODE", stockCode);
		bundle.putShort("HQ_MARKETID", marketId);
		bundle.putShort("HQ_STOCKTYPE", stockType);
		// mActivity must implement ISubTabView, or the cast throws ClassCastException.
		KActivityMgr.switchWindow((ISubTabView) mActivity, HQStockDataInfoActivityLandscape.class, bundle, -1, false);
	}

	/**
	 * 点击详情页的股票加此股票到缓存中
	 * @param name
	 * @param code
	 */
	public void setStockCacheInfo(String name, String code, short marketId, short stockType ) {
		// Static fields, so the cache set through one instance is seen by all of them.
		stockName = name;
		stockCode = code;
		SwitchPortraitAndLandscapeBySensor.marketId = marketId;
		SwitchPortraitAndLandscapeBySensor.stockType = stockType;
	}

	public void start(Activity activity) {
		Log.d(TAG, "start orientation listener.");
		mActivity = activity;
		// Only the first listener is registered here; events arrive at the SENSOR_DELAY_UI rate.
		sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		Log.d(TAG, "stop orientation listener.");
		if (sm != null) {
			sm.unregisterListener(listener);
		}
		if (sm1 != null) {
			sm1.unregisterListener(listener1);
		}
	}

	/**
	 * Computes the same angle as OrientationSensorListener but keeps it only in a local variable
	 * and posts no message.
	 */
	public class OrientationSensorListener1 implements SensorEventListener {
		public static final int _DATA_X = 0;
		public static final int _DATA_Y = 1;
		public static final int _DATA_Z = 2;

		public static final int ORIENTATION_UNKNOWN = -1;

		@Override
		public void onSensorChanged(SensorEvent event) {
			int orientation = ORIENTATION_UNKNOWN;
			float X = -event.values[_DATA_X];
			float Y = -event.values[_DATA_Y];
			float Z = -event.values[_DATA_Z];
			float magnitude = X * X + Y * Y;
			// Don't trust the angle if the magnitude is small compared to the z
			// value
			if (magnitude * 4 >= Z * Z) {
				float OneEightyOverPi = 57.29577957855f;
				float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
				orientation = 90 - Math.round(angle);
				// normalize to 0 - 359 range
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

	}

}
