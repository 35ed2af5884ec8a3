/*
 * A vertical layout whose whole area toggles its expandable_text child between 3 lines and no line
 * limit. setText binds it to one entry's key in a caller-owned SparseBooleanArray, so a recycled
 * view restores that entry's state, and each click writes the new state back there before calling
 * the listener.
 */
package com.fennovik.stocknews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.stocknews.R;

/**
 * 可展开的文字：收起时只显示 3 行，点击展开/收起；各条的展开状态按 key 记在给定的 SparseBooleanArray 里
 * （列表复用时状态跟着条目走）。正文为子视图 expandable_text
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

	public interface OnExpandStateChangeListener {
		void onExpandStateChanged(TextView textView, boolean isExpanded);
	}

	private static final int COLLAPSED_LINES = 3;

	private TextView textView;
	private SparseBooleanArray states;
	private int key;
	private boolean expanded;
	private int selectedColor;
	private OnExpandStateChangeListener listener;

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setOnClickListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// setText and onClick both use textView, so the layout must contain a TextView with this
		// id and must be inflated before setText is called.
		textView = (TextView) findViewById(R.id.expandable_text);
	}

	public void setText(CharSequence text, SparseBooleanArray states, int key) {
		this.states = states;
		this.key = key;
		// A null map or an unseen key starts collapsed; a key stored as true, say 5, reopens
		// expanded on the next bind.
		expanded = states != null && states.get(key, false);
		textView.setText(text);
		textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
	}

	/** 展开过（已读）后的文字颜色 */
	public void setTextSelectedColor(int color) {
		selectedColor = color;
	}

	public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		// Without a map the toggle still works but is forgotten on the next setText.
		if (states != null) {
			states.put(key, expanded);
		}
		textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
		textView.setTextColor(selectedColor);
		if (listener != null) {
			listener.onExpandStateChanged(textView, expanded);
		}
	}
}
