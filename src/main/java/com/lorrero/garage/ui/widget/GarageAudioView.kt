/*
 * Shows a garage's engine sound as one button that either records a new clip or plays the existing
 * one, depending on whether the viewer owns the garage and whether a sound URL exists. Clicks go
 * through onSlowClick into a small state machine of IDEL, RECORD_ING and PLAY_ING, and
 * setCurrentStatu redraws the panels from the bound GarageBean and that state. Recording runs
 * MediaRecorder on a single-thread executor while a countdown of about 30 seconds runs on the main
 * thread; stopping asks whether to save, and saving uploads the file through GarageCarPresenter,
 * whose callbacks write the new URL back into the bean and notify OnPlayAudioListener. Playback
 * goes through an audio-only VideoPlayerManager whose player callbacks set the state and start a
 * Visualizer that feeds FFT data to the wave view. The host lifecycle stops work on pause and
 * releases everything on destroy, and setGarage or setSoundUrl must be called first, because
 * clicks and state changes do nothing while mGarageBean is null.
 */
package com.lorrero.garage.ui.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.MediaRecorder
import android.media.audiofx.Visualizer
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.app.AlertDialog

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.entity.garage.enumType.GarageAuthorType
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.circleProgress.CircleProgressDialog
import com.lorrero.garage.R
import com.lorrero.garage.presenter.GarageCarPresenter
import com.lorrero.garage.widget.AudioView
import com.lorrero.videoplayer.video_player_manager.ui.VideoPlayerView

import com.lorrero.garage.view.GarageCarView
import io.reactivex.Observable
import io.reactivex.Observer
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import com.lorrero.videoplayer.video_player_manager.manager.VideoPlayerManager
import com.lorrero.videoplayer.video_player_manager.PlayerState
import com.keven.ripple.ripple.RippleCreator
import session.UserSession
import com.lorrero.base.util.upyun.LorreroUploadUtil.UpProgressListener

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Both the whole view and the delete button register this class as their click listener, so every
 * tap is handled in onSlowClick, and v.id tells the two apart.
 */
class GarageAudioView : FrameLayout, OnSlowClickListener {

    /**
     * Recreated for each playback in startFftUI, disabled on entering IDEL or RECORD_ING, and
     * released in close.
     */
    private var visualizer: Visualizer? = null
    private lateinit var addAudioDrawable: Drawable
    private lateinit var toPlayDrawable: Drawable
    private lateinit var toPauseDrawable: Drawable
    lateinit var containerView: View

    var videoPlayerView: VideoPlayerView? = null
    var singleVideoPlayerManager: VideoPlayerManager? = null

    /**
     * Holds PLAY_ING, RECORD_ING or IDEL. It only changes inside setCurrentStatu, after the
     * visibility checks there have passed.
     */
    private var currentStatu: Int = IDEL


    private var mGarageBean: GarageBean? = null
    /**
     * When false, isCanRecord is false and the delete button stays hidden, so the view can only
     * play an existing sound.
     */
    var isCanControl = true
    var onPlayAudioListener: OnPlayAudioListener? = null
    private var garageCarPresenter: GarageCarPresenter? = null
    var mediaRecorder: MediaRecorder? = null
    /**
     * One worker thread, so the recorder setup in startRecordAnysc stays off the UI thread and two
     * setups never overlap.
     */
    private var mExecutorService: ExecutorService? = null
    /**
     * Countdown subscription created in showRecordingUI. Entering IDEL disposes it, so a stopped
     * recording cannot be stopped again when the countdown completes.
     */
    var recordTimeObservable: ResultObserver<Long>? = null
    private var circleProgressDialog: CircleProgressDialog? = null
    /**
     * Written on the executor thread and read on the main thread. It acts as a one-shot token:
     * whichever of stopRecord or the info listener clears it first is the one that opens the save
     * dialog.
     */
    @Volatile
    private var recordFilePath: String? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        // attachToRoot is true, so the returned view is this FrameLayout itself, and every
        // findViewById below searches inside it.
        containerView = LayoutInflater.from(context).inflate(R.layout.garage_audio_btn_layout, this, true)
        RippleCreator.Builder(context).setNormalColor(R.color.color_f0f0f0).setRadius(28).setShadowColor(R.color.color_4D000000).setPressedColor(R.color.color_9C9C9C).build().attachTo(containerView)

