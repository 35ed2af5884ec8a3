package com.fennovik.android.phone.activity;

class QiHuoRefreshTask extends HQListRefresh {
	QiHuoRefreshTask(HQQiHuoActivity list) {
		super(list);
	}
}
