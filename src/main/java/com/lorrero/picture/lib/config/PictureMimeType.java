package com.lorrero.picture.lib.config;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.Locale;

/**
 * Media kinds of the picker (ofAll 0, ofImage 1, ofVideo 2, ofAudio 3) and the rules that map a
 * file's mime type or name to them.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * "image/..." gives ofImage(), "video/..." ofVideo(), "audio/..." ofAudio(); anything else,
     * null included, counts as an image.
     */
    public static int parsePictureType(String pictureType) {
        if (pictureType == null) {
            return ofImage();
        }
        String type = pictureType.toLowerCase(Locale.US);
        if (type.startsWith("video")) {
            return ofVideo();
        }
        if (type.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    public static boolean isGif(String pictureType) {
        return pictureType != null && pictureType.toLowerCase(Locale.US).equals("image/gif");
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.toLowerCase(Locale.US).startsWith("video");
    }

    /**
     * True for an "image/..." mime type or a file name with an image extension.
     */
    public static boolean isImage(String pathOrType) {
        if (TextUtils.isEmpty(pathOrType)) {
            return false;
        }
        String value = pathOrType.toLowerCase(Locale.US);
        if (value.startsWith("image/")) {
            return true;
        }
        String ext = extension(value);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("webp") || ext.equals("bmp") || ext.equals("heic");
    }

    /**
     * The image mime type a file name stands for; jpeg when the name says nothing (null too).
     */
    public static String createImageType(String path) {
        String ext = path == null ? "" : extension(path.toLowerCase(Locale.US));
        switch (ext) {
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            default:
                return "image/jpeg";
        }
    }

    public static String createVideoType(String path) {
        String ext = path == null ? "" : extension(path.toLowerCase(Locale.US));
        switch (ext) {
            case "3gp":
                return "video/3gp";
            case "avi":
                return "video/avi";
            case "mkv":
                return "video/x-matroska";
            case "webm":
                return "video/webm";
            default:
                return "video/mp4";
        }
    }

    /**
     * A picture more than three times as tall as it is wide.
     */
    public static boolean isLongImg(LocalMedia media) {
        if (media == null) {
            return false;
        }
        int width = media.getWidth();
        int height = media.getHeight();
        return width > 0 && height > width * 3;
    }

    /**
     * The message shown when a picked file of this kind can no longer be read.
     */
    public static String toastMessageFor(Context context, int mimeType) {
        if (mimeType == ofVideo()) {
            return context.getString(R.string.picture_video_error);
        } else if (mimeType == ofAudio()) {
            return context.getString(R.string.picture_audio_error);
        }
        return context.getString(R.string.picture_error);
    }

    private static String extension(String name) {
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1);
    }
}
