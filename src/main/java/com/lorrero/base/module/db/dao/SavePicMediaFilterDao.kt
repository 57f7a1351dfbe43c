/*
 * Stores picture filter settings for saved posts, each row linked to a media id and a saved feed
 * id. Rows are removed either by media id with a direct SQL delete, or by feed save id through a
 * query that collects their keys and deletes them in one transaction.
 */
package com.lorrero.base.module.db.dao

import com.lorrero.base.db.bean.SavePostPicFilterBean
import com.lorrero.base.db.greendao.SavePostPicFilterBeanDao
import com.lorrero.base.module.db.LorreroDBHelper

import app.context.AppContextHolder

class SavePicMediaFilterDao {
    private val mSavePostPicFilterBeanDao: SavePostPicFilterBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.savePostPicFilterBeanDao

    fun deletesBySaveFeedId(feedSaveId: Long) {

        // Deletion by feed id runs in two steps: load the feed's rows, then delete their keys
        // together.
        val queryPicMediaFilterBySaveId = queryPicMediaFilterBySaveId(feedSaveId)

        val idList: MutableList<Long> = mutableListOf()

        queryPicMediaFilterBySaveId.forEach {
            idList.add(it.id)
        }

        mSavePostPicFilterBeanDao.deleteByKeyInTx(idList)
    }

    fun deletesBySaveMediaId(mediaSaveId: Long) {

        // Deletes in SQL without loading rows; entity objects already in memory stay attached.
        mSavePostPicFilterBeanDao.queryBuilder().where(SavePostPicFilterBeanDao.Properties.MediaId.eq(mediaSaveId)).buildDelete().executeDeleteWithoutDetachingEntities()
    }

    fun queryPicMediaFilterByMediaId(mediaId: Long): SavePostPicFilterBean {

        // Callers must only ask for a media id that has a filter row: with no match the cast to a
        // non-null type throws.
        return mSavePostPicFilterBeanDao.queryBuilder().where(SavePostPicFilterBeanDao.Properties.MediaId.eq(mediaId)).unique() as SavePostPicFilterBean
    }

    fun queryPicMediaFilterBySaveId(saveId: Long): MutableList<SavePostPicFilterBean> {

        return mSavePostPicFilterBeanDao.queryBuilder().where(SavePostPicFilterBeanDao.Properties.FeedSaveId.eq(saveId)).list() as MutableList<SavePostPicFilterBean>
    }

    /**
     * 保存滤镜信息
     */
    fun savePicMediaFilter(savePostPicFilterBean: SavePostPicFilterBean) {
        mSavePostPicFilterBeanDao.save(savePostPicFilterBean)
    }
}
