/*
 * Shows one news item as an expandable title, a timeline dot, a time label and two dividers. The
 * caller must call inView first, because it creates the view holder, and then setPosition, because
 * it supplies the expand-state map, the row position and the shared read-id list. After that, push
 * turns the two bundles into CardInfos and CardState and hands them to setCard, which styles the
 * holder's views. Expanding or collapsing the title adds the item's newsId to the shared read-id
 * list.
 */
package com.fennovik.stocknews.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import core.app.news.callback.TextLineCountCallback;
import core.module.news.util.time.TimeFormatUtil;
import core.graphics.svg.RawResourceLoader;

import com.iflytek.cloud.SpeechSynthesizer;
import com.garraren.card.Card;
import com.garraren.card.CardEvent;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.view.ExpandableTextView;
import com.trevorpage.tpsvg.SVGView;

import java.util.List;

/**
 * 资讯UI样式
 */
public class CardNum_8 implements Card{
	public SpeechSynthesizer mTts;

	/**
	 * Non-static because the constructor reads the enclosing card's context to load the timeline
	 * dot resource.
	 */
	public class ContentViewHolder {
		public ExpandableTextView expand_text_view;
		public TextView tv_content;
		public View timeDivider;
		public SVGView timelineImageView;
		public TextView tv_timeTxet;
		public View time_divider_shelter;
		public View item_bottomline;

		public ContentViewHolder(View v) {
			expand_text_view = (ExpandableTextView) v.findViewById(R.id.expand_text_view);
			tv_content = (TextView) v.findViewById(R.id.expandable_text);
			timeDivider = v.findViewById(R.id.time_divider);
			time_divider_shelter=v.findViewById(R.id.time_divider_shelter);
			timelineImageView = (SVGView) v.findViewById(R.id.svg_time_line_c);
			timelineImageView.a(RawResourceLoader.load(context , R.raw.zizun_24_red_point) , null);
			tv_timeTxet = (TextView) v.findViewById(R.id.tv_timetext);
			item_bottomline = v.findViewById(R.id.item_bottom_line);
		}
	}

	public Context context;
	public View convertView;
	public ContentViewHolder contentViewHolder;
	/**
	 * Expand states shared with the list, keyed by numeric newsId or by row position, as chosen in
	 * setCard.
	 */
	public SparseBooleanArray sparseArray;
	/**
	 * Shared with the caller through setPosition and appended to here, so other cards see the same
	 * read ids.
	 */
	public List<String> readNewsIds;
	public TextLineCountCallback interf;
	public int section;
	public int position;

	public CardNum_8(Context context) {
		this.context = context;
	}

