/*
 * Runs the bottom comment bar: it binds its views, switches its layout and hint between the
 * keyboard-open and keyboard-closed states, and keeps track of an optional reply target and
 * attached picture. When the IME send action fires, it builds a CommentBean and passes it to the
 * subclass's onAddComment. SoftKeyBoardListener callbacks drive onKeybroadShow and onKeybroadHide.
 * While the keyboard is open, the viewDistach overlay feeds touches to a GestureDetector, which
 * closes the keyboard. Picking a picture starts with the add-image button and completes when the
 * caller passes the result to setSelectPic.
 */
package com.lorrero.base.ui.comment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.rpc.RpcService
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.SoftKeyBoardListener
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import java.io.File

/**
 * description：处理底部评论框的键盘事件
 */

abstract class BottomAddCommentHelper(bottomAddCommentView: View, activity: Activity) {

    var addCommentContainerLayout: RoundAngleFrameLayout? = null
    var edittextAddComment: EditText? = null


    var relativelayouAddcommentContainer: RelativeLayout? = null;

    var linearlayout_addcomment_container: LinearLayout? = null
    /**
     * 左边的互动区域
     */
    var framelayoutLeftInteractContainer: FrameLayout? = null

    var framelayoutInteractContainer: FrameLayout? = null

    var bottomCommentContainerTopSeparator: View? = null

    var imageViewAddPic: ImageView? = null

    /**
     * Reply target for the next comment; null means a top-level comment. It is set by
     * mOnCommentClickListener and cleared on keyboard hide when the draft is empty.
     */
    var relpyToComment: CommentBean? = null;

    /**
     * View passed to the keyboard-show call in place of the edit text; null falls back to
     * edittextAddComment.
     */
    protected var showKeyBroadView: View? = null

    protected var mFunctionEditTextUtil: FunctionEditTextUtil? = null

    var activity: Activity
    //评论区域中选择照片的地址
    var mCommentPicPath: String? = null;

    /**
     * Written only by the soft keyboard listener in initView.
     */
    var isKeyBoardShowing = false;

    /**
     * True from the add-image tap until the delayed runnable in setSelectPic, so the keyboard
     * closing for the picker does not drop the reply target.
     */
    private var isSelectingPic = false;

    //评论缩略图
    private var mSimpleDraweeViewCommentPic: LoadUriSimpleDraweeView? = null;
    //评论图片的布局
    private var mRelativeLayoutSelectPic: RelativeLayout? = null;
    //移除评论图片按钮
    private var mImageViewReomveCommentPic: ImageView? = null;

    /**
     * Touch overlay that is visible only while the keyboard is shown.
     */
    private var viewDistach: View? = null

    private var mOnClickListener: View.OnClickListener? = null;

    var mOnCommentClickListener: MultiCommentAdapter.OnCommentClickListener? = null;

    /**
     * Assigned in init from a string resource; used as the hint while typing a top-level comment.
     */
    var inputTips = "";
    /**
     * Hint shown while the keyboard is closed.
     */
    var replyHint = MultiCommentActivity.getAddCommentHint();
    /**
     * 手势检测器
     */
    private val mOnGestureListener = object : GestureDetector.OnGestureListener {
        // Returning false here still lets later events reach the detector, because the overlay's
        // touch listener returns true for the whole gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        //触屏后松开 抬起 时
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            hideKeyBoard()
            return true
        }

