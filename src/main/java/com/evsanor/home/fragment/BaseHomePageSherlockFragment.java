/*
 * A base for home-page fragments: view creation is left to the parent, and every resume repaints
 * the window background.
 */
package com.evsanor.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovik.activity.basephone.BaseSherlockFragment;

public class BaseHomePageSherlockFragment extends BaseSherlockFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume() on each resume, so the colour is reapplied whenever the
        // fragment returns.
        setWindowBackgroundColor(0xfff9f9f9);
    }
}
