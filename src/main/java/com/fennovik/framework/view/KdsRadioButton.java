/*
 * Builds the row in code: a radio button, a left text that stretches, and a right text. The inner
 * RadioButton's checked changes go to one listener under the row's own id. A tap anywhere on the
 * row only ever checks the button; only setChecked unchecks it.
 */
package com.fennovik.framework.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 单选行：单选钮、左侧文字、右侧文字；点整行即选中，选中状态的变化报给所在的KdsRadioGroup
 */
public class KdsRadioButton extends LinearLayout {

	/** 选中状态变化（id为本行的id） */
	public interface OnCheckedChangeWidgetListener {
		void onCheckedChanged(int id, boolean isChecked);
	}

	private final RadioButton radioButton;
	private final TextView leftText;
	private final TextView rightText;
	private OnCheckedChangeWidgetListener widgetListener;

	public KdsRadioButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		// 12dp of padding at the sides and half that at top and bottom; for example, density 2
		// gives 24px and 12px.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad / 2, pad, pad / 2);
		radioButton = new RadioButton(context);
		addView(radioButton);
		leftText = new TextView(context);
		// Width 0 with weight 1 lets the left text take the space between the button and the right
		// text.
		addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		rightText = new TextView(context);
		addView(rightText);
		radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (widgetListener != null) {
					// getId() is the row's id, not the radio button's, so listeners match rows by
					// their id.
					widgetListener.onCheckedChanged(getId(), isChecked);
				}
			}
		});
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking a button that is already checked changes nothing, so no second callback
				// is sent.
				radioButton.setChecked(true);
			}
		});
	}

	public RadioButton getRadioButton() {
		return radioButton;
	}

	public boolean isChecked() {
		return radioButton.isChecked();
	}

	public void setChecked(boolean checked) {
		radioButton.setChecked(checked);
	}

	public void setLeftText(CharSequence text) {
		leftText.setText(text);
	}

	public void setRightText(CharSequence text) {
		rightText.setText(text);
	}

	public void setOnCheckedChangeWidgetListener(OnCheckedChangeWidgetListener l) {
		// Only one listener is kept; setting another replaces it.
		widgetListener = l;
	}
}
