package com.lorrero.feed.ui.post.filter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.context.AppContextHolder
import app.feed.api.StickerApi
import com.lorrero.base.db.bean.SavePostMediaBean
import com.lorrero.base.db.bean.SavePostPicFilterBean
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.base.widget.tag.PicProductTagBean
import com.lorrero.base.widget.tag.PicTextTagBean
import com.lorrero.feed.bean.filter.ImageLTUFilterResource
import com.lorrero.feed.widget.postFeed.AddStickerView
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import java.lang.ref.WeakReference

/**
 * Keeps input order, gives every item the same saveId, and returns an empty list for empty input.
 */
fun List<FilterPicHelper.FilterMediaBean>.convert2SaveMediaList(saveId: Long): List<SavePostMediaBean> {
    val list = mutableListOf<SavePostMediaBean>()
    this.forEach {
        list.add(it.convert2SaveMediaBean(saveId))
    }
    return list
}

/**
 * The same as the extension, for callers that pass the list; null entries are skipped.
 */
@JvmName("convert2SaveMediaListOf")
fun convert2SaveMediaList(list: List<FilterPicHelper.FilterMediaBean?>, saveId: Long): List<SavePostMediaBean> =
    list.filterNotNull().convert2SaveMediaList(saveId)

/**
 * The photo editor's pictures: each picked photo with its crop, colour filter, text and product
 * tags and stickers (FilterMediaBean), drawn into a bitmap by getFilterPic. The filters are
 * colour lookup tables (ImageLTUFilterResource: a 512x512 picture of 8x8 tiles of 64x64); the
 * list starts with the original picture and takes the filters the online settings download.
 */
class FilterPicHelper {

    companion object {
        /**
         * The sticker category of the covers put over licence plates.
         */
        const val PLATE_COVER_CATEGORY_ID = 1

        private val filters: MutableList<PicFilter> = mutableListOf(
            PicFilter(AppContextHolder.getContext().getString(com.lorrero.feed.R.string.original_pic_name), null)
        )

        /**
         * The filters in the editor's order; the editor keeps them only while they are listed.
         */
        val allFilter: List<WeakReference<PicFilter>>
            @JvmName("allFilterReferences") get() = synchronized(filters) { filters.map { WeakReference(it) } }

        @JvmStatic
        fun getAllFilter(): List<WeakReference<PicFilter>> = allFilter

        /**
         * Lists the filters from position on (clamped to the list), skipping names already listed.
         */
        @JvmStatic
        fun addFilter(list: List<ImageLTUFilterResource>, position: Int) {
            synchronized(filters) {
                var index = position.coerceIn(0, filters.size)
                for (resource in list) {
                    if (filters.any { it.filterName == resource.name }) continue
                    filters.add(index++, PicFilter(resource.name, resource))
                }
            }
        }

        @JvmStatic
        fun findFilter(filterName: String?): PicFilter? {
            if (filterName.isNullOrEmpty()) return null
            return synchronized(filters) { filters.firstOrNull { it.filterName == filterName } }
        }

        /**
         * The picture through the lookup table: each pixel's blue picks a tile (8 a row), its red
         * and green the place in it. Without a table the picture comes back as it is.
         */
        @JvmStatic
        fun applyLookupTable(source: Bitmap, filter: ImageLTUFilterResource?): Bitmap {
            val table = loadTable(filter) ?: return source
            val width = source.width
            val height = source.height
            val pixels = IntArray(width * height)
            source.getPixels(pixels, 0, width, 0, 0, width, height)
            val tableWidth = table.width
            val tablePixels = IntArray(tableWidth * table.height)
            table.getPixels(tablePixels, 0, tableWidth, 0, 0, tableWidth, table.height)
            val tile = tableWidth / 8
            for (i in pixels.indices) {
                val color = pixels[i]
                val alpha = color ushr 24
                val red = (color shr 16) and 0xFF
                val green = (color shr 8) and 0xFF
                val blue = color and 0xFF
                val cell = blue * 64 / 256
                val x = (cell % 8) * tile + red * tile / 256
                val y = (cell / 8) * tile + green * tile / 256
                val mapped = tablePixels[y * tableWidth + x]
                pixels[i] = (alpha shl 24) or (mapped and 0x00FFFFFF)
            }
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            result.setPixels(pixels, 0, width, 0, 0, width, height)
            return result
        }

        private fun loadTable(filter: ImageLTUFilterResource?): Bitmap? {
            filter ?: return null
            val options = BitmapFactory.Options()
            options.inScaled = false
            val table = when {
                filter.resourceId != null -> BitmapFactory.decodeResource(AppContextHolder.getContext().resources, filter.resourceId!!, options)
                !filter.filePath.isNullOrEmpty() -> BitmapFactory.decodeFile(filter.filePath, options)
                else -> null
            }
            if (table == null || table.width < 8 || table.width != table.height) return null
            return table
        }
    }

