package custom.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.List;

import custom.android.toast.MessageToast;

/**
 * Table-like list whose right-hand columns scroll together horizontally while the left column and
 * header stay fixed.
 */
public class ScrollListView
  extends RelativeLayout
{
  /**
   * Static, so it is shared by every instance.
   */
  public static Activity hostActivity;
  private Context context;
  private int moveSlop = 5;
  
  private int contentWidth;
  private int leftItemWidth;
  private int scrollX;
  private List scrollViews;
  private View trailingView;
  private View headerView;
  private LinearLayout container;
  private ListView listView;
  private int lastTouchX;
  private int lastTouchY;
  private int downX;
  
  public ScrollListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.context = paramContext;
    
    // moveSlop may come from a string resource; a missing or non-numeric value falls back to 5
    // pixels.
    int i = paramAttributeSet.getAttributeResourceValue(null, "moveSlop", 0);
    try
    {
      if (i > 0) {
        this.moveSlop = Integer.parseInt(this.context.getResources().getText(i).toString());
      } else {
        this.moveSlop = 5;
      }
    }
    catch (NumberFormatException e)
    {
      this.moveSlop = 5;
    }
    MessageToast.dismiss();
    
    this.container = new LinearLayout(this.context);
    this.container.setOrientation(1);
    // Vertical container sized wrap_content in both directions holding the header row and the
    // list.
    addView(this.container, -2, -2);
  }
  
  private static int measureWidth(View paramView)
  {
    // Measured with UNSPECIFIED specs to get the natural content width.
    paramView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    return paramView.getMeasuredWidth();
  }
  
  private int getMaxScroll()
  {
    // How far the trailing columns can move: content width minus the space left after padding and
    // the fixed left column; never negative.
    return Math.max(0, this.contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight() - this.leftItemWidth));
  }
  
  private void updateOffset()
  {
    if (this.container != null)
    {
      int[] arrayOfInt = new int[2];
      this.container.getLocationInWindow(arrayOfInt);
      if (this.headerView == null) {
        // Places the shared toast position just below the container top, or a third of the way
        // into the header when one is set.
        MessageToast.positionY = (arrayOfInt[1] + 13);
      } else {
        MessageToast.positionY = (arrayOfInt[1] + this.headerView.getMeasuredHeight() / 3);
      }
    }
  }
  
  public final void resetSelection()
  {
    this.listView.setSelection(0);
  }
  
  public final void scrollContentTo(int offset)
  {
    this.trailingView.scrollTo(offset, 0);
    Iterator localIterator = this.scrollViews.iterator();
    while (localIterator.hasNext())
    {
      View localView = (View)localIterator.next();
      localView.scrollTo(offset, 0);
    }
  }
  
  /**
   * Must be called once before any touch handling, reset or resetSelection, since it creates the
   * list, trailing view and scroll view list they use.
   */
  public final void setAdapter(ScrollListView$ScrollListViewAdapter paramScrollListViewAdapter)
  {
    MessageToast.dismiss();
    
    ViewGroup localViewGroup = paramScrollListViewAdapter.getHeaderContainer();
    View headerItem = paramScrollListViewAdapter.getHeaderView();
    this.leftItemWidth = measureWidth(headerItem);
    
    View trailingItem = paramScrollListViewAdapter.getTrailingView();
    this.contentWidth = measureWidth(trailingItem);
    localViewGroup.addView(headerItem);
    this.trailingView = trailingItem;
    localViewGroup.addView(trailingItem);
    this.container.addView(localViewGroup);
    this.listView = paramScrollListViewAdapter.getListView();

    this.container.addView(this.listView);
    // Set before updateOffset so the toast offset uses the header height.
    this.headerView = localViewGroup;
    updateOffset();
    
    this.listView.setAdapter(paramScrollListViewAdapter);
    
    // Keeps the adapter's live list, so rows created later are scrolled too.
    this.scrollViews = paramScrollListViewAdapter.getFirstViews();
    Object localObject = paramScrollListViewAdapter.getSecondViews().iterator();
    Iterator it;
    View itemView;
    while (((Iterator)localObject).hasNext())
    {
      itemView = (View)((Iterator)localObject).next();
      // Widths only cover rows created before this call; later rows do not widen the limits.
      this.leftItemWidth = Math.max(this.leftItemWidth, measureWidth(itemView));
    }
    it = this.scrollViews.iterator();
    while (it.hasNext())
    {
      itemView = (View)it.next();
      this.contentWidth = Math.max(this.contentWidth, measureWidth(itemView));
    }
  }
  
  public final void reset()
  {
    this.downX = 0;
    this.lastTouchX = 0;
    this.scrollX = 0;
    
    scrollContentTo(0);
    MessageToast.dismiss();
    this.listView.setSelection(0);
  }
  
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    default: 
      break;
    case 2: 
      int i = (int)paramMotionEvent.getX();
      int j = (int)paramMotionEvent.getY();
      int k = this.lastTouchX - i;
      int m = this.lastTouchY - j;
      int n = this.downX - i;
      // Takes over the gesture only when the move is more horizontal than vertical and the finger
      // is more than moveSlop from the down point; vertical moves go to the list.
      if ((Math.abs(k) > Math.abs(m)) && (Math.abs(n) > this.moveSlop))
      {
        // Same half-speed resistance at the edges as in onTouchEvent.
        if ((this.scrollX > 0) && (this.scrollX < getMaxScroll())) {
          this.scrollX += k;
        } else {
          this.scrollX += k / 2;
        }
        scrollContentTo(this.scrollX);
        // lastTouchY is not updated here, so the vertical delta is measured from the down point.
        this.lastTouchX = i;
        return true;
      }
      updateOffset();
      break;
    case 0: 
      this.lastTouchY = ((int)paramMotionEvent.getY());
      this.lastTouchX = ((int)paramMotionEvent.getX());
      this.downX = this.lastTouchX;
    }
    return super.onInterceptTouchEvent(paramMotionEvent);
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 2: 
      int i = (int)paramMotionEvent.getX();
      int j = this.lastTouchX - i;
      if ((this.scrollX > 0) && (this.scrollX < getMaxScroll())) {
        this.scrollX += j;
      } else {
        this.scrollX += j / 2;
      }
      scrollContentTo(this.scrollX);
      this.lastTouchX = i;
      updateOffset();
      break;
    case 1: 
    case 3: 
      // On up or cancel the horizontal offset is clamped back into 0..max.
      int k = getMaxScroll();
      if (this.scrollX < 0)
      {
        this.scrollX = 0;
        scrollContentTo(this.scrollX);
      }
      else if (this.scrollX > k)
      {
        this.scrollX = k;
        scrollContentTo(this.scrollX);
      }
      break;
    case 0: 
      this.lastTouchX = ((int)paramMotionEvent.getX());
    }
    return true;
  }
}
