/*
 * Resolves, reads and writes the SDK's cache files, all rooted at the ad folder under a base
 * directory set by init(). Until init() has seen a non-null context, the ad folder sits under the
 * JVM temp directory. cacheFile() calls init() lazily whenever it is given a context. Every public
 * method here is synchronized on the class, so a read here never overlaps a write from another
 * method here. Text is stored and read as UTF-8.
 */
package cn.zenvabex.bc.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import cn.zenvabex.bc.constant.BCConstant.BCFileConstant;

/**
 * Files of the ad SDK: cached responses as "<ad folder>/<name>.txt" and media under the ad
 * folder. The ad folder is "bc" in the app's files folder.
 */
public class FileUtils {
    private static File sBaseDir;

    public static synchronized void init(Context context) {
        if (context != null) {
            sBaseDir = context.getApplicationContext().getFilesDir();
        }
        // Runs even with a null context, creating the folder wherever getAdDir resolves at that
        // moment.
        getAdDir().mkdirs();
    }

    public static File getAdDir() {
        File base = sBaseDir != null ? sBaseDir : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, BCFileConstant.FILE_CONSTANT_FILE_FOLDER);
    }

    private static File cacheFile(Context context, String folder, String name) {
        if (sBaseDir == null && context != null) {
            init(context);
        }
        // Passing the ad folder's own name selects the ad folder itself, and any other name
        // becomes a subfolder. Example: folder "img" with name "a" gives <ad folder>/img/a plus
        // the cache suffix.
        File dir = BCFileConstant.FILE_CONSTANT_FILE_FOLDER.equals(folder)
                ? getAdDir() : new File(getAdDir(), folder);
        return new File(dir, name + BCFileConstant.CACHE_FILE_SUFFIX);
    }

    public static synchronized boolean saveStringToCache(Context context, String name, String content) {
        if (StringUtils.getInstance().isNullOrEmpty(name) || content == null) {
            return false;
        }
        File file = cacheFile(context, BCFileConstant.FILE_CONSTANT_FILE_FOLDER, name);
        // Parent folders are created on demand, since init may not have run yet.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            // FileOutputStream truncates the file, so a save replaces any earlier content under
            // that name.
            out = new FileOutputStream(file);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Null when nothing is cached under that name.
     */
    public static synchronized CacheFile getStringCache(String name, Context context) {
        if (StringUtils.getInstance().isNullOrEmpty(name)) {
            return null;
        }
        File file = cacheFile(context, BCFileConstant.FILE_CONSTANT_FILE_FOLDER, name);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // All bytes are gathered before decoding, so a UTF-8 character split across two
            // 4096-byte reads still decodes correctly.
            return new CacheFile(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static synchronized boolean deleteCacheFile(Context context, String folder, String name) {
        File file = cacheFile(context, folder, name);
        // Returns false both when nothing was there and when the delete fails.
        return file.exists() && file.delete();
    }
}
