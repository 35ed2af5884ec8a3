/*
 * Turns a phone shake into an animation and a callback. onSensorChanged samples the accelerometer,
 * and when movement is fast enough it sets shaking, loads two images onto the top and bottom
 * views, slides them apart and back, and calls shakeListener. The shaking flag blocks new
 * detections until the up animation ends. The listener is registered in onResume and removed in
 * onPause and onStop, and onStop also recycles both images. requestRanking fetches ranking data
 * whose reply goes to rankingCallback.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ShakeHandler;
import com.fennovik.android.phone.request.RankRequest;
import com.fennovik.android.phone.utils.ActivityPauseHelper;
import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.data.number.DecimalValue;

import custom.android.toast.MessageToast;

import java.util.Random;

/**
* 说明：检测手机晃动和抖动
*/
public class YAOYIYAOActivity extends KdsBaseActivity
				implements SensorEventListener  {
	
	
	/**
	 * pageId 30, with neither a bottom bar nor a nav bar.
	 */
	public YAOYIYAOActivity() {
		pageId=30;
		disableBottomBar();
		this.setNavBarEnabled(false);
	}

	// 根据两个价格的比较结果取显示颜色
	static int compareColor(DecimalValue current, DecimalValue previous) {
		// Any compare result other than -1, 0 or 1 leaves the color at 0.
		int color = 0;
		switch (DecimalValue.compare(current, previous)) {
		case -1:
			color = PriceColors.DOWN;
			break;
		case 0:
			color = PriceColors.EQUAL;
			break;
		case 1:
			color = PriceColors.UP;
			break;
		default:
			break;
		}
		return color;
	}

	// 请求综合排名数据
	static void requestRanking(YAOYIYAOActivity activity) {
		showLoading(activity);
		// The loading indicator is shown first, and the reply goes to the activity's
		// rankingCallback.
		RankRequest.send(3, 1, 8, 1, 50, activity.rankingCallback, "hq_zhpm");
	}

	// 取 0~49 之间的随机数
	static int randomScore() {
		int[] tens = {0, 1, 2, 3, 4};
		// The tens digit is picked from the array and the units digit from a Random seeded with
		// the current time. For example, index 3 and nextInt 1234567 give 30 + 7 = 37.
		return tens[(int) (Math.random() * tens.length)] * 10
				+ Math.abs(new Random(System.currentTimeMillis()).nextInt()) % 10;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_yaoyiyao;
	}

	/**
	 * Left empty, so navigateTo calls made on this activity open nothing.
	 */
	@Override
	public final void navigateTo(int id, Bundle bundle, boolean kill) {
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (null == titleView) {
			View view = getLayoutInflater().inflate(R.layout.title_yaoyiyao_layout, (ViewGroup) this.getWindow().getDecorView(), false);
			this.titleView = view;
			((TextView) view.findViewById(R.id.tv_title_name)).setText(ResourceHelper.getString(R.string.yaoyiyao));
			 ((Button) view.findViewById(R.id.btn_yao_logo)).setOnClickListener(new YaoLogoClickListener(this));		 
			((Button)view.findViewById(R.id.btn_yao_right)).setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}
	
	
	private SensorManager sensorManager;
	
	Vibrator vibrator;
	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	protected void onPause() {
		MessageToast.cancel();
		// Unregistering here stops sensor events while paused, and onResume registers again.
		sensorManager.unregisterListener(this);
		paused=true;
		dismissLoading();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MessageToast.cancel();
		ActivityPauseHelper.apply(this);
		paused=false;
		super.onResume();
		// Registration happens after super.onResume. sensorManager is set in initViews, which must
		// have run first.
		sensorManager.registerListener(this, 
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Set when a shake is detected and cleared only when upAnimation ends, so detection is off for
	 * the whole animation.
	 */
	boolean shaking = false;
	RankingCallback rankingCallback = new RankingCallback(this, this);
	
	// 上次检测时间
	private long lastTime;
	// 重力感应监听
	@Override
	public void onSensorChanged(SensorEvent event) {
		//values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		if(!shaking)
		{
			long currentTime = System.currentTimeMillis();
			// Samples closer than 70 ms apart are skipped. lastTime starts at 0, so the first
			// sample's gap is huge and its speed is near zero.
			long gabOfTime = currentTime - lastTime;
			if(gabOfTime>=70)
			{
				this.lastTime = currentTime;
				// 获取当前值
				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];
				// 获得x,y,z的变化值,甩
				float deltaX = x - lastX;
				float deltaY = y - lastY;
				float deltaZ = z - lastZ;
				
				// Stored so that the next sample measures change from this one. Before the first
				// sample they are 0.
				lastX = x;
				lastY = y;
				lastZ = z;
				
				// Speed is the magnitude of the change per elapsed millisecond, times 10000. For
				// example, deltas of 3, 4 and 0 over 70 ms give 5 / 70 * 10000 ≈ 714, which passes
				// the 600 threshold.
				double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
						* deltaZ)/ gabOfTime * 10000;// 晃动速度
				if (speed >= 600) 
				{
					shaking = true;
					// The old background's callback is detached before the new bitmap drawable is
					// set. The new drawables are kept in topDrawable and bottomDrawable.
					if (topView.getBackground() != null) {
						topView.getBackground().setCallback(null);
					}
		            topView.setBackgroundResource(0);
		            Bitmap up = BitmapFactory.decodeResource(getResources(), R.drawable.yao_up);
		            topDrawable = new BitmapDrawable(getResources(), up);
		            topView.setBackgroundDrawable(topDrawable);

		            if (bottomView.getBackground() != null) {
		                bottomView.getBackground().setCallback(null);
		            }
		            bottomView.setBackgroundResource(0);
		            Bitmap down = BitmapFactory.decodeResource(getResources(), R.drawable.yao_down);
		            bottomDrawable = new BitmapDrawable(getResources(), down);
		            bottomView.setBackgroundDrawable(bottomDrawable);
					topView.startAnimation(upAnimation);
					bottomView.startAnimation(downAnimation);
					// shakeListener may be null, in which case only the animation runs.
					if(shakeListener!=null){
						shakeListener.onShake();
					}	
				}
			}
		}
	}
	
	private float lastX;
	private float lastY;
	private float lastZ;
	
	
	TextView topView;
	TextView bottomView;
	
	private TranslateAnimation upAnimation;
	private TranslateAnimation downAnimation;
	
	private int shakeDistance;
	ShakeHandler shakeListener;
	
	@Override
	protected final void initViews() {
		super.initViews();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// 震动
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		// Each view slides a quarter of the screen height.
		shakeDistance=(this.getWindowManager().getDefaultDisplay().getHeight())/4;
		// 设置视图对象,上下两个TextView
		topView = (TextView) findViewById(R.id.top_view);
		bottomView = (TextView) findViewById(R.id.bottom_view);
		
		upAnimation = new TranslateAnimation(0,0, 0, -shakeDistance);
		downAnimation = new TranslateAnimation(0,0, 0,shakeDistance);
		//平移动画持续时间
		upAnimation.setDuration(700);
		downAnimation.setDuration(700);
		// REVERSE with one repeat makes each view slide out and back, taking 700 ms each way.
		upAnimation.setRepeatMode(Animation.REVERSE);
		downAnimation.setRepeatMode(Animation.REVERSE);
		upAnimation.setRepeatCount(1);
		downAnimation.setRepeatCount(1);
		// Only upAnimation has a listener. Both animations share the same timing, so its end marks
		// the end of the shake.
		upAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				shaking = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
	}
	
	BitmapDrawable topDrawable;
	BitmapDrawable bottomDrawable;
	final void recycleTopImage()
	{
		// The background is cast to BitmapDrawable, so it must be one or null. The view drops it
		// before the bitmap is recycled, so the view no longer holds the recycled bitmap.
		BitmapDrawable bd = (BitmapDrawable) topView.getBackground();
		if (bd == null) {
			return;
		}
        topView.getBackground().setCallback(null);
        topView.setBackgroundResource(0);
        bd.getBitmap().recycle();
	}
	
	final void recycleBottomImage()
	{
		BitmapDrawable bd = (BitmapDrawable)bottomView.getBackground();
		if (bd == null) {
			return;
		}
	    bottomView.getBackground().setCallback(null);
	    bottomView.setBackgroundResource(0);
	    bd.getBitmap().recycle();
	}
	
	@Override
	protected void onStop() {
		// The listener is removed again here, and both images are recycled before the superclass
		// stops.
		sensorManager.unregisterListener(this);
		
		this.recycleTopImage();
		this.recycleBottomImage();
		super.onStop();
	}

	protected boolean paused= false;
	
	
}
