/*
 * A mutable record of one media file: its location, the paths produced by cropping and compressing
 * it, its kind and mime type, its size and dimensions, and its selection state. Parcelling depends
 * on the Parcel constructor and writeToParcel handling the same fields in the same sequence,
 * because each reads back exactly what the other wrote. Serialization, by contrast, covers every
 * field by default.
 */
package com.lorrero.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picked image, video or audio file. It travels in intents both as Serializable (preview lists)
 * and as Parcelable (EventEntity), and as JSON in drafts.
 */
public class LocalMedia implements Serializable, Parcelable {
    /**
     * When LocalMediaLoader creates the media, this is MediaStore's DATA column.
     * LocalMediaLoader.group uses the parent directory of this path as the folder key.
     */
    private String path;
    /**
     * Kept apart from path, so the location of the original file survives alongside the compressed
     * and cut copies.
     */
    private String compressPath;
    private String cutPath;
    /**
     * In milliseconds when it comes from MediaStore's duration column, which is the unit that
     * videoClause compares against seconds × 1000.
     */
    private long duration;
    private boolean isChecked;
    private boolean isCut;
    /**
     * Adapter position the grid last bound this media at.
     */
    public int position;
    private int num;
    /**
     * PictureMimeType.ofImage() / ofVideo() / ofAudio().
     */
    private int mimeType;
    /**
     * The file's mime type, such as "image/jpeg" or "video/mp4".
     */
    private String pictureType;
    private boolean compressed;
    /**
     * Zero when MediaStore has no dimensions; PictureMimeType.isLongImg then returns false, since
     * it needs width > 0.
     */
    private int width;
    private int height;
    /**
     * Bytes, from MediaStore's SIZE column; the loader's query only returns rows whose size is
     * above 0.
     */
    private long size;
    private boolean isFromCamera;

    public LocalMedia() {
    }

    /**
     * The loader builds media with this constructor and sets width, height and size afterwards;
     * every other field keeps its Java default.
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    /**
     * Mirrors writeToParcel field for field; each boolean takes one byte and reads back true when
     * that byte is non-zero.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        duration = in.readLong();
        isChecked = in.readByte() != 0;
        isCut = in.readByte() != 0;
        position = in.readInt();
        num = in.readInt();
        mimeType = in.readInt();
        pictureType = in.readString();
        compressed = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        isFromCamera = in.readByte() != 0;
    }

    /**
     * The Parcel constructor reads this sequence back exactly, so a field added here must also be
     * added there at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeLong(duration);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(num);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeByte((byte) (isFromCamera ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by PictureSelectionConfig's parcel code through createTypedArrayList, and by Android
     * when it reads a LocalMedia from an Intent or Bundle.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    /**
     * The picture a video shows in the post grid: the post screens keep a video's cover as the
     * media's own path (FilterPicHelper.FilterMediaBean(cover)).
     */
    public String getVideoCoverPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }
}
