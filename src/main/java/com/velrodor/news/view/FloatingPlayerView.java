/*
 * Builds a four-control bar in code and turns taps into PlayerCallback calls. The two side text
 * buttons send -1 and 1, the last one closes, and the image button toggles mPlaying and its icon.
 * The bar plays nothing itself: the callback owner does the playback and may push state back
 * through setPaused or play.
 */
package com.velrodor.news.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrodor.ids2.DrawableRes;

/**
 * Small audio player bar: previous, play/pause, next and close.
 */
public class FloatingPlayerView extends LinearLayout implements View.OnClickListener {

    public interface PlayerCallback {
        /** 2 暂停, 0 播放, -1 上一条, 1 下一条 */
        void onCommand(int command);

        void onClose();
    }

    private final PlayerCallback mCallback;
    private final TextView mLastButton;
    private final ImageView mPlayButton;
    private final TextView mNextButton;
    private final TextView mCloseButton;
    /**
     * Mirrors the icon last shown, and onClick flips it, so it must only change through show() to
     * stay in step with the picture.
     */
    private boolean mPlaying;

    public FloatingPlayerView(Context context, boolean isPlaying, PlayerCallback callback) {
        super(context);
        mCallback = callback;
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xCC000000);
        // Children are added in call order, which fixes the left-to-right order: last, play, next,
        // close.
        mLastButton = addButton(context, "\u25C0");
        mPlayButton = new ImageView(context);
        mPlayButton.setOnClickListener(this);
        addView(mPlayButton);
        mNextButton = addButton(context, "\u25B6");
        mCloseButton = addButton(context, "\u2715");
        show(isPlaying);
    }

    private TextView addButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(this);
        addView(button);
        return button;
    }

    /** Shows the play state: true while playing, the button then offering 暂停 (the picture up_news_play, as NewsFlashAdapter maps it). */
    private void show(boolean playing) {
        mPlaying = playing;
        mPlayButton.setImageResource(playing ? DrawableRes.up_news_play : DrawableRes.up_news_pause);
    }

    /** Plays (true) or pauses (false) the current item through the callback's command 0 or 2, and shows it. */
    public void setPaused(boolean playing) {
        show(playing);
        // The icon is switched before the callback runs, so the bar already shows the new state
        // while the command is handled.
        mCallback.onCommand(playing ? 0 : 2);
    }

    /** After a playback error: shows 播放 and pauses, so nothing plays until the next tap. */
    public void play() {
        setPaused(false);
    }

    public void clickLastButton() {
        mCallback.onCommand(-1);
    }

    public void clickNextButton() {
        mCallback.onCommand(1);
    }

    public void clickCloseButton() {
        // Resets to the not-playing icon so a bar shown again starts from that state; the whole
        // parent is hidden, not removed.
        show(false);
        if (getParent() instanceof View) {
            ((View) getParent()).setVisibility(View.GONE);
        }
        mCallback.onClose();
    }

    @Override
    public void onClick(View v) {
        if (v == mLastButton) {
            clickLastButton();
        } else if (v == mNextButton) {
            clickNextButton();
        } else if (v == mCloseButton) {
            clickCloseButton();
        } else {
            // Any other view is the image button: a tap sends 2 while playing and 0 while paused,
            // e.g. mPlaying true leads to setPaused(false) and command 2.
            setPaused(!mPlaying);
        }
    }
}
