package com.lorrero.picture.lib

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorrero.picture.lib.adapter.PictureImageGridAdapter
import com.lorrero.picture.lib.config.PictureSelectionConfig
import com.lorrero.picture.lib.decoration.GridSpacingItemDecoration
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.tools.ScreenUtils

class PictureSelectorView : RecyclerView {

    /**
     * setGridAdapter must run before any getter or delegating method here, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pictureImageGridAdapter: PictureImageGridAdapter
    var config: PictureSelectionConfig? = null

    val images: List<LocalMedia>
        get() = this.pictureImageGridAdapter.getImages();

    val selectedImages: List<LocalMedia>
        get() = this.pictureImageGridAdapter.getSelectedImages();

    constructor(context: Context) : this(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Call once: each call adds another spacing decoration. A null config gives 4 columns.
     * Decoration and layout manager share one span count so the spacing matches the columns.
     */
    fun init(config: PictureSelectionConfig?) {
        this.config = config
        this.setHasFixedSize(true)
        this.addItemDecoration(
            GridSpacingItemDecoration(
                config?.imageSpanCount ?: 4,
                ScreenUtils.dip2px(context, 2f), false
            )
        )
        this.setLayoutManager(GridLayoutManager(context, config?.imageSpanCount ?: 4))
        (this.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun notifyDataSetChanged() {
        pictureImageGridAdapter.notifyDataSetChanged()
    }

    fun getGridAdapter(): PictureImageGridAdapter = pictureImageGridAdapter


    fun setGridAdapter(pictureImageGridAdapter: PictureImageGridAdapter) {
        this.pictureImageGridAdapter = pictureImageGridAdapter
        this.setAdapter(this.pictureImageGridAdapter)
    }

    fun notifyItemChanged(position: Int) {
        pictureImageGridAdapter.notifyItemChanged(position)
    }

    fun setOnPhotoSelectChangedListener(imageSelectChangedListener: PictureImageGridAdapter.OnPhotoSelectChangedListener) {
        pictureImageGridAdapter.setOnPhotoSelectChangedListener(imageSelectChangedListener)
    }

    fun setShowCamera(showCamera: Boolean) {
        pictureImageGridAdapter.setShowCamera(showCamera)
    }

    fun bindSelectImages(selectImages: MutableList<LocalMedia>) {
        pictureImageGridAdapter.bindSelectImages(selectImages)
    }

    fun bindImagesData(images: MutableList<LocalMedia>) {
        pictureImageGridAdapter.bindImagesData(images)
    }

}
