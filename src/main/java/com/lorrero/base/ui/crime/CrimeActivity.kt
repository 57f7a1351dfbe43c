/*
 * Builds the shared complaint screen: a reason picker fed by a label-to-id map, a description box,
 * and a horizontal strip of up to three picked image files with an add tile at its end. Picking
 * images goes from the add tile through the user session's image picker, and the result comes back
 * through onActivityResult into CrimePicAdapterContainer.setPics, which rebuilds the adapter list.
 * Submitting checks isRegular and then calls postFeedBack, both open for subclasses. onCreate must
 * run before the reason lookups, because it fills reasonType and creates the container.
 */
package com.lorrero.base.ui.crime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.SoftKeyBoardListener
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.keven.ripple.ripple.RippleCreator
import com.lorrero.base.ui.preview.MultiAlbumConvertHelper
import session.UserSession
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Subclasses supply the real submission by overriding postFeedBack and can add checks to
 * isRegular.
 */
abstract class CrimeActivity : BaseActivity(), View.OnClickListener {

    var adapterContainer: CrimePicAdapterContainer? = null
    var textViewContent: TextView? = null
    var simpleDraweeViewCover: LoadUriSimpleDraweeView? = null
    var recyclerViewCrimPics: RecyclerView? = null
    /**
     * Set and cleared only by the keyboard listener registered in onCreate; read on every touch to
     * decide whether to hide the keyboard.
     */
    var isKeyBroadShowed: Boolean = false
    var linearlayoutCrimPicsContainer: LinearLayout? = null

