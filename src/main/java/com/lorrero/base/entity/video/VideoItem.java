/*
 * Holds a full video record and can be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel move all seventeen fields in one fixed order. The nested
 * quality list, author and category are handled by their own Parcelable code. Lists start empty
 * and strings start empty except published_at; author and category start null.
 */
package com.lorrero.base.entity.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A video (PGC video of a feed, or one of the video lists) as the server sends it. duration is in
 * seconds; qualities lists the playable qualities, playUrl is the default play address.
 */
public class VideoItem implements Parcelable {

    private int id;
    private String title = "";
    private String cover = "";
    private String description = "";
    private int duration;
    private String playUrl = "";
    private List<QualityBean> qualities = new ArrayList<>();
    /**
     * author and category stay null until set, and they are parceled even when null.
     */
    private AuthorInfo author;
    private Category category;
    private int playCount;
    private int shareCount;
    private List<String> tags = new ArrayList<>();
    private boolean panoramic;
    private boolean hasSubtitle;
    private int replyCount;
    /**
     * published_at has no default, so unlike the other strings it is null until set.
     */
    private String published_at;
    private int forum_post_id;

    public VideoItem() {
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. The two methods must change
     * together, because one mismatched read shifts every later field.
     */
    protected VideoItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        cover = in.readString();
        description = in.readString();
        duration = in.readInt();
        playUrl = in.readString();
        // Rebuilds the list with QualityBean.CREATOR, the counterpart of writeTypedList; a null
        // list written there comes back null, not empty.
        qualities = in.createTypedArrayList(QualityBean.CREATOR);
        // The class loader lets the parcel create the AuthorInfo class named in the data; a null
        // author written by writeParcelable reads back as null.
        author = in.readParcelable(AuthorInfo.class.getClassLoader());
        category = in.readParcelable(Category.class.getClassLoader());
        playCount = in.readInt();
        shareCount = in.readInt();
        // Counterpart of writeStringList; as with the quality list, a null tags list reads back as
        // null.
        tags = in.createStringArrayList();
        panoramic = in.readByte() != 0;
        hasSubtitle = in.readByte() != 0;
        replyCount = in.readInt();
        published_at = in.readString();
        forum_post_id = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public List<QualityBean> getQualities() {
        return qualities;
    }

    public void setQualities(List<QualityBean> qualities) {
        this.qualities = qualities;
    }

    public AuthorInfo getAuthor() {
        return author;
    }

    public void setAuthor(AuthorInfo author) {
        this.author = author;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isPanoramic() {
        return panoramic;
    }

    public void setPanoramic(boolean panoramic) {
        this.panoramic = panoramic;
    }

    /**
     * Second getter for the same panoramic field; it returns exactly what isPanoramic returns.
     */
    public boolean isIsPanoramic() {
        return panoramic;
    }

    /**
     * hasSubtitle and replyCount have getters but no setters in this class; the parcel constructor
     * is the only code shown that assigns them.
     */
    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * Publication date as the server sends it, "yyyy-MM-dd".
     */
    public String getPublished_at() {
        return published_at;
    }

    /**
     * The id of the feed post that carries this video.
     */
    public int getForum_post_id() {
        return forum_post_id;
    }

    public void setForum_post_id(int forum_post_id) {
        this.forum_post_id = forum_post_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeString(playUrl);
        // Writes the list length and then each QualityBean through its own writeToParcel.
        dest.writeTypedList(qualities);
        // Writes the class name along with the object so the matching readParcelable can rebuild
        // it; flags are passed through unchanged.
        dest.writeParcelable(author, flags);
        dest.writeParcelable(category, flags);
        dest.writeInt(playCount);
        dest.writeInt(shareCount);
        dest.writeStringList(tags);
        dest.writeByte((byte) (panoramic ? 1 : 0));
        dest.writeByte((byte) (hasSubtitle ? 1 : 0));
        dest.writeInt(replyCount);
        dest.writeString(published_at);
        dest.writeInt(forum_post_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to unparcel a VideoItem; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
