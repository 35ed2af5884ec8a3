package com.fennovik.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 只响应各个KdsRadioButton的点选事件,
 * KdsRadioButton的显示改变,由KdsRadioButton自行控制
 * */
public class KdsRadioGroup extends LinearLayout {

	// 当前被选的RadioButton的id
	public int mCheckedId = -1;
	// 监听各个子按钮的选中状态
	public KdsRadioButton.OnCheckedChangeWidgetListener mChildOnCheckedChangeListener;
	/**
	 * Set while the group itself unchecks or checks a child, so the child's change callback does
	 * not treat it as a user click and recurse back into the group.
	 */
	public boolean mProtectFromCheckedChange = false;
	public OnCheckedChangeListener mOnCheckedChangeListener;
	public PassThroughListener mPassThroughListener;

	public KdsRadioGroup(Context context) {
		super(context);
		setOrientation(VERTICAL);
		init();
	}

	public KdsRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Installs the pass-through listener through super, because this class's own
	 * setOnHierarchyChangeListener only stores a delegate; every added KdsRadioButton gets the
	 * child listener through it.
	 */
	public final void init() {
		mChildOnCheckedChangeListener = new ChildCheckedChangeListener();
		mPassThroughListener = new PassThroughListener();
		super.setOnHierarchyChangeListener(mPassThroughListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// checks the appropriate radio button as requested in the XML file
		if (mCheckedId != -1) {
			// The XML-requested button is checked with the guard up, so the child callback does
			// not run; setCheckedId then reports the selection once.
			mProtectFromCheckedChange = true;
			setChildChecked(mCheckedId, true);// 设置指定的radio为选中状态
			mProtectFromCheckedChange = false;
			setCheckedId(mCheckedId);
		}
	}

	public final void setChildChecked(int id, boolean checked) {
		View radioButton = findViewById(id);
		// Ids that are missing or belong to a non-KdsRadioButton view are ignored, so check() on
		// such an id still records it as checked.
		if (radioButton == null || !(radioButton instanceof KdsRadioButton)) {
			return;
		}
		((KdsRadioButton) radioButton).setChecked(checked);
		invalidate();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// A child arriving already checked takes over the selection: the previous one is unchecked
		// first, so at most one child shows as checked.
		if (child instanceof KdsRadioButton) {
			final KdsRadioButton button = (KdsRadioButton) child;
			if (button.isChecked()) {
				// If the child radiobutton is already checked, then uncheck
				// the currently checked one.
				mProtectFromCheckedChange = true;
				if (mCheckedId != -1) {
					setChildChecked(mCheckedId, false);
				}
				mProtectFromCheckedChange = false;

				setCheckedId(button.getId());
			}
		}

		// The hierarchy listener that assigns ids runs inside this call, so a checked child added
		// without an id is recorded as View.NO_ID above.
		super.addView(child, index, params);
	}

	/**
	 * <p>
	 * Sets the selection to the radio button whose identifier is passed in
	 * parameter. Using -1 as the selection identifier clears the selection.
	 * </p>
	 * 
	 * @param id
	 *            the unique id of the radio button to select in this group
	 * 
	 * @see #getCheckedRadioButtonId()
	 */
	public void check(int id) {
		// don't even bother
		if (id != -1 && (id == mCheckedId)) {
			// Re-checking the current id is a no-op and fires no callback; check(-1) with nothing
			// selected still notifies with -1.
			return;
		}

		// Unchecks the old button without the guard, so its own change callback may reach the
		// child listener.
		if (mCheckedId != -1) {
			setChildChecked(mCheckedId, false);
		}

		if (id != -1) {
			setChildChecked(id, true);
		}

		setCheckedId(id);
	}

	/**
	 * Every path that changes the selection ends here, so the listener sees each new id, including
	 * -1 for a cleared selection.
	 */
	private void setCheckedId(int id) {
		mCheckedId = id;
		if (mOnCheckedChangeListener != null) {
			mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
		}
	}

	/**
	 * <p>
	 * Returns the identifier of the selected radio button in this group. Upon
	 * empty selection, the returned value is -1.
	 * </p>
	 * 
	 * @return the unique id of the selected radio button in this group
	 * 
	 * @see #check(int)
	 */
	public int getCheckedRadioButtonId() {
		return mCheckedId;
	}

	/**
	 * <p>
	 * This set of layout parameters defaults the width and the height of the
	 * children to {@link #WRAP_CONTENT} when they are not specified in the XML
	 * file. Otherwise, this class ust the value read from the XML file.
	 * </p>
	 * 
	 * <p>
	 * See {@link android.R.styleable#LinearLayout_Layout LinearLayout Attributes} for a list of all child view attributes that
	 * this class supports.
	 * </p>
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void setBaseAttributes(TypedArray a,
				int widthAttr,
				int heightAttr) {
			// Missing layout_width or layout_height falls back to WRAP_CONTENT instead of throwing
			// as the base class does.
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			}
			else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			}
			else {
				height = WRAP_CONTENT;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Any LinearLayout.LayoutParams is accepted, not only this class's subclass.
		return p instanceof LinearLayout.LayoutParams;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	// 选项改变报警器
	public interface OnCheckedChangeListener {
		/**
		 * <p>
		 * Called when the checked radio button has changed. When the selection is cleared, checkedId is
		 * -1.
		 * </p>
		 * 
		 * @param group
		 *            the group in which the checked radio button has changed
		 * @param checkedId
		 *            the unique identifier of the newly checked radio button
		 */
		public void onCheckedChanged(KdsRadioGroup group, int checkedId);
	}

