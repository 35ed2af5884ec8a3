package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.svg.drawable.SvgIconDrawable;

import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

/**
 * 首页－－消息中心条目
 */
public class KdsInfoCenterItemView extends LinearLayout {

    public SVGView iv_info_icon; // 信息图标
    public TextView tv_info_title;
    public TextView tv_time;
    public TextView tv_unread_info_counts;//未读条数 
    public TextView tv_content;

	public Context mContext;
	/**
	 * mContext is set only on this path. The two-argument constructor leaves it null.
	 */
	public KdsInfoCenterItemView(Context cxt) {
		this(cxt, null);
		this.mContext = cxt;
	}
	public KdsInfoCenterItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With no attachToRoot argument, a non-null root attaches the layout to this view.
		LayoutInflater.from(context).inflate(R.layout.kds_info_center_item_widget_layout, this);
        iv_info_icon = (SVGView) findViewById(R.id.iv_info_icon);
        tv_info_title = (TextView) findViewById(R.id.tv_info_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_unread_info_counts = (TextView) findViewById(R.id.tv_unread_info_counts);
        tv_content = (TextView) findViewById(R.id.tv_content);
	}
	
	public void bindItem(String titleString, String timeString, String contentString, SvgIconDrawable svg, int unReadCount) {
		tv_info_title.setText(titleString);
		tv_time.setText(timeString);
        // contentString must not be null, because trim is called on it.
        tv_content.setText(contentString.trim());
        iv_info_icon.a(svg, null);
        
        // The badge is hidden for counts of zero or less, but never shown again here. A view
        // reused after a zero count keeps the badge hidden.
        if (unReadCount <= 0) {
        	tv_unread_info_counts.setVisibility(View.GONE);
        } else {
        	tv_unread_info_counts.setText(""+unReadCount);
        }
	}
}
