/*
 * Second step of posting an event. When the cover upload emits, it stores host plus URL as the
 * article thumbnail and sends the bean as filtered JSON through the fragment's postFeedPresenter.
 * Nothing is posted if that presenter is null.
 */
package com.lorrero.sportevent.ui

import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.sportevent.bean.PostSportEventBean
import observer.ResultObserver

/**
 * 上传活动封面过程
 */
class CoverUploadObserver(private val bean:PostSportEventBean,private val fragment:PostSportEventFragment):ResultObserver<ImageUploadResult>(){

    override fun onNext(result: ImageUploadResult) {
        bean.article_thumbnail=result.getUpyunHost() + result.getUrl()
        fragment.postFeedPresenter?.postFeedJson(
            PostFeedBean.getFilterIllegalityKeyValueJsonParam(bean))
    }



}
