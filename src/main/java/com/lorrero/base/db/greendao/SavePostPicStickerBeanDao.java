/*
 * Maps SavePostPicStickerBean objects to rows of the SAVE_POST_PIC_STICKER_BEAN SQLite table for
 * greenDAO's AbstractDao, which drives inserts, loads and key handling through the hooks
 * overridden below. Writes go through bindValues, which puts each field into a 1-based statement
 * slot. Reads go through readEntity, which takes the same fields back from cursor columns offset+0
 * to offset+9. Column order in Properties, createTable, both bindValues and both readEntity
 * methods must stay in step, because each works by position rather than by name. The StickerBean
 * field is stored as TEXT through a converter held by the DAO.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SavePostPicStickerBean;
import com.lorrero.base.entity.feed.StickerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_POST_PIC_STICKER_BEAN".
*/
public class SavePostPicStickerBeanDao extends AbstractDao<SavePostPicStickerBean, Long> {

    /**
     * The same name is written literally in the SQL of createTable and dropTable, so the three
     * must change together.
     */
    public static final String TABLENAME = "SAVE_POST_PIC_STICKER_BEAN";

    /**
     * Properties of entity SavePostPicStickerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the column offset read in
         * readEntity and is one less than the bind slot in bindValues; Id is the only property
         * flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MediaId = new Property(1, Long.class, "mediaId", false, "MEDIA_ID");
        public final static Property FeedSaveId = new Property(2, Long.class, "feedSaveId", false, "FEED_SAVE_ID");
        /**
         * Float properties map to REAL NOT NULL columns, so readEntity reads them with getFloat
         * and no null check.
         */
        public final static Property Rotate = new Property(3, float.class, "rotate", false, "ROTATE");
        public final static Property WidthRatio = new Property(4, float.class, "widthRatio", false, "WIDTH_RATIO");
        public final static Property HeightRatio = new Property(5, float.class, "heightRatio", false, "HEIGHT_RATIO");
        /**
         * Kept as TEXT in the table; stickerBeanConverter, not greenDAO's own type mapping,
         * converts between StickerBean and the stored String.
         */
        public final static Property StickerBean = new Property(6, String.class, "stickerBean", false, "STICKER_BEAN");
        public final static Property ImageFilePath = new Property(7, String.class, "imageFilePath", false, "IMAGE_FILE_PATH");
        /**
         * The column name is spelled START_XRATIO, with no underscore between X and RATIO; raw SQL
         * must use this exact spelling.
         */
        public final static Property StartXRatio = new Property(8, float.class, "startXRatio", false, "START_XRATIO");
        public final static Property StartYRatio = new Property(9, float.class, "startYRatio", false, "START_YRATIO");
    }

    /**
     * One converter instance serves every bind and every read on this DAO, turning a StickerBean
     * into its stored string and back.
     */
    private final StickerBean.StickerBeanListConverter stickerBeanConverter = new StickerBean.StickerBeanListConverter();

    public SavePostPicStickerBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao along with the config; the single-argument constructor has
     * no session.
     */
    public SavePostPicStickerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a row with it NULL makes SQLite
        // pick a new rowid that is not reused from deleted rows; MEDIA_ID, STICKER_BEAN and
        // IMAGE_FILE_PATH are the only non-key columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_POST_PIC_STICKER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" INTEGER," + // 1: mediaId
                "\"FEED_SAVE_ID\" INTEGER NOT NULL ," + // 2: feedSaveId
                "\"ROTATE\" REAL NOT NULL ," + // 3: rotate
                "\"WIDTH_RATIO\" REAL NOT NULL ," + // 4: widthRatio
                "\"HEIGHT_RATIO\" REAL NOT NULL ," + // 5: heightRatio
                "\"STICKER_BEAN\" TEXT," + // 6: stickerBean
                "\"IMAGE_FILE_PATH\" TEXT," + // 7: imageFilePath
                "\"START_XRATIO\" REAL NOT NULL ," + // 8: startXRatio
                "\"START_YRATIO\" REAL NOT NULL );"); // 9: startYRatio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_POST_PIC_STICKER_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SavePostPicStickerBean entity) {
        // Clearing comes first because the base class may reuse a compiled statement; without it,
        // a null id, mediaId, stickerBean or imageFilePath would keep the value bound for the
        // previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT column assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindLong(2, mediaId);
        }
        // Slots are 1-based, so slot n holds Property n-1; for example feedSaveId, ordinal 2, goes
        // to slot 3.
        stmt.bindLong(3, entity.getFeedSaveId());
        stmt.bindDouble(4, entity.getRotate());
        stmt.bindDouble(5, entity.getWidthRatio());
        stmt.bindDouble(6, entity.getHeightRatio());
 
        StickerBean stickerBean = entity.getStickerBean();
        if (stickerBean != null) {
            // The sticker is written in the converter's string form; a null sticker leaves slot 7
            // NULL.
            stmt.bindString(7, stickerBeanConverter.convertToDatabaseValue(stickerBean));
        }
 
        String imageFilePath = entity.getImageFilePath();
        if (imageFilePath != null) {
            stmt.bindString(8, imageFilePath);
        }
        stmt.bindDouble(9, entity.getStartXRatio());
        stmt.bindDouble(10, entity.getStartYRatio());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for Android's
     * SQLiteStatement; edit both together so the slot order stays identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SavePostPicStickerBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long mediaId = entity.getMediaId();
        if (mediaId != null) {
            stmt.bindLong(2, mediaId);
        }
        stmt.bindLong(3, entity.getFeedSaveId());
        stmt.bindDouble(4, entity.getRotate());
        stmt.bindDouble(5, entity.getWidthRatio());
        stmt.bindDouble(6, entity.getHeightRatio());
 
        StickerBean stickerBean = entity.getStickerBean();
        if (stickerBean != null) {
            stmt.bindString(7, stickerBeanConverter.convertToDatabaseValue(stickerBean));
        }
 
        String imageFilePath = entity.getImageFilePath();
        if (imageFilePath != null) {
            stmt.bindString(8, imageFilePath);
        }
        stmt.bindDouble(9, entity.getStartXRatio());
        stmt.bindDouble(10, entity.getStartYRatio());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL; if an entity's
        // columns start at offset 3, the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SavePostPicStickerBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset. Nullable columns
        // are checked with isNull first, NOT NULL columns are read directly, and STICKER_BEAN text
        // is turned back into a StickerBean by the converter.
        SavePostPicStickerBean entity = new SavePostPicStickerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // mediaId
            cursor.getLong(offset + 2), // feedSaveId
            cursor.getFloat(offset + 3), // rotate
            cursor.getFloat(offset + 4), // widthRatio
            cursor.getFloat(offset + 5), // heightRatio
            cursor.isNull(offset + 6) ? null : stickerBeanConverter.convertToEntityProperty(cursor.getString(offset + 6)), // stickerBean
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageFilePath
            cursor.getFloat(offset + 8), // startXRatio
            cursor.getFloat(offset + 9) // startYRatio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SavePostPicStickerBean entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based read and overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMediaId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedSaveId(cursor.getLong(offset + 2));
        entity.setRotate(cursor.getFloat(offset + 3));
        entity.setWidthRatio(cursor.getFloat(offset + 4));
        entity.setHeightRatio(cursor.getFloat(offset + 5));
        entity.setStickerBean(cursor.isNull(offset + 6) ? null : stickerBeanConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setImageFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartXRatio(cursor.getFloat(offset + 8));
        entity.setStartYRatio(cursor.getFloat(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SavePostPicStickerBean entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity; an entity inserted with a
        // null id that receives rowid 42 afterwards reports id 42, and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SavePostPicStickerBean entity) {
        // Returns null for a null entity, unlike hasKey, which calls getId on its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SavePostPicStickerBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, which the setters called by
        // updateKeyAfterInsert and by the three-argument readEntity depend on.
        return true;
    }
    
}
