/*
 * Inflates a layout that holds a VideoView, a cover ImageView and a title TextView, and drives
 * these three views. setUp shows the title and the cover, loads the cover with Glide and gives the
 * video its path. Playback then starts at once or on a tap on the cover. play hides the cover and
 * the title before starting, so the video shows from underneath.
 */
package c.p.i;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.evsanor.cardbox.R;

/**
 * A card's video player: the cover image and title until tapped, then the video plays in place.
 */
public class VideoPlayManager {
    private final View view;
    private final VideoView videoView;
    private final ImageView cover;
    private final TextView title;

    public VideoPlayManager(Activity activity, int layoutId) {
        // The layout is inflated with no parent, so the caller must add getView() to its own
        // container; the layout needs the three ids looked up below.
        view = activity.getLayoutInflater().inflate(layoutId, null);
        videoView = (VideoView) view.findViewById(R.id.yt_video_view);
        cover = (ImageView) view.findViewById(R.id.yt_video_cover);
        title = (TextView) view.findViewById(R.id.yt_video_title);
    }

    /** The player's view. */
    public View getView() {
        return view;
    }

    /** Sets the video, its cover and title; autoPlay starts it at once, else a tap on the cover does. */
    public void setUp(final String videoUrl, String coverUrl, String videoTitle, boolean autoPlay) {
        title.setText(videoTitle);
        // The cover is made visible again, so a player that is set up a second time shows it
        // before playing.
        cover.setVisibility(View.VISIBLE);
        // Glide loads the cover asynchronously and ties the load to the view's context.
        Glide.with(view.getContext()).load(coverUrl).into(cover);
        videoView.setVideoPath(videoUrl);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        if (autoPlay) {
            play();
        }
    }

    private void play() {
        cover.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        videoView.start();
    }
}
