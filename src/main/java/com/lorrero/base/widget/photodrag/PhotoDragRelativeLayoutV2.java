/*
 * Layout that splits touches between a LargeImageView and a PhotoDragDelegate it creates itself.
 * Intercept checks also pass events to the delegate. Touches that reach this layout always go to
 * the image view, and the delegate gets them only while the image is unscaled, one finger is down
 * and the image fits the layout height. setPhotoDraweeView must be called before touches arrive,
 * because onTouchEvent uses that view directly.
 */
package com.lorrero.base.widget.photodrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lorrero.base.ui.preview.largeImage.LargeImageView;

public class PhotoDragRelativeLayoutV2 extends RelativeLayout {

    private LargeImageView mPhotoDraweeView;
    private PhotoDragDelegate mDragDelegate;

    public PhotoDragRelativeLayoutV2(Context context) {
        this(context, null);
    }

    public PhotoDragRelativeLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDragRelativeLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mDragDelegate = new PhotoDragDelegate(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The super result is ignored and true returned, so this layout claims every gesture
        // stream, even when no child consumed it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    public PhotoDragDelegate getDragDelegate() {
        return mDragDelegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mDragDelegate.onInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPhotoDraweeView.onTouchEvent(ev);
        //只有当图片缩放到原始大小、单指触摸且图片显示高度不超过本布局高度时
        // 才能完全交由dragDelegate处理
        boolean imageWithinScreen = Float.valueOf(mPhotoDraweeView.getScale()).equals(1f) &&
                ev.getPointerCount() == 1 && (mPhotoDraweeView.getImageScreenHeight() <= getHeight());
        // Float.equals compares the scale exactly with 1, so any slight zoom turns dragging off.
        if(imageWithinScreen){
            mDragDelegate.onTouchEvent(ev);
            return true;
        }else{
            return false;
        }
    }

    public void setDragListener(OnPhotoDragListener onPhotoDragListener) {
        mDragDelegate.setDragListener(onPhotoDragListener);
    }

    public void setPhotoDraweeView(LargeImageView photoDraweeView) {
        this.mPhotoDraweeView = photoDraweeView;
    }
}
