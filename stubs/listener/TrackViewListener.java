/*
 * Stand-in for the bottom track view library's TrackViewListener (not served by any registry): slider changes of
 * the track view, times in ms. The clip callbacks carry the video duration, the chosen range and the bounds the
 * moved slider may take (min, max).
 */
package listener;

public interface TrackViewListener {
    void cropFirstLeftSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void cropFirstRightSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void cropSecondLeftSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void cropSecondRightSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void splitFirstSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void splitSecondSliderChange(long leftDuration, long rightDuration, long inc, long min, long max);

    void clipLeftSliderChange(long duration, long startTime, long endTime, long min, long max);

    void clipRightSliderChange(long duration, long startTime, long endTime, long min, long max);
}
