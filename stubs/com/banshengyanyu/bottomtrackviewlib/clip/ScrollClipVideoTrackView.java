/*
 * Stand-in for the bottom track view library's ScrollClipVideoTrackView (not served by any registry): the frame
 * around a ClipVideoTrackView, the strip with two sliders that picks a range of a video.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import listener.TrackViewListener;

public class ScrollClipVideoTrackView extends FrameLayout {
    private final ClipVideoTrackView mTrackView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackView = new ClipVideoTrackView(context);
        addView(mTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        mTrackView.mVideoMode = mode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        mTrackView.mMode = mode;
    }

    /**
     * Loads a video: its path and duration (ms), whether a frame of it fills the strip, the sliders' start and
     * end (ms) and the shortest range in seconds the sliders keep apart.
     */
    public void a(String path, long duration, boolean showFrame, long startTime, long endTime, int minSeconds) {
        mTrackView.load(path, duration, showFrame, startTime, endTime, minSeconds);
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mTrackView;
    }

    public void setClipVideoListener(TrackViewListener listener) {
        mTrackView.mListener = listener;
    }
}
