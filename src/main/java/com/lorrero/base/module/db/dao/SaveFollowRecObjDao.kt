/*
 * Keeps one followed-recommendation record per channel tag id in a greenDAO table, replacing any
 * existing row for that id on save.
 */
package com.lorrero.base.module.db.dao

import com.lorrero.base.db.bean.SaveFollowRecObjUpdataBean
import com.lorrero.base.db.greendao.SaveFollowRecObjUpdataBeanDao
import com.lorrero.base.module.db.LorreroDBHelper

import app.context.AppContextHolder

/**
 * 类描述：用户关注推荐对象 本地存储类
 */
class SaveFollowRecObjDao {

    private val mSaveChannelTagUpdataBeanDao: SaveFollowRecObjUpdataBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.saveFollowRecObjUpdataBeanDao

    fun getFollowRecObjBeanById(id: Int): SaveFollowRecObjUpdataBean? {
        // unique() gives null when nothing matches; the delete-then-save in saveFollowRecObjBean
        // keeps at most one row per ChannelTagId.
        return mSaveChannelTagUpdataBeanDao.queryBuilder().where(SaveFollowRecObjUpdataBeanDao.Properties.ChannelTagId.eq(id)).build().unique()
    }

    fun saveFollowRecObjBean(saveFollowRecObjUpdataBean: SaveFollowRecObjUpdataBean) {

        // Deletes in SQL without loading rows, so entity objects already held in memory stay
        // attached.
        mSaveChannelTagUpdataBeanDao.queryBuilder().where(SaveFollowRecObjUpdataBeanDao.Properties.ChannelTagId.eq(saveFollowRecObjUpdataBean.channelTagId)).buildDelete().executeDeleteWithoutDetachingEntities()

        mSaveChannelTagUpdataBeanDao.save(saveFollowRecObjUpdataBean)
    }
}
