/*
 * Extends the pull-to-refresh scroll view with two header recolouring methods. The background is
 * replaced directly, and the text colour is set by calling the library's internal loading layout
 * through reflection. The constructors only forward to the parent.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import common.view.android.base.compat.BackgroundUtils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PullToRefreshScrollViewNew extends PullToRefreshScrollView {
	
	public PullToRefreshScrollViewNew(Context context) {
		super(context);
	}

	public PullToRefreshScrollViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshScrollViewNew(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshScrollViewNew(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Installs a new ColorDrawable of the given ARGB colour as the header background on every
	 * call.
	 */
	public  void setHeaderLayoutBg(int color){
    	BackgroundUtils.setBackground(getHeaderLayout(), new ColorDrawable(color));
    }
	  
    public   void setHeaderTextColor(int color)
    {
        try {
            // Looks up setTextColor(ColorStateList) on the internal class, makes it accessible,
            // and invokes it on the header with a one-colour state list.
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
