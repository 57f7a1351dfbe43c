/*
 * Maps SavePostPicFilterBean objects to rows of SAVE_POST_PIC_FILTER_BEAN for greenDAO. Each row
 * holds the ids tying it to a media item and a draft, eight float edit values, two paths or names,
 * and two tag lists. The tag lists are not plain columns: the two converter fields turn each list
 * into one string when binding and parse it back when reading. As in the other DAOs, the
 * Properties ordinals, the CREATE column order, the bind indexes (ordinal + 1) and the cursor
 * reads (offset + ordinal) must line up; shifting any one column misreads every column after it.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SavePostPicFilterBean;
import com.lorrero.base.widget.tag.PicProductTagBean;
import com.lorrero.base.widget.tag.PicTextTagBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_POST_PIC_FILTER_BEAN": the edit steps (crop, rotation, zoom, filter, tags)
 * of one picture of a saved draft. The two tag lists are stored as JSON text.
 */
public class SavePostPicFilterBeanDao extends AbstractDao<SavePostPicFilterBean, Long> {

    /**
     * Must match the name written into the CREATE and DROP statements.
     */
    public static final String TABLENAME = "SAVE_POST_PIC_FILTER_BEAN";

    /**
     * Properties of entity SavePostPicFilterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set: the _id primary key, read at cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MediaId = new Property(1, Long.class, "mediaId", false, "MEDIA_ID");
        public final static Property FeedSaveId = new Property(2, Long.class, "feedSaveId", false, "FEED_SAVE_ID");
        /**
         * The eight float properties from here to ZoomScale are primitives, so their columns are
         * REAL NOT NULL and always bound.
         */
        public final static Property CropOffsetXRatio = new Property(3, float.class, "cropOffsetXRatio", false, "CROP_OFFSET_XRATIO");
        public final static Property CropOffsetYRatio = new Property(4, float.class, "cropOffsetYRatio", false, "CROP_OFFSET_YRATIO");
        public final static Property CropWidthRatio = new Property(5, float.class, "cropWidthRatio", false, "CROP_WIDTH_RATIO");
        public final static Property CropHeightRatio = new Property(6, float.class, "cropHeightRatio", false, "CROP_HEIGHT_RATIO");
        public final static Property RotateAngle = new Property(7, float.class, "rotateAngle", false, "ROTATE_ANGLE");
        public final static Property CropOffsetX = new Property(8, float.class, "cropOffsetX", false, "CROP_OFFSET_X");
        public final static Property CropOffsetY = new Property(9, float.class, "cropOffsetY", false, "CROP_OFFSET_Y");
        public final static Property ZoomScale = new Property(10, float.class, "zoomScale", false, "ZOOM_SCALE");
        public final static Property SrcPicPath = new Property(11, String.class, "srcPicPath", false, "SRC_PIC_PATH");
        public final static Property FilterName = new Property(12, String.class, "filterName", false, "FILTER_NAME");
        /**
         * Declared as String because the column holds the converted text, not the List the entity
         * exposes.
         */
        public final static Property PicTextTagList = new Property(13, String.class, "picTextTagList", false, "PIC_TEXT_TAG_LIST");
        public final static Property PicProductTagList = new Property(14, String.class, "picProductTagList", false, "PIC_PRODUCT_TAG_LIST");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods so writing and reading use the same format.
     */
    private final PicTextTagBean.PicTextTagListConverter picTextTagListConverter = new PicTextTagBean.PicTextTagListConverter();
    private final PicProductTagBean.PicProductTagListConverter picProductTagListConverter = new PicProductTagBean.PicProductTagListConverter();

    public SavePostPicFilterBeanDao(DaoConfig config) {
        super(config);
    }

