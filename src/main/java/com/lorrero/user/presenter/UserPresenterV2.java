/*
 * Wraps user-related calls of UserQueryApi in RxJava chains. Each chain runs its request on an
 * executor from ThreadManager, switches to the Android main thread and reports through a success
 * and a failure method on UserView. Each public method starts one request and registers its
 * subscription with addTask from BasePresenterImpl. Some results also update UserManager or are
 * posted to LiveDataBus. Several flows run their steps in order: images are uploaded before
 * feedback is posted, a cover image is uploaded before its URL is saved, and group member ids are
 * fetched before each profile is loaded.
 */
package com.lorrero.user.presenter;

import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.user.AliyunOssToken;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.user.bean.CheckAccountResponse;
import com.lorrero.user.bean.HotRankResponse;
import com.lorrero.user.bean.LikeUsersResponse;
import com.lorrero.user.bean.NearbyUserResponse;
import com.lorrero.user.bean.UserFansListResponse;
import com.lorrero.user.bean.UserFocusListResponse;
import com.lorrero.user.bean.UserFocusResponse;
import com.lorrero.user.view.UserView;

import app.user.api.UserQueryApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;
import app.event.FollowEvent;

import app.user.UserManager;

import observer.ResultObserver;


import com.lorrero.base.utils.EasyAES;

import session.UserSession;
import io.reactivex.schedulers.Schedulers;

public class UserPresenterV2 extends BasePresenterImpl {

    /**
     * Holds the cover URL built by uploadCoverImage. It is reset to empty at the start of each
     * upload, written on an executor thread inside the flatMap and read on the main thread by the
     * observer.
     */
    public String coverUrl = "";
    /**
     * onDetch sets this to null, so the callbacks test it before calling into it.
     */
    private UserView view;
    private UserQueryApi api;

    private SaveUserDao userDao;

    public UserPresenterV2(UserView view) {
        this.view = view;
        api = new LorreroApiRepo().create(UserQueryApi.class);
        userDao = new SaveUserDao();
    }

