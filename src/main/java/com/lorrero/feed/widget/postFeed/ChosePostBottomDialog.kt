/*
 * Shows a bottom sheet of post types (video, photo, discussion, client article, sport event,
 * tuning case) plus a close area, and hands a saved feed draft to PostFeedHelper for whichever
 * type is chosen. onViewCreated must run first: it finds the option views, loads the draft named
 * by the "post_feed_save_id" argument (or makes an empty one) into saveFeedParam, and registers
 * this object as every option's click listener. Taps go through OnSlowClickListener into
 * onSlowClick, which edits the shared saveFeedParam and routes it onward. Before any choice is
 * made, the sheet also checks the user: it needs a logged-in user, a bound phone outside debug
 * builds, and shows a notice to users flagged isInBlackHouse. The video option first asks for
 * storage permissions.
 */
package com.lorrero.feed.widget.postFeed

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.BuildConfigUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.ConfirmDialog
import com.lorrero.feed.R
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.tools.PictureFileUtils

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import com.tbruyelle.rxpermissions2.RxPermissions

import com.keven.ripple.ripple.RippleCreator

import session.UserSession

import app.context.AppContextHolder

open class ChosePostBottomDialog : BaseBottomSheetDialogFragment(), OnSlowClickListener {
    /**
     * Assigned only in onViewCreated, from the stored draft or a new entity; every click branch
     * reads it, so no click may be handled before that assignment.
     */
    lateinit var saveFeedParam: SaveFeedEntity
    var linearlayoutPostVideo: LinearLayout? = null
    var linearlayoutPostPhoto: LinearLayout? = null
    var linearlayoutPostDiscuss: LinearLayout? = null
    var linearlayoutPostSportEvent: LinearLayout? = null
    var linearlayoutPostArticleInClient: LinearLayout? = null
    var linearlayoutPostTuningCase: LinearLayout? = null
    var relativelayouCloseContainer: RelativeLayout? = null

    /**
     * Draft id from the arguments, 0 when absent; only the article and discussion branches copy it
     * into saveFeedParam.saveid.
     */
    private var feed_save_id: Long = 0


    /**
     * 求得权限
     */
    private fun getPermission() {
        // activity!! throws if the fragment is no longer attached when the video option is tapped.
        val rxPermissions = RxPermissions(activity!!)
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            // One Boolean covers both storage permissions. On grant with an attached activity, the
            // picture cache directory is cleared, the media type is set to video, the video
            // chooser opens, and the sheet closes; on denial only a toast is shown and the sheet
            // stays open.
            override fun onNext(granted: Boolean) {
                if (granted) {
                    if (activity != null) {
                        PictureFileUtils.deleteCacheDirFile(activity)
                        saveFeedParam.add_media_type = PictureMimeType.ofVideo()
                        PostFeedHelper().goToPgcVideoChose(saveFeedParam, activity)
                        dismissAllowingStateLoss()
                    }

                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.picture_jurisdiction),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Every option view uses this object as its click listener, so each tap arrives here and goes
     * to OnSlowClickListener's own onClick, whose code decides when onSlowClick runs.
     */
    override fun onClick(v: View?) {
        super<OnSlowClickListener>.onClick(v)
    }

    /**
     * Wrap-content height sizes the sheet to the inflated option layout instead of a fixed height.
     */
    override fun getFragmentHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; the inflated option layout is what the sheet shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.dialog_post_chose_layout, container, false)
    }

    /**
     * Sets the draft's media type to PictureMimeType.ofAll() before opening the post page; the
     * photo branch of onSlowClick dismisses the sheet afterwards.
     */
    fun onLinearlayouPostPhotoClicked() {
        saveFeedParam.add_media_type = PictureMimeType.ofAll();
        PostFeedHelper().goToPostFeed(saveFeedParam, activity);
    }

    fun onLinearlayouPostVideoClicked() {
        getPermission()
    }

