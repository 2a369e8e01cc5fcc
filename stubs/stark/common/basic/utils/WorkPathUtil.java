/*
 * Stand-in for the stark library's WorkPathUtil (not served by any registry): output paths for video work,
 * under <base>/work/video, which the video screens delete when they close.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {

    public static String generateVideoFilePath(String srcPath) {
        String ext = FileUtils.getFileExtension(srcPath);
        return FileUtil.generateFilePath("/work/video", "." + (ext.isEmpty() ? "mp4" : ext));
    }
}
