/*
 * A single shared VideoCutterImpl, created when this class first loads.
 */
package videocutter;

/**
 * The one cutter the video screens share.
 */
public class VideoCutterFactory {

    public static final VideoCutterImpl videoCutter = new VideoCutterImpl();
}
