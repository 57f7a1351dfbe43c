/*
 * Maps SaveAdvertEntity objects to rows of the twelve-column table SAVE_ADVERT_ENTITY. Properties
 * fixes each field's ordinal and column name. The same ordinal order is used by the CREATE TABLE
 * statement, by bindValues (bind index = ordinal + 1) and by readEntity (cursor index = offset +
 * ordinal), so all four must change together. The greenDAO base class calls bindValues when
 * writing, the read methods when loading, and updateKeyAfterInsert to copy the generated row id
 * back into dataId.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveAdvertEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_ADVERT_ENTITY".
*/
public class SaveAdvertEntityDao extends AbstractDao<SaveAdvertEntity, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of using this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "SAVE_ADVERT_ENTITY";

    /**
     * Properties of entity SaveAdvertEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * dataId is the primary key, stored in the _id column; as a Long it stays null until the
         * row is inserted.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        /**
         * Declared int, so its column is NOT NULL and always written; a stored value never comes
         * back as null.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Name_en = new Property(3, String.class, "name_en", false, "NAME_EN");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property Jump_url = new Property(5, String.class, "jump_url", false, "JUMP_URL");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Pos_id = new Property(7, String.class, "pos_id", false, "POS_ID");
        /**
         * A Long on a nullable INTEGER column; a null value is stored as SQL NULL and read back as
         * null.
         */
        public final static Property Start_time = new Property(8, Long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(9, Long.class, "end_time", false, "END_TIME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Temp_str = new Property(11, String.class, "temp_str", false, "TEMP_STR");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form so the DAO belongs
     * to that session.
     */
    public SaveAdvertEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SaveAdvertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_ADVERT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"NAME_EN\" TEXT," + // 3: name_en
                "\"IMAGE\" TEXT," + // 4: image
                "\"JUMP_URL\" TEXT," + // 5: jump_url
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"POS_ID\" TEXT," + // 7: pos_id
                "\"START_TIME\" INTEGER," + // 8: start_time
                "\"END_TIME\" INTEGER," + // 9: end_time
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"TEMP_STR\" TEXT);"); // 11: temp_str
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_ADVERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveAdvertEntity entity) {
        // The statement is reused between rows, so without this a null field would keep the
        // previous row's value. For example, after one row binds name "A", a next row with a null
        // name skips bindString(3, ...), and only clearBindings makes its NAME column NULL.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            // SQLite parameters are 1-based, so the field with ordinal 0 binds at index 1; a null
            // dataId stays unbound and the database assigns the key.
            stmt.bindLong(1, dataId);
        }
        // id and type are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String name_en = entity.getName_en();
        if (name_en != null) {
            stmt.bindString(4, name_en);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String pos_id = entity.getPos_id();
        if (pos_id != null) {
            stmt.bindString(8, pos_id);
        }
 
        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(9, start_time);
        }
 
        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(10, end_time);
        }
        stmt.bindLong(11, entity.getType());
 
        String temp_str = entity.getTemp_str();
        if (temp_str != null) {
            stmt.bindString(12, temp_str);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveAdvertEntity entity) {
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String name_en = entity.getName_en();
        if (name_en != null) {
            stmt.bindString(4, name_en);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String pos_id = entity.getPos_id();
        if (pos_id != null) {
            stmt.bindString(8, pos_id);
        }
 
        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(9, start_time);
        }
 
        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(10, end_time);
        }
        stmt.bindLong(11, entity.getType());
 
        String temp_str = entity.getTemp_str();
        if (temp_str != null) {
            stmt.bindString(12, temp_str);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class allows entities of this type to be updated in place.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; it is null only when _id holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    @Override
    public SaveAdvertEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, NAME is
        // read from index 2 and TEMP_STR from index 11; with offset 5 they come from 7 and 16.
        SaveAdvertEntity entity = new SaveAdvertEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name_en
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jump_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pos_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // start_time
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // end_time
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // temp_str
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveAdvertEntity entity, int offset) {
        // Same column mapping as above, but it writes into an existing object, overwriting every
        // field, including those read as null.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName_en(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJump_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPos_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStart_time(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEnd_time(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setTemp_str(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveAdvertEntity entity, long rowId) {
        // The rowId from the insert becomes the entity's key, so later update or delete calls find
        // the row; the same value is returned as the key.
        entity.setDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaveAdvertEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SaveAdvertEntity entity) {
        // True once the entity has been inserted or loaded; a new entity with no dataId gives
        // false.
        return entity.getDataId() != null;
    }

}
