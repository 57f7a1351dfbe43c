/*
 * Bottom sheet that creates a favorites folder or renames one, then can file a batch of feeds into
 * a newly created folder. Callers set feedList and folderBean before showing it: a non-null
 * folderBean selects edit mode, and a non-empty feedList selects the add-after-create path. A
 * confirmed name shows a progress view and calls editFavoriteFolder. The callback built in
 * onViewCreated then closes the sheet, or, for a new folder with feeds, calls setCollected with
 * the returned id and closes only when that succeeds. Failures show a toast and keep the sheet
 * open.
 */
package com.lorrero.feed.widget.collect

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.google.android.material.textfield.TextInputEditText
import app.callback.FavoriteCallback

/**
 * 添加新的收藏夹
 */
class AddNewFolderFragment : BaseBottomSheetDialogFragment(), OnSlowClickListener {
    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun isEditFolder(): Boolean {
        return folderBean != null
    }

    /**
     * Both dismiss paths hide the keyboard through editView first, so they expect onViewCreated to
     * have assigned it.
     */
    override fun dismiss() {
        AppUtils.hideKeyBoard(editView, context)
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        AppUtils.hideKeyBoard(editView, context)
        super.dismissAllowingStateLoss()
    }

    private fun isNeedToAddFeed(): Boolean {
        return !feedList.isEmpty()
    }

    lateinit var editView: TextInputEditText;
    /**
     * Feeds to file into the folder after it is created; when empty, only the folder is created.
     */
    var feedList: List<FeedBean> = arrayListOf()
    lateinit var feedCollectionPresenter: FeedCollectionPresenter
    /**
     * Folder being edited; its id goes to editFavoriteFolder, and null means a new folder is
     * created.
     */
    var folderBean: FavriateFolderBean? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.dialog_create_folder_layout, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<View>(R.id.textview_cancel).setOnClickListener(this)
        view.findViewById<View>(R.id.textview_sure).setOnClickListener(this)
        val folderCover = view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_folder_cover)
        val folderTitleView = view.findViewById<TextView>(R.id.textview_create_folder_title)
        val collectToText = view.findViewById<TextView>(R.id.textview_collect_to)
        collectToText.visibility = View.GONE
        // The cover preview picks the first pending feed's cover, else the edited folder's cover,
        // else an empty url. The "collect to" label is visible only when feeds are pending.
        if (isNeedToAddFeed()) {
            folderCover.setImageSize320Webp(feedList[0].getCoverImageUrlString())
            collectToText.visibility = View.VISIBLE
        } else {
            if (isEditFolder()) {
                folderCover.setImageSize320Webp(folderBean!!.cover)
            } else {
                folderCover.setImageSize320Webp("")
            }

        }
        if (isEditFolder()) {
            folderTitleView.text = getString(R.string.edit_favriate_folder)
        } else {
            folderTitleView.text = getString(R.string.create_favriate_folder)
        }
        editView = view.findViewById(R.id.edittext_input_folder_name)
        // Returns true only for Enter key events, marking them handled so they trigger nothing
        // further; other editor actions fall through to default handling.
        editView.setOnEditorActionListener { v, actionId, event -> event != null && event.keyCode == KeyEvent.KEYCODE_ENTER }
        feedCollectionPresenter = FeedCollectionPresenter(object : FavoriteCallback() {
            // Reached after a new folder was created with pending feeds; closing the sheet waits
            // for this.
            override fun onCollectControlSuc(isAddFav: Boolean, feedList: MutableList<FeedBean>) {
                super.onCollectControlSuc(isAddFav, feedList)
                dismissMiddleView()
                dismissAllowingStateLoss()
            }

            // If adding the feeds fails, the progress view goes away but the sheet stays open.
            override fun onCollectControlFail(isAddFav: Boolean, feedList: MutableList<FeedBean>) {
                super.onCollectControlFail(isAddFav, feedList)
                dismissMiddleView()
            }

            override fun editFavoriateFolderSuc(name: String, id: Int?, isAdd: Boolean) {
                super.editFavoriateFolderSuc(name, id, isAdd)
                // For a new folder with feeds, for example two feeds and a returned id of 7,
                // setCollected gets both feeds with id 7 and the sheet stays open until
                // onCollectControlSuc. With no feeds it closes at once.
                if (isAdd) {
                    ToastUtils.showShort(R.string.create_favriate_folder_suc)
                    //添加到 收藏列表中
                    if (feedList.isEmpty()) {
                        dismissMiddleView()
                        dismissAllowingStateLoss()
                    } else {
                        feedCollectionPresenter.setCollected(feedList.toMutableList(), id, true)
                    }
                } else {
                    dismissMiddleView()
                    dismissAllowingStateLoss()
                    ToastUtils.showShort(R.string.reset_favriate_folder_suc)
                }
            }

            // After a failed create or rename the sheet keeps the typed name, so the user can
            // retry.
            override fun editFavoriateFolderFail(name: String, id: Int?, e: Throwable, isAdd: Boolean) {
                super.editFavoriateFolderFail(name, id, e, isAdd)
                if (isAdd) {
                    ToastUtils.showShort(R.string.create_favriate_folder_fail)
                } else {
                    ToastUtils.showShort(R.string.reset_favriate_folder_fail)
                }
                dismissMiddleView()
            }

        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.textview_cancel -> {
                // Any typed text makes cancel ask for confirmation first, and confirming only
                // closes the sheet.
                if (editView.length() > 0) {
                    MaterialDialog.Builder(context!!)
                            .title("正在创建收藏夹,是否确定退出？")
                            .titleColorRes(R.color.color_999999)
                            .negativeText(R.string.cancel)
                            .onNegative { dialog, which -> dialog.dismiss() }
                            .positiveText(R.string.ok)
                            .onPositive { dialog, which ->
                                dialog.dismiss()
                                dismissAllowingStateLoss()
                            }
                            .build()
                            .show()
                } else {
                    dismissMiddleView()
                    dismissAllowingStateLoss()
                }
            }

            R.id.textview_sure -> {
                //确定新建文件夹
                if (editView.length() in 1..10) {
                    showProgress("")
                    feedCollectionPresenter.editFavoriteFolder(editView.text.toString(), folderBean?.id)
                } else {
                    ToastUtils.showShort("请输入 1~10 个字作为收藏夹标题")
                }
            }
        }
    }

}
