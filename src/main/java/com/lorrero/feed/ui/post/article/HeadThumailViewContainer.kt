/*
 * Builds and drives the header of the article editor: a title field, an uploadable thumbnail, an
 * optional vote panel and an optional offline shop rating row. Each user edit is written straight
 * into the EditDraftBean given to setEditArticleBean through safe calls. Edits made before that
 * call are therefore not recorded, and getEditArticleBean returns null until then. Vote editing
 * goes through EditVoteFragment, whose result flows back into setVote. Taps on the vote panel and
 * its close button arrive through onSlowClick.
 */
package com.lorrero.feed.ui.post.article

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.context.AppContextHolder
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.rpc.RpcService
import com.lorrero.base.rpc.StoreRPCInter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.SimpleRatingBar
import com.lorrero.feed.R
import com.lorrero.feed.widget.postFeed.UploadPicView

class HeadThumailViewContainer(parent: ViewGroup, layoutInflater: LayoutInflater) :OnSlowClickListener{
    var itemView: View
    /**
     * Shared target of every listener below; null until setEditArticleBean runs.
     */
    private var editDraftBean: EditDraftBean?= null
    init {
        itemView = layoutInflater.inflate(R.layout.item_edit_article_thumbtail_layout, parent, false);
        val editText = itemView.findViewById<EditText>(R.id.edittext_article_title)
        // The hint is formatted with the first and last values of
        // PostArticleInClientFragment.titleRange, the same range that legalTitleFor is given
        // below.
        editText.hint = itemView.context.getString(R.string.please_input_article_title_hint_format, PostArticleInClientFragment.titleRange.first, PostArticleInClientFragment.titleRange.last)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                // The watcher detaches itself while rewriting the text, because replace on the
                // Editable would otherwise fire afterTextChanged again and recurse; it is
                // reattached after the normalized title is stored as the draft name.
                editText.removeTextChangedListener(this)
                val legalTitle = PostUtils.legalTitleFor(s, PostArticleInClientFragment.titleRange)
                s.replace(0, s.length, legalTitle)
                editDraftBean?.name = s.toString()
                editText.addTextChangedListener(this)
            }
        })
        val uploadPicView = itemView.findViewById<UploadPicView>(R.id.upload_pic_view)
        // Starting an upload clears the draft thumbnail, so the draft holds no old URL while the
        // new picture uploads; only a successful upload stores the new URL, and a failure leaves
        // the thumbnail cleared.
        uploadPicView.onPicUploadListener = object : UploadPicView.OnPicUploadListener {
            override fun onPicUploadSuc(picUrl: String) {
                editDraftBean?.articleThumbnail = picUrl
            }
            override fun onPicUploadStart(picPath: String) {
                editDraftBean?.articleThumbnail = ""
            }

            override fun onPicUploadFail() {
            }
        }
    }

    /**
     * 设置投票栏的信息
     */
    public fun setVote(vote: VoteBean?, isCanEditVote:Boolean = true){
        // The vote is stored on the draft before it is rendered. A null vote hides the panel and
        // blanks the time text. Otherwise the text shows the option count when there are options,
        // followed by the end time; for example, three options give 共3项, then the end time and 截止.
        editDraftBean?.vote = vote
        if (vote == null) {
            itemView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textview_click_set_vote_time).text = ""
        } else {
            itemView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility = View.VISIBLE
            val voteFinishText = if (vote.options.size > 0) {
                "共" + vote.options.size + "项" + ", " + vote.getVoteEndTimeStr() + " 截止"
            } else {
                vote.getVoteEndTimeStr() + " 截止"
            }
            itemView.findViewById<TextView>(R.id.textview_click_set_vote_time).text = voteFinishText
        }
        // When editable, both the close button and the panel route taps to onSlowClick; when not,
        // both listeners are removed and the close button is hidden, so the vote can be neither
        // opened nor deleted.
        if (isCanEditVote){
            itemView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).visibility = View.VISIBLE
            itemView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).setOnClickListener(this)
            itemView.findViewById<RoundConstraintLayout>(R.id.vote_container).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.textview_click_set_vote).text = AppContextHolder.getContext().getString(R.string.click_set_vote_text)
        }else{
            itemView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).visibility = View.GONE
            itemView.findViewById<RoundAngleFrameLayout>(R.id.close_vote_btn).setOnClickListener(null)
            itemView.findViewById<RoundConstraintLayout>(R.id.vote_container).setOnClickListener(null)
            itemView.findViewById<TextView>(R.id.textview_click_set_vote).text = AppContextHolder.getContext().getString(R.string.vote_can_not_edit_text)
        }

    }

    fun setEditArticleBean (editDraftBean: EditDraftBean) {
        // The bean is assigned before setText so that the watcher writes the normalized title back
        // into this bean's name.
        this.editDraftBean = editDraftBean
        itemView.findViewById<UploadPicView>(R.id.upload_pic_view).setPicUrl(editDraftBean.articleThumbnail)
        itemView.findViewById<EditText>(R.id.edittext_article_title).setText(SpannableStringBuilder(this.editDraftBean?.name?:""))
    }

    public fun initShopMsg(shopEncodeId:String?, shopName:String?, shopScore:Int){
        // A null or empty shop id hides the rating row; otherwise the row gets a five-star bar
        // seeded with shopScore.
        if (shopEncodeId == null || shopEncodeId.isEmpty()) {
            AnimationUtil.fadeOut(
                    itemView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
        } else {
            itemView.findViewById<TextView>(R.id.textview_offline_shop_name).text = shopName
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop).numberOfStars = 5
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop).setRating(shopScore.toFloat())
            itemView.findViewById<SimpleRatingBar>(R.id.simpleratingbar_score_offline_shop).setOnRatingBarChangeListener(object :SimpleRatingBar.OnRatingBarChangeListener{
                override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
                    // The rating is truncated to an Int before it is stored; for example, 3.5
                    // stars is saved as 3 out of 5.
                    editDraftBean?.setRateStar(rating.toInt(),simpleRatingBar.numberOfStars)
                }

            })
            // With no name supplied, the shop detail is fetched by id; success fills in the name,
            // and failure fades the row out.
            if (shopName == null || shopName.isEmpty()) {
                RpcService.getStoreRPC().getShopDetail(shopEncodeId, object : StoreRPCInter.OnShopDetailListener {
                    override fun loadShopDetailSuc(offLineShop: OffLineShop) {
                        itemView.findViewById<TextView>(R.id.textview_offline_shop_name).text = offLineShop.name
                        AnimationUtil.fadeIn(itemView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
                    }

                    override fun loadShopDetailFail(shop_encode_id: String) {
                        AnimationUtil.fadeOut(itemView.findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
                    }
                })
            }
            // This fade-in runs as soon as any request is started, without waiting for its result.
            AnimationUtil.fadeIn(itemView
                    .findViewById<LinearLayout>(R.id.linearlayout_offline_score_container))
        }
    }

    public fun getEditArticleBean ():EditDraftBean?{
        return editDraftBean
    }

    fun addThumbtailPath(picPath:String) { itemView.findViewById<UploadPicView>(R.id.upload_pic_view).addPicPath(picPath)}

    /**
     * Needs an activity because the dialog is shown through its support fragment manager; with
     * null it returns without opening anything.
     */
    public fun showVoteEditDialog (activity:FragmentActivity?) {
        if(activity == null){
            return
        }
        val editVoteFragment = EditVoteFragment()
        val bundle = Bundle()
        // The current draft vote is passed to the editor as JSON under the vote_bean_json
        // argument.
        bundle.putString("vote_bean_json", JsonUtil.instance2JsonStr(editDraftBean?.vote))
        editVoteFragment.arguments = bundle
        editVoteFragment.mOnVoteFillListener =
                object : EditVoteFragment.OnVoteFillListener {
                    // setVote is called with its default, so a filled vote always comes back
                    // editable.
                    override fun onVoteFilled(vote: VoteBean?) {
                        editDraftBean?.vote = vote
                        setVote(vote)
                    }
                }
        val fragmentManager = activity.getSupportFragmentManager()
        editVoteFragment.show(fragmentManager, "")
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.close_vote_btn -> {
                // Removing the vote asks for confirmation first; only the positive button hides
                // the panel and clears the draft's vote.
                MaterialDialog.Builder(v.context)
                        .content(R.string.sure_to_delete_feed)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.ok)
                        .onNegative{dialog, _ -> dialog!!.cancel() }
                        .onPositive{dialog, _ ->
                            dialog!!.dismiss()
                            itemView.findViewById<RoundConstraintLayout>(R.id.vote_container).visibility= View.GONE
                            editDraftBean?.vote = null
                        }.show()
            }
            R.id.vote_container -> {
                // The vote editor opens only when the view's context resolves to a
                // FragmentActivity.
                val contextBaseAct = AppUtils.findContextBaseActivity(v.context)
                if (contextBaseAct is FragmentActivity){
                    showVoteEditDialog(contextBaseAct)
                }
            }
        }
    }
}
