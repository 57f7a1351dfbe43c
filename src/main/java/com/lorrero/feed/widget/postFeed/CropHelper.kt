/*
 * Turns crop editor state into a CropPicParam and uses it to cut the chosen region out of the
 * source image. getCropPic reads only the path and the four ratio fields. It maps the ratios,
 * which are measured on the upright picture, back onto the stored pixel grid using the image's
 * rotation degree. It then decodes that region, falls back to a whole-file decode at screen width
 * if region decoding returns null, and rotates the result upright.
 */
package com.lorrero.feed.widget.postFeed

import android.graphics.Bitmap
import android.graphics.Rect

import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.ui.post.filter.FilterPicHelper.CropPicParam

import java.io.File

import app.context.AppContextHolder

class CropHelper {
    /**
     * left and top are stored as absolute offsets and scale as zoomScale, alongside the ratios and
     * the rotateAngle; getCropPic uses none of these.
     */
    fun createCropParam(imagePath : String,scale :Float,rotateAngle :Float,cropOffsetXRatio:Float,cropOffsetYRatio :Float,
        cropWidthRatio :Float,cropHeightRatio :Float,left :Float,top :Float):CropPicParam{
        var cropPicParam = CropPicParam(imagePath)
        cropPicParam.rotateAngle = rotateAngle
        cropPicParam.cropOffsetXRatio = cropOffsetXRatio
        cropPicParam.cropOffsetYRatio = cropOffsetYRatio
        cropPicParam.cropWidthRatio = cropWidthRatio
        cropPicParam.cropHeightRatio = cropHeightRatio
        cropPicParam.cropOffsetX = left
        cropPicParam.cropOffsetY = top
        cropPicParam.zoomScale = scale
        return cropPicParam
    }

    fun getCropPic (cropPicParam :CropPicParam,maxWidth :Int): Bitmap?{
        var srcPicPath = cropPicParam.srcPicPath
        var imageInfo = ImageUtilsV2.getImageInfo(srcPicPath)
        var width = imageInfo.width
        var height = imageInfo.height
        var realwidth = width;
        var realheight = height;
        // The degree is normalized with (d + 360) % 360, so -90 becomes 270. For 90 and 270 the
        // upright width is the stored height. Example: a stored 4000x3000 image at 90 gives
        // realwidth 3000 and realheight 4000.
        if ((imageInfo.degree + 360) % 360 == 0 || (imageInfo.degree + 360) % 360 == 180) {
            realwidth = width;
            realheight = height;
        } else {
            realwidth = height;
            realheight = width;
        }
        var offsetX = (realwidth * cropPicParam.cropOffsetXRatio).toInt()
        var offsetY = (realheight * cropPicParam.cropOffsetYRatio).toInt()
        var cropWidth = (realwidth * cropPicParam.cropWidthRatio).toInt()
        var cropHeight = (realheight * cropPicParam.cropHeightRatio).toInt()

        // The offsets are clamped to at least 0, and each size is clamped so the region ends at or
        // before the upright edge.
        if (offsetX < 0) {
            offsetX = 0;
        }
        if (offsetY < 0) {
            offsetY = 0;
        }

        if (cropWidth > realwidth - offsetX) {
            cropWidth = realwidth - offsetX;
        }
        if (cropHeight > realheight - offsetY) {
            cropHeight = realheight - offsetY;
        }
        var rect :Rect? =null
        // Maps the upright rectangle onto stored pixels. Example at 90 with stored 4000x3000 and
        // ratios 0.1, 0.25, 0.5, 0.5: offsetX 300, offsetY 1000, cropWidth 1500, cropHeight 2000
        // give Rect(1000, 1200, 3000, 2700). Any other normalized degree leaves rect null, and the
        // region call below receives 0, 0, 0, 0.
        when ((imageInfo.degree + 360) % 360) {
            90  -> {
                rect = Rect(offsetY,
                    height - offsetX - cropWidth,
                    offsetY + cropHeight,
                    height - offsetX)
            }

            180 ->{
                rect = Rect(width - offsetX - cropWidth,
                    height - offsetY - cropHeight,
                    width - offsetX,
                    height - offsetY)
            }

            270 ->{
                rect = Rect(width - offsetY - cropHeight,
                    offsetX,
                    width - offsetY,
                    offsetX + cropWidth)
            }

            0 -> {
                rect = Rect(offsetX,
                    offsetY,
                    offsetX + cropWidth,
                    offsetY + cropHeight)
            }
        }

        ScreenUtils.getScreenWidth(AppContextHolder.getContext())
        var bitmap = ImageUtilsV2.decodeBitmapRegion(File(srcPicPath),
            rect?.left ?: 0,
            rect?.top ?: 0,
            rect?.right ?: 0,
            rect?.bottom ?: 0, maxWidth)

        // A null region decode falls back to the whole, uncropped file scaled to screen width.
        var resultBitmap = if(bitmap == null) {
            ImageUtilsV2.decodeFileBitmap(File(srcPicPath), ScreenUtils.getScreenWidth(AppContextHolder.getContext()))
        }else{
            bitmap
        }

        // Rotating by the stored degree returns the bitmap in the same upright orientation the
        // user cropped in.
        resultBitmap = ImageUtilsV2.rotate(resultBitmap, imageInfo.degree);
        return resultBitmap
    }
}
