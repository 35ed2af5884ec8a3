/*
 * Builds a dialog listing share targets. setShowQQAndSinaWeiboShare must come before init, and
 * init before setItemOnClickListener and show, since init reads the flag and creates the list and
 * dialog the other two use. Click positions map straight to getItem because titles are added in
 * the same order as items.
 */
package com.garraren.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：微信好友、朋友圈（可加新浪微博、QQ好友、QQ空间），点一项交给 setItemOnClickListener 给的监听
 */
public class ShareBundler {

	private final Activity activity;
	private final List<ShareItem> items = new ArrayList<ShareItem>();
	private boolean showQQAndSinaWeibo;
	private AlertDialog dialog;
	private ListView list;

	public ShareBundler(Activity activity) {
		this.activity = activity;
	}

	public void setShowQQAndSinaWeiboShare(boolean show) {
		showQQAndSinaWeibo = show;
	}

	public void init(Activity activity) {
		// Clearing first lets init run again without duplicating entries.
		items.clear();
		items.add(new ShareItem("wechat", "微信好友", "com.tencent.mm"));
		items.add(new ShareItem("wechatFriend", "微信朋友圈", "com.tencent.mm"));
		if (showQQAndSinaWeibo) {
			items.add(new ShareItem("sinaWeibo", "新浪微博", "com.sina.weibo"));
			items.add(new ShareItem("qqFriend", "QQ好友", "com.tencent.mobileqq"));
			items.add(new ShareItem("qqZone", "QQ空间", "com.tencent.mobileqq"));
		}
		List<String> titles = new ArrayList<String>();
		for (ShareItem item : items) {
			titles.add(item.title);
		}
		list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
		dialog = new AlertDialog.Builder(activity).setTitle("分享到").setView(list).create();
	}

	public void show() {
		dialog.show();
	}

	public void setItemOnClickListener(final AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog is dismissed before forwarding, so the listener can open another
				// screen with the dialog already gone.
				dialog.dismiss();
				listener.onItemClick(parent, view, position, id);
			}
		});
	}

	public ShareItem getItem(int position) {
		return items.get(position);
	}

	/** 所需应用已安装时为 true，否则提示先安装 name */
	public boolean isInstallback(ShareItem item, String name) {
		try {
			// Asks the package manager for the item's packageName; NameNotFoundException means the
			// app is absent and a short toast naming it is shown.
			activity.getPackageManager().getPackageInfo(item.packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(activity, "请先安装" + name, Toast.LENGTH_SHORT).show();
			return false;
		}
	}
}
