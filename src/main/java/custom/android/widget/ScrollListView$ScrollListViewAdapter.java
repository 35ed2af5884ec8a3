package custom.android.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that builds each row from a left (second) and a scrolling (first) view and records them
 * so ScrollListView can measure and scroll them.
 */
public abstract class ScrollListView$ScrollListViewAdapter
  extends BaseAdapter
{
  protected abstract ViewGroup getHeaderContainer();
  
  protected abstract ListView getListView();
  
  protected abstract ViewGroup getRowContainer();
  
  protected abstract View getHeaderView();
  
  protected abstract View getTrailingView();
  
  protected abstract ScrollItemHolder createHolder(int position);
  
  protected abstract View createFirstView(int position, ScrollItemHolder paramScrollItemHolder);
  
  protected abstract View createSecondView(int position, ScrollItemHolder paramScrollItemHolder);
  
  protected abstract void bindHolder(int position, ScrollItemHolder paramScrollItemHolder);
  
  /**
   * Grows with every new row and is never cleared, so recycled rows stay listed.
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
    // A new row is created only when there is nothing to recycle; the holder is stored as its tag.
    if (paramView == null)
    {
      ScrollItemHolder localScrollItemHolder = createHolder(position);
      ViewGroup rowContainer = getRowContainer();
      paramView = rowContainer;
      
      // Second view is added first so it sits left of the first view in the row container.
      View localView = createSecondView(position, localScrollItemHolder);
      this.secondViews.add(localView);
      rowContainer.addView(localView);
      
      localView = createFirstView(position, localScrollItemHolder);
      this.firstViews.add(localView);
      rowContainer.addView(localView);
      
      paramView.setTag(localScrollItemHolder);
    }
    else
    {
      // A recycled row is rebound through the holder in its tag; its views are not added to the
      // lists again.
      bindHolder(position, (ScrollItemHolder)paramView.getTag());
    }
    return paramView;
  }
}
