/*
 * Stores the sticker list for each media item of a saved post, keyed by media id and by saved feed
 * id. Stickers are written in batches in one transaction. They are removed either by a direct
 * delete on media id or by collecting the keys of a feed's stickers and deleting them together.
 */
package com.lorrero.base.module.db.dao

import com.lorrero.base.db.bean.SavePostPicStickerBean
import com.lorrero.base.db.greendao.SavePostPicStickerBeanDao
import com.lorrero.base.module.db.LorreroDBHelper

import app.context.AppContextHolder

class SavePicStickerDao {
    var mSavePostPicStickerBeanDao: SavePostPicStickerBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.savePostPicStickerBeanDao

    fun deletesBySaveMediaId(mediaSaveId:Long) {

        // Deletes in SQL without loading rows; sticker objects already in memory stay attached.
        mSavePostPicStickerBeanDao.queryBuilder().where(SavePostPicStickerBeanDao.Properties.MediaId.eq(mediaSaveId)).buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * Loads the feed's stickers through queryPicStickerListBySaveId, then deletes all their keys
     * in one transaction.
     */
    fun deletesBySaveSaveId(feedSaveId:Long) {

        val picStickerListBySaveId = queryPicStickerListBySaveId(feedSaveId)

        val idList: MutableList<Long> = mutableListOf()

        picStickerListBySaveId.forEach {

            idList.add(it.id)
        }

        mSavePostPicStickerBeanDao.deleteByKeyInTx(idList)
    }

    fun queryPicStickerListByMediaId(mediaId:Long): MutableList<SavePostPicStickerBean> {

        // Many stickers may share one media id, so this returns a list rather than a single row.
        return mSavePostPicStickerBeanDao.queryBuilder().where(SavePostPicStickerBeanDao.Properties.MediaId.eq(mediaId)).list() as MutableList<SavePostPicStickerBean>
    }

    fun queryPicStickerListBySaveId(saveId: Long): MutableList<SavePostPicStickerBean> {

        return mSavePostPicStickerBeanDao.queryBuilder().where(SavePostPicStickerBeanDao.Properties.FeedSaveId.eq(saveId)).list() as MutableList<SavePostPicStickerBean>
    }

    fun savePicStickerList(savePostPicStickerList: MutableList<SavePostPicStickerBean>) {

        // The whole list is saved in one transaction.
        mSavePostPicStickerBeanDao.saveInTx(savePostPicStickerList)
    }
}
