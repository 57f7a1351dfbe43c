/*
 * Turns the crop geometry reported by the magazine screen's crop view into a saved cover file.
 * When the crop parameters arrive, the callback takes the left and top of the displayed image's
 * bounding rectangle and combines them with the crop values into a crop parameter. The activity
 * then writes the cover file from that parameter on a background executor. The result goes to a
 * CoverSaveObserver on the main thread, and a crop failure only shows a toast.
 */
package com.lorrero.feed.ui.post.magazine

import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.ucrop.callback.BitmapCropCallback
import com.lorrero.ucrop.util.RectUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import io.reactivex.schedulers.Schedulers

class CoverCropCallback(
    private val activity: CreateMagazineActivity,
    private val bitmap: Bitmap
) : BitmapCropCallback {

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
        // The current corners of the transformed image are reduced to their bounding rectangle,
        // and its left and top are passed to createCropParam as the image offset.
        val cropImageCorners = RectUtils.trapToRect(activity.mUCropView?.cropImageView?.getmCurrentImageCorners())
        val left = cropImageCorners.left
        val top = cropImageCorners.top

        val cropParam = CropHelper().createCropParam(
            imagePath, cropX, cropY, cropWidth, cropHeight,
            scaleX, scaleY,
            left, top
        )

        // Each call builds two new executor services, and the file is written by the map on the
        // second one. The bitmap and activity captured by the constructor are used off the main
        // thread, and only CoverSaveObserver runs on it.
        Observable.just<FilterPicHelper.CropPicParam>(cropParam)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map{ t -> saveCoverFile(activity, bitmap, t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CoverSaveObserver(activity))
    }

    private fun saveCoverFile(activity: CreateMagazineActivity, bitmap: Bitmap, t: FilterPicHelper.CropPicParam): File {
        return activity.createCoverFile(bitmap, t)
    }
}
