/*
 * Persists draft and pending post feeds for the signed-in user together with their media list,
 * which SavePostMediaDao keeps. A feed row has primary key id but is looked up by saveid.
 * getSaveFeedParam loads the row and attaches its media. The two listing queries pass each result
 * through checkSaveEntityIsLegal, so only feeds whose files still exist are returned.
 * saveFeedParam stamps the current user id, saves the feed, then replaces its media rows, giving
 * each media item and its filter and stickers a shared new mediaId.
 */
package com.lorrero.base.module.db.dao

import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.db.bean.SavePostMediaBean
import com.lorrero.base.db.bean.SavePostPicFilterBean
import com.lorrero.base.db.bean.SavePostPicStickerBean
import com.lorrero.base.db.greendao.SaveFeedEntityDao
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.module.db.LorreroDBHelper

import java.io.File

import app.context.AppContextHolder
import session.UserSession

class SavePostFeedDao {
    var saveFeedEntityDao: SaveFeedEntityDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.saveFeedEntityDao

    fun checkSaveEntityIsLegal(saveFeedEntity: SaveFeedEntity): Boolean {

        val saveMediaEntityList = saveFeedEntity.savePostMediaBeanList

        // A feed with no media fails the check and is not listed.
        if (saveMediaEntityList.isNullOrEmpty()) {
            return false
        }

        for (saveMediaItem in saveMediaEntityList) {

            //发布的图片需要检测路径
            val postMediaPath = saveMediaItem.path
            val saveMediaFile = File(postMediaPath)

            //发布视频需要检测封面路径
            val postMediaVideoCover = saveMediaItem.videoCoverPath
            val saveMediaVideoFile = File(postMediaVideoCover)

            // Every item needs both its media path and its video cover path on disk, pictures
            // included; one missing file rejects the whole feed.
            if (saveMediaFile.exists().not() || saveMediaVideoFile.exists().not()) {
                return false
            }
        }
        return true
    }

    /**
     * 删除发布信息
     */
    fun deleteSaveFeedParam(saveid: Long) {

        val saveFeedParam = getSaveFeedParam(saveid)
        if (saveFeedParam != null) {
            // The feed row goes by primary key, then its media rows by saveid; with no row for
            // saveid nothing is deleted.
            saveFeedEntityDao.deleteByKey(saveFeedParam.id)

            //删除媒体列表
            SavePostMediaDao().deletesPostMediaBySaveFeedId(saveFeedParam.saveid)
        }
    }

    fun getSaveFeedParam(saveId: Long): SaveFeedEntity? {

        val unique = saveFeedEntityDao.queryBuilder().where(SaveFeedEntityDao.Properties.Saveid.eq(saveId)).unique()

        unique?.let {

            // Media come from a separate table, so they are attached here and callers get the feed
            // with its media filled in.
            it.savePostMediaBeanList = SavePostMediaDao().queryPostMediaList(saveId)
        }

        return unique
    }

