/*
 * Maps SaveFollowRecObjUpdataBean objects to rows of a three-column SQLite table and back, as
 * greenDAO's AbstractDao requires. Each Properties ordinal must match the column order in
 * createTable, the 1-based bind position in both bindValues overloads, and the cursor offset used
 * by readKey and readEntity. On insert, a null dataId is left unbound, so SQLite assigns the row
 * id, which updateKeyAfterInsert then writes back into the entity.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveFollowRecObjUpdataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_FOLLOW_REC_OBJ_UPDATA_BEAN".
*/
public class SaveFollowRecObjUpdataBeanDao extends AbstractDao<SaveFollowRecObjUpdataBean, Long> {

    /**
     * Must stay equal to the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SAVE_FOLLOW_REC_OBJ_UPDATA_BEAN";

    /**
     * Properties of entity SaveFollowRecObjUpdataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes dataId the "_id" key column; ordinals 0 to 2
         * are also the column steps added to the cursor offset when reading.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        public final static Property ChannelTagId = new Property(1, int.class, "channelTagId", false, "CHANNEL_TAG_ID");
        public final static Property UpdataTime = new Property(2, long.class, "updataTime", false, "UPDATA_TIME");
    }


    public SaveFollowRecObjUpdataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SaveFollowRecObjUpdataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY stops SQLite from reusing the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_FOLLOW_REC_OBJ_UPDATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"CHANNEL_TAG_ID\" INTEGER NOT NULL ," + // 1: channelTagId
                "\"UPDATA_TIME\" INTEGER NOT NULL );"); // 2: updataTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_FOLLOW_REC_OBJ_UPDATA_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveFollowRecObjUpdataBean entity) {
        // Clearing first matters because statements are reused: without it, an entity whose dataId
        // is null would inherit the previous entity's id instead of leaving parameter 1 as NULL.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        // Bind index is ordinal plus one, so updataTime (ordinal 2) goes to parameter 3; both
        // primitives are always bound, which satisfies their NOT NULL columns.
        stmt.bindLong(2, entity.getChannelTagId());
        stmt.bindLong(3, entity.getUpdataTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveFollowRecObjUpdataBean entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type; the
        // two must change together.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getChannelTagId());
        stmt.bindLong(3, entity.getUpdataTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start mid-row, e.g. offset 3 reads the key from
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveFollowRecObjUpdataBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order; with offset 0 a row (7, 12, 1000) gives
        // dataId 7, channelTagId 12, updataTime 1000.
        SaveFollowRecObjUpdataBean entity = new SaveFollowRecObjUpdataBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.getInt(offset + 1), // channelTagId
            cursor.getLong(offset + 2) // updataTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveFollowRecObjUpdataBean entity, int offset) {
        // Refreshes an existing instance in place rather than building a new one, overwriting all
        // three fields.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelTagId(cursor.getInt(offset + 1));
        entity.setUpdataTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveFollowRecObjUpdataBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes the entity's key match its
        // row.
        entity.setDataId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveFollowRecObjUpdataBean entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveFollowRecObjUpdataBean entity) {
        // Expects a non-null entity; false means the entity has no id yet, as before its first
        // insert.
        return entity.getDataId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, the mode this class's setters in readEntity and updateKeyAfterInsert are
        // used with.
        return true;
    }
    
}
