package com.fennovik.android.phone.activity;

class DqlcmxSlvListener extends HQListRefresh {
	DqlcmxSlvListener(HQGangGuActivity list) { super(list); }
}
