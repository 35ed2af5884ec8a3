/*
 * Owns a FrameLayout that stacks a VideoView under a full-size translucent title layer; getView
 * returns that frame for the caller to place. play sets the video source and shows the title
 * layer. Tapping the layer hides it and starts playback, and autoPlay just triggers that same
 * click.
 */
package com.ui.video;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 资讯正文里的视频：标题盖在视频上，点击开始播放
 */
public class VideoPlayManager {

	private final FrameLayout view;
	private final VideoView videoView;
	private final TextView title;

	public VideoPlayManager(Activity activity) {
		view = new FrameLayout(activity);
		videoView = new VideoView(activity);
		view.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		title = new TextView(activity);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(0xFFFFFFFF);
		// Black at alpha 0x80 lets the video show through under the title text.
		title.setBackgroundColor(0x80000000);
		view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public View getView() {
		return view;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Before the frame is placed in a parent it has no layout params, so new ones are made
		// with MATCH_PARENT width.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		lp.height = height;
		view.setLayoutParams(lp);
	}

	/** 设好视频；autoPlay 时立即播放，否则点击标题层播放 */
	public void play(String videoUrl, String coverUrl, String videoTitle, boolean autoPlay) {
		videoView.setVideoPath(videoUrl);
		title.setText(videoTitle);
		title.setVisibility(View.VISIBLE);
		// Each play call replaces the listener, so a tap always starts the most recently set
		// source.
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				title.setVisibility(View.GONE);
				videoView.start();
			}
		});
		if (autoPlay) {
			// performClick runs the same listener, so automatic start and tap start follow one
			// path.
			title.performClick();
		}
	}
}
