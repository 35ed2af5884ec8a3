/*
 * One topic news item: the list item data plus a select flag.
 */
package core.common.news.protocol.model;

import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

/** 专题里的一条资讯 */
public class NewsItem extends Item_newsListItemData {
	public boolean select;
}
