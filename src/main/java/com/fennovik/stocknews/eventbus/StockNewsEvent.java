/*
 * Adds two nested event payloads. One carries the unselected and selected channel lists plus a
 * selected column name. The other carries the view and position of a changed list item.
 */
package com.fennovik.stocknews.eventbus;

import androidx.annotation.Keep;
import android.view.View;

import app.news.channel.data.ChannelItem;

import java.util.List;

@Keep
public class StockNewsEvent extends NewsEvent {

	/**
	 * 侧滑栏情况
	 */
	public static class ChannelSelectEvent {
		public List<ChannelItem> otherChannelList;
		public List<ChannelItem> userChannelList;
		/**
		 * Starts as null, which means no column is selected until a sender sets it.
		 */
		public String columnSelectName = null;
	}

	/**
	 * 刷新获取ItemView操作
	 */
	public static class ItemPositionEvent {
		/**
		 * 在一个数据集中,哪个位置被修改后的View
		 */
		public View itemParentView;

		/**
		 * 在一个数据集中,被修改的位置
		 */
		public int position;
	}
}
