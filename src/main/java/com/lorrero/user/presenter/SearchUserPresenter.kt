package com.lorrero.user.presenter

import callback.SearchUserCallback
import rx.ResultObserver
import app.user.api.UserQueryApi
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.user.bean.SearchUserResopnse

class SearchUserPresenter(val searchUserView: SearchUserCallback?) : BasePresenterImpl() {

    private val searchService = LorreroApiRepo().create(UserQueryApi::class.java)

    fun searchUsers(keyWord: String, page: Int) {
        addTask(
            searchService.search(keyWord, page, 20, "users", 1)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<SearchUserResopnse>>() {
                    override fun onNext(searchUserResopnseBase: Base<SearchUserResopnse>) {
                        searchUserView?.showUsers(searchUserResopnseBase.data.users.data, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        searchUserView?.showError(e, page)
                    }
                })
        )
    }

    fun searchUsersSimple(keyWord: String, page: Int) {
        addTask(
            searchService.searchFollowers(keyWord, page, 20, "users", 1)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<SearchUserResopnse.UsersBean>>() {
                    override fun onNext(searchUserResopnseBase: Base<SearchUserResopnse.UsersBean>) {
                        searchUserView?.showUsers(searchUserResopnseBase.data.data, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        searchUserView?.showError(e, page)
                    }
                })
        )
    }
}
