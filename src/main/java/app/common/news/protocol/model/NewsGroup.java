/*
 * Holds one named section of news items. NewsListProtocolCoder.fill creates one for each run of
 * items that share a day and appends to getNewsList.
 */
package app.common.news.protocol.model;

import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;
import java.util.List;

/** 列表里的一段：同一天（或同一组）的资讯 */
public class NewsGroup {

	public String groupName;
	public List<Item_newsListItemData> itemList = new ArrayList<Item_newsListItemData>();

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setItemList(List<Item_newsListItemData> itemList) {
		this.itemList = itemList;
	}

	/** 分段名（按日期分段时为日期） */
	public String getDate() {
		return groupName;
	}

	/**
	 * Returns the live list, so adding to it changes this group.
	 */
	public List<Item_newsListItemData> getNewsList() {
		return itemList;
	}
}
