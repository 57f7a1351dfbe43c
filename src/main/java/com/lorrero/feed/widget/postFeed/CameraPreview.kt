/*
 * Runs the camera2 flow behind a square preview. onResume starts a background handler thread and
 * opens the camera if the texture already exists; onSurfaceTextureAvailable opens it if the host
 * is already resumed. openCamera checks the permission, picks a camera with the current facing,
 * creates a JPEG ImageReader and opens the device. Once opened, the device starts a session that
 * feeds both the texture and the reader, with a repeating preview request. takePhoto sends one
 * still capture into that reader. The host must forward permission results to
 * onRequestPermissionsResult.
 */
package com.lorrero.feed.widget.postFeed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.math.abs

/**
 * The post camera's preview over the device camera (android.hardware.camera2): a square
 * TextureView showing the back or front camera; takePhoto hands a JPEG to imageAvailableListener.
 * Without the camera permission it asks for it and shows nothing until it is given.
 */
class CameraPreview(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {

    companion object {
        const val AUTO_FLASH_MODE = 0
        const val ALWAYS_FLASH_MODE = 1
        const val OFF_FLASH_MODE = 2
        /**
         * Request code matched in onRequestPermissionsResult to pick out this view's camera
         * request from the host's other requests.
         */
        private const val REQUEST_CAMERA_PERMISSION = 3001
        /**
         * Target side in pixels for both the preview size and the JPEG size; see supportedSize.
         */
        private const val PICTURE_SIZE = 1080
    }

    /**
     * Read only in takePhoto, so a change applies to the next picture and not to the running
     * preview.
     */
    var mFlashMode = AUTO_FLASH_MODE
    var imageAvailableListener: ImageReader.OnImageAvailableListener? = null

    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var previewSize = Size(PICTURE_SIZE, PICTURE_SIZE)
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * True between onResume and onPause. The open paths check it, so a camera that finishes
     * opening after pause is closed at once.
     */
    private var resumed = false

    init {
        surfaceTextureListener = this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is forced to the measured width, so the view is square whatever height the
        // parent offers.
        setMeasuredDimension(width, width)
    }

    fun onResume() {
        resumed = true
        // The thread must exist before openCamera, because the reader and session callbacks run on
        // its handler.
        startBackgroundThread()
        if (isAvailable) {
            openCamera()
        }
    }

    fun onPause() {
        resumed = false
        stopCamera()
    }

    fun stopCamera() {
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        // The thread is quit too, so the next onResume makes a new one; quitSafely lets messages
        // already queued finish first.
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
    }

    fun switchCamera() {
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            CameraCharacteristics.LENS_FACING_FRONT
        } else {
            CameraCharacteristics.LENS_FACING_BACK
        }
        // Only the session and device close here. openCamera replaces the reader, and the
        // background thread keeps running.
        session?.close()
        session = null
        cameraDevice?.close()
        cameraDevice = null
        if (resumed && isAvailable) {
            openCamera()
        }
    }

    /**
     * Auto, then always on, then off, then auto again.
     */
    fun switchFlashMode() {
        mFlashMode = when (mFlashMode) {
            AUTO_FLASH_MODE -> ALWAYS_FLASH_MODE
            ALWAYS_FLASH_MODE -> OFF_FLASH_MODE
            else -> AUTO_FLASH_MODE
        }
    }

    fun takePhoto() {
        // Does nothing until a device is open and a reader exists.
        val device = cameraDevice ?: return
        val reader = imageReader ?: return
        try {
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            request.addTarget(reader.surface)
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            // The flash mode is set on each still request, so ALWAYS_FLASH_MODE, for example,
            // gives ON_ALWAYS_FLASH for this shot only.
            when (mFlashMode) {
                ALWAYS_FLASH_MODE -> request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)
                AUTO_FLASH_MODE -> request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                else -> request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            }
            // The JPEG lands in the reader and reaches imageAvailableListener on the background
            // handler. If no session is configured yet, session is null and no capture is sent.
            session?.capture(request.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Opens the camera only if the first result is granted and the view is still resumed with
        // a texture. An empty result array does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED && resumed && isAvailable) {
            openCamera()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // If the texture appears before onResume, the camera opens later from onResume instead.
        if (resumed) {
            openCamera()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopCamera()
        // Returning true tells the TextureView the texture may be released now.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    private fun startBackgroundThread() {
        // Returns early when a thread exists, because both onResume and openCamera call this.
        if (backgroundThread != null) return
        val thread = HandlerThread("CameraPreview")
        thread.start()
        backgroundThread = thread
        backgroundHandler = Handler(thread.looper)
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            (context as? Activity)?.let {
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            }
            return
        }
        startBackgroundThread()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            // Falls back to the first camera of any facing when none faces the wanted way, and
            // gives up if the device lists no cameras.
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
            } ?: manager.cameraIdList.firstOrNull() ?: return
            val map = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // For example, listed sizes 1920x1080 and 1440x1080 are 840 and 360 away from
            // 1080x1080, so 1440x1080 is chosen.
            val pictureSize = supportedSize(map?.getOutputSizes(ImageFormat.JPEG))
            previewSize = supportedSize(map?.getOutputSizes(SurfaceTexture::class.java))
            imageReader?.close()
            // With maxImages 2, at most two JPEGs can be held at once before the listener must
            // close them.
            imageReader = ImageReader.newInstance(pictureSize.width, pictureSize.height, ImageFormat.JPEG, 2).also {
                // Looks up imageAvailableListener each time an image arrives, so it can be set or
                // changed after the camera opens.
                it.setOnImageAvailableListener({ reader -> imageAvailableListener?.onImageAvailable(reader) }, backgroundHandler)
            }
            // Device state callbacks run on the main looper, while the session and the reader use
            // the background handler.
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // The device can finish opening after onPause, so it is closed here instead of
                    // kept.
                    if (!resumed) {
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    startPreview(camera)
                }

                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    cameraDevice = null
                }
            }, Handler(context.mainLooper))
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 1080x1080 when the camera lists it, else the listed size nearest to it: a session with a
     * size the camera doesn't list fails to configure.
     */
    private fun supportedSize(sizes: Array<Size>?): Size =
        sizes?.minByOrNull { abs(it.width - PICTURE_SIZE) + abs(it.height - PICTURE_SIZE) } ?: Size(PICTURE_SIZE, PICTURE_SIZE)

    private fun startPreview(camera: CameraDevice) {
        // Returns without a preview if the texture or the reader went away between openCamera and
        // the device opening.
        val texture = surfaceTexture ?: return
        val reader = imageReader ?: return
        // The texture buffer takes the chosen listed size, so the camera streams into the texture
        // at a size it supports.
        texture.setDefaultBufferSize(previewSize.width, previewSize.height)
        val previewSurface = Surface(texture)
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            request.addTarget(previewSurface)
            // The reader's surface must be part of the session so that takePhoto can target it
            // later.
            camera.createCaptureSession(listOf(previewSurface, reader.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(captureSession: CameraCaptureSession) {
                    session = captureSession
                    request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    try {
                        captureSession.setRepeatingRequest(request.build(), null, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(captureSession: CameraCaptureSession) {}
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
