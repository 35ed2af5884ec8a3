package com.garraren.ui;

import android.support.v4.app.Fragment;

/** 资讯模块 Fragment 的基类 */
public class KDS_BaseFragment extends Fragment {
}
