package com.fennovik.android.phone.activity;

/** The broker's page 111 (MyKActivityMgr starts it): the stock detail as it is. */
public class MyHQStockDataInfoActivity extends HQStockDataInfoActivity {
}
