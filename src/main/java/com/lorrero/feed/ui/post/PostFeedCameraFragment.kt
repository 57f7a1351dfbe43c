/*
 * Hosts a camera preview whose buttons take a photo, switch camera, cycle the flash and close the
 * picker, and saves each captured frame as an image added to the picker's selection. A capture
 * runs from the preview's image-available callback into an Rx chain. Background executors copy the
 * frame bytes to a file. On the main thread the previous camera shot in selectLocalMediaList is
 * replaced, the photo is scanned, a gallery refresh event is posted and the selection goes back
 * through picSeletorInter. The preview is built in lazyLoad and released in onDestroyView.
 */
package com.lorrero.feed.ui.post

import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import app.event.TriggerEvent
import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.R
import com.lorrero.feed.widget.postFeed.CameraPreview
import com.lorrero.picture.lib.PicSeletorInter
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import android.media.ImageReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.schedulers.Schedulers

class PostFeedCameraFragment : BaseLazyFragment(), View.OnClickListener {

    /**
     * Set to the latest shot so the next capture can remove it from the selection, which makes a
     * retake replace the old photo instead of adding to it.
     */
    var cameraPhoto: LocalMedia? = null
    var mPreview: CameraPreview? = null
    var picSeletorInter: PicSeletorInter? = null
    /**
     * Replaced in lazyLoad by the picker's selectionMedias, or an empty list if picSeletorInter is
     * still null; onNext edits it and hands it back via onResult.
     */
    var selectLocalMediaList: MutableList<LocalMedia> = ArrayList()

    override fun setContentView(): Int {
        return R.layout.fragment_post_feed_camera
    }