        //手指触摸屏幕一段时间后，发生移动
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            hideKeyBoard()
            return true
        }

        //手指轻触屏幕，尚未松开或拖动
        override fun onShowPress(e: MotionEvent) {

        }

        //手指快速拖动，并且离开
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            hideKeyBoard()
            return true
        }

        //手指按在持续一段时间，并且没有松开
        override fun onLongPress(e: MotionEvent) {

        }
    }
    internal var mGestureDetector = GestureDetector(mOnGestureListener)


    /**
     * Properties are initialized before this block, and the listeners are created before initView
     * so they are non-null when attached. initView runs inside the constructor, so a subclass
     * override of it, or of getProductCount/getProductTextView, runs before the subclass's own
     * properties are initialized.
     */
    init {
        this.activity = activity;
        //添加或移除评论图片的点击事件
        mOnClickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.imageview_add_image -> {
                    isSelectingPic = true;
                    // The picture comes back only when the caller passes it to setSelectPic.
                    RpcService.getSelectPicRPC().selectSinglePic(this.activity, null);
                }
                R.id.image_pic_close -> {
                    // Removing the picture means isCanComment then needs text to pass.
                    mCommentPicPath = null;
                    mRelativeLayoutSelectPic?.visibility = View.GONE;
                }
            }
        };
        //评论点击事件，取消请空之前的内容
        mOnCommentClickListener = MultiCommentAdapter.OnCommentClickListener { view, adapterComment, commentPositionInAdapter ->
            //按钮点击
            if (adapterComment != null) {
                // The draft is kept only when the same comment is tapped again. For example,
                // replying to id 7 and tapping 7 keeps the text, while tapping 9 clears it. A null
                // adapterComment (a button tap) always clears it.
                val lastId = relpyToComment?.id;
                val nowId = adapterComment?.id;
                if (lastId == null || lastId != nowId) {
                    edittextAddComment?.setText("");
                }
            } else {
                edittextAddComment?.setText("");
            }
            showKeyBroadView = view
            relpyToComment = adapterComment;
            showKeyBroad();
        }

        inputTips = activity.getString(R.string.intput_comment_tips);
        initView(bottomAddCommentView);
    }


    /**
     * Nulls only the two fields; views that already received mOnClickListener in initView keep
     * their own reference to it.
     */
    fun destory() {
        mOnCommentClickListener = null;
        mOnClickListener = null;
    }

    /**
     * Receives the CommentBean from CommentHelper, the picture path or null, and the mentioned
     * user ids (an empty list when the edit util is missing).
     */
    abstract fun onAddComment(addComment: CommentBean?, commentPicPath: String?, addUserIdList: List<Int>?);

    fun hideKeyBoard() {
        AppUtils.hideKeyBoard(edittextAddComment, activity)
    }

    fun showKeyBroad() {
        AppUtils.showKeyBroad(if (showKeyBroadView == null) edittextAddComment else showKeyBroadView)
    }

    /**
     * With an empty draft, the hint resets and the reply target is dropped unless a picture is
     * being chosen. With a non-empty draft, the reply hint stays as a reminder of who is being
     * answered.
     */
    protected open fun onKeybroadHide(height: Int) {
        adjustLeftPart();
        framelayoutInteractContainer?.visibility = View.VISIBLE

        if (edittextAddComment?.text?.length?:0 == 0) {
            edittextAddComment?.setHint(replyHint);
            if (!isSelectingPic) {
                relpyToComment = null
                showKeyBroadView = null
            }
        } else {
            val replyToMember: CommentBean? = relpyToComment
            if (replyToMember != null) {
                //回复楼中楼
                val add_comment_hint_who_fmt = activity.getString(R.string.reply_to_other_tips, replyToMember?.getUser()?.nickname)
                edittextAddComment?.setHint(add_comment_hint_who_fmt)
            } else {
                edittextAddComment?.setHint(replyHint)
            }
        }


        edittextAddComment?.clearFocus();
        viewDistach?.visibility = View.GONE;
        mRelativeLayoutSelectPic?.visibility = View.GONE;


        //隐藏+号
        var layoutParams = imageViewAddPic?.getLayoutParams();
        layoutParams?.width = 0;
        imageViewAddPic?.setLayoutParams(layoutParams)

    }

    /**
     * Hides the right-hand interact area and forces the left product area hidden, leaving room for
     * the input while typing.
     */
    open fun onKeybroadShow(height: Int) {
        adjustLeftPart(true);
        framelayoutInteractContainer?.visibility = View.GONE;
        var replyToMember: CommentBean? = relpyToComment;
        if (replyToMember != null) {
            //回复楼中楼
            val add_comment_hint_who_fmt = activity.getString(R.string.reply_to_other_tips, replyToMember?.getUser()?.nickname)
            edittextAddComment?.setHint(add_comment_hint_who_fmt)
        } else {
            edittextAddComment?.setHint(inputTips)
        }

        edittextAddComment?.requestFocus();
        edittextAddComment?.setClickable(true);
        viewDistach?.visibility = View.VISIBLE;
        // The preview shows only when a picture path is held, so a picture survives closing and
        // reopening the keyboard.
        if (TextUtils.isEmpty(mCommentPicPath)) {
            mRelativeLayoutSelectPic?.visibility = View.GONE;
        } else {
            mRelativeLayoutSelectPic?.visibility = View.VISIBLE;
        }

        //显示+号
        var layoutParams = imageViewAddPic?.getLayoutParams();
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageViewAddPic?.setLayoutParams(layoutParams)

    }

    protected open fun initView(view: View) {
        linearlayout_addcomment_container = view.findViewById<LinearLayout>(R.id.linearlayout_addcomment_container)

        relativelayouAddcommentContainer = view.findViewById<RelativeLayout>(R.id.relativelayou_addcomment_container);
        framelayoutLeftInteractContainer = view.findViewById<FrameLayout>(R.id.framelayout_left_interact_container);

        framelayoutInteractContainer = view.findViewById<FrameLayout>(R.id.framelayout_interact_container);

        addCommentContainerLayout = view.findViewById<RoundAngleFrameLayout>(R.id.bottom_add_comment_layout);

        edittextAddComment = view.findViewById<EditText>(R.id.edittext_bottom_add_comment)
        bottomCommentContainerTopSeparator = view.findViewById<View>(R.id.view_addcomment_container_separator)


        mSimpleDraweeViewCommentPic = view.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_comment_pic)
        mRelativeLayoutSelectPic = view.findViewById<RelativeLayout>(R.id.relativelayout_select_pic)
        mRelativeLayoutSelectPic?.setOnClickListener(mOnClickListener)
        //移除
        mImageViewReomveCommentPic = view.findViewById<ImageView>(R.id.image_pic_close);
        mImageViewReomveCommentPic?.setOnClickListener(mOnClickListener)

        //添加照片
        imageViewAddPic = view.findViewById<ImageView>(R.id.imageview_add_image);
        // Collapses the button before the first layout, matching the keyboard-closed state.
        var layoutParams = imageViewAddPic?.getLayoutParams();
        layoutParams?.width = 0;
        imageViewAddPic?.setOnClickListener(mOnClickListener)
        viewDistach = view.findViewById(R.id.view_distach)
        viewDistach?.setOnTouchListener(View.OnTouchListener { v, event ->
            /**
             * 将触屏事件交给手势检测器来处理
             */
            mGestureDetector.onTouchEvent(event)

            true
        })

        // Every action returns true, so non-send actions and sends with no content are consumed
        // too.
        edittextAddComment?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            //actionId: 4 是 send
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (isCanComment()) {
                    var helper = CommentHelper();
                    // The comment is built from the current text before the text and picture are
                    // cleared below.
                    var addComment = helper.getAddComment(edittextAddComment?.getText().toString(), relpyToComment, getObjectId(), getCommentType(), getObjectUserId());
                    //收起输入法
                    var inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().decorView.windowToken, 0);
                    // Falls back to an empty list when mFunctionEditTextUtil is null.
                    onAddComment(addComment, mCommentPicPath, mFunctionEditTextUtil?.getLegalAddUserIdList()?: arrayListOf());
                    edittextAddComment?.setText("");
                    mCommentPicPath = null;
                    mRelativeLayoutSelectPic?.visibility = View.GONE;

                    return@OnEditorActionListener true;
                }
            }
            true
        })

        mFunctionEditTextUtil = FunctionEditTextUtil();
        mFunctionEditTextUtil?.initFuctionEditText(edittextAddComment,activity,this, object : FunctionEditTextUtil.OnContactFriAddListener{
            override fun onContactFriAdded(user: User) {
                // Reopens the keyboard 500 ms after a mention is added.
                edittextAddComment?.postDelayed(
                        Runnable {
                            showKeyBroad();
                        }, 500);
            }

        });


        val softKeyBoardListener = SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                isKeyBoardShowing = true;
                this@BottomAddCommentHelper.onKeybroadShow(height);
            }

            override fun keyBoardHide(height: Int) {
                isKeyBoardShowing = false;
                this@BottomAddCommentHelper.onKeybroadHide(height)
            }
        });
        // Sets the initial left-part layout before any keyboard event arrives.
        adjustLeftPart();
    }


    open fun isCanComment(): Boolean {
        // A send is blocked only when both the text and the picture path are empty; a null text or
        // path counts as length 0, so a picture alone is enough.
        if (edittextAddComment?.getText()?.length ?: 0 == 0 && mCommentPicPath?.length ?: 0 == 0) {
            ToastUtils.showLong(R.string.please_input_comment_content)
            return false;
        }

        return true;
    }

    fun setSelectPic(file: File?) {

        // A null file, such as a cancelled pick, keeps any earlier picture but still reopens the
        // keyboard and clears isSelectingPic.
        if (file != null) {
            mRelativeLayoutSelectPic?.visibility = View.VISIBLE;
            mCommentPicPath = file?.getAbsolutePath();
            mSimpleDraweeViewCommentPic?.setImageWithSize(mCommentPicPath, DensityUtils.dp2px(98f).toInt(), DensityUtils.dp2px(98f).toInt())
        }

        edittextAddComment?.postDelayed(
                Runnable {
                    showKeyBroad();
                    isSelectingPic = false;
                }, 500);
    }

    public abstract fun getObjectUserId(): Int;

    public abstract fun getObjectId(): Int;

    /**
     * 获取评论类型
     */
    public abstract fun getCommentType(): Int;

    /**
     * With productCount 3 and no forcing, the label reads "商品 3", the left area shows, and the
     * margin is 10dp. With a count of 0, or when forced, the area is hidden and the margin is
     * base_padding. The label text is updated in both cases. The bar's parent must be a
     * RelativeLayout, because the cast throws otherwise.
     */
    open fun adjustLeftPart(forceHideLeftPart: Boolean = false) {
        val productCount = getProductCount()
        val productTextView = getProductTextView()
        productTextView?.setText(if (productCount > 0) "商品 $productCount" else "商品")
        if (productCount > 0 && !forceHideLeftPart) {
            framelayoutLeftInteractContainer?.visibility = View.VISIBLE
            var layoutParams = addCommentContainerLayout?.getLayoutParams() as RelativeLayout.LayoutParams?;
            layoutParams?.leftMargin = DensityUtils.dp2px(10f).toInt();
            addCommentContainerLayout?.setLayoutParams(layoutParams);
        } else {
            framelayoutLeftInteractContainer?.visibility = View.GONE
            var layoutParams = addCommentContainerLayout?.getLayoutParams() as RelativeLayout.LayoutParams?;
            layoutParams?.leftMargin = activity.getResources().getDimension(R.dimen.base_padding).toInt();
            addCommentContainerLayout?.setLayoutParams(layoutParams);
        }
    }

    /**
     * With the default of 0 and a null text view, no product area is ever shown; subclasses
     * override both methods.
     */
    open fun getProductCount(): Int {
        return 0;
    }

    open fun getProductTextView(): TextView? {
        return null;
    }
}
