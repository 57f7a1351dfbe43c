/*
 * Maps SavePostMediaBean objects to rows of the SAVE_POST_MEDIA_BEAN table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues methods turn an entity into
 * statement parameters on insert or update, and the two readEntity methods rebuild one from a
 * cursor row. Column order is shared by the Properties ordinals, the CREATE statement, the bind
 * indexes (ordinal + 1) and the cursor reads (offset + ordinal), so a new column has to sit at the
 * same position in all four. After an insert, updateKeyAfterInsert writes the generated row id
 * back into the entity.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SavePostMediaBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_POST_MEDIA_BEAN": the media items of saved drafts. The filter bean and the
 * sticker list of a media item are stored in their own tables, not here.
 */
public class SavePostMediaBeanDao extends AbstractDao<SavePostMediaBean, Long> {

    /**
     * Must match the table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SAVE_POST_MEDIA_BEAN";

    /**
     * Properties of entity SavePostMediaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set: the primary key, stored in the "_id" column and read
         * back first at cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MediaId = new Property(1, Long.class, "mediaId", false, "MEDIA_ID");
        public final static Property FeedSaveId = new Property(2, Long.class, "feedSaveId", false, "FEED_SAVE_ID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * Duration and the three int properties after it are primitives, so their columns are NOT
         * NULL and they are read without a null check.
         */
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property MimeType = new Property(5, int.class, "mimeType", false, "MIME_TYPE");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property VideoCoverPath = new Property(8, String.class, "videoCoverPath", false, "VIDEO_COVER_PATH");
    }

    public SavePostMediaBeanDao(DaoConfig config) {
        super(config);
    }

    public SavePostMediaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run on every start without failing when the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the row id, so an insert with _id left NULL
        // gets a new, never reused id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_POST_MEDIA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEDIA_ID\" INTEGER," + // 1: mediaId
                "\"FEED_SAVE_ID\" INTEGER," + // 2: feedSaveId
                "\"PATH\" TEXT," + // 3: path
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"MIME_TYPE\" INTEGER NOT NULL ," + // 5: mimeType
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"VIDEO_COVER_PATH\" TEXT);"); // 8: videoCoverPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_POST_MEDIA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavePostMediaBean entity) {
        // The statement is reused for many entities; clearing first turns every parameter back to
        // NULL, so a null field cannot carry over the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, i.e. NULL, so SQLite assigns the key; for example a new item
        // inserted with id null may get row 12, which updateKeyAfterInsert then stores.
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

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // Primitives are bound unconditionally, which the NOT NULL columns require.
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getMimeType());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());

        // The getter falls back to path when no cover was set; that value is what gets stored.
        String videoCoverPath = entity.getVideoCoverPath();
        if (videoCoverPath != null) {
            stmt.bindString(9, videoCoverPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SavePostMediaBean entity) {
        // Same bindings for a raw SQLiteStatement; both overloads must bind each column at the
        // same index, here ordinal + 1.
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

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getMimeType());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());

        String videoCoverPath = entity.getVideoCoverPath();
        if (videoCoverPath != null) {
            stmt.bindString(9, videoCoverPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at the start of this entity's columns; a NULL key reads as null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SavePostMediaBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; each value is read at offset
        // plus its ordinal, e.g. path at offset + 3.
        SavePostMediaBean entity = new SavePostMediaBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // mediaId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feedSaveId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getLong(offset + 4), // duration
            cursor.getInt(offset + 5), // mimeType
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // videoCoverPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SavePostMediaBean entity, int offset) {
        // Refills an existing instance in place instead of creating one, so callers holding a
        // reference see the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMediaId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeedSaveId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setMimeType(cursor.getInt(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setVideoCoverPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SavePostMediaBean entity, long rowId) {
        // For a table with INTEGER PRIMARY KEY the row id returned by the insert is the _id value,
        // so it becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SavePostMediaBean entity) {
        // A null entity yields a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SavePostMediaBean entity) {
        // greenDAO's save() uses this to choose update (key present) over insert (key absent).
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh be used on this entity.
        return true;
    }

}
