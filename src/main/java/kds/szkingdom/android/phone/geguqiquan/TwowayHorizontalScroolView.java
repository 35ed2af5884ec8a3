/*
 * Hosts two horizontal scroll bars on either side of a center area and keeps them mirrored, so
 * scrolling one moves the other the opposite way. Each bar's scroll listener, and onTouch when it
 * is attached to a bar, reads that bar's scrollX, derives the other bar's offset from the shared
 * maxWidth and horizontalWidth, animates the other bar there, and then reports status and offsets
 * to the two optional listeners. maxWidth and horizontalWidth are set in onMeasure, which also
 * parks the left bar at its far end after its first layout. Arrow visibility is switched by three
 * setters, and each of them hides all four arrows when passed false.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.svg.SVGManager;

import common.mobile.base.log.LogUtil;

/**
 * 左右滑动的2个滑动条（左侧和右侧的横向滚动条）
 */
public class TwowayHorizontalScroolView extends RelativeLayout implements
    View.OnTouchListener {
  /**
   * Left bar; its scrollX is the source value that every offset calculation starts from.
   */
  public KdsHorizontalScrollView leftHorizontalScrollView;

  /**
   * Right bar, always driven to the mirror of the left bar's position.
   */
  public KdsHorizontalScrollView rightHorizontalScrollView;

  public RelativeLayout          leftRoot;

  public RelativeLayout          centerRoot;

  public RelativeLayout          rightRoot;

  public SVGView                 leftview_left_arrows;
  public SVGView                 leftview_right_arrows;
  public SVGView                 rightview_left_arrows;
  public SVGView                 rightview_right_arrows;

  public boolean                 isSupportIndicator = false;

  /**
   * Where a bar sits in its range: LEFT at offset 0 or below, RIGHT at or past maxWidth -
   * horizontalWidth, CENTER in between.
   */
  public enum ScrollStatus {
    LEFT,
    CENTER,
    RIGHT
  }

  public int horizontalWidth; // 左侧横向滑动条的可见宽度（非实际内容宽度）

  public int maxWidth; // 左侧横向滑动条的内容宽度

  public int leftOffX   = 0; // 左侧横向滑动条的X轴偏移
  public int rightOffX  = 0; // 右侧横向滑动条的X轴偏移

  public boolean isScrolledToRight = false; // 是否已先滚动到最右侧

  /**
   * Optional; null means status changes are only logged.
   */
  public OnScrollEndStatusListener onScrollEndStatusListener;

  /**
   * Optional; receives both offsets after every mirrored scroll or touch.
   */
  public OnScrollOffsetListener    onScrollOffsetListener;

  /**
   * Delegates through the two-argument constructor to the three-argument one, so all inflation and
   * wiring happens in one place.
   */
  public TwowayHorizontalScroolView(Context context) {
    this(context, null);
  }

  /**
   * 获取左侧横向滑动条的当前X轴偏移<br>
   * 当左侧横向滑动条从最左侧往右移动，该值会不断变大<br>
   * 当左侧横向滑动条从最右侧往左移动，该值会不断变小<br>
   * 当左侧横向滑动条已经位于最右侧，该值固定不变<br>
   */
  public int getLeftOffX() {
    return leftOffX;
  }

  /**
   * 获取右侧横向滑动条的当前偏移<br>
   * 当右侧横向滑动条已经位于最右侧，该值固定不变<br>
   */
  public int getRightOffX() {
    return rightOffX;
  }

  @SuppressWarnings("deprecation")
  @SuppressLint("NewApi")
  @TargetApi(3)
  public TwowayHorizontalScroolView(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);

    // Attaching to this layout is what lets the findViewById calls below find the bars, roots and
    // arrows.
    LayoutInflater.from(context).inflate(
        R.layout.kds_widget_twoway_horizontal_scrool_view, this, true);

    leftHorizontalScrollView = (KdsHorizontalScrollView) findViewById(R.id.left_horizontalscrollview);
    leftHorizontalScrollView.setOnScrollListener(new KdsHorizontalScrollView.OnScrollChangedListener() {

      @Override
      public void onScrollChanged(int l, int t, int oldl, int oldt) {
        leftRoot.getMeasuredWidth();
        int x = leftHorizontalScrollView.getScrollX();
        leftOffX = x;
        // The two offsets add up to the scrollable range. With maxWidth 1000 and horizontalWidth
        // 400 the range is 600, so left at 100 puts right at 500; a negative result is clamped to
        // 0.
        rightOffX = maxWidth - x - horizontalWidth;
        if (rightOffX < 0) {
          rightOffX = 0;
        }
        // Moving the right bar fires its own listener, which computes 1000 - 500 - 400 = 100 for
        // the left bar, the spot it already holds, so the two bars converge on one pair of
        // positions.
        scrollRightTo(rightOffX, 0);
        updateScrollStatus(leftOffX);
        if (onScrollOffsetListener != null) {
          onScrollOffsetListener.onScrollOffset(leftOffX, rightOffX);
        }

        // Chooses the arrow mode on the shared title object by the left bar's position: at the end
        // of the range, at the start, or anywhere between.
        if (x >= maxWidth - horizontalWidth) {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setInsideIsSupportIndicator(false);
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setOutsideIsSupportIndicator(true);
        } else if (x <= 0) {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setOutsideIsSupportIndicator(false);
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setInsideIsSupportIndicator(true);
        } else {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setIsSupportIndicator(true);
        }

        LogUtil.d("tag", "leftHorizontalScrollView:  x:  " + x
            + "maxWidth - horizontalWidth:  "
            + (maxWidth - horizontalWidth));
      }
    });
    leftRoot = (RelativeLayout) findViewById(R.id.left_root);

    leftview_left_arrows = (SVGView) findViewById(R.id.leftview_left_arrows);
    leftview_left_arrows.a(
        SVGManager.getSVGParserRenderer(context, "kds_hq_svg_left_arrows"), null);

    leftview_right_arrows = (SVGView) findViewById(R.id.leftview_right_arrows);
    leftview_right_arrows
        .a(
            SVGManager.getSVGParserRenderer(context,
                "kds_hq_svg_right_arrows"), null);

    centerRoot = (RelativeLayout) findViewById(R.id.center_root);

    rightHorizontalScrollView = (KdsHorizontalScrollView) findViewById(R.id.right_horizontalscrollview);
    rightHorizontalScrollView.setOnScrollListener(new KdsHorizontalScrollView.OnScrollChangedListener() {

      @Override
      public void onScrollChanged(int l, int t, int oldl, int oldt) {
        leftRoot.getMeasuredWidth();
        int x = rightHorizontalScrollView.getScrollX();

        rightOffX = x;
        // Same mirror rule as the left listener with the roles swapped: right at 500 in a 600
        // range gives the left bar 100.
        leftOffX = maxWidth - x - horizontalWidth;
        if (leftOffX < 0) {
          leftOffX = 0;
        }
        scrollLeftTo(leftOffX, 0);
        // Status is always judged by the left offset, so both listeners report the same pair of
        // states for the same geometry.
        updateScrollStatus(leftOffX);
        if (onScrollOffsetListener != null) {
          onScrollOffsetListener.onScrollOffset(leftOffX, rightOffX);
        }
        // Tests the derived left offset rather than x, so the arrow modes line up with the left
        // listener's choices.
        if (leftOffX >= maxWidth - horizontalWidth) {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setInsideIsSupportIndicator(false);
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setOutsideIsSupportIndicator(true);
        } else if (leftOffX <= 0) {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setOutsideIsSupportIndicator(false);
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setInsideIsSupportIndicator(true);
        } else {
          KdsGgqqDetailsActivity.getSharedDetailsTitle()
              .setIsSupportIndicator(true);
        }
        LogUtil.d("tag",
            "rightHorizontalScrollView:  leftOffX:  " + leftOffX
                + "maxWidth - horizontalWidth:  "
                + (maxWidth - horizontalWidth));

      }

    });
    rightRoot = (RelativeLayout) findViewById(R.id.right_root);

    rightview_left_arrows = (SVGView) findViewById(R.id.rightview_left_arrows);
    rightview_left_arrows.a(
        SVGManager.getSVGParserRenderer(context, "kds_hq_svg_left_arrows"), null);

    rightview_right_arrows = (SVGView) findViewById(R.id.rightview_right_arrows);
    rightview_right_arrows
        .a(
            SVGManager.getSVGParserRenderer(context,
                "kds_hq_svg_right_arrows"), null);

    // All three setters are called with false, and each false call hides every arrow, so the view
    // starts with no indicators until a scroll picks a mode.
    setIsSupportIndicator(false); // 默认都不显示指示器
    setOutsideIsSupportIndicator(false);
    setInsideIsSupportIndicator(false);

  }

  /**
   * Content goes into the left bar's root; onMeasure reads that root's measured width as maxWidth.
   */
  public void setLeftView(View leftView) {
    leftRoot.addView(leftView);
  }

  public void setCenterView(View centerView) {
    centerRoot.addView(centerView);
  }

  public void setRightView(View rightView) {
    rightRoot.addView(rightView);
  }

  public void setOnScrollEndStatusListener(
      OnScrollEndStatusListener onScrollEndStatusListener) {
    this.onScrollEndStatusListener = onScrollEndStatusListener;
  }

  public void setOnScrollOffsetListener(
      OnScrollOffsetListener onScrollOffsetListener) {
    this.onScrollOffsetListener = onScrollOffsetListener;
  }

  public interface OnScrollOffsetListener {
    /**
     * 横向滚动偏移回调函数
     * 
     * @param leftOffX
     *          左侧横向滑动条的偏移
     * @param rightOffX
     *          右侧横向滑动条的偏移
     */
    void onScrollOffset(int leftOffX, int rightOffX);
  }

  public interface OnScrollEndStatusListener {
    /**
     * 横向滚动的滚动条状态回调函数
     * 
     * @param leftStatus
     *          左侧横向滚动条的状态
     * @param rightStatus
     *          右侧横向滚动条的状态
     */
    void onScrollEndStatus(ScrollStatus leftStatus, ScrollStatus rightStatus);
  }

  /**
   * With a range of 600, leftOffX 0 gives LEFT/RIGHT, 600 gives RIGHT/LEFT, and 300 gives
   * CENTER/CENTER. When the content is no wider than the bar, the range is zero or negative, and
   * the first branch wins for any offset of 0 or below.
   */
  public void updateScrollStatus(int leftOffX) {
    ScrollStatus leftStatus = ScrollStatus.CENTER;
    ScrollStatus rightStatus = ScrollStatus.CENTER;
    if (leftOffX <= 0) {
      leftStatus = ScrollStatus.LEFT;
      rightStatus = ScrollStatus.RIGHT;
    } else if (leftOffX >= maxWidth - horizontalWidth) {
      leftStatus = ScrollStatus.RIGHT;
      rightStatus = ScrollStatus.LEFT;
    } else {
      leftStatus = ScrollStatus.CENTER;
      rightStatus = ScrollStatus.CENTER;
    }

    LogUtil.d("tag", "leftStatus:" + leftStatus + ", rightStatus:"
        + rightStatus);
    if (this.onScrollEndStatusListener != null) {
      this.onScrollEndStatusListener.onScrollEndStatus(leftStatus, rightStatus);
    }
  }

  @SuppressLint("NewApi")
  public void scrollRightTo(int x, int y) {
    // Animates rather than jumps; the scroll view clamps x to its own range.
    rightHorizontalScrollView.smoothScrollTo(x, 0);
  }

  @SuppressLint("NewApi")
  public void scrollLeftTo(int x, int y) {
    leftHorizontalScrollView.smoothScrollTo(x, 0);
  }

  @Override
  @SuppressLint("NewApi")
  @TargetApi(3)
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The bars start at the far right once; later passes keep the user's scroll position.
    boolean first = !isScrolledToRight;
    // The left root holds the scrolled content, so its measured width is the full content width
    // used in every mirror calculation.
    maxWidth = leftRoot.getMeasuredWidth();
    // smoothScrollTo clamps to the scrollable range, so passing the full content width lands at
    // the end. Before the bar's first layout it has no range and does nothing, so the next pass
    // asks again.
    if (first) {
      leftHorizontalScrollView.smoothScrollTo(maxWidth, 0); // 设置先滚动到最右侧
      isScrolledToRight = leftHorizontalScrollView.isLaidOut();
    }

    // Read on every pass, so later size changes are picked up by the next scroll calculation.
    horizontalWidth = leftHorizontalScrollView.getMeasuredWidth();

    if (first) {
      // Records the far-end offset that the scroll just requested. With content 1000 and bar 400
      // this is 600; a negative value is classed as LEFT by updateScrollStatus.
      leftOffX = maxWidth - horizontalWidth;
    }

    // Runs on every measure pass, so status listeners may be called repeatedly with the same
    // values.
    updateScrollStatus(leftOffX);
  }

  public TwowayHorizontalScroolView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @SuppressLint("NewApi")
  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // Mirrors the bars from the touched bar's current scrollX, the same rule the scroll listeners
    // use, so a touch updates the other bar before any scroll callback arrives.
    if (v.getId() == R.id.left_horizontalscrollview) {
      leftOffX = leftHorizontalScrollView.getScrollX();
      rightOffX = maxWidth - leftOffX - horizontalWidth;
      if (rightOffX < 0) {
        rightOffX = 0;
      }
      scrollRightTo(rightOffX, 0);
    } else if (v.getId() == R.id.right_horizontalscrollview) {

      rightOffX = rightHorizontalScrollView.getScrollX();
      leftOffX = maxWidth - rightOffX - horizontalWidth;
      if (leftOffX < 0) {
        leftOffX = 0;
      }
      scrollLeftTo(leftOffX, 0);
    }
    LogUtil.d("tag", "leftOffX: " + leftOffX + ",rightOffX:" + rightOffX
        + ",horizontalWidth:" + horizontalWidth + ",maxWidth:" + maxWidth);
    updateScrollStatus(leftOffX);
    if (onScrollOffsetListener != null) {
      onScrollOffsetListener.onScrollOffset(leftOffX, rightOffX);
    }
    // Returning false leaves the event unconsumed, so the scroll view still receives it and
    // scrolls normally.
    return false;
  }

  /**
   * Inside mode shows only the left bar's right arrow and the right bar's left arrow. False hides
   * all four, just as in the other two setters, so a caller combining setters must make the true
   * call last.
   */
  public void setInsideIsSupportIndicator(boolean is) {
    isSupportIndicator = false;
    if (is) {
      leftview_left_arrows.setVisibility(View.INVISIBLE);
      leftview_right_arrows.setVisibility(View.VISIBLE);
      rightview_left_arrows.setVisibility(View.VISIBLE);
      rightview_right_arrows.setVisibility(View.INVISIBLE);
    } else {
      leftview_left_arrows.setVisibility(View.INVISIBLE);
      leftview_right_arrows.setVisibility(View.INVISIBLE);
      rightview_left_arrows.setVisibility(View.INVISIBLE);
      rightview_right_arrows.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Shows all four arrows, the mode chosen while the left bar is between its ends.
   */
  public void setIsSupportIndicator(boolean is) {
    isSupportIndicator = false;
    if (is) {
      leftview_left_arrows.setVisibility(View.VISIBLE);
      leftview_right_arrows.setVisibility(View.VISIBLE);
      rightview_left_arrows.setVisibility(View.VISIBLE);
      rightview_right_arrows.setVisibility(View.VISIBLE);
    } else {
      leftview_left_arrows.setVisibility(View.INVISIBLE);
      leftview_right_arrows.setVisibility(View.INVISIBLE);
      rightview_left_arrows.setVisibility(View.INVISIBLE);
      rightview_right_arrows.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Outside mode is the reverse of inside: only the left bar's left arrow and the right bar's
   * right arrow show.
   */
  public void setOutsideIsSupportIndicator(boolean is) {
    isSupportIndicator = false;
    if (is) {
      leftview_left_arrows.setVisibility(View.VISIBLE);
      leftview_right_arrows.setVisibility(View.INVISIBLE);
      rightview_left_arrows.setVisibility(View.INVISIBLE);
      rightview_right_arrows.setVisibility(View.VISIBLE);

    } else {
      leftview_left_arrows.setVisibility(View.INVISIBLE);
      leftview_right_arrows.setVisibility(View.INVISIBLE);
      rightview_left_arrows.setVisibility(View.INVISIBLE);
      rightview_right_arrows.setVisibility(View.INVISIBLE);
    }
  }

}
