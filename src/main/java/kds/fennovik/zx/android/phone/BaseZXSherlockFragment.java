/*
 * Forwards onCreateView and onResume to BaseSherlockFragment unchanged, so a subclass behaves as
 * if it extended that parent directly.
 */
package kds.fennovik.zx.android.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.activity.basephone.BaseSherlockFragment;

public class BaseZXSherlockFragment extends BaseSherlockFragment {

	 @Override  
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
	            Bundle savedInstanceState) {  
	        // Returns the parent's view, which may be null.
	        return super.onCreateView(inflater, container, savedInstanceState);
	    }
	 
	 @Override  
	    public void onResume() {  
	        // The fragment lifecycle requires this super call.
	        super.onResume();  
	    }

}
