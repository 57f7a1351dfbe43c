/*
 * Persists SaveRongGroupBean objects in the SAVE_RONG_GROUP_BEAN SQLite table through greenDAO's
 * AbstractDao. The base class calls bindValues to write rows, readEntity to build or refill
 * objects from cursor columns offset+0 to offset+5, and the key hooks to track the primary key.
 * The key is the Long dataId stored in "_id"; the int field id is an ordinary NOT NULL column
 * named ID and plays no part in key handling. Column positions must match across Properties,
 * createTable, both bindValues overloads and both readEntity overloads.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveRongGroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_RONG_GROUP_BEAN".
*/
public class SaveRongGroupBeanDao extends AbstractDao<SaveRongGroupBean, Long> {

    public static final String TABLENAME = "SAVE_RONG_GROUP_BEAN";

    /**
     * Properties of entity SaveRongGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * DataId, not Id, is the primary-key property; a query on Properties.Id filters the ID
         * column, not _id.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        /**
         * int.class matches the INTEGER NOT NULL column, so readEntity reads it with getInt and
         * never yields null for it.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property RongId = new Property(2, String.class, "rongId", false, "RONG_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public SaveRongGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SaveRongGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement leaves an existing table untouched instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, only ID is NOT NULL; the four TEXT columns accept NULL, which
        // matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_RONG_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"RONG_ID\" TEXT," + // 2: rongId
                "\"NAME\" TEXT," + // 3: name
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_RONG_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveRongGroupBean entity) {
        // Clearing first stops a null string field from keeping the value bound for an earlier
        // entity when the statement is reused.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        // A null dataId leaves slot 1 NULL, so AUTOINCREMENT assigns the key on insert.
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        // id is always bound, into slot 2, which is its Property ordinal 1 plus one.
        stmt.bindLong(2, entity.getId());
 
        String rongId = entity.getRongId();
        if (rongId != null) {
            stmt.bindString(3, rongId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in the same
     * slot order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveRongGroupBean entity) {
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getId());
 
        String rongId = entity.getRongId();
        if (rongId != null) {
            stmt.bindString(3, rongId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id, the first column of this entity's block, and returns null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveRongGroupBean readEntity(Cursor cursor, int offset) {
        // isNull checks guard the nullable TEXT columns, while ID at offset+1 is read directly
        // with getInt.
        SaveRongGroupBean entity = new SaveRongGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rongId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveRongGroupBean entity, int offset) {
        // Overwrites every field of the given instance, using the same column positions as the
        // constructor-based read.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setRongId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveRongGroupBean entity, long rowId) {
        // Stores the SQLite rowid in dataId, not in id; after an insert with a null dataId that
        // receives rowid 7, getKey returns 7, while id keeps whatever value it had.
        entity.setDataId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveRongGroupBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveRongGroupBean entity) {
        // Needs a non-null entity; it becomes true once dataId is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getDataId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, as the setters used by updateKeyAfterInsert
        // and by the three-argument readEntity require.
        return true;
    }
    
}