        val colors = intArrayOf(resources.getColor(R.color.color_transparent), resources.getColor(R.color.color_f0f0f0), resources.getColor(R.color.color_f0f0f0), resources.getColor(R.color.color_f0f0f0), resources.getColor(R.color.color_transparent))
        ImageUtilsV2.setGradientBg(containerView.findViewById<TextView>(R.id.recording_text), colors, GradientDrawable.Orientation.LEFT_RIGHT)
        ImageUtilsV2.setGradientBg(containerView.findViewById<TextView>(R.id.loading_audio_text), colors, GradientDrawable.Orientation.LEFT_RIGHT)

        val colors2 = intArrayOf(resources.getColor(R.color.color_676767), resources.getColor(R.color.color_3F3F3F), resources.getColor(R.color.color_676767))
        ImageUtilsV2.setGradientBg(containerView.findViewById<View>(R.id.play_btn_black_bg), colors2, GradientDrawable.Orientation.TL_BR)
        val colors3 = intArrayOf(resources.getColor(R.color.color_B6B6B6), resources.getColor(R.color.color_9C9C9C), resources.getColor(R.color.color_B6B6B6))
        ImageUtilsV2.setGradientBg(containerView.findViewById<View>(R.id.play_btn_gary_bg), colors3, GradientDrawable.Orientation.TOP_BOTTOM)

        // Gives the add-audio background a 100-byte wave buffer of zeros before any real data
        // exists.
        val data = ByteArray(100)
        containerView.findViewById<AudioView>(R.id.add_audio_bg).setWaveData(data)

