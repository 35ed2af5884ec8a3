package com.fennovik.android.phone.activity;

class DtsqClickListener extends HQListRefresh {
	DtsqClickListener(HQQiHuoActivity list) {
		super(list);
	}
}
