package com.fennovik.android.phone.activity;

/** This app's start screen (page 5000 in MyKActivityMgr): the init screen as it is. */
public class MyInitActivity extends InitActivity {
}
