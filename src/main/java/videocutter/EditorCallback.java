/*
 * Adapts EpEditor's listener to a SplitListener. Each end event first removes the optional temp
 * file, then posts the outcome to the main thread through the cutter's runOnMain.
 */
package videocutter;

import java.io.File;

import VideoHandle.EpEditor;

/**
 * Passes an EpEditor job's progress (as a whole percentage, each value once), success (with the
 * output path) and failure to a SplitListener on the main thread.
 */
public class EditorCallback implements EpEditor.OnEditorListener {

    private final VideoCutterImpl mCutter;
    private final SplitListener mListener;
    private final String mOutputPath;
    /** An intermediate file deleted when the job ends; may be null. */
    private final String mTempPath;
    /**
     * -1 lies outside 0..100, so the first progress report, even 0, always gets through.
     */
    private int mLastProgress = -1;

    public EditorCallback(VideoCutterImpl cutter, SplitListener listener, String outputPath, String tempPath) {
        mCutter = cutter;
        mListener = listener;
        mOutputPath = outputPath;
        mTempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        deleteTemp();
        mCutter.runOnMain(() -> mListener.onSuccess(mOutputPath));
    }

    @Override
    public void onFailure() {
        deleteTemp();
        mCutter.runOnMain(() -> mListener.onError("video edit failed: " + mOutputPath));
    }

    @Override
    public void onProgress(float progress) {
        // Truncates, then clamps: 0.257 gives 25, 1.3 gives 100, and -0.1 gives 0.
        int percent = Math.max(0, Math.min(100, (int) (progress * 100)));
        // Repeats are dropped: 0.251 and then 0.259 both give 25, so only the first is posted.
        if (percent != mLastProgress) {
            mLastProgress = percent;
            mCutter.runOnMain(() -> mListener.onProgress(percent));
        }
    }

    private void deleteTemp() {
        if (mTempPath != null) {
            new File(mTempPath).delete();
        }
    }
}
