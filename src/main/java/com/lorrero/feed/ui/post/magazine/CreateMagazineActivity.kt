/*
 * Builds a magazine cover from a local background picture and a template chosen from a horizontal
 * list. onCreate parses the injected JSON extra into a LocalMedia, then creates the views and
 * shows the background in a UCropView. It then asks MagazinePresenter for covers and marks the
 * first one selected. Every template tap posts a MagazineCoverEvent on the "magazine_cover_select"
 * channel. The activity and each list holder observe that channel, so selection flags, item
 * highlights and the large watermark preview all change from that one event. The create button
 * fetches the selected watermark bitmap and hands it, with the crop result, to CoverCropCallback;
 * createCoverFile merges such a pair into a gallery-visible file.
 */
package com.lorrero.feed.ui.post.magazine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import app.callback.MagazineCoverCallback
import app.event.MagazineCoverEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.MagazineCoverBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.fresco.ImageLoader
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.TopBar
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.feed.R
import com.lorrero.feed.presenter.magazine.MagazinePresenter
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.help.PictureSelectorHelp
import com.lorrero.ucrop.UCropActivity
import com.lorrero.ucrop.view.UCropView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import com.keven.ripple.ripple.RippleCreator

import java.io.File
import java.util.Arrays

/**
 * 生成海报的页面
 */
@Route("create_magazine")
class CreateMagazineActivity : BaseActivity(), OnSlowClickListener {


    /**
     * The generated injector sets this field by reflection, using this exact field name and key,
     * during Router.injectParams in onCreate. If the field is renamed or the extra is missing, the
     * exception is caught and printed, and the initial value stays.
     */
    @InjectParam(key = "magazine_bg_local_media")
    var bgImageLocalMediaJson: String = ""
    /**
     * Parsed from the JSON in onCreate and replaced in onActivityResult when a different picture
     * is picked. Its path feeds the crop view, the album preselection, the create-button check and
     * the output file name.
     */
    var bgImageLocalMedia: LocalMedia? = null;

    /**
     * Replaced by a new instance each time createCropView runs, so every new background starts
     * with fresh zoom state.
     */
    var mUCropView: UCropView? = null

    var magazinePresenter: MagazinePresenter? = null

