/*
 * Fetches tag, channel and follow data through two TagService clients and reports each result to a
 * FollowHeadRecCallback. Each public method builds one RxJava chain: the request is subscribed on
 * a new ThreadManager executor, and some chains unwrap the Base payload in a map step on another
 * such executor. The result is then observed on the Android main thread, where the matching
 * success or failure method of the view runs. Every chain's subscriber is handed to addTask from
 * BasePresenterImpl. onDetch clears the view reference, and followTag also posts the updated tag
 * on the follow_tag LiveDataBus channel.
 */
package com.lorrero.feed.presenter;

import app.callback.FollowHeadRecCallback;
import app.event.TagEvent;
import com.lorrero.base.entity.tag.ChannelBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.db.dao.SaveFollowRecObjDao;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.feed.bean.FollowHeadRecObj;
import com.lorrero.feed.bean.SearchTagListResponse;
import com.lorrero.feed.bean.TagUserHotRankResponse;
import com.lorrero.feed.bean.UserFollowTagListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import observer.ResultObserver;

import com.lorrero.feed.model.rest.services.TagService;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class TagPresenter extends BasePresenterImpl {
    /**
     * Set to null by onDetch, so a handler that runs after detach must test it before calling into
     * it.
     */
    private FollowHeadRecCallback view;
    /**
     * Client built from LorreroWxApiRepo; it serves recommended tags, tag detail, feed recommended
     * tags and the follow head recommendations.
     */
    private TagService wxApi;
    /**
     * Client built from LorreroApiRepo; it serves push settings, search, channel lists, follow
     * actions, hot users and the followed tag list.
     */
    private TagService api;

    /**
     * Two TagService instances come from two repositories. Each request below uses one or the other,
     * so moving a call between wxApi and api changes which repository serves it.
     */
    public TagPresenter(FollowHeadRecCallback view) {
        this.view = view;
        LorreroWxApiRepo wxApiRepo = new LorreroWxApiRepo();
        wxApi = wxApiRepo.create(TagService.class);

        LorreroApiRepo api2Repo = new LorreroApiRepo();
        api = api2Repo.create(TagService.class);
    }

    /**
     * Requests the given page with a fixed page size of 20 and the constant filter argument "1,2",
     * then delivers the unwrapped list to onLoadRecTagListSuc.
     */
    public void loadRecTagList(int page) {
        // subscribeOn and the first observeOn each take a new executor from ThreadManager, so the
        // request and the map step may run on different worker threads; the later observeOn moves
        // delivery to the main thread, where the view is touched.
        addTask(wxApi.getRecommendTags(page, 20, "1,2").subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<TagBean>>, List<TagBean>>() {
                    @Override
                    public List<TagBean> apply(Base<List<TagBean>> listBase) throws Exception {
                        // If getData returns null, RxJava's map rejects it with a
                        // NullPointerException, so onLoadRecTagListFail runs instead of the
                        // success callback.
                        return listBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<TagBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadRecTagListFail(e);
                    }

                    @Override
                    public void onNext(List<TagBean> tagBeans) {
                        view.onLoadRecTagListSuc(tagBeans);
                    }
                }));
    }

    /**
     * Turns the boolean into the 1 or 0 flag sent with the tag id, and echoes both id and isPush
     * to either callback so the view can tell which tag and which state the reply belongs to.
     */
    public void setTagPush(final int id, boolean isPush) {
        int argIsOpen = isPush ? 1 : 0;
        addTask(api.setTagPush(argIsOpen, id).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> objectBase) {
                        if (null != view) {
                            view.setTagPushSuc(id, isPush);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.setTagPushFail(e, id, isPush);
                        }
                    }
                }));
    }

    /**
     * Sends the key with the type argument "tags" and unwraps three levels: the Base data, its
     * tags object, then that object's data list.
     */
    public void searchTags(String key) {
        // 目前查询标签
        addTask(api.search(key, "tags").subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<SearchTagListResponse>, List<TagBean>>() {
                    @Override
                    public List<TagBean> apply(Base<SearchTagListResponse> listBase) throws Exception {
                        // A null at any of these levels throws inside map, and map also rejects a
                        // null list; either way the chain ends in onSearchTagFail rather than
                        // onSearchTagSuc.
                        return listBase.getData().getTags().getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<TagBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onSearchTagFail(e);
                    }

                    @Override
                    public void onNext(List<TagBean> tagBeans) {
                        view.onSearchTagSuc(tagBeans);
                    }
                }));
    }

    /**
     * Looks a tag up by name and by id; tid is boxed, so it may be null. tagName is captured by
     * the failure handler and passed back to the view.
     */
    public void loadTagDetail(final String tagName, Integer tid) {
        addTask(wxApi.getTagDetail(tagName, tid).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<TagBean>, TagBean>() {
                    @Override
                    public TagBean apply(Base<TagBean> base) throws Exception {
                        // instanceof is false for null, so a missing payload becomes an empty
                        // TagBean instead of a null that map would reject; the view then receives
                        // onLoadTagDetailSuc with that empty bean.
                        if (base.data instanceof TagBean){
                            return base.getData();
                        }
                        return new TagBean();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<TagBean>() {
                    @Override
                    public void onNext(TagBean tagBean) {
                        if (null != view) {
                            view.onLoadTagDetailSuc(tagBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadTagDetailFail(e, tagName);
                    }
                }));
    }

    /**
     * Sends 1 when only recommended channels are wanted and 0 otherwise. The chain has no map
     * stage, so a null data field reaches onLoadChannelListSuc as null rather than as an error.
     */
    public void loadChannelList(boolean isRmdOnly) {
        int param = isRmdOnly ? 1 : 0;
        addTask(api.getChannelList(param).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<ChannelBean>>>() {
                    @Override
                    public void onNext(Base<List<ChannelBean>> listBase) {
                        if (null != view) {
                            view.onLoadChannelListSuc(listBase.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadChannelListFail(e);
                        }
                    }
                }));
    }

    /**
     * channel is echoed to both callbacks so the view can tell which channel the reply is for;
     * pageIndex is boxed and is only sent to the service.
     */
    public void loadChannelRcTags(int channel, Integer pageIndex) {
        addTask(api.getChannelRecTags(channel, pageIndex).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<TagBean>>>() {
                    @Override
                    public void onNext(Base<List<TagBean>> listBase) {
                        if (null != view) {
                            view.onLoadChannelRcTagListSuc(listBase.data, channel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadChannelRcTagListFail(e, channel);
                        }
                    }
                }));
    }

    /**
     * Sends the follow or unfollow type for the tag id. On success it updates the passed TagBean
     * in place, posts it on follow_tag, and only then notifies the view.
     */
    public void followTag(TagBean tagBean, boolean isFollow) {
        // The same enum tag value is both sent to the server and, on success, written into the
        // bean's follow_type.
        int argFollowType = isFollow ? TagBean.TagFollowType.FOLLOW_TYPE.getTag() : TagBean.TagFollowType.UN_FOLLOW_TYPE.getTag();
        addTask(api.followTag(tagBean.getId(), argFollowType).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> objectBase) {
                        // Example: a follow_num of 5 becomes 6 after a follow and 4 after an
                        // unfollow; an unfollow at 0 would give -1, which is clamped back to 0.
                        int followNum = tagBean.getFollow_num();
                        if (isFollow) {
                            tagBean.setFollow_type(TagBean.TagFollowType.FOLLOW_TYPE.getTag());
                            tagBean.setFollow_num(++followNum);
                        } else {
                            tagBean.setFollow_type(TagBean.TagFollowType.UN_FOLLOW_TYPE.getTag());
                            followNum--;
                            if (followNum < 0) {
                                followNum = 0;
                            }
                            tagBean.setFollow_num(followNum);
                        }
                        // Posted before the view callback, so follow_tag listeners receive the
                        // updated follow type and count on success.
                        LiveDataBus.getInstance().getTypedChannel("follow_tag", TagEvent.class)
                                .postValue(new TagEvent(tagBean));

                        if (null !=  view) {
                            view.followTagSuc(tagBean, isFollow);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the bean is left as it was but is still posted, so listeners
                        // receive its unchanged state.
                        LiveDataBus.getInstance().getTypedChannel("follow_tag", TagEvent.class)
                                .postValue(new TagEvent(tagBean));
                        if (null != view) {
                            view.followTagFail(tagBean, isFollow);
                        }
                    }
                }));
    }

    /**
     * Fetches the hot user ranking of a tag and passes the rank list from the response data to the
     * view; tagId is echoed to both callbacks.
     */
    public void loadTagHotUserList(final int tagId) {
        addTask(api.getChannelTagHotUserList(tagId).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<TagUserHotRankResponse>>() {
                    @Override
                    public void onNext(Base<TagUserHotRankResponse> tagUserHotRankResponseBase) {
                        if (null != view) {
                            view.onLoadTagHotUserListSuc(tagUserHotRankResponseBase.data.getRanklist(), tagId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadTagHotUserListFail(e, tagId);
                        }
                    }
                }));
    }

    public void loadFeedRecTags() {
        // Sends the constant arguments 10, 5 and 1, and passes getData to the view directly,
        // without a map stage.
        addTask(wxApi.getFeedRecTagList(10, 5, 1).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<TagBean>>>() {
                    @Override
                    public void onNext(Base<List<TagBean>> listBase) {
                        if (null != view) {
                            view.onLoadFeedRecTagListSuc(listBase.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadFeedRecTagListFail(e);
                        }
                    }
                }));
    }

    /**
     * page and sortType are only sent to the service, while size is also echoed to both callbacks.
     */
    public void loadFollowTagList(int page, final int size, int sortType) {
        addTask(api.followTagList(page, size, sortType).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<UserFollowTagListResponse>>() {
                    @Override
                    public void onNext(Base<UserFollowTagListResponse> tagUserFollowTagResponseBase) {
                        if (null != view) {
                            view.onLoadFollowTagListSuc(tagUserFollowTagResponseBase.data, size);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadFollowTagListFail(e, size);
                        }
                    }
                }));
    }

    /**
     * Fetches the follow page head recommendations and, before they reach the main thread,
     * attaches to each item the record that SaveFollowRecObjDao holds for its objId.
     */
    public void loadFollowHeadRec() {
        addTask(wxApi.getFollowFeedHeadRec().subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<FollowHeadRecObj>>, List<FollowHeadRecObj>>() {
                    @Override
                    public List<FollowHeadRecObj> apply(Base<List<FollowHeadRecObj>> baseListBase) throws Exception {
                        // These DAO lookups run on the worker executor chosen by the preceding
                        // observeOn, which keeps the database reads off the main thread; a new DAO
                        // is created for each response.
                        SaveFollowRecObjDao saveFollowRecObjDao = new SaveFollowRecObjDao();
                        for (FollowHeadRecObj followRecObj : baseListBase.getData()) {
                            followRecObj.setSaveFollowRecObjUpdataBean(saveFollowRecObjDao.getFollowRecObjBeanById(followRecObj.getObjId()));
                        }
                        // An empty list skips the loop and is passed on as it is.
                        return baseListBase.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FollowHeadRecObj>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != view) {
                            view.onLoadFollowHeadRecFail(e);
                        }
                    }

                    @Override
                    public void onNext(List<FollowHeadRecObj> followHeadRecObjs) {
                        if (null != view) {
                            view.onLoadFollowHeadRecSuc(followHeadRecObjs);
                        }
                    }
                }));
    }

    /**
     * Clears view after the base detach, so any handler that tests for null drops results that
     * arrive late.
     */
    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }
}
