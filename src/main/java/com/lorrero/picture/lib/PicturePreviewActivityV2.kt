package com.lorrero.picture.lib

import android.content.Intent
import android.os.Bundle
import com.lorrero.picture.lib.entity.EventEntity
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.rxbus2.RxBus
import com.lorrero.picture.lib.tools.ToastManage
import com.lorrero.ucrop.UCropActivity
import com.lorrero.ucrop.UCropMulti
import java.io.Serializable
import java.util.ArrayList

class PicturePreviewActivityV2 : PictureBaseActivityV2() {
    lateinit var picturePreviewFragment: PicturePreviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_preview_v2)
        // Required extra. Only previewSelectList below falls back to an empty list when it is
        // absent.
        val selectList = intent.getSerializableExtra("selectList") as MutableList<LocalMedia>
        val position = intent.getIntExtra("position", 0)
        val previewSelectList =
            (intent.getSerializableExtra("previewSelectList") as MutableList<LocalMedia>?)
                ?: arrayListOf()
        val bottomPreview = intent.getBooleanExtra("bottom_preview", false)
        picturePreviewFragment =
            getFragmentWithTag(
                PicturePreviewFragment::class.java,
                PicturePreviewFragment::class.simpleName
            ) as PicturePreviewFragment
        val bundle = Bundle()
        bundle.putParcelable(
            PictureSelectorFragment.CONFIG_PARAM,
            this.getConfig()
        )
        // Both lists are copied into new ArrayLists so the bundle holds Serializable lists apart
        // from the ones read from the intent.
        bundle.putSerializable("selectList", ArrayList(selectList))
        bundle.putSerializable("previewSelectList", ArrayList(previewSelectList))
        bundle.putInt("position", position)
        bundle.putBoolean("bottom_preview", bottomPreview)
        picturePreviewFragment.arguments = bundle
        // Lets the fragment report its selection back through onResult.
        picturePreviewFragment.setPicSeletorInter(this)
        showFragment(
            R.id.fragment_contianer,
            picturePreviewFragment,
            PicturePreviewFragment::class.simpleName ?: ""
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // Multi-crop: the list of output URIs is forwarded under
                // "com.lorrero.ucrop.OutputUriList", then the activity closes.
                UCropMulti.REQUEST_MULTI_CROP -> {
                    val results = UCropMulti.getOutput(data)
                    val intent = Intent()
                    setResult(RESULT_OK, intent.putExtra("com.lorrero.ucrop.OutputUriList", results as Serializable));
                    finish();
                }
                // Single crop: the data is passed back unchanged. The activity closes even when
                // data is null, leaving the result unset.
                UCropActivity.REQUEST_CROP -> {
                    if (data != null) {
                        setResult(RESULT_OK, data)
                    }
                    finish();
                }
            }
            // crop error result
            UCropActivity.RESULT_ERROR -> {
                // A crop error only shows its message. The activity stays open.
                val error: Throwable = data!!.getSerializableExtra("com.lorrero.ucrop.Error") as Throwable
                ToastManage.show(this, error.message)
            }
        }
    }

    /**
     * Back skips super and goes straight to closeActivity.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    override fun onResult(result: MutableList<LocalMedia>?) {
        // The selection is posted under event 2771 first. Without compression the activity then
        // closes; with it, it stays open behind a wait dialog.
        RxBus.getDefault().post(EventEntity(PictureSelectorFragment.EVENT_PREVIEW_RESULT, result))
        if (!getConfig().isCompress) {
            onBackPressed();
        } else {
            this.showPleaseDialog()
        }
    }
}
