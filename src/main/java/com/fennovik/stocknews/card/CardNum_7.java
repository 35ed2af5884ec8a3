/*
 * Shows one rolling news item with its text, a formatted time and divider lines, and reads the
 * text aloud through a speech synthesizer when the audio icon is tapped. inView inflates the
 * layout once and builds the TimelineViewHolder. push converts the Bundles into CardInfos and
 * TimelineSettings and calls setCard, which fills the views and installs the icon's click
 * listener. The synthesizer in mTts is created and configured on the first tap and reused by later
 * taps on the same card.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.feature.format.util.TimeUtil;

import com.iflytek.cloud.SpeechSynthesizer;
import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.fennovik.stocknews.R;

/**
 * 滚动资讯卡片，支持语音朗读
 * 
 */
public class CardNum_7 implements Card {
	public Context context;

	public View convertView;
	/**
	 * Null until inView builds it; setCard uses it without a check.
	 */
	public TimelineViewHolder contentViewHolder;

	/** 语音合成对象 */
	public SpeechSynthesizer mTts;

	public CardNum_7(Context context) {
		this.context = context;
	}

	public static class CardInfos {
		public int dividerColor;
		public String title;
		public String time;
		public int readTitleSelectedColor;
		public int readTitleNormalColor;
	}

	/**
	 * Unlike the settings classes of the other cards, this one does not extend Settings.
	 */
	public class TimelineSettings {
		// 是否已经阅读
		public boolean readFlag = false;
		// 是否有底部线条
		public boolean isHasBottomLine;
		// 是否重要，重要时标红显示
		public int important;
	}

	public class TimelineViewHolder {
		public TextView tv_content;
		public View timeDivider;
		public ImageView timelineImageView;
		public TextView tv_timeTxet;
		public ImageView audioImageView;
		public View item_bottomline;

		public TimelineViewHolder(View view) {
			this.tv_content = (TextView) view.findViewById(R.id.tv_content);
			this.timeDivider = view.findViewById(R.id.time_divider);
			this.timelineImageView = (ImageView) view.findViewById(R.id.svg_time_line_c);
			this.tv_timeTxet = (TextView)view.findViewById(R.id.tv_timetext);
			this.audioImageView = (ImageView) view.findViewById(R.id.svg_audio_icon);
			this.item_bottomline = view.findViewById(R.id.item_bottom_line);
		}
	}

	/**
	 * The bottom line uses the same dividerColor as the time divider. When isHasBottomLine is
	 * false, the line becomes INVISIBLE, which keeps its space, rather than GONE.
	 */
	private void setCard(CardInfos cardInfos, TimelineSettings settings) {
		contentViewHolder.timeDivider.setBackgroundColor(cardInfos.dividerColor);
		contentViewHolder.item_bottomline.setBackgroundColor(cardInfos.dividerColor);
		if (settings != null) {
			if (!settings.isHasBottomLine)
				contentViewHolder.item_bottomline.setVisibility(View.INVISIBLE);
			else
				contentViewHolder.item_bottomline.setVisibility(View.VISIBLE);
		}else
			contentViewHolder.item_bottomline.setVisibility(View.VISIBLE);
		contentViewHolder.tv_content.setText(StringUtil.formatText(cardInfos.title));

		// important equal to 1 overrides readFlag with a fixed color. Any other value, including
		// the 0 that push supplies for a missing key, falls back to the read or unread color.
		if (settings.important == 1) {
			contentViewHolder.tv_content.setTextColor(0xffef5353);
		} else {
			if (!settings.readFlag) {
				contentViewHolder.tv_content
						.setTextColor(cardInfos.readTitleNormalColor);
			} else {
				contentViewHolder.tv_content
						.setTextColor(cardInfos.readTitleSelectedColor);
			}
		}

		contentViewHolder.tv_timeTxet.setText(cardInfos.time);
		// The text to speak is read back from the TextView after StringUtil.formatText and
		// captured when the listener is set. Each push installs a new listener, so the next tap
		// speaks the newest text.
		final String content = contentViewHolder.tv_content.getText().toString();
		contentViewHolder.audioImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null == mTts) {
					mTts = SpeechSynthesizer.createSynthesizer(context,null);
					// setParam must follow createSynthesizer, because every line in it calls into
					// mTts.
					setParam();
				}
				// No listener is passed, so nothing here is told when speaking ends or fails.
				mTts.startSpeaking(content, null);
			}
		});
	}
	/**
	 * 参数设置
	 */
	private void setParam(){

		// 清空参数
		mTts.setParameter("params", null);
		// 根据合成引擎设置相应参数
		mTts.setParameter("engine_type", "cloud");
		// 设置在线合成发音人
		mTts.setParameter("voice_name", "xiaoyan");

		//设置合成语速
		mTts.setParameter("speed", "50");
		//设置合成音调
		mTts.setParameter("pitch", "50");
		mTts.setParameter("volume", "50");

		//设置播放器音频流类型
		mTts.setParameter("stream_type", "3");
		// 设置播放合成音频打断音乐播放
		mTts.setParameter("request_audio_focus", "true");
		//设置音频格式和保存路径
		mTts.setParameter("audio_format","wav");
		// The synthesized audio is also saved as a wav file at this single path on external
		// storage, so every tap on the card writes to the same file.
		String curPath = Environment.getExternalStorageDirectory()+"/msc/tts.wav";
        mTts.setParameter("tts_audio_path", curPath);
	}
	
	/**
	 * 接口：设置卡片内容
	 */
	@Override
	public void push(Bundle data, Bundle settings) {

		// 卡片内容
		CardInfos cardInfos = new CardInfos();
		if (data != null) {
			cardInfos.title = data.getString("title");
			// What gets stored is the result of TimeUtil.formatTime, not the raw Bundle string.
			// With null data, time stays null.
			cardInfos.time = TimeUtil.formatTime(data.getString("time"));
			cardInfos.readTitleNormalColor = data
					.getInt("readTitleNormalColor");
			cardInfos.readTitleSelectedColor = data
					.getInt("readTitleSelectedColor");
			cardInfos.dividerColor = data.getInt("dividerColor");
		}

		// 配置信息
		TimelineSettings cardSettings = new TimelineSettings();
		if (settings != null) {
			cardSettings.readFlag = settings.getBoolean("readFlag");
			cardSettings.isHasBottomLine = settings
					.getBoolean("isHasBottomLine");
			// The two-argument getInt makes 0 the explicit default for a missing key, while the
			// boolean reads above default to false.
			cardSettings.important = settings.getInt("important", 0);
		}

		// 将数据显示到卡片上
		setCard(cardInfos, cardSettings);
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@SuppressLint("InflateParams") @Override
	public View inView(LayoutInflater inflate) {

		// Inflates and builds the holder only on the first call; later calls return the same view.
		if (convertView == null) {
			convertView = inflate.inflate(
                    R.layout.kds_news_gundong_item,
                    null);
			contentViewHolder = new TimelineViewHolder(convertView);

		}

		return convertView;
	}

	@Override
	public View inView(LayoutInflater inflate, int resId) {
		return null;
	}

	@Override
	public void onEvent(CardEvent cardEvent) {

	}
	
    
}
