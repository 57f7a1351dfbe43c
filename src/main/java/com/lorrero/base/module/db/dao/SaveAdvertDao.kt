/*
 * Stores advert records in a greenDAO table and reads back the ones in force right now for the
 * splash screen. All methods share one dao taken from the database helper's session when the
 * object is built. querySplashEffectiveAdverList converts matching rows to AdvertBean.
 * saveSplashAdvertList calls it to clear the currently active splash rows, then writes the new
 * list in one transaction.
 */
package com.lorrero.base.module.db.dao

import app.context.AppContextHolder
import com.lorrero.base.db.bean.SaveAdvertEntity
import com.lorrero.base.db.greendao.SaveAdvertEntityDao
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.module.db.LorreroDBHelper

/**
 * 广告信息 - 数据库操作层
 */
class SaveAdvertDao {

    private val mSaveAdvertEntityDao: SaveAdvertEntityDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.saveAdvertEntityDao

    /**
     * 删除
     */
    fun deleteAdvert(id:Int) {
        mSaveAdvertEntityDao.queryBuilder().where(SaveAdvertEntityDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /**
     * 查询可以展示在启动页的广告
     * 1 - 针对闪屏页展示的广告
     */
    fun querySplashEffectiveAdverList(): MutableList<AdvertBean> {

        // Start and end times are compared in whole seconds, so stored times must be epoch
        // seconds; 5000 ms becomes 5.
        val now = System.currentTimeMillis() / 1000
        val queryBuilder = mSaveAdvertEntityDao.queryBuilder()
        // Both bounds are strict, so a row starting or ending exactly at now is left out; type 1
        // marks splash adverts.
        val saveAdvertEntityList = queryBuilder
                .where(queryBuilder.and(
                        SaveAdvertEntityDao.Properties.Start_time.lt(now),
                        SaveAdvertEntityDao.Properties.End_time.gt(now),
                        SaveAdvertEntityDao.Properties.Type.eq(1)
                ))
                .list()

        val result: MutableList<AdvertBean> = mutableListOf()

        saveAdvertEntityList?.let {

            saveAdvertEntityList.forEach {

                val convertBean = AdvertBean().fillInSaveAdvertEntity(it)
                result.add(convertBean)
            }
        }

        return result
    }

    fun saveAdvert(advertBean: AdvertBean) {
        mSaveAdvertEntityDao.save(advertBean.convert2SaveAdvertEntity())
    }

    fun saveSplashAdvertList(advertList: List<AdvertBean>) {

        val saveAdvertEntityList: MutableList<SaveAdvertEntity> = mutableListOf()

        //处理有效的广告
        val splashEffectiveAdverList = querySplashEffectiveAdverList()
        splashEffectiveAdverList.forEach {
            // Only rows active now are removed here; expired or not-yet-started splash rows stay
            // in the table.
            deleteAdvert(it.id)
        }

        advertList.forEach {
            val entity = it.convert2SaveAdvertEntity()
            // Any stored row with the same id is removed first, and type is forced to 1 so the
            // saved rows match the splash query.
            deleteAdvert(entity.id)
            entity.type = 1
            saveAdvertEntityList.add(entity)
        }

        // The whole list is written in one transaction, but the deletes above run outside it.
        mSaveAdvertEntityDao.saveInTx(saveAdvertEntityList)
    }
}
