/*
 * A player state overlay that holds a spinning CircleImageView for buffering and an ImageView for
 * a start or pause icon. setState chooses which one is shown: buffering shows the spinner, stopped
 * shows the player_new_start drawable, and playing shows player_new_pause. Any other value changes
 * nothing. Visibility and spinning are separate: setState never starts or stops the rotation, so a
 * caller showing the buffering state must also call start, and stop when leaving it.
 */
package cn.zenvabex.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zenvabex.bc.utils.Utils;

public class CustomerPlayerStateView extends RelativeLayout{
    /**
     * Values accepted by setState; the numbers only select a case.
     */
    public static final int PLAYER_STATE_BUFFERING = 0;
    public static final int PLAYER_STATE_STOPPED = 1;
    public static final int PLAYER_STATE_PLAYING = 2;

    private Context mContext;
    private CircleImageView mCircleIv;
    private ImageView mStateIv;
    public CustomerPlayerStateView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomerPlayerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    private void initView(){
        View view = View.inflate(mContext,Utils.getLayoutId(mContext,"bc_player_layout_state_view"),null);
        mCircleIv = view.findViewById(Utils.getId(mContext,"civ_buffer"));
        mStateIv = view.findViewById(Utils.getId(mContext,"iv_start_or_pause"));
        addView(view);
    }
    public void setProgressResource(int id){
        // Any exception from setting the spinner image is printed and swallowed, so the view can
        // stay without a spinner image. Because setResource keeps the first drawable, only the
        // first call can change it.
        try{
            mCircleIv.setResource(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public void setState(int state){
        switch (state){
            case PLAYER_STATE_BUFFERING:
                // The spinner is shown but not started here.
                mCircleIv.setVisibility(VISIBLE);
                mStateIv.setVisibility(GONE);
                break;
            case PLAYER_STATE_STOPPED:
                mCircleIv.setVisibility(GONE);
                mStateIv.setVisibility(VISIBLE);
                // Drawables are looked up by name through Utils at runtime.
                mStateIv.setImageResource(Utils.getDrawableId(mContext,"player_new_start"));
                break;
            case PLAYER_STATE_PLAYING:
                mCircleIv.setVisibility(GONE);
                mStateIv.setVisibility(VISIBLE);
                mStateIv.setImageResource(Utils.getDrawableId(mContext,"player_new_pause"));
                break;
            default:
                break;
        }
    }
    public void start(){
        // start and stop only forward to the spinner and do not change which view is visible.
        mCircleIv.start();
    }
    public void stop(){
        mCircleIv.stop();
    }
}
