package com.lorrero.picture.lib.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.picture.lib.config.PictureMimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files the picker writes: camera shots and crops.
 */
public class PictureFileUtils {

    /**
     * A new file for a camera shot: type ofImage() gives a .jpg (or the given format, such as
     * ".png"), ofVideo() an .mp4. It lies in outCameraDirectory when one is given, else in the
     * app's camera folder.
     */
    public static File createCameraFile(Context context, int type, String outCameraDirectory, String format) {
        File folder;
        if (!TextUtils.isEmpty(outCameraDirectory)) {
            folder = new File(outCameraDirectory);
        } else {
            File root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
            folder = new File(root, "Camera");
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        String suffix;
        if (type == PictureMimeType.ofVideo()) {
            suffix = ".mp4";
        } else if (TextUtils.isEmpty(format)) {
            suffix = ".jpg";
        } else {
            suffix = format.startsWith(".") ? format : "." + format;
        }
        String prefix = type == PictureMimeType.ofVideo() ? "VID_" : "IMG_";
        return new File(folder, prefix + time + suffix);
    }

    /**
     * Folder of the picker's crops and other temporary files.
     */
    public static File getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the picker's temporary files.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getDiskCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
