package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import custom.android.toast.MessageToast;

/** A column (type 0) is asked for as the next level; an article opens in ZixunContentActivity. */
class ZixunItemClickListener implements AdapterView.OnItemClickListener {
	final MyZixunCSViewActivity activity;

	ZixunItemClickListener(MyZixunCSViewActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.activeHolder.items[position];
		if ("0".equals(row[1])) {
			activity.cacheStack.add(Integer.valueOf(activity.activeHolder.level + 1));
			MyZixunCSViewActivity.requestZixun(activity, row[0]);
		} else {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[0]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		}
	}
}

/** Rows of the root or of the level asked for; the level shown before is kept for back. */
class ZixunResponseListener extends UINetReceiveListener {
	final MyZixunCSViewActivity activity;

	ZixunResponseListener(MyZixunCSViewActivity owner, MyZixunCSViewActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		ZixunProtocol p = (ZixunProtocol) protocol;
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_key[i], p.resp_type[i], p.resp_title[i], p.resp_flag[i], p.resp_time[i],
					p.resp_source == null ? "" : p.resp_source[i] };
		}
		if (!activity.cacheStack.isEmpty()) {
			int level = ((Integer) activity.cacheStack.poll()).intValue();
			if (activity.activeHolder.level != 0) {
				activity.holderStack.addFirst(activity.activeHolder);
			}
			activity.activeHolder = MyZixunCSViewActivity.newHolder(activity, level);
		}
		ZixunSource holder = activity.activeHolder;
		holder.data = rows;
		holder.items = rows;
		holder.adapter.setData(rows, holder);
		holder.adapter.notifyDataSetChanged();
		if (rows.length == 0) {
			MessageToast.showMessage(activity, "暂无资讯");
		}
	}
}

class ZixunDialogListener extends ListDialogListener {
	ZixunDialogListener(MyZixunCSViewActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** The title's back button: up one level, or the previous screen. */
class ZixunBackClickListener extends WebSiteLogoClickListener {
	ZixunBackClickListener(MyZixunCSViewActivity activity) {
		super(activity);
	}
}

class ZixunOptionClickListener extends MoreNavClickListener {
	ZixunOptionClickListener(MyZixunCSViewActivity activity) {
		super(activity);
	}
}
