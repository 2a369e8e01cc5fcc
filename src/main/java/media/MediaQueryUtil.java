/*
 * Lists the device's videos through the content resolver as path and duration pairs, ordered by
 * date added with the newest first.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore, newest first.
 */
public class MediaQueryUtil {
    public static final int TYPE_VIDEO = 2;

    /**
     * Column order matters: index 0 is read as the path and index 1 as the duration below.
     */
    private static final String[] VIDEO_PROJECTION = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};

    /**
     * Only videos (type 2) are listed: path and duration in ms of each.
     */
    public static List<SelectMediaEntity> getMediaList(Context context, int type) {
        if (type != TYPE_VIDEO) {
            throw new IllegalArgumentException("Unsupported media type " + type);
        }
        List<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor on every exit, and a null cursor is allowed there
        // and simply not closed.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VIDEO_PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so the list can be shorter than the cursor.
                if (path != null) {
                    list.add(new SelectMediaEntity(path, cursor.getLong(1)));
                }
            }
        }
        return list;
    }
}
