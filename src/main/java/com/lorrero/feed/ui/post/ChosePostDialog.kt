/*
 * Shows a bottom dialog with the ways to start a post: the draft list, creating a magazine, an
 * optional advert banner and a link to the community rules. onViewCreated binds the views and
 * sizes the banner, then styles the draft button, and only after that calls initPresenter.
 * initPresenter starts the advert and draft loads, and their callbacks fill in the banner and
 * recolour the draft button. Every click is routed by view id through onSlowClick. A LiveDataBus
 * event reloads the drafts, and a user who has never opened the rules gets them opened once,
 * automatically.
 */
package com.lorrero.feed.ui.post

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.callback.AdvertLoadCallback
import app.callback.DraftCallback
import app.context.AppContextHolder
import app.event.PostEvent
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

import com.blankj.utilcode.util.ScreenUtils
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.article.DraftPresenter
import com.lorrero.feed.ui.post.article.DraftListActivity
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.widget.postFeed.ChosePostBottomDialog

import java.util.Random

class ChosePostDialog : ChosePostBottomDialog() {

    /**
     * Created in initPresenter; onAdClick uses it to report the advert click.
     */
    var mAdvertPresenter: AdvertPresenter? = null; //广告推广
    /**
     * Set only by setAdBean, and only for an advert with a non-empty image, so null means no
     * banner is active and onAdClick does nothing.
     */
    private var adBean: AdvertBean? = null;
    /**
     * These lateinit views are assigned in onViewCreated, and reading one earlier throws.
     */
    lateinit var textDraftBtn: TextView;
    lateinit var imageviewCreateMagzineBtn: ImageView;
    lateinit var adView: LoadUriSimpleDraweeView;
    lateinit var textviewGotoCommunityNorms: TextView;

    /**
     * Kept so the LiveDataBus observer can reload drafts later, which needs initPresenter to have
     * run first.
     */
    private var draftPresenter: DraftPresenter? = null;


