/*
 * Maps SaveUserBean objects to rows of the SQLite table SAVE_USER_BEAN through greenDAO's
 * AbstractDao, keyed by the nullable Long dataId stored in the autoincrement "_id" column. Writes
 * go through bindValues, which pushes 49 entity fields into 1-based statement parameters. Reads go
 * through readKey and the two readEntity overloads, which pull the same fields back from a cursor
 * starting at a caller-supplied offset. Column position N in the CREATE TABLE text, Property
 * ordinal N, bind index N+1 and cursor index offset+N must all agree, so an added or reordered
 * field has to change in every one of them together. Four fields (cars, userRoles, garage,
 * imageArray) hold structured values that the converter fields serialize to TEXT on write and
 * parse back on read.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveUserBean;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.GarageCar;
import com.lorrero.base.entity.user.UserRoleBean;
import com.lorrero.base.module.db.StringArrayConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_USER_BEAN".
 */
public class SaveUserBeanDao extends AbstractDao<SaveUserBean, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal instead of using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SAVE_USER_BEAN";

    /**
     * Properties of entity SaveUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the column's position, so DataId at 0 is read from cursor
         * offset+0 and bound at index 1. DataId is the only one flagged as primary key, and it
         * uses boxed Long so an unsaved entity can carry null.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        /**
         * Id is a plain int in a NOT NULL UNIQUE column, separate from the DataId row key. A
         * second row with the same id value violates the constraint.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property LorreroId = new Property(2, String.class, "lorreroId", false, "LORRERO_ID");
        public final static Property Locked = new Property(3, int.class, "locked", false, "LOCKED");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Zone = new Property(8, String.class, "zone", false, "ZONE");
        public final static Property Wx_open_id = new Property(9, String.class, "wx_open_id", false, "WX_OPEN_ID");
        public final static Property Wx_union_id = new Property(10, String.class, "wx_union_id", false, "WX_UNION_ID");
        public final static Property Wechat_id = new Property(11, String.class, "wechat_id", false, "WECHAT_ID");
        public final static Property Level = new Property(12, int.class, "level", false, "LEVEL");
        public final static Property Sid = new Property(13, String.class, "sid", false, "SID");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Sex = new Property(15, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(16, String.class, "location", false, "LOCATION");
        public final static Property Intro = new Property(17, String.class, "intro", false, "INTRO");
        public final static Property Created_at = new Property(18, String.class, "created_at", false, "CREATED_AT");
        public final static Property Follow_num = new Property(19, int.class, "follow_num", false, "FOLLOW_NUM");
        public final static Property Fans_num = new Property(20, int.class, "fans_num", false, "FANS_NUM");
        public final static Property Is_followed = new Property(21, int.class, "is_followed", false, "IS_FOLLOWED");
        public final static Property Car_num = new Property(22, int.class, "car_num", false, "CAR_NUM");
        /**
         * Boolean properties such as Is_invited, HasPwd and InBlackHouse live in INTEGER columns
         * holding 1 for true and 0 for false, as written by bindValues.
         */
        public final static Property Is_invited = new Property(23, boolean.class, "is_invited", false, "IS_INVITED");
        public final static Property FrameName = new Property(24, String.class, "frameName", false, "FRAME_NAME");
        public final static Property FrameLevel = new Property(25, int.class, "frameLevel", false, "FRAME_LEVEL");
        public final static Property FrameScore = new Property(26, int.class, "frameScore", false, "FRAME_SCORE");
        /**
         * Created_time is the only primitive long. It is bound and read as a full 64-bit value,
         * while the int counters are widened to long on bind and read back with getInt.
         */
        public final static Property Created_time = new Property(27, long.class, "created_time", false, "CREATED_TIME");
        public final static Property Follow_type = new Property(28, int.class, "follow_type", false, "FOLLOW_TYPE");
        public final static Property Cover = new Property(29, String.class, "cover", false, "COVER");
        public final static Property CarName = new Property(30, String.class, "carName", false, "CAR_NAME");
        public final static Property Is_rong_cloud_valid = new Property(31, int.class, "is_rong_cloud_valid", false, "IS_RONG_CLOUD_VALID");
        public final static Property Forum_posts_num = new Property(32, int.class, "forum_posts_num", false, "FORUM_POSTS_NUM");
        public final static Property Forum_post_pgc_num = new Property(33, int.class, "forum_post_pgc_num", false, "FORUM_POST_PGC_NUM");
        public final static Property Product_num = new Property(34, int.class, "product_num", false, "PRODUCT_NUM");
        public final static Property Joined_tribe_num = new Property(35, int.class, "joined_tribe_num", false, "JOINED_TRIBE_NUM");
        public final static Property Forum_post_like_num = new Property(36, int.class, "forum_post_like_num", false, "FORUM_POST_LIKE_NUM");
        public final static Property Total_like_num = new Property(37, int.class, "total_like_num", false, "TOTAL_LIKE_NUM");
        public final static Property HasPwd = new Property(38, boolean.class, "hasPwd", false, "HAS_PWD");
        public final static Property InBlackHouse = new Property(39, boolean.class, "inBlackHouse", false, "IN_BLACK_HOUSE");
        public final static Property Draft_num = new Property(40, int.class, "draft_num", false, "DRAFT_NUM");
        public final static Property Favorite_num = new Property(41, int.class, "favorite_num", false, "FAVORITE_NUM");
        public final static Property Achievement_count = new Property(42, int.class, "achievement_count", false, "ACHIEVEMENT_COUNT");
        public final static Property Is_only_friend_view = new Property(43, int.class, "is_only_friend_view", false, "IS_ONLY_FRIEND_VIEW");
        public final static Property Personalization_on = new Property(44, int.class, "personalization_on", false, "PERSONALIZATION_ON");
        /**
         * Cars through ImageArray are declared as String because each column holds the converter's
         * text form, not the List or GarageBean that the entity exposes.
         */
        public final static Property Cars = new Property(45, String.class, "cars", false, "CARS");
        public final static Property UserRoles = new Property(46, String.class, "userRoles", false, "USER_ROLES");
        public final static Property Garage = new Property(47, String.class, "garage", false, "GARAGE");
        public final static Property ImageArray = new Property(48, String.class, "imageArray", false, "IMAGE_ARRAY");
    }

    /**
     * There is one converter instance per structured field, held for the DAO's lifetime and shared
     * by both bindValues overloads and both readEntity overloads. The same converter is used in
     * both directions, so a stored string parses back through the code that produced it.
     */
    private final GarageCar.GarageCarListConverter carsConverter = new GarageCar.GarageCarListConverter();
    private final UserRoleBean.UserRoleBeanListConverter userRolesConverter = new UserRoleBean.UserRoleBeanListConverter();
    private final GarageBean.GarageBeanConverter garageConverter = new GarageBean.GarageBeanConverter();
    private final StringArrayConverter imageArrayConverter = new StringArrayConverter();

    /**
     * Passes the config to AbstractDao without a DaoSession.
     */
    public SaveUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Works like the one-argument form but also hands the DaoSession to AbstractDao.
     */
    public SaveUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on a database that already has the table does nothing. With false, SQLite rejects the
        // second creation and execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions used everywhere else: "_id" is column 0, "ID" is
        // column 1, and so on up to "IMAGE_ARRAY" at 48. Primitive fields get NOT NULL, object
        // fields are nullable TEXT, and "_id" as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite
        // pick the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 1: id
                "\"LORRERO_ID\" TEXT," + // 2: lorreroId
                "\"LOCKED\" INTEGER NOT NULL ," + // 3: locked
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"PHONE\" TEXT," + // 7: phone
                "\"ZONE\" TEXT," + // 8: zone
                "\"WX_OPEN_ID\" TEXT," + // 9: wx_open_id
                "\"WX_UNION_ID\" TEXT," + // 10: wx_union_id
                "\"WECHAT_ID\" TEXT," + // 11: wechat_id
                "\"LEVEL\" INTEGER NOT NULL ," + // 12: level
                "\"SID\" TEXT," + // 13: sid
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"SEX\" INTEGER NOT NULL ," + // 15: sex
                "\"LOCATION\" TEXT," + // 16: location
                "\"INTRO\" TEXT," + // 17: intro
                "\"CREATED_AT\" TEXT," + // 18: created_at
                "\"FOLLOW_NUM\" INTEGER NOT NULL ," + // 19: follow_num
                "\"FANS_NUM\" INTEGER NOT NULL ," + // 20: fans_num
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 21: is_followed
                "\"CAR_NUM\" INTEGER NOT NULL ," + // 22: car_num
                "\"IS_INVITED\" INTEGER NOT NULL ," + // 23: is_invited
                "\"FRAME_NAME\" TEXT," + // 24: frameName
                "\"FRAME_LEVEL\" INTEGER NOT NULL ," + // 25: frameLevel
                "\"FRAME_SCORE\" INTEGER NOT NULL ," + // 26: frameScore
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 27: created_time
                "\"FOLLOW_TYPE\" INTEGER NOT NULL ," + // 28: follow_type
                "\"COVER\" TEXT," + // 29: cover
                "\"CAR_NAME\" TEXT," + // 30: carName
                "\"IS_RONG_CLOUD_VALID\" INTEGER NOT NULL ," + // 31: is_rong_cloud_valid
                "\"FORUM_POSTS_NUM\" INTEGER NOT NULL ," + // 32: forum_posts_num
                "\"FORUM_POST_PGC_NUM\" INTEGER NOT NULL ," + // 33: forum_post_pgc_num
                "\"PRODUCT_NUM\" INTEGER NOT NULL ," + // 34: product_num
                "\"JOINED_TRIBE_NUM\" INTEGER NOT NULL ," + // 35: joined_tribe_num
                "\"FORUM_POST_LIKE_NUM\" INTEGER NOT NULL ," + // 36: forum_post_like_num
                "\"TOTAL_LIKE_NUM\" INTEGER NOT NULL ," + // 37: total_like_num
                "\"HAS_PWD\" INTEGER NOT NULL ," + // 38: hasPwd
                "\"IN_BLACK_HOUSE\" INTEGER NOT NULL ," + // 39: inBlackHouse
                "\"DRAFT_NUM\" INTEGER NOT NULL ," + // 40: draft_num
                "\"FAVORITE_NUM\" INTEGER NOT NULL ," + // 41: favorite_num
                "\"ACHIEVEMENT_COUNT\" INTEGER NOT NULL ," + // 42: achievement_count
                "\"IS_ONLY_FRIEND_VIEW\" INTEGER NOT NULL ," + // 43: is_only_friend_view
                "\"PERSONALIZATION_ON\" INTEGER NOT NULL ," + // 44: personalization_on
                "\"CARS\" TEXT," + // 45: cars
                "\"USER_ROLES\" TEXT," + // 46: userRoles
                "\"GARAGE\" TEXT," + // 47: garage
                "\"IMAGE_ARRAY\" TEXT);"); // 48: imageArray
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; with true, the
        // call does nothing in that case. Dropping discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes entity fields into a prepared statement at 1-based indexes, so column N goes to index
     * N+1. Null objects are skipped rather than bound, which leaves the parameter NULL, while
     * primitives are always bound. This overload and the SQLiteStatement one below must match
     * field for field.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveUserBean entity) {
        // This reset is needed because greenDAO reuses statements. Without it, a null field
        // skipped below would keep the value bound for the previous entity and write that value
        // into this row.
        stmt.clearBindings();
 
        // A null dataId leaves index 1 NULL, so the autoincrement column assigns a new key on
        // insert. A non-null value pins the row key; for example, dataId 12 makes the statement
        // target _id 12.
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        // Because id is an int, it is always bound. An entity whose id was never set stores 0 and
        // collides through the UNIQUE constraint with any other such entity.
        stmt.bindLong(2, entity.getId());
 
        String lorreroId = entity.getLorreroId();
        if (lorreroId != null) {
            stmt.bindString(3, lorreroId);
        }
        stmt.bindLong(4, entity.getLocked());
        stmt.bindLong(5, entity.getType());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(9, zone);
        }
 
        String wx_open_id = entity.getWx_open_id();
        if (wx_open_id != null) {
            stmt.bindString(10, wx_open_id);
        }
 
        String wx_union_id = entity.getWx_union_id();
        if (wx_union_id != null) {
            stmt.bindString(11, wx_union_id);
        }
 
        String wechat_id = entity.getWechat_id();
        if (wechat_id != null) {
            stmt.bindString(12, wechat_id);
        }
        stmt.bindLong(13, entity.getLevel());
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(14, sid);
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(17, location);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(18, intro);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(19, created_at);
        }
        stmt.bindLong(20, entity.getFollow_num());
        stmt.bindLong(21, entity.getFans_num());
        stmt.bindLong(22, entity.getIs_followed());
        stmt.bindLong(23, entity.getCar_num());
        // Booleans become 1L or 0L. readEntity turns them back with getShort != 0, so true is
        // stored as 1 and reads back as true.
        stmt.bindLong(24, entity.getIs_invited() ? 1L: 0L);
 
        String frameName = entity.getFrameName();
        if (frameName != null) {
            stmt.bindString(25, frameName);
        }
        stmt.bindLong(26, entity.getFrameLevel());
        stmt.bindLong(27, entity.getFrameScore());
        // created_time is bound without narrowing. A value above 2,147,483,647 survives intact
        // because readEntity reads it with getLong.
        stmt.bindLong(28, entity.getCreated_time());
        stmt.bindLong(29, entity.getFollow_type());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(30, cover);
        }
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(31, carName);
        }
        stmt.bindLong(32, entity.getIs_rong_cloud_valid());
        stmt.bindLong(33, entity.getForum_posts_num());
        stmt.bindLong(34, entity.getForum_post_pgc_num());
        stmt.bindLong(35, entity.getProduct_num());
        stmt.bindLong(36, entity.getJoined_tribe_num());
        stmt.bindLong(37, entity.getForum_post_like_num());
        stmt.bindLong(38, entity.getTotal_like_num());
        stmt.bindLong(39, entity.getHasPwd() ? 1L: 0L);
        stmt.bindLong(40, entity.getInBlackHouse() ? 1L: 0L);
        stmt.bindLong(41, entity.getDraft_num());
        stmt.bindLong(42, entity.getFavorite_num());
        stmt.bindLong(43, entity.getAchievement_count());
        stmt.bindLong(44, entity.getIs_only_friend_view());
        stmt.bindLong(45, entity.getPersonalization_on());
 
        // A null list leaves CARS as NULL. An empty list is still handed to the converter and
        // stored as whatever text it returns, so null and empty take different paths.
        List<GarageCar> cars = entity.getCars();
        if (cars != null) {
            stmt.bindString(46, carsConverter.convertToDatabaseValue(cars));
        }
 
        List<UserRoleBean> userRoles = entity.getUserRoles();
        if (userRoles != null) {
            stmt.bindString(47, userRolesConverter.convertToDatabaseValue(userRoles));
        }
 
        GarageBean garage = entity.getGarage();
        if (garage != null) {
            stmt.bindString(48, garageConverter.convertToDatabaseValue(garage));
        }
 
        // The last structured field binds at 49, matching IMAGE_ARRAY at column 48; the converter
        // turns the string list into one TEXT value.
        List<String> imageArray = entity.getImageArray();
        if (imageArray != null) {
            stmt.bindString(49, imageArrayConverter.convertToDatabaseValue(imageArray));
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement type. Any change above to indexes, null handling or converters must be
     * repeated here, or rows will differ depending on which write path ran.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveUserBean entity) {
        // Clears leftover parameters for the same reason as in the other overload, since skipped
        // null fields would otherwise inherit earlier values.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
        stmt.bindLong(2, entity.getId());
 
        String lorreroId = entity.getLorreroId();
        if (lorreroId != null) {
            stmt.bindString(3, lorreroId);
        }
        stmt.bindLong(4, entity.getLocked());
        stmt.bindLong(5, entity.getType());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(9, zone);
        }
 
        String wx_open_id = entity.getWx_open_id();
        if (wx_open_id != null) {
            stmt.bindString(10, wx_open_id);
        }
 
        String wx_union_id = entity.getWx_union_id();
        if (wx_union_id != null) {
            stmt.bindString(11, wx_union_id);
        }
 
        String wechat_id = entity.getWechat_id();
        if (wechat_id != null) {
            stmt.bindString(12, wechat_id);
        }
        stmt.bindLong(13, entity.getLevel());
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(14, sid);
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(17, location);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(18, intro);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(19, created_at);
        }
        stmt.bindLong(20, entity.getFollow_num());
        stmt.bindLong(21, entity.getFans_num());
        stmt.bindLong(22, entity.getIs_followed());
        stmt.bindLong(23, entity.getCar_num());
        stmt.bindLong(24, entity.getIs_invited() ? 1L: 0L);
 
        String frameName = entity.getFrameName();
        if (frameName != null) {
            stmt.bindString(25, frameName);
        }
        stmt.bindLong(26, entity.getFrameLevel());
        stmt.bindLong(27, entity.getFrameScore());
        stmt.bindLong(28, entity.getCreated_time());
        stmt.bindLong(29, entity.getFollow_type());
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(30, cover);
        }
 
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(31, carName);
        }
        stmt.bindLong(32, entity.getIs_rong_cloud_valid());
        stmt.bindLong(33, entity.getForum_posts_num());
        stmt.bindLong(34, entity.getForum_post_pgc_num());
        stmt.bindLong(35, entity.getProduct_num());
        stmt.bindLong(36, entity.getJoined_tribe_num());
        stmt.bindLong(37, entity.getForum_post_like_num());
        stmt.bindLong(38, entity.getTotal_like_num());
        stmt.bindLong(39, entity.getHasPwd() ? 1L: 0L);
        stmt.bindLong(40, entity.getInBlackHouse() ? 1L: 0L);
        stmt.bindLong(41, entity.getDraft_num());
        stmt.bindLong(42, entity.getFavorite_num());
        stmt.bindLong(43, entity.getAchievement_count());
        stmt.bindLong(44, entity.getIs_only_friend_view());
        stmt.bindLong(45, entity.getPersonalization_on());
 
        List<GarageCar> cars = entity.getCars();
        if (cars != null) {
            stmt.bindString(46, carsConverter.convertToDatabaseValue(cars));
        }
 
        List<UserRoleBean> userRoles = entity.getUserRoles();
        if (userRoles != null) {
            stmt.bindString(47, userRolesConverter.convertToDatabaseValue(userRoles));
        }
 
        GarageBean garage = entity.getGarage();
        if (garage != null) {
            stmt.bindString(48, garageConverter.convertToDatabaseValue(garage));
        }
 
        List<String> imageArray = entity.getImageArray();
        if (imageArray != null) {
            stmt.bindString(49, imageArrayConverter.convertToDatabaseValue(imageArray));
        }
    }

    /**
     * Reads only the key column at offset+0. A NULL there yields null, which a bare getLong would
     * not signal.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveUserBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the argument order must
        // match both that constructor's parameters and the column positions. Offset is where this
        // entity's columns begin in the row: with offset 0, nickname comes from column 5, and with
        // offset 10 it comes from column 15. Nullable TEXT columns yield null on NULL, NOT NULL
        // columns are read directly, and structured columns are parsed only when non-NULL, so the
        // converters are never handed null here.
        SaveUserBean entity = new SaveUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lorreroId
            cursor.getInt(offset + 3), // locked
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wx_open_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wx_union_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wechat_id
            cursor.getInt(offset + 12), // level
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sid
            cursor.getInt(offset + 14), // status
            cursor.getInt(offset + 15), // sex
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // location
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // intro
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // created_at
            cursor.getInt(offset + 19), // follow_num
            cursor.getInt(offset + 20), // fans_num
            cursor.getInt(offset + 21), // is_followed
            cursor.getInt(offset + 22), // car_num
            cursor.getShort(offset + 23) != 0, // is_invited
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // frameName
            cursor.getInt(offset + 25), // frameLevel
            cursor.getInt(offset + 26), // frameScore
            cursor.getLong(offset + 27), // created_time
            cursor.getInt(offset + 28), // follow_type
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cover
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // carName
            cursor.getInt(offset + 31), // is_rong_cloud_valid
            cursor.getInt(offset + 32), // forum_posts_num
            cursor.getInt(offset + 33), // forum_post_pgc_num
            cursor.getInt(offset + 34), // product_num
            cursor.getInt(offset + 35), // joined_tribe_num
            cursor.getInt(offset + 36), // forum_post_like_num
            cursor.getInt(offset + 37), // total_like_num
            cursor.getShort(offset + 38) != 0, // hasPwd
            cursor.getShort(offset + 39) != 0, // inBlackHouse
            cursor.getInt(offset + 40), // draft_num
            cursor.getInt(offset + 41), // favorite_num
            cursor.getInt(offset + 42), // achievement_count
            cursor.getInt(offset + 43), // is_only_friend_view
            cursor.getInt(offset + 44), // personalization_on
            cursor.isNull(offset + 45) ? null : carsConverter.convertToEntityProperty(cursor.getString(offset + 45)), // cars
            cursor.isNull(offset + 46) ? null : userRolesConverter.convertToEntityProperty(cursor.getString(offset + 46)), // userRoles
            cursor.isNull(offset + 47) ? null : garageConverter.convertToEntityProperty(cursor.getString(offset + 47)), // garage
            cursor.isNull(offset + 48) ? null : imageArrayConverter.convertToEntityProperty(cursor.getString(offset + 48)) // imageArray
        );
        // The returned object carries dataId from column offset+0, so hasKey reports it as stored
        // whenever that column is non-NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveUserBean entity, int offset) {
        // Overwrites all 49 fields of an existing instance from the row, including dataId, instead
        // of allocating a new object. It uses the same offsets and null rules as the constructor
        // path above.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setLorreroId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocked(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWx_open_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWx_union_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWechat_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLevel(cursor.getInt(offset + 12));
        entity.setSid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setSex(cursor.getInt(offset + 15));
        entity.setLocation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIntro(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreated_at(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFollow_num(cursor.getInt(offset + 19));
        entity.setFans_num(cursor.getInt(offset + 20));
        entity.setIs_followed(cursor.getInt(offset + 21));
        entity.setCar_num(cursor.getInt(offset + 22));
        // Uses the same decoding as the constructor path, so any nonzero stored value counts as
        // true: 1 becomes true and 0 becomes false.
        entity.setIs_invited(cursor.getShort(offset + 23) != 0);
        entity.setFrameName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFrameLevel(cursor.getInt(offset + 25));
        entity.setFrameScore(cursor.getInt(offset + 26));
        // getLong keeps the full 64-bit value that bindValues wrote with bindLong.
        entity.setCreated_time(cursor.getLong(offset + 27));
        entity.setFollow_type(cursor.getInt(offset + 28));
        entity.setCover(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCarName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIs_rong_cloud_valid(cursor.getInt(offset + 31));
        entity.setForum_posts_num(cursor.getInt(offset + 32));
        entity.setForum_post_pgc_num(cursor.getInt(offset + 33));
        entity.setProduct_num(cursor.getInt(offset + 34));
        entity.setJoined_tribe_num(cursor.getInt(offset + 35));
        entity.setForum_post_like_num(cursor.getInt(offset + 36));
        entity.setTotal_like_num(cursor.getInt(offset + 37));
        entity.setHasPwd(cursor.getShort(offset + 38) != 0);
        entity.setInBlackHouse(cursor.getShort(offset + 39) != 0);
        entity.setDraft_num(cursor.getInt(offset + 40));
        entity.setFavorite_num(cursor.getInt(offset + 41));
        entity.setAchievement_count(cursor.getInt(offset + 42));
        entity.setIs_only_friend_view(cursor.getInt(offset + 43));
        entity.setPersonalization_on(cursor.getInt(offset + 44));
        // A NULL column sets the list to null rather than to an empty list, mirroring bindValues,
        // which skips binding a null list.
        entity.setCars(cursor.isNull(offset + 45) ? null : carsConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setUserRoles(cursor.isNull(offset + 46) ? null : userRolesConverter.convertToEntityProperty(cursor.getString(offset + 46)));
        entity.setGarage(cursor.isNull(offset + 47) ? null : garageConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setImageArray(cursor.isNull(offset + 48) ? null : imageArrayConverter.convertToEntityProperty(cursor.getString(offset + 48)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveUserBean entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. Storing it in dataId lets later
        // updates and deletes find the row; for example, an entity inserted with dataId null,
        // where the highest _id ever used is 11, gets 12.
        entity.setDataId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveUserBean entity) {
        // Returns null both for a null entity and for an entity never inserted, so the result
        // alone does not tell the two apart.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveUserBean entity) {
        // Unlike getKey, this does not check the entity for null, so callers must pass a non-null
        // entity. It returns false for an unsaved entity whose dataId is still null.
        return entity.getDataId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true permits update and refresh calls on SaveUserBean, which locate the row
        // through dataId as set by updateKeyAfterInsert.
        return true;
    }
    
}
