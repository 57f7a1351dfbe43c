/*
 * Edits an existing tribe's avatar, cover and description, starting from the tribe JSON passed as
 * the "tribe_info" router extra. onCreate injects and parses that JSON, fills the views and builds
 * the presenter and progress dialog; taps on the avatar or cover open a picture picker whose
 * result returns through onActivityResult and is kept as a local image. Submitting validates the
 * description and hands the bean, image paths and text to TribeEditPresenter.saveTribe. Upload
 * progress is relayed through a Handler to the progress dialog, and the load callback closes the
 * dialogs and shows a result toast.
 */
package com.lorrero.tribe.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.circleProgress.CircleProgressDialog
import com.lorrero.picture.lib.PictureSelector
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.help.PictureSelectorHelp
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeEditPresenter
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeCoverView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import app.callback.community.TribeLoadCallback

import com.lorrero.base.util.upyun.LorreroUploadUtil.UpProgressListener

@Route(value = ["tribeEdit"])
class TribeEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null until a pick succeeds; saveTribe is then given an empty path for that image.
     */
    private var mLocalAvatarImg: LocalMedia? = null
    private var mLocalCoverImg: LocalMedia? = null
    lateinit var mTribeBean: TribeBean

    companion object {
        /**
         * Request codes that route picker results in onActivityResult to either the avatar or the
         * cover.
         */
        const val REQUEST_AVATOR: Int = 100
        const val REQUEST_COVER: Int = 101
    }
    /**
     * Filled by the router injector through reflection and parsed once in onCreate.
     */
    @InjectParam(key = "tribe_info")
    protected var tribeInfo : String? = null

    private var progressDialog: CircleProgressDialog?= null
    private var tribeEditPresenter : TribeEditPresenter? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the current selection and preview untouched.
        if(resultCode != Activity.RESULT_OK){
            return
        }
        when(requestCode){
            REQUEST_AVATOR -> {
                val localMedias = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used; the preview is drawn from its cutPath at
                // 70x70 dp here and 105x70 dp for the cover.
                mLocalAvatarImg = localMedias[0]
                findViewById<TribeAvatorView>(R.id.tribe_avator_view).setImageWithSize(mLocalAvatarImg?.cutPath ?: "", DensityUtils.dp2px(70f).toInt(), DensityUtils.dp2px(70f).toInt())
            }
            REQUEST_COVER -> {
                val localMedias = PictureSelector.obtainMultipleResult(data)
                mLocalCoverImg = localMedias[0]
                findViewById<TribeCoverView>(R.id.tribe_cover_view).setImageWithSize(mLocalCoverImg?.cutPath?: "", DensityUtils.dp2px(105f).toInt(), DensityUtils.dp2px(70f).toInt())

            }
        }
    }
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.tribe_cover_view -> {
                PictureSelectorHelp().selectTribeCoverPic(this, REQUEST_COVER)
            }
            R.id.tribe_avator_view -> {
                PictureSelectorHelp().selectTribeAvatorPic(this, REQUEST_AVATOR)
            }
            R.id.textview_tribe_edit_submit->{
                val decs : String = findViewById<EditText>(R.id.edittext_tribe_decs).text.toString()
                // Accepts 2 to 200 characters inclusive: a 1-character or a 201-character text
                // shows the toast and nothing is sent.
                if(decs.isEmpty() || decs.length > 200 || decs.length < 2){
                    ToastUtils.showLong(R.string.please_input_tribe_desc)
                    return
                }
                progressDialog?.setMax(0)
                // With no new image there is no upload to track, so the generic progress view is
                // shown; otherwise the dialog starts on a 0 to 1000 scale until the first progress
                // message resets max and progress.
                if(mLocalAvatarImg == null && mLocalCoverImg == null){
                    showProgress("")
                }else {
                    progressDialog?.setMax(1000)
                    progressDialog?.setProgress(0)
                    progressDialog?.show()
                }
                tribeEditPresenter?.saveTribe(mTribeBean, mLocalAvatarImg?.cutPath?: "", mLocalCoverImg?.cutPath?: "", decs, object : UpProgressListener{
                    override fun onRequestProgress(current: Long, total: Long) {
                        // Values go through mHandler so the dialog is updated on the thread that
                        // owns the handler; after onDestroy nulls it, updates are dropped.
                        val msg = mHandler?.obtainMessage()?: return
                        var total1 = total
                        var current1 = current
                        // scale down values that do not fit into an Int
                        if(total1 > Integer.MAX_VALUE){
                            // Example: a total of 3,000,000,000 exceeds Int.MAX_VALUE and becomes
                            // 300,000.
                            total1 /= 10000
                        }
                        if(current1 > Integer.MAX_VALUE){
                            current1 /= 10000
                        }
                        // arg1 carries current, arg2 total, and what = 1 marks a progress update
                        // for handleMessage.
                        msg.arg1 = current1.toInt()
                        msg.arg2 = total1.toInt()
                        msg.what = 1
                        mHandler?.sendMessage(msg)
                    }

                })
            }
        }
    }

    /**
     * The no-argument Handler constructor ties it to the looper of the thread that constructs the
     * activity.
     */
    private var mHandler : Handler? = object : Handler(){

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == 1){
                progressDialog?.setMax(msg.arg2)
                progressDialog?.setProgress(msg.arg1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribe_edit)
        Router.injectParams(this)
        setTopBarTitle("编辑部落资料")
        // The parsed bean is shared by the views, the submit path and the presenter call.
        mTribeBean = JsonUtil.jsonStr2Instance(tribeInfo, TribeBean::class.java)
        if(mTribeBean == null){
            finish()
            return
        }
        findViewById<TribeAvatorView>(R.id.tribe_avator_view).setTribe(mTribeBean)
        findViewById<TribeAvatorView>(R.id.tribe_avator_view).isClick2Detail = false
        findViewById<TribeAvatorView>(R.id.tribe_avator_view).setOnClickListener(this)
        findViewById<TribeCoverView>(R.id.tribe_cover_view).setTribe(mTribeBean)
        findViewById<TribeCoverView>(R.id.tribe_cover_view).setOnClickListener(this)
        findViewById<TextView>(R.id.textview_tribe_edit_submit).setOnClickListener(this)

        findViewById<TextView>(R.id.textview_tirbe_name).setText(mTribeBean.tribe_name)
        // Keeps the character counter in step with the description; it is registered before the
        // setText below so the initial text is counted too.
        findViewById<EditText>(R.id.edittext_tribe_decs).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                findViewById<TextView>(R.id.textview_decs_count).setText(editable?.length.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        findViewById<EditText>(R.id.edittext_tribe_decs).setText(SpannableStringBuilder(mTribeBean.tribe_des))
        // Success and failure both close whichever progress view submit opened, then report the
        // result with a toast.
        tribeEditPresenter = TribeEditPresenter(object : TribeLoadCallback(){
            override fun onTribeError(throable: Throwable) {
                super.onTribeError(throable)
                dismissMiddleView()
                progressDialog?.dismiss()
                ToastUtils.showShort(R.string.modify_fail)
            }

            override fun onTribeLoaded(tribeBean: TribeBean) {
                super.onTribeLoaded(tribeBean)
                dismissMiddleView()
                progressDialog?.dismiss()
                ToastUtils.showShort(R.string.modify_suc)
            }
        })
        progressDialog = CircleProgressDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        progressDialog = null
        // Drops pending progress messages and nulls the handler so late upload callbacks stop
        // posting to the released dialog.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }
}
