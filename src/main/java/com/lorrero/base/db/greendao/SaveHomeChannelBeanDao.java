/*
 * Stores SaveHomeChannelBean objects in a fourteen-column SQLite table. Strings are stored
 * directly, booleans as 0 or 1, and five nested values are turned into TEXT by converter instances
 * held in this DAO. Each Properties ordinal is also the createTable column position, the bind
 * index minus one in both bindValues overloads, and the cursor step in readEntity, so adding or
 * moving a field means editing all of them in step. A null reference is left unbound and comes
 * back as null without reaching a converter. When dataId is null, SQLite assigns it and
 * updateKeyAfterInsert copies it back.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveHomeChannelBean;
import com.lorrero.base.entity.tag.CarSeriesConfig;
import com.lorrero.base.entity.tag.FeaturedTag;
import com.lorrero.base.entity.tag.HomeChannelCategoryBean;
import com.lorrero.base.entity.tag.MainFeed;
import com.lorrero.base.entity.tag.TopicTagCategory;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_HOME_CHANNEL_BEAN".
*/
public class SaveHomeChannelBeanDao extends AbstractDao<SaveHomeChannelBean, Long> {

    /**
     * Must stay equal to the table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SAVE_HOME_CHANNEL_BEAN";

    /**
     * Properties of entity SaveHomeChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes dataId the "_id" key; every other ordinal is
         * the column step used with the cursor offset.
         */
        public final static Property DataId = new Property(0, Long.class, "dataId", true, "_id");
        /**
         * ID_STR is declared UNIQUE, so a plain insert reusing an existing non-null id_str fails
         * with a constraint violation, while any number of rows may hold NULL there.
         */
        public final static Property Id_str = new Property(1, String.class, "id_str", false, "ID_STR");
        /**
         * Declared boolean but kept in an INTEGER column as 1 or 0, which bindValues and
         * readEntity convert.
         */
        public final static Property IsSelect = new Property(2, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property App_ver_min = new Property(3, String.class, "app_ver_min", false, "APP_VER_MIN");
        public final static Property App_ver_max = new Property(4, String.class, "app_ver_max", false, "APP_VER_MAX");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Pinned = new Property(6, boolean.class, "pinned", false, "PINNED");
        public final static Property Jingangqu = new Property(7, String.class, "jingangqu", false, "JINGANGQU");
        public final static Property Banner_ad = new Property(8, String.class, "banner_ad", false, "BANNER_AD");
        /**
         * Ordinals 9 to 13 are declared String.class because the column holds the converter's
         * text, not the object; query conditions on these properties compare against that text.
         */
        public final static Property Topic_tag_category = new Property(9, String.class, "topic_tag_category", false, "TOPIC_TAG_CATEGORY");
        public final static Property Featured_tag = new Property(10, String.class, "featured_tag", false, "FEATURED_TAG");
        public final static Property Main_feeds = new Property(11, String.class, "main_feeds", false, "MAIN_FEEDS");
        public final static Property CategoryList = new Property(12, String.class, "categoryList", false, "CATEGORY_LIST");
        public final static Property CarSeriesConfig = new Property(13, String.class, "carSeriesConfig", false, "CAR_SERIES_CONFIG");
    }

    /**
     * Each converter is made once per DAO instance and reused for every bind and read on it.
     */
    private final TopicTagCategory.TopicTagCategoryConverter topic_tag_categoryConverter = new TopicTagCategory.TopicTagCategoryConverter();
    private final FeaturedTag.FeaturedTagConverter featured_tagConverter = new FeaturedTag.FeaturedTagConverter();
    private final MainFeed.MainFeedConverter main_feedsConverter = new MainFeed.MainFeedConverter();
    /**
     * This converter works on the whole List, so all categories share the single CATEGORY_LIST
     * cell.
     */
    private final HomeChannelCategoryBean.HomeChannelCategoryConverter categoryListConverter = new HomeChannelCategoryBean.HomeChannelCategoryConverter();
    private final CarSeriesConfig.CarSeriesConfigConverter carSeriesConfigConverter = new CarSeriesConfig.CarSeriesConfigConverter();

