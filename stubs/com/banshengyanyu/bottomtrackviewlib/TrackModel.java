/*
 * Stand-in for the bottom track view library's TrackModel (not served by any registry): the modes of the track
 * view. Its sliders move only in ClipVideoMode.OPERATION with ClipMode.CLIP.
 */
package com.banshengyanyu.bottomtrackviewlib;

public final class TrackModel {
    private TrackModel() {
    }

    public enum ClipVideoMode {
        OPERATION
    }

    public enum ClipMode {
        CLIP
    }
}