    /**
     * The camera container's height is set to the screen width, so the preview area is as tall as
     * the screen is wide.
     */
    override fun lazyLoad() {
        mPreview = CameraPreview(requireContext())
        // The listener property is initialized during construction, so it is already set by the
        // time lazyLoad runs.
        mPreview?.imageAvailableListener = imageAvailableListener
        requireView().findViewById<FrameLayout>(R.id.framelayout_camera_view_layout).addView(mPreview)

        val params = requireView().findViewById<FrameLayout>(R.id.framelayout_camera_view_layout).layoutParams
        params.height = ScreenUtils.getScreenWidth(activity)
        requireView().findViewById<FrameLayout>(R.id.framelayout_camera_view_layout).layoutParams = params
        // Brings the flash icon in line with the preview's starting mode.
        setFlashIcon(mPreview?.mFlashMode)

        requireView().findViewById<ImageView>(R.id.take_pic_tbn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_swap_camera).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_control_flash).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.icon_back).setOnClickListener(this)
        selectLocalMediaList = picSeletorInter?.selectionMedias ?: ArrayList()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.take_pic_tbn -> mPreview?.takePhoto()
            R.id.imageview_swap_camera -> mPreview?.switchCamera()
            R.id.imageview_control_flash -> {
                mPreview?.switchFlashMode()
                // The icon is read back from the preview after switching, so it shows whatever
                // mode the preview's own cycle chose.
                setFlashIcon(mPreview?.mFlashMode)
            }
            R.id.icon_back -> {
                picSeletorInter?.closeActivity()
            }
        }
    }

    /**
     * A null or unlisted mode matches no branch and leaves the current icon unchanged.
     */
    fun setFlashIcon(flashMode: Int?) {
        when (flashMode) {
            CameraPreview.ALWAYS_FLASH_MODE -> {
                requireView().findViewById<ImageView>(R.id.imageview_control_flash).setImageResource(R.drawable.ico_camera_lightning_on)
            }
            CameraPreview.AUTO_FLASH_MODE -> {
                requireView().findViewById<ImageView>(R.id.imageview_control_flash).setImageResource(R.drawable.ico_camera_lightning_auto)
            }
            CameraPreview.OFF_FLASH_MODE -> {
                requireView().findViewById<ImageView>(R.id.imageview_control_flash).setImageResource(R.drawable.ico_camera_lightning_off)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this every mPreview?. call does nothing until a new preview is created.
        mPreview?.stopCamera()
        mPreview = null
    }

    /**
     * Pager visibility pauses and resumes the camera on top of onResume and onPause; before
     * lazyLoad mPreview is null, so these calls do nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mPreview?.onResume()
        } else {
            mPreview?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        mPreview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPreview?.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on unchanged to the preview.
        mPreview?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        val state = Environment.getExternalStorageState()
        LogUtils.d(this::class.simpleName, "thread ==> ${Thread.currentThread().name}")
        // If storage is not mounted, the user gets a toast and this callback never acquires the
        // frame.
        if (state == Environment.MEDIA_MOUNTED) {
            Observable
                    .just(reader)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .map{ t: ImageReader ->
                        val image = t.acquireNextImage()
                        // Only the first plane is copied, so the file holds the full picture only
                        // when the reader's format keeps it in one plane, as JPEG does.
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)

                        // Saved under the picker's outputCameraPath; the null argument leaves
                        // naming to PictureFileUtils.
                        val file = PictureFileUtils.createCameraFile(activity, 1,
                                picSeletorInter?.outputCameraPath, null)

                        try {
                            if (!file.exists()) {
                                file.createNewFile()
                            }

                            val fos = FileOutputStream(file)
                            // use closes the stream even if write throws.
                            fos.use { it.write(bytes) }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            throw e
                        } catch (e: IOException) {
                            e.printStackTrace()
                            throw e
                        } catch (e: Throwable) {
                            // any other failure is passed on to onError
                            throw e
                        } finally {
                            // Closed on success and on failure, because ImageReader refuses new
                            // images once maxImages are still open.
                            image.close()
                        }
                        // Returned only when the write succeeded.
                        return@map file
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<File>() {

                        override fun onStart() {
                            super.onStart()
                            // The progress dialog shows when the chain starts and is hidden in
                            // onError or onComplete.
                            picSeletorInter?.showPleaseDialog()
                        }

                        override fun onNext(t: File) {
                            val localMedia = createLocalMedia(t)
                            // Removes every entry whose path matches the previous camera shot; for
                            // example, [a, cam1] with cameraPhoto cam1 and new shot cam2 becomes
                            // [a, cam2].
                            val iterator = selectLocalMediaList.iterator()
                            while (iterator.hasNext()) {
                                val media = iterator.next()
                                if (media.path == cameraPhoto?.path) {
                                    iterator.remove()
                                }
                            }
                            selectLocalMediaList.add(localMedia)
                            cameraPhoto = localMedia

                            // Adds the saved photo to the device media store.
                            ImageUtilsV2.copyIfNeededAndScanPhotos(t.absolutePath)

                            // Posts a refresh trigger to the gallery listening on this channel.
                            LiveDataBus.getInstance().getTypedChannel("post_feed_pic_gallery_flash", TriggerEvent::class.java).postValue(TriggerEvent())

                            picSeletorInter?.onResult(selectLocalMediaList)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            picSeletorInter?.dismissDialog()
                        }

                        override fun onComplete() {
                            super.onComplete()
                            // With a single emission, onComplete follows onNext, so the dialog
                            // closes only after the result has been delivered.
                            dismissMiddleView()
                            picSeletorInter?.dismissDialog()
                        }
                    })

        } else {
            Toast.makeText(context, "你的sd卡不可用。", Toast.LENGTH_SHORT).show()
        }
    }

    fun createLocalMedia(cameraPath: File): LocalMedia {
        // Duration is 0 for a still image, and the mime type comes from the picker's cameraPath,
        // not from the file just written.
        val localMedia = LocalMedia(cameraPath.absolutePath, 0, PictureMimeType.ofImage(), PictureMimeType.createImageType(picSeletorInter?.cameraPath))
        localMedia.isFromCamera = true
        return localMedia
    }
}
