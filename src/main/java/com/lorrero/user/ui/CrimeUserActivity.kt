/*
 * Shows a complaint form about one user passed in as JSON. It submits the chosen reason, the
 * description and any attached images through UserPresenterV2, whose results land in
 * FeedBackCallback.
 */
package com.lorrero.user.ui

import android.os.Bundle
import android.view.View
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.crime.CrimeActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.circleProgress.CircleProgressDialog
import com.lorrero.user.R
import com.lorrero.user.presenter.UserPresenterV2
import com.chenenyu.router.annotation.Route

@Route("crime_user")
class CrimeUserActivity : CrimeActivity() {

    var user: User? = null
    var userPresenterV2: UserPresenterV2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user arrives as a JSON string under the user_info extra; without it the screen
        // finishes at once, which is why later code can assert that user is not null.
        user = JsonUtil.jsonStr2Instance(intent.getStringExtra("user_info"), User::class.java)
        if (user == null) {
            finish()
            return
        }
        setTopBarTitle(getString(R.string.crime_user_title))
        textViewContent?.text = "投诉用户：" + this.user!!.nickname
        simpleDraweeViewCover?.setImageSize200Webp(this.user!!.avatar)
        linearlayoutCrimPicsContainer?.visibility = View.VISIBLE

        userPresenterV2 = object : UserPresenterV2(FeedBackCallback(this)) {

        }
    }

    override fun postFeedBack() {
        super.postFeedBack()
        val mDataList = adapterContainer?.getFiles()
        var progressListener: UploadProgressListener? = null
        // A progress dialog appears only when there are files to upload; with none, the listener
        // passed on stays null. Its maximum of 10000 matches the scaling in
        // UploadProgressListener.
        if (!mDataList.isNullOrEmpty()) {
            val dialog = CircleProgressDialog(this)
            dialog.show()
            dialog.setMax(10000)
            progressListener = UploadProgressListener(dialog)

        }
        userPresenterV2?.uploadImagesThenPost(user!!.id, getReasonId()!!, getDescritionContent(), mDataList, progressListener)
    }
}
