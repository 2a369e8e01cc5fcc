/*
 * Turns EpEditor's callbacks for one export into updates on the exporting activity. Each progress
 * step rewrites the loading dialog, success opens PreviewActivity on the written video, and
 * failure shows a toast. In both end cases the intermediate picture is deleted. The two public
 * constructors differ only in where the activity and picture path come from and in which loading
 * text is used.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;

/**
 * Follows the export of a picture drawn over a video (a sticker or a text layer): progress in the
 * dialog, then the result in PreviewActivity. EpEditor calls it on its worker thread, so every
 * step hops to the main thread.
 */
public class ExportEditorListener implements EpEditor.OnEditorListener {
    private final BaseAc<?> mActivity;
    private final String mImagePath;
    private final String mOutPath;
    private final int mLoadingRes;

    public ExportEditorListener(ExportCallback callback, String imagePath, String outPath) {
        this(callback.videoStickerActivity, imagePath, outPath, R.string.video_sticker_loading);
    }

    public ExportEditorListener(TextOverlayExporter exporter, String outPath) {
        this(exporter.activity, exporter.imagePath, outPath, R.string.video_text_loading);
    }

    /**
     * Both public constructors end here; imagePath is the intermediate picture that is removed
     * once the export ends, whether it succeeded or failed.
     */
    private ExportEditorListener(BaseAc<?> activity, String imagePath, String outPath, int loadingRes) {
        mActivity = activity;
        mImagePath = imagePath;
        mOutPath = outPath;
        mLoadingRes = loadingRes;
    }

    @Override
    public void onSuccess() {
        mActivity.runOnUiThread(() -> {
            mActivity.dismissDialog();
            // The picture was only needed for the export.
            FileUtils.delete(mImagePath);
            // PreviewActivity reads previewPath in its initView, so it must be set before that
            // screen starts.
            PreviewActivity.previewPath = mOutPath;
            mActivity.startActivity(PreviewActivity.class);
        });
    }

    @Override
    public void onFailure() {
        mActivity.runOnUiThread(() -> {
            mActivity.dismissDialog();
            FileUtils.delete(mImagePath);
            ToastUtils.showShort(R.string.video_export_fail);
        });
    }

    /**
     * Example: 0.427f becomes (int) 42.7 = 42, so the text shows 42 followed by "%"; the cast
     * truncates rather than rounds.
     */
    @Override
    public void onProgress(float progress) {
        // progress is 0..1; the loading texts take the percentage and a "%".
        mActivity.runOnUiThread(() -> mActivity.showDialog(mActivity.getString(mLoadingRes, (int) (progress * 100), "%")));
    }
}
