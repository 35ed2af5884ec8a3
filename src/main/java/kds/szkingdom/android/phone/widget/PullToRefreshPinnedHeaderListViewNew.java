/*
 * Extends the pull-to-refresh pinned-header list so callers can recolour the pull header. The
 * background is set through BackgroundUtils, and the text colour through reflection on the
 * library's internal loading layout class. The four constructors only forward to the parent.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import common.view.android.base.compat.BackgroundUtils;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PullToRefreshPinnedHeaderListViewNew extends PullToRefreshPinnedHeaderListView {

	public PullToRefreshPinnedHeaderListViewNew(Context context) {
		super(context);
	}
	
	public PullToRefreshPinnedHeaderListViewNew(Context context ,AttributeSet attrs) {
		super(context,attrs);
	}
	
	public PullToRefreshPinnedHeaderListViewNew(Context context ,Mode mode) {
		super(context,mode);
	}
	
	public PullToRefreshPinnedHeaderListViewNew(Context context ,Mode mode,AnimationStyle style) {
		super(context,mode, style);
	}
	
	  /**
	   * Each call replaces the header background with a new ColorDrawable of the given ARGB
	   * colour.
	   */
	  public  void setHeaderLayoutBg(int color){
	    	BackgroundUtils.setBackground(getHeaderLayout(), new ColorDrawable(color));
	    }
	  
	 public   void setHeaderTextColor(int color)
     {
         try
         {
             // The internal class and its setTextColor(ColorStateList) are reached by reflection,
             // and setAccessible lifts access checks. ColorStateList.valueOf wraps the single
             // colour so that every view state shows it.
             Class<?> clazz = Class.forName("com.handmark.pulltorefresh.library.internal.LoadingLayout");        
             Method mt = clazz.getDeclaredMethod("setTextColor", ColorStateList.class);  
             mt.setAccessible(true);                              
             mt.invoke(getHeaderLayout(),ColorStateList.valueOf(color));
         }catch(ClassNotFoundException classNotFoundException){
                 classNotFoundException.printStackTrace();             
         }catch(NoSuchMethodException methodException){
                 methodException.printStackTrace();             
         }catch(InvocationTargetException exc){
                 exc.printStackTrace();             
         }catch(IllegalAccessException illegalException){
                 illegalException.printStackTrace();             
         }        
     }

}