    /**
     * The activity owns this observer, so it follows the activity lifecycle. Items are matched by
     * cover name, so two covers sharing a name would both be marked selected.
     */
    private fun initLIveData() {

        LiveDataBus.observeOwner(this, "magazine_cover_select", MagazineCoverEvent::class.java, object : BaseLiveObserver<MagazineCoverEvent>() {
            override fun onEventReceived(t: MagazineCoverEvent) {
                // Uses adapter, so this must run after initView has assigned it; onCreate keeps
                // that order.
                adapter.data.forEach {
                    if (it is MagazineCoverItem) {
                        it.selected = (t.magazineCover.name == it.coverBean.name)
                    }
                }

                // picLoadListener shows the loading view while the watermark loads and hides it
                // when the load ends or fails.
                findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_magazine_cover).setImageUrl(t.magazineCover.imageWatermark, picLoadListener, null)
            }
        })

    }

    private fun initView() {
        // The status bar colour is transparent (getStatuBarColor), so the top bar is pushed down
        // by the status bar height to stay clear of it.
        var layoutParams = findViewById<TopBar>(R.id.top_bar).layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenUtils.getStatusHeight(this)
        findViewById<TopBar>(R.id.top_bar).layoutParams = layoutParams
        createCropView()
        val textview_change_img_btn = findViewById<TextView>(R.id.textview_change_img_btn)
        textview_change_img_btn.setOnClickListener(this)
        RippleCreator.Builder(this)
            .setBorderWidth(20)
            .setBorderColor(R.color.color_41434e)
            .setBgColor(R.color.color_41434e) //非按下颜色
            .setPressedAlpha(R.color.color_4D000000) //设置按下阴影
            .setPressedDrawable(R.color.black_item_select) //设置按下背景颜色
            .build()
            .init(textview_change_img_btn)

        val textview_create_magazine_cover = findViewById<TextView>(R.id.textview_create_magazine_cover)
        textview_create_magazine_cover.setOnClickListener(this)

        RippleCreator.Builder(this)
            .setBgColor(R.color.color_41434e) //非按下颜色
            .setPressedAlpha(R.color.color_4D000000) //设置按下阴影
            .setPressedDrawable(R.color.black_item_select) //设置按下背景颜色
            .setBorderWidth(20)
            .setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT) //按钮按下，渐变色方向
            .setGradientStartColor(R.color.color_FF50BAED) //按钮按下，背景颜色渐变色
            .setGradientEndColor(R.color.color_FF2360AE) //按钮按下，背景颜色渐变色
            .build()
            .init(textview_create_magazine_cover)

        // The adapter only knows MagazineCoverItem, so anything else appended to it has no holder
        // factory.
        adapter = CommonRVAdapterV2.newBuilder(this)
            .addItemType(MagazineCoverItem::class.java, SampleCoverHolderFactory())
            .setEmptyText("")
            .setShowFootView(false).build()

        // The list is horizontal, with 10 dp passed for both decoration values.
        findViewById<RecyclerView>(R.id.recyclerview_cover_simple_list).also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(10f).toInt()))
            it.adapter = adapter
        }
    }

    /**
     * Returns a new MagazineSampleCoverHolder on every createVH call.
     */
    class SampleCoverHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {

        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return MagazineSampleCoverHolder(parent, layoutInflater)
        }

    }

    /**
     * selected is changed in place by the event observers and read back in bindView, so recycled
     * rows show the current state.
     */
    class MagazineCoverItem(val coverBean: MagazineCoverBean, var selected: Boolean)

    class MagazineSampleCoverHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<MagazineCoverItem>(layoutInflater.inflate(R.layout.item_magazine_sample, parent, false)), OnSlowClickListener {


        private var itemWidth: Int = 0
        private var itemHeight: Int = 0

        init {
            // The thumbnail is 132/750 of the screen width, with a 134:189 width-to-height shape.
            // Example: on a 1080 px screen the width is 1080*132/750 = 190 and the height is
            // 190*189/134 = 267, after integer division.
            itemWidth = ScreenUtils.getScreenWidth(parent.context) * 132 / 750
            itemHeight = itemWidth * 189 / 134
            val itemLayoutParams = itemView.findViewById<FrameLayout>(R.id.framelayout_sample_pic_container).layoutParams
            itemLayoutParams.width = itemWidth
            itemLayoutParams.height = itemHeight
            itemView.findViewById<FrameLayout>(R.id.framelayout_sample_pic_container).layoutParams = itemLayoutParams

            itemView.setOnClickListener(this)
            // Each holder registers its own observer, so a visible row repaints itself when the
            // event arrives, without an adapter notify.
            LiveDataBus.observe(parent.context, "magazine_cover_select", MagazineCoverEvent::class.java, object : BaseLiveObserver<MagazineCoverEvent>() {
                override fun onEventReceived(t: MagazineCoverEvent) {
                    // Skips the update while the holder has no bound item.
                    var obj = `object` ?: return
                    obj.selected = (t.magazineCover.name == obj.coverBean.name)
                    updateSelectedState(obj.selected)
                }
            })
        }

        /**
         * super.bindView runs first, so the item is stored before the event observer reads it. The
         * highlight comes from the item's flag, not the holder's last state.
         */
        override fun bindView(t: MagazineCoverItem) {
            super.bindView(t)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_sample_magazine_cover).setImageSize320Webp(t.coverBean.imageExample)
            itemView.findViewById<TextView>(R.id.text_magazine_cover_name).text = t.coverBean.name
            updateSelectedState(t.selected)
        }

        /**
         * The selected flag drives the selector states of the container and label. Unselected
         * previews are dimmed to 0.8 alpha.
         */
        fun updateSelectedState(bool: Boolean) {
            itemView.findViewById<FrameLayout>(R.id.framelayout_sample_pic_container).isSelected = bool
            itemView.findViewById<TextView>(R.id.text_magazine_cover_name).isSelected = bool
            if (bool) itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_sample_magazine_cover).alpha = 1f
            else itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_sample_magazine_cover).alpha = 0.8f
        }

        /**
         * Only posts the event; the activity and the holders update the flags and the visuals when
         * they receive it.
         */
        override fun onSlowClick(v: View?) {

            LiveDataBus.getInstance().getTypedChannel("magazine_cover_select", MagazineCoverEvent::class.java).postValue(
                MagazineCoverEvent(
                    `object`.coverBean
                )
            )

        }


    }

    /**
     * Assigned in initView; the observers and click handlers read it, so none of them may run
     * before initView.
     */
    lateinit var adapter: CommonRVAdapterV2


    override fun getStatuBarColor() = R.color.color_transparent;

    /**
     * 重建一个crop
     */
    fun createCropView() {
        // The old crop view is removed before a new one is added, so the container never holds
        // more than one.
        findViewById<FrameLayout>(R.id.framelayout_cropview_container).removeView(mUCropView)
        mUCropView = UCropView(this)
        findViewById<FrameLayout>(R.id.framelayout_cropview_container).addView(mUCropView)
        var lp = mUCropView?.layoutParams
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mUCropView?.layoutParams = lp
        mUCropView?.cropImageView?.setPadding(0,0,0,0)
        mUCropView?.overlayView?.setPadding(0,0,0,0)
        mUCropView?.setDimmedColor(resources.getColor(R.color.color_25252A))
        mUCropView?.setSaveCrop(false)//保存是否裁剪
        mUCropView?.setScaleEnabled(true)//图片是否可以缩放
        mUCropView?.setRotateEnabled(false)//图片是否可以旋转
        mUCropView?.setShowCropFrame(false)//裁剪的框
        mUCropView?.setShowCropGrid(false)//裁剪的线条
        // Width-to-height ratio of about 0.714: a crop 1000 px wide is about 1400 px tall.
        mUCropView?.setTargetAspectRatio(0.71428573f)
    }

    /**
     * Ignores cancelled results, results without a single media item, and a reselection of the
     * current picture. Only a real change rebuilds the crop view and loads the new file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val localMedia = PictureSelectorHelp().getSingleLocalMedia(requestCode, data) ?: return
        if (localMedia.path == bgImageLocalMedia?.path) return
        // 替换背景
        bgImageLocalMedia = localMedia
        createCropView()
        mUCropView?.setImageUri(Uri.fromFile(File(bgImageLocalMedia?.path)) ,null)
    }


    /**
     * Order matters. Injection runs before parsing. An unparsable extra finishes the activity
     * before any layout is set. initView creates the crop view before the image is set, and
     * initLIveData runs after the adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
        bgImageLocalMedia = JsonUtil.jsonStr2Instance(bgImageLocalMediaJson, LocalMedia::class.java)
        if (null == bgImageLocalMedia) { // 不是完整对象
            finish()
            return
        }
        setContentView(R.layout.activity_create_magazine)
        setTopBarTitle(resources.getString(R.string.magazine_cover_title))
        AppUtils.setStatusBarTextLight(this, false)

        initView()
        mUCropView?.setImageUri(Uri.fromFile(File(bgImageLocalMedia?.path)),null)
        initLIveData()

        // On failure the loading view is hidden, the retry view is shown and a toast is raised.
        // retry() reloads through this same presenter.
        magazinePresenter = MagazinePresenter(object : MagazineCoverCallback() {
            override fun onMagazineCoversFail(e: Throwable) {
                super.onMagazineCoversFail(e)
                dismissMiddleView()
                showRetryView()
                ToastUtils.showLong("水印加载失败，请点击重试")
            }

            override fun onMagazineCoversSuc(covers: MutableList<MagazineCoverBean>) {
                super.onMagazineCoversSuc(covers)
                val lists = ArrayList<MagazineCoverItem>()
                // Only index 0 starts selected, which matches the watermark loaded into the large
                // preview below.
                covers.forEachIndexed { index, magazineCoverBean ->
                    lists.add(MagazineCoverItem(magazineCoverBean, index == 0))
                }
                dismissMiddleView()
                // append adds to the data already in the adapter; it does not replace it.
                adapter.append(lists.toTypedArray())

                if(covers.isNotEmpty()) {
                    findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_magazine_cover).setImageUrl(covers[0].imageWatermark, picLoadListener, null)

                }
            }
        })
        // The loading view stays up until one of the presenter callbacks dismisses it.
        showLoading()
        magazinePresenter?.loadCovers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any setImageUrl call passes a null listener, so the activity is no longer
        // referenced through it.
        picLoadListener = null
    }

    /**
     * The cover's loading shows the loading view; the final image or a failure closes it.
     */
    var picLoadListener: com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>? =
        object : com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            // Runs for every setImageUrl request, so each cover switch shows the loading view
            // again.
            override fun onSubmit(id: String?, callerContext: Any?) {
                showLoading()
            }

            override fun onFinalImageSet(id: String?, imageInfo: com.facebook.imagepipeline.image.ImageInfo?, animatable: android.graphics.drawable.Animatable?) {
                dismissMiddleView()
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                dismissMiddleView()
            }
        }


    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }

    /**
     * The change button opens the album with the current media as the preselected list. The create
     * button requires a non-empty path.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.textview_change_img_btn -> {
                PictureSelectorHelp().selectMagazineCoverAblum(this, Arrays.asList(bgImageLocalMedia))
            }
            R.id.textview_create_magazine_cover -> {
                if (null == bgImageLocalMedia || bgImageLocalMedia?.path.isNullOrEmpty()) {
                    ToastUtils.showLong("请选择封面背景")
                } else {
                    adapter.data.forEach {
                        // Only the first selected item is used; the return after subscribing stops
                        // the loop. If nothing is selected, nothing happens and no toast is shown.
                        if (it is MagazineCoverItem && it.selected) {
                            showLoading()
                            ImageLoader.getInstance().suscribe(it.coverBean.imageWatermark, object : ImageLoader.DataSubscriberBitmapListener {
                                override fun onResultBitmap(bitmap: Bitmap) {
                                    // Crops the background at quality 100 and passes the activity
                                    // and the watermark bitmap to CoverCropCallback.
                                    mUCropView?.cropAndSaveImage(UCropActivity.DEFAULT_COMPRESS_FORMAT, 100, CoverCropCallback(this@CreateMagazineActivity, bitmap))
                                }
                            })
                            return
                        }
                    }
                }
            }
        }

    }

    /**
     * The watermark is scaled to the screen width, with a height that keeps the cropped picture's
     * aspect ratio. Example: screen 1080 and crop 540x756 give 756*1080/540 = 1512 px. cropPic
     * must not be null, or the !! throws.
     */
    fun createCoverFile(coverBitmap: Bitmap, cropPicParam: FilterPicHelper.CropPicParam) : File{
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val cropPic = CropHelper().getCropPic(
            cropPicParam,
            (screenWidth / (cropPicParam.cropWidthRatio)).toInt()
        )
        val result = ImageUtilsV2.zoomBitmapByScale(coverBitmap, screenWidth, cropPic!!.height * screenWidth / cropPic.width)

        var mergeAlign = ImageUtilsV2.mergeAlign(cropPic, result, result.width, result.height)
        val file: File
        // Only the name of the original file is reused. The result is written to a new file in the
        // visible media directory, with the current millisecond time as a prefix so repeated saves
        // do not collide.
        file = File(bgImageLocalMedia!!.path)
        var cacheCanPreviewFile = File(
            FileUtils.getVisibleMediaDir(),
            "" + System.currentTimeMillis() + file.name
        )
        ImageUtilsV2.saveCacheBitmap(cacheCanPreviewFile, mergeAlign)
        // Passes the saved path on so the photo can be copied if needed and scanned into the
        // gallery.
        ImageUtilsV2.copyIfNeededAndScanPhotos(cacheCanPreviewFile.absolutePath)
        // The merged bitmap is recycled once saved, so only the returned file stays usable.
        mergeAlign?.recycle()
        return cacheCanPreviewFile
    }

    /**
     * Called from the retry view shown after a failed load; it requests the covers again.
     */
    override fun retry() {
        super.retry()
        magazinePresenter?.loadCovers()
    }

}
