/*
 * Lists message-centre entries, one map per row, read through the keys msgType, time, content and
 * unreadInfos. getView reuses a recycled KdsInfoCenterItemView when there is one, binds the map's
 * values plus an icon from getMsgIcon, and returns the view.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import common.graphics.svg.SvgImage;
import common.graphics.svg.SvgLoader;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kds.szkingdom.android.phone.widget.KdsInfoCenterItemView;

public class InfoCenterViewAdapter extends BaseAdapter {
	public Context mContext;
	/**
	 * Replaced by the constructor's list, which is kept by reference; it must not be null, since
	 * getCount calls size() on it.
	 */
	public List<Map<String, String>> msgList = new ArrayList<Map<String, String>>();

	public InfoCenterViewAdapter(Context context, List<Map<String,String>> list) {
		this.mContext = context;
		this.msgList = list;
	}

	@Override
	public int getCount() {
		return this.msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		KdsInfoCenterItemView itemView = null;

		// The item view is its own tag, so a recycled view casts straight back to the item view.
		if (view == null) {
			itemView = new KdsInfoCenterItemView(mContext);
			view = itemView;
			view.setTag(view);
		} else {
			itemView = (KdsInfoCenterItemView) view.getTag();
		}
		// unreadInfos must be an integer string, because Integer.parseInt throws
		// NumberFormatException for a missing or non-numeric value.
		itemView.bindItem(
				msgList.get(position).get("msgType"),
				msgList.get(position).get("time"),
				msgList.get(position).get("content"),
				getMsgIcon(msgList.get(position).get("msgType")),
				Integer.parseInt(msgList.get(position).get("unreadInfos")));
		return view;
	}

	/**
	 * Chooses the icon by exact match on the type label; an unmatched label falls back to the same
	 * icon as 预警提醒. msgType must be non-null, since equals is called on it, and the SVG is loaded
	 * again on every call.
	 */
	public SvgImage getMsgIcon(String msgType) {
		SvgImage svgImage = null;
		if (msgType.equals("预警提醒")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_prewarning);
		} else if (msgType.equals("成交回报")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_cjhb);
		} else if (msgType.equals("订阅提醒")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_take_remind);
		} else if (msgType.equals("资金流水")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_fund_stream);
		} else if (msgType.equals("持仓产品")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_hold_product);
		} else if (msgType.equals("产品推广")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_product_spread);
		} else if (msgType.equals("公共消息")) {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_public_info);
		} else {
			svgImage = SvgLoader.load(mContext,
					R.raw.kds_wo_svg_prewarning);
		}
		return svgImage;
	}

}