    public SavePostPicFilterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does not fail when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY AUTOINCREMENT means an insert with a NULL id gets a fresh key
        // from SQLite; the REAL columns are NOT NULL, the TEXT columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_POST_PIC_FILTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" INTEGER," + // 1: mediaId
                "\"FEED_SAVE_ID\" INTEGER," + // 2: feedSaveId
                "\"CROP_OFFSET_XRATIO\" REAL NOT NULL ," + // 3: cropOffsetXRatio
                "\"CROP_OFFSET_YRATIO\" REAL NOT NULL ," + // 4: cropOffsetYRatio
                "\"CROP_WIDTH_RATIO\" REAL NOT NULL ," + // 5: cropWidthRatio
                "\"CROP_HEIGHT_RATIO\" REAL NOT NULL ," + // 6: cropHeightRatio
                "\"ROTATE_ANGLE\" REAL NOT NULL ," + // 7: rotateAngle
                "\"CROP_OFFSET_X\" REAL NOT NULL ," + // 8: cropOffsetX
                "\"CROP_OFFSET_Y\" REAL NOT NULL ," + // 9: cropOffsetY
                "\"ZOOM_SCALE\" REAL NOT NULL ," + // 10: zoomScale
                "\"SRC_PIC_PATH\" TEXT," + // 11: srcPicPath
                "\"FILTER_NAME\" TEXT," + // 12: filterName
                "\"PIC_TEXT_TAG_LIST\" TEXT," + // 13: picTextTagList
                "\"PIC_PRODUCT_TAG_LIST\" TEXT);"); // 14: picProductTagList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_POST_PIC_FILTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavePostPicFilterBean entity) {
        // Resets every parameter of the reused statement to NULL, so an unbound nullable field is
        // stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL so SQLite picks the key, which updateKeyAfterInsert then writes
        // back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindLong(2, mediaId);
        }

        Long feedSaveId = entity.getFeedSaveId();
        if (feedSaveId != null) {
            stmt.bindLong(3, feedSaveId);
        }

        // The float is widened to double for binding; SQLite REAL keeps it exactly, and getFloat
        // on reading narrows it back to the same float, e.g. a ratio of 0.25f returns as 0.25f.
        stmt.bindDouble(4, entity.getCropOffsetXRatio());

        stmt.bindDouble(5, entity.getCropOffsetYRatio());

        stmt.bindDouble(6, entity.getCropWidthRatio());

        stmt.bindDouble(7, entity.getCropHeightRatio());

        stmt.bindDouble(8, entity.getRotateAngle());

        stmt.bindDouble(9, entity.getCropOffsetX());

        stmt.bindDouble(10, entity.getCropOffsetY());

        stmt.bindDouble(11, entity.getZoomScale());

        // Nullable text fields are bound only when present; otherwise the column stays NULL and
        // reads back as null.
        String srcPicPath = entity.getSrcPicPath();
        if (srcPicPath != null) {
            stmt.bindString(12, srcPicPath);
        }

        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(13, filterName);
        }

        // A null list leaves the column NULL and reads back as null; a non-null list, even an
        // empty one, is stored as the converter's string and reads back as a list.
        List<PicTextTagBean> picTextTagList = entity.getPicTextTagList();
        if (picTextTagList != null) {
            stmt.bindString(14, picTextTagListConverter.convertToDatabaseValue(picTextTagList));
        }

        List<PicProductTagBean> picProductTagList = entity.getPicProductTagList();
        if (picProductTagList != null) {
            stmt.bindString(15, picProductTagListConverter.convertToDatabaseValue(picProductTagList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SavePostPicFilterBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindLong(2, mediaId);
        }

        Long feedSaveId = entity.getFeedSaveId();
        if (feedSaveId != null) {
            stmt.bindLong(3, feedSaveId);
        }

        stmt.bindDouble(4, entity.getCropOffsetXRatio());

        stmt.bindDouble(5, entity.getCropOffsetYRatio());

        stmt.bindDouble(6, entity.getCropWidthRatio());

        stmt.bindDouble(7, entity.getCropHeightRatio());

        stmt.bindDouble(8, entity.getRotateAngle());

        stmt.bindDouble(9, entity.getCropOffsetX());

        stmt.bindDouble(10, entity.getCropOffsetY());

        stmt.bindDouble(11, entity.getZoomScale());

        String srcPicPath = entity.getSrcPicPath();
        if (srcPicPath != null) {
            stmt.bindString(12, srcPicPath);
        }

        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(13, filterName);
        }

        // Bound at index 14, one more than the ordinal 13 of PicTextTagList, matching the column's
        // position.
        List<PicTextTagBean> picTextTagList = entity.getPicTextTagList();
        if (picTextTagList != null) {
            stmt.bindString(14, picTextTagListConverter.convertToDatabaseValue(picTextTagList));
        }

        List<PicProductTagBean> picProductTagList = entity.getPicProductTagList();
        if (picProductTagList != null) {
            stmt.bindString(15, picProductTagListConverter.convertToDatabaseValue(picProductTagList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SavePostPicFilterBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional in ordinal order, from id at offset + 0 to the
        // product tag list at offset + 14; the last two go through the converters unless the
        // column is NULL.
        SavePostPicFilterBean entity = new SavePostPicFilterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.getFloat(offset + 3),
            cursor.getFloat(offset + 4),
            cursor.getFloat(offset + 5),
            cursor.getFloat(offset + 6),
            cursor.getFloat(offset + 7),
            cursor.getFloat(offset + 8),
            cursor.getFloat(offset + 9),
            cursor.getFloat(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : picTextTagListConverter.convertToEntityProperty(cursor.getString(offset + 13)),
            cursor.isNull(offset + 14) ? null : picProductTagListConverter.convertToEntityProperty(cursor.getString(offset + 14))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SavePostPicFilterBean entity, int offset) {
        // Fills an existing instance in place, reading the same columns at the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMediaId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedSaveId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCropOffsetXRatio(cursor.getFloat(offset + 3));
        entity.setCropOffsetYRatio(cursor.getFloat(offset + 4));
        entity.setCropWidthRatio(cursor.getFloat(offset + 5));
        entity.setCropHeightRatio(cursor.getFloat(offset + 6));
        entity.setRotateAngle(cursor.getFloat(offset + 7));
        entity.setCropOffsetX(cursor.getFloat(offset + 8));
        entity.setCropOffsetY(cursor.getFloat(offset + 9));
        entity.setZoomScale(cursor.getFloat(offset + 10));
        entity.setSrcPicPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFilterName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The converter is skipped for a NULL column, so a stored NULL becomes a null list, not an
        // empty one.
        entity.setPicTextTagList(cursor.isNull(offset + 13) ? null : picTextTagListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setPicProductTagList(cursor.isNull(offset + 14) ? null : picProductTagListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SavePostPicFilterBean entity, long rowId) {
        // The insert's row id is the _id value for an INTEGER PRIMARY KEY table, so it becomes the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SavePostPicFilterBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SavePostPicFilterBean entity) {
        // save() uses this to pick update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update and refresh on this entity.
        return true;
    }

}
