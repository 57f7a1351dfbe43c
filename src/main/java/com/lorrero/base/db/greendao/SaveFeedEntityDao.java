/*
 * Maps SaveFeedEntity objects to and from rows of the SQLite table SAVE_FEED_ENTITY on behalf of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity into a prepared insert or update statement. The two readEntity methods
 * rebuild an entity from a cursor row. One column order is shared by the Properties ordinals, the
 * CREATE TABLE text, the 1-based bind indexes and the cursor offsets, so a column added or moved
 * must change in all four places. Seven converter fields turn object and list fields into TEXT and
 * back, and after an insert updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.lorrero.base.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.entity.article.EditDraftBean;
import com.lorrero.base.entity.location.FeedPoiModel;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.entity.tag.ChannelBean;
import com.lorrero.base.entity.video.Category;
import com.lorrero.base.module.db.IntegerArrayConverter;
import com.lorrero.base.module.db.StringArrayConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_FEED_ENTITY".
*/
public class SaveFeedEntityDao extends AbstractDao<SaveFeedEntity, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of using this
     * constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SAVE_FEED_ENTITY";

    /**
     * Properties of entity SaveFeedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which equals the cursor offset and is
         * one less than the bind index. Saveid, for example, has ordinal 1, is bound at index 2
         * and is read at offset + 1. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Saveid = new Property(1, Long.class, "saveid", false, "SAVEID");
        /**
         * Fields declared with int.class or boolean.class map to NOT NULL columns and are always
         * bound. Long.class and String.class fields may be null and are then left unbound.
         */
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Add_media_type = new Property(3, int.class, "add_media_type", false, "ADD_MEDIA_TYPE");
        public final static Property Selected_tribe_id = new Property(4, int.class, "selected_tribe_id", false, "SELECTED_TRIBE_ID");
        public final static Property Selected_tribe_name = new Property(5, String.class, "selected_tribe_name", false, "SELECTED_TRIBE_NAME");
        public final static Property Pres_tag_name = new Property(6, String.class, "pres_tag_name", false, "PRES_TAG_NAME");
        public final static Property Post_feed_content = new Property(7, String.class, "post_feed_content", false, "POST_FEED_CONTENT");
        public final static Property LastUpdateTime = new Property(8, Long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property Shop_encode_id = new Property(9, String.class, "shop_encode_id", false, "SHOP_ENCODE_ID");
        public final static Property ShopName = new Property(10, String.class, "shopName", false, "SHOP_NAME");
        public final static Property ShopAvatar = new Property(11, String.class, "shopAvatar", false, "SHOP_AVATAR");
        public final static Property Rating_star = new Property(12, int.class, "rating_star", false, "RATING_STAR");
        public final static Property SelectChannelTagName = new Property(13, String.class, "selectChannelTagName", false, "SELECT_CHANNEL_TAG_NAME");
        /**
         * This column is declared as String.class even though the entity field is a ChannelBean,
         * because the column holds the converter's text form; the same applies to ordinals 15, 17
         * and 19 to 22.
         */
        public final static Property ChannelBean = new Property(14, String.class, "channelBean", false, "CHANNEL_BEAN");
        public final static Property FeedPoiModel = new Property(15, String.class, "feedPoiModel", false, "FEED_POI_MODEL");
        public final static Property Post_title = new Property(16, String.class, "post_title", false, "POST_TITLE");
        public final static Property Pgc_video_category = new Property(17, String.class, "pgc_video_category", false, "PGC_VIDEO_CATEGORY");
        public final static Property PostFeedType = new Property(18, int.class, "postFeedType", false, "POST_FEED_TYPE");
        public final static Property Select_tag_list = new Property(19, String.class, "select_tag_list", false, "SELECT_TAG_LIST");
        public final static Property Select_product_list = new Property(20, String.class, "select_product_list", false, "SELECT_PRODUCT_LIST");
        public final static Property Mention_user_id_list = new Property(21, String.class, "mention_user_id_list", false, "MENTION_USER_ID_LIST");
        public final static Property EditDraftBean = new Property(22, String.class, "editDraftBean", false, "EDIT_DRAFT_BEAN");
        /**
         * Booleans are stored as INTEGER 1 or 0. Ordinal 25 is stored the same way.
         */
        public final static Property IsPostInBg = new Property(23, boolean.class, "isPostInBg", false, "IS_POST_IN_BG");
        public final static Property PostStatu = new Property(24, int.class, "postStatu", false, "POST_STATU");
        public final static Property IsReEdit = new Property(25, boolean.class, "isReEdit", false, "IS_RE_EDIT");
    }

    /**
     * Each converter is created once per DAO and used for both directions: convertToDatabaseValue
     * in bindValues and convertToEntityProperty in readEntity. A field survives a save and reload
     * only if the two directions of its converter round-trip.
     */
    private final ChannelBean.ChannelStringConverter channelBeanConverter = new ChannelBean.ChannelStringConverter();
    private final FeedPoiModel.FeedPoiModelStringConverter feedPoiModelConverter = new FeedPoiModel.FeedPoiModelStringConverter();
    private final Category.Category2StringConvert pgc_video_categoryConverter = new Category.Category2StringConvert();
    private final StringArrayConverter select_tag_listConverter = new StringArrayConverter();
    private final ProductBean.ProductList2StringConverter select_product_listConverter = new ProductBean.ProductList2StringConverter();
    private final IntegerArrayConverter mention_user_id_listConverter = new IntegerArrayConverter();
    private final EditDraftBean.EditDraft2StringConvert editDraftBeanConverter = new EditDraftBean.EditDraft2StringConvert();

    /**
     * The DaoConfig gives AbstractDao the table metadata and database that every query here relies
     * on.
     */
    public SaveFeedEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also attaches the DaoSession, so the DAO joins that session's configuration.
     */
    public SaveFeedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the quoted table name is
        // appended directly after it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is an INTEGER PRIMARY KEY, SQLite fills it in when the value is NULL. SAVEID
        // is UNIQUE, so inserting a second row with an equal non-null saveid fails, while several
        // NULL saveids are allowed. Every primitive field maps to a NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_FEED_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVEID\" INTEGER UNIQUE ," + // 1: saveid
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"ADD_MEDIA_TYPE\" INTEGER NOT NULL ," + // 3: add_media_type
                "\"SELECTED_TRIBE_ID\" INTEGER NOT NULL ," + // 4: selected_tribe_id
                "\"SELECTED_TRIBE_NAME\" TEXT," + // 5: selected_tribe_name
                "\"PRES_TAG_NAME\" TEXT," + // 6: pres_tag_name
                "\"POST_FEED_CONTENT\" TEXT," + // 7: post_feed_content
                "\"LAST_UPDATE_TIME\" INTEGER," + // 8: lastUpdateTime
                "\"SHOP_ENCODE_ID\" TEXT," + // 9: shop_encode_id
                "\"SHOP_NAME\" TEXT," + // 10: shopName
                "\"SHOP_AVATAR\" TEXT," + // 11: shopAvatar
                "\"RATING_STAR\" INTEGER NOT NULL ," + // 12: rating_star
                "\"SELECT_CHANNEL_TAG_NAME\" TEXT," + // 13: selectChannelTagName
                "\"CHANNEL_BEAN\" TEXT," + // 14: channelBean
                "\"FEED_POI_MODEL\" TEXT," + // 15: feedPoiModel
                "\"POST_TITLE\" TEXT," + // 16: post_title
                "\"PGC_VIDEO_CATEGORY\" TEXT," + // 17: pgc_video_category
                "\"POST_FEED_TYPE\" INTEGER NOT NULL ," + // 18: postFeedType
                "\"SELECT_TAG_LIST\" TEXT," + // 19: select_tag_list
                "\"SELECT_PRODUCT_LIST\" TEXT," + // 20: select_product_list
                "\"MENTION_USER_ID_LIST\" TEXT," + // 21: mention_user_id_list
                "\"EDIT_DRAFT_BEAN\" TEXT," + // 22: editDraftBean
                "\"IS_POST_IN_BG\" INTEGER NOT NULL ," + // 23: isPostInBg
                "\"POST_STATU\" INTEGER NOT NULL ," + // 24: postStatu
                "\"IS_RE_EDIT\" INTEGER NOT NULL );"); // 25: isReEdit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_FEED_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveFeedEntity entity) {
        // Statements are reused between entities, and null fields below are skipped rather than
        // bound. Without this clear, a value bound for the previous entity would stay at that
        // index and be written into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long saveid = entity.getSaveid();
        if (saveid != null) {
            stmt.bindLong(2, saveid);
        }
        // Primitive getters cannot return null, so these columns always get a value, which
        // satisfies their NOT NULL constraints.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getAdd_media_type());
        stmt.bindLong(5, entity.getSelected_tribe_id());
 
        String selected_tribe_name = entity.getSelected_tribe_name();
        if (selected_tribe_name != null) {
            stmt.bindString(6, selected_tribe_name);
        }
 
        String pres_tag_name = entity.getPres_tag_name();
        if (pres_tag_name != null) {
            stmt.bindString(7, pres_tag_name);
        }
 
        String post_feed_content = entity.getPost_feed_content();
        if (post_feed_content != null) {
            stmt.bindString(8, post_feed_content);
        }
 
        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(9, lastUpdateTime);
        }
 
        String shop_encode_id = entity.getShop_encode_id();
        if (shop_encode_id != null) {
            stmt.bindString(10, shop_encode_id);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(11, shopName);
        }
 
        String shopAvatar = entity.getShopAvatar();
        if (shopAvatar != null) {
            stmt.bindString(12, shopAvatar);
        }
        stmt.bindLong(13, entity.getRating_star());
 
        String selectChannelTagName = entity.getSelectChannelTagName();
        if (selectChannelTagName != null) {
            stmt.bindString(14, selectChannelTagName);
        }
 
        ChannelBean channelBean = entity.getChannelBean();
        if (channelBean != null) {
            // Object fields are bound as the converter's string. A null field leaves the column
            // NULL, which readEntity turns back into null without calling the converter.
            stmt.bindString(15, channelBeanConverter.convertToDatabaseValue(channelBean));
        }
 
        FeedPoiModel feedPoiModel = entity.getFeedPoiModel();
        if (feedPoiModel != null) {
            stmt.bindString(16, feedPoiModelConverter.convertToDatabaseValue(feedPoiModel));
        }
 
        String post_title = entity.getPost_title();
        if (post_title != null) {
            stmt.bindString(17, post_title);
        }
 
        Category pgc_video_category = entity.getPgc_video_category();
        if (pgc_video_category != null) {
            stmt.bindString(18, pgc_video_categoryConverter.convertToDatabaseValue(pgc_video_category));
        }
        stmt.bindLong(19, entity.getPostFeedType());
 
        List<String> select_tag_list = entity.getSelect_tag_list();
        if (select_tag_list != null) {
            // A non-null list, even an empty one, is passed through the converter, so only a null
            // list is stored as NULL.
            stmt.bindString(20, select_tag_listConverter.convertToDatabaseValue(select_tag_list));
        }
 
        List<ProductBean> select_product_list = entity.getSelect_product_list();
        if (select_product_list != null) {
            stmt.bindString(21, select_product_listConverter.convertToDatabaseValue(select_product_list));
        }
 
        List<Integer> mention_user_id_list = entity.getMention_user_id_list();
        if (mention_user_id_list != null) {
            stmt.bindString(22, mention_user_id_listConverter.convertToDatabaseValue(mention_user_id_list));
        }
 
        EditDraftBean editDraftBean = entity.getEditDraftBean();
        if (editDraftBean != null) {
            stmt.bindString(23, editDraftBeanConverter.convertToDatabaseValue(editDraftBean));
        }
        // Booleans are written as 1 or 0 to match the INTEGER column; readEntity treats any
        // nonzero value as true.
        stmt.bindLong(24, entity.getIsPostInBg() ? 1L: 0L);
        stmt.bindLong(25, entity.getPostStatu());
        stmt.bindLong(26, entity.getIsReEdit() ? 1L: 0L);
    }

    /**
     * This overload binds a raw Android SQLiteStatement and must keep exactly the same index order
     * and null handling as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveFeedEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long saveid = entity.getSaveid();
        if (saveid != null) {
            stmt.bindLong(2, saveid);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getAdd_media_type());
        stmt.bindLong(5, entity.getSelected_tribe_id());
 
        String selected_tribe_name = entity.getSelected_tribe_name();
        if (selected_tribe_name != null) {
            stmt.bindString(6, selected_tribe_name);
        }
 
        String pres_tag_name = entity.getPres_tag_name();
        if (pres_tag_name != null) {
            stmt.bindString(7, pres_tag_name);
        }
 
        String post_feed_content = entity.getPost_feed_content();
        if (post_feed_content != null) {
            stmt.bindString(8, post_feed_content);
        }
 
        Long lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(9, lastUpdateTime);
        }
 
        String shop_encode_id = entity.getShop_encode_id();
        if (shop_encode_id != null) {
            stmt.bindString(10, shop_encode_id);
        }
 
        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(11, shopName);
        }
 
        String shopAvatar = entity.getShopAvatar();
        if (shopAvatar != null) {
            stmt.bindString(12, shopAvatar);
        }
        stmt.bindLong(13, entity.getRating_star());
 
        String selectChannelTagName = entity.getSelectChannelTagName();
        if (selectChannelTagName != null) {
            stmt.bindString(14, selectChannelTagName);
        }
 
        ChannelBean channelBean = entity.getChannelBean();
        if (channelBean != null) {
            stmt.bindString(15, channelBeanConverter.convertToDatabaseValue(channelBean));
        }
 
        FeedPoiModel feedPoiModel = entity.getFeedPoiModel();
        if (feedPoiModel != null) {
            stmt.bindString(16, feedPoiModelConverter.convertToDatabaseValue(feedPoiModel));
        }
 
        String post_title = entity.getPost_title();
        if (post_title != null) {
            stmt.bindString(17, post_title);
        }
 
        Category pgc_video_category = entity.getPgc_video_category();
        if (pgc_video_category != null) {
            stmt.bindString(18, pgc_video_categoryConverter.convertToDatabaseValue(pgc_video_category));
        }
        stmt.bindLong(19, entity.getPostFeedType());
 
        List<String> select_tag_list = entity.getSelect_tag_list();
        if (select_tag_list != null) {
            stmt.bindString(20, select_tag_listConverter.convertToDatabaseValue(select_tag_list));
        }
 
        List<ProductBean> select_product_list = entity.getSelect_product_list();
        if (select_product_list != null) {
            stmt.bindString(21, select_product_listConverter.convertToDatabaseValue(select_product_list));
        }
 
        List<Integer> mention_user_id_list = entity.getMention_user_id_list();
        if (mention_user_id_list != null) {
            stmt.bindString(22, mention_user_id_listConverter.convertToDatabaseValue(mention_user_id_list));
        }
 
        EditDraftBean editDraftBean = entity.getEditDraftBean();
        if (editDraftBean != null) {
            stmt.bindString(23, editDraftBeanConverter.convertToDatabaseValue(editDraftBean));
        }
        stmt.bindLong(24, entity.getIsPostInBg() ? 1L: 0L);
        stmt.bindLong(25, entity.getPostStatu());
        stmt.bindLong(26, entity.getIsReEdit() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 relative to the entity's first column is _id. A NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveFeedEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order.
        // The offset lets the row start past column 0: with offset 3, _id is read at 3 and
        // IS_RE_EDIT at 28. Nullable columns are checked with isNull first, so a NULL becomes null
        // instead of 0 or an empty value.
        SaveFeedEntity entity = new SaveFeedEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // saveid
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3), // add_media_type
            cursor.getInt(offset + 4), // selected_tribe_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // selected_tribe_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pres_tag_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // post_feed_content
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // lastUpdateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // shop_encode_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shopName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shopAvatar
            cursor.getInt(offset + 12), // rating_star
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // selectChannelTagName
            cursor.isNull(offset + 14) ? null : channelBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)), // channelBean
            cursor.isNull(offset + 15) ? null : feedPoiModelConverter.convertToEntityProperty(cursor.getString(offset + 15)), // feedPoiModel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // post_title
            cursor.isNull(offset + 17) ? null : pgc_video_categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)), // pgc_video_category
            cursor.getInt(offset + 18), // postFeedType
            cursor.isNull(offset + 19) ? null : select_tag_listConverter.convertToEntityProperty(cursor.getString(offset + 19)), // select_tag_list
            cursor.isNull(offset + 20) ? null : select_product_listConverter.convertToEntityProperty(cursor.getString(offset + 20)), // select_product_list
            cursor.isNull(offset + 21) ? null : mention_user_id_listConverter.convertToEntityProperty(cursor.getString(offset + 21)), // mention_user_id_list
            cursor.isNull(offset + 22) ? null : editDraftBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)), // editDraftBean
            cursor.getShort(offset + 23) != 0, // isPostInBg
            cursor.getInt(offset + 24), // postStatu
            cursor.getShort(offset + 25) != 0 // isReEdit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveFeedEntity entity, int offset) {
        // This refills an existing instance in the same column order. Every setter is called, so a
        // NULL column overwrites whatever value the entity held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setAdd_media_type(cursor.getInt(offset + 3));
        entity.setSelected_tribe_id(cursor.getInt(offset + 4));
        entity.setSelected_tribe_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPres_tag_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPost_feed_content(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setShop_encode_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShopName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShopAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRating_star(cursor.getInt(offset + 12));
        entity.setSelectChannelTagName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChannelBean(cursor.isNull(offset + 14) ? null : channelBeanConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setFeedPoiModel(cursor.isNull(offset + 15) ? null : feedPoiModelConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setPost_title(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPgc_video_category(cursor.isNull(offset + 17) ? null : pgc_video_categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setPostFeedType(cursor.getInt(offset + 18));
        entity.setSelect_tag_list(cursor.isNull(offset + 19) ? null : select_tag_listConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setSelect_product_list(cursor.isNull(offset + 20) ? null : select_product_listConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setMention_user_id_list(cursor.isNull(offset + 21) ? null : mention_user_id_listConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setEditDraftBean(cursor.isNull(offset + 22) ? null : editDraftBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setIsPostInBg(cursor.getShort(offset + 23) != 0);
        entity.setPostStatu(cursor.getInt(offset + 24));
        entity.setIsReEdit(cursor.getShort(offset + 25) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveFeedEntity entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet and
        // has no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveFeedEntity entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert filled it
        // in after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be modified in place, as
        // readEntity(Cursor, entity, offset) and updateKeyAfterInsert do.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveFeedEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and the rowId returned by
        // the insert is the row's _id. If SQLite assigns 7, getId() then returns 7, and later
        // updates or deletes by key reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
}
