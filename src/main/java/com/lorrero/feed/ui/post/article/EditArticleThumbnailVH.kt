/*
 * Runs the header section of the article editor: a title field, an uploadable thumbnail, an
 * optional offline shop rating row and a vote card, all writing into the draft bound by bindDraft.
 * The title watcher sets the draft's name, and upload callbacks set articleThumbnail. Rating
 * changes call setRateStar, and the vote editor and delete dialog set vote. Every write goes
 * through draft?., so edits made before bindDraft are shown but not kept. Clicks on the vote card
 * and its close button arrive through onSlowClick, which either opens EditVoteFragment or asks
 * before clearing the vote.
 */
package com.lorrero.feed.ui.post.article

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.context.AppContextHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import com.lorrero.feed.widget.postFeed.UploadPicView
import com.lorrero.base.rpc.StoreRPCInter
import session.UserSession

class EditArticleThumbnailVH(parent: ViewGroup, layoutInflater: LayoutInflater) : OnSlowClickListener {

    /**
     * Set only by bindDraft; while it is null, every write from this holder and from
     * TitleTextWatcher is dropped.
     */
    var draft: EditDraftBean? = null
        private set

    /**
     * Inflated without attaching, so the caller decides where the header is added; parent only
     * supplies layout params.
     */
    val rootView: View =
        layoutInflater.inflate(R.layout.item_edit_article_thumbtail_layout, parent, false)

    init {
        val titleEditText = rootView.findViewById<EditText>(R.id.edittext_article_title)
        val context = rootView.context
        // The hint shows the inclusive bounds of titleRange, its first and last values, which are
        // the same range TitleTextWatcher filters against.
        titleEditText.hint = context.getString(
                R.string.please_input_article_title_hint_format,
                PostArticleInClientFragment.titleRange.first,
                PostArticleInClientFragment.titleRange.last
        )
        // The watcher gets this holder so it can copy each filtered title into draft.name.
        titleEditText.addTextChangedListener(
                TitleTextWatcher(
                        titleEditText,
                        this
                )
        )

        rootView.findViewById<UploadPicView>(R.id.upload_pic_view)
            .onPicUploadListener = object : UploadPicView.OnPicUploadListener {
                override fun onPicUploadSuc(picUrl: String) {
                    // The URL reaches the draft only once the upload reports success.
                    this@EditArticleThumbnailVH.draft?.articleThumbnail = picUrl
                }

                override fun onPicUploadFail() {

                }

                override fun onPicUploadStart(picPath: String) {
                    // Clears the old thumbnail as soon as a new upload starts, so the draft holds
                    // no URL while the new picture is still in flight.
                    this@EditArticleThumbnailVH.draft?.articleThumbnail = ""
                }

            }
    }

    /**
     * Hands a local picture path to the upload view; any start or success it reports reaches the
     * listener set in init.
     */
    fun addPicPath(picPath: String?) {
        rootView.findViewById<UploadPicView>(R.id.upload_pic_view).addPicPath(picPath)
    }

