/*
 * Declares a generic class typed by entity, key and matching greenDAO dao.
 */
package com.lorrero.base.module.db.dao

import org.greenrobot.greendao.AbstractDao

class BaseDao<T, K, E:AbstractDao<T, K>> {
    fun getDao() {}
}
