/*
 * Shows the post editor's pictures in a view pager, one page per FilterMediaBean, each page drawn
 * by a FilterPicHolder that is reused when the pager recycles its view. Binding a media starts a
 * background job that crops and filters the picture through FilterPicHelper; back on the main
 * thread the holder shows the bitmap, its tags and its stickers. The holder keeps the bitmap's
 * width-to-height ratio, and its global layout listener sizes the tag and sticker layers to that
 * ratio within the page. setPrimaryItem marks the page on screen as currentHolder, through which
 * new tags and stickers are added.
 */
package com.lorrero.feed.ui.post.filter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.FilterPicHelper.FilterMediaBean
import com.lorrero.feed.widget.postFeed.AddStickerView
import com.lorrero.feed.widget.postFeed.AddTagView
import com.lorrero.picture.lib.dialog.PictureSpinView
import com.shizhefei.view.viewpager.RecyclingPagerAdapter
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import kotlin.math.abs
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MultiFilterPicAdapter(context: Context) : RecyclingPagerAdapter() {
    /**
     * Assigning a new list redraws every page; changing the items of the assigned list in place
     * does not notify the pager.
     */
    var filterMediaList: List<FilterMediaBean> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    var ontagRemoveListener: AddTagView.OntagRemoveListener? = null

    /**
     * The holder of the page on screen, set by setPrimaryItem; null until the pager has shown a
     * page.
     */
    var currentHolder: FilterPicHolder? = null

    private val layoutInflater: LayoutInflater

    /**
     * A holder is made only when the pager has no recycled view; a recycled view's holder is found
     * in its tag and rebound to the media at position.
     */
    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val picFilterHolder = FilterPicHolder(container, layoutInflater)
            view = picFilterHolder.contentView!!
            view.tag = picFilterHolder
        }
        val holder = view.tag as FilterPicHolder
        holder.setFilterMedia(filterMediaList[position])
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (`object` is View) {
            if (`object`.tag is FilterPicHolder) {
                val tag = `object`.tag
                currentHolder = tag as FilterPicHolder
                // The removal listener is handed to each page as it becomes the primary one.
                currentHolder?.add_tag_view?.ontagRemoveListener = ontagRemoveListener
            }
        }
    }

    override fun getCount(): Int {
        return filterMediaList.size
    }


    class FilterPicHolder : ViewTreeObserver.OnGlobalLayoutListener {

        var filterPic: ImageView? = null
        var contentView: ViewGroup?
        var add_tag_view: AddTagView? = null
        var add_sticker_view: AddStickerView? = null
        var wait_dialog: PictureSpinView? = null

        /**
         * The shown bitmap's width over its height; 0 until the first bitmap arrives, and
         * onGlobalLayout treats 0 as a tall picture.
         */
        var widthHeightRatio = 0f

        var mFilterPicHelper: FilterPicHelper = FilterPicHelper()

        var filterMediaBean: FilterMediaBean? = null

        var subscribeWith: DisposableObserver<Bitmap>? = null

        /**
         * The screen width of the page's context, used to bound the cropped picture's size.
         */
        val maxWidth: Int
            get() = ScreenUtils.getScreenWidth(contentView?.context)

        /**
         * 关闭时，清理监听回调
         */
        private fun close() {
            subscribeWith?.dispose()
            contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }

        fun setFilterMedia(filterMedia: FilterMediaBean) {
            val last = filterMediaBean
            filterMediaBean = filterMedia
            // The layout listener is removed before it is added so the holder is registered once
            // however often it is rebound.
            contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
            // Disposing the previous job keeps a late bitmap of the earlier media from landing on
            // this page.
            subscribeWith?.dispose()
            subscribeWith = Observable.just(filterMedia)
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .map(Function<FilterMediaBean, Bitmap> {
                    // The width passed is the screen width over the crop's width ratio: on a 1080
                    // px screen a crop half the picture wide (0.5) gives 2160.
                    mFilterPicHelper.getFilterPic(
                        it,
                        (maxWidth / it.mCropPicParam!!.cropWidthRatio).toInt()
                    )

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Bitmap>() {
                    override fun onError(e: Throwable) {
                        wait_dialog?.visibility = View.GONE
                        AppUtils.findContextBaseActivity(contentView?.context)
                            ?.dismissMiddleView()
                    }

                    override fun onComplete() {
                        filterPic?.visibility = View.VISIBLE
                        wait_dialog?.visibility = View.GONE
                        AppUtils.findContextBaseActivity(contentView?.context)
                            ?.dismissMiddleView()
                    }

                    override fun onStart() {
                        super.onStart()
                        wait_dialog?.visibility = View.VISIBLE
                        // The old bitmap stays visible while only the crop or filter of the same
                        // picture changes; a different picture path hides it until the new bitmap
                        // arrives.
                        if (last?.mLocalMedia?.path != filterMediaBean?.mLocalMedia?.path) {
                            filterPic?.visibility = View.INVISIBLE
                        }
                    }

                    override fun onNext(t: Bitmap) {
                        filterPic?.visibility = View.VISIBLE
                        AppUtils.findContextBaseActivity(contentView?.context)
                            ?.dismissMiddleView()
                        filterPic?.setImageBitmap(t)
                        // Kept for onGlobalLayout, which sizes the tag and sticker layers from it.
                        widthHeightRatio = t.width.toFloat() / t.height
                        add_tag_view?.setPicTagList(filterMedia.picTagList)
                        addExistedSticks(
                            t.width.toFloat() / t.height,
                            filterMedia.addStickerBeanList
                        )
                    }
                })
        }

        fun addExistedSticks(
            widthHeightRatio: Float,
            addStickerList: List<AddStickerView.AddStickerBean>
        ) {
            if (null == add_sticker_view) {
                return
            }
            // Stickers are placed only once the sticker view's laid-out ratio is within 0.1 of the
            // picture's, since their places are ratios of its size; a 1080x1080 view against a
            // 1080x810 picture (1.0 against 1.33) waits.
            if (add_sticker_view!!.width > 0 && add_sticker_view!!.height > 0 && abs(
                    add_sticker_view!!.width * 1.0F / add_sticker_view!!.height - widthHeightRatio
                ) < 0.1F
            ) {
                add_sticker_view!!.setStickerList(addStickerList.toMutableList())
                return
            }
            // The check repeats every 100 ms and stops as soon as the holder has been rebound to
            // another media.
            val media = filterMediaBean
            add_sticker_view!!.postDelayed(
                {
                    if (media === filterMediaBean) {
                        addExistedSticks(widthHeightRatio, addStickerList)
                    }
                },
                100
            )
        }

        override fun onGlobalLayout() {
            val params =
                add_tag_view?.layoutParams
            // Wide pictures fill the page width and tall ones its height: a 1080 px wide page with
            // ratio 1.5 gives 1080x720; a 1440 px high page with ratio 0.75 gives 1080x1440.
            if (widthHeightRatio >= 1.0f) {
                val width = contentView?.width ?: 0
                params?.width = width
                params?.height = (width / widthHeightRatio).toInt()

            } else {
                val height = contentView?.height ?: 0
                params?.height = height
                params?.width = (height * widthHeightRatio).toInt()

            }
            add_tag_view?.layoutParams = params
            val sticker_params =
                add_sticker_view?.layoutParams
            // The sticker layer copies the tag layer's size so both cover the same picture area.
            sticker_params?.width = params!!.width
            sticker_params?.height = params!!.height
            add_sticker_view?.layoutParams = sticker_params
        }

        constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(
            layoutInflater.inflate(
                R.layout.item_pic_filter_layout,
                parent,
                false
            ) as ViewGroup
        )

        /**
         * The views are looked up once here; setFilterMedia only rebinds them to another media.
         */
        constructor(contentView: ViewGroup?) {
            this.contentView = contentView
            filterPic = contentView?.findViewById(R.id.filter_image)
            add_tag_view = contentView?.findViewById<AddTagView>(R.id.add_tag_view).apply {
                this?.isClickable
            }
            add_sticker_view = contentView?.findViewById(R.id.addstickerview_in_filter_pic)
            wait_dialog = contentView?.findViewById(R.id.wait_dialog)
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener(this)

            (contentView?.context as? LifecycleOwner)?.lifecycle?.addObserver(object :
                LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })

        }

        fun addNewProductTag(productBean: ProductBean) {
            // The media's tag list is taken from the tag view before the new tag is added to the
            // view.
            filterMediaBean?.picTagList =
                add_tag_view?.getPicTagList() ?: mutableListOf()
            add_tag_view?.addNewProductTag(productBean)
        }

        fun addNewTextTag(tagName: String) {
            // The same order as addNewProductTag: the media takes the tag view's list first, then
            // the text tag is added to the view.
            filterMediaBean?.picTagList =
                add_tag_view?.getPicTagList() ?: mutableListOf()
            add_tag_view?.addNewTextTag(tagName)
        }

        fun addNewSticker(stickerBean: StickerBean) {
            // The picked sticker is wrapped in an AddStickerBean with no place set here and handed
            // to the sticker view.
            val addStickerBean = AddStickerView.AddStickerBean()
            addStickerBean.stickerBean = stickerBean
            add_sticker_view?.addNewSticker(addStickerBean)
        }

    }

    init {
        layoutInflater = LayoutInflater.from(context)
    }
}
