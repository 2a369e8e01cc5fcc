package s2;

import v2.VideoCutterImpl;

/**
 * The one cutter the video screens share.
 */
public class VideoCutterFactory {

    public static final VideoCutterImpl videoCutter = new VideoCutterImpl();
}