    /**
     * Maps each reason label shown in the picker dialog to its numeric id; being a LinkedHashMap,
     * the dialog lists labels in the order onCreate inserts them.
     */
    var reasonType: LinkedHashMap<String, Int> = LinkedHashMap()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch anywhere on the screen hides the keyboard while it is open, and the event is
        // still passed on normally.
        if (isKeyBroadShowed) {
            AppUtils.hideKeyBoard(findViewById<EditText>(R.id.edittext_crime_feed_reason), this)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getDescritionContent(): String {
        return findViewById<EditText>(R.id.edittext_crime_feed_reason).text.toString()
    }

    /**
     * Reads back the label the dialog wrote into the reason TextView and maps it to its id;
     * returns null while that text is not one of the map's labels, such as before any choice.
     */
    fun getReasonId(): Int? {
        return reasonType.get(findViewById<TextView>(R.id.textview_crime_reason).text.toString())
    }

    /**
     * Passes only when the reason text matches a label in reasonType; otherwise it shows a toast
     * and returns false, so onClick never calls postFeedBack.
     */
    open fun isRegular(): Boolean {
        val reasonId = reasonType.get(findViewById<TextView>(R.id.textview_crime_reason).text.toString())
        if (reasonId == null) {
            ToastUtils.showLong("请选择投诉原因")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the session returns goes to setPics, which ignores null or empty lists, so
        // cancelling the picker keeps the current pictures.
        val files = UserSession.getInstance().getResultFiles(requestCode, data)
        adapterContainer?.setPics(files)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.relativelayout_chose_reason -> {
                // Keys in insertion order, so the dialog shows the reasons in the order they were
                // put into the map in onCreate.
                val list = reasonType.keys.toList()
                MaterialDialog.Builder(this)
                    .items(list)
                    .itemsGravity(GravityEnum.CENTER)
                    .itemsCallback { dialog, _, _, text ->
                        findViewById<TextView>(R.id.textview_crime_reason).text = text
                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
            R.id.textview_submit -> {
                if (isRegular()) {
                    postFeedBack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crime)
        // Ids run 1 to 8 in the order they are inserted; changing a label here changes the key
        // that getReasonId looks up.
        reasonType.put("色情低俗", 1)
        reasonType.put("政治敏感", 2)
        reasonType.put("发布垃圾广告、售卖假货等", 3)
        reasonType.put("造谣传谣、涉及欺诈", 4)
        reasonType.put("头像、昵称、签名违规", 5)
        reasonType.put("侵权、盗用TA人作品", 6)
        reasonType.put("骚扰、辱骂", 7)
        reasonType.put("其他", 8)
        RippleCreator.Builder(this)
            .setNormalColor(R.color.color_EEFFFFFF)
            .setCornerRadius(50)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .setStrokeColor(R.color.color_EBEBEB)
            .setStrokeWidth(1)
            .build()
            .applyTo(findViewById<TextView>(R.id.textview_submit))

        RippleCreator.Builder(this)
            .setNormalColor(R.color.color_EEFFFFFF)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .build()
            .applyTo(findViewById<RelativeLayout>(R.id.relativelayout_chose_reason))
        // Fills the limit into the tip string, so the tip tracks
        // CrimePicAdapterContainer.maxPicCount.
        findViewById<TextView>(R.id.textview_max_pic_tips).text =
            getString(R.string.max_crime_pic_tips, CrimePicAdapterContainer.maxPicCount)
        linearlayoutCrimPicsContainer = findViewById(R.id.linearlayout_crime_pic_container)
        linearlayoutCrimPicsContainer?.visibility = View.GONE
        simpleDraweeViewCover = findViewById(R.id.simpledraweeview_feed_pic)
        textViewContent = findViewById(R.id.textview_feed_content)
        recyclerViewCrimPics = findViewById(R.id.recyclerview_add_crim_pics)
        recyclerViewCrimPics?.addItemDecoration(
            HorizonSpaceItemDecoration(
                ScreenUtils.getScreenWidth(this) * 19 / 750,
                0
            )
        )
        recyclerViewCrimPics?.layoutManager =
                LinearLayoutManager(
                    this,
                    RecyclerView.HORIZONTAL,
                    false
                )
        adapterContainer = CrimePicAdapterContainer(this)
        recyclerViewCrimPics?.adapter = adapterContainer?.getAdapter()
        // With no files yet, this leaves a list holding only the add tile.
        adapterContainer?.refreshData()
        findViewById<TextView>(R.id.textview_submit).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relativelayout_chose_reason).setOnClickListener(this)

        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                isKeyBroadShowed = true
            }

            override fun keyBoardHide(height: Int) {
                isKeyBroadShowed = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // release drops the container's context and listener, so view holders that are still alive
        // stop forwarding clicks.
        adapterContainer?.release()
        adapterContainer = null
    }

    /**
     * Base version only shows the progress indicator; subclasses override it to send the
     * complaint.
     */
    open fun postFeedBack() {
        showProgress("")
    }

    /**
     * Owns the mixed item list of File entries and at most one AddPicItem, and keeps the adapter
     * in sync with it through refreshData.
     */
    class CrimePicAdapterContainer(context: Context) {
        private var adapter: CommonRVAdapterV2
        private var context: Context? = context
        /**
         * Shared by every view holder the adapter creates; the setter is private, and only release
         * sets it to null.
         */
        var listener: PicActionListener? = object : PicActionListener {
            override fun onAddPicClick() {
                // Stops quietly when the context does not lead to a BaseActivity; otherwise the
                // picker gets the limit and the current files, so its result can replace the whole
                // list.
                val activity = AppUtils.findContextBaseActivity(context) ?: return
                UserSession.getInstance()
                    .pickImages(
                        activity,
                        null,
                        maxPicCount,
                        getFiles()
                    )
            }

            override fun onPicRemoveClick(file: File, position: Int) {
                // Matches by absolute path rather than by position, so every entry with that path
                // is removed.
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is File) {
                        if (item.absolutePath.equals(file.absolutePath)) {
                            iterator.remove()
                        }
                    }

                }
                // Rebuilds the list, which adds the add tile back once the count drops below the
                // limit.
                refreshData()
            }

            override fun onPicClick(file: File, position: Int) {
                // Collects all files in list order so the viewer's list lines up with positions;
                // the add tile is last, so a file's adapter position equals its index among the
                // files.
                val photoInfo = ArrayList<LorreroMutilPhotoDragActivityV2.PhotoBean>()
                items.forEach {
                    if (it is File) {
                        photoInfo.addAll(MultiAlbumConvertHelper.convertPicUrl2photoList(it.absolutePath))
                    }
                }
                LorreroRouter()
                    .build("photo_view")
                    .with("photo_info", JsonUtil.instance2JsonStr(photoInfo))
                    .with("photo_posotion", position)
                    .go(context)
            }

        }
            private set
        /**
         * Holds File entries followed by at most one AddPicItem; the list is only changed through
         * setPics, onPicRemoveClick and checkAddPicItem.
         */
        private var items = mutableListOf<Any>()

        companion object {
            var maxPicCount = 3
                private set
        }

        interface PicActionListener {
            fun onPicRemoveClick(file: File, position: Int)

            fun onPicClick(file: File, position: Int)

            fun onAddPicClick()

        }

        init {
            // Each item class is tied to its own view holder, and the shared listener is passed to
            // every holder at creation time.
            val builder = CommonRVAdapterV2.newBuilder(context)
                .addItemType(File::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(root: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                        val vh = CrimePicVH(root, inflater)
                        vh.setListener(listener)
                        return vh
                    }

                })
            builder.addItemType(AddCrimePicVH.AddPicItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(root: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                    val vh = AddCrimePicVH(root, inflater)
                    vh.setListener(listener)
                    return vh
                }
            })
            adapter = builder
                .setShowFootView(false)
                .build()
        }

        // Keeps one add-picture placeholder at the end while below the picture limit.
        fun checkAddPicItem() {
            // Removes every add tile first, so the size check below counts files only.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() is AddCrimePicVH.AddPicItem) {
                    iterator.remove()
                }
            }
            // For example, 2 files gives 2 < 3, so the tile is appended; with 3 files no tile is
            // added and no more can be picked.
            if (items.size < maxPicCount) {
                items.add(AddCrimePicVH.AddPicItem())
            }
        }

        fun release() {
            context = null
            listener = null
        }

        /**
         * Must be called after each change to items; the adapter receives a new array copy and
         * does not see later list changes.
         */
        fun refreshData() {
            checkAddPicItem()
            adapter.resetData(items.toTypedArray())
        }

        fun getFiles(): MutableList<File> {
            val files = mutableListOf<File>()
            items.forEach {
                if (it is File) files.add(it)
            }
            return files
        }

        fun getAdapter(): CommonRVAdapterV2 {
            return adapter
        }

        fun setPics(files: MutableList<File>?) {
            // A null or empty result changes nothing, and a non-empty one replaces every current
            // picture rather than appending.
            if (files == null || files.isEmpty()) return
            this.items.clear()
            this.items.addAll(files)
            refreshData()
        }
    }

    /**
     * Square thumbnail for one picked file; a tap on the remove area and a tap anywhere else call
     * different listener methods.
     */
    class CrimePicVH(parent: ViewGroup, inflater: LayoutInflater) : CommonViewHolder<File>(
        inflater.inflate(R.layout.item_crime_pic_layout, parent, false)
    ), OnSlowClickListener {

        private var listener: CrimePicAdapterContainer.PicActionListener? = null
        private var b: Int = 0
        private val c: LoadUriSimpleDraweeView

        init {
            itemView.findViewById<RelativeLayout>(R.id.relativelayout_remove_pic).setOnClickListener(this)
            itemView.setOnClickListener(this)
            // Side length of 21/75 of the screen width, for example 1080 * 21 / 75 = 302 px after
            // integer division, and the same size is used to load the image.
            b = ScreenUtils.getScreenWidth(itemView.context) * 21 / 75
            c = itemView.findViewById(R.id.loadurisimpledraweeview_crime_pic)
            val layoutParams = c.layoutParams
            layoutParams.height = b
            layoutParams.width = b
            c.layoutParams = layoutParams
        }

        fun setListener(listener: CrimePicAdapterContainer.PicActionListener?) {
            this.listener = listener
        }


        override fun bindView(obj: File) {
            super.bindView(obj)
            c.setImageFileWithSize(`object`, b, -1)
        }

        override fun onSlowClick(v: View?) {
            when (v?.id) {
                R.id.relativelayout_remove_pic -> {
                    // Passes both the file and the current adapter position; onPicRemoveClick
                    // matches by the file's path.
                    listener?.onPicRemoveClick(`object`, adapterPosition)
                }
                else -> {
                    listener?.onPicClick(`object`, adapterPosition)
                }
            }

        }

    }

    /**
     * Add tile shown after the files; any tap on it asks the listener to open the picker.
     */
    class AddCrimePicVH(parent: ViewGroup, inflater: LayoutInflater) : CommonViewHolder<AddCrimePicVH.AddPicItem>(
        inflater.inflate(R.layout.item_add_crime_pic_layout, parent, false)
    ), OnSlowClickListener {
        private var listener: CrimePicAdapterContainer.PicActionListener? = null
        /**
         * Uses the same 21/75 size as CrimePicVH so the add tile lines up with the thumbnails.
         */
        private var a: Int = ScreenUtils.getScreenWidth(itemView.context) * 21 / 75

        init {
            val findViewById = itemView.findViewById<View>(R.id.framelayout_add_crime_bg)
            val layoutParams = findViewById.layoutParams
            layoutParams.height = a
            layoutParams.width = a
            findViewById.setLayoutParams(layoutParams)

            itemView.setOnClickListener(this)
        }

        fun setListener(listener: CrimePicAdapterContainer.PicActionListener?) {
            this.listener = listener
        }


        override fun onSlowClick(v: View?) {
            this.listener?.onAddPicClick()
        }

        /**
         * Marker type with no data; its class picks this view holder, and checkAddPicItem finds
         * the tile by type.
         */
        class AddPicItem
    }
}
