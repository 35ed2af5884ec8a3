/*
 * Turns a list of NewsGroup sections, each holding a date and a list of Item_newsListItemData,
 * into rows and section headers for a sectioned list. getItemViewType picks a row type from the
 * adapter's funType, then from the item's name and layout fields. getItemView builds a view only
 * when none is recycled, storing either a Card from cardManager or a view holder as the tag, then
 * binds the item by pushing two Bundles to the Card or by setting the holder's views. Read state,
 * colours and sinceId are adapter fields shared across all rows; onSkinChanged refreshes the
 * colours. setNewsGroupList must be called before rows are requested.
 */
package com.fennovik.stocknews.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoader;
import com.lidroid.xutils.util.LogUtils;
import common.modules.base.utils.ParseUtils;
import common.modules.news.api.INewsListAdapter;
import app.common.news.protocol.model.NewsGroup;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.garraren.card.Card;
import com.garraren.card.CardManager;
import com.fennovik.common.android.base.Res;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.stocknews.R;
import com.fennovik.stocknews.card.CardNum_6;
import com.fennovik.stocknews.card.CardNum_8;
import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 咨询列表adapter
 */
public class KDS_FragmentNewsAdapter extends SectionedBaseAdapter implements
		SkinManager.OnSkinChangeListener, INewsListAdapter {
	public boolean fla;
	public LayoutInflater inflater;
	public Context context;
	public CardManager cardManager;
	// 咨询分组列表
	public List<NewsGroup> newsGroupList;
	// 背景色
	public int convertBackgroundColor = 0xFFFFFFFF;
	// 日期背景色
	public int sectionBackgrdoundColor = 0xFFF3F3F3;
	// 日期字体颜色
	public int sectionTitleColor = 0xFF888888;
	// 题目正常颜色
	public int itemTitleNormalColor = 0xFF333333;
	// 题目选中颜色
	public int itemTitleSelectedColor = 0xFF888888;
	// 分隔线颜色
	public int dividerColor = 0xFFEDF0F5;
	public boolean[] iFirstIn;
	// 展现新闻类别
	public String funType;

	/**
	 * Passed, together with readNewsIds, into the type-7 card when it is created outside the
	 * standard edition, so that card works on the same objects as this adapter.
	 */
	public SparseBooleanArray sparseArray = new SparseBooleanArray();

	/**
	 * Overwritten in getItemView whenever the last row of a section is bound: with 5 items,
	 * binding position 4 with newsId "123" sets it to "123", and an empty id sets "0".
	 */
	public String sinceId = "0";
	// 新闻源
	public boolean isShow = true;
	public int index = 0;

	/**
	 * @param isShow
	 *            false：隐藏新闻源， true：显示新闻源
	 */
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * 存放已阅读的新闻ID
	 */
	public List<String> readNewsIds = new ArrayList<String>();

	/**
	 * Appends without a duplicate check; rows consult this list with contains() only when the
	 * item's own readFlag is null or "false", and only the next bind shows the change.
	 */
	public void addReadNewsId(String newsId) {
		readNewsIds.add(newsId);
	}

	/**
	 * getItemView later asks this manager for cards by type number (0, 1, 6, 7, 9, 10).
	 */
	public KDS_FragmentNewsAdapter(Context ctx) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		cardManager = new CardManager("NewsCardProvider");
		iFirstIn = new boolean[5];
	}

	/**
	 * Caches the date, source and two divider views of a section header; currentHeaderFloatView
	 * builds a new one each call instead of reading a tag.
	 */
	public class SectionHeaderHolder {
		public TextView tv_date;
		public TextView tv_source;
		public View topLine;
		public View bottomLine;

		public SectionHeaderHolder(View view) {
			tv_date = (TextView) view.findViewById(R.id.tv_date);
			tv_source = (TextView) view.findViewById(R.id.tv_source);
			topLine = view.findViewById(R.id.top_line);
			bottomLine = view.findViewById(R.id.bottom_line);
		}
	}

	/**
	 * View lookups for type 2 rows, the single-image layout.
	 */
	public class ItemImageHolder {
		public TextView item_title;
		public TextView tv_source;
		public TextView tv_time;
		public ImageView iv_bottom_image;
		public View divider;
		public TextView iv_newstype;

		public ItemImageHolder(View view) {
			item_title = (TextView) view.findViewById(R.id.item_title);
			tv_source = (TextView) view.findViewById(R.id.tv_news_source);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			iv_bottom_image = (ImageView) view.findViewById(R.id.iv_bottom_image);
			divider = view.findViewById(R.id.divider);
			iv_newstype = (TextView) view.findViewById(R.id.iv_newstype);
		}
	}

	/**
	 * View lookups for type 3 rows, which show up to three images.
	 */
	public class ItemThreeImageHolder {
		public TextView item_title;
		public TextView tv_source;
		public TextView tv_time;
		public ImageView iv_left_image;
		public ImageView iv_center_image;
		public ImageView iv_right_image;
		public View divider;
		public TextView iv_newstype;

		public ItemThreeImageHolder(View view) {
			item_title = (TextView) view.findViewById(R.id.item_title);
			tv_source = (TextView) view.findViewById(R.id.tv_news_source);
			tv_time = (TextView) view.findViewById(R.id.tv_time);
			iv_left_image = (ImageView) view.findViewById(R.id.iv_left_image);
			iv_center_image = (ImageView) view.findViewById(R.id.iv_center_image);
			iv_right_image = (ImageView) view.findViewById(R.id.iv_right_image);
			divider = view.findViewById(R.id.divider);
			iv_newstype = (TextView) view.findViewById(R.id.iv_newstype);
		}
	}

	@Override
	public void currentHeaderFloatView(View v) {
		 // Applies the current section colours to the floating header; any exception, such as a
		 // missing view id leaving a field null, is swallowed and the view keeps whatever styling
		 // was applied before it.
		 if (null != v) {
			 try {				 
				 SectionHeaderHolder sHolder = new SectionHeaderHolder(v);
				 sHolder.tv_date.setTextColor(sectionTitleColor);
				 sHolder.topLine.setBackgroundColor(dividerColor);
				 sHolder.bottomLine.setBackgroundColor(dividerColor);
				 v.setBackgroundColor(sectionBackgrdoundColor);
			} catch (Exception e) {

			}

		}
	}

	@Override
	public boolean isHideFloatView() {
		return false;
	}

	public int getCountForSection(int section) {
		if (null != newsGroupList) {
			// Count is the size of that group's news list; the section index must be within
			// newsGroupList.
			return newsGroupList.get(section).getNewsList().size();
		}
		return 0;
	}

	public Object getItem(int section, int position) {
		if (null != newsGroupList) {
			NewsGroup group = newsGroupList.get(section);
			if (null != group) {
				List<Item_newsListItemData> list = group.getNewsList();
				// An empty or null list gives null rather than throwing, which getItemViewType
				// maps to type -1.
				if (null != list && !list.isEmpty()) {
					return list.get(position);
				}
			}
		}
		return null;
	}

	public long getItemId(int section, int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		LogUtils.debug("tag", "getItemView position:" + position);
		View cell = convertView;
		// The type is fixed before the recycle check, so a recycled convertView is expected to
		// come from the same type's pool and already carry the matching tag.
		int itemType = getItemViewType(section, position);
		Item_newsListItemData item = (Item_newsListItemData) getItem(section, position);
		// 新闻类型，2 为专题
		int newsType = 0;
		// 新闻级别
		int important = 0;
		// Both fields are strings converted by ParseUtils; newsType 2 marks a special topic and
		// shows the label in types 2 and 3.
		newsType = ParseUtils.toInt(item.newsType);
		important = ParseUtils.toInt(item.important);
		Bundle param = null;
		// Views are built only here; whatever is set as the tag (a Card or a holder) is what the
		// binding switch below casts back.
		if (convertView == null) {
			if (itemType == 0) {
				Card card = cardManager.card(itemType);
				convertView = card.inView(inflater);
				convertView.setTag(card);
			} 
			else if (itemType == 1) {
				// Types 1 and 4 use card 0 when the standard-edition flag is set and card 1
				// otherwise; type 4 also passes its own layout to inView.
				if (Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)) {
					Card card = cardManager.card(0);
					convertView = card.inView(inflater);
					convertView.setTag(card);
				} else {
					Card card = cardManager.card(1);
					convertView = card.inView(inflater);
					convertView.setTag(card);
				}
			}
			// 单图
			else if (itemType == 2) {
				cell = inflater.inflate(R.layout.kds_news_fragment_news_item_type1, null);
				ItemImageHolder holder = new ItemImageHolder(cell);
				cell.setTag(holder);
				convertView = cell;
			} 
			// 小图(一对三)
			else if (itemType == 3) {
				cell = inflater.inflate(R.layout.kds_news_fragment_news_item_type3, null);
				ItemThreeImageHolder holder2 = new ItemThreeImageHolder(cell);
				cell.setTag(holder2);
				convertView = cell;
			} 
			else if (itemType == 4) {
				if (Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)) {
					Card card = cardManager.card(0);
					convertView = card.inView(inflater,
							R.layout.kds_news_fragment_news_item_type4);
					convertView.setTag(card);
				} else {
					Card card = cardManager.card(1);
					convertView = card.inView(inflater,
							R.layout.kds_news_fragment_news_item_type4);
					convertView.setTag(card);
				}
			} 
			// 滚动资讯
			else if (itemType == 7) {
				// In the non-standard branch setPosition runs only when the card is created, so a
				// recycled type-7 view keeps the section and position of its first bind.
				Card card = cardManager.card(7);
				if (Res.getBoolean(R.bool.is_show_standard_edition_zx2_0)) {
					convertView = card.inView(inflater);
					convertView.setTag(card);
				} else {
					((CardNum_8) card).setPosition(section, position, sparseArray, readNewsIds);
					convertView = card.inView(inflater);
					convertView.setTag(card);
				}
			} 
			else if (itemType == 10) {
				Card card = cardManager.card(10);
				convertView = card.inView(inflater);
				convertView.setTag(card);
			} 
			else if (itemType == 6) {
				// Title visibility is set from isShow before inflating and again on every bind in
				// case 6.
				Card card = cardManager.card(6);
				((CardNum_6) card).setTitleVisibility(isShow);
				convertView = card.inView(inflater);
				convertView.setTag(card);
			} 
			// 投资日历
			else if (itemType == 9) {
				Card card = cardManager.card(9);
				convertView = card.inView(inflater);
				convertView.setTag(card);
			}
		}

		// Binding runs only for a non-null item; cell is reassigned to convertView in each case so
		// that newly built views are the ones returned.
		if (item != null) {
			switch (itemType) {
			// 咨询布局
			case 0:
			case 1:
			case 4:
			case 10:
				cell = convertView;
				param = new Bundle();
				param.putString("groupFunType", item.funType);
				// Only type 0 is pushed without an icon.
				param.putBoolean("hasIcon", itemType == 0 ? false : true);
				// Any non-null readFlag other than "false" counts as read, so "0" counts as read;
				// otherwise the row is read only if its newsId is in readNewsIds. E.g. readFlag
				// null and newsId "42" in the list gives true.
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					param.putBoolean("readFlag", true);
				} else if (readNewsIds.size() > 0) {
					if (readNewsIds.contains(item.newsId)) {
						param.putBoolean("readFlag", true);
					} else {
						param.putBoolean("readFlag", false);
					}
				} else {
					param.putBoolean("readFlag", false);
				}
				param.putInt("newsType", newsType);
				// 更新卡片数据
				Bundle paramCard1 = new Bundle();
				paramCard1.putString("imgsrc1", item.imgsrc1);
				paramCard1.putString("newsId", item.newsId);
				paramCard1.putString("title", item.title);
				paramCard1.putString("digest", item.digest);
				paramCard1.putString("source", item.source);
				// Format type 0 uses the server's preformatted timeShow; any other value reformats
				// the raw time with that value as ZXDataUtils' format type.
				if (Res.getInteger(R.integer.config_zixun_time_format_type) == 0) {
					paramCard1.putString("time", item.timeShow);
				} else {
					paramCard1.putString("time", ZXDataUtils.handleDateFormat(item.time, Res.getInteger(R.integer.config_zixun_time_format_type)));
				}
				paramCard1.putInt("readTitleNormalColor", itemTitleNormalColor);
				paramCard1.putInt("readTitleSelectedColor",
						itemTitleSelectedColor);
				paramCard1.putInt("dividerColor", dividerColor);
				paramCard1.putString("descrip", item.descrip);
				// The Card stored at creation receives the display data first and the state bundle
				// second.
				Card card1 = (Card) cell.getTag();
				card1.push(paramCard1, param);
				break;
			// 单图
			case 2:
				cell = convertView;
				ItemImageHolder holder = (ItemImageHolder) cell.getTag();
				holder.divider.setBackgroundColor(dividerColor);
				// 资讯标题
				holder.item_title.setText(item.title);
				// 资讯来源
				if (holder.tv_source.getVisibility() == View.VISIBLE) {					
					holder.tv_source.setText(item.source);
				}
				// 资讯时间
				holder.tv_time.setText(item.timeShow);
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					holder.item_title.setTextColor(itemTitleSelectedColor);
				} else {
					holder.item_title.setTextColor(itemTitleNormalColor);
				}
				// Any newsType other than 0 or 2 leaves the label's visibility and text as they
				// were.
				if (newsType == 0) {
					holder.iv_newstype.setVisibility(View.GONE);
				} else if (newsType == 2) {
					holder.iv_newstype.setVisibility(View.VISIBLE);
					holder.iv_newstype.setText("专题");
				}
				// An empty or null URL skips the image load.
				if (!TextUtils.isEmpty(item.imgsrc1)) {
					ImageLoader.display(context, holder.iv_bottom_image, item.imgsrc1);
				}
				break;
			// 小图3张
			case 3:
				cell = convertView;
				ItemThreeImageHolder holder2 = (ItemThreeImageHolder) cell
						.getTag();
				holder2.divider.setBackgroundColor(dividerColor);
				// 资讯标题
				holder2.item_title.setText(item.title);
				// 资讯来源
				if (holder2.tv_source.getVisibility() == View.VISIBLE) {					
					holder2.tv_source.setText(item.source);
				}
				// 资讯时间
				holder2.tv_time.setText(item.timeShow);
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					holder2.item_title.setTextColor(itemTitleSelectedColor);
				} else {
					holder2.item_title.setTextColor(itemTitleNormalColor);
				}
				if (newsType == 0) {
					holder2.iv_newstype.setVisibility(View.GONE);
				} else if (newsType == 2) {
					holder2.iv_newstype.setVisibility(View.VISIBLE);
					holder2.iv_newstype.setText("专题");
				}
				if (!TextUtils.isEmpty(item.imgsrc1)) {
					ImageLoader.display(context, holder2.iv_left_image, item.imgsrc1);
				}
				if (!TextUtils.isEmpty(item.imgsrc2)) {
					ImageLoader.display(context, holder2.iv_center_image,
							item.imgsrc2);
				}
				if (!TextUtils.isEmpty(item.imgsrc3)) {
					ImageLoader.display(context, holder2.iv_right_image, item.imgsrc3);
				}
				break;
			// 滚动资讯
			case 7:
				cell = convertView;
				param = new Bundle();
				param.putString("groupFunType", item.funType);
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					param.putBoolean("readFlag", true);
				} else if (readNewsIds.size() > 0) {
					if (readNewsIds.contains(item.newsId)) {
						param.putBoolean("readFlag", true);
					} else {
						param.putBoolean("readFlag", false);
					}
				} else {
					param.putBoolean("readFlag", false);
				}
				// 解决第一条日期的头部分隔线和第一条的上面分隔线问题
				if (position == 0 && section == 0) {
					param.putBoolean("isNoShowFirstTimeDivider", true);
				} else {
					param.putBoolean("isNoShowFirstTimeDivider", false);
				}
				// The last row of a section gets no bottom line: with 3 items, position 2 gives
				// false and positions 0 and 1 give true.
				if (getCountForSection(section) - 1 == position) {
					param.putBoolean("isHasBottomLine", false);
				} else {
					param.putBoolean("isHasBottomLine", true);
				}
				param.putInt("important", important);
				Bundle cParam = new Bundle();
				// 更新卡片数据
				cParam.putString("title", item.title);
				cParam.putString("time", item.time);
				cParam.putString("newsId", item.newsId);
				cParam.putInt("readTitleNormalColor", itemTitleNormalColor);
				cParam.putInt("readTitleSelectedColor", itemTitleSelectedColor);
				cParam.putInt("dividerColor", dividerColor);
				// The number of sections, not the number of items in this section.
				cParam.putInt("size", newsGroupList.size());
				Card tCard = (Card) cell.getTag();
				tCard.push(cParam, param);
				break;
			// 投资日历
			case 9:
				cell = convertView;
				param = new Bundle();
				param.putString("groupFunType", item.funType);
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					param.putBoolean("readFlag", true);
				} else if (readNewsIds.size() > 0) {
					if (readNewsIds.contains(item.newsId)) {
						param.putBoolean("readFlag", true);
					} else {
						param.putBoolean("readFlag", false);
					}
				} else {
					param.putBoolean("readFlag", false);
				}
				if (getCountForSection(section) - 1 == position) {
					param.putBoolean("isHasBottomLine", false);
				} else {
					param.putBoolean("isHasBottomLine", true);
				}
				param.putInt("important", important);
				Bundle cParam1 = new Bundle();
				// 更新卡片数据
				cParam1.putString("title", item.title);
				cParam1.putString("time", item.time);
				cParam1.putString("code", item.code);
				// The calendar card receives the item's descrip under the key "mode".
				cParam1.putString("mode", item.descrip);
				Card tCard1 = (Card) cell.getTag();
				tCard1.push(cParam1, param);
				break;
			case 6:
				cell = convertView;
				param = new Bundle();
				param.putString("groupFunType", item.funType);
				if (null != item.readFlag
						&& !item.readFlag.equals("false")) { // 已读
					param.putBoolean("readFlag", true);
				} else if (readNewsIds.size() > 0) {
					if (readNewsIds.contains(item.newsId)) {
						param.putBoolean("readFlag", true);
					} else {
						param.putBoolean("readFlag", false);
					}
				} else {
					param.putBoolean("readFlag", false);
				}
				Bundle cParam2 = new Bundle();
				// 更新卡片数据
				cParam2.putString("title", item.title);
				cParam2.putString("time", item.timeShow);
				cParam2.putString("code", item.code);
				cParam2.putString("source", item.source);
				cParam2.putString("stockName", item.name);
				cParam2.putInt("readTitleNormalColor", itemTitleNormalColor);
				cParam2.putInt("readTitleSelectedColor", itemTitleSelectedColor);
				cParam2.putInt("dividerColor", dividerColor);
				cParam2.putString("newsId", item.newsId);
				// Card 6 also receives the raw readFlag string alongside the computed boolean in
				// the state bundle.
				cParam2.putString("readFlag", item.readFlag);
				cParam2.putString("funType", item.funType);
				Card tCard2 = (Card) cell.getTag();
				((CardNum_6) tCard2).setTitleVisibility(isShow);
				tCard2.push(cParam2, param);
				break;

			}

			// Runs after every bind of a section's last row, so sinceId follows the last such row
			// bound, not the last section.
			if (position == getCountForSection(section) - 1) {
				sinceId = TextUtils.isEmpty(item.newsId) ? "0" : item.newsId;
			}
		}
		// Every returned row gets the skin's item background, including recycled ones.
		cell.setBackgroundColor(convertBackgroundColor);
		return cell;
	}

	@Override
	public int getItemViewTypeCount() {
		// The type ids this adapter returns for rows (1, 2, 3, 4, 6, 7, 9, 10) all fall below this
		// count.
		return 12;
	}

	/**
	 * 默认的类型
	 */
	public int defaultType = -1;

	@Override
	public int getItemViewType(int section, int position) {
		Item_newsListItemData item = (Item_newsListItemData) getItem(section,
				position);
		// Checked before the null-item case, so a forced type applies even to rows with no item.
		if (defaultType >= 0) {
			return defaultType;
		}
		if (item == null) {
			return -1;
		} else {
			// Order sets precedence: funType containing "Z" gives 7, then "G4" gives 9, then a
			// non-empty name gives 6, then layout "4", "3", "2", "1", else 10. E.g. funType "G4Z"
			// gives 7 because "Z" is tested first.
			if (null != funType && funType.contains("Z")) {
				return 7;
			}
			if (null != funType && funType.contains("G4")) {
				return 9;
			}
			if (!TextUtils.isEmpty(item.name)) {
				return 6;
			}
			if (null != item.layout && item.layout.equals("4")) {
				return 4;
			}
			if (null != item.layout && item.layout.equals("3")) {
				return 3;
			}
			if (null != item.layout && item.layout.equals("2")) {
				return 2;
			}
			if (null != item.layout && item.layout.equals("1")) {
				return 1;
			}
		}
		return 10;
	}

	public void setFunType(String funType) {
		this.funType = funType;
	}

	@Override
	public int getSectionCount() {
		// A null group list means no sections.
		return newsGroupList == null ? 0 : newsGroupList.size();
	}

	@SuppressLint("InflateParams")
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent, Bundle param) {
		// The header type comes from the section's first item; an empty section gives a null item
		// and, with no default type, -1, which falls to the hidden placeholder.
		int type = getItemViewType(section, 0);
		View view = convertView;
		try {
			if (convertView == null) {

				if (type == 7) {// 滚动资讯
					view = inflater.inflate(R.layout.kds_news_gundong_timeline,
							null);
					SectionHeaderHolder holder = new SectionHeaderHolder(view);
					view.setTag(holder);
				} else if (type == 9) {// 日历
					view = inflater.inflate(R.layout.kds_news_gundong_date,
							null);
					SectionHeaderHolder holder = new SectionHeaderHolder(view);
					view.setTag(holder);
				} else {
					// Headers for all other types are a hidden plain View tagged with a string.
					view = new View(context);
					view.setVisibility(View.GONE);
					view.setTag("view");
				}
			}
			if (type == 7 || type == 9) {
				SectionHeaderHolder sHolder = (SectionHeaderHolder) view
						.getTag();
				if (type == 9) {
					// Calendar headers use a fixed grey date colour; timeline headers use the skin
					// colour on white backgrounds.
					sHolder.tv_date.setTextColor(0xFF666666);
				} else {
					sHolder.tv_date.setTextColor(sectionTitleColor);
					sHolder.tv_date.setBackgroundColor(0xFFFFFFFF);
					sHolder.tv_source.setTextColor(sectionTitleColor);
					sHolder.tv_source.setBackgroundColor(0xFFFFFFFF);
				}
				if (type == 7) {
					// Timeline dates are reformatted using the configured format type; calendar
					// dates are shown as stored.
					sHolder.tv_date.setText(ZXDataUtils.formatTimeLineDate(newsGroupList.get(section).getDate(), Res.getInteger(R.integer.config_zixun_time_format_type)));
				} else
					sHolder.tv_date.setText(newsGroupList.get(section).getDate());
				// The first section's top line is hidden only when the config flag is set.
				if (section == 0 && Res.getBoolean(R.bool.kconfigs_isNoShowFirstItemDivider)) {
					sHolder.topLine.setVisibility(View.GONE);
				} else {
					sHolder.topLine.setVisibility(View.VISIBLE);
				}
				sHolder.topLine.setBackgroundColor(dividerColor);
				sHolder.bottomLine.setBackgroundColor(dividerColor);
				view.setBackgroundColor(sectionBackgrdoundColor);
				// An empty group's header becomes INVISIBLE, which keeps its space, rather than
				// GONE.
				if (newsGroupList.get(section).getNewsList().size() == 0) {
					view.setVisibility(View.INVISIBLE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
		return view;
	}

	/**
	 * Reads each colour by skin key with a built-in default; rows pick the new values up only when
	 * rebound, so the list is invalidated only for a non-empty skinPath, and a null or empty path
	 * updates the fields silently.
	 */
	@Override
	public void onSkinChanged(String skinPath) {
		// 背景色
		convertBackgroundColor = SkinManager.getColor(
				"news_List_Item_BackgroundColor", 0xFFFFFFFF);
		// 日期背景色
		sectionBackgrdoundColor = SkinManager.getColor(
				"news_List_Section_BackgroundColor", 0xFFF3F3F3);
		// 日期字体颜色
		sectionTitleColor = SkinManager.getColor(
				"news_List_Section_TitleBackgroundColor", 0xFF888888);
		// 题目正常颜色
		itemTitleNormalColor = SkinManager.getColor(
				"news_List_Item_Normal_TitleTextColor", 0xFF333333);
		// 题目选中颜色
		itemTitleSelectedColor = SkinManager.getColor(
				"news_List_Item_Selected_TitleTextColor", 0xFF333333);
		// 分隔线颜色
		dividerColor = SkinManager.getColor(
				"news_List_Item_DividerColor", 0xFFEDF0F5);
		if (!TextUtils.isEmpty(skinPath)) {
			notifyDataSetInvalidated();// 换肤
		}

	}

	/**
	 * Stores the list reference, then pads list, newList and newIsClick with empty maps until each
	 * has one per group; they never shrink here, so going from 5 groups to 3 keeps 5 maps until
	 * clearNewsLists runs.
	 */
	public void setNewsGroupList(List<NewsGroup> newsGroupList) {
		this.newsGroupList = newsGroupList;
		for (int i = 1; i <= newsGroupList.size(); i++) {

			HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
			HashMap<Integer, Integer> map2 = new HashMap<Integer, Integer>();
			HashMap<Integer, Boolean> map3 = new HashMap<Integer, Boolean>();

			// The three lists grow together, so checking list alone is enough: with 2 maps and 4
			// groups, i = 3 and 4 each add one map to all three.
			if (i > list.size()) {

				list.add(map);
				newList.add(map2);
				newIsClick.add(map3);
			}
		}
	}

	public void setDefaultType(int tag) {
		this.defaultType = tag;
	}

	/**
	 * One map per section, created in setNewsGroupList and emptied by clearNewsLists.
	 */
	public List<HashMap<Integer, Integer>> list = new ArrayList<HashMap<Integer, Integer>>();
	public List<HashMap<Integer, Integer>> newList = new ArrayList<HashMap<Integer, Integer>>();
	public List<HashMap<Integer, Boolean>> newIsClick = new ArrayList<HashMap<Integer, Boolean>>();

	/**
	 * After this the next setNewsGroupList rebuilds one empty map per group from zero.
	 */
	public void clearNewsLists() {
		if (list != null && newList != null) {
			list.clear();
			newList.clear();
			newIsClick.clear();
			LogUtils.info("", "-------------------reset");
		}
	}

	@Override
	public boolean isEmpty() {
		// Only the first section is checked, so an empty first group makes the whole list report
		// empty even if later groups have items.
		return getSectionCount() == 0 || getCountForSection(0) == 0;
	}
}
