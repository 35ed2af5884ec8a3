/*
 * Feeds a sectioned list of topic news, where each section is a map whose rows are keyed "topic0",
 * "topic1" and so on, and the header of a section reads from its "topic0" entry. Each row's layout
 * string selects one of five view types. Types 0, 1 and 4 are drawn by Card objects from the card
 * manager and filled by pushing two Bundles, while types 2 and 3 inflate their own layouts and
 * bind through view holders. setItemList and setSectionCount must both be called before the list
 * draws, because every lookup indexes itemList by section. Skin colors live in fields that
 * onSkinChanged reloads before the list redraws.
 */
package com.fennovik.stocknews.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import core.common.news.protocol.model.NewsItem;
import app.image.loader.ImageLoader;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.garraren.card.Card;
import com.garraren.card.CardManager;
import com.fennovik.stocknews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Implements the skin listener so a theme change can recolor headers, titles and dividers;
 * setItemList also calls onSkinChanged directly.
 */
public class KDS_FragmentTopicAdapter extends SectionedBaseAdapter implements
		SkinManager.OnSkinChangeListener {

	public Context context;

	/**
	 * One map per section; getCountForSection takes the map size as the row count, so keys must
	 * run from "topic0" up to size-1 without gaps, or a row finds no item.
	 */
	public List<Map<String, NewsItem>> itemList;

	public LayoutInflater inflater;

	/**
	 * Kept apart from itemList: getSectionCount reports this value, not itemList.size(), and the
	 * header prints it as the total, so it must not exceed the number of maps in itemList.
	 */
	public int sectionCount;

	/**
	 * Badge text indexed by the numeric news type from StringUtil.newsTypeOf; only index 2 is
	 * read, by the type 2 and type 3 rows.
	 */
	public String[] newsTypes = { "", // 0 默认图文
			"",// 1视频
			"专题",// 2 专题
			"", "", "" };

	/**
	 * These defaults hold only until the first setItemList, which reloads all four colors from the
	 * skin; the header fallback there is 0xFFDBDBDB rather than this value.
	 */
	public int sectionHeaderBackgroundColor = 0xFFF3F3F3;

	public int itemTitleNormalColor = 0xFF333333;

	public int itemTitleSelectedColor = 0xFF888888;

	public int dividerColor = 0xFFDBDBDB;

	/**
	 * Ids marked read through addReadNewsId; card rows treat an id found here as read even when
	 * the item's own readFlag is null or "false". Duplicates are kept.
	 */
	public List<String> readNewsIds = new ArrayList<String>();

	public CardManager cardManager;

	public KDS_FragmentTopicAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Cards for types 0, 1 and 4 all come from card(0) of this manager.
		this.cardManager = new CardManager("NewsCardProvider");
	}

	public void setSectionCount(int sectionCount) {
		this.sectionCount = sectionCount;
	}

	// 设置items
	public void setItemList(List<Map<String, NewsItem>> itemList) {
		// Reloading the skin here also invalidates the list, so the new data is drawn with current
		// colors.
		this.itemList = itemList;
		onSkinChanged(null);
	}

	@Override
	public Object getItem(int section, int position) {
		// Returns null when the section's map has no "topic" + position key.
		return itemList.get(section).get("topic" + position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public int getSectionCount() {
		LogUtil.log("测试测试测试", "getSectionCount =" + sectionCount);
		return sectionCount;
	}

	@Override
	public int getCountForSection(int section) {
		Map<String, NewsItem> item = itemList.get(section);
		// A null map counts as an empty section; a section index past the list's end still throws
		// from List.get.
		return item == null ? 0 : item.size();
	}

	@Override
	public int getItemViewTypeCount() {
		// Covers types 0 to 4 returned by getItemViewType; adding a layout type means raising this
		// count too.
		return 5;
	}

	@Override
	public int getItemViewType(int section, int position) {
		NewsItem info = itemList.get(section).get("topic" + position);

		// Example: layout "3" returns 3 and gets the left-image row; layout "5", an empty layout
		// or a missing item all fall through to 0.
		if (info != null && !TextUtils.isEmpty(info.layout)) {
			if (info.layout.equals("4")) {
				return 4;
			}
			if (info.layout.equals("3")) {
				return 3;
			}
			if (info.layout.equals("2")) {
				return 2;
			}
			if (info.layout.equals("1")) {
				return 1;
			}
		}

		// 默认类型
		return 0;

	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {

		int type = getItemViewType(section, position);

		// A missing "topic" + position entry leaves info null; the news type then reads as 0 and
		// nothing is bound below.
		NewsItem info = itemList.get(section).get("topic" + position);
		int infoNewsType = info == null ? 0 : StringUtil.newsTypeOf(info.newsType);

		// Views are built only when none is recycled; a recycled view keeps the tag set for its
		// own type, and the casts below rely on that match.
		if (convertView == null) { // 创建
			// Types 0 and 1 share one card view; they differ only by the hasIcon flag set below.
			if (type == 0 || type == 1) {
			    Card card =  cardManager.card(0);
                convertView = card.inView(inflater);
                convertView.setTag(card);
			} else if (type == 2) {
				convertView = inflater.inflate(
						R.layout.kds_news_fragment_news_item_type1, null);
				convertView.setTag(new BottomImageViewHolder(convertView));
			} else if (type == 3) {
				convertView = inflater.inflate(
						R.layout.kds_news_fragment_news_item_type3, null);
				convertView.setTag(new LeftImageViewHolder(convertView));
			} else if (type == 4) {
                // Type 4 takes a card from the same source but inflates the type4 layout in place
                // of the card's default one.
                Card card =  cardManager.card(0);
                convertView = card.inView(this.inflater,R.layout.kds_news_fragment_news_item_type4
                        );
                convertView.setTag(card);
			}
		}
		if (info != null) {
			if (type == 0 || type == 1 || type == 4) {
				// The card bundle carries display options and the data bundle carries content and
				// colors; the card's push reads them by these exact keys.
				Bundle card = new Bundle();
				// Only type 0 hides the image; types 1 and 4 show it.
				card.putBoolean("hasIcon", type == 0 ? false : true);
				// Read when readFlag is any non-null text other than "false", or else when the id
				// is in readNewsIds. Example: readFlag null with the id added through
				// addReadNewsId gives true.
				if (info.readFlag != null && !info.readFlag.equals("false")) {
					card.putBoolean("readFlag", true);
				} else if (readNewsIds.size() > 0
						&& readNewsIds.contains(info.newsId)) {
					card.putBoolean("readFlag", true);
				} else {
					card.putBoolean("readFlag", false);
				}
				card.putInt("newsType", infoNewsType);

				Bundle data = new Bundle();
				data.putString("imgsrc1", info.imgsrc1);
				data.putString("newsId", info.newsId);
				data.putString("title", info.title);
				data.putString("digest", info.digest);
				data.putString("source", info.source);

				// Both an empty time and the sentinel text compared next are sent as an empty
				// string, so the card shows a blank time.
				if (StringUtil.isEmpty(info.timeShow)) {
					data.putString("time", "");
				} else if ("时间解析异常".equals(info.timeShow)) {
					data.putString("time", "");
				} else {
					data.putString("time",
							info.timeShow);
				}

				// Colors travel with every push, so a recycled card picks up a skin change on its
				// next bind.
				data.putInt("readTitleNormalColor", itemTitleNormalColor);
				data.putInt("readTitleSelectedColor", itemTitleSelectedColor);
				data.putInt("dividerColor", dividerColor);

				((Card) convertView.getTag())
						.push(data, card);

			} else if (type == 2) {
				// Holder rows cast the tag set at creation; a Card tag here would fail the cast,
				// so the type chosen at creation must match the type bound now.
				BottomImageViewHolder holder = (BottomImageViewHolder) convertView
						.getTag();

				holder.divider.setBackgroundColor(dividerColor);

				holder.item_title.setText(info.title);
				if (holder.tv_source.getVisibility() == View.VISIBLE) {
					holder.tv_source.setText(info.source);
				}

				// The raw timeShow is shown here; the type 3 branch blanks the sentinel text, this
				// one does not.
				holder.tv_time.setText(info.timeShow);

				// Only the item's own readFlag decides the title color here; readNewsIds is not
				// consulted for holder rows.
				if (info.readFlag == null || info.readFlag.equals("false")) {
					holder.item_title.setTextColor(itemTitleNormalColor);
				} else {
					holder.item_title.setTextColor(itemTitleSelectedColor);
				}
				// Plain news (0) hides the badge; type 2 news shows newsTypes[2] as its text.
				if (infoNewsType == 0) {// 普通新闻
					holder.iv_newstype.setVisibility(View.GONE);
				} else if (infoNewsType == 2) { // 专题
					holder.iv_newstype.setVisibility(View.VISIBLE);
					holder.iv_newstype.setText(newsTypes[infoNewsType]);
				}

				if (!TextUtils.isEmpty(info.imgsrc1)) {
					ImageLoader.load(context, holder.iv_bottom_image, info.imgsrc1);
				}

			} else if (type == 3) {
				LeftImageViewHolder holder = (LeftImageViewHolder) convertView
						.getTag();
				holder.divider.setBackgroundColor(dividerColor);
				holder.item_title.setText(info.title);
				if (holder.tv_source.getVisibility() == View.VISIBLE) {
					holder.tv_source.setText(info.source);
				}

				if (StringUtil.isEmpty(info.timeShow)) {
					holder.tv_time.setText("");
				} else if ("时间解析异常".equals(info.timeShow)) {
					holder.tv_time.setText("");
				} else {
					holder.tv_time.setText(info.timeShow);
				}

				if (info.readFlag == null || info.readFlag.equals("false")) {
					holder.item_title.setTextColor(itemTitleNormalColor);
				} else {
					holder.item_title.setTextColor(itemTitleSelectedColor);
				}
				if (infoNewsType == 0) { // 普通新闻
					holder.iv_newstype.setVisibility(View.GONE);
				} else if (infoNewsType == 2) { // 专题
					holder.iv_newstype.setVisibility(View.VISIBLE);
					holder.iv_newstype.setText(newsTypes[infoNewsType]);
				}

				if (!TextUtils.isEmpty(info.imgsrc1)) {
					ImageLoader.load(context, holder.iv_left_image, info.imgsrc1);
				}
			}

		}

		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent, Bundle bundle) {

		SectionHeaderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.kds_news_topic_section_layout, null);
			holder = new SectionHeaderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SectionHeaderViewHolder) convertView.getTag();
		}

		// Set on every bind, so a recycled header takes the current skin color.
		convertView.setBackgroundColor(sectionHeaderBackgroundColor);

		NewsItem info = itemList.get(section).get("topic" + 0);

		// Example: section 1 with sectionCount 3 and a "topic0" select of "A" shows "2/3   A".
		holder.tv_text.setText((section + 1) + "/" + sectionCount + "   "
				+ info.select);

		return convertView;
	}

	@Override
	public void currentHeaderFloatView(View headerView) {

	}

	@Override
	public boolean isHideFloatView() {
		// Reports the floating header as hidden; currentHeaderFloatView above does nothing with
		// the view it gets.
		return true;
	}

	@Override
	public void onSkinChanged(String skinResId) {
		// Each color falls back to its default when the skin has no value under the key; the
		// skinResId argument is not used.
		this.sectionHeaderBackgroundColor = SkinManager.getColor(
				"news_List_Item_sectionHeader_BackgroundColor",
				0xFFDBDBDB);
		this.itemTitleNormalColor = SkinManager.getColor(
				"news_List_Item_Normal_TitleTextColor", 0xFF333333);
		this.itemTitleSelectedColor = SkinManager.getColor(
				"news_List_Item_Selected_TitleTextColor", 0xFF888888);
		this.dividerColor = SkinManager.getColor(
				"news_List_Item_DividerColor", 0xFFDBDBDB);

		// 重新绘图处理
		this.notifyDataSetInvalidated();
	}

	@Override
	public boolean isEmpty() {
		// Only section 0 is checked, so the list counts as empty whenever its first section has no
		// rows, whatever later sections hold.
		return this.getCountForSection(0) == 0;
	}

	public void addReadNewsId(String newsId) {
		// No check for duplicates or null; each call appends, and lookups scan the whole list.
		this.readNewsIds.add(newsId);
	}
	public class SectionHeaderViewHolder {
		public TextView tv_text;

		public SectionHeaderViewHolder(View convertView) {
			tv_text = (TextView) convertView.findViewById(R.id.tv_textView);
		}
	}

	/**
	 * Holder for type 2 rows built from the type1 layout; the view lookups happen once per
	 * inflated view.
	 */
	public class BottomImageViewHolder {
		/** 新闻标题 **/
		public TextView item_title;
		/** 新闻来源 */
		public TextView tv_source;
		/** 发布时间 */
		public TextView tv_time;
		/** 底部图片 */
		public ImageView iv_bottom_image;
		/** 新闻类型 */
		public TextView iv_newstype;
		/** 分割线 */
		public View divider;

		public BottomImageViewHolder(View convertView) {
			item_title = (TextView) convertView.findViewById(R.id.item_title);
			tv_source = (TextView) convertView.findViewById(R.id.tv_news_source);
			tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			iv_bottom_image = (ImageView) convertView
					.findViewById(R.id.iv_bottom_image);
			divider = convertView.findViewById(R.id.divider);
			iv_newstype = (TextView) convertView
					.findViewById(R.id.iv_newstype);
		}
	}
	/**
	 * Holder for type 3 rows built from the type3 layout.
	 */
	public class LeftImageViewHolder {
		/** 新闻标题 **/
		public TextView item_title;
		/** 新闻来源 **/
		public TextView tv_source;
		/** 发布时间 */
		public TextView tv_time;
		/** 新闻图片 */
		public ImageView iv_left_image;
		public ImageView iv_center_image;
		public ImageView iv_right_image;
		/** 新闻类型 */
		public TextView iv_newstype;
		/** 分割线 */
		public View divider;

		public LeftImageViewHolder(View convertView) {
			item_title = (TextView) convertView.findViewById(R.id.item_title);
			tv_source = (TextView) convertView.findViewById(R.id.tv_news_source);
			tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			iv_left_image = (ImageView) convertView
					.findViewById(R.id.iv_left_image);
			iv_center_image = (ImageView) convertView
					.findViewById(R.id.iv_center_image);
			iv_right_image = (ImageView) convertView
					.findViewById(R.id.iv_right_image);
			divider = convertView.findViewById(R.id.divider);
			iv_newstype = (TextView) convertView
					.findViewById(R.id.iv_newstype);
		}
	}
}
