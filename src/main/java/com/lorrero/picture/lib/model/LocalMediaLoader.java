/*
 * load asks selection for the WHERE clause and its argument list, reads every matching row into a
 * LocalMedia, and hands the list to group, which buckets the media by parent directory. The clause
 * builders append to one shared args list in the same order their placeholders appear, so each ?
 * binds to the value added for it. The query's shape comes from the config's mimeType, isGif and
 * video bounds.
 */
package com.lorrero.picture.lib.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images, videos or audio from MediaStore and groups them into folders: first
 * one folder of everything, then one per directory (the fullest first). Newest files come first.
 */
public class LocalMediaLoader {
    /**
     * The external Files table holds images, video and audio together, so one query can mix kinds
     * and filter them by MEDIA_TYPE.
     */
    static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Referred to by its plain column name; it is both projected and compared in the video clause.
     */
    private static final String DURATION = "duration";
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            DURATION,
            MediaStore.MediaColumns.SIZE};
    /**
     * Newest added first; _ID breaks ties between rows added in the same second, so the order is
     * fixed.
     */
    private static final String ORDER_BY = MediaStore.Files.FileColumns.DATE_ADDED + " DESC, "
            + MediaStore.Files.FileColumns._ID + " DESC";

    private final Context context;
    private final PictureSelectionConfig config;

    public LocalMediaLoader(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Queries MediaStore; an empty list when nothing matches or the query fails.
     */
    public List<LocalMediaFolder> load() {
        List<String> args = new ArrayList<>();
        String selection = selection(args);
        List<LocalMedia> medias = new ArrayList<>();
        Cursor cursor = null;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException, a RuntimeException, when a
            // column is missing. The catch below then keeps whatever rows were read before the
            // failure.
            cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection,
                    args.toArray(new String[0]), ORDER_BY);
            // query can return null; the media list then stays empty and group returns no folders.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(DURATION));
                    // The mime string decides the kind: "video/mp4" gives ofVideo (2), and a null
                    // mime gives ofImage (1).
                    LocalMedia media = new LocalMedia(path, duration, PictureMimeType.parsePictureType(mime), mime);
                    media.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)));
                    media.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
                    media.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
                    medias.add(media);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor whether the loop finished or an exception cut
            // it short.
            if (cursor != null) {
                cursor.close();
            }
        }
        return group(medias);
    }

    /**
     * The WHERE clause for the settings' media kind; its values go into args, in order.
     */
    private String selection(List<String> args) {
        // With ofAll and isGif false the result is ((media_type=? AND mime_type!=?) OR
        // (media_type=?)) AND _size>?, with args [image type, "image/gif", video type, "0"] in
        // that order.
        String clause;
        if (config.mimeType == PictureMimeType.ofVideo()) {
            clause = videoClause(args);
        } else if (config.mimeType == PictureMimeType.ofAudio()) {
            clause = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO));
        } else if (config.mimeType == PictureMimeType.ofImage()) {
            clause = imageClause(args);
        } else {
            clause = imageClause(args) + " OR " + videoClause(args);
        }
        // Added last so that its value follows every kind's values and matches the trailing ?;
        // rows of size 0 drop out.
        args.add("0");
        return "(" + clause + ") AND " + MediaStore.MediaColumns.SIZE + ">?";
    }

    private String imageClause(List<String> args) {
        StringBuilder clause = new StringBuilder("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?");
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        // GIFs are excluded by mime type unless the settings allow them.
        if (!config.isGif) {
            clause.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append("!=?");
            args.add("image/gif");
        }
        return clause.append(")").toString();
    }

    /**
     * Videos within videoMinSecond..videoMaxSecond (0: no bound).
     */
    private String videoClause(List<String> args) {
        StringBuilder clause = new StringBuilder("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?");
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        if (config.videoMinSecond > 0) {
            clause.append(" AND ").append(DURATION).append(">=?");
            // Seconds become milliseconds in long arithmetic, so a videoMinSecond of 3 binds 3000.
            args.add(String.valueOf(config.videoMinSecond * 1000L));
        }
        if (config.videoMaxSecond > 0) {
            clause.append(" AND ").append(DURATION).append("<=?");
            args.add(String.valueOf(config.videoMaxSecond * 1000L));
        }
        return clause.append(")").toString();
    }

    private List<LocalMediaFolder> group(List<LocalMedia> medias) {
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (medias.isEmpty()) {
            return folders;
        }
        Map<String, LocalMediaFolder> byDirectory = new LinkedHashMap<>();
        for (LocalMedia media : medias) {
            // A path with no directory part has no parent and lands in a folder keyed and named by
            // the empty string.
            File parent = new File(media.getPath()).getParentFile();
            String directory = parent == null ? "" : parent.getAbsolutePath();
            // The LinkedHashMap keeps directories in first-seen order, which is newest-file order.
            // The sort below is stable, so directories with equal counts stay in that order.
            LocalMediaFolder folder = byDirectory.get(directory);
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.setName(parent == null ? "" : parent.getName());
                folder.setPath(directory);
                // Rows arrive newest first, so the first media seen for a directory is its newest
                // and becomes its cover.
                folder.setFirstImagePath(media.getPath());
                byDirectory.put(directory, folder);
            }
            folder.getImages().add(media);
            folder.setImageNum(folder.getImages().size());
        }
        List<LocalMediaFolder> directories = new ArrayList<>(byDirectory.values());
        Collections.sort(directories, new Comparator<LocalMediaFolder>() {
            @Override
            public int compare(LocalMediaFolder a, LocalMediaFolder b) {
                // Descending by count: a folder of 5 sorts before one of 3, since 3 − 5 < 0.
                return b.getImageNum() - a.getImageNum();
            }
        });
        LocalMediaFolder all = new LocalMediaFolder();
        // In audio mode the folder of all media gets the audio name; every other mode uses the
        // camera-roll name.
        all.setName(context.getString(config.mimeType == PictureMimeType.ofAudio()
                ? R.string.picture_all_audio : R.string.picture_camera_roll));
        all.setPath("");
        all.setFirstImagePath(medias.get(0).getPath());
        // This folder holds the loader's list itself, and every directory folder holds the same
        // LocalMedia objects, so a change to one media shows up in both places.
        all.setImages(medias);
        all.setImageNum(medias.size());
        all.setChecked(true);
        // When there is any media, the folder of all media comes first and the sorted directories
        // follow.
        folders.add(all);
        folders.addAll(directories);
        return folders;
    }
}
