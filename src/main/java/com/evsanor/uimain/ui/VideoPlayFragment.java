/*
 * Fragment that plays one video whose source, title and cover image come from its arguments.
 * loadArguments finds the root layout. initViews creates a VideoPlayManager, adds its view to that
 * layout and hands it the source.
 */
package com.evsanor.uimain.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import lib.core.video.VideoPlayManager;

import com.evsanor.uimain.R;
import com.evsanor.uimain.base.YtBaseFragment;

public class VideoPlayFragment extends YtBaseFragment {

    public RelativeLayout parent;
    public VideoPlayManager videoPlayMgr;

    public View videoParent;

    @Override
    public void loadArguments() {
        super.loadArguments();
        parent = (RelativeLayout) findViewById(R.id.rl_root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evsanor_uimain_video_play_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            String src = args.getString("src");
            String title = args.getString("title", "");
            String image = args.getString("image", "");

            // With no source, no player is built and the layout stays empty.
            if (!TextUtils.isEmpty(src)) {
                // The manager and its view are created and added only once, so repeated initViews
                // calls reconfigure the same player instead of adding another view.
                if (videoPlayMgr == null) {
                    videoPlayMgr = new VideoPlayManager(getActivity());
                    videoParent = videoPlayMgr.getView();
                    parent.addView(videoParent);
                }

                videoPlayMgr.setHeight(400);
                videoPlayMgr.setUp(src, image, title, false);
            }
        }
    }
}
