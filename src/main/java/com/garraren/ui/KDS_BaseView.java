/*
 * The lifecycle calls a Fragment passes on to a page view: create the view in a container, set it
 * up, then resume, pause and destroy.
 */
package com.garraren.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** 由 Fragment 托管生命周期的页面视图 */
public interface KDS_BaseView {

	View onCreateView(LayoutInflater inflater, ViewGroup container);

	void onViewCreated(View view, Bundle savedInstanceState);

	void onResume();

	void onPause();

	void onDestroy();
}
