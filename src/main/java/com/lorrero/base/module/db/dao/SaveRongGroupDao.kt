/*
 * Looks up, removes and saves group records matched by their RongId column, using the
 * SaveRongGroupBeanDao from the shared database helper. Saving first removes any row with the same
 * RongId, so storing a group replaces the earlier row instead of adding another.
 */
package com.lorrero.base.module.db.dao

import app.context.AppContextHolder
import com.lorrero.base.db.bean.SaveRongGroupBean
import com.lorrero.base.db.greendao.SaveRongGroupBeanDao
import com.lorrero.base.module.db.LorreroDBHelper

public class SaveRongGroupDao {
    var mSaveRongGroupBeanDao: SaveRongGroupBeanDao

    init {
        mSaveRongGroupBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext())
                .daoSession
                .saveRongGroupBeanDao
    }

    /**
     * 根据群组Id(融云Id)查找融云群组
     */
    public fun queryRongGroup(groupRongId: String): SaveRongGroupBean? {
        val builder = mSaveRongGroupBeanDao.queryBuilder()
        val queryBuilder = builder.where(SaveRongGroupBeanDao.Properties.RongId.eq(groupRongId)).build()
        // unique() gives null when no row matches and throws when more than one does, so the
        // lookup relies on RongId being stored once.
        val unique = queryBuilder.unique()
        return if (unique == null) {
            null;
        } else {
            unique
        }
    }

    /**
     * 删除融云群组
     */
    public fun removeRongGroup(groupRongId: String) {
        var unique: SaveRongGroupBean? = mSaveRongGroupBeanDao.queryBuilder()
                .where(SaveRongGroupBeanDao.Properties.RongId.eq(groupRongId))
                .build()
                .unique()

        if (unique != null) {
            // The row is deleted by its dataId key, found through the RongId match.
            mSaveRongGroupBeanDao.deleteByKey(unique.dataId)
        }
    }

    /**
     * 保存融云群组
     */
    public fun saveRongGroup(rongGroup: SaveRongGroupBean) {
        var groupRongId: String = rongGroup.rongId
        // Removing before saving keeps one row per RongId, even when the incoming bean carries no
        // dataId.
        removeRongGroup(groupRongId)
        mSaveRongGroupBeanDao.save(rongGroup)
    }
}
