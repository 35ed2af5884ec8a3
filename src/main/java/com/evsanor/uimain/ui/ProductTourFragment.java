/*
 * Tour page fragment that inflates whichever layout resource id it was created with.
 */
package com.evsanor.uimain.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProductTourFragment extends Fragment {

    public static final String LAYOUT_ID = "layoutid";


    /**
     * Use this factory: the layout id travels in the arguments Bundle, which the system keeps when
     * it recreates the fragment.
     */
    public static ProductTourFragment newInstance(int layoutId) {
        ProductTourFragment pageFragment = new ProductTourFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID, layoutId);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    public ProductTourFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are set only by newInstance; a fragment built with the bare constructor has
        // none here.
        Bundle args = getArguments();
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                args.getInt(LAYOUT_ID, -1), container, false);

        return rootView;
    }
}
