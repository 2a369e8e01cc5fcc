/*
 * Exports the preview as a new video with one sticker drawn on it. In the background, the chosen
 * sticker drawable is saved as a PNG file. accept then draws that image over the source video at
 * the sticker's mapped position and rotation, and starts encoding an MP4. The activity's fields
 * carry the state between the two steps, and ExportEditorListener receives the encode's outcome.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerItem;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class ExportCallback implements RxUtil.Callback<String> {

    public final VideoStickerActivity videoStickerActivity;

    public ExportCallback(VideoStickerActivity activity) {
        this.videoStickerActivity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        emitter.onNext(videoStickerActivity.getDrawableUrl(videoStickerActivity.mContext, videoStickerActivity.selectStickerIcon));
    }

    @Override
    public void accept(String filePath) {
        LinkedHashMap<Integer, StickerItem> bank = videoStickerActivity.mDataBinding.stickerView.getBank();
        // Each pass overwrites item and rotateAngle, so the last sticker in the bank's insertion
        // order is the only one exported, even when several were added.
        for (Integer key : bank.keySet()) {
            videoStickerActivity.item = bank.get(key);
            videoStickerActivity.rotateAngle = videoStickerActivity.item.rotation;
        }
        // The sticker rectangle is in overlay-view coordinates; it is mapped onto the video's
        // pixel size before it becomes the draw position.
        RectF realRect = ViewUtil.getRealRect(videoStickerActivity.mDataBinding.videoView, videoStickerActivity.videoWidth, videoStickerActivity.videoHeight, videoStickerActivity.item.rect);
        EpDraw epDraw = new EpDraw(filePath, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        epDraw.setRotate(videoStickerActivity.rotateAngle);
        String outPath = FileUtil.generateFilePath("/appVideo", ".mp4");
        EpVideo epVideo = new EpVideo(VideoStickerActivity.videoStickerPath);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new ExportEditorListener(this, filePath, outPath));
    }

}