    fun queryCurrentUserAllSavedFeed(): List<SaveFeedEntity> {

        val queryBuilder = saveFeedEntityDao.queryBuilder()

        // Rows are limited to the user now in UserSession, matching the userId that saveFeedParam
        // stamps.
        val currentUserId = UserSession.getInstance().userId

        val queryBuilderStatu = SaveFeedEntityDao.Properties.PostStatu.eq(SaveFeedEntity.PostStatuType.SAVE_STATU.tag)
        val queryBuilderUserId = SaveFeedEntityDao.Properties.UserId.eq(currentUserId)
        // Only picture, video and PGC video feeds are listed: the three type tests are joined with
        // or, then combined with status and user using and.
        val queryBuilderSaveFeedType = queryBuilder.or(
            SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.TAG_PIC_TYPE.tag),
            SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.VIDEO_TYPE.tag),
            SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.PGC_VIDEO_TYPE.tag)
        )

        val list = queryBuilder.where(queryBuilder.and(queryBuilderStatu, queryBuilderUserId, queryBuilderSaveFeedType)).list()

        val resultList: MutableList<SaveFeedEntity> = mutableListOf()

        list.forEach {

            // Each row is reloaded by saveid so its media list is attached before the file check.
            val allSaveFeedParam = getSaveFeedParam(it.saveid)

            //判断saveMedia 和 封面是否都存在；如果不存在，则不展示
            if (allSaveFeedParam != null && checkSaveEntityIsLegal(allSaveFeedParam)) {
                resultList.add(allSaveFeedParam)
            }
        }

        return resultList
    }

    /**
     * Uses the same type filter and file check as queryCurrentUserAllSavedFeed, but selects rows
     * in COMFIRM_TO_POST status.
     */
    fun queryCurrentUserAllUnPostFeed(): List<SaveFeedEntity> {

        val queryBuilder = saveFeedEntityDao.queryBuilder()

        val userId = UserSession.getInstance().userId
        val list = queryBuilder.where(
            queryBuilder.and(
                SaveFeedEntityDao.Properties.PostStatu.eq(SaveFeedEntity.PostStatuType.COMFIRM_TO_POST.tag),
                SaveFeedEntityDao.Properties.UserId.eq(userId),
                queryBuilder.or(
                    SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.TAG_PIC_TYPE.tag),
                    SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.VIDEO_TYPE.tag),
                    SaveFeedEntityDao.Properties.PostFeedType.eq(FeedType.PGC_VIDEO_TYPE.tag)
                )
            )
        )
            .list()

        val resultList: MutableList<SaveFeedEntity> = mutableListOf()

        list.forEach {

            val allSaveFeedParam = getSaveFeedParam(it.saveid)

            //判断saveMedia 和 封面是否都存在；如果不存在，则不展示
            if (allSaveFeedParam != null && checkSaveEntityIsLegal(allSaveFeedParam)) {
                resultList.add(allSaveFeedParam)
            }
        }

        return resultList
    }

    /**
     * 保存发布Feed的参数
     */
    fun saveFeedParam(saveFeedEntity: SaveFeedEntity) {

        val postMediaBeanList = saveFeedEntity.savePostMediaBeanList

        val currentUserId = UserSession.getInstance().userId
        // The user id is set before saving so the listing queries can find this feed for the
        // current user.
        saveFeedEntity.userId = currentUserId

        // The feed row is written first, then its old media rows are removed and the media list is
        // written again.
        saveFeedEntityDao.save(saveFeedEntity)

        //删除媒体列表
        val savePostMediaDao = SavePostMediaDao()
        savePostMediaDao.deletesPostMediaBySaveFeedId(saveFeedEntity.saveid)

        //保存媒体列表
        var index = 0
        postMediaBeanList.forEach {

            val currentTimeMillis = System.currentTimeMillis()
            // The index keeps ids apart within one call even if the clock has not moved: at 1000
            // ms, three items get 1000, 1001 and 1002.
            val newMediaId = currentTimeMillis + index

            // Clearing id detaches the item from its old row key, and feedSaveId ties it to this
            // feed.
            it.id = null
            it.mediaId = newMediaId
            it.feedSaveId = saveFeedEntity.saveid

            // The inner it shadows the media item, so these writes go to the filter bean, which
            // gets the same mediaId and feedSaveId.
            it.savePostPicFilterBean?.let {

                it.id = null
                it.mediaId = newMediaId
                it.feedSaveId = saveFeedEntity.saveid
            }

            // Each sticker gets the same mediaId and feedSaveId as its media item, so the media-id
            // and save-id queries in the other daos find it.
            it.savePostPicStickerBeanList.forEach {
                it.id = null
                it.mediaId = newMediaId
                it.feedSaveId = saveFeedEntity.saveid
            }
            index++
        }

        savePostMediaDao.savePostMediaList(postMediaBeanList)
    }

    fun setAllPostFeedSaved() {

        val list = saveFeedEntityDao.queryBuilder().build().list()

        list.forEach {
            // Every stored feed is marked saved, whatever its user, and all rows are written back
            // in one transaction.
            it.postStatu = SaveFeedEntity.PostStatuType.SAVE_STATU.tag
        }

        saveFeedEntityDao.saveInTx(list)
    }
}