	public class ChildCheckedChangeListener implements KdsRadioButton.OnCheckedChangeWidgetListener {
		@Override
		public void onCheckedChanged(int id, boolean isChecked) {
			// prevents from infinite recursion
			if (mProtectFromCheckedChange) {
				return;
			}

			// Unchecks the previously selected button under the guard, then records the button
			// that just reported a change.
			mProtectFromCheckedChange = true;
			if (mCheckedId != -1) {
				setChildChecked(mCheckedId, false);
			}
			mProtectFromCheckedChange = false;

			setCheckedId(id);
		}
	}

	/**
	 * <p>
	 * Register a callback to be invoked when the checked radio button changes in this group.
	 * </p>
	 * 
	 * @param listener
	 *            the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	/**
	 * <p>
	 * 为加入的KdsRadioButton设置选中监听，并把层级变化转发给用户设置的监听器。
	 * </p>
	 */
	public class PassThroughListener implements OnHierarchyChangeListener {

		public OnHierarchyChangeListener mOnHierarchyChangeListener;

		@Override
		public void onChildViewAdded(View parent, View child) {
			if (parent == KdsRadioGroup.this && child instanceof KdsRadioButton) {
				int id = child.getId();
				// generates an id if it's missing
				if (id == View.NO_ID) {
					// Buttons without an id get their hash code as id, so findViewById in
					// setChildChecked can locate them.
					id = child.hashCode();
					child.setId(id);
				}

				((KdsRadioButton) child).setOnCheckedChangeWidgetListener(mChildOnCheckedChangeListener);
			}

			// The user's hierarchy listener is called after the group has wired the child.
			if (mOnHierarchyChangeListener != null) {
				mOnHierarchyChangeListener.onChildViewAdded(parent, child);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			// Detaching the child listener stops a removed button from changing this group's
			// selection.
			if (parent == KdsRadioGroup.this && child instanceof KdsRadioButton) {
				((KdsRadioButton) child).setOnCheckedChangeWidgetListener(null);
			}

			if (mOnHierarchyChangeListener != null) {
				mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
			}
		}
	}

	/**
	 * <p>
	 * Register a callback to be invoked when a child is added to or removed from this view.
	 * </p>
	 * 
	 * @param listener
	 *            the callback to call on hierarchy change
	 */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// the user listener is delegated to our pass-through listener
		mPassThroughListener.mOnHierarchyChangeListener = listener;
	}
}
