/*
 * Captures the text sticker layer as a PNG and overlays it on the activity's video. doBackground
 * renders the sticker view, saves it and stores the path in imagePath. accept reads that path, so
 * it depends on doBackground having run first, and it exports only when the save returned true.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class TextOverlayExporter implements RxUtil.Callback<Boolean> {
    public final VideoTextActivity activity;
    public String imagePath;

    public TextOverlayExporter(VideoTextActivity videoTextActivity) {
        this.activity = videoTextActivity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.textStickerView);
        imagePath = FileUtil.generateFilePath("/image", ".png");
        emitter.onNext(ImageUtils.save(bitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false));
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            // The overlay starts at the origin and is stretched to videoWidth by videoHeight, the
            // sizes the activity recorded when its player was prepared.
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0.0d);
            String exportPath = FileUtil.generateFilePath("/appVideo", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoTextPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(exportPath), new ExportEditorListener(this, exportPath));
        }
    }
}
