package com.fennovik.android.phone.activity;

class QuanQiuRefreshTask extends HQListRefresh {
	QuanQiuRefreshTask(HQQuanQiuGuZhiActivity list) { super(list); }
}
