/*
 * Opens the app's greenDAO database as a process-wide singleton and upgrades its schema without
 * discarding rows. The constructor calls getWritableDatabase, which runs onCreate or onUpgrade as
 * needed and then onOpen. onOpen caches the raw database and builds the DaoSession. On upgrade the
 * nested MigrationHelper copies each entity table's surviving columns into a temporary table,
 * drops and recreates every table, then copies the rows back with defaults for added columns. If
 * migrate throws, all tables are dropped and recreated empty. isUploading is true only while an
 * upgrade runs.
 */
package com.lorrero.base.module.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.db.greendao.DaoMaster;
import com.lorrero.base.db.greendao.DaoSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class LorreroDBHelper extends DaoMaster.OpenHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile LorreroDBHelper instance;
    private static final String TAG = LorreroDBHelper.class.getSimpleName();
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public final static String DBNAME = "base.db";
    /**
     * Static and unsynchronized. It is set at the start of onUpgrade and cleared in its finally
     * block, so it also resets when migration fails.
     */
    public static boolean isUploading = false;
    private SQLiteDatabase db;
    private LorreroDBHelper(Context context) {
        super(context, DBNAME, null);
        // Opening here forces create or upgrade at construction, so onOpen has stored db before
        // any caller reaches getDaoSession.
        getWritableDatabase();
    }
    public static LorreroDBHelper getInstance(Context context) {
        // Only the first caller's Context is used; later calls return the existing helper whatever
        // they pass.
        if (instance == null) {
            synchronized (LorreroDBHelper.class) {
                if (instance == null) {
                    instance = new LorreroDBHelper(context);
                }
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        // Built lazily on the cached db; that field is null until onOpen or onUpgrade sets it.
        if (null == daoMaster) {
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            // The session is created once and shared by every caller.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate(Database database) {
        super.onCreate(database);

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Keeps the first database seen, which onUpgrade may already have set.
        if (this.db == null) {
            this.db = db;
        }
        getDaoSession();
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        isUploading=true;
        // onUpgrade runs before onOpen, so db is still empty here. It is taken from the greenDAO
        // wrapper, which this casts to StandardDatabase, so that getDaoSession below can build its
        // DaoMaster.
        if (db == null) {
            db = ((StandardDatabase) database).getSQLiteDatabase();
        }
        //获取所有的Dao类的集合
        Collection<AbstractDao<?, ?>> daoBeanList = getDaoSession().getAllDaos();
        // The DAO classes from the session drive both the migration and, on failure, the drop of
        // temp and entity tables.
        List<AbstractDao<?, ?>> beans = new ArrayList<>(daoBeanList);
        Class[] cls = new Class[daoBeanList.size()];
        try {
            for (int i = 0; i < cls.length; i++) {
                cls[i] = beans.get(i).getClass();
            }
            MigrationHelper.getInstance().migrate(database, cls);
        } catch (Exception e) {
            // Fallback after any exception from migrate: leftover temp tables and all entity
            // tables are dropped and recreated empty, so stored rows are lost.
            MigrationHelper.getInstance().dropAllTables(database, cls);
            DaoMaster.createAllTables(database, true);
        } finally {
            isUploading=false;
        }
    }

    static class MigrationHelper {
        private final static String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";
        private final static String TEMP_PREFIX = "_TEMP";

        private static MigrationHelper instance;

        public static MigrationHelper getInstance() {
            if (instance == null) {
                instance = new MigrationHelper();
            }
            return instance;
        }

        public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
            // Order matters: temp copies must exist before dropAllTables destroys the originals,
            // and restoreData needs the fresh tables from createAllTables to insert into.
            generateTempTables(db, daoClasses);
            DaoMaster.dropAllTables(db, true);
            DaoMaster.createAllTables(db, true);
            restoreData(db, daoClasses);
        }

        //查询表是否存在
        public boolean tabIsExist(Database db, String tabName) {
            boolean result = false;
            if (tabName == null) {
                return false;
            }
            Cursor cursor = null;
            try {
                // Counts sqlite_master rows of type table with the trimmed name. A query error is
                // reported as absent.
                String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + tabName.trim() + "' ";
                cursor = db.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        result = true;
                    }
                }

            } catch (Throwable e) {
                result = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        }

        //创建临时表
        private void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
            for (int i = 0; i < daoClasses.length; i++) {
                DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
                String tableName = daoConfig.tablename;

                String tempTableName = daoConfig.tablename.concat(TEMP_PREFIX);
                ArrayList<String> properties = new ArrayList<>();

                StringBuilder insertTableStringBuilder = new StringBuilder();
                // An empty list means the old table could not be read, for example because it did
                // not exist in the old version, and then that entity gets no temp table.
                List<String> columns = getColumns(db, tableName);

                if (columns.size() > 0) {
                    // Example: an entity with a Long primary key ID and a String TITLE over a
                    // table NOTE that has both gives CREATE TABLE NOTE_TEMP (ID LONG PRIMARY
                    // KEY,TITLE TEXT); followed by an INSERT of those two columns selected from
                    // NOTE.
                    insertTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");
                    String divider = "";
                    for (int j = 0; j < daoConfig.properties.length; j++) {
                        String columnName = daoConfig.properties[j].columnName;
                        // Only entity properties whose column already exists are kept. Columns the
                        // entity no longer has and columns it newly adds are both left out of the
                        // temp table.
                        if (columns.contains(columnName)) {
                            properties.add(columnName);
                            String type = null;
                            try {
                                type = getTypeByClass(daoConfig.properties[j].type);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            insertTableStringBuilder.append(divider)
                                    .append(columnName).append(" ").append(type);
                            if (daoConfig.properties[j].primaryKey) {
                                insertTableStringBuilder.append(" PRIMARY KEY");
                            }
                            divider = ",";
                        }
                    }
                    insertTableStringBuilder.append(");");
                    LogUtils.d(TAG, "create  sql" + insertTableStringBuilder.toString());
                    db.execSQL(insertTableStringBuilder.toString());
                    String insertTableSQL = "INSERT INTO " + tempTableName + " (" + TextUtils.join(",", properties) + ") SELECT "
                            + TextUtils.join(",", properties) + " FROM " + tableName + ";";
                    LogUtils.d(TAG, "insert  sql" + insertTableSQL);
                    db.execSQL(insertTableSQL);
                }
            }
        }

        //获取列名
        private List<String> getColumns(Database db, String tableName) {
            List<String> columns = new ArrayList<>();
            Cursor cursor = null;
            try {
                // LIMIT 1 keeps the read small. Column names come from the statement, so even an
                // empty table yields them. A missing table throws, which is caught, and an empty
                // list is returned.
                cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
                if (cursor != null) {
                    columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
                }
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return columns;
        }

        //获取数据库支持的类型
        private String getTypeByClass(Class<?> type) throws Exception {
            // Maps entity field types to column type names: String to TEXT, int to INTEGER, long
            // to LONG, float and double to REAL, boolean to BLOB. Anything else throws, and
            // generateTempTables catches that and prints its stack trace.
            if (type.equals(String.class)) {
                return "TEXT";
            }
            if (type.equals(Long.class) || type.equals(Integer.class)
                    || type.equals(long.class) || type.equals(int.class)) {
                if (type.equals(Integer.class) || type.equals(int.class)) {
                    return "INTEGER";
                }
                return "LONG";
            }

            if (type.equals(Float.class) || type.equals(float.class)
                    || type.equals(Double.class) || type.equals(double.class)) {
                return "REAL";
            }

            if (type.equals(Boolean.class) || type.equals(boolean.class)) {
                return "BLOB";
            }
            Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(type.toString()));
            exception.printStackTrace();
            throw exception;
        }

        //恢复数据
        private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
            for (int i = 0; i < daoClasses.length; i++) {
                DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);

                String tableName = daoConfig.tablename;
                String tempTableName = daoConfig.tablename.concat(TEMP_PREFIX);

                ArrayList<String> properties = new ArrayList<>();
                ArrayList<Property> newProperties = new ArrayList<>();


                // Only entities whose temp table was made in generateTempTables are restored; the
                // others start empty in the new schema.
                boolean isTableExists = tabIsExist(db, tempTableName);
                if (isTableExists) {
                    List<String> columns = getColumns(db, tempTableName);
                    if (columns.size() > 0) {
                        for (int j = 0; j < daoConfig.properties.length; j++) {
                            Property property = daoConfig.properties[j];
                            String columnName = property.columnName;
                            // Properties found in the temp table are copied. The rest are columns
                            // new in this version and get a literal default.
                            if (columns.contains(columnName)) {
                                properties.add(columnName);
                            } else {
                                newProperties.add(property);
                            }
                        }

                        if(isTableExists) {
                            LogUtils.d(TAG, "restore dataBase");
                            if (properties.size() > 0) {
                                StringBuilder newValue = new StringBuilder();
                                StringBuilder newKey = new StringBuilder();
                                for (int k = 0; k < newProperties.size(); k++) {
                                    Property property = newProperties.get(k);
                                    newValue.append(getNewColumnDefault(property.type));
                                    newKey.append(property.columnName);
                                    if (k != newProperties.size() - 1) {
                                        newValue.append(",");
                                        newKey.append(",");
                                    }
                                }
                                StringBuilder restoreTableStringBuilder = new StringBuilder();
                                // Example: temp columns ID,TITLE and a new int property PRIORITY
                                // give INSERT INTO NOTE (ID,TITLE,PRIORITY) SELECT ID,TITLE, 0
                                // FROM NOTE_TEMP;
                                restoreTableStringBuilder.append("INSERT INTO ").append(tableName).append(" (");
                                restoreTableStringBuilder.append(TextUtils.join(",", properties));
                                if (newKey.length() > 0) restoreTableStringBuilder.append(",").append(newKey);
                                restoreTableStringBuilder.append(") SELECT ");
                                restoreTableStringBuilder.append(TextUtils.join(",", properties));
                                if (newValue.length() > 0) restoreTableStringBuilder.append(",").append(newValue);
                                restoreTableStringBuilder.append(" FROM ").append(tempTableName).append(";");
                                LogUtils.d("restore insert  sql" + restoreTableStringBuilder.toString());
                                db.execSQL(restoreTableStringBuilder.toString());
                            }
                            // The temp table is dropped even when no column was shared and nothing
                            // was copied.
                            db.execSQL("DROP TABLE " + tempTableName);
                        }
                    } else {
                        db.execSQL("DROP TABLE " + tempTableName);
                    }
                }
            }
        }

        private String getNewColumnDefault(Class<?> type) {
            // Each literal carries a leading space. Types with no case here, such as byte arrays
            // or dates, fall back to NULL.
            if (type.equals(int.class) || type.equals(Integer.class)
                    || type.equals(Long.class) || type.equals(long.class)) {
                return " 0";
            } else if (type.equals(String.class)) {
                return " \"\"";
            } else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
                return " 0";
            } else if (type.equals(Float.class) || type.equals(float.class)
                    || type.equals(Double.class) || type.equals(double.class)) {
                return " 0.0";
            }
            return " NULL";
        }

        //删除所有表
        private void dropAllTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
            if(daoClasses != null) {
                // Temp tables left by a partly finished migrate are removed first, so a later
                // upgrade can create them again.
                for(int i = 0; i < daoClasses.length; ++i) {
                    DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
                    String tableName = daoConfig.tablename.concat(TEMP_PREFIX);
                    if(tabIsExist(db,tableName)) {
                        db.execSQL("DROP TABLE " + tableName);
                    }
                }
            }
            // Drops every entity table, so the caller must recreate the schema.
            DaoMaster.dropAllTables(db, true);
        }
    }

    public interface OnDBUpdateListener{
        void onDBOpened();
    }
}
