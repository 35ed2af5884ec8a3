// Stands in for the handmark pull-to-refresh library (not served): a view that can be pulled down
// (or up) past a threshold to ask for a refresh, showing a header (footer) line while it does.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean start() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean end() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

	public enum AnimationStyle { ROTATE, FLIP }

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnPullEventListener<V extends View> {
		void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
	}

	public final T mRefreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final int touchSlop;
	private final int threshold;
	private Mode mode = Mode.PULL_FROM_START;
	private Mode direction = Mode.PULL_FROM_START;
	private State state = State.RESET;
	private float downY;
	private OnRefreshListener<T> refreshListener;
	private OnRefreshListener2<T> refreshListener2;
	private OnPullEventListener<T> pullEventListener;
	private boolean built;

	public PullToRefreshBase(Context context) {
		this(context, (AttributeSet) null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context);
		footer = new LoadingLayout(context);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		built = true;
	}

	/** As in the library, the children a layout gives it go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (built && mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public PullToRefreshBase(Context context, Mode mode) {
		this(context);
		this.mode = mode;
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
		// The animation style is ignored here, unlike the library, where it chooses the rotating
		// or the flipping loading layout for the header and footer.
		this(context, mode);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	protected LoadingLayout getHeaderLayout() {
		return header;
	}

	public LoadingLayout getLoadingLayoutProxy(boolean start, boolean end) {
		// With both start and end true this gives only the header, unlike the library, whose proxy
		// passes each setting to both the header and the footer.
		return start || !end ? header : footer;
	}

	/** Shows the header line's text for the present state again. */
	public void updateTitle() {
		header.show(labelOf(state));
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> l) {
		refreshListener = l;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> l) {
		refreshListener2 = l;
	}

	public void setOnPullEventListener(OnPullEventListener<T> l) {
		pullEventListener = l;
	}

	public boolean isRefreshing() {
		return state == State.REFRESHING;
	}

	/** The refresh is done: the header and footer close. */
	public void onRefreshComplete() {
		// This resets even when no refresh is running, unlike the library, which resets only while
		// refreshing.
		setState(State.RESET, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && state == State.RESET) {
			float dy = ev.getY() - downY;
			if (dy > touchSlop && mode.start() && isReadyForPullStart()) {
				direction = Mode.PULL_FROM_START;
				return true;
			}
			if (-dy > touchSlop && mode.end() && isReadyForPullEnd()) {
				direction = Mode.PULL_FROM_END;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int pulled = (int) Math.abs(ev.getY() - downY) / 2;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (state != State.REFRESHING) {
				setState(pulled >= threshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH, pulled);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == State.RELEASE_TO_REFRESH) {
				refresh();
			} else if (state != State.REFRESHING) {
				setState(State.RESET, 0);
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}

	private void refresh() {
		setState(State.REFRESHING, threshold);
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		} else if (refreshListener2 != null) {
			if (direction == Mode.PULL_FROM_END) {
				refreshListener2.onPullUpToRefresh(this);
			} else {
				refreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	private static int labelOf(State s) {
		return s == State.RELEASE_TO_REFRESH ? 1 : s == State.REFRESHING ? 2 : 0;
	}

	private void setState(State newState, int height) {
		LoadingLayout line = direction == Mode.PULL_FROM_END ? footer : header;
		line.show(labelOf(newState));
		line.getLayoutParams().height = height;
		line.requestLayout();
		boolean changed = state != newState;
		state = newState;
		if (changed && pullEventListener != null) {
			pullEventListener.onPullEvent(this, newState, direction);
		}
	}
}
