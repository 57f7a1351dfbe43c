/*
 * Shows the signed-in user's avatar, name and score line, plus entries that route to other
 * screens. onCreate binds the views, fills them from UserSession, wires the click handlers and
 * then asks UserPresenterV2 to load the user's info. When that succeeds, the views are filled
 * again from UserSession, not from the user passed to the callback. The top bar's right action
 * opens settings, and the presenter is detached in onDestroy.
 */
package com.lorrero.lorrero.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.ucrop.R;
import com.lorrero.user.presenter.UserPresenterV2;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteStatus;
import com.chenenyu.router.annotation.Route;

import com.lorrero.user.view.UserView;

import com.keven.ripple.ripple.RippleCreator;

import session.UserSession;

/**
 * Registers this activity under the route name "mine" for the router library.
 */
@Route("mine")
public class MineActivity extends BaseActivity {

    /**
     * These views are bound in onCreate by findViewById and stay null until then, so
     * updataUserInfo must not run earlier.
     */
    RelativeLayout relativeLayoutMineProfile;
    UserSimpleDraweeView simpledraweeviewUserFace;
    UserNameTextView textviewUserName;
    TextView textviewUserFrame;
    FrameLayout frameLayoutMyFeed;

    FrameLayout frameLayoutMyOrder;

    FrameLayout frameLayoutMyFavor;


    FrameLayout frameLayoutVerify;


    FrameLayout frameLayoutHelp;

    private UserPresenterV2 mUserPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up ids inside it.
        setContentView(2131492937);
        relativeLayoutMineProfile = (RelativeLayout) findViewById(2131298205);
        simpledraweeviewUserFace = (UserSimpleDraweeView) findViewById(2131298473);
        textviewUserName = (UserNameTextView) findViewById(R.id.textview_user_name);
        textviewUserFrame = (TextView) findViewById(2131299070);
        frameLayoutMyFeed = (FrameLayout) findViewById(2131296906);
        frameLayoutMyFavor = (FrameLayout) findViewById(2131296904);
        frameLayoutVerify = (FrameLayout) findViewById(2131296911);
        frameLayoutHelp = (FrameLayout) findViewById(2131296897);
        frameLayoutMyOrder = (FrameLayout) findViewById(2131296905);

        // First fill from the cached session user, so the screen has content before loadUserInfo
        // reports back.
        updataUserInfo();
        relativeLayoutMineProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current user when clicked, so the id reflects any session change since
                // onCreate.
                new LorreroRouter()
                        .build("user_profile")
                        .with("uid", UserSession.getInstance().getCurrentUser().getId())
                        .go(MineActivity.this);
            }
        });

        frameLayoutMyFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LorreroRouter()
                        .build("user_feed_list")
                        .with("user_id", UserSession.getInstance().getCurrentUser().getId())
                        .go(MineActivity.this);
            }
        });
        frameLayoutMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows progress with empty text. The route callback calls dismissMiddleView
                // whatever the status, and adds a toast only on FAILED.
                showProgress("");
                URLRouter.openUrl("exampleapp://miniProgram?path=pages/usercenter/dashboard/index&appid=YOUR_MINI_PROGRAM_APP_ID"
                        , MineActivity.this, new RouteCallback() {
                            @Override
                            public void callback(RouteStatus routeStatus, Uri uri, String s) {
                                if (routeStatus == RouteStatus.FAILED) {
                                    ToastUtils.showLong("跳转失败");
                                }
                                dismissMiddleView();
                            }
                        });
            }
        });

        frameLayoutMyFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LorreroRouter().build("myfavor").go(MineActivity.this);
            }
        });

        frameLayoutVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web route with a fixed url.
                new LorreroRouter().build("web").with("url","https://wxapi.vendor.example/paike/index.html")
                        .go(MineActivity.this);
            }
        });

        frameLayoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LorreroRouter().build("web").with("url","https://www.vendor.example/help")
                        .go(MineActivity.this);
            }
        });

        // The anonymous UserView overrides only the success callback; other events get UserView's
        // own handling.
        mUserPresenter = new UserPresenterV2(new UserView(){
            @Override
            public void onLoadUserProfileSuccess(User user) {
                super.onLoadUserProfileSuccess(user);
                updataUserInfo();
            }


        });
        // Loads by the session user's id, with null as the second argument.
        mUserPresenter.loadUserInfo(UserSession.getInstance().getCurrentUser().getId(),null);
    }

    /**
     * Re-reads the session user on each call and rebuilds the score line's ripple and click
     * handler. setOnClickListener replaces the previous listener, so repeated calls do not stack
     * handlers.
     */
    private void updataUserInfo(){
        // final so the click listener below captures this user. The score-detail route therefore
        // uses the id from fill time, while the profile click reads the session when clicked.
        final User user = UserSession.getInstance().getCurrentUser();


        simpledraweeviewUserFace.setUser(user);

        textviewUserName.setUser(user);
        RippleCreator rippleCreator = new RippleCreator.Builder(this)
                .setBackgroundColor(R.color.color_F7FAFD)
                .setRadius(10)
                .setShadowColor(R.color.color_4D000000)
                .setPressedColor(R.color.black_item_select)
                .build();

        rippleCreator.apply(textviewUserFrame);
        // The user's frame score is the format argument of a string resource.
        textviewUserFrame.setText(getResources().getString(2131822500, user.getFrameScore()));
        textviewUserFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LorreroRouter()
                        .build("userFrameDetail")
                        .with("id",user.getId())
                        .go(MineActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and drops the reference, so the activity holds no presenter after
        // it is destroyed.
        if(mUserPresenter!=null){
            mUserPresenter.onDetch();
            mUserPresenter = null;
        }
    }

    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();
        // Opens the settings route after the base top-bar handling.
        new LorreroRouter().build("setting").go(this);
    }

}