    /**
     * Sends the feedback request once any images are uploaded. uploadImagesThenPost calls it after
     * all uploads complete, or directly with an empty list when there are no files.
     */
    private void postImageList(int crimeId, int crimeOrder, String content,List<ImageUploadResult> resultList) {
        // image urls are sent as a JSON string array, or null when there are none
        StringBuilder sb = new StringBuilder();
        // Each URL is the host plus the path, wrapped in quotes. The first pass opens the bracket
        // and the last pass closes it, so a single item is both. For host "h" and paths "/a" and
        // "/b" the string becomes ["h/a","h/b"], and one item gives ["h/a"].
        for (int index = 0; index < resultList.size(); ++index) {
            //first
            if(index == 0) {
                sb.append("[");
            }
            ImageUploadResult result = resultList.get(index);
            sb.append("\"");
            sb.append(result.getUpyunHost()+result.getUrl());
            sb.append("\"");
            if(index == resultList.size() - 1){
                sb.append("]");
            }else{
                sb.append(",");
            }
        }
        // An empty list leaves the builder empty, so null is sent instead of "[]".
        addTask(api.addUserFeedback(crimeId,crimeOrder,content,sb.length() == 0 ? null: sb.toString())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>(){

                    @Override
                    public void onNext(Base<Object> booleanBase) {
                        view.crimeUserSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.crimeUserFail();
                    }
                }));
    }

    /**
     * Loads a user profile. A userId of 0 is sent as null rather than "0", and any other id is
     * sent as its decimal string.
     */
    public void loadUserInfo(int userId,String bgFrom) {
        addTask(api.getUserProfile(userId == 0? null: userId + "", bgFrom)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<User>>(){

                    @Override
                    public void onNext(Base<User> response) {
                        User userEntity = response.getData();
                        // Only a profile whose id matches the signed-in session user refreshes the
                        // cached profile in UserManager. Profiles of other users go to the view
                        // alone.
                        if(userEntity.getId() == UserSession.getInstance().getUserId()){
                                UserManager
                                        .getInstance()
                                        .updateUserProfile(userEntity);
                        }
                        if(view != null){
                            view.onLoadUserProfileSuccess(userEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onLoadUserProfileFail(e);
                        }
                    }
                }));
    }

    /**
     * Reports the given coordinates and place names to the server. The view only learns of success
     * or failure and receives no data.
     */
    public void updateLocation(double lng, double lat,String nation,String province,String city,String district)
    {
        addTask(api.addUserLocation(lng,lat,nation,province,city,district)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>(){

                    @Override
                    public void onNext(Base<Boolean> response) {
                        if(view != null){
                            view.onSendMyLocationSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if(view != null){
                            view.onSendMyLocationFail();
                        }
                    }
                }));


    }

    /**
     * 更新用户个人资料设置
     */
    public void updateUserPrivacy(final boolean open){
        // The flag is sent as 1 for true and 0 for false.
        addTask(api.setOnlyFriendView(open?1:0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>(){
                    @Override
                    public void onNext(Base<Object> booleanBase) {
                        // The view is told first, and then UserManager stores the new flag, so the
                        // cached setting changes only once the server accepts it.
                        if(view != null){
                            view.onSetPrivateSuc(open);
                        }
                        UserManager.getInstance().setOnlyFriendView(open);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            // Failure reports !open, the opposite of the requested value, and
                            // UserManager is left unchanged.
                            view.onSetPrivateFail(!open);
                        }
                    }
                }));
    }

    public void updateSwitchSetting(final boolean open){
        // Follows the same pattern as updateUserPrivacy. The flag is sent to setPersonalization as
        // 1 or 0, success stores it in UserManager, and failure hands the view the opposite of the
        // requested value.
        addTask(api.setPersonalization(open?1:0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>(){
                    @Override
                    public void onNext(Base<Object> booleanBase) {
                        if(view != null){
                            view.onSetPersonalizationSuc(open);
                        }
                        UserManager.getInstance().setPersonalizationOn(open);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onSetPersonalizationFail(!open);
                        }
                    }
                }));
    }

    /**
     * 上传用户封面
     */
    public void uploadCoverImage(File imageFile,LorreroUploadUtil.UpProgressListener progressCallback){
        // Cleared first so that a failed upload reports an empty URL instead of one left over from
        // an earlier call.
        coverUrl = "";
        addTask(new LorreroUploadUtil().getUploadUserCoverImageObservable(imageFile.getAbsolutePath(),progressCallback)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap(new Function<ImageUploadResult, ObservableSource<Base<Boolean>>>() {
                    @Override
                    public ObservableSource<Base<Boolean>> apply(ImageUploadResult imageUploadResult) throws Exception {
                        coverUrl = imageUploadResult.getUpyunHost()+ imageUploadResult.getUrl();
                        return api.updateCover(coverUrl);
                    }
                })
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>(){

                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        if(view != null){
                            view.uploadUserCoverSuc(coverUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            // If the upload itself failed, coverUrl is still empty here. If only
                            // updateCover failed, it holds the newly uploaded URL.
                            view.uploadUserCoverFail(coverUrl);
                        }
                    }
                }));
    }

    /**
     * Looks up account info for query, source and type, then forwards the response data or the
     * error to the view.
     */
    public void checkAccount(final String query,String source,String type){
        addTask(api.getAccountInfo(query,source,type)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<CheckAccountResponse>>(){
                    @Override
                    public void onNext(Base<CheckAccountResponse> response) {
                        if(view != null){
                            view.onCheckAccountInfoSuc(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onCheckAccountInfoFail(e);
                        }
                    }
                }));
    }

    /**
     * Uploads the chosen images and then posts feedback with their URLs. A null or empty list
     * posts straight away with no images.
     */
    public void uploadImagesThenPost(int crimeId, int crimeOrder, String content,
                                           List<File> fileList,LorreroUploadUtil.MultiProgressListener multiProgressListener){
        if(fileList != null && fileList.size() > 0){
            // The LinkedHashSet drops repeated paths and keeps first-seen order, so files a, b, a
            // upload only a and b.
            Set<String> imagePathSet = new LinkedHashSet<String>();
            for(File file: fileList){
                imagePathSet.add(file.getAbsolutePath());
            }
            // Filled on the main thread as each upload result arrives, so its order follows the
            // order in which results are emitted.
            final List<ImageUploadResult> imageUploadResultList = new ArrayList<>();
            addTask(new LorreroUploadUtil().getUploadCrimeImageListObservable(imagePathSet, multiProgressListener)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<ImageUploadResult>(){

                        @Override
                        public void onError(Throwable e) {
                            // An upload error reports failure, and postImageList is never called,
                            // so nothing is posted.
                            super.onError(e);
                            if(view != null){
                                view.crimeUserFail();
                            }
                        }

                        @Override
                        public void onNext(ImageUploadResult imageUploadResult) {
                            imageUploadResultList.add(imageUploadResult);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Runs only after every image result has been emitted, so the post
                            // carries the full list.
                            postImageList(crimeId,crimeOrder,content,imageUploadResultList);
                        }
                    }));
        }
        else{
            postImageList(crimeId,crimeOrder,content,new ArrayList<>());

        }
    }

    /**
     * Sends a follow request with followType. On success it notifies the view and broadcasts the
     * change.
     */
    public void followUser(int userId, int followType) {
        addTask(api.followUser(userId, followType)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<UserFocusResponse>>(){

                    @Override
                    public void onNext(Base<UserFocusResponse> response) {
                        UserFocusResponse userFriendsListEntity = response.getData();
                        // A response without data stops here, so neither the view nor the bus
                        // hears of it.
                        if(userFriendsListEntity == null){
                            return;
                        }
                        if(view != null){
                            view.onFocusUserSuc(userId,userFriendsListEntity);
                        }
                        // Posts a FollowEvent on the "focus_user" channel. The event carries the
                        // follow type returned by the server rather than the one requested, so
                        // listeners see the server's state.
                        LiveDataBus.getInstance()
                                .getTypedChannel("focus_user",FollowEvent.class)
                                .postValue(new FollowEvent(userId,userFriendsListEntity.getFollow_type()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onFocusUserFail(userId,e);
                        }
                    }
                }));
    }

    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }


    /**
     * Fetches an Aliyun OSS token and stores it in UserManager. No view method is called, and
     * errors get only the default ResultObserver handling.
     */
    public void loadOssToken(){
        addTask(api.getAliyunOssToken()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<AliyunOssToken>>(){

                    @Override
                    public void onNext(Base<AliyunOssToken> response) {
                        AliyunOssToken bean = response.getData();
                        UserManager.getInstance().setOssToken(bean);

                    }
                }));

    }

    /**
     * Loads the hot ranking and passes only its rank list to the view.
     */
    public void loadHotRank(){
        addTask(api.getHotRankList()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<HotRankResponse>>(){
                    @Override
                    public void onNext(Base<HotRankResponse> response) {
                        if(view != null){
                            view.onLoadHotRankSuc(response.getData().getRanklist());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onLoadHotRankFail(e);
                        }
                    }
                }));
    }

    /**
     * position is sent with the request and also passed to both callbacks, so the view can match
     * each reply to the item that asked for it.
     */
    public void loadLikeUsers(int postId,int offset,int position,int limit) {
        addTask(api.getLikeUsers(postId, offset, position, limit)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<LikeUsersResponse>>(){

                    @Override
                    public void onNext(Base<LikeUsersResponse> response) {
                        if(view != null){
                            view.onLikeUserListLoadedSuc(position,response.getData().getUsers());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onLikeUserListLoadedFail(position,e);
                        }
                    }
                }));
    }

    /**
     * Requests a page of recommended users for source, with a fixed third argument of 1. page is
     * passed back to both callbacks so the view can tell which page arrived or failed.
     */
    public void loadUsersPage(int page,int source){
        addTask(api.getRecommendList(source, page, 1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<User>>>(){
                    @Override
                    public void onNext(Base<List<User>> response) {
                        if(view != null){
                            view.onloadMoreRecommendUserListSuc(response.getData(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onloadMoreRecommendUserListFail(e,page);
                        }
                    }
                }));
    }

    /**
     * Shared by loadMyFocusList and loadUserFocusList. Pages hold 20 entries, and the callers pass
     * type 1 for the signed-in user and 0 for another user.
     */
    private void loadFocusListPage(int ownUserId,int page,int type){
        addTask(api.getMyFocusList(ownUserId, page, 20, type)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<UserFocusListResponse>>(){
                    @Override
                    public void onNext(Base<UserFocusListResponse> response) {
                        if(view != null){
                            view.onLoadMyFocusListSuc(response.getData(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onloadMyFocusListFail(e,page);
                        }
                    }
                }));
    }

    /**
     * Takes the id from UserSession, so the caller supplies only the page.
     */
    public void loadMyFocusList(int page) {
        loadFocusListPage(UserSession.getInstance().getUserId(),page,1);
    }

    public void loadUserFocusList(int ownUserId,int page){
        loadFocusListPage(ownUserId,page,0);
    }

    /**
     * Loads one page of 20 followers of ownUserId. page is passed back to both callbacks.
     */
    public void loadFansList(int ownUserId, int page){
        addTask(api.getMyFansList(ownUserId, page, 20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<UserFansListResponse>>(){
                    @Override
                    public void onNext(Base<UserFansListResponse> response) {
                        if(view != null){
                            view.onLoadMyFansListSuc(response.getData(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onloadMyFansListFail(e,page);
                        }
                    }
                }));
    }

    /**
     * Loads a profile for every id in userIds and delivers them to the view as one list once all
     * requests finish.
     */
    private void loadUsersByIds(List<String> userIds, String source){
        List<Observable<Base<User>>> userObservableList = new ArrayList<>();
        for(String id : userIds){
            // Each id is encrypted with EasyAES before it is used as the profile query.
            id = EasyAES.encryptString(id);
            userObservableList.add(api.getUserProfile(id, null));
        }
        final List<User> userList = new ArrayList<>();
        // userList collects profiles as the responses arrive, and onComplete fires only after
        // every request has completed. An empty userIds list completes at once and delivers an
        // empty list.
        addTask(Observable.merge(userObservableList)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<User>>(){
                    @Override
                    public void onNext(Base<User> userBase) {
                        userList.add(userBase.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(view != null){
                            // The list is delivered together with source, the same value that was
                            // given to loadUserIds.
                            view.onLoadRongGroupMembersSuc(userList,source);
                        }
                    }
                }));
    }

    /**
     * Fetches the member ids for source, then loads their profiles through loadUsersByIds.
     */
    public void loadUserIds(String source){
        addTask(api.getGroupMembers(source)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .subscribeWith(new ResultObserver<Base<List<String>>>(){
                    @Override
                    public void onNext(Base<List<String>> response) {
                        // This observer stays on an executor thread, so loadUsersByIds builds and
                        // starts its chain there. That chain's own observeOn moves the final
                        // delivery to the main thread.
                        loadUsersByIds(response.getData(),source);
                    }
                }));
    }

    /**
     * Loads one page of 20 nearby users and passes only the friends list, together with page, to
     * the view.
     */
    public void loadNearbyUsers(int page) {
        addTask(api.getNearbyUsers(page,20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<NearbyUserResponse>>(){
                    @Override
                    public void onNext(Base<NearbyUserResponse> response) {
                        if(view != null){
                            view.onLoadNearbyUserListSuc(response.getData().getFriends(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.onLoadNearbyUserListFail(e,page);
                        }
                    }
                }));
    }
}
