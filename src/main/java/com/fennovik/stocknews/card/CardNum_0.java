/*
 * Draws one news row from two Bundles: a data bundle with content and skin colors, and a card
 * bundle with display options. inView inflates the row once and builds its holder, and later
 * inView calls return the same view. One instance therefore backs one row, and inView must run
 * before push. push copies both bundles into plain objects, and showCard writes them into the
 * views, setting or resetting each style every time because the view is reused.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.loader.ImageLoader;

import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.garraren.card.Settings;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;

public class CardNum_0 implements Card{

	public Context context;

	/**
	 * Built together with convertView in inView and reused for every later push.
	 */
	public CardNum0ViewHolder type0ViewHolder;
	public View convertView;

	public CardNum_0(Context context) {
		super();
		this.context = context;

	}

	@Override
	@SuppressLint("InflateParams")
	public View inView(LayoutInflater inflater) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.kds_news_fragment_news_item_type0, null);
			type0ViewHolder = new CardNum0ViewHolder(convertView);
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
			type0ViewHolder = new CardNum0ViewHolder(convertView);
		}
		return convertView;
	}

	@Override
	public void push(Bundle data,Bundle card) {
		// Stays all null and zero when data is null, which then shows empty texts and a zero
		// color.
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

		}

		// 个性区别部分
		CardNum0Options type = new CardNum0Options();
		// Bundle getters give false, 0 or null for absent keys, so a card bundle without "hasIcon"
		// hides the image. One without "groupFunType" leaves it null; the topic adapter never puts
		// that key.
		if (card != null) {
			type.groupFunType = card.getString("groupFunType");
			type.hasIcon = card.getBoolean("hasIcon");
			type.readFlag = card.getBoolean("readFlag");
			type.newsType = card.getInt("newsType");

		}
		showCard(postCardInfos,type);

	}

	/**
	 * View.setBackground needs API 16; this suppresses the lint check for the calls below.
	 */
	@SuppressLint("NewApi") 
	private void showCard(CardInfos postCardInfos, CardNum0Options type) {

		// Hiding the whole image container, not only the image, drops the right column from the
		// row.
		if (!type.hasIcon) {
			type0ViewHolder.ll_image_parent.setVisibility(View.GONE);
		} else {
			type0ViewHolder.ll_image_parent.setVisibility(View.VISIBLE);
			// 加载图片
			ImageLoader.load(context, type0ViewHolder.iv_right_image, postCardInfos.imgsrc1);
		}
		type0ViewHolder.divider.setBackgroundColor(postCardInfos.dividerColor);
		type0ViewHolder.item_title.setText(postCardInfos.title);
		// Texts are set only on views the layout shows, so a layout that hides the digest or
		// source skips them.
		if (type0ViewHolder.item_content.getVisibility() == View.VISIBLE) {
			// 摘要
			type0ViewHolder.item_content.setText(postCardInfos.digest);
		}
		if (type0ViewHolder.tv_source.getVisibility() == View.VISIBLE) {
			// 新闻来源
			type0ViewHolder.tv_source.setText(postCardInfos.source);
			// Example: groupFunType "QS1" gives the source the badge style, background and a top
			// margin of 5. Any other value, null included, restores the plain style, no background
			// and margin 0, which undoes a badge left from an earlier bind.
			if(!TextUtils.isEmpty(type.groupFunType)&&type.groupFunType.equals("QS1")){
				type0ViewHolder.tv_source.setTextAppearance(context, R.style.StyleNewsType);	
				type0ViewHolder.tv_source.setBackground(Res.getDrawable(R.drawable.kds_news_shape_newstype_background));
				RelativeLayout.LayoutParams source_layoutParams = (RelativeLayout.LayoutParams) type0ViewHolder.tv_source.getLayoutParams();
				source_layoutParams.topMargin = 5;
				type0ViewHolder.tv_source.setLayoutParams(source_layoutParams);
			}else{
				type0ViewHolder.tv_source.setTextAppearance(context, R.style.item_content);	
				type0ViewHolder.tv_source.setBackground(null);
				RelativeLayout.LayoutParams source_layoutParams = (RelativeLayout.LayoutParams) type0ViewHolder.tv_source.getLayoutParams();
				source_layoutParams.topMargin = 0;
				type0ViewHolder.tv_source.setLayoutParams(source_layoutParams);
			}
		}
		// 发布时间
		type0ViewHolder.tv_time.setText(postCardInfos.time);

		// 设置颜色
		if (type.readFlag == false) {
			// 未读状态
			type0ViewHolder.item_title.setTextColor(postCardInfos.readTitleNormalColor);
		} else {
			// 已读状态
			type0ViewHolder.item_title.setTextColor(postCardInfos.readTitleSelectedColor);
		}
		// 设置新闻类型
		if (type != null && type.newsType == 1) { // 视频
			// News type 1 shows the video badge and 2 the topic badge; every other value hides it.
			type0ViewHolder.iv_newstype.setVisibility(View.VISIBLE);
			type0ViewHolder.iv_newstype.setText("视频");
		} else if (type != null && type.newsType == 2) { // 专题
			type0ViewHolder.iv_newstype.setVisibility(View.VISIBLE);
			type0ViewHolder.iv_newstype.setText("专题");
		} else {
			type0ViewHolder.iv_newstype.setVisibility(View.GONE);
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

	}

	/**
	 * This card takes no action on events, resume or pause.
	 */
	@Override
	public void onEvent(CardEvent event) {
	}

	/**
	 * Lookups run once per inflated view; a layout passed to inView without one of these ids
	 * leaves that field null.
	 */
	public class CardNum0ViewHolder{
		/** 新闻标题 **/
		public TextView item_title;
		/** 新闻概述 **/
		public TextView item_content;
		/** 新闻来源 **/
		public TextView tv_source;
		/** 发布时间 */
		public TextView tv_time;
		/** 整个右边图片 */
		public RelativeLayout ll_image_parent;
		/** 新闻图片 */
		public ImageView iv_right_image;
		/** 新闻类型 */
		public TextView iv_newstype;
		/** 分割线 */
		public View divider;

		public CardNum0ViewHolder(View convertView) {
			item_title = (TextView) convertView.findViewById(R.id.item_title);
			item_content = (TextView) convertView
					.findViewById(R.id.item_content);
			tv_source = (TextView) convertView.findViewById(R.id.tv_news_source);
			tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			ll_image_parent = (RelativeLayout) convertView
					.findViewById(R.id.ll_image_parent);
			iv_right_image = (ImageView) convertView
					.findViewById(R.id.iv_right_image);
			divider = convertView.findViewById(R.id.divider);
			iv_newstype=(TextView) convertView
			.findViewById(R.id.iv_newstype);
		}
	}
	
	/**
	 * These defaults hold only when push gets no card bundle at all.
	 */
	public class CardNum0Options extends Settings {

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
