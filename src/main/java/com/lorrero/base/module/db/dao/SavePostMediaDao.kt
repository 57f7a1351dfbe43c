/*
 * Stores, loads and deletes the media records of a saved post, all keyed by the saved feed id, and
 * keeps each record's filter and sticker rows in step with it. Each instance takes the
 * SavePostMediaBeanDao from the shared database helper's session when it is built.
 * queryPostMediaList fills every media bean with its filter bean and sticker list from
 * SavePicMediaFilterDao and SavePicStickerDao. savePostMediaList writes the media rows and then
 * those attached rows. deletesPostMediaBySaveFeedId reuses the query to collect primary keys, then
 * removes the media, filter and sticker rows for the same saved feed id.
 */
package com.lorrero.base.module.db.dao

import app.context.AppContextHolder
import com.lorrero.base.db.bean.SavePostMediaBean
import com.lorrero.base.db.greendao.SavePostMediaBeanDao
import com.lorrero.base.module.db.LorreroDBHelper
import org.greenrobot.greendao.query.QueryBuilder

public class SavePostMediaDao {
    var mSavePostMediaBeanDao: SavePostMediaBeanDao

    init {
        mSavePostMediaBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext())
                .daoSession
                .savePostMediaBeanDao
    }


    /**
     * Media rows are deleted by primary key in one transaction. The filter and sticker DAOs then
     * delete by the same saved feed id, and they run even when no media matched.
     */
    public fun deletesPostMediaBySaveFeedId(saveFeedId: Long) {
        var postMediaList: List<SavePostMediaBean> = queryPostMediaList(saveFeedId)
        val savePostMediaIdKeyList: ArrayList<Long> = ArrayList<Long>()
        for (savePostMediaBean in postMediaList) {
            savePostMediaIdKeyList.add(savePostMediaBean.id)
        }

        mSavePostMediaBeanDao.deleteByKeyInTx(savePostMediaIdKeyList)
        var savePicMediaFilterDao:SavePicMediaFilterDao = SavePicMediaFilterDao()
        savePicMediaFilterDao.deletesBySaveFeedId(saveFeedId)
        var savePicStickerDao:SavePicStickerDao = SavePicStickerDao()
        savePicStickerDao.deletesBySaveSaveId(saveFeedId)
    }

    /*
    * 通过保存的动态id取图片列表
    * */
    public fun queryPostMediaList(feedSaveId: Long): List<SavePostMediaBean> {
        var savePostMediaBeanQueryBuilder: QueryBuilder<SavePostMediaBean> = mSavePostMediaBeanDao.queryBuilder()
        var postMediaList: List<SavePostMediaBean> = savePostMediaBeanQueryBuilder.
                where(SavePostMediaBeanDao.Properties.FeedSaveId.eq(feedSaveId)).list()

        var savePicMediaFilterDao:SavePicMediaFilterDao = SavePicMediaFilterDao()
        var savePicStickerDao:SavePicStickerDao = SavePicStickerDao()
        for (savePostMediaBean in postMediaList) {
            // Filters and stickers are linked through mediaId converted to Long, not through the
            // media row's primary key id.
            savePostMediaBean.savePostPicFilterBean = savePicMediaFilterDao.queryPicMediaFilterByMediaId(savePostMediaBean.mediaId.toLong())
            savePostMediaBean.savePostPicStickerBeanList = savePicStickerDao.queryPicStickerListByMediaId(savePostMediaBean.mediaId.toLong())
        }

        return postMediaList
    }

    /*
    * 批量保存图片列表
    * */
    public fun savePostMediaList(postMediaList: List<SavePostMediaBean>) {
        // saveInTx writes all media rows in one transaction, inserting beans with no key and
        // updating the rest. The filter and sticker saves that follow run one call per bean,
        // outside that transaction.
        mSavePostMediaBeanDao.saveInTx(postMediaList)
        var savePicMediaFilterDao: SavePicMediaFilterDao = SavePicMediaFilterDao()
        var savePicStickerDao:SavePicStickerDao = SavePicStickerDao()
        for (savePostMediaBean in postMediaList) {
            savePicMediaFilterDao.savePicMediaFilter(savePostMediaBean.savePostPicFilterBean)
            savePicStickerDao.savePicStickerList(savePostMediaBean.savePostPicStickerBeanList)
        }
    }


}
