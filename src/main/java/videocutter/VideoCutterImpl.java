/*
 * Builds each job as an EpVideo (a clip or a rotation) or as a merge list. It names the output
 * after the first input with WorkPathUtil and hands EpEditor an EditorCallback that forwards
 * progress and the result. Results reach the listener through runOnMain, which owns the lazily
 * created main-thread Handler.
 */
package videocutter;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import stark.common.basic.utils.WorkPathUtil;

/**
 * Video cuts on top of EpEditor. Each job writes a new file under the work folder and reports to
 * its SplitListener on the main thread.
 */
public class VideoCutterImpl {

    private Handler mHandler;

    /** Keeps startMs..endMs of the video. */
    public void cut(String path, long startMs, long endMs, SplitListener listener) {
        EpVideo epVideo = new EpVideo(path);
        // Milliseconds become seconds of start and length: startMs 1500 and endMs 4000 give
        // clip(1.5, 2.5).
        epVideo.clip(startMs / 1000f, (endMs - startMs) / 1000f);
        exec(path, epVideo, listener);
    }

    /** Turns by degree (a multiple of 90; negative turns left), then mirrors left-right if hasMirror. */
    public void rotate(String path, int degree, boolean hasMirror, SplitListener listener) {
        EpVideo epVideo = new EpVideo(path);
        epVideo.rotation(degree, hasMirror);
        exec(path, epVideo, listener);
    }

    /** Joins the videos in order; the output is named after the first one. */
    public void split(List<String> paths, SplitListener listener) {
        // An empty list makes get(0) throw before any work starts.
        String outputPath = WorkPathUtil.generateVideoFilePath(paths.get(0));
        EpEditor.merge(paths, new EpEditor.OutputOption(outputPath), new EditorCallback(this, listener, outputPath, null));
    }

    private void exec(String path, EpVideo epVideo, SplitListener listener) {
        String outputPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new EditorCallback(this, listener, outputPath, null));
    }

    /** Runs r on the main thread. */
    void runOnMain(Runnable r) {
        // The Handler is made on first use and then reused. post always queues, so the listener
        // runs later even when this is called on the main thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(r);
    }
}