    /**
     * Called at the end of onViewCreated because both callbacks write to adView and textDraftBtn,
     * which must already be bound.
     */
    fun initPresenter() {
        mAdvertPresenter = AdvertPresenter(object : AdvertLoadCallback() {
            override fun onFloatAdLoaded(advertBeanList: List<AdvertBean>) {
                super.onFloatAdLoaded(advertBeanList)

                // Picks one advert uniformly at random: with 3 adverts, nextInt(3) gives an index
                // from 0 to 2; an empty list leaves the banner untouched.
                if (advertBeanList.isNotEmpty()) {
                    //随机选择一条广告
                    setAdBean(advertBeanList[Random().nextInt(advertBeanList.size)])
                }
            }
        })
        mAdvertPresenter?.loadPostFeedAd()

        draftPresenter = DraftPresenter(object : DraftCallback() {
            // Only whether drafts exist matters here and total is ignored: if the loaded list or
            // the current user's locally saved feeds are non-empty, the button gets the highlight
            // colour, otherwise it keeps the colour set in onViewCreated.
            override fun onDraftListLoaded(t: List<EditDraftBean>, total: Int) {
                super.onDraftListLoaded(t, total)
                if (textDraftBtn != null) {
                    var saveFeed = SavePostFeedDao().queryCurrentUserAllSavedFeed()
                    if (t.size > 0 || saveFeed.size > 0) {
                        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_4A90E2)
                                .setPressedColor(R.color.color_4D000000).setSelectedColor(R.color.black_item_select).setCornerRadius(16)
                                .build()
                                .applyTo(textDraftBtn)
                    } else {
                        RippleCreator.Builder(AppContextHolder.getContext()).setNormalColor(R.color.color_B8B8B8)
                                .setPressedColor(R.color.color_4D000000).setSelectedColor(R.color.black_item_select).setCornerRadius(16)
                                .build()
                                .applyTo(textDraftBtn)
                    }
                }
            }
        })
        draftPresenter?.loadDrafts(0, 1)
    }

    /**
     * Reports the advert by id first, then opens its jump_url in the host activity.
     */
    fun onAdClick() {
        if (adBean != null) {
            mAdvertPresenter?.reportAdStatistics(null, adBean!!.id)
            URLRouter.openUrl(adBean!!.jump_url, this.getActivity(), null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_chose_post_activity, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The advert and magazine actions dismiss the dialog with state loss allowed, so dismissal
     * still works after the host has saved its state; the draft and rules actions leave the dialog
     * open.
     */
    override fun onSlowClick(v: View?) {
        super.onSlowClick(v)
        val id = v!!.id
        if (id == R.id.text_draft_btn) {
            startActivity(Intent(activity, DraftListActivity::class.java))
        } else if (id == R.id.adview) {
            onAdClick()
            dismissAllowingStateLoss()
        } else if (id == R.id.imageview_create_magzine_btn) {
            PostFeedHelper().gotoCreateMagazine(activity)
            dismissAllowingStateLoss()
        } else if (id == R.id.textview_goto_community_norms) {
            LorreroRouter().build("web")
                    .with("url", "https://www.lumio.example/postNotice")
                    .go(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adView = view.findViewById(R.id.adview)
        textDraftBtn = view.findViewById(R.id.text_draft_btn);
        imageviewCreateMagzineBtn = view.findViewById(R.id.imageview_create_magzine_btn)
        textviewGotoCommunityNorms = view.findViewById(R.id.textview_goto_community_norms)

        // Builds two coloured HTML spans joined by spaces into one styled label.
        textviewGotoCommunityNorms.text = Html.fromHtml("<font color='#999999'>" + "发帖前必读" + "</font>" + "<font>" + "  " + "</font>" + "<font color='#4A90E2'>" + "「LUMIO 社区规范」" + "</font>")

        RippleCreator.Builder(activity!!).setNormalColor(R.color.color_FAFAFA)
                .setPressedColor(R.color.color_4D000000).setSelectedColor(R.color.black_item_select).setCornerRadius(16).build()
                .applyTo(textviewGotoCommunityNorms)

        textviewGotoCommunityNorms.setOnClickListener(this)


        // The banner fills the screen width minus a 20dp margin on each side and keeps a 67:25
        // ratio, e.g. 1080px at density 3 gives 1080 - 120 = 960 wide and 960 * 25 / 67 ≈ 358
        // high.
        val adWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(20f) * 2
        val lp = adView.layoutParams as RelativeLayout.LayoutParams
        lp.width = adWidth.toInt()
        lp.height = (adWidth * 25 / 67).toInt()
        textDraftBtn.setOnClickListener(this)
        imageviewCreateMagzineBtn.setOnClickListener(this)
        ViewTintUtil.setViewtint(imageviewCreateMagzineBtn)

        // Initial colour until the draft callback decides whether drafts exist.
        RippleCreator.Builder(activity!!).setNormalColor(R.color.color_B8B8B8)
                .setPressedColor(R.color.color_4D000000).setSelectedColor(R.color.black_item_select).setCornerRadius(16).build()
                .applyTo(textDraftBtn)

        // The edit icon is tinted white and given explicit 15dp bounds, which setCompoundDrawables
        // needs in order to draw it, then placed left of the text with 6dp padding.
        val selectDrawable: Drawable = ImageUtilsV2.tintDrawable(getResources()
                .getDrawable(R.drawable.icon_edit_draft), ColorStateList.valueOf(getResources().getColor(R.color.color_FFFFFF)))
        selectDrawable.setBounds(0, 0, DensityUtils.dp2px(15f).toInt(), DensityUtils.dp2px(15f).toInt())
        textDraftBtn.compoundDrawablePadding = DensityUtils.dp2px(6f).toInt()
        textDraftBtn.setCompoundDrawables(selectDrawable, null, null, null)
        initPresenter()
        // Reloads drafts whenever this event is posted, so the button colour follows draft changes
        // made elsewhere.
        LiveDataBus.observe(context, "updata_article_draft_list"
                , PostEvent::class.java, object : BaseLiveObserver<PostEvent>() {
            override fun onEventReceived(t: PostEvent) {
                draftPresenter!!.loadDrafts(0, 1)
            }
        })

        // The rules open by a simulated click 1000 ms later, and the flag is set at once, so the
        // automatic opening happens for only one dialog.
        if (!UserSession.getInstance()
                        .hasReadCommunityNorms()) {
            //如果没有查看过社区规范，则弹出社区规范
            textviewGotoCommunityNorms.postDelayed(
                    {
                        textviewGotoCommunityNorms.callOnClick()
                    }, 1000
            )
            UserSession.getInstance()
                    .markCommunityNormsRead()
        }
    }

    /**
     * An advert without an image is ignored, so the banner never becomes visible or clickable for
     * it.
     */
    fun setAdBean(bean: AdvertBean) {
        if (!TextUtils.isEmpty(bean.image)) {
            adBean = bean
            adView.setImageWebp(bean.image)
            adView.visibility = View.VISIBLE
            adView.setOnClickListener(this)
        }
    }


}