	@Override
	@SuppressLint("InflateParams")
	public View inView(LayoutInflater inflater) {
		// Inflates and binds the holder only once, so later calls return the same view for this
		// card instance.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kds_news_card_num_8, null);
			contentViewHolder = new ContentViewHolder(convertView);
		}
		return convertView;
	}

	@Override
	public View inView(LayoutInflater inflater, int newsType) {
		// This card has no layout variant, so the typed overload returns null.
		return null;
	}

	/**
	 * Requires inView to have built contentViewHolder and setPosition to have supplied
	 * sparseArray, position and readNewsIds.
	 */
	private void setCard(CardInfos cardInfo, CardState cardState) {
		contentViewHolder.timeDivider.setBackgroundColor(cardInfo.dividerColor);
		contentViewHolder.item_bottomline.setBackgroundColor(cardInfo.dividerColor);
		// With no state, only the bottom line is forced visible and the shelter keeps whatever
		// visibility it had.
		if(cardState != null){
			if(!cardState.isNoShowFirstTimeDivider){
				contentViewHolder.time_divider_shelter.setVisibility(View.GONE);
			}else{
				contentViewHolder.time_divider_shelter.setVisibility(View.VISIBLE);
			}
			if(!cardState.isHasBottomLine){
				// INVISIBLE keeps the line's space in the layout, so row height does not change
				// when it is hidden.
				contentViewHolder.item_bottomline.setVisibility(View.INVISIBLE);
			}else{
				contentViewHolder.item_bottomline.setVisibility(View.VISIBLE);
			}
		}else{
			contentViewHolder.item_bottomline.setVisibility(View.VISIBLE);
		}
		// A numeric newsId keys the expand state in sparseArray so it follows the item, not the
		// row position. For example "1024" becomes key 1024. Ids that are not numeric, or are
		// empty, fall back to position. An all-digit id larger than the int range also falls back
		// to position.
		Integer idKey = null;
		if (!TextUtils.isEmpty(cardInfo.newsId) && TextUtils.isDigitsOnly(cardInfo.newsId)) {
			try {
				idKey = Integer.valueOf(cardInfo.newsId);
			} catch (NumberFormatException e) {
				idKey = null;
			}
		}
		if (idKey != null) {
			// Only this branch strips HTML markup with Html.fromHtml before formatting; the
			// position fallback passes the raw title.
			contentViewHolder.expand_text_view.setText(StringUtil.formatText(Html.fromHtml(cardInfo.title).toString()), sparseArray, idKey);
		} else {
			contentViewHolder.expand_text_view.setText(StringUtil.formatText(cardInfo.title), sparseArray, position);
		}
		// Priority: important == 1 wins with a fixed dark gray, then an unread item gets the
		// normal color, and a read item gets the selected color.
		if(cardState.important == 1){
			contentViewHolder.tv_content.setTextColor(0xff333333);
		}else if(!cardState.readFlag){
			contentViewHolder.tv_content.setTextColor(cardInfo.readTitleNormalColor);
		}else{
			contentViewHolder.tv_content.setTextColor(cardInfo.readTitleSelectedColor);
		}

		contentViewHolder.tv_timeTxet.setText(cardInfo.time);

		contentViewHolder.expand_text_view.setTextSelectedColor(cardInfo.readTitleSelectedColor);
		contentViewHolder.expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
			@Override
			public void onExpandStateChanged(TextView textView, boolean isExpanded) {
				// Runs on both expand and collapse; the contains check keeps each id in the shared
				// list at most once.
				if (!readNewsIds.contains(cardInfo.newsId)) {
					readNewsIds.add(cardInfo.newsId);
				}
			}
		});

		CharSequence text = contentViewHolder.tv_content.getText();
		text.toString();

	}

	@Override
	public void onEvent(CardEvent event) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void push(Bundle contentBundle, Bundle stateBundle) {
		// If a bundle is missing, the defaults stay: null strings and colors of 0, which draw
		// fully transparent.
		CardInfos newCardInfos = new CardInfos();
		if (contentBundle != null) {
			newCardInfos.title = contentBundle.getString("title");
			newCardInfos.time = TimeFormatUtil.formatTime(contentBundle.getString("time"));
			newCardInfos.readTitleNormalColor = contentBundle.getInt("readTitleNormalColor");
			newCardInfos.readTitleSelectedColor = contentBundle.getInt("readTitleSelectedColor");
			newCardInfos.dividerColor = contentBundle.getInt("dividerColor");

			newCardInfos.newsId = contentBundle.getString("newsId");
		}
		CardState newCardState = new CardState();
		if (stateBundle != null) {
			newCardState.readFlag = stateBundle.getBoolean("readFlag");
			newCardState.isHasBottomLine = stateBundle.getBoolean("isHasBottomLine");
			newCardState.isNoShowFirstTimeDivider = stateBundle.getBoolean("isNoShowFirstTimeDivider");
			// The default of 0 means that only an explicit 1 selects the important color.
			newCardState.important = stateBundle.getInt("important",0);
		}
		setCard(newCardInfos, newCardState);
	}

	public static class CardInfos {
		public String title;
		public String time;
		public int readTitleNormalColor;
		public int readTitleSelectedColor;
		public int dividerColor;
		public String newsId;
	}

	public class CardState {
		public boolean isHasBottomLine;
		public boolean isNoShowFirstTimeDivider;
		public boolean readFlag;
		public int important;
	}

	/**
	 * Must run before push, because setCard reads all of these values.
	 */
	public void setPosition(int section, int position, SparseBooleanArray sparseArray, List<String> readNewsIds) {
		this.section = section;
		this.position = position;
		this.sparseArray = sparseArray;
		this.readNewsIds = readNewsIds;
	}

	public void setGetTextLineCountInferf(TextLineCountCallback interf) {
		this.interf = interf;
	}
}
