/*
 * Stand-in for the EpMedia library's VideoHandle.EpVideo (not served by any registry): one input
 * video plus the edits EpEditor.exec applies to it, in this order: clip, rotation and mirror,
 * filters, drawn pictures.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    boolean clipped;
    /** Seconds. */
    float clipStart;
    float clipDuration;
    /** Degrees, clockwise (negative turns left); a multiple of 90. */
    int rotation;
    boolean mirror;
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /** Keeps duration seconds from start seconds. */
    public EpVideo clip(float start, float duration) {
        clipped = true;
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /** Turns by rotation degrees (a multiple of 90, clockwise; negative turns left), then mirrors left-right if isFlip. */
    public EpVideo rotation(int rotation, boolean isFlip) {
        this.rotation = rotation;
        this.mirror = isFlip;
        return this;
    }

    /** Adds an ffmpeg video filter, e.g. "hue=s=0" or "negate". */
    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw epDraw) {
        draws.add(epDraw);
        return this;
    }
}
