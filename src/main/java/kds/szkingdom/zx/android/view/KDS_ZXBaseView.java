/*
 * Wraps a pull-to-refresh list and an empty-state notice in one FrameLayout inflated from
 * kds_zx_base_view. Callers fill the list via getListView and switch the notice with
 * showEmptyNotice and hideEmptyNotice.
 */
package kds.szkingdom.zx.android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fennovik.modeZX.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class KDS_ZXBaseView extends FrameLayout {
    public LinearLayout ll_no_info_notice;
    public TextView txt_empty_notice;
    public PullToRefreshListView mListView;

    public KDS_ZXBaseView(@NonNull Context context) {
        this(context, null);
    }

    public KDS_ZXBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view as root, so the findViewById calls below find the inflated
        // children. The layout must contain all three ids or the fields stay null.
        LayoutInflater.from(context).inflate(R.layout.kds_zx_base_view, this, true);

        ll_no_info_notice = (LinearLayout) findViewById(R.id.ll_no_info_notice);
        txt_empty_notice = (TextView) findViewById(R.id.txt_empty_notice);

        mListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    public void showEmptyNotice(String msg) {
        ll_no_info_notice.setVisibility(VISIBLE);
        txt_empty_notice.setText(msg);
        // The text color is reread from the current skin on each call, so a skin change shows up
        // the next time the notice is shown.
        txt_empty_notice.setTextColor(SkinManager.getColor("skinZiXunTabTextColor"));
    }

    public void hideEmptyNotice() {
        // Only the notice container is hidden; its text stays until the next showEmptyNotice.
        ll_no_info_notice.setVisibility(GONE);
    }

    public PullToRefreshListView getListView() {
        return mListView;
    }
}
