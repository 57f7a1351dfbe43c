package storage;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers of the settings screen's cache row: sizes, deletes and formats cache folders.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Deletes what the app keeps in its internal cache folder.
     */
    public static void clearAppCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.delete(file);
            }
        }
    }

    /**
     * Deletes a file or a folder with all it holds; a missing file is left alone.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            FileUtils.delete(file);
        }
    }

    /**
     * Bytes in a file or folder, 0 when it does not exist.
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return Math.max(0, FileUtils.getLength(file));
    }

    /**
     * A byte count as a short text, e.g. 10485760 gives "10.00MB".
     */
    public static String formatSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }
}