        // The player callbacks drive the state. Before prepare, the visualizer starts. On start
        // the state becomes PLAY_ING and the progress overlay is hidden. Completion, pause and
        // stop return the state to IDEL.
        videoPlayerView = object : VideoPlayerView(context) {
            override fun onVideoBeforeParepareMainThread() {
                startFftUI()
                super.onVideoBeforeParepareMainThread()
            }

            override fun onVideoCompletionMainThread() {
                super.onVideoCompletionMainThread()
                setCurrentStatu(IDEL)
            }

            override fun onVideoPauseMainThread() {
                super.onVideoPauseMainThread()
                setCurrentStatu(IDEL)
            }

            override fun onVideoStartMainThread() {
                super.onVideoStartMainThread()
                setCurrentStatu(PLAY_ING)
                dismissProgress()
            }

            override fun onVideoStoppedMainThread() {
                super.onVideoStoppedMainThread()
                setCurrentStatu(IDEL)
            }
        }
        // The safe-call chain skips this line if the wrapper or its player does not exist yet.
        videoPlayerView!!.mediaPlayerWrapper?.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_RING)
        // Plays sound only and asks for audio focus on its own. startPlay, stopPlay, the IDEL
        // branch and close all use this one manager.
        singleVideoPlayerManager = VideoPlayerManager(null)
        singleVideoPlayerManager?.setAudioOnly(true)
        singleVideoPlayerManager?.setAutoRequestAudioFocus(true)


        addAudioDrawable = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_add_btn), ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF)))
        toPlayDrawable = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.video_play), ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF)))
        toPauseDrawable = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.video_pause), ColorStateList.valueOf(resources.getColor(R.color.color_FFFFFF)))

        // The executor and recorder are created once per view and reused; startRecordAnysc resets
        // the recorder before every new take.
        mExecutorService = Executors.newSingleThreadExecutor()
        mediaRecorder = MediaRecorder()


        // Presenter results come back here. Each success callback stores the new URL, resets the
        // play count to 0 and returns to IDEL, so isCanRecord is evaluated again against the new
        // URL. The failure callbacks return to IDEL with a toast.
        garageCarPresenter = GarageCarPresenter(object : GarageCarView() {
            override fun onAddEngineSoundFail(garageId: Int) {
                super.onAddEngineSoundFail(garageId)
                dismissProgress()
                ToastUtils.showShort("添加声浪失败")
                setCurrentStatu(IDEL)
            }

            override fun onAddEngineSoundSuc(garageId: Int, url: String?) {
                super.onAddEngineSoundSuc(garageId, url)
                dismissProgress()
                circleProgressDialog?.dismiss()
                mGarageBean?.engineSoundUrl = url
                mGarageBean?.engineSoundPlayCount = 0
                setCurrentStatu(IDEL)
                // With a null or empty URL this "add" reports a deletion to the listener;
                // otherwise it reports a finished recording with the updated bean.
                if (null == url || url.isEmpty()) {
                    onPlayAudioListener?.onDeleteRecordFinish()
                } else {
                    onPlayAudioListener?.onRecordFinish(mGarageBean!!)
                }
            }

            override fun onUploadEngineSoundFail() {
                super.onUploadEngineSoundFail()
                dismissProgress()
                ToastUtils.showShort("添加声浪失败")
                setCurrentStatu(IDEL)
                onPlayAudioListener?.onUploadSound("", false)
            }

            override fun onUploadEngineSoundSuc(audioUpyunUrl: String) {
                super.onUploadEngineSoundSuc(audioUpyunUrl)
                dismissProgress()
                circleProgressDialog?.dismiss()
                mGarageBean?.engineSoundUrl = audioUpyunUrl
                mGarageBean?.engineSoundPlayCount = 0
                setCurrentStatu(IDEL)
                onPlayAudioListener?.onUploadSound(audioUpyunUrl, true)
            }
        })
        initLiveData()
    }

    /**
     * First hides all three panels. It then picks the view's own visibility: the owner of an
     * authored garage always sees it; anyone else sees it only if a sound URL exists. For example,
     * an authored garage of another user with an empty URL makes the whole view GONE and returns
     * without storing the new state.
     */
    private fun setCurrentStatu(currentStatu: Int) {
        if (mGarageBean == null) return
        containerView.findViewById<RelativeLayout>(R.id.releativelayout_have_audio).visibility = View.GONE
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_record_audio_btn).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.loading_audio_text).visibility = View.GONE
        if (mGarageBean!!.isAuthored) {
            if (mGarageBean!!.user != null && mGarageBean!!.user!!.isMe) {
                visibility = View.VISIBLE
            } else if (mGarageBean!!.engineSoundUrl == null || mGarageBean!!.engineSoundUrl.isEmpty()) {
                visibility = View.GONE
                return
            } else {
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
            return
        }

        // Only an owner with isCanControl gets a working delete button. Otherwise the button stays
        // INVISIBLE, so the layout does not shift, and its listener is removed.
        if (isCanControl && mGarageBean!!.user != null && mGarageBean!!.user!!.isMe) {
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).visibility = View.VISIBLE
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).setOnClickListener(this)
        } else {
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).visibility = View.INVISIBLE
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).setOnClickListener(null)
        }


        this.currentStatu = currentStatu
        // In IDEL, all running UI work stops: the visualizer, the countdown, the upload dialog and
        // the activity overlay. The view then shows either the add-audio prompt or the play
        // button, depending on isCanRecord.
        if (currentStatu == IDEL) {
            visualizer?.enabled = false
            recordTimeObservable?.dispose()
            circleProgressDialog?.dismiss()
            dismissProgress()
            if (isCanRecord()) {
                containerView.findViewById<ImageView>(R.id.imageview_audio_statu_icon).setImageDrawable(addAudioDrawable)
                // In record mode there is no sound to play, so any playback still attached to the
                // player is stopped.
                singleVideoPlayerManager?.stopPlayback(videoPlayerView)
                containerView.findViewById<RelativeLayout>(R.id.relativelayout_record_audio_btn).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.recording_text).text = resources.getString(R.string.click_to_add_audio)
            } else {
                containerView.findViewById<ImageView>(R.id.imageview_audio_statu_icon).setImageDrawable(toPlayDrawable)
                containerView.findViewById<RelativeLayout>(R.id.releativelayout_have_audio).visibility = View.VISIBLE
                // Clears the wave view so the last FFT frame is not left on screen.
                containerView.findViewById<AudioView>(R.id.audio_wave_view).setWaveData(null)
            }
        } else if (currentStatu == RECORD_ING) {
            visualizer?.enabled = false
            containerView.findViewById<ImageView>(R.id.imageview_audio_statu_icon).setImageDrawable(toPauseDrawable)
            containerView.findViewById<RelativeLayout>(R.id.relativelayout_record_audio_btn).visibility = View.VISIBLE
        } else if (currentStatu == PLAY_ING) {
            containerView.findViewById<ImageView>(R.id.imageview_audio_statu_icon).setImageDrawable(toPauseDrawable)
            containerView.findViewById<RelativeLayout>(R.id.releativelayout_have_audio).visibility = View.VISIBLE
            // The delete button is hidden during playback, so the sound cannot be deleted while it
            // is playing.
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).visibility = View.INVISIBLE
            containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).setOnClickListener(null)
        }
        // Registered again on every state change. It does no harm because the listener is always
        // this same instance.
        this.setOnClickListener(this)

    }

    /**
     * Observes the lifecycle owner found from the context: ON_PAUSE stops any recording or
     * playback, and ON_DESTROY releases the resources. If no owner is found, no observer is added
     * and close is never called from here.
     */
    private fun initLiveData() {
        var lifecycleOwner = AppUtils.findContextLifeOwner(context)
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(lifecycleOwner: LifecycleOwner) {
                close()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause(lifecycleOwner: LifecycleOwner) {
                pause()
            }
        });

    }

    /**
     * In IDEL there is nothing to stop, so a pause leaves the view as it is.
     */
    private fun pause() {
        if (currentStatu == RECORD_ING) {
            stopRecord()
        } else if (currentStatu == PLAY_ING) {
            stopPlay()
        }
    }

    /**
     * Binds the bean and redraws at once. This is the normal entry point before the view reacts to
     * clicks.
     */
    fun setGarage(garageBean: GarageBean) {
        this.mGarageBean = garageBean
        setCurrentStatu(IDEL)
    }

    /**
     * Reuses the current bean, or creates an empty one. It then marks the bean as authored and
     * sets the URL, so setCurrentStatu does not hide the view for lack of authorship.
     */
    fun setSoundUrl(soundUrl: String) {
        if (this.mGarageBean == null) {
            mGarageBean = GarageBean()
        }
        this.mGarageBean?.status  = (GarageAuthorType.AUTHON_GARAGE.tag)
        this.mGarageBean?.engineSoundUrl = (soundUrl)
        setCurrentStatu(IDEL)
    }


    /**
     * playAudio fires on each playback start. onRecordFinish and onDeleteRecordFinish follow the
     * presenter's add callback, depending on whether the URL is empty. onUploadSound reports the
     * upload result with a success flag.
     */
    interface OnPlayAudioListener {
        fun playAudio(garage: GarageBean)
        fun onRecordFinish(garage: GarageBean)
        fun onDeleteRecordFinish()
        fun onUploadSound(audioUpyunUrl: String, success: Boolean)
    }


    //播放或录制
    @SuppressLint("MissingPermission")
    override fun onSlowClick(v: View?) {
        // The delete button asks for confirmation, then calls uploadAudio with an empty path. That
        // skips the progress dialog and passes the empty path to the presenter.
        if (mGarageBean == null) return
        if (v?.id == R.id.roundangleframelayout_delete_audio_btn) {
            MaterialDialog.Builder(context).
                    content("确定要删除此声浪？").
                    contentColor(resources.getColor(R.color.color_000000)).
                    negativeText(R.string.cancel).
                    onNegative { dialog, _ -> dialog.dismiss() }.
                    positiveText(R.string.ok).
                    onPositive { dialog, which ->
                        dialog.dismiss()
                        uploadAudio("")
                    }.build().show()
            return
        }
        // In IDEL a tap starts recording or playback, chosen by isCanRecord; in the other two
        // states the same tap stops what is running.
        if (currentStatu == IDEL) {
            if (isCanRecord()) {
                startRecord()
            } else {
                startPlay(mGarageBean!!)
            }
        } else if (currentStatu == PLAY_ING) {
            stopPlay()
        } else if (currentStatu == RECORD_ING) {
            stopRecord()
        }

    }

    @SuppressLint("MissingPermission")
    private fun startRecord() {
        var fragmentActivity = AppUtils.findContextActivity(context)
        RxPermissions(fragmentActivity!!).request(Manifest.permission.RECORD_AUDIO).subscribe(object : Observer<Boolean> {
            override fun onNext(hasPermissionSuc: Boolean) {
                if (hasPermissionSuc) {
                    VideoPlayerView.muteAudioFocus(context, true)
                    showRecordingUI()
                    startRecordAnysc()
                } else {
                    showRequestPremessionDialog()
                    dismissProgress()
                    setCurrentStatu(IDEL)
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                dismissProgress()
                setCurrentStatu(IDEL)

            }

            override fun onSubscribe(d: Disposable) {
            }
        })


    }


    private fun startRecordAnysc() {
        mExecutorService?.submit {
            try {
            // The file name is the MD5 of the current time in milliseconds, followed by the user
            // id and ".m4a", in the visible media directory.
            var audioFile = File(FileUtils.getVisibleMediaDir(), StringUtils.getMD5(System.currentTimeMillis().toString()) + "${UserSession.getInstance().getUserId()}" + ".m4a")
            audioFile.createNewFile()
            var audioFilePath = audioFile.absolutePath
            // Stored before prepare, so the catch block below can delete the file if setup fails,
            // and so stopRecord knows which file to finish.
            recordFilePath = audioFilePath
            // reset returns the reused recorder to its initial state. The setters then run in the
            // order MediaRecorder requires: source, then format, then encoder settings, with the
            // output file set before prepare and start.
            mediaRecorder?.reset()
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)//音频输入源
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)//设置输出格式
            mediaRecorder?.setAudioSamplingRate(44100)//设置采样率
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC) //设置音频编码
            mediaRecorder?.setAudioEncodingBitRate(92600)//设置比特率
            mediaRecorder?.setAudioChannels(2)//设置音频通道数
            // Recorder errors arrive off the UI thread, so the reset is posted to the activity's
            // main thread: audio focus is restored, the view returns to IDEL and a failure toast
            // is shown.
            mediaRecorder?.setOnErrorListener(object : MediaRecorder.OnErrorListener {
                override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
                    AppUtils.findContextActivity(context)?.runOnUiThread(object : Runnable {
                        override fun run() {
                            VideoPlayerView.muteAudioFocus(context, false)
                            dismissProgress()
                            setCurrentStatu(IDEL)
                            ToastUtils.showShort("录音失败")
                        }
                    })
                }
            })
            // An info event from the recorder opens the save dialog, restoring audio focus first,
            // unless stopRecord has already opened it for this file.
            mediaRecorder?.setOnInfoListener(object : MediaRecorder.OnInfoListener {
                override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
                    AppUtils.findContextActivity(context)?.runOnUiThread(object : Runnable {
                        override fun run() {
                            // If this recording is no longer the active one, or stopRecord has
                            // already taken the path, the event is ignored. Clearing the path here
                            // makes a later stopRecord return before showing a second dialog.
                            if (recordFilePath != audioFilePath) return
                            recordFilePath = null
                            VideoPlayerView.muteAudioFocus(context, false)
                            showSaveRecordDialog(audioFilePath)
                        }
                    })
                }
            })
            mediaRecorder?.setOutputFile(audioFilePath)//设置录制文件保存的位置
            mediaRecorder?.prepare()
            mediaRecorder?.start()//开始录制音频
            } catch (e: Exception) {
                // Setup failed after the file may have been created, so the file is deleted, the
                // token is cleared, and the UI returns to IDEL on the main thread.
                recordFilePath?.let { File(it).delete() }
                recordFilePath = null
                AppUtils.findContextActivity(context)?.runOnUiThread {
                    VideoPlayerView.muteAudioFocus(context, false)
                    dismissProgress()
                    setCurrentStatu(IDEL)
                    ToastUtils.showShort("录音失败")
                }
            }
        }
    }



    /**
     * stop is called before switching to IDEL, so the UI resets after the recorder halts. A stop
     * that fails (no data recorded yet) leaves a broken file, which is deleted; otherwise the save
     * dialog opens, unless the screen is closing.
     */
    private fun stopRecord() {
        var stopped = true
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            stopped = false
        }
        VideoPlayerView.muteAudioFocus(context, false)
        setCurrentStatu(IDEL)
        // The path is taken and cleared before any dialog opens. A second call, for example from
        // ON_PAUSE after the countdown has already stopped the recording, then finds null and
        // returns.
        val path = recordFilePath
        recordFilePath = null
        if (path == null) return
        if (!stopped) {
            File(path).delete()
            ToastUtils.showShort("录音失败")
        } else if (AppUtils.findContextActivity(context)?.isFinishing != true) {
            showSaveRecordDialog(path)
        }
    }

    /**
     * If the player is already STARTED, the call returns, so repeated taps do not restart the
     * sound. RECORD_AUDIO is requested because the Visualizer started before prepare needs that
     * permission on Android.
     */
    private fun startPlay(garage: GarageBean) {
        val videoPlayerViewcurrentState = videoPlayerView?.mediaPlayerWrapper?.currentState
        if (videoPlayerViewcurrentState == PlayerState.STARTED) {
            return
        }
        var fragmentActivity = AppUtils.findContextActivity(context)
        RxPermissions(fragmentActivity!!).request(Manifest.permission.RECORD_AUDIO).subscribe(object : Observer<Boolean> {
            override fun onNext(hasPermissionSuc: Boolean) {
                if (hasPermissionSuc) {
                    // The loading text stays visible until onVideoStartMainThread calls
                    // setCurrentStatu(PLAY_ING), which hides it again along with the other panels.
                    containerView.findViewById<TextView>(R.id.loading_audio_text).visibility = View.VISIBLE
                    containerView.findViewById<RoundAngleFrameLayout>(R.id.roundangleframelayout_delete_audio_btn).visibility = View.INVISIBLE
                    singleVideoPlayerManager?.playNewVideo(null, videoPlayerView, garage.engineSoundUrl)
                    onPlayAudioListener?.playAudio(garage)
                    // The play count is sent only for ids above zero, so beans without a server id
                    // are not reported.
                    if (garage.getId() > 0)
                        garageCarPresenter?.updateEngineSoundPlayCount(garage.getId())
                } else {
                    showRequestPremessionDialog()
                    dismissProgress()
                    setCurrentStatu(IDEL)
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                dismissProgress()
                setCurrentStatu(IDEL)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    // 暂停播放
    private fun stopPlay() {
        // Stops the manager's playback, then forces IDEL right away instead of waiting for a
        // player callback.
        singleVideoPlayerManager?.stopPlayback(videoPlayerView)
        setCurrentStatu(IDEL)
    }

    /**
     * Hides the overlay of the enclosing base activity. If the context has no such activity,
     * nothing happens.
     */
    private fun dismissProgress() {
        var contextActivity = AppUtils.findContextBaseActivity(context)
        contextActivity?.dismissMiddleView()
    }

    private fun showProgress(message: String) {
        var contextActivity = AppUtils.findContextBaseActivity(context)
        contextActivity?.showProgress(message)
    }


    /**
     * interval(0, 1s).take(31) emits 0 through 30, one per second, starting at once. The label
     * shows each value against totalSec - 1 = 30; for example, 12 seconds in, it shows 12 and 30.
     * After value 30 the stream completes, and onComplete stops the recording at about 30 seconds.
     */
    private fun showRecordingUI() {
        setCurrentStatu(RECORD_ING)
        var totalSec = 31L
        recordTimeObservable?.dispose()
        recordTimeObservable = Observable.interval(0, 1, TimeUnit.SECONDS).take(totalSec).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Long>() {
                    override fun onNext(value: Long) {
                        containerView.findViewById<TextView>(R.id.recording_text).text = resources.getString(R.string.audio_recording_sec, value, totalSec - 1)
                    }

                    // A timer error only clears the dialogs and the subscription; the recorder
                    // keeps running until a tap, a pause or close stops it.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissProgress()
                        circleProgressDialog?.dismiss()
                        recordTimeObservable?.dispose()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        stopRecord()
                    }
                })
    }

    /**
     * The positive button sends the user to the app's permission page through AppUtils. The
     * negative button only closes the dialog.
     */
    private fun showRequestPremessionDialog() {
        var builder = AlertDialog.Builder(context)
        builder.setMessage("前往授权打开麦克风权限").setPositiveButton("去开启") { dialog: DialogInterface?, which: Int ->
            AppUtils.gotoPressiomPage(AppUtils.findContextActivity(context), null, 11)
        }.setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        builder.show()
    }


    /**
     * The dialog cannot be cancelled or dismissed by tapping outside, so the user must choose.
     * "Give up" only returns to IDEL; "save" starts the upload of filePath.
     */
    private fun showSaveRecordDialog(filePath: String) {
        MaterialDialog.Builder(context).
                content(R.string.is_to_save_audio).
                contentGravity(GravityEnum.CENTER).
                negativeText(R.string.give_up_text).
                onNegative { dialog, which ->
                    dialog.dismiss()
                    setCurrentStatu(IDEL)
                }.
                positiveText(R.string.save_text).
                onPositive { dialog, which ->
                    dialog.dismiss()
                    dismissProgress()
                    uploadAudio(filePath)
                }.
                cancelable(false).
                canceledOnTouchOutside(false).build().show()
    }

    /**
     * Any previous progress dialog is closed first. A new one opens only for a real file path. The
     * presenter reports through the callbacks set up in init.
     */
    private fun uploadAudio(path: String?) {
        circleProgressDialog?.dismiss()
        if (null != path && !path.isEmpty()) {
            circleProgressDialog = CircleProgressDialog(AppUtils.findContextActivity(context))
            circleProgressDialog?.setCanceledOnTouchOutside(false)
            circleProgressDialog?.setMax(10000)
            circleProgressDialog?.show()
        }
        garageCarPresenter?.uploadEngineSound(this.mGarageBean!!.id, path, object : UpProgressListener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // The max starts at 10000 and is replaced by the content length on the first
                // progress event. The bar fills to five sixths of the bytes written; for example,
                // 600000 of 600000 bytes shows 500000. The success callbacks then close the
                // dialog.
                circleProgressDialog?.setMax(contentLength.toInt())
                circleProgressDialog?.setProgress((bytesWritten.toInt() * 5) / 6)
            }
        }, null)
    }


    //是否是我的车库并且是否已经录制了音浪
    fun isCanRecord(): Boolean {
        // True only for a controllable garage owned by the viewer that has no sound yet. For
        // example, an owner whose URL is already set gets false, so a tap plays the sound instead
        // of recording.
        return (isCanControl && mGarageBean?.user != null && mGarageBean!!.user!!.isMe && (mGarageBean?.engineSoundUrl == null || mGarageBean!!.engineSoundUrl.isEmpty()))
    }


    /**
     * The state values handled by setCurrentStatu and onSlowClick.
     */
    companion object {
        const val PLAY_ING = 1
        const val RECORD_ING = 2
        const val IDEL = 3
    }


    /**
     * Any visualizer left from the last playback is released, then a new one is bound to the
     * player's audio session. If no player exists, session 0 is used, which Visualizer treats as
     * the output mix. It uses the largest capture size, normalized scaling, and half the maximum
     * capture rate, and only FFT capture is turned on.
     */
    private fun startFftUI() {
        visualizer?.enabled = false
        visualizer?.release()
        var audioSessionid = videoPlayerView?.mediaPlayerWrapper?.mediaPlayer?.audioSessionId ?: 0
        visualizer = Visualizer(audioSessionid)
        visualizer?.captureSize = Visualizer.getCaptureSizeRange().get(1)
        visualizer?.scalingMode = Visualizer.SCALING_MODE_NORMALIZED
        visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
            override fun onFftDataCapture(visualizer: Visualizer?, bytes: ByteArray?, samplingRate: Int) {
                // Frames are drawn only while the visualizer is enabled, so disabling it in IDEL
                // or RECORD_ING stops updates to the wave view.
                if (null != visualizer && visualizer.enabled) {
                    containerView.findViewById<AudioView>(R.id.audio_wave_view).setWaveData(bytes)
                }
            }

            override fun onWaveFormDataCapture(visualizer: Visualizer?, bytes: ByteArray?, samplingRate: Int) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, false, true)
        visualizer?.enabled = true
    }


    /**
     * Runs on ON_DESTROY. shutdownNow interrupts any pending recorder setup. The recorder's
     * listeners are removed before release, so late events are not posted to the UI. Every field
     * is set to null afterwards, which makes the safe calls elsewhere do nothing.
     */
    private fun close() {
        mExecutorService?.shutdownNow()
        mExecutorService = null


        garageCarPresenter?.onDetch()
        garageCarPresenter = null

        singleVideoPlayerManager?.stopPlayback(videoPlayerView)
        singleVideoPlayerManager = null
        videoPlayerView = null

        visualizer?.enabled = false
        visualizer?.release()
        visualizer = null


        mediaRecorder?.setOnInfoListener(null)
        mediaRecorder?.setOnErrorListener(null)
        mediaRecorder?.release()
        mediaRecorder = null

        recordTimeObservable?.dispose()
        recordTimeObservable = null
        circleProgressDialog?.dismiss()
        circleProgressDialog = null
    }
}
