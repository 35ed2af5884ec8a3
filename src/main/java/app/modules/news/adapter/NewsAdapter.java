/*
 * Rebuilds its container from scratch on notifyDataChanged: one TextView per item, then a trailing
 * centered row, with clicks reported by position. Positions below data.size() are items, and the
 * position equal to it is the more row, matching getItem and getItemType. setData and markRead
 * change only the data, so the screen updates only after notifyDataChanged.
 */
package app.modules.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.stocknews.protocol.info.Item_newsListItemData;

import java.util.ArrayList;

/**
 * Fills a LinearLayout with one row per news item (type 0) and, when there are items, a last
 * "more" row (type 1). Read items are shown grey.
 */
public class NewsAdapter {

	public interface OnItemClickListener {
		void onItemClick(ViewGroup parent, View view, int position);
	}

	private final Context context;
	private final LinearLayout container;
	private ArrayList<Item_newsListItemData> data = new ArrayList<Item_newsListItemData>();
	private OnItemClickListener listener;
	/**
	 * Stored for callers only; nothing here reads it.
	 */
	private int currentIndex;

	public NewsAdapter(Context context, LinearLayout container) {
		this.context = context;
		this.container = container;
		container.setOrientation(LinearLayout.VERTICAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setData(ArrayList<Item_newsListItemData> data) {
		// The list passed in is kept, not copied, so later changes to it show on the next
		// notifyDataChanged.
		this.data = data == null ? new ArrayList<Item_newsListItemData>() : data;
	}

	public Object getItem(int position) {
		return position < data.size() ? data.get(position) : null;
	}

	public int getItemType(int position) {
		return position < data.size() ? 0 : 1;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public void markRead(String newsId) {
		for (Item_newsListItemData item : data) {
			// Every item with this id is marked, not just the first.
			if (newsId != null && newsId.equals(item.newsId)) {
				item.readFlag = "1";
			}
		}
	}

	public void notifyDataChanged() {
		container.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			Item_newsListItemData item = data.get(i);
			// A null title shows as the text "null", while a null time shows as empty.
			addRow(i, item.title + "\n" + (item.time == null ? "" : item.time), "1".equals(item.readFlag) ? Color.GRAY : Color.WHITE);
		}
		// An empty list draws nothing, not even the more row.
		if (!data.isEmpty()) {
			addRow(data.size(), "更多", Color.LTGRAY);
		}
	}

	private void addRow(final int position, String text, int color) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setTextColor(color);
		row.setGravity(position < data.size() ? Gravity.START : Gravity.CENTER);
		row.setPadding(20, 16, 20, 16);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// position is captured per row, so the more row reports data.size() as it was
					// at the last redraw.
					listener.onItemClick(container, v, position);
				}
			}
		});
		container.addView(row);
	}
}
