/*
 * Builds one page of a media preview and shows a LocalMedia in it. The constructor inflates the
 * layout and fixes the Glide options. bindView chooses the file to show, the cut, compressed or
 * original path, and the view that shows it. Gifs that are not compressed go straight into the
 * PhotoView. Everything else loads through a listener that passes long images as a bitmap to the
 * SubsamplingScaleImageView and other images to the PhotoView. Taps on either view call
 * onBackPressed, and the play button opens the video player with picPath. These handlers read
 * onBackPressed and picPath when tapped, so onBackPressed may be set after bindView.
 */
package com.lorrero.picture.lib.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lorrero.picture.lib.PictureVideoPlayActivity
import com.lorrero.picture.lib.R
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.photoview.PhotoView
import com.lorrero.picture.lib.widget.longimage.ImageSource
import com.lorrero.picture.lib.widget.longimage.ImageViewState
import com.lorrero.picture.lib.widget.longimage.SubsamplingScaleImageView

class ImagePreviewItemHolder(parent: ViewGroup, layoutInflater: LayoutInflater, gifOptions: RequestOptions?, imageOptions: RequestOptions?) {
    /**
     * 加载gif图片的配置
     */
    var gifOptions: RequestOptions
    /**
     * 加载普通图片的配置
     */
    var imageOptions: RequestOptions
    var contentView: View
    var imageView: PhotoView
    var longImg : SubsamplingScaleImageView
    var iv_play : ImageView
    /**
     * Set again on every bindView; the play button reads it when tapped, so it always holds the
     * last bound media's path.
     */
    var picPath: String? = null
    var onBackPressed: SimpleFragmentAdapter.OnCallBackActivity? = null

    init {
        contentView = layoutInflater.inflate(R.layout.picture_image_preview,parent,false)
        imageView = contentView.findViewById(R.id.preview_image)!!
        longImg = contentView.findViewById(R.id.longImg)!!
        iv_play = contentView.findViewById(R.id.iv_play)!!
        // Used only when the caller passes null: gifs are sized to 480x800 at high priority with
        // every cache kind, and other images cache only the source data.
        this.gifOptions = gifOptions ?: RequestOptions().override(480, 800).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
        this.imageOptions = imageOptions ?: RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
    }
    /**
     * 加载长图
     */
    private fun displayLongPic(bitmap: Bitmap, longImg: SubsamplingScaleImageView) {
        // Turns on zoom, pan and quick scale with a 100 ms double-tap animation, then hands over
        // the bitmap as a cached image.
        longImg.let {
            it.setQuickScaleEnabled(true)
            it.setZoomEnabled(true)
            it.setPanEnabled(true)
            it.setDoubleTapZoomDuration(100)
            it.setMinimumScaleType(2)
            it.setDoubleTapZoomDpi(2)
            it.setImage(ImageSource.cachedBitmap(bitmap), ImageViewState(0f, PointF(0f, 0f), 0))
        }
    }
    fun bindView(media: LocalMedia){
        val pictureType = media.pictureType
        // A null type counts as not a video.
        val eqVideo = pictureType?.startsWith("video") ?: false
        iv_play.visibility =
                if (eqVideo) View.VISIBLE
                else View.GONE
        // Cut and not compressed uses cutPath, any compressed media uses compressPath, and the
        // rest use path; for example, isCut = true with isCompressed = true picks compressPath.
        if (media.isCut && !media.isCompressed) {
            // 裁剪过
            picPath = media.cutPath
        } else if (media.isCompressed || media.isCut && media.isCompressed) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            picPath = media.compressPath
        } else {
            // 原图
            picPath = media.path
        }
        val isGif = PictureMimeType.isGif(pictureType)
        val isLongImg = PictureMimeType.isLongImg(media)
        // Exactly one view is visible: a long image that is not a gif uses longImg, and a long gif
        // still uses the PhotoView.
        imageView.visibility =
                if (isLongImg && !isGif) View.GONE else View.VISIBLE
        longImg.visibility =
                if (isLongImg && !isGif) View.VISIBLE else View.GONE

        // A compressed gif takes the listener path below with imageOptions.
        if(isGif && !media.isCompressed){
            Glide.with(contentView.context).load(picPath).apply(gifOptions).into(imageView)
        }else{
            Glide.with(contentView.context).load(picPath).apply(imageOptions)
                    .listener(object : RequestListener<Drawable>{
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // A resource that is not a BitmapDrawable is not shown, because
                            // returning true stops Glide from setting it on the target.
                            if (resource is BitmapDrawable) {
                                if (isLongImg) {
                                    val bitmap =resource.bitmap
                                    displayLongPic(bitmap, longImg)
                                } else {
                                    imageView.setImageDrawable(resource)
                                }
                            }
                            return true
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Returning false leaves failure handling to Glide's normal target
                            // path.
                            return false
                        }

                    }).into(imageView)
        }
        // Handlers are set again on each bind and call whatever onBackPressed holds at tap time.
        imageView.setOnViewTapListener{ _: View,_: Float,_: Float -> onBackPressed?.onActivityBackPressed() }
        longImg.setOnClickListener { onBackPressed?.onActivityBackPressed() }
        iv_play.setOnClickListener {
            // The player receives the path in the "video_path" extra.
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("video_path", picPath)
            intent.putExtras(bundle)
            intent.setClass(contentView.context, PictureVideoPlayActivity::class.java)
            contentView.context.startActivity(intent)
        }
    }

}
