/*
 * Searches users by keyword through UserQueryApi in pages of 20 and hands each page to a
 * SearchUserView. The two methods call different endpoints with the same fixed arguments and
 * unwrap their differently shaped responses into the same user list. They share the view's success
 * and error callbacks, both tagged with the requested page.
 */
package com.lorrero.user.presenter

import com.lorrero.user.view.SearchUserView
import observer.ResultObserver
import app.user.api.UserQueryApi
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.SearchUserResopnse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchUserPresenter(val searchUserView: SearchUserView?) : BasePresenterImpl() {

    private val searchService = LorreroApiRepo().create(UserQueryApi::class.java)

    /**
     * page is sent unchanged and returned with the result or error, so the view can tell which
     * page arrived.
     */
    fun searchUsers(keyWord: String, page: Int) {
        addTask(
            searchService.search(keyWord, page, 20, "users", 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<SearchUserResopnse>>() {
                    override fun onNext(searchUserResopnseBase: Base<SearchUserResopnse>) {
                        // The full search response nests the list two levels deep, under users and
                        // then data.
                        searchUserView?.onLoadedUserList(searchUserResopnseBase.data.users.data, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        searchUserView?.onLoadedUserError(e, page)
                    }
                })
        )
    }

    fun searchUsersSimple(keyWord: String, page: Int) {
        addTask(
            searchService.searchFollowers(keyWord, page, 20, "users", 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<SearchUserResopnse.UsersBean>>() {
                    override fun onNext(searchUserResopnseBase: Base<SearchUserResopnse.UsersBean>) {
                        // searchFollowers already returns the inner UsersBean, so only one data
                        // level is unwrapped here.
                        searchUserView?.onLoadedUserList(searchUserResopnseBase.data.data, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        searchUserView?.onLoadedUserError(e, page)
                    }
                })
        )
    }
}
