/*
 * Each list row is a vertical pair of text bubbles built in code: the user's feedback
 * right-aligned, then the reply left-aligned, each on its own background color. Rows come back for
 * reuse through convertView, so getView always rewrites the text and visibility of both bubbles.
 * show hides a bubble with empty content and puts the time on a line above the text when there is
 * one.
 */
package kds.szkingdom.wo.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import feature.wo.chat.model.entity.ChatMessage;

/**
 * 意见反馈的聊天列表：每条先是用户的反馈（靠右），再是客服的回复（靠左），没有的一方不显示
 */
public class IACTChatAdapter extends BaseAdapter {

	public Context mContext;
	public List<ChatMessage> mList;

	public IACTChatAdapter(Context context, List<ChatMessage> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuse assumes convertView is a row built by this adapter, with the feedback bubble at
		// child 0 and the reply at child 1.
		LinearLayout item = (LinearLayout) convertView;
		if (item == null) {
			item = new LinearLayout(mContext);
			item.setOrientation(LinearLayout.VERTICAL);
			item.addView(bubble(Gravity.RIGHT, 0xFFB8E0FF));
			item.addView(bubble(Gravity.LEFT, 0xFFFFFFFF));
		}
		ChatMessage msg = mList.get(position);
		show((TextView) item.getChildAt(0), msg.feedbackTime, msg.feedbackContent);
		// The header is "operator time" when an operator is set and just the time otherwise;
		// operator A and time 10:00 give "A 10:00".
		show((TextView) item.getChildAt(1), TextUtils.isEmpty(msg.replyOperator) ? msg.replyTime
				: msg.replyOperator + " " + msg.replyTime, msg.replyContent);
		return item;
	}

	private TextView bubble(int gravity, int color) {
		TextView tv = new TextView(mContext);
		// 8dp in pixels; vertical padding and margins use half of it, so 16 px and 8 px at density
		// 2.
		int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad / 2, pad, pad / 2);
		tv.setBackgroundColor(color);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = gravity;
		lp.setMargins(pad, pad / 2, pad, pad / 2);
		tv.setLayoutParams(lp);
		return tv;
	}

	private static void show(TextView tv, String time, String content) {
		// Empty or null content hides the bubble even when a time exists.
		if (TextUtils.isEmpty(content)) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setVisibility(View.VISIBLE);
			tv.setText(TextUtils.isEmpty(time) ? content : time + "\n" + content);
		}
	}
}
