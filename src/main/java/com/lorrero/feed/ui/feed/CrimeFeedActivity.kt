/*
 * Shows a report screen for one feed item. onCreate parses a FeedBean from the "feed_info" extra
 * and, when that works, sets the title, the share title and the cover. The cover is loaded at the
 * 200 webp size, or hidden when there is no URL. It then creates a CrimeFeedPresenter whose
 * onLoadFinish thanks the user and closes the screen. It also mirrors keyboard visibility into the
 * inherited isKeyBroadShowed flag. postFeedBack submits the description, feed id and reason id.
 */
package com.lorrero.feed.ui.feed

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.crime.CrimeActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.SoftKeyBoardListener
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.CrimeFeedPresenter
import app.callback.CallbackAdapter
import com.chenenyu.router.annotation.Route

/**
 * Describe:投诉提要
 */
@Route("crime_feed")
class CrimeFeedActivity : CrimeActivity() {
    var crimeFeedPresenter: CrimeFeedPresenter? = null
    var feed: FeedBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedStr = intent.getStringExtra("feed_info")
        feed = JsonUtil.jsonStr2Instance(feedStr, FeedBean::class.java)
        // On a parse failure the screen stays open without a presenter or keyboard listener,
        // unlike the comment report screen, which finishes. A later postFeedBack call then does
        // nothing, because the safe call skips its arguments.
        if (feed == null) {
            return
        }

        if (feedStr?.isNotEmpty() == true) {
            setTopBarTitle(getString(R.string.crime_feed_title))
            textViewContent?.text = feed?.shareTitle
            // isNullOrEmpty is true for a null feed, a null URL and "", and all three remove the
            // cover from the layout.
            if(feed?.coverImageUrlString.isNullOrEmpty())
                simpleDraweeViewCover?.visibility=View.GONE
            else{
                simpleDraweeViewCover?.visibility=View.VISIBLE
                simpleDraweeViewCover?.setImageSize200Webp(feed?.coverImageUrlString)
            }
            crimeFeedPresenter = CrimeFeedPresenter(object : CallbackAdapter() {
                override fun onLoadStart() {
                    super.onLoadStart()
                    dismissMiddleView()
                    ToastUtils.showLong(R.string.feed_back_fail_try_again)
                }

                override fun onLoadFinish() {
                    super.onLoadFinish()
                    dismissMiddleView()
                    ToastUtils.showLong(R.string.thx_for_feed_back)
                    finish()
                }
            })
            //监听键盘显隐
            SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // Only the flag is updated; the reported keyboard height is ignored.
                override fun keyBoardShow(height: Int) {
                    isKeyBroadShowed = true
                }

                override fun keyBoardHide(height: Int) {
                    isKeyBroadShowed = false
                }
            })
        }

    }

    /**
     * The argument order differs from reportComment: description first, then feed id, then reason
     * id. getReasonId() must be non-null.
     */
    override fun postFeedBack() {
        super.postFeedBack()
        //提交投诉
        crimeFeedPresenter?.submitReport(getDescritionContent(), feed!!.id, getReasonId()!!)
    }


}
