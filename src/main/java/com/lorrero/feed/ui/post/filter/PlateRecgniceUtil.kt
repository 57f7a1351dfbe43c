/*
 * Runs plate recognition on a picture file using three model files kept on the device, and fetches
 * those files when they are not ready. getPicPlatesMsg first asks checkModelFileExisted; if that
 * fails it starts startDownloadRecgniceModelFile in the background and returns an empty list, so
 * only a later call can return plates. The download rewrites all three files and stores its
 * overall success under IS_MODEL_EXTIST_KEY, which the existence check also requires. A second
 * stored flag brackets each recognition run, so a run that never returned turns recognition off
 * for later calls.
 */
package com.lorrero.feed.ui.post.filter

import app.feed.api.FileDownloadApi
import com.lorrero.base.module.rest.respository.LorreroUpYunRepo
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.carplate.PlateParam
import com.lorrero.carplate.RecognicePlateHelper
import io.reactivex.Observable
import observer.ResultObserver
import okhttp3.ResponseBody
import java.io.File
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PlateRecgniceUtil {
    companion object{
        var PLATE_MODEL_FILE_NAME = "HOG_SVM_DATA2.xml"
        var ANN_ZH_MODEL_FILE_NAME = "HOG_ANN_ZH_DATA2.xml"
        var ANN_MODEL_FILE_NAME = "HOG_ANN_DATA2.xml"
        var IS_MODEL_EXTIST_KEY = "IS_MODEL_EXTIST_KEY"
        var PLATE_MODEL_URL = "https://image-feed.example/car_plate_recognise_model/$PLATE_MODEL_FILE_NAME"
        var ANN_ZH_MODEL_URL = "https://image-feed.example/car_plate_recognise_model/$ANN_ZH_MODEL_FILE_NAME"
        var ANN_MODEL_URL = "https://image-feed.example/car_plate_recognise_model/$ANN_MODEL_FILE_NAME"
        var IS_PLATE_RECOGNISE_WORK_KEY = "IS_PLATE_RECOGNISE_WORK_KEY_4"
    }

    // stored as "<version>_<flag>"; flags written by older versions are ignored
    private fun loadLastPlateRecognitionRuns(): Boolean {
        try {
            val value = StringUtils.getString(IS_PLATE_RECOGNISE_WORK_KEY, "")
            val items = value.split("_")
            val lastVersion = items.first().toIntOrNull()
            // For "3060107_false" the parts are ["3060107", "false"], the number passes the
            // threshold, and the result is false. An empty or unprefixed value gives one part or a
            // null number and falls through to true. toBoolean yields true only for "true" in any
            // case.
            if (items.size > 1 && lastVersion != null && lastVersion >= 3060107) {
                return items[1].toBoolean()
            }
        } catch (e: Exception) {
            return true
        }
        return true
    }

    private fun markPlateRecognition(state: Boolean) {
        // Writes the same number that the check in loadLastPlateRecognitionRuns accepts, so the
        // stored flag is honoured on the next read.
        StringUtils.saveString(IS_PLATE_RECOGNISE_WORK_KEY, "3060107_${(if (state) "true" else "false")}")
    }

    /**
     * Ready only when all three files exist with non-zero length and the stored flag is true. The
     * flag is false from the moment a download starts until it reports that all three writes
     * succeeded.
     */
    fun checkModelFileExisted(): Boolean {
        val plateFile = FileUtils.getRecgniceModelFile(PLATE_MODEL_FILE_NAME)
        val annZhFile = FileUtils.getRecgniceModelFile(ANN_ZH_MODEL_FILE_NAME)
        val annFile = FileUtils.getRecgniceModelFile(ANN_MODEL_FILE_NAME)
        return plateFile.let {
            (it.exists() && it.length() != 0L)
        } && annZhFile.let {
            (it.exists() && it.length() != 0L)
        } && annFile.let {
            (it.exists() && it.length() != 0L)
        } && StringUtils.getBoolean(IS_MODEL_EXTIST_KEY, false)
    }

    /**
     * Recognition runs on the calling thread. The result is an empty list when the models are not
     * ready, when the image is missing or unreadable, or when the previous run did not finish.
     */
    fun getPicPlatesMsg(picPath: String): MutableList<PlateParam> {
        if (!checkModelFileExisted()) {
            startDownloadRecgniceModelFile()
            return mutableListOf()
        }

        val plateModePath = FileUtils.getRecgniceModelFile(PLATE_MODEL_FILE_NAME).absolutePath
        val annZhModelPath = FileUtils.getRecgniceModelFile(ANN_ZH_MODEL_FILE_NAME).absolutePath
        val annModelPath = FileUtils.getRecgniceModelFile(ANN_MODEL_FILE_NAME).absolutePath
        val imageFile = File(picPath)
        if (imageFile.exists() && imageFile.canRead()) {
            val path = imageFile.absolutePath
            val isLastPlateWork = loadLastPlateRecognitionRuns()
            // the flag stays false if recognition does not finish, so it is skipped next time
            markPlateRecognition(false)

            // On this path the flag was just written as false and is not set back to true, so
            // every later call also takes this branch.
            if (!isLastPlateWork) {
                return mutableListOf()
            } else {
                val helper = RecognicePlateHelper()
                val plateMsgList = helper.getRealPlateMsgList(plateModePath, annZhModelPath, annModelPath, path)
                // Reached only if getRealPlateMsgList returns normally. If it throws, the flag
                // stays false.
                markPlateRecognition(true)
                return plateMsgList
            }
        }
        return mutableListOf()
    }

     /**
      * Clearing the flag first makes checkModelFileExisted report false for the whole download,
      * even while older files are still on disk.
      */
     fun startDownloadRecgniceModelFile() {
        if (checkModelFileExisted()) {
            return
        }
        StringUtils.saveBoolean(IS_MODEL_EXTIST_KEY, false)
        val api = LorreroUpYunRepo().create(FileDownloadApi::class.java)
        // zip emits once, after all three responses arrive. A failure of any one request goes to
        // onError instead.
        Observable.zip(
            api.downloadFile(PLATE_MODEL_URL),
            api.downloadFile(ANN_ZH_MODEL_URL),
            api.downloadFile(ANN_MODEL_URL)
        ) { plateResponse: ResponseBody, annZhResponse: ResponseBody, annResponse: ResponseBody ->


            val plateFile = FileUtils.getRecgniceModelFile(PLATE_MODEL_FILE_NAME)
            val annZhFile = FileUtils.getRecgniceModelFile(ANN_ZH_MODEL_FILE_NAME)
            val annFile = FileUtils.getRecgniceModelFile(ANN_MODEL_FILE_NAME)
            // Old files are removed and empty ones created, so each write starts from a fresh
            // file.
            FileUtils.deleteFile(plateFile)
            FileUtils.deleteFile(annZhFile)
            FileUtils.deleteFile(annFile)

            plateFile.createNewFile()
            annZhFile.createNewFile()
            annFile.createNewFile()

            Thread.sleep(1000)
            val plateSuccess = FileUtils.writeResponseBodyToDisk(plateResponse, plateFile)
            val annZhSuccess = FileUtils.writeResponseBodyToDisk(annZhResponse, annZhFile)
            val annSuccess = FileUtils.writeResponseBodyToDisk(annResponse, annFile)

            // A single result: true only if every one of the three writes succeeded.
            plateSuccess && annZhSuccess && annSuccess
        }
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Boolean>() {

                // Runs on the main thread. A false result stores false and removes all three
                // files, so the next check fails and another download can start.
                override fun onNext(modelAvalibaleState: Boolean) {
                    StringUtils.saveBoolean(IS_MODEL_EXTIST_KEY, modelAvalibaleState)
                    if (!modelAvalibaleState) {
                        FileUtils.deleteFile(FileUtils.getRecgniceModelFile(PLATE_MODEL_FILE_NAME))
                        FileUtils.deleteFile(FileUtils.getRecgniceModelFile(ANN_ZH_MODEL_FILE_NAME))
                        FileUtils.deleteFile(FileUtils.getRecgniceModelFile(ANN_MODEL_FILE_NAME))
                    }
                }

                // The stored flag keeps the false written at the start, and the partly written
                // files are removed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    FileUtils.deleteFile(FileUtils.getRecgniceModelFile(PLATE_MODEL_FILE_NAME))
                    FileUtils.deleteFile(FileUtils.getRecgniceModelFile(ANN_ZH_MODEL_FILE_NAME))
                    FileUtils.deleteFile(FileUtils.getRecgniceModelFile(ANN_MODEL_FILE_NAME))
                }
            })
    }

}
