/*
 * Stand-in for the stark library's FileUtil (not served by any registry): new file paths under the app's
 * files directory (external first), the base that the app's cleanup code also uses.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.concurrent.atomic.AtomicLong;

public class FileUtil {
    private static final AtomicLong LAST = new AtomicLong();

    /** A path that does not exist yet: base + dir + "/" + a unique time stamp + ext. */
    public static String generateFilePath(String dir, String ext) {
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        long stamp = LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return folder + "/" + stamp + ext;
    }
}
