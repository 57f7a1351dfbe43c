package com.lorrero.picture.lib

import android.content.Intent
import android.os.Bundle

/**
 * Subclasses swap in their own fragment and layout by overriding pictureSelectorFragmentClass and
 * layoutId.
 */
open class PictureSelectorActivityV2<T : PictureSelectorFragment> : PictureBaseActivityV2() {

    lateinit var pictureSelectorFragment: T
    /**
     * This must name T or a subtype of it; the cast in onCreate is unchecked.
     */
    open val pictureSelectorFragmentClass: Class<*>
        get() = PictureSelectorFragment::class.java


    open val layoutId: Int
        get() = R.layout.activity_pic_selector_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        pictureSelectorFragment =
            getFragmentWithTag(
                pictureSelectorFragmentClass,
                pictureSelectorFragmentClass.simpleName
            ) as T
        val bundle = Bundle()
        bundle.putParcelable(PictureSelectorFragment.CONFIG_PARAM, getConfig())
        pictureSelectorFragment.arguments = bundle
        pictureSelectorFragment.setPicSeletorInter(this)

        showFragment(
            R.id.fragment_contianer,
            pictureSelectorFragment,
            pictureSelectorFragmentClass.simpleName
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the hosted fragment.
        pictureSelectorFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.closeActivity()
    }
}
