/*
 * Frame layout that scrolls its children vertically by dragging. Children are measured with
 * unbounded height. A drag moves the offset one to one inside the scroll range and at half rate
 * past either end. Lifting or cancelling snaps the offset back to 0 or to the maximum.
 */
package custom.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomScrollView
  extends FrameLayout
{
  private int lastTouchY;
  private int scrollOffset;
  
  public CustomScrollView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  /**
   * Sums every child's height and subtracts the inner height. For example, children of 300 and 500
   * in a 600-high view with 20 padding top and bottom give 800 - 560 = 240. The result is never
   * below 0.
   */
  private int getMaxScroll()
  {
    int i = 0;
    for (int j = 0; j < getChildCount(); j++)
    {
      View localView = getChildAt(j);
      i += localView.getHeight();
    }
    return Math.max(0, i - (getHeight() - getPaddingBottom() - getPaddingTop()));
  }
  
  protected void measureChild(View paramView, int parentWidthMeasureSpec, int parentHeightMeasureSpec)
  {
    ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
    // A height spec of 0 is MeasureSpec.UNSPECIFIED, so each child takes its full natural height
    // instead of being limited to this view.
    paramView.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), localLayoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
  }
  
  protected void measureChildWithMargins(View paramView, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed)
  {
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)paramView.getLayoutParams();
    paramView.measure(getChildMeasureSpec(parentWidthMeasureSpec, widthUsed + (getPaddingLeft() + getPaddingRight() + localMarginLayoutParams.leftMargin + localMarginLayoutParams.rightMargin), localMarginLayoutParams.width), View.MeasureSpec.makeMeasureSpec(localMarginLayoutParams.topMargin + localMarginLayoutParams.bottomMargin, 0));
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
      // 0 is ACTION_DOWN, and it only records the start Y. 1 and 3 (up, cancel) clamp; 2 (move)
      // drags.
      case 0: 
        this.lastTouchY = ((int)paramMotionEvent.getY());
        break;
      case 1: 
      case 3: 
        int i = getMaxScroll();
        if (this.scrollOffset < 0)
        {
          this.scrollOffset = 0;
          scrollTo(0, this.scrollOffset);
          break;
        }
        if (this.scrollOffset > i)
        {
          this.scrollOffset = i;
          scrollTo(0, this.scrollOffset);
        }
        break;
      case 2: 
        int j = (int)paramMotionEvent.getY();
        int k = this.lastTouchY - j;
        // Strictly inside (0, max) the content follows the finger. At or past an edge only half
        // the delta applies. For example, from offset 0 a 10 px upward move gives offset 5.
        if ((this.scrollOffset > 0) && (this.scrollOffset < getMaxScroll())) {
          this.scrollOffset = (k + this.scrollOffset);
        } else {
          this.scrollOffset += k / 2;
          // The pixel lost when halving an odd delta is kept in lastTouchY, so the next delta
          // includes it. For example, k = 7 moves 3 and carries 1.
          j += k % 2;
        }
        scrollTo(0, this.scrollOffset);
        this.lastTouchY = j;
        break;
      default: 
        break;
    }
    // Every event is consumed, so this view keeps receiving the whole gesture.
    return true;
  }
}
