/*
 * Central schema registry for a greenDAO database of nine entity tables, built on the greenDAO
 * base classes. createAllTables and dropAllTables call each DAO's static table method in a fixed
 * order. The constructor registers the same nine DAO classes, so the base class holds one
 * DaoConfig per table in daoConfigMap. newSession hands that map to a DaoSession, which builds the
 * DAOs from it. The nested helpers tie table creation to the Android open-helper lifecycle, using
 * SCHEMA_VERSION as the version stored in the database file.
 */
package com.lorrero.base.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3060107): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helpers. Android's open helper compares it
     * with the version stored in the database file to choose between onCreate and onUpgrade, so a
     * changed table layout needs a value greater than the stored one.
     */
    public static final int SCHEMA_VERSION = 3060107;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL fail. Each entity
        // needs a line here, in dropAllTables and in the constructor, or its table and DAO fall
        // out of step.
        SaveAdvertEntityDao.createTable(db, ifNotExists);
        SaveFeedEntityDao.createTable(db, ifNotExists);
        SaveFollowRecObjUpdataBeanDao.createTable(db, ifNotExists);
        SaveHomeChannelBeanDao.createTable(db, ifNotExists);
        SavePostMediaBeanDao.createTable(db, ifNotExists);
        SavePostPicFilterBeanDao.createTable(db, ifNotExists);
        SavePostPicStickerBeanDao.createTable(db, ifNotExists);
        SaveRongGroupBeanDao.createTable(db, ifNotExists);
        SaveUserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an SQL error.
        SaveAdvertEntityDao.dropTable(db, ifExists);
        SaveFeedEntityDao.dropTable(db, ifExists);
        SaveFollowRecObjUpdataBeanDao.dropTable(db, ifExists);
        SaveHomeChannelBeanDao.dropTable(db, ifExists);
        SavePostMediaBeanDao.dropTable(db, ifExists);
        SavePostPicFilterBeanDao.dropTable(db, ifExists);
        SavePostPicStickerBeanDao.dropTable(db, ifExists);
        SaveRongGroupBeanDao.dropTable(db, ifExists);
        SaveUserBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The helper opens or creates the database file on getWritableDb, running onCreate or
        // onUpgrade first when needed; the returned session uses the Session identity scope.
        Database writableDb = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(writableDb).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // end in the same registration steps.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for the DAO class from its Properties and stores it
        // in daoConfigMap; DaoSession looks each one up by class, so an unregistered DAO gives
        // null there.
        registerDaoClass(SaveAdvertEntityDao.class);
        registerDaoClass(SaveFeedEntityDao.class);
        registerDaoClass(SaveFollowRecObjUpdataBeanDao.class);
        registerDaoClass(SaveHomeChannelBeanDao.class);
        registerDaoClass(SavePostMediaBeanDao.class);
        registerDaoClass(SavePostPicFilterBeanDao.class);
        registerDaoClass(SavePostPicStickerBeanDao.class);
        registerDaoClass(SaveRongGroupBeanDao.class);
        registerDaoClass(SaveUserBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key within one session, so repeated loads of
        // the same row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls createAllTables in onCreate.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because onCreate runs only for a new database that has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            new StringBuilder()
                    .append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            dropAllTables(db, true);
            // After the drop, onCreate recreates every table empty, so all stored rows are lost on
            // any version change.
            onCreate(db);
        }
    }

}
