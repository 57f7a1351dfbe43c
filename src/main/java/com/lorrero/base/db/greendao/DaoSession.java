/*
 * Builds one session's nine DAOs from the configs registered by DaoMaster. The constructor copies
 * each shared DaoConfig and gives the copy an identity scope of the requested type. It then
 * constructs the DAO on that copy with this session as owner and registers the DAO under its
 * entity class. Because each session holds its own copies, entity caches are not shared between
 * sessions, and clear empties only this session's caches. The getters return the same DAO
 * instances for the whole life of the session.
 */
package com.lorrero.base.db.greendao;

import com.lorrero.base.db.bean.SaveAdvertEntity;
import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.db.bean.SaveFollowRecObjUpdataBean;
import com.lorrero.base.db.bean.SaveHomeChannelBean;
import com.lorrero.base.db.bean.SavePostMediaBean;
import com.lorrero.base.db.bean.SavePostPicFilterBean;
import com.lorrero.base.db.bean.SavePostPicStickerBean;
import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.db.bean.SaveUserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's DaoConfig entries; each carries this session's identity
     * scope and is shared with the DAO built from it.
     */
    private final DaoConfig saveAdvertEntityDaoConfig;
    private final DaoConfig saveFeedEntityDaoConfig;
    private final DaoConfig saveFollowRecObjUpdataBeanDaoConfig;
    private final DaoConfig saveHomeChannelBeanDaoConfig;
    private final DaoConfig savePostMediaBeanDaoConfig;
    private final DaoConfig savePostPicFilterBeanDaoConfig;
    private final DaoConfig savePostPicStickerBeanDaoConfig;
    private final DaoConfig saveRongGroupBeanDaoConfig;
    private final DaoConfig saveUserBeanDaoConfig;

    /**
     * Created once in the constructor and never replaced; every getter returns these same
     * instances.
     */
    private final SaveAdvertEntityDao saveAdvertEntityDao;
    private final SaveFeedEntityDao saveFeedEntityDao;
    private final SaveFollowRecObjUpdataBeanDao saveFollowRecObjUpdataBeanDao;
    private final SaveHomeChannelBeanDao saveHomeChannelBeanDao;
    private final SavePostMediaBeanDao savePostMediaBeanDao;
    private final SavePostPicFilterBeanDao savePostPicFilterBeanDao;
    private final SavePostPicStickerBeanDao savePostPicStickerBeanDao;
    private final SaveRongGroupBeanDao saveRongGroupBeanDao;
    private final SaveUserBeanDao saveUserBeanDao;

    /**
     * type decides the cache: Session keeps loaded entities by key, while None keeps none.
     * daoConfigMap must hold an entry for each of the nine DAO classes, or the matching
     * get(...).clone() call throws NullPointerException before any DAO is built.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // clone() comes before initIdentityScope(type), so it is called on the cloned object and not on the entry
        // held in the map.
        saveAdvertEntityDaoConfig = daoConfigMap.get(SaveAdvertEntityDao.class).clone();
        saveAdvertEntityDaoConfig.initIdentityScope(type);

        saveFeedEntityDaoConfig = daoConfigMap.get(SaveFeedEntityDao.class).clone();
        saveFeedEntityDaoConfig.initIdentityScope(type);

        saveFollowRecObjUpdataBeanDaoConfig = daoConfigMap.get(SaveFollowRecObjUpdataBeanDao.class).clone();
        saveFollowRecObjUpdataBeanDaoConfig.initIdentityScope(type);

        saveHomeChannelBeanDaoConfig = daoConfigMap.get(SaveHomeChannelBeanDao.class).clone();
        saveHomeChannelBeanDaoConfig.initIdentityScope(type);

        savePostMediaBeanDaoConfig = daoConfigMap.get(SavePostMediaBeanDao.class).clone();
        savePostMediaBeanDaoConfig.initIdentityScope(type);

        savePostPicFilterBeanDaoConfig = daoConfigMap.get(SavePostPicFilterBeanDao.class).clone();
        savePostPicFilterBeanDaoConfig.initIdentityScope(type);

        savePostPicStickerBeanDaoConfig = daoConfigMap.get(SavePostPicStickerBeanDao.class).clone();
        savePostPicStickerBeanDaoConfig.initIdentityScope(type);

        saveRongGroupBeanDaoConfig = daoConfigMap.get(SaveRongGroupBeanDao.class).clone();
        saveRongGroupBeanDaoConfig.initIdentityScope(type);

        saveUserBeanDaoConfig = daoConfigMap.get(SaveUserBeanDao.class).clone();
        saveUserBeanDaoConfig.initIdentityScope(type);

        // The configs already have their identity scope at this point, which matters because each
        // DAO takes its config at construction.
        saveAdvertEntityDao = new SaveAdvertEntityDao(saveAdvertEntityDaoConfig, this);
        saveFeedEntityDao = new SaveFeedEntityDao(saveFeedEntityDaoConfig, this);
        saveFollowRecObjUpdataBeanDao = new SaveFollowRecObjUpdataBeanDao(saveFollowRecObjUpdataBeanDaoConfig, this);
        saveHomeChannelBeanDao = new SaveHomeChannelBeanDao(saveHomeChannelBeanDaoConfig, this);
        savePostMediaBeanDao = new SavePostMediaBeanDao(savePostMediaBeanDaoConfig, this);
        savePostPicFilterBeanDao = new SavePostPicFilterBeanDao(savePostPicFilterBeanDaoConfig, this);
        savePostPicStickerBeanDao = new SavePostPicStickerBeanDao(savePostPicStickerBeanDaoConfig, this);
        saveRongGroupBeanDao = new SaveRongGroupBeanDao(saveRongGroupBeanDaoConfig, this);
        saveUserBeanDao = new SaveUserBeanDao(saveUserBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session, so generic calls such
        // as insert(entity) or load(Class, key) find the right DAO; an entity class left out here
        // cannot be used through those calls.
        registerDao(SaveAdvertEntity.class, saveAdvertEntityDao);
        registerDao(SaveFeedEntity.class, saveFeedEntityDao);
        registerDao(SaveFollowRecObjUpdataBean.class, saveFollowRecObjUpdataBeanDao);
        registerDao(SaveHomeChannelBean.class, saveHomeChannelBeanDao);
        registerDao(SavePostMediaBean.class, savePostMediaBeanDao);
        registerDao(SavePostPicFilterBean.class, savePostPicFilterBeanDao);
        registerDao(SavePostPicStickerBean.class, savePostPicStickerBeanDao);
        registerDao(SaveRongGroupBean.class, saveRongGroupBeanDao);
        registerDao(SaveUserBean.class, saveUserBeanDao);
    }
    
    /**
     * Calls clearIdentityScope() on this session's configs only. The DAOs and the database are not touched here.
     * Every config field must be listed.
     */
    public void clear() {
        // For example, after clear, loading a row that was read earlier builds a fresh object from
        // the database instead of returning the cached one, so objects held from before no longer
        // match later loads.
        saveAdvertEntityDaoConfig.clearIdentityScope();
        saveFeedEntityDaoConfig.clearIdentityScope();
        saveFollowRecObjUpdataBeanDaoConfig.clearIdentityScope();
        saveHomeChannelBeanDaoConfig.clearIdentityScope();
        savePostMediaBeanDaoConfig.clearIdentityScope();
        savePostPicFilterBeanDaoConfig.clearIdentityScope();
        savePostPicStickerBeanDaoConfig.clearIdentityScope();
        saveRongGroupBeanDaoConfig.clearIdentityScope();
        saveUserBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO bound to this session; entities it loads share this session's
     * identity scope and are cleared by clear.
     */
    public SaveAdvertEntityDao getSaveAdvertEntityDao() {
        return saveAdvertEntityDao;
    }

    public SaveFeedEntityDao getSaveFeedEntityDao() {
        return saveFeedEntityDao;
    }

    public SaveFollowRecObjUpdataBeanDao getSaveFollowRecObjUpdataBeanDao() {
        return saveFollowRecObjUpdataBeanDao;
    }

    public SaveHomeChannelBeanDao getSaveHomeChannelBeanDao() {
        return saveHomeChannelBeanDao;
    }

    public SavePostMediaBeanDao getSavePostMediaBeanDao() {
        return savePostMediaBeanDao;
    }

    public SavePostPicFilterBeanDao getSavePostPicFilterBeanDao() {
        return savePostPicFilterBeanDao;
    }

    public SavePostPicStickerBeanDao getSavePostPicStickerBeanDao() {
        return savePostPicStickerBeanDao;
    }

    public SaveRongGroupBeanDao getSaveRongGroupBeanDao() {
        return saveRongGroupBeanDao;
    }

    public SaveUserBeanDao getSaveUserBeanDao() {
        return saveUserBeanDao;
    }

}
