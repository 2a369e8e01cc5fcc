/*
 * Receives the three outcomes of one cutting job, each called through VideoCutterImpl's runOnMain.
 */
package videocutter;

/**
 * Result of one VideoCutterImpl job, delivered on the main thread.
 */
public interface SplitListener {

    /** 0..100. */
    void onProgress(int progress);

    void onSuccess(String outputPath);

    void onError(String message);
}
