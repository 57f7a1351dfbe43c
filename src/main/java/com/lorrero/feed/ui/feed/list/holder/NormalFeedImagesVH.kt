/*
 * Lays out a feed entry's images as a nested grid and leaves the per-image rendering to
 * NormalFeedImageVH cells. NormalFeedImagesItem is built once per feed entry. It precomputes the
 * column count, a FeedImageSetting for each shown image with its corner radii and mark text, and
 * an optional width fraction for four images. bindView pushes those values into the grid's
 * GridLayoutManager, NormalFeedImagesVHAdapter and NormalFeedImagesItemDecoration, then sizes the
 * grid. Image taps return through the listener handed to the adapter and open either the feed
 * detail or the photo viewer. Clicks on the entry, the grid or its margins open the detail.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.bean.Size
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.RecyclerMarginClickHelper
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.round.RoundViewHelper
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder
import com.lorrero.feed.widget.FeedAddLikePopWindow
import app.context.AppContextHolder
import app.feedtype.FeedType2
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper
import kotlin.math.min

/**
 * 只用来排版，渲染逻辑已经在子 View Holder 中完成
 */
class NormalFeedImagesVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    FeedLinearItemBaseVH<NormalFeedImagesVH.NormalFeedImagesItem>(
        layoutInflater.inflate(
            R.layout.item_feed_normal_feed_images,
            parent,
            false
        )
    ), View.OnClickListener {

    class NormalFeedImagesItem(
        feedBean: FeedBean,
        maxNumberOfRow: Int,
        maxImagesToShow: Int?,
        specifiedMarkText: String?,
        clickToDetail: Boolean?,
        fixedHeight: Float?
    ) : PaddedFeedHolder<FeedBean, FeedType2>(feedBean, FeedType2.TAG_PIC_TYPE) {

        /**
         * Width used for a single image: the screen width scaled by 227/375, e.g. a 1080 px wide
         * screen gives about 653.8 px.
         */
        private var screenImageWindth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / 375f * 227

        /**
         * Overwritten in init by maxNumberOfRow; despite the name, it serves as the column count
         * whenever the shown count is neither one nor four.
         */
        private var maxRows = 3

        // 每行的图片个数（列数）
        var columns = 1
            private set

        // 图片对应设置
        var imageSettings: List<NormalFeedImageVH.FeedImageSetting> = arrayListOf()
            private set

        // 全部的图片链接
        var imageUrls: List<String> = arrayListOf()
            private set

        // 缓存的圆角样式
        private val cornerSettings = hashMapOf<Int, RoundViewHelper.CornerSetting>()

        // 遮罩文字，为了记录传递过来的。
        private var markText: String? = null

        // 宽高比
        private var ratioHW = 1f

        // 点击图片是否跳转到详情页，否则跳转到大图
        var clickToDetail: Boolean? = null
            private set

        private var fixedHeight: Float? = null

        var fourImageRatio: Float? = null
            private set

        /**
         * The fields are assigned before bindImages runs because bindImages reads maxRows and
         * fixedHeight.
         */
        init {
            this.maxRows = maxNumberOfRow
            this.markText = specifiedMarkText
            this.clickToDetail = clickToDetail
            this.fixedHeight = fixedHeight
            bindImages(feedBean, maxImagesToShow, specifiedMarkText)
        }

        /**
         * @param markText 设置显示的 mark 文字
         */
        private fun bindImages(feed: FeedBean, maxImagesToShow: Int?, markText: String?) {
            val targetList = feed.feedImageStrs()
            // With no image URLs the item keeps one column and an empty settings list, so the grid
            // shows nothing.
            if (targetList.size < 1) {
                // 没有图片要返回
                return
            }

            imageUrls = targetList

            // 记录宽高比
            this.ratioHW = feed.imageRatioHWForFeed()

            val corner = DensityUtils.dp2px(6f)

            // 允许的最大显示个数
            val maxImages = maxImagesToShow ?: Int.MAX_VALUE
            // A null maxImagesToShow means no limit; e.g. 7 images with a limit of 3 gives
            // showCount 3.
            val showCount = min(maxImages, targetList.size)
            // 分成列数
            val rows = if (showCount == 1) {
                1
            } else if (showCount == 4) {
                2
            } else {
                this.maxRows
            }
            // One image gives 1 column, exactly four shown gives a 2 by 2 grid, and any other
            // count uses maxRows, so 5 images with maxRows 3 fill a row of 3 and a row of 2.
            this.columns = rows

            if (showCount == 4) {
                // For other counts fourImageRatio stays null, which bindView reads as full width.
                this.fourImageRatio = 2f / 3f
            }

            // 第一张图片 左上角 距离需要
            getCornerSetting(0).topLeftPx = corner
            // 右上角的数据
            getCornerSetting(if (showCount > rows) rows - 1 else showCount - 1).topRightPx = corner
            // 左下
            getCornerSetting(((showCount - 1) / rows) * rows).bottomLeftPx = corner
            // 右下
            val rightBottomRadius = ((showCount - 1) / rows) * rows + (showCount - 1) % rows
            // Trace for 5 images in 3 columns: top-left goes to 0, top-right to 2, bottom-left to
            // (4/3)*3 = 3, and bottom-right to 3 + 4%3 = 4; for 4 images in 2 columns the corners
            // land on 0, 1, 2 and 3.
            getCornerSetting(rightBottomRadius).bottomRightPx = corner
            // 最后一行未排满时特殊处理
            if ((rightBottomRadius + 1) % rows != 0 && ((showCount - 1) / rows - 1) >= 0) {
                // In the 5-image case (4+1)%3 is not 0 and a row exists above, so cell 4, which
                // ends a short last row, also rounds its top-right corner at the step; with 4
                // images in 2 columns (3+1)%2 is 0 and this is skipped.
                getCornerSetting(rightBottomRadius).topRightPx = corner
            }

            val temp = ArrayList<NormalFeedImageVH.FeedImageSetting>()
            // A single image is sized from fixedHeight when given, with width = height / ratioHW,
            // e.g. 200 with ratio 1.5 gives 133 by 200; otherwise it uses the screen-based width
            // with height = width * ratioHW. It carries no ratio and the raw markText.
            if (targetList.size == 1) {
                // 单图的设置
                val finalSize = fixedHeight?.let { startHeight ->
                    val startWidth = startHeight / ratioHW
                    Size(startWidth.toInt(), startHeight.toInt())
                } ?: Size(screenImageWindth.toInt(), (screenImageWindth * ratioHW).toInt())
                val url = targetList.first()
                val thisCornerSetting = cornerSettings.get(0) ?: RoundViewHelper.CornerSetting()
                val setting = NormalFeedImageVH.FeedImageSetting(
                    url,
                    finalSize,
                    null,
                    thisCornerSetting,
                    markText
                )
                temp.add(setting)
            } else {
                // 多图，超出显示个数的部分在最后一张上以文字标出
                val restImageCount = targetList.size - maxImages
                for ((index, url) in targetList.withIndex()) {
                    var localMarkText: String? = null
                    // Only the cell at index maxImages - 1 gets a mark: a given markText wins,
                    // otherwise "+N" shows the hidden count, e.g. 5 images with a limit of 3 put
                    // "+2" on the third cell; with no limit that index is not reached and no mark
                    // is set.
                    if (index >= (maxImages - 1)) {
                        // 最后一张显示的图片，需要处理标签
                        localMarkText = markText ?: if (restImageCount > 0) {
                            "+${restImageCount}"
                        } else {
                            null
                        }
                    }
                    val thisCornerSetting = cornerSettings.get(index) ?: RoundViewHelper.CornerSetting()
                    // Grid cells get no fixed size and a ratio of 1f, so each one is square at its
                    // column width.
                    val setting = NormalFeedImageVH.FeedImageSetting(
                        url,
                        null,
                        1f,
                        thisCornerSetting,
                        localMarkText
                    )
                    temp.add(setting)
                    // Stops after the last shown image, so the images beyond the limit get no
                    // settings.
                    if (index >= (maxImages - 1)) {
                        // 不需要往下拿了。
                        break
                    }
                }
            }
            // 写入
            imageSettings = temp
        }

        /**
         * Returns the cached setting for a position and creates and stores an empty one on first
         * use, so the corner assignments above accumulate on one object. Cells without rounded
         * corners fall back to a blank setting when bindImages reads the map.
         */
        fun getCornerSetting(position: Int): RoundViewHelper.CornerSetting {
            var setting = cornerSettings.get(position)
            if (setting == null) {
                setting = RoundViewHelper.CornerSetting()
                cornerSettings.put(position, setting)
            }
            return setting
        }
    }

    /**
     * Span count and decoration are reset on every bind because a recycled holder may have shown a
     * different column count; assigning settings refreshes all cells.
     */
    override fun bindView(feedItemBean: NormalFeedImagesItem) {
        super.bindView(feedItemBean)
        layoutManager.spanCount = feedItemBean.columns
        adapter.settings = feedItemBean.imageSettings
        // 更新元素的边界
        itemDecoration.update(
            feedItemBean.columns,
            DensityUtils.dp2px(4f).toInt(),
            false
        )

        // 四图时，自身大小表现为 2/3，除此其他情况下，均和界面大小保持一直，可能是 1
        val recycler: RecyclerView = itemView.findViewById(R.id.item_feed_normal_feed_images)
        val params = recycler.layoutParams as ConstraintLayout.LayoutParams
        val fourXRatio = feedItemBean.fourImageRatio
        // A width of 0 with a percent width makes ConstraintLayout size the grid to that fraction,
        // e.g. 2/3 for four images. Other cases restore match parent and 1f so that a reused
        // holder does not keep the narrow width.
        if (fourXRatio != null) {
            // 0 宽度配合百分比宽度
            params.width = 0
            params.matchConstraintPercentWidth = fourXRatio
            recycler.layoutParams = params
        } else {
            // 其他情况下充满宽度
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.matchConstraintPercentWidth = 1f
            recycler.layoutParams = params
        }
    }

    /**
     * Shared with the adapter, which copies it into each image cell as that cell is created.
     */
    private val clickListener = object : NormalFeedImagesVHAdapter.ImageActionListener {
        override fun onImageClick(position: Int) {

            // 要求点击后进入详情页
            if (getObject().clickToDetail == true) {
                getObject().getObjectBean()?.gotoFeedDetail(itemView.context)
                return
            }

            // 有 albums 时按照片墙数据生成大图列表，否则按图片链接生成
            val forumBean = getObject().getObjectBean()
            // The viewer list comes from the forum albums when any exist and from imageUrls
            // otherwise, and it is passed as JSON along with the tapped position.
            forumBean?.let { bean ->
                val albums = if (bean.getForum_albums().size > 0) {
                    // 存在照片墙数据
                    MultiAlbumConvertHelper.convertFeedAlbum2photoList(bean.getForum_albums())
                } else {
                    MultiAlbumConvertHelper.convertPicUrls2photoList(getObject().imageUrls)
                }
                val json = JsonUtil.instance2JsonStr(albums)

                LorreroRouter()
                    .build("photo_view")
                    .with("photo_info", json)
                    .with("photo_posotion", position)
                    .go(itemView.context)
            }
        }

        override fun onImageLike(position: Int) {
            // Each double tap creates a new FeedAddLikePopWindow on the whole entry view.
            val popWindow = FeedAddLikePopWindow(itemView.context)
            popWindow.addLike(itemView, getObject().getObjectBean())
        }

        override fun onImageDetail(position: Int) {
            getObject().getObjectBean()?.gotoFeedDetail(itemView.context)
        }
    }

    private val layoutManager: GridLayoutManager

    private val adapter: NormalFeedImagesVHAdapter

    private val itemDecoration: NormalFeedImagesItemDecoration

    init {

        val context = itemView.context

        val images: RecyclerView = itemView.findViewById(R.id.item_feed_normal_feed_images)

        // The 3 spans here and the 3-column decoration below are starting values; bindView
        // replaces them with the item's column count.
        layoutManager = GridLayoutManager(context, 3)

        adapter = NormalFeedImagesVHAdapter(context)

        itemDecoration = NormalFeedImagesItemDecoration(
            3,
            DensityUtils.dp2px(4f).toInt(),
            false
        )

        images.adapter = adapter

        images.layoutManager = layoutManager

        images.addItemDecoration(itemDecoration)

        adapter.clickListener = clickListener

        // One onClick serves the grid, the entry view and the grid margins found by
        // RecyclerMarginClickHelper, so taps outside any image open the detail page.
        images.setOnClickListener(this)

        itemView.setOnClickListener(this)

        RecyclerMarginClickHelper.setOnMarginClickListener(images, this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            getObject().getObjectBean()?.gotoFeedDetail(v.context)
        }
    }

    /**
     * Splits a fixed spacing among the grid cells so that columns and rows end up evenly spaced.
     */
    class NormalFeedImagesItemDecoration(
        private var spanCount: Int = 1,
        private var spacing: Int = 0,
        private var includeEdge: Boolean = false
    ) : RecyclerView.ItemDecoration() {

        fun update(spanCount: Int, spacing: Int, includeEdge: Boolean) {
            this.spanCount = spanCount
            this.spacing = spacing
            this.includeEdge = includeEdge
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childCount = parent.childCount

            // item position
            val position = parent.getChildAdapterPosition(view)

            // item column
            val column = position % spanCount

            // item row
            val row = position / spanCount

            // 小计行数
            val rows = kotlin.math.ceil(state.itemCount.toFloat() / spanCount).toInt()

            // 平均分配每一个item的横向和纵向间距
            val widthSpacing = spacing / spanCount
            // rows is counted from the item count, not from the views currently attached.
            val heightSpacing = spacing / rows

            // With includeEdge false, spacing 12 and 3 columns, each column's share is 4: column 0
            // gets left 0 and right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0. With 5
            // items, rows is 2 and heightSpacing is 6, giving row 0 top 0 and bottom 6, and row 1
            // top 6 and bottom 0. Integer division drops remainders, e.g. spacing 10 over 3
            // columns gives 3.
            if (includeEdge) {
                outRect.left = spacing - column * widthSpacing
                outRect.right = (column + 1) * widthSpacing
                outRect.top = spacing - row * heightSpacing
                outRect.bottom = (row + 1) * heightSpacing
            } else {
                outRect.left = column * widthSpacing
                outRect.right = spacing - (column + 1) * widthSpacing
                outRect.top = row * heightSpacing
                outRect.bottom = spacing - (row + 1) * heightSpacing
            }
        }
    }
}
