/*
 * Draws a news row with a title, a description and a right image from two Bundles, in the same way
 * as CardNum_0. inView inflates and caches one view and holder, push copies the data bundle and
 * the options bundle into plain objects, and showCard binds them. The content line shows the
 * "descrip" value, and how many lines it may take depends on how many lines the title takes.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoader;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.Settings;
import com.fennovik.stocknews.R;

public class CardNum_1 implements Card {

	public Context context;
	public CardNum1ViewHolder type0ViewHolder;
	public View convertView;

	public CardNum_1(Context context) {
		super();
		this.context = context;

	}

	@Override
	@SuppressLint("InflateParams")
	public View inView(LayoutInflater inflater) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.kds_news_card_num_1, null);
			type0ViewHolder = new CardNum1ViewHolder(convertView);
		}
		return convertView;
	}

	@Override
	public View inView(LayoutInflater inflater, int layout) {
		// The layout argument is ignored once a view exists; the first inView call fixes the
		// layout for this card.
		if (convertView == null) {
			convertView = inflater.inflate(layout,
					null);
			type0ViewHolder = new CardNum1ViewHolder(convertView);
		}
		return convertView;
	}

	@Override
	public void push(Bundle data,Bundle card) {
		// Stays all null and zero when data is null, so the row shows empty texts.
		CardInfos postCardInfos = new CardInfos();

		// 公共 数据部分
		if (data != null) {
			postCardInfos.imgsrc1 = data.getString("imgsrc1");
			postCardInfos.newsId = data.getString("imgSrc1");
			postCardInfos.title = data.getString("title");
			postCardInfos.digest = data.getString("digest");
			// 新闻来源
			postCardInfos.source = data.getString("source");
			postCardInfos.time = data.getString("time");

			postCardInfos.readTitleNormalColor = data.getInt("readTitleNormalColor");
			postCardInfos.readTitleSelectedColor = data.getInt("readTitleSelectedColor");
			postCardInfos.dividerColor = data.getInt("dividerColor");
			postCardInfos.descrip = data.getString("descrip");

		}

		// 个性区别部分
		CardNum1Options type = new CardNum1Options();
		// With a card bundle present, a missing "hasIcon" reads as false and hides the image.
		if (card != null) {
			type.groupFunType = card.getString("groupFunType");
			type.hasIcon = card.getBoolean("hasIcon");
			type.readFlag = card.getBoolean("readFlag");
			type.newsType = card.getInt("newsType");

		}
		showCard(postCardInfos, type);

	}

	@SuppressLint("NewApi")
	private void showCard(CardInfos postCardInfos, CardNum1Options type) {

		// Hides only the image view itself.
		if (!type.hasIcon) {
			type0ViewHolder.iv_right_image.setVisibility(View.GONE);
		} else {
			type0ViewHolder.iv_right_image.setVisibility(View.VISIBLE);
			// 加载图片
			ImageLoader.load(context, type0ViewHolder.iv_right_image, postCardInfos.imgsrc1);
		}
		type0ViewHolder.divider.setBackgroundColor(postCardInfos.dividerColor);
		type0ViewHolder.item_title.setText(postCardInfos.title);
		// Example: a title laid out on one line allows two content lines; two or more lines, or 0
		// when the title has no layout yet, allow one.
		if(type0ViewHolder.item_title.getLineCount()==1){
			type0ViewHolder.item_content.setMaxLines(2);
		}else{
			type0ViewHolder.item_content.setMaxLines(1);	
		}
		// The content view takes descrip, not digest.
		if (type0ViewHolder.item_content.getVisibility() == View.VISIBLE) {
			// 摘要
			type0ViewHolder.item_content.setText(postCardInfos.descrip);
		}
		// 发布时间
		type0ViewHolder.tv_time.setText(postCardInfos.time);
		// The time color is fixed and does not follow the skin colors passed in the data bundle.
		type0ViewHolder.tv_time.setTextColor(0xFFA1A8AD);

		// 设置颜色
		if (type.readFlag == false) {
			// 未读状态
			type0ViewHolder.item_title
					.setTextColor(postCardInfos.readTitleNormalColor);
		} else {
			// 已读状态
			type0ViewHolder.item_title
					.setTextColor(postCardInfos.readTitleSelectedColor);
		}
	}

	/**
	 * Plain copy of the data bundle; fields stay null or zero for keys the bundle lacks.
	 */
	public static class CardInfos {
		/** 标题号 */
		public String newsId;
		/** 图片 */
		public String imgsrc1;
		/** 标题 **/
		public String title;
		/** 摘要 **/
		public String digest;
		/** 新闻来源 **/
		public String source;
		/** 发布时间 */
		public String time;
		/** 标题颜色 */
		public int readTitleNormalColor;
		public int readTitleSelectedColor;
		/** 分割线 */
		public int dividerColor;
		/** 新闻简介 */
		public String descrip;

	}

	/**
	 * This card takes no action on events, resume or pause.
	 */
	@Override
	public void onEvent(CardEvent event) {
	}

	public class CardNum1ViewHolder {
		/** 新闻标题 **/
		public TextView item_title;
		/** 新闻概述 **/
		public TextView item_content;
		/** 发布时间 */
		public TextView tv_time;
		/** 新闻图片 */
		public ImageView iv_right_image;
		/** 分割线 */
		public View divider;

		/**
		 * Lookups run once per inflated view; a layout passed to inView without one of these ids
		 * leaves that field null.
		 */
		public CardNum1ViewHolder(View convertView) {
			item_title = (TextView) convertView.findViewById(R.id.item_title);
			item_content = (TextView) convertView
					.findViewById(R.id.item_content);
			tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			iv_right_image = (ImageView) convertView
					.findViewById(R.id.iv_right_image);
			divider = convertView.findViewById(R.id.divider);
		}
	}

	/**
	 * These defaults hold only when push gets no card bundle at all.
	 */
	public class CardNum1Options extends Settings {

		public String groupFunType = "";

		/** 是否展示图片 */
		public boolean hasIcon = true;
		/** 是否已读 */
		public boolean readFlag = false;
		/** 新闻类型 */
		public int newsType = 0;

	}
	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}


}