    /**
     * A filter of the editor's strip: its name and its lookup table (none for the original).
     */
    class PicFilter(val filterName: String, val filter: ImageLTUFilterResource?)

    /**
     * The picture of the media, cropped as its crop says (at most maxWidth wide) and through its
     * filter.
     */
    fun getFilterPic(filterMediaBean: FilterMediaBean, maxWidth: Int): Bitmap {
        val cropped = CropHelper().getCropPic(filterMediaBean.mCropPicParam, maxWidth)
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val filter = findFilter(filterMediaBean.filterName)?.filter ?: return cropped
        val filtered = applyLookupTable(cropped, filter)
        if (filtered !== cropped) cropped.recycle()
        return filtered
    }

    /**
     * Covers the licence plates found in the picture with plate-cover stickers (the first sticker
     * of PLATE_COVER_CATEGORY_ID); true when one was added. The plates come from
     * PlateRecgniceUtil; bitmap is the picture as shown.
     */
    fun addPlateCover(filterMediaBean: FilterMediaBean, bitmap: Bitmap): Boolean {
        val crop = filterMediaBean.mCropPicParam
        val plates = PlateRecgniceUtil().getPicPlatesMsg(crop.srcPicPath)
        if (plates.isEmpty()) {
            return false
        }
        // Runs off the main thread, so the cover sticker is asked for here and waited for.
        val cover = LorreroApiRepo().create(StickerApi::class.java)
            .getStickerList(PLATE_COVER_CATEGORY_ID, 0, 1).blockingFirst().data?.stickers?.firstOrNull() ?: return false
        // The boxes are in pixels of the upright picture; a sticker's place and size are ratios
        // of the cropped picture.
        val info = ImageUtilsV2.getImageInfo(crop.srcPicPath)
        val uprightWidth = if ((info.degree + 360) % 180 == 0) info.width else info.height
        val uprightHeight = if ((info.degree + 360) % 180 == 0) info.height else info.width
        val cropWidth = uprightWidth * crop.cropWidthRatio
        val cropHeight = uprightHeight * crop.cropHeightRatio
        for (plate in plates) {
            val sticker = AddStickerView.AddStickerBean()
            sticker.stickerBean = cover
            sticker.startXRatio = (plate.box.left - uprightWidth * crop.cropOffsetXRatio) / cropWidth
            sticker.startYRatio = (plate.box.top - uprightHeight * crop.cropOffsetYRatio) / cropHeight
            sticker.widthRatio = plate.box.width() / cropWidth
            sticker.heightRatio = plate.box.height() / cropHeight
            filterMediaBean.addStickerBeanList.add(sticker)
        }
        return true
    }

    /**
     * Where and how a picked picture is cropped: ratios of the upright picture, the offset and
     * zoom of the crop view, the turn. The same values SavePostPicFilterBean keeps in the draft.
     */
    class CropPicParam(var srcPicPath: String) {
        var cropOffsetXRatio = 0f
        var cropOffsetYRatio = 0f
        var cropWidthRatio = 1f
        var cropHeightRatio = 1f
        var rotateAngle = 0f
        var cropOffsetX = 0f
        var cropOffsetY = 0f
        var zoomScale = 1f

        fun isCroped(): Boolean {
            return cropOffsetXRatio != 0f || cropOffsetYRatio != 0f || cropWidthRatio != 1f ||
                    cropHeightRatio != 1f || rotateAngle != 0f || zoomScale != 1f
        }
    }

