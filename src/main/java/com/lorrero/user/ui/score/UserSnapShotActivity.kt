/*
 * Shows a server-generated snapshot image of a user's card and lets the user share or save it. The
 * router injects `uid`, and `loadUserCard` asks the presenter for the snapshot. On success, the
 * URL is kept in `snapShotUrl` and loaded into the image view. `SnapShotImageListener` then hides
 * the loading view and fades in the share bar. Both the save item and the share buttons read
 * `snapShotUrl` when tapped, so they act on null until the request succeeds.
 */
package com.lorrero.user.ui.score

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.user.view.UserView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.FrescoUtil
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R
import com.lorrero.user.presenter.UserApiiPresenterV2
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import java.io.File

@Route(value = ["user_snap_shot_path"])
class UserSnapShotActivity : BaseActivity(),View.OnClickListener {

    /**
     * Filled by Router.injectParams in onCreate, under the key user_id_param.
     */
    @InjectParam(key= "user_id_param")
    public var uid:Int = 0

    private var snapShotUrl:String ?=null
    /**
     * setTheme comes before setContentView so the layout inflates with the white theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LorreroThemeWhite)
        setContentView(R.layout.activity_user_snap_shot)

        // Must run before the uid check, because uid stays 0 until injection fills it.
        Router.injectParams(this)

        // Zero means no id was passed. finish() does not return, so onCreate returns here.
        if(uid == 0) {
            finish()
            return
        }

        initView()

        mUserPresenterV2 = UserApiiPresenterV2(object:UserView() {
            override fun createSnapShotSuc(data: String) {
                super.createSnapShotSuc(data)

                // Saved here because the save item and onClick both read it later.
                snapShotUrl = data

                findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_user_snap_shot)
                        .setImageUrl(data,SnapShotImageListener(this@UserSnapShotActivity),null)
            }

            override fun createSnapShotFail(e: Throwable) {
                super.createSnapShotFail(e)
                showRetryView()
            }
        })

        // The loading view stays up until the image listener dismisses it, or until a failure
        // replaces it with the retry view.
        showLoading()
        mUserPresenterV2?.loadUserCard(uid)

    }

    /**
     * Repeats the same request; the success callback overwrites snapShotUrl.
     */
    override fun retry() {
        super.retry()
        mUserPresenterV2?.loadUserCard(uid)
    }

    private var mUserPresenterV2:UserApiiPresenterV2?=null

    /**
     * Changes the default share row: adds a "save snapshot" item, sets a white background, wires
     * four share targets, and removes the copy item.
     */
    private fun initView(){
        // 默认分享对话框
        val container = findViewById<LinearLayout>(R.id.linearlayout_item_container)
        /**
         *  保存图片
         */
        val item = layoutInflater.inflate(R.layout.share_dialog_item_layout, container, false)
        item.setOnClickListener {
            FrescoUtil.getInstance().save(snapShotUrl, true, object : FrescoUtil.OnCompleteListener {
                override fun onDownloadComplete(image: File) {
                    ToastUtils.showShort(R.string.save_success)
                }
                override fun onFailure() {
                    ToastUtils.showLong("保存失败，请打开存储权限并确保空间充足")
                }
            })
        }
        item.findViewById<ImageView>(R.id.imageview_item_icon).setImageResource(R.drawable.icon_down_load_pic)
        item.findViewById<TextView>(R.id.textview_item_name).setText(R.string.save_snap_shot)
        // Inserting at index 2 places the item third and requires the container to hold at least
        // two children at this point, or addView throws.
        container.addView(item, 2)

        findViewById<View>(R.id.horizontalscrollview_share_line).background = resources.getDrawable(R.color.color_FFFFFF)

        findViewById<View>(R.id.rl_share_wechat).setOnClickListener(this)
        findViewById<View>(R.id.rl_share_wechat_moment).setOnClickListener(this)
        findViewById<View>(R.id.rl_share_qzone).setOnClickListener(this)
        findViewById<View>(R.id.rl_share_sina_weibo).setOnClickListener(this)

        val copy = findViewById<View>(R.id.rl_share_copy)
        container.removeView(copy)

    }


    /**
     * A share object is built from the current snapShotUrl on every tap, before the id is checked;
     * ids not listed below build it without using it.
     */
    override fun onClick(v: View?) {
        val m = ShareTool.shareUserSnapShot(snapShotUrl
        ).build(this)
        when (v?.id) {
            R.id.rl_share_wechat -> m.onWechatFriendClkick()
            R.id.rl_share_wechat_moment -> m.onWechatMoment()
            R.id.rl_share_qzone -> m.onQQClick()
            R.id.rl_share_sina_weibo -> m.onSinaWeiboClick()
        }
    }


}
