/*
 * Fills KdsInfoCenterItemView rows from a list of message-category maps. Each row shows a type
 * name, time, content, an unread count and an icon chosen from the type code. setMsgList must
 * supply a non-null list before the list view asks for rows. Rows are recycled by storing the item
 * view as its own tag.
 */
package kds.fennovik.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import core.graphics.svg.RawResourceLoader;
import core.svg.drawable.SvgIconDrawable;

import com.fennovik.android.phone.config.KdsSysConfig;

import custom.szkingdom2014.android.phone.R;

import java.util.List;
import java.util.Map;

import kds.fennovik.android.phone.widget.KdsInfoCenterItemView;

public class KDSInfoCenterViewAdapter extends BaseAdapter {

	public Context mContext;
	/**
	 * Each map is read by the keys "typeName", "time", "content", "typeCode" and "unreadInfos";
	 * the last must parse as an int.
	 */
	public List<Map<String,String>> msgList;

	public KDSInfoCenterViewAdapter(Context context) {
		this.mContext=context;
	}

	public void setMsgList(List<Map<String,String>> msgList) {
		this.msgList = msgList;
	}

	@Override
	public int getCount() {
		return msgList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so row data cannot be fetched through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KdsInfoCenterItemView item;
			if (null == convertView) {
			item =   new KdsInfoCenterItemView(mContext);
			convertView = (View) item;
			// The view is its own tag, so a recycled convertView is cast straight back to the item
			// view.
			convertView.setTag(convertView);
		} else {
			item = (KdsInfoCenterItemView) convertView.getTag();
		}
		// Integer.parseInt turns "3" into 3 but throws NumberFormatException on a missing (null)
		// or non-numeric "unreadInfos" value.
		item.bindItem(
				msgList.get(position).get("typeName"),
				msgList.get(position).get("time"),
				msgList.get(position).get("content"),
				getTypeIcon(msgList.get(position).get("typeCode")),
				Integer.parseInt(msgList.get(position).get("unreadInfos")));
		return convertView;
	}

	/**
	 * Returns the icon for a message type code; unknown types get the public info icon.
	 */
	public SvgIconDrawable getTypeIcon(String typeCode){
		// equals is called on typeCode, so a null type code throws NullPointerException instead of
		// reaching the fallback. The checks run in order and the first match wins.
		if (typeCode.equals(KdsSysConfig.PUSH_WARNING)) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_prewarning);
		} else if (typeCode.equals(KdsSysConfig.PUSH_NOTICE)) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_system_notice_for_guoyuan);
		} else if (typeCode.equals(KdsSysConfig.PUSH_NEW_STOCK_SHENGOU)) {
			return RawResourceLoader.load(mContext,R.raw.kds_wo_svg_new_stock_shengou);
		} else if (typeCode.equals(KdsSysConfig.PUSH_NEW_STOCK_ZHONGQIANE)) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_new_stock_zhongqian);
		} else if (typeCode.equals("\u6210\u4ea4\u56de\u62a5")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_system_notice);
		} else if (typeCode.equals("\u8ba2\u9605\u63d0\u9192")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_take_remind);
		} else if (typeCode.equals("\u8d44\u91d1\u6d41\u6c34")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_fund_stream);
		} else if (typeCode.equals("\u6301\u4ed3\u4ea7\u54c1")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_hold_product);
		} else if (typeCode.equals("\u4ea7\u54c1\u63a8\u5e7f")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_product_spread);
		} else if (typeCode.equals("\u516c\u5171\u6d88\u606f")) {
			return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_public_info);
		}
		return RawResourceLoader.load(mContext, R.raw.kds_wo_svg_public_info);
	}
}