    /**
     * One picture of a post being edited: the picked media, its crop and filter, the tags put on
     * it and its stickers.
     */
    class FilterMediaBean {
        var mLocalMedia: LocalMedia
        var mCropPicParam: CropPicParam
        var filterName: String = ""
        var picTagList: MutableList<BaseTagBean> = mutableListOf()
        var addStickerBeanList: MutableList<AddStickerView.AddStickerBean> = mutableListOf()

        constructor(localMedia: LocalMedia) {
            mLocalMedia = localMedia
            mCropPicParam = CropPicParam(localMedia.path ?: "")
        }

        constructor(path: String) : this(LocalMedia(path, 0, PictureMimeType.ofImage(), "image/jpeg"))

        /**
         * Takes back what the draft kept of this picture.
         */
        fun fillInSaveMediaBean(saveMediaBean: SavePostMediaBean) {
            mLocalMedia.path = saveMediaBean.path
            mLocalMedia.duration = saveMediaBean.duration
            mLocalMedia.mimeType = saveMediaBean.mimeType
            mLocalMedia.width = saveMediaBean.width
            mLocalMedia.height = saveMediaBean.height
            val filterBean = saveMediaBean.savePostPicFilterBean
            mCropPicParam = CropPicParam(if (filterBean != null && !filterBean.srcPicPath.isNullOrEmpty()) filterBean.srcPicPath else saveMediaBean.videoCoverPath)
            if (filterBean != null) {
                mCropPicParam.cropOffsetXRatio = filterBean.cropOffsetXRatio
                mCropPicParam.cropOffsetYRatio = filterBean.cropOffsetYRatio
                mCropPicParam.cropWidthRatio = filterBean.cropWidthRatio
                mCropPicParam.cropHeightRatio = filterBean.cropHeightRatio
                mCropPicParam.rotateAngle = filterBean.rotateAngle
                mCropPicParam.cropOffsetX = filterBean.cropOffsetX
                mCropPicParam.cropOffsetY = filterBean.cropOffsetY
                mCropPicParam.zoomScale = filterBean.zoomScale
                filterName = filterBean.filterName ?: ""
                picTagList = mutableListOf()
                filterBean.picTextTagList?.let { picTagList.addAll(it) }
                filterBean.picProductTagList?.let { picTagList.addAll(it) }
            }
            addStickerBeanList = mutableListOf()
            saveMediaBean.savePostPicStickerBeanList?.forEach {
                val sticker = AddStickerView.AddStickerBean()
                sticker.fillSavePicStickerBean(it)
                addStickerBeanList.add(sticker)
            }
        }

        /**
         * What the draft keeps of this picture, for the draft saveId.
         */
        fun convert2SaveMediaBean(saveId: Long): SavePostMediaBean {
            val saveMediaBean = SavePostMediaBean()
            saveMediaBean.feedSaveId = saveId
            saveMediaBean.path = mLocalMedia.path
            saveMediaBean.videoCoverPath = mCropPicParam.srcPicPath
            saveMediaBean.duration = mLocalMedia.duration
            saveMediaBean.mimeType = mLocalMedia.mimeType
            saveMediaBean.width = mLocalMedia.width
            saveMediaBean.height = mLocalMedia.height
            val filterBean = SavePostPicFilterBean()
            filterBean.feedSaveId = saveId
            filterBean.cropOffsetXRatio = mCropPicParam.cropOffsetXRatio
            filterBean.cropOffsetYRatio = mCropPicParam.cropOffsetYRatio
            filterBean.cropWidthRatio = mCropPicParam.cropWidthRatio
            filterBean.cropHeightRatio = mCropPicParam.cropHeightRatio
            filterBean.rotateAngle = mCropPicParam.rotateAngle
            filterBean.cropOffsetX = mCropPicParam.cropOffsetX
            filterBean.cropOffsetY = mCropPicParam.cropOffsetY
            filterBean.zoomScale = mCropPicParam.zoomScale
            filterBean.srcPicPath = mCropPicParam.srcPicPath
            filterBean.filterName = filterName
            filterBean.picTextTagList = picTagList.filterIsInstance<PicTextTagBean>()
            filterBean.picProductTagList = picTagList.filterIsInstance<PicProductTagBean>()
            saveMediaBean.savePostPicFilterBean = filterBean
            saveMediaBean.savePostPicStickerBeanList = addStickerBeanList.map { it.convert2SavePicStickerBean(saveId) }
            return saveMediaBean
        }
    }
}
