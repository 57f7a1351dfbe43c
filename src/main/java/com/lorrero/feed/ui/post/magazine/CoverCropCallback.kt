package com.lorrero.feed.ui.post.magazine

import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.ucrop.callback.BitmapCropCallback
import com.lorrero.ucrop.util.RectUtils
import fa.i_2
import ha.a_2
import java.io.File

/**
 * Builds the cover from the crop parameters and the source bitmap this callback holds, not from
 * the cropped output file.
 */
class CoverCropCallback(
    private val activity: CreateMagazineActivity,
    private val bitmap: Bitmap
) : BitmapCropCallback {

    /**
     * Nothing is done here. The cover is produced in onCropBitmapParams.
     */
    override fun onBitmapCropped(
        resultUri: Uri, imageWidth: Int, imageHeight: Int, cropWidth: Int,
        cropHeight: Int
    ) {
    }

    override fun onCropFailure(t: Throwable) {
        ToastUtils.showLong("封面图生产失败")
    }

    override fun onCropBitmapParams(
        imagePath: String, cropX: Float, cropY: Float,
        cropWidth: Float, cropHeight: Float,
        scaleX: Float, scaleY: Float
    ) {
        // The left and top of the image's current on-screen corners go into the crop parameters
        // together with the crop rectangle and scale.
        val cropImageCorners = RectUtils.trapToRect(activity.mUCropView?.cropImageView?.getmCurrentImageCorners())
        val left = cropImageCorners.left
        val top = cropImageCorners.top

        val cropParam = CropHelper().createCropParam(
            imagePath, cropX, cropY, cropWidth, cropHeight,
            scaleX, scaleY,
            left, top
        )

        // saveCoverFile turns cropParam into the cover File. CoverSaveObserver receives that file
        // or the failure and dismisses the progress view in both cases.
        i_2.B<FilterPicHelper.CropPicParam>(cropParam)
            .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .E(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
            .C { t -> saveCoverFile(activity, bitmap, t) }
            .E(a_2.a())
            .K(CoverSaveObserver(activity))
    }

    /**
     * Uses the bitmap this callback holds, so the cover does not depend on resultUri.
     */
    private fun saveCoverFile(activity: CreateMagazineActivity, bitmap: Bitmap, t: FilterPicHelper.CropPicParam): File {
        return activity.createCoverFile(bitmap, t)
    }
}