    /**
     * Tuning case and sport event leave the sheet open, video closes it only after permission is
     * granted, and article, discussion, photo and close dismiss it at once.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.linearlayout_post_tuning_case -> {
                PostFeedHelper().gotoChoseTuningCaseCarPage(saveFeedParam, activity)
            }
            R.id.linearlayout_post_sport_event -> {
                PostFeedHelper().gotoPostSportEventPage(saveFeedParam, activity)
            }
            R.id.linearlayout_post_article_in_client -> {
                // The article branch carries the draft id and resets add_media_type to 0 before
                // opening the article page.
                saveFeedParam.saveid = feed_save_id
                saveFeedParam.add_media_type = 0
                PostFeedHelper().goToPostArticlePage(saveFeedParam, activity)
                dismissAllowingStateLoss()
            }
            R.id.linearlayout_post_discuss -> {
                saveFeedParam.saveid = feed_save_id
                PostFeedHelper().goToPostDiscussPage(saveFeedParam, activity)
                dismissAllowingStateLoss()
            }

            R.id.linearlayout_post_video -> {
                onLinearlayouPostVideoClicked()
            }
            R.id.linearlayout_post_photo -> {
                onLinearlayouPostPhotoClicked()
                dismissAllowingStateLoss()
            }
            R.id.relativelayou_close_container -> {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Order matters: views are looked up, the draft is loaded, listeners and the close ripple are
     * attached, and only then do the user checks run, which may dismiss the sheet.
     */
    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relativelayouCloseContainer =
            view.findViewById<View>(R.id.relativelayou_close_container) as RelativeLayout?
        linearlayoutPostVideo =
            view.findViewById<View>(R.id.linearlayout_post_video) as LinearLayout?
        linearlayoutPostPhoto =
            view.findViewById<View>(R.id.linearlayout_post_photo) as LinearLayout?
        linearlayoutPostDiscuss =
            view.findViewById<View>(R.id.linearlayout_post_discuss) as LinearLayout?
        linearlayoutPostArticleInClient =
            view.findViewById<View>(R.id.linearlayout_post_article_in_client) as LinearLayout?
        linearlayoutPostSportEvent =
            view.findViewById<View>(R.id.linearlayout_post_sport_event) as LinearLayout?
        linearlayoutPostTuningCase =
            view.findViewById<View>(R.id.linearlayout_post_tuning_case) as LinearLayout?

        var bundle = arguments
        // getLong gives 0 for a missing key, and the elvis covers null arguments, so feed_save_id
        // is never null.
        feed_save_id = bundle?.getLong("post_feed_save_id") ?: 0
        val saveFeedMayBe = SavePostFeedDao().getSaveFeedParam(feed_save_id)
        // When the DAO finds no draft, a fresh SaveFeedEntity is used, so saveFeedParam is always
        // initialized after this line.
        saveFeedParam = saveFeedMayBe ?: SaveFeedEntity()

        relativelayouCloseContainer?.setOnClickListener(this)
        linearlayoutPostVideo?.setOnClickListener(this)
        linearlayoutPostPhoto?.setOnClickListener(this)
        linearlayoutPostDiscuss?.setOnClickListener(this)
        linearlayoutPostArticleInClient?.setOnClickListener(this)
        linearlayoutPostSportEvent?.setOnClickListener(this)
        linearlayoutPostTuningCase?.setOnClickListener(this)

        RippleCreator.Builder(activity!!)
            .setNormalColor(R.color.color_10FFFFFF)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .build().attachTo(relativelayouCloseContainer)

        var user = UserSession.getInstance().getCurrentUser()
        // Without a current user the sheet closes and the remaining checks are skipped, so the
        // calls below never see a null user.
        if (user == null) {
            dismissAllowingStateLoss()
            return
        }

        var phone = user.phone
        // A null or empty phone, in a non-debug build, closes the sheet and shows a confirm dialog
        // on the activity's fragment manager, so that dialog stays after the sheet is gone; its
        // listener routes to "bindPhone" with phone_bind_type 2 using the app context. Execution
        // then continues to the checks below.
        if ((phone == null || phone.isEmpty()) && !BuildConfigUtils.isDebugType()) {
            var confirmDialog = ConfirmDialog.getInstance(
                "提示",
                "发布内容需要先绑定手机号码，是否前往绑定手机号码？",
                "前往",
                "取消"
            )
            confirmDialog.setListener {
                LorreroRouter().build("bindPhone")
                    .with("phone_bind_type", 2).go(AppContextHolder.getContext())
            }
            dismissAllowingStateLoss()
            confirmDialog.show(activity!!.supportFragmentManager, null)
        }

        // The notice is posted 500 ms later, and context is checked again at that moment because
        // the fragment may be detached by then, for example after the dismiss just above.
        if (UserSession.getInstance().getCurrentUser().isInBlackHouse && context != null) {
            view.postDelayed({
                if (context != null) {
                    showInBlackHouseDialog()
                }
            }, 500)
        }

        // A draft that already has a channel tag name or a non-zero tribe id gets the sport event
        // option's weight set to 0. Example: selectChannelTagName "a" has length 1, so
        // hasChanoelInfo becomes true and the weight changes even when selected_tribe_id is 0.
        var hasChanoelInfo = false
        if (saveFeedParam.selectChannelTagName.length > 0) {
            hasChanoelInfo = true
        }
        if (hasChanoelInfo || saveFeedParam.selected_tribe_id != 0) {
            var lp = linearlayoutPostSportEvent?.getLayoutParams() as LinearLayout.LayoutParams;
            lp.weight = 0f
            linearlayoutPostSportEvent?.setLayoutParams(lp)
        }
    }

    fun showInBlackHouseDialog() {
        val dialog: MaterialDialog = MaterialDialog.Builder(context!!)
            .content(R.string.in_black_house_tips)
            .positiveText(R.string.i_know)
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    dialog.dismiss()
                }
            })
            .build()
        dialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface) {
                dismissAllowingStateLoss()
            }
        })
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                dismissAllowingStateLoss()
            }
        })
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }
}
