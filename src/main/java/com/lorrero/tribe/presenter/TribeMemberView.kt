package com.lorrero.tribe.presenter

import com.lorrero.base.entity.tribe.ApplyJoinTribeBean
import com.lorrero.base.entity.user.User

/**
 * Every callback has an empty default body, so a subclass overrides only the results it cares
 * about.
 */
open class TribeMemberView {

    //region ========== 申请入群 ==========
    /**
     * 申请入群成功.
     *
     */
    open fun onJoinApplyPostSuc(
        tribeId: Int
    ) {
    }

    /**
     * 申请入群失败.
     *
     * @param tribeId 申请加入的tribeId.
     * @param e 异常.
     */
    open fun onJoinApplyPostFail(
        tribeId: Int, e: Throwable
    ) {
    }

    //endregion

    //region ========== 申请列表 ==========

    /**
     * 申请列表加载成功.
     *
     * @param data 申请列表
     * @param start 起始位置
     */
    open fun onLoadedApplyListSuc(data: List<ApplyJoinTribeBean>, start: Int) {

    }

    /**
     * 申请列表加载失败.
     *
     * @param e 异常
     */
    open fun onLoadedApplyListFail(e: Throwable, start: Int) {
    }

    //endregion

    /**
     * 加载tribe成员列表成功.
     */
    open fun onLoadTribeMemberListSuc(data: MutableList<User>, start: Int) {
    }

    /**
     * 加载tribe成员列表失败.
     */
    open fun onLoadTribeMemberListFail(e: Throwable, start: Int) {
    }
}
