/*
 * Caches home channel rows in a greenDAO table whose primary key is dataId but which are looked up
 * by id_str. saveHomeChannel first removes any row with the same id_str through queryChannel and
 * deleteHomeChannel, so single saves keep one row per id_str. saveHomeChannelList writes a batch
 * in one transaction without that check.
 */
package com.lorrero.base.module.db.dao

import com.lorrero.base.db.bean.SaveHomeChannelBean
import com.lorrero.base.db.greendao.SaveHomeChannelBeanDao
import com.lorrero.base.module.db.LorreroDBHelper

import app.context.AppContextHolder

class SaveHomeChannelDao {
    private val saveHomeChannelBeanDao: SaveHomeChannelBeanDao = LorreroDBHelper.getInstance(AppContextHolder.getContext()).daoSession.saveHomeChannelBeanDao

    fun deleteAllHomeChannel() {
        saveHomeChannelBeanDao?.deleteAll()
    }

    fun deleteHomeChannel(id_Str: String) {
        val queryChannel = queryChannel(id_Str)
        if (queryChannel != null) {
            // The row is found by id_str but deleted by its primary key dataId; with no match
            // nothing is deleted.
            saveHomeChannelBeanDao?.deleteByKey(queryChannel.dataId)
        }
    }

    fun getAllChannel(): List<SaveHomeChannelBean> {
        return saveHomeChannelBeanDao.queryBuilder().build().list()
    }

    fun queryChannel(id_Str: String): SaveHomeChannelBean? {
        return saveHomeChannelBeanDao?.queryBuilder()?.where(SaveHomeChannelBeanDao.Properties.Id_str.eq(id_Str))?.unique()
    }

    fun saveHomeChannel(homeChannelBean: SaveHomeChannelBean) {

        homeChannelBean.let {

            val id_Str = it.id_str
            deleteHomeChannel(id_Str)
            saveHomeChannelBeanDao?.save(homeChannelBean)
        }
    }

    fun saveHomeChannelList(saveHomeChannelList: MutableList<SaveHomeChannelBean>) {

        saveHomeChannelBeanDao?.saveInTx(saveHomeChannelList)
    }
}
