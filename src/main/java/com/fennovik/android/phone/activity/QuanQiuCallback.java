package com.fennovik.android.phone.activity;

import android.app.Activity;

class QuanQiuCallback extends HQListReply {
	QuanQiuCallback(Activity a, HQQuanQiuGuZhiActivity list) { super(a, list); }
}
