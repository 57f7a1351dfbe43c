/*
 * An abstract RelativeLayout base for the BC views: a static factory picks a subclass from a type
 * string, and each constructor inflates the subclass's layout into the view. setData stores a
 * BCData and, for most types, attaches a touch listener that treats a short, small touch as a tap
 * and routes it through handlerClick. handlerClick either hands the data to a customer listener or
 * asks BCManager to forward it. create only has an effect after setData, because refresh passes
 * the stored data to BCManager.updateAdData and does nothing while mData is null.
 */
package cn.zenvabex.bc.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zenvabex.bc.listeners.OnEventListener;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.manager.BCManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.StringUtils;

public abstract class BCView extends RelativeLayout{

    /**
     * Receives the down point of a tap plus the touched view's width and height, so a listener can
     * place the tap relative to the view.
     */
    public interface OnOpenViewClickListener{
        void click(float x,float y,int width,int height);

    }
    protected Handler mHandler = new Handler();
    protected OnCustomerClickListener mCustomerClickListener;
    protected BCData mData;
    private float mDownX;
    private float mDownY;
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to measure how long the touch lasted.
     */
    private long mDownMillis = 0;
    protected Context mContext;
    protected OnShareListener mShareListener;
    protected OnOpenViewClickListener mOpenViewClickListener;
    /**
     * Returns null for a null or empty type and for any string other than the four listed ones, so
     * callers must check the result.
     */
    public static BCView getAdViewByAdViewType(Context context, String type){
        BCView bcView = null;

        if(!StringUtils.getInstance().isNullOrEmpty(type)){
            if(type.equals("F_OPEN")){
                bcView = new BCOpenView(context);
            }else if(type.equals("FEED")){
                bcView = new BCFeedView(context);
            }else if(type.equals("T_FOCUS")){
                bcView = new BCFocusView(context);
            }else if(type.equals("F_BANNER")){
                bcView = new BCFootBannerView(context);
            }

        }
        return bcView;
    }
    public BCView(Context context){
        super(context);
        mContext = context;
        initView();
    }
    public BCView(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext = context;
        initView();
    }
    protected abstract int getContentLayout();
    protected View mRootView;
    protected String mStyleCode;

    /**
     * getContentLayout runs inside the superclass constructor, before subclass field initialisers,
     * so an override must not depend on subclass fields; a value of zero or less inflates nothing
     * and leaves mRootView null.
     */
    private void initView(){
        if(getContentLayout()>0){
            mRootView = View.inflate(mContext,getContentLayout(),null);
            addView(mRootView);
        }

    }
    public void show(){

    }
    public void start(){

    }
    public void pause(){

    }
    public void resume(){

    }
    private  void refresh(){
        if(mData!=null){
            // Only types other than FEED and F_OPEN are pushed to the manager on create.
            if(!mData.type.equals("FEED")&&!mData.type.equals("F_OPEN")&&!mData.type.equals("F_OPEN"))
            {
                BCManager.getInstance(mContext).updateAdData(mData);
            }

        }
    }
    public void create(){
        refresh();

    }
    public void stop(){

    }

    public BCData getData() {
        return mData;
    }

    /**
     * Returns true as soon as a customer listener takes the data, and false when the data, its
     * type or its actionCode is missing. For the space "all.F_OPEN" with a non-empty adStyle, it
     * also returns false unless customOpenView is set. The touch handler passes false, so a tap on
     * such data is never forwarded; any other data gets whatever forwardAdDetail returns.
     */
    public boolean handlerClick(boolean customOpenView){
        if(mData!=null&&!StringUtils.getInstance().isNullOrEmpty(mData.type)&&!StringUtils.getInstance().isNullOrEmpty(mData.actionCode)){
            if(mCustomerClickListener!=null){
                mCustomerClickListener.onCustomerClick(mData);
                return true;
            }
            if(!StringUtils.getInstance().isNullOrEmpty(mData.adStyle)){
                if(mData.space.equals("all.F_OPEN")){
                    if(!customOpenView){
                        return false;
                    }

                }

            }
            return BCManager.getInstance(mContext).forwardAdDetail(mContext,mData,mShareListener,false);

        }else{
            return false;
        }

    }

    /**
     * True only when splashTheme is exactly "half"; it is false when there is no data or the theme
     * is empty.
     */
    public boolean isHalfOpenTheme(){
        return mData != null && !StringUtils.getInstance().isNullOrEmpty(mData.splashTheme)
                && mData.splashTheme.equals("half");
    }
    public void setCustomerClickListener(OnCustomerClickListener customerClickListener) {
        mCustomerClickListener = customerClickListener;
    }
    public void setOpenViewClickListener(OnOpenViewClickListener listener){
        mOpenViewClickListener = listener;
    }
    /**
     * The touch listener is installed only when a root view was inflated and the type is non-empty
     * and not T_FOCUS. A T_FOCUS view therefore never reaches handlerClick by touch.
     */
    public void setData(BCData data) {
        mData = data;
        mStyleCode = data.adStyle;
        if(mRootView!=null && mData!=null  && !StringUtils.getInstance().isNullOrEmpty(mData.type)
                && !mData.type.equals("T_FOCUS")
                ){
            mRootView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action){
                        // Returning true here consumes ACTION_DOWN, which is what makes the later
                        // ACTION_UP reach this listener.
                        case MotionEvent.ACTION_DOWN:

                            mDownMillis = System.currentTimeMillis();
                            mDownX = event.getX();
                            mDownY = event.getY();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;
                        case MotionEvent.ACTION_UP:
                            // Worked example: down at (100,50), up at (110,65) 300 ms later gives
                            // dX 10 and dY 15, which counts as a tap. A cancelled touch is never
                            // counted as a tap.
                            float dX =  Math.abs(mDownX - event.getX());
                            float dY =  Math.abs(mDownY - event.getY());
                            // a short touch without much movement counts as a tap
                            if(System.currentTimeMillis()-mDownMillis<500&&dX<20&&dY<20){
                                if(mOpenViewClickListener!=null){
                                    // The open-view listener is told about the tap first and
                                    // regardless of what handlerClick later returns.
                                    mOpenViewClickListener.click(mDownX,mDownY,v.getWidth(),v.getHeight());
                                }
                                handlerClick(false);

                            }
                            break;
                        default:
                            // Other actions, such as moves, are not consumed.
                            return false;
                    }
                    return true;
                }
            });
        }

    }
    public void setOnEventListener(OnEventListener listener){
        // This writes a static field on BCManager, so the listener is shared by every view, and
        // the last call from any view replaces it.
        BCManager.mCurrentEventListener = listener;
    }
    public void setShareListener(OnShareListener shareListener) {
        mShareListener = shareListener;
    }

    public interface OnCustomerClickListener{
        public void onCustomerClick(BCData data);
    }
}