    /**
     * A null or empty encoded id hides the shop row. Otherwise the row shows the given name on a
     * five-star scale and is faded in at once. A missing name is fetched by id; a failed fetch
     * hides the row again, and a successful one fills in the name.
     */
    fun showOfflineShop(shopEncodeId: String?, offlineShopName: String?, starNum: Int) {
        if (shopEncodeId.isNullOrEmpty()) {
            AnimationUtil.fadeOut(rootView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
        } else {
            rootView.findViewById<TextView>(R.id.textview_offline_shop_name).text = offlineShopName
            rootView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop)
                .setNumberOfStars(5)
            rootView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop).rating =
                starNum.toFloat()
            // The rating is truncated before it is stored, so 3.5 stars is saved as setRateStar(3,
            // 5).
            rootView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop)
                .setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    draft?.setRateStar(
                            rating.toInt(),
                            ratingBar.numberOfStars
                    )
                }
            // The row is already on its way in (see below), so this lookup can only rename it or
            // hide it later.
            if (offlineShopName.isNullOrEmpty()) {
                UserSession.getInstance().loadOffLineShop(
                        shopEncodeId,
                        object : StoreRPCInter.OnShopDetailListener {
                            /**
                             * 获取门店信息失败
                             */
                            override fun loadShopDetailFail(shopEncodeId: String) {
                                AnimationUtil.fadeOut(rootView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
                            }

                            /**
                             * 获取门店信息成功
                             */
                            override fun loadShopDetailSuc(offLineShop: OffLineShop) {
                                rootView.findViewById<TextView>(R.id.textview_offline_shop_name).text =
                                    offLineShop.name
                                AnimationUtil.fadeIn(rootView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
                            }
                        }
                )
            }

            // Runs before any lookup result arrives, whether or not a name was given.
            AnimationUtil.fadeIn(rootView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
        }
    }

    /**
     * Stores the draft before setting the title, because setting the text fires TitleTextWatcher.
     * The watcher refilters the saved name and writes it back into this new draft.
     */
    fun bindDraft(editDraftBean: EditDraftBean) {
        this.draft = editDraftBean
        rootView.findViewById<UploadPicView>(R.id.upload_pic_view).setPicUrl(editDraftBean.articleThumbnail)
        rootView.findViewById<EditText>(R.id.edittext_article_title).text =
            SpannableStringBuilder(draft?.name ?: "")
    }

    /**
     * Records the vote in the draft first, then renders it. A null vote hides the card and clears
     * its time text. canVoteModifyStatus defaults to true, so the editor callback, which omits it,
     * leaves the card editable.
     */
    fun showVote(voteBean: VoteBean?, canVoteModifyStatus: Boolean = true) {
        draft?.vote = voteBean
        if (voteBean == null) {
            rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility =
                View.GONE
            rootView.findViewById<TextView>(R.id.textview_click_set_vote_time).text = ""
        } else {
            rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility =
                View.VISIBLE
            var voteSize = ""
            //投票选项个数
            if (voteBean.options.size > 0) {
                // For three options this gives "共3项, "; with no options the count is left out and
                // only the end time and " 截止" remain.
                voteSize = "共" + voteBean.options.size + "项, "
            }
            val endVoteStr = voteSize + voteBean.getVoteEndTimeStr() + " 截止"

            rootView.findViewById<TextView>(R.id.textview_click_set_vote_time).text = endVoteStr
        }

        // When editing is allowed, both the close button and the card route clicks to onSlowClick.
        // Otherwise their listeners are removed and the label says the vote cannot be edited.
        if (canVoteModifyStatus) {
            rootView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).visibility =
                View.VISIBLE
            rootView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).setOnClickListener(this)
            rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).setOnClickListener(this)
            rootView.findViewById<TextView>(R.id.textview_click_set_vote).text =
                AppContextHolder.getContext().getString(R.string.click_set_vote_text)
        } else {
            rootView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).visibility = View.GONE
            rootView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).setOnClickListener(null)
            rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).setOnClickListener(null)
            rootView.findViewById<TextView>(R.id.textview_click_set_vote).text =
                AppContextHolder.getContext().getString(R.string.vote_can_not_edit_text)
        }

    }

    /**
     * Does nothing without an activity. The dialog is seeded with the current vote as JSON under
     * "vote_bean_json". Its result is stored in the draft and shown again through showVote.
     */
    fun showVoteEditor(it: FragmentActivity?) {
        if (it == null) {
            return
        }

        //弹出填写插入投票信息界面
        val editVoteDialogFragment = EditVoteFragment()
        Bundle().apply {
            putString("vote_bean_json", JsonUtil.instance2JsonStr(draft?.vote))
            editVoteDialogFragment.arguments = this
        }
        editVoteDialogFragment.mOnVoteFillListener = object :
            EditVoteFragment.OnVoteFillListener {
            override fun onVoteFilled(voteBean: VoteBean?) {
                this@EditArticleThumbnailVH.draft?.vote = voteBean
                showVote(voteBean)
            }
        }
        val fm = it.supportFragmentManager
        editVoteDialogFragment.show(fm, "")
    }

    /**
     * the method only handle the deletion of vote, edit will show dialog about configuring vote
     */
    override fun onSlowClick(v: View?) {
        // Closing asks for confirmation: OK hides the card and sets the vote to null, while cancel
        // leaves both untouched.
        when (v?.id) {
            R.id.close_vote_btn -> {
                MaterialDialog.Builder(v.context)
                    .content(R.string.sure_to_delete_feed)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .onNegative { dialog, _ -> dialog.cancel() }
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        rootView.findViewById<RoundConstraintLayout>(R.id.vote_container).setVisibility(
                                View.GONE
                        )
                        draft?.vote = null
                    }
                    .show()
            }
            R.id.vote_container -> {
                // The view's context may be wrapped, so the underlying activity is looked up. The
                // editor opens only when that activity is a FragmentActivity.
                val activityContext = AppUtils.findContextBaseActivity(v.context)
                if (activityContext is FragmentActivity) {
                    showVoteEditor(activityContext)
                }
            }
        }
    }
}