    public SaveHomeChannelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SaveHomeChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two boolean columns are NOT NULL, matching the primitives that bindValues
        // always binds; all TEXT columns accept NULL for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_HOME_CHANNEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dataId
                "\"ID_STR\" TEXT UNIQUE ," + // 1: id_str
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 2: isSelect
                "\"APP_VER_MIN\" TEXT," + // 3: app_ver_min
                "\"APP_VER_MAX\" TEXT," + // 4: app_ver_max
                "\"NAME\" TEXT," + // 5: name
                "\"PINNED\" INTEGER NOT NULL ," + // 6: pinned
                "\"JINGANGQU\" TEXT," + // 7: jingangqu
                "\"BANNER_AD\" TEXT," + // 8: banner_ad
                "\"TOPIC_TAG_CATEGORY\" TEXT," + // 9: topic_tag_category
                "\"FEATURED_TAG\" TEXT," + // 10: featured_tag
                "\"MAIN_FEEDS\" TEXT," + // 11: main_feeds
                "\"CATEGORY_LIST\" TEXT," + // 12: categoryList
                "\"CAR_SERIES_CONFIG\" TEXT);"); // 13: carSeriesConfig
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_HOME_CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveHomeChannelBean entity) {
        // Clearing first matters because statements are reused: a field that is null here must
        // reach the database as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // A null dataId leaves parameter 1 as NULL, which lets SQLite pick the row id.
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
 
        String id_str = entity.getId_str();
        if (id_str != null) {
            stmt.bindString(2, id_str);
        }
        // isSelect true binds 1L, false binds 0L, at index 3 (ordinal 2 plus one).
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
 
        String app_ver_min = entity.getApp_ver_min();
        if (app_ver_min != null) {
            stmt.bindString(4, app_ver_min);
        }
 
        String app_ver_max = entity.getApp_ver_max();
        if (app_ver_max != null) {
            stmt.bindString(5, app_ver_max);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        // pinned uses the same 1 or 0 encoding, at index 7.
        stmt.bindLong(7, entity.getPinned() ? 1L: 0L);
 
        String jingangqu = entity.getJingangqu();
        if (jingangqu != null) {
            stmt.bindString(8, jingangqu);
        }
 
        String banner_ad = entity.getBanner_ad();
        if (banner_ad != null) {
            stmt.bindString(9, banner_ad);
        }
 
        // The converter is called only for a non-null value; a null topic_tag_category leaves
        // column 10 NULL.
        TopicTagCategory topic_tag_category = entity.getTopic_tag_category();
        if (topic_tag_category != null) {
            stmt.bindString(10, topic_tag_categoryConverter.convertToDatabaseValue(topic_tag_category));
        }
 
        FeaturedTag featured_tag = entity.getFeatured_tag();
        if (featured_tag != null) {
            stmt.bindString(11, featured_tagConverter.convertToDatabaseValue(featured_tag));
        }
 
        MainFeed main_feeds = entity.getMain_feeds();
        if (main_feeds != null) {
            stmt.bindString(12, main_feedsConverter.convertToDatabaseValue(main_feeds));
        }
 
        // A null list leaves column 13 NULL, but an empty non-null list still goes through the
        // converter and is stored as whatever text it returns, so the two read back differently.
        List<com.lorrero.base.entity.tag.HomeChannelCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(13, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        CarSeriesConfig carSeriesConfig = entity.getCarSeriesConfig();
        if (carSeriesConfig != null) {
            // Index 14 is the last parameter, matching the fourteen columns declared in
            // createTable.
            stmt.bindString(14, carSeriesConfigConverter.convertToDatabaseValue(carSeriesConfig));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveHomeChannelBean entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(1, dataId);
        }
 
        String id_str = entity.getId_str();
        if (id_str != null) {
            stmt.bindString(2, id_str);
        }
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
 
        String app_ver_min = entity.getApp_ver_min();
        if (app_ver_min != null) {
            stmt.bindString(4, app_ver_min);
        }
 
        String app_ver_max = entity.getApp_ver_max();
        if (app_ver_max != null) {
            stmt.bindString(5, app_ver_max);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getPinned() ? 1L: 0L);
 
        String jingangqu = entity.getJingangqu();
        if (jingangqu != null) {
            stmt.bindString(8, jingangqu);
        }
 
        String banner_ad = entity.getBanner_ad();
        if (banner_ad != null) {
            stmt.bindString(9, banner_ad);
        }
 
        TopicTagCategory topic_tag_category = entity.getTopic_tag_category();
        if (topic_tag_category != null) {
            stmt.bindString(10, topic_tag_categoryConverter.convertToDatabaseValue(topic_tag_category));
        }
 
        FeaturedTag featured_tag = entity.getFeatured_tag();
        if (featured_tag != null) {
            stmt.bindString(11, featured_tagConverter.convertToDatabaseValue(featured_tag));
        }
 
        MainFeed main_feeds = entity.getMain_feeds();
        if (main_feeds != null) {
            stmt.bindString(12, main_feedsConverter.convertToDatabaseValue(main_feeds));
        }
 
        List<com.lorrero.base.entity.tag.HomeChannelCategoryBean> categoryList = entity.getCategoryList();
        if (categoryList != null) {
            stmt.bindString(13, categoryListConverter.convertToDatabaseValue(categoryList));
        }
 
        CarSeriesConfig carSeriesConfig = entity.getCarSeriesConfig();
        if (carSeriesConfig != null) {
            stmt.bindString(14, carSeriesConfigConverter.convertToDatabaseValue(carSeriesConfig));
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start mid-row, e.g. offset 4 reads the key from
        // column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveHomeChannelBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; booleans use getShort != 0, so a stored 1 gives true and
        // 0 gives false, and each converter column is checked with isNull first so a converter
        // never gets null.
        SaveHomeChannelBean entity = new SaveHomeChannelBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dataId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id_str
            cursor.getShort(offset + 2) != 0, // isSelect
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // app_ver_min
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // app_ver_max
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getShort(offset + 6) != 0, // pinned
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jingangqu
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // banner_ad
            cursor.isNull(offset + 9) ? null : topic_tag_categoryConverter.convertToEntityProperty(cursor.getString(offset + 9)), // topic_tag_category
            cursor.isNull(offset + 10) ? null : featured_tagConverter.convertToEntityProperty(cursor.getString(offset + 10)), // featured_tag
            cursor.isNull(offset + 11) ? null : main_feedsConverter.convertToEntityProperty(cursor.getString(offset + 11)), // main_feeds
            cursor.isNull(offset + 12) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // categoryList
            cursor.isNull(offset + 13) ? null : carSeriesConfigConverter.convertToEntityProperty(cursor.getString(offset + 13)) // carSeriesConfig
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveHomeChannelBean entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, including setting to
        // null any that are NULL in the row.
        entity.setDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_str(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSelect(cursor.getShort(offset + 2) != 0);
        entity.setApp_ver_min(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApp_ver_max(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinned(cursor.getShort(offset + 6) != 0);
        entity.setJingangqu(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBanner_ad(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Each converter column is null-checked first, as in the constructor path above.
        entity.setTopic_tag_category(cursor.isNull(offset + 9) ? null : topic_tag_categoryConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setFeatured_tag(cursor.isNull(offset + 10) ? null : featured_tagConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setMain_feeds(cursor.isNull(offset + 11) ? null : main_feedsConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setCategoryList(cursor.isNull(offset + 12) ? null : categoryListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setCarSeriesConfig(cursor.isNull(offset + 13) ? null : carSeriesConfigConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveHomeChannelBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes the entity's key match its
        // row.
        entity.setDataId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveHomeChannelBean entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDataId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SaveHomeChannelBean entity) {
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
