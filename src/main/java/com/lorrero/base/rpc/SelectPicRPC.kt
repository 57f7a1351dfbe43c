/*
 * Contract for picking one or several images and reading the chosen files back from the result
 * Intent.
 */
package com.lorrero.base.rpc

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

interface SelectPicRPC {
    fun getMultiOriginaPicFile(requestCode: Int?, data: Intent?): MutableList<File>

    fun getSingOriginaPicFile(requestCode: Int?, data: Intent?): File?

    fun selectSinglePic(context: Activity?, fragment: Fragment?)

    /**
     * maxNum limits the selection; originSelected holds files already picked.
     */
    fun selectMultiPic(context: Activity?, fragment: Fragment?, maxNum: Int, originSelected: List<File>)
}
