/*
 * Collects the result callbacks that UserPresenterV2 is given: fan and follow lists,
 * recommendations, profile loads, follow actions, group members, privacy and personalization
 * settings, nearby and ranked users, snapshots, account checks and cover uploads. Every method has
 * an empty body, so a caller subclasses it, often anonymously, and overrides only the outcomes it
 * handles; any callback not overridden is silently ignored.
 */
package com.lorrero.user.view;

import com.lorrero.base.entity.user.User;
import com.lorrero.user.bean.CheckAccountResponse;
import com.lorrero.user.bean.UserFansListResponse;
import com.lorrero.user.bean.UserFocusListResponse;
import com.lorrero.user.bean.UserFocusResponse;

import java.util.List;

public abstract class UserView {


    /**
     * The paged list callbacks pass the requested page back with the result or error.
     */
    public void onLoadMyFansListSuc(UserFansListResponse rs,int page){};
    public void onloadMyFansListFail(Throwable t,int page){};
    public void onLoadMyFocusListSuc(UserFocusListResponse rs,int page){};
    public void onloadMyFocusListFail(Throwable t,int page){};

    public void crimeUserSuc(){};

    public void crimeUserFail(){};

    public void onLoadForumCarFriListSuc(List<User> userList){};

    public void onLoadForumCarFriListFail(Throwable e){};

    public void onSendMyLocationSuc(){};
    public void onSendMyLocationFail(){};

    public void onloadUserInfoListSuc( List<User> userInfoList){};
    public void onloadUserInfoSuc( User userInfo){};

    public void onloadRecommendUserListSuc(List<User> userList){};

    public void onloadMoreRecommendUserListSuc(List<User> userList, int page){};

    public void onLoadUserProfileSuccess(User user) {}

    public void onLoadUserProfileFail(Throwable throwable) {}

    public void onloadRecommendUserListFail(Throwable throwable) {

    }
    public void onloadMoreRecommendUserListFail(Throwable throwable, int page) {

    }
    /**
     * Both follow callbacks carry the userId, so a handler can match each result to the user it
     * was about.
     */
    public void onFocusUserSuc(int userId, UserFocusResponse response) {

    }
    public void onFocusUserFail(int userId, Throwable e) {

    }

    //获取群成员
    public void onLoadRongGroupMembersSuc(List<User> rs,String groupId){}

    //设置私密
    public void onSetPrivateSuc(boolean isPrivate){}
    /**
     * Like onSetPrivateSuc, the failure callback receives the requested value, telling a handler
     * which setting failed to apply.
     */
    public void onSetPrivateFail(boolean isPrivate){}

    //设置个性化
    public void onSetPersonalizationSuc(boolean isPersonalization) {

    }
    public void onSetPersonalizationFail(boolean isPersonalization) {

    }

    /**
     * isRefresh is an int rather than a boolean; its values are set by whoever invokes these
     * callbacks.
     */
    public void onLoadNearbyUserListSuc(List<User> list, int isRefresh) {

    }

    public void onLoadNearbyUserListFail(Throwable e,int isRefresh) {

    }

    public void onLoadHotRankSuc(List<User> list) {

    }

    public void onLoadHotRankFail(Throwable e) {

    }

    public void onLikeUserListLoadedSuc(int page,List<User> list){}
    public void onLikeUserListLoadedFail(int page,Throwable e){}

    public void createSnapShotSuc(String path){}

    public void createSnapShotFail(Throwable e){}

    public void onCheckAccountInfoSuc(CheckAccountResponse rs){}

    public void onCheckAccountInfoFail(Throwable t){}

    public void uploadUserCoverSuc(String filePath){}

    /**
     * Reports failure as a message string, whereas most failure callbacks here receive a
     * Throwable.
     */
    public void uploadUserCoverFail(String errorMessage){}
}
