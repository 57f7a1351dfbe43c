/*
 * Runs a bottom comment-input bar. It finds its views inside a supplied layout, resizes and shows
 * or hides them as the soft keyboard opens and closes, and turns the IME send action into a
 * comment that the subclass submits. SoftKeyBoardListener calls onKeyboardShow and onKeyboardHide,
 * which read state set elsewhere: replyComment and anchorView come from the adapter click
 * listener, and picPath and awaitingImage come from the image picker and setPic. Subclasses supply
 * the ids, the source type and submitComment. They may also override initViews, getGoodsCount and
 * getGoodsLabel.
 */
package com.lorrero.base.ui.comment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.KeyEvent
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
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.SoftKeyBoardListener
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import java.io.File
import session.UserSession

/**
 * initViews is called from init, and it calls adjustLeftPart, getGoodsCount and getGoodsLabel.
 * Overrides of these therefore run before the subclass's own properties are initialized and must
 * not depend on them.
 */
abstract class BottomAddCommentBar
constructor(bottomAddCommentView: View,
            private val activity: Activity) {

  private var bottomLayout: RoundAngleFrameLayout? = null
  private var editText: EditText? = null
  private var addCommentContainer: RelativeLayout? = null
  private var linearContainer: LinearLayout? = null
  private var leftInteractContainer: FrameLayout? = null
  private var interactContainer: FrameLayout? = null
  private var containerSeparator: View? = null
  private var distachView: View? = null
  private var addImageView: ImageView? = null
  private var commentPicView: LoadUriSimpleDraweeView? = null
  private var selectPicLayout: RelativeLayout? = null
  private var picCloseView: ImageView? = null

  private var replyComment: CommentBean? = null
  private var anchorView: View? = null
  private var functionEditUtil: FunctionEditTextUtil? = null
  private var picPath: String? = null
  // True from tapping add-image until restoreAfterDelay runs. While it is true, a keyboard hide
  // with empty text keeps replyComment and anchorView.
  private var awaitingImage = false
  // Mirrors the most recent keyboard callback from SoftKeyBoardListener.
  private var keyboardShown = false

  // Replaced in init by a string resource. Shown while the keyboard is up and no comment is being
  // replied to.
  private var defaultHint = ""
  // Hint shown after the keyboard hides, unless unsent text remains for a reply target.
  private var replyHint = MultiCommentActivity.getAddCommentHint()

  fun setDefaultHint(defaultHint: String) {
    this.defaultHint = defaultHint
  }

  fun setKeyboardShown(keyboardShown: Boolean) {
    this.keyboardShown = keyboardShown
  }

  fun setReplyComment(replyComment: CommentBean?) {
    this.replyComment = replyComment
  }

  fun setReplyHint(replyHint: String) {
    this.replyHint = replyHint
  }

  // Only the add-image and close ids are handled. Clicks on the picture layout, which also uses
  // this listener, match neither branch and do nothing.
  private var clickListener: View.OnClickListener? = View.OnClickListener { v ->
    when (v.id) {
      R.id.imageview_add_image -> {
        // Set before the picker opens, so a keyboard hide while picking keeps the reply target.
        awaitingImage = true
        UserSession.getSelectPicRPC().selectSinglePic(activity, null)
      }
      R.id.image_pic_close -> {
        // With picPath cleared, the next send carries no image and the next keyboard show keeps
        // the preview hidden.
        picPath = null
        selectPicLayout?.visibility = View.GONE
      }
    }
  }

  // The draft is kept only when the tapped comment is already the reply target. Example: replying
  // to id 7, tapping id 7 keeps the text, while tapping id 9 or tapping with a null comment clears
  // it. The tapped view becomes the anchor for showKeyboard.
  private var itemClickListener: MultiCommentAdapter.OnCommentClickListener? =
        com.lorrero.base.ui.comment.MultiCommentAdapter.OnCommentClickListener { v, comment, position ->
          if (comment != null) {
            val replyId: Int? = replyComment?.id
            val commentId = comment.id
            if (replyId == null || replyId != commentId) {
              editText?.setText("")
            }
          } else {
            editText?.setText("")
          }
          anchorView = v
          replyComment = comment
          showKeyboard()
        }


  // Lazy, so the detector is built only on first touch, after gestureListener (declared below) has
  // been assigned.
  private val gestureDetector: GestureDetector by lazy {
    GestureDetector(gestureListener)
  }

  // Any single tap, scroll or fling on the touch-catching view closes the keyboard.
  private var gestureListener = object : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
      return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
      hideKeyboard()
      return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      hideKeyboard()
      return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      hideKeyboard()
      return true
    }

  }

  init {
    // Set before initViews so the hint is ready before any keyboard callback.
    defaultHint = activity.getString(R.string.intput_comment_tips)
    initViews(bottomAddCommentView)
  }

  // Reopens the keyboard, then ends the image-picking window started by the add-image click.
  private  fun restoreAfterDelay()
  {
    showKeyboard()
    awaitingImage = false
  }

  // Takes the bar explicitly because its caller sits inside an anonymous listener where this is
  // the listener.
  private fun delayShowKeyboard(adcomment:BottomAddCommentBar) {
    adcomment.showKeyboard()
  }

  // A null file, such as a cancelled pick, still schedules the restore, so awaitingImage is
  // cleared either way. A chosen file is previewed at 98 dp square.
  fun setPic(file: File?) {
    if (file != null) {
      if (selectPicLayout != null) {
        selectPicLayout!!.visibility = View.VISIBLE
      }
      picPath = file.absolutePath
      commentPicView?.setImageWithSize(picPath, DensityUtils.dp2px(98f).toInt(), DensityUtils.dp2px(98f).toInt())
    }
    editText?.postDelayed(Runnable { restoreAfterDelay() }, 500)
  }

  // Prefers the view of the comment being replied to; falls back to the edit text.
  fun showKeyboard() {
    if (anchorView != null) {
      AppUtils.showKeyBroad(anchorView)
    } else {
      AppUtils.showKeyBroad(editText)
    }
  }

  // Example: 3 goods with the keyboard hidden shows the label with 3 appended, the left container,
  // and a 10 dp margin. 0 goods, or an open keyboard, hides the container and uses base_padding as
  // the margin.
  open fun adjustLeftPart(keyboardShow: Boolean = false) {
    val updateCount = getGoodsCount()
    getGoodsLabel()?.setText(
      if (updateCount > 0) "商品 ${updateCount}" else "商品"
    )
    // 根据商品数量和键盘状态调整左侧区域及输入框左边距
    if (updateCount <=0 || keyboardShow) {
      leftInteractContainer?.visibility = View.GONE
      bottomLayout?.run {
        // Requires bottomLayout's parent to be a RelativeLayout, or this cast throws.
        layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
          leftMargin = activity.resources.getDimension(R.dimen.base_padding).toInt()
        }
      }
    } else {
      leftInteractContainer?.visibility = View.VISIBLE
      bottomLayout?.run {
        val params = (layoutParams as RelativeLayout.LayoutParams)
        params.leftMargin = DensityUtils.dp2px(10f).toInt()
        layoutParams = params
      }
    }
  }

  // Only the fields are nulled. Views given clickListener in initViews keep that instance, while
  // getItemClickListener returns null from then on.
  fun clearListeners() {
    itemClickListener = null
    clickListener = null
  }

  fun getAddCommentContainer(): RelativeLayout? {
    return addCommentContainer
  }

  fun getInteractContainer(): FrameLayout? {
    return interactContainer
  }

  fun getLeftInteractContainer(): FrameLayout? {
    return leftInteractContainer
  }

  fun getAddImageView(): ImageView? {
    return addImageView
  }

  fun getContainerLayout(): LinearLayout? {
    return linearContainer
  }

  fun getItemClickListener(): MultiCommentAdapter.OnCommentClickListener? {
    return itemClickListener
  }

  fun getReplyComment(): CommentBean? {
    return replyComment
  }

  fun hideKeyboard() {
    AppUtils.hideKeyBoard(editText, activity)
  }

  // Sets every view field and listener the rest of the class reads, so overrides need to call
  // super.
  protected open fun initViews(addCommentView: View) {
    //overide me
    linearContainer = addCommentView.findViewById(R.id.linearlayout_addcomment_container)
    addCommentContainer = addCommentView.findViewById<RelativeLayout>(R.id.relativelayou_addcomment_container)

    // 互动入口
    leftInteractContainer =  addCommentView.findViewById(R.id.framelayout_left_interact_container)
    interactContainer = addCommentView.findViewById(R.id.framelayout_interact_container)
    bottomLayout = addCommentView.findViewById(R.id.bottom_add_comment_layout)
    editText = addCommentView.findViewById(R.id.edittext_bottom_add_comment)
    containerSeparator = addCommentView.findViewById(R.id.view_addcomment_container_separator)

    commentPicView = addCommentView.findViewById(R.id.simpledraweeview_comment_pic)
    selectPicLayout = addCommentView.findViewById(R.id.relativelayout_select_pic)
    selectPicLayout?.setOnClickListener(clickListener)
    picCloseView = addCommentView.findViewById(R.id.image_pic_close)
    picCloseView?.setOnClickListener(clickListener)

    addImageView = addCommentView.findViewById(R.id.imageview_add_image)
    // The add-image button starts at zero width. The keyboard callbacks widen it to wrap_content
    // and collapse it again.
    addImageView?.layoutParams?.width = 0
    addImageView?.setOnClickListener(clickListener)

    distachView = addCommentView.findViewById(R.id.view_distach)
    // This view is visible only while the keyboard is up. It consumes touches and feeds them to
    // the gesture detector.
    distachView?.setOnTouchListener { v, event -> onTouch(v, event) }

    editText?.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }

    functionEditUtil = FunctionEditTextUtil()
    functionEditUtil!!.initFuctionEditText(editText, activity, this, object : FunctionEditTextUtil.OnContactFriAddListener {

      override fun onContactFriAdded(user: User) {
        // Reopens the keyboard 500 ms after a mentioned friend is added.
        getEditText()?.postDelayed({ delayShowKeyboard(this@BottomAddCommentBar) }, 500)
      }

    })

    // Each call to initViews registers another listener on the activity.
    SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
      override fun keyBoardShow(height: Int) {
        setKeyboardShown(true)
        onKeyboardShow(height)
      }

      override fun keyBoardHide(height: Int) {
        setKeyboardShown(false)
        onKeyboardHide(height)
      }
    })
    // 初始化左侧区域间距
    adjustLeftPart()
  }

  // The default of 0 keeps the left container hidden and the label unchanged.
  open fun getGoodsCount(): Int {
    return 0
  }

  open fun getGoodsLabel(): TextView? {
    return null
  }

  fun getEditText(): EditText? {
    return editText
  }

  private  fun onTouch(v:View, event: MotionEvent):Boolean
  {
    gestureDetector.onTouchEvent(event)
    // Returning true consumes ACTION_DOWN, so later events of the gesture reach the detector and
    // do not fall through to views below.
    return true
  }

  // Only IME_ACTION_SEND is acted on, but true is returned for every action. The comment is built
  // from the text and the current reply target, the keyboard is hidden, and submitComment is
  // called. Text and picPath are then cleared. replyComment is left for the keyboard-hide handler
  // to drop once the text is empty.
  private  fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?):Boolean
  {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      if (checkInput()) {
        val commentFactory = CommentFactory()
        val comment = commentFactory.createComment(editText?.text.toString(),
                replyComment, getSourceId(), getTargetId(), getSourceType())
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        // picPath is read here before being nulled below. Mention ids default to an empty list.
        submitComment(comment, picPath, functionEditUtil?.getLegalAddUserIdList() ?: ArrayList())
        editText?.setText("")
        picPath = null
      }

    }
    return true
  }

  // With empty text, the reply target is dropped unless an image is being picked. With a draft,
  // the target is kept and the hint names the replied-to user. The preview hides, but picPath
  // survives, so the preview reappears on the next show.
  protected open fun onKeyboardHide(height: Int) {
    adjustLeftPart()
    interactContainer?.visibility = View.VISIBLE
    if (editText?.text.isNullOrEmpty()) {
      editText?.hint = replyHint
      if(!awaitingImage)
      {
        replyComment = null
        anchorView = null
      }
    } else {
      val hint = if (replyComment != null) activity.getString(R.string.reply_to_other_tips, replyComment!!.user?.nickname) else
        replyHint
      editText?.hint = hint
    }
    editText?.clearFocus()
    distachView?.visibility = View.GONE
    selectPicLayout?.visibility = View.GONE
    val params = addImageView?.layoutParams
    params?.width = 0
    addImageView?.layoutParams = params
  }

  open fun onKeyboardShow(height: Int) {
    adjustLeftPart(true)
    interactContainer?.visibility = View.GONE
    if (replyComment != null) {
      editText?.hint = activity.getString(R.string.reply_to_other_tips, replyComment!!.user?.nickname)
    } else {
      editText?.hint = defaultHint

    }
    editText?.isClickable = true
    editText?.requestFocus()
    distachView?.visibility = View.VISIBLE
    // The preview is shown only when an image path is still held.
    if (TextUtils.isEmpty(picPath)) {
      selectPicLayout?.visibility = View.GONE
    } else {
      selectPicLayout?.visibility = View.VISIBLE
    }
    val params = addImageView?.layoutParams
    params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
    addImageView?.layoutParams = params
  }

  open fun checkInput(): Boolean {
    // Either text or an image is enough. Whitespace-only text passes this check.
    if (editText?.text.isNullOrEmpty() && picPath.isNullOrEmpty()) {
      ToastUtils.showLong(R.string.please_input_comment_content)
      return false
    }
    return true
  }

  // This and the next two values are passed to CommentFactory.createComment on send.
  abstract fun getTargetId(): Int

  abstract fun getSourceId(): Int

  abstract fun getSourceType(): Int

  // Receives the built comment, the possibly null image path and the ids of mentioned users.
  abstract fun submitComment(comment: CommentBean, picPath: String?,mentionUserids:List<Int>)
}
