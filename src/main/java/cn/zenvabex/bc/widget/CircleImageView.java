/*
 * Spins its drawable in place. A self-reposting Runnable adds 3 degrees to mArc every 10 ms and
 * sends a message whose handler invalidates the view. onDraw then rotates the canvas about the
 * centre by mArc, so a full turn takes 120 steps, about 1.2 s. start begins the chain, stop lets
 * the next step reset the angle and end it, and detaching from the window drops anything pending.
 */
package cn.zenvabex.bc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView{
    private boolean mIsStop;
    private static final int INCREMENT = 3;
    private static final int DELAY_TIME = 10;
    private int mArc;
    public static final int CIRCLE_IMAGE_VIEW_MESSAGE = 1000;

    private int mMsgCount;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==CIRCLE_IMAGE_VIEW_MESSAGE){
                invalidate();
            }

        }
    };
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mHandler!=null){
            // Clearing with null removes both the pending Runnable and queued redraw messages, so
            // spinning ends on detach and needs a new start afterwards.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is rotated before the image is drawn, so the drawable appears turned by mArc
        // about the view's centre.
        canvas.rotate(mArc,getWidth()/2,getHeight()/2);
        super.onDraw(canvas);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mIsStop){
                // The stop path resets the angle to 0, posts one last redraw and does not repost,
                // which ends the chain.
                mArc = 0;
                mHandler.sendEmptyMessage(CIRCLE_IMAGE_VIEW_MESSAGE);
                mHandler.removeCallbacks(runnable);
            }else{
                mHandler.sendEmptyMessage(CIRCLE_IMAGE_VIEW_MESSAGE);

                // The modulo keeps mArc within 0 to 357, for example 357 + 3 wraps to 0.
                mArc = (mArc+INCREMENT)%360;
                mHandler.postDelayed(this,DELAY_TIME);
            }

        }
    };

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setResource(int resId){
        // Only the first resource takes effect; once a drawable is set, later calls do nothing.
        if(getDrawable()==null){
            setImageDrawable(getResources().getDrawable(resId));
        }

    }

    public void start(){
        mIsStop = false;
        // Each call replaces any pending step, so only one self-reposting chain advances the
        // angle.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable,DELAY_TIME);
    }
    public void stop(){
        // Pending callbacks are not removed here: the next queued step sees the flag and does the
        // reset.
        mIsStop = true;
        invalidate();
    }
}
