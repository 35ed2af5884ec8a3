/*
 * Table-like list with a fixed left column and a horizontally scrollable right part. The adapter
 * builds a header and rows, each split into a fixed cell and a scrolling cell. This view scrolls
 * the scrolling header and every scrolling row cell together to one X offset. A drag is taken from
 * the list once it is more horizontal than vertical and beyond moveSlop from the down point. Past
 * either end it moves at half rate, and on release it snaps back. The view also sets
 * MessageToast.positionY from the container's window position.
 */
package custom.android.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import custom.android.toast.MessageToast;

public class ScrollListView
  extends RelativeLayout
{
  public static Activity currentActivity;
  private Context context;
  /**
   * Horizontal distance in px from the down point that must be passed before a drag scrolls
   * horizontally; it defaults to 5.
   */
  private int moveSlop = 5;
  
  /**
   * The widest scrolling part (header or row cell) and the widest fixed part, both at natural
   * width; getMaxScroll uses both.
   */
  private int contentWidth;
  private int leftItemWidth;
  /**
   * Shared horizontal offset. During a drag it may go below 0 or past getMaxScroll, and release
   * clamps it back.
   */
  private int scrollX;
  /**
   * The same list object the adapter appends new scrolling cells to, so rows created later are
   * also scrolled.
   */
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
    
    // The moveSlop attribute (no namespace) is read as a resource id whose text is parsed as an
    // integer. A missing or non-resource value (0) or unparseable text leaves 5.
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
    // A vertical container sized WRAP_CONTENT both ways (-2), holding the header above the list.
    addView(this.container, -2, -2);
  }
  
  private static int measureWidth(View paramView)
  {
    // Both specs are UNSPECIFIED, so this gives the view's natural width.
    paramView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
    return paramView.getMeasuredWidth();
  }
  
  private int getMaxScroll()
  {
    // For example, with content 800, width 500, 10 padding each side and a fixed column of 120,
    // the visible scroll area is 360 and the maximum is 440.
    return Math.max(0, this.contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight() - this.leftItemWidth));
  }
  
  private void updateOffset()
  {
    if (this.container != null)
    {
      int[] arrayOfInt = new int[2];
      this.container.getLocationInWindow(arrayOfInt);
      if (this.headerView == null) {
        // Without a header the toast Y is the container's window top plus 13 px; with one, it is
        // plus a third of the header's measured height.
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
    // Requires setAdapter to have run, since trailingView and scrollViews are null before it.
    this.trailingView.scrollTo(offset, 0);
    Iterator localIterator = this.scrollViews.iterator();
    while (localIterator.hasNext())
    {
      View localView = (View)localIterator.next();
      localView.scrollTo(offset, 0);
    }
  }
  
  public final void setAdapter(ScrollListViewAdapter paramScrollListViewAdapter)
  {
    MessageToast.dismiss();
    
    // The header container gets the fixed header and then the scrolling header. It is placed above
    // the ListView in the container, so it stays put when the list scrolls vertically.
    ViewGroup localViewGroup = paramScrollListViewAdapter.createHeaderContainer();
    View headerItem = paramScrollListViewAdapter.createFixedHeader();
    // The header parts give the starting widths; row cells created so far can only widen them
    // below.
    this.leftItemWidth = measureWidth(headerItem);
    
    View trailingItem = paramScrollListViewAdapter.createScrollHeader();
    this.contentWidth = measureWidth(trailingItem);
    localViewGroup.addView(headerItem);
    this.trailingView = trailingItem;
    localViewGroup.addView(trailingItem);
    this.container.addView(localViewGroup);
    this.listView = paramScrollListViewAdapter.createListView();

    this.container.addView(this.listView);
    this.headerView = localViewGroup;
    updateOffset();
    
    this.listView.setAdapter(paramScrollListViewAdapter);
    
    // Only cells already in the adapter's lists are measured here. Cells that getView creates
    // later do not change these widths.
    this.scrollViews = paramScrollListViewAdapter.getFirstViews();
    Object localObject = paramScrollListViewAdapter.getSecondViews().iterator();
    Iterator it;
    View itemView;
    while (((Iterator)localObject).hasNext())
    {
      itemView = (View)((Iterator)localObject).next();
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
    // Clears the drag state and offset, scrolls all scrolling cells back to 0 and moves the list
    // to its first row.
    this.downX = 0;
    this.lastTouchX = 0;
    this.scrollX = 0;
    
    scrollContentTo(0);
    MessageToast.dismiss();
    this.listView.setSelection(0);
  }

  /** The end of a list refresh: this list shows no pull indicator, so nothing is left to stop. */
  public final void refreshComplete()
  {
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
      // lastTouchY is set only on down, so m is the vertical distance since down. k is the step
      // since the last horizontal move, and n is the total horizontal distance from the down
      // point.
      int n = this.downX - i;
      // Returning true takes the rest of the gesture from the list, and onTouchEvent then handles
      // later moves.
      if ((Math.abs(k) > Math.abs(m)) && (Math.abs(n) > this.moveSlop))
      {
        if ((this.scrollX > 0) && (this.scrollX < getMaxScroll())) {
          this.scrollX += k;
        } else {
          this.scrollX += k / 2;
        }
        scrollContentTo(this.scrollX);
        this.lastTouchX = i;
        return true;
      }
      // Moves that are not horizontal go on to the list; the toast position is refreshed on each
      // of them.
      updateOffset();
      break;
    // Records the start point and falls through to the superclass without intercepting.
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
      // Uses the same rule as the intercept path. k/2 truncates toward zero, so a 1 px step at an
      // edge does not move anything.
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
      // Release or cancel clamps the offset into [0, max] and rescrolls only if it was out of
      // range.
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
    // Consumes every event so the horizontal drag continues to the end of the gesture.
    return true;
  }

  /**
   * Each new row is a row container holding a fixed cell and a scrolling cell. Every fixed cell
   * created is kept in secondViews and every scrolling cell in firstViews.
   */
  public abstract static class ScrollListViewAdapter
    extends BaseAdapter
  {
    protected abstract ViewGroup createHeaderContainer();
  
    protected abstract ListView createListView();
  
    protected abstract ViewGroup createRowContainer();
  
    protected abstract View createFixedHeader();
  
    protected abstract View createScrollHeader();
  
    protected abstract RowHolder createRowHolder(int position);
  
    protected abstract View createScrollRow(int position, RowHolder holder);
  
    protected abstract View createFixedRow(int position, RowHolder holder);
  
    protected abstract void bindRow(int position, RowHolder holder);
  
    /**
     * Scrolling cells, one added per newly created row; nothing here removes them.
     */
    private List firstViews = new ArrayList();
  
    public final List getFirstViews()
    {
      return this.firstViews;
    }
  
    private List secondViews = new ArrayList();
  
    public final List getSecondViews()
    {
      return this.secondViews;
    }
  
    public View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
      if (paramView == null)
      {
        RowHolder rowHolder = createRowHolder(position);
        ViewGroup rowContainer = createRowContainer();
        paramView = rowContainer;
      
        View localView = createFixedRow(position, rowHolder);
        this.secondViews.add(localView);
        rowContainer.addView(localView);
      
        localView = createScrollRow(position, rowHolder);
        if (!this.firstViews.isEmpty()) {
          // A new scrolling cell starts at the first cell's current offset, so it lines up with
          // rows already scrolled.
          localView.scrollTo(((View)this.firstViews.get(0)).getScrollX(), 0);
        }
        this.firstViews.add(localView);
        rowContainer.addView(localView);
      
        paramView.setTag(rowHolder);
      }
      else
      {
        // A recycled row is only rebound through its stored holder. Its cells are already in the
        // lists and scrolled with the rest.
        bindRow(position, (RowHolder)paramView.getTag());
      }
      return paramView;
    }
  }
}
