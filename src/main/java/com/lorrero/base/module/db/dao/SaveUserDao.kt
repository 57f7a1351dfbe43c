/*
 * Reads, removes and writes a cached user record, converting between the User entity and
 * SaveUserBean. Lookup and removal match the Id column and delete by the row's dataId. saveUser
 * removes any row with the same id before saving, so each user id keeps a single stored row.
 */
package com.lorrero.base.module.db.dao

import app.context.AppContextHolder
import com.lorrero.base.db.bean.SaveUserBean
import com.lorrero.base.db.greendao.SaveUserBeanDao
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.db.LorreroDBHelper

public class SaveUserDao {
    private var mUserDao: SaveUserBeanDao

    init {
        mUserDao = LorreroDBHelper.getInstance(AppContextHolder.getContext())
                .daoSession
                .saveUserBeanDao
    }

    public fun queryUser(userId: Int): User? {
        var unique: SaveUserBean? = mUserDao.queryBuilder()
                .where(SaveUserBeanDao.Properties.Id.eq(userId))
                .build()
                .unique()
        if (unique == null) {
            return null
        } else {
            var user:User = User()
            // Callers receive a new User filled from the stored bean, never the bean itself.
            user.fillInSaveUserBean(unique)
            return user
        }
    }

    public fun removeUser(userId: Int) {
        var unique: SaveUserBean? = mUserDao.queryBuilder()
                .where(SaveUserBeanDao.Properties.Id.eq(userId))
                .build()
                .unique()

        if (unique != null) {
            mUserDao.deleteByKey(unique.dataId)
        }

    }

    public fun saveUser(user: User) {
        var saveUser:SaveUserBean = user.convert2SaveUserBeann()
        // The id comes from the converted bean, so removal matches the same Id column that
        // queryUser reads.
        removeUser(saveUser.id)
        mUserDao.save(saveUser)
    }
}
