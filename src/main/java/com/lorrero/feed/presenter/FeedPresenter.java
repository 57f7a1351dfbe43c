/*
 * Issues feed-related network requests and hands their results to a CarSerieFeedListener view.
 * Every public request method builds an Observable from one of two lazily created FeedApi
 * instances, runs it on a ThreadManager executor, delivers on the Android main thread and
 * registers the subscription through addTask. Most methods forward success and failure to a
 * matching view callback, echoing the page, offset, cursor or id they were given so the view can
 * place the result. The choose, sticky and delete calls also post events on LiveDataBus channels.
 * onDetch clears the view, and callbacks guarded by a null check are then skipped.
 */
package com.lorrero.feed.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.store.offline.OffLineShop;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.feed.R;
import com.lorrero.feed.bean.CarSerieGaiZhuangFeedListResponse;
import com.lorrero.feed.bean.Class13TagFeedListResponse;
import com.lorrero.feed.bean.ForumListMineResponse;
import com.lorrero.feed.bean.RelevantFeedListResponse;
import com.lorrero.feed.bean.TopicRecFeedResponse;

import app.callback.CarSerieFeedListener;

import com.lorrero.base.event.FeedChooseChangeEvent;
import com.lorrero.base.event.FeedDeleteEvent;
import app.event.StickyFeedEvent;

import app.feed.api.FeedApi;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import observer.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public class FeedPresenter extends BasePresenterImpl {
    /**
     * Null until the first call to getApi; afterwards the same instance serves every request made
     * through that getter.
     */
    private FeedApi api;
    /**
     * Null until the first call to getWxApi. Most request methods here go through this instance
     * rather than api.
     */
    private FeedApi wxApi;
    /**
     * Receives all result callbacks. onDetch sets it to null, so a response that arrives later
     * reaches only the callbacks that check for null first.
     */
    private CarSerieFeedListener view;

    public FeedPresenter(CarSerieFeedListener view) {
        this.view = view;
    }

    /**
     * Built on first use and reused. Calls made through this getter go via LorreroApiRepo, and
     * calls through getWxApi go via LorreroWxApiRepo. Both return a FeedApi, so which repo serves a
     * call depends only on the getter it uses.
     */
    private FeedApi getApi() {
        if (this.api == null) {
            this.api = new LorreroApiRepo().create(FeedApi.class);
        }
        return this.api;
    }

    private FeedApi getWxApi() {
        if (wxApi == null) {
            wxApi = new LorreroWxApiRepo().create(FeedApi.class);
        }
        return wxApi;
    }

    /**
     * Loads a tag's topic feeds paged by the id of the last feed held. order and lastId are echoed
     * back in both callbacks so the view can match a response to its request.
     */
    public void loadTagFeedListByOrderAndLastId(final int tagId, final int order, final int sortType, final int channelId, final String lastId, Integer userId) {
        // A sortType of 0 is sent as null, so the API receives no sort value rather than 0. For
        // example, 0 becomes null and 2 stays 2.
        Integer sortTypeInteger = 0 == sortType ? null : sortType;
        // channelId is treated the same way: 0 becomes null and any other value is sent unchanged.
        Integer channelNameInteger = 0 == channelId ? null : channelId;
        Observable<Base<List<FeedBean>>> observable = getWxApi().getTopicFeedsByTags(tagId, order, sortTypeInteger, channelNameInteger, lastId, userId);
        // The request runs on an executor obtained from ThreadManager and the observer runs on the
        // main thread. addTask registers the resulting disposable with BasePresenterImpl.
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> feedBean) {
                        // The null check covers a view cleared by onDetch while the request was
                        // still in flight.
                        if (view != null)
                            view.onLoadTagFeedListByOrderAndLastIdSuc(feedBean.getData(), order, lastId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base ResultObserver handling runs first, before the view is told
                        // about the failure.
                        super.onError(e);
                        if (view != null)
                            view.onLoadTagFeedListByOrderAndLastIdFail(e, order, lastId);
                    }
                }));
    }

    /**
     * Loads one page of a tribe's posts and reports it with the page number it was asked for.
     */
    public void loadTribeFeedList(int tribeId, final int page, int pageSize) {
        // The last argument to getTribePostList is always the literal 0 here.
        Observable<Base<List<FeedBean>>> observable = getWxApi().getTribePostList(tribeId, page, pageSize, 0);
        // Observing on a worker executor before map makes the unwrapping run off the main thread.
        // The second observeOn then switches to the main thread for the observer.
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<FeedBean>>, List<FeedBean>>() {
                    @Override
                    public List<FeedBean> apply(Base<List<FeedBean>> feedBean) throws Exception {
                        // Unwraps the list from the Base envelope. Under RxJava 2 a null return
                        // from map is signalled as a NullPointerException to onError, so a missing
                        // data field ends up in onLoadTribeFeedListFail rather than onNext.
                        return feedBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FeedBean>>() {
                    @Override
                    public void onNext(List<FeedBean> feedBeanList) {
                        // page is handed back unchanged alongside the list.
                        view.onLoadTribeFeedListSuc(feedBeanList, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadTribeFeedListFail(e, page);
                    }
                }));

    }

    /**
     * Loads a user's forum posts filtered by forumType. forumType and page are echoed in both
     * callbacks.
     */
    public void loadUserFeedList(int userId, final int page, int pageSize, Integer forumType) {
        Observable<Base<ForumListMineResponse>> observable = getWxApi().getMineForumList(userId, page, pageSize, forumType);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<ForumListMineResponse>, List<FeedBean>>() {
                    @Override
                    public List<FeedBean> apply(Base<ForumListMineResponse> feedBean) throws Exception {
                        // Takes only the forumPosts list out of the response. A null data field
                        // throws here on the worker thread and is routed to onError.
                        return feedBean.getData().getForumPosts();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FeedBean>>() {
                    @Override
                    public void onNext(List<FeedBean> feedBeanList) {
                        if (view != null)
                            view.onLoadUserFeedListSuccess(feedBeanList, forumType, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onLoadUserFeedListFail(e, forumType, page);
                    }
                }));
    }

    /**
     * Loads a topic's recommended posts for one page. The response is unwrapped in onNext, on the
     * main thread, rather than in a map step.
     */
    public void loadTopicRecFeedList(Integer topicId, final int page, int pageSize) {
        Observable<Base<TopicRecFeedResponse>> observable = getWxApi().getTopicFeedList(topicId, page, pageSize);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<TopicRecFeedResponse>>() {
                    @Override
                    public void onNext(Base<TopicRecFeedResponse> feedBean) {
                        // The data → forumPosts path is read directly, so a null data field throws
                        // inside onNext.
                        view.onLoadTopicRecFeedListSuc(feedBean.getData().getForumPosts(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadTopicRecFeedListFail(e, page);
                    }
                }));
    }

    /**
     * Marks or unmarks a feed as chosen for a tag. On success it notifies both the LiveDataBus
     * channel "feed_choose_change" and the view; on failure it notifies the view and shows a
     * toast.
     */
    public void setFeedChooseStatus(final int feedId, final TagBean tag, final boolean choose) {
        // The tag id is read before the request starts so that the success event can carry it. The
        // request itself sends only the tag name.
        final int tagId = tag.getId();
        // The boolean is sent as 1 for chosen and 0 for not chosen.
        Observable<Base<Object>> observable = getWxApi().setTagChoice(feedId, tag.getName(), choose ? 1 : 0);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> response) {
                        // The event is posted on any successful response, whatever the response
                        // body holds, and before the view callback runs. postValue delivers it to
                        // the bus's observers on the main thread.
                        LiveDataBus.getInstance().getTypedChannel("feed_choose_change", FeedChooseChangeEvent.class).postValue(new FeedChooseChangeEvent(feedId, tagId, choose));
                        if (view != null)
                            view.setFeedChooseStatuSuc(feedId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //show error msg
                        if (view != null)
                            view.setFeedChooseStatuFail(feedId);
                        // This toast sits outside the null check, so it is shown even after the
                        // view has been detached.
                        ToastUtils.showLong(R.string.set_feed_fail);
                    }
                }));
    }

    /**
     * Sets or clears a feed's sticky state. tribeId is not sent to the API; it only travels in the
     * bus event and the view callbacks.
     */
    public void setFeedStickyStatus(final int feedId, int tribeId, final boolean sticky) {
        // sticky is sent as 1 or 0.
        Observable<Base<Object>> observable = getWxApi().setTagTopPost(feedId, sticky ? 1 : 0);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Object>>() {
                    @Override
                    public void onNext(Base<Object> response) {
                        // The second StickyFeedEvent argument is a fixed 0, and the same 0 is
                        // passed to both view callbacks.
                        LiveDataBus.getInstance().getTypedChannel("feed_sticky_change", StickyFeedEvent.class).postValue(new StickyFeedEvent(feedId, 0, tribeId, sticky));
                        if (view != null)
                            view.setFeedStickyStatuSuc(feedId, 0, tribeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //show error msg
                        if (view != null)
                            view.setFeedStickyStatuFail(feedId, 0, tribeId);
                        // As in setFeedChooseStatus, the toast appears whether or not a view is
                        // attached.
                        ToastUtils.showLong(R.string.set_feed_fail);
                    }
                }));
    }

    /**
     * Deletes a post and reports the result only through the "delete_feed" bus channel and a
     * failure toast; no view callback is called.
     */
    public void deleteFeed(FeedBean feedBean) {
        final int feedId = feedBean.getId();
        OffLineShop shop = feedBean.getShop();
        // A feed without a shop produces an empty encode id rather than null, so event listeners
        // always receive a string.
        final String encodeId = null != shop ? shop.getEncodeId() : "";
        Observable<Base<Boolean>> observable = getWxApi().deleteForumPost(feedId);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> response) {
                        // Only a true result posts the event. A false result posts nothing and
                        // shows no toast.
                        if (response.getData()) {
                            FeedDeleteEvent event = new FeedDeleteEvent(feedId);
                            event.setShopEncodeId(encodeId);
                            // Listeners receive the feed id and the shop encode id captured before
                            // the request started.
                            LiveDataBus.getInstance().getTypedChannel("delete_feed", FeedDeleteEvent.class).postValue(event);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //show error msg
                        ToastUtils.showLong(R.string.delete_feed_fail);
                    }
                }));
    }

    /**
     * Searches car-series posts through the main repo's searchFeeds using the fixed type
     * "car_series_posts". offset and postId are echoed in both callbacks.
     */
    public void loadCarSerieGaiZhuangFeedList(int offset, int pageSize, String postId, String serieIds) {
        addTask(getApi().searchFeeds(offset, pageSize, postId, serieIds, "car_series_posts")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<CarSerieGaiZhuangFeedListResponse>>() {
                    @Override
                    public void onNext(Base<CarSerieGaiZhuangFeedListResponse> response) {
                        if (view != null) {
                            // The list sits three levels down: response data, then
                            // car_series_posts, then its data. Any null link throws inside onNext.
                            view.onLoadCarSerieGaiZhuangFeedListSuc(response.getData().getCar_series_posts().getData(), offset, postId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onLoadCarSerieGaiZhuangFeedListFail(e, offset, postId);
                    }
                }));
    }

    /**
     * Loads posts related to a feed, optionally restricted to a set of car ids. cars must not be
     * null, because its length is read directly.
     */
    public void loadRelevantFeedList(final int feedId, final int page, int pageSize, int[] cars) {
        // Joins the ids with commas and no trailing comma. For example, {12, 7, 30} becomes
        // "12,7,30" and {5} becomes "5".
        StringBuilder carIds = new StringBuilder();
        for (int i = 0; i < cars.length; i++) {
            carIds.append(cars[i]);
            if (i != cars.length - 1) {
                carIds.append(",");
            }
        }

        // An empty cars array leaves the builder empty, so null is sent instead of an empty
        // string.
        Observable<Base<RelevantFeedListResponse>> observable = getWxApi().getTagRelevantPosts(feedId, page, pageSize, carIds.length() == 0 ? null : carIds.toString());
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<RelevantFeedListResponse>>() {
                    @Override
                    public void onNext(Base<RelevantFeedListResponse> feedBean) {
                        // The whole Base envelope is passed to the view, not just its data.
                        if (view != null)
                            view.onLoadRelevantFeedListSuc(feedBean, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onLoadRelevantFeedListFail(e, page);
                    }
                }));
    }

    /**
     * Loads the current user's liked posts through the main repo, paged by offset. The offset is
     * echoed in both callbacks.
     */
    public void loadMyLikedFeedList(final int offset, int pageSize) {
        addTask(getApi().getLikePosts(offset, pageSize)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> feedBeans) {
                        if (view != null)
                            view.onMyLikedFeedLoadedSuc(feedBeans.getData(), offset);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onMyLikedFeedLoadedFail(e, offset);
                    }
                }));
    }

    /**
     * Clears view after the base detach logic runs. Requests still in flight keep running, but
     * their guarded callbacks find a null view.
     */
    @Override
    public void onDetch() {
        super.onDetch();
        view = null;
    }

    /**
     * Loads a tag's pinned posts and echoes tagId in both callbacks.
     */
    public void loadTagTopFeedList(final int tagId) {
        addTask(getWxApi().getTagTopPosts(tagId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> listBase) {
                        // The list is read through the public data field rather than getData.
                        if (view != null)
                            view.onLoadTagTopFeedSuc(listBase.data, tagId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onLoadTagTopFeedFail(e, tagId);
                    }
                }));
    }

    /**
     * For the first page (offset 0), it fetches recommended posts and the full list together. For
     * later pages it fetches only the full list. Both paths report through the
     * onLoadTagFeedListByOrder callbacks.
     */
    public void loadClass13TagFeedList(int pageSize, final int offset, String postId, final String order) {
        // 类型为13的tag页，第一页拉取推荐feed和全部feed列表，之后分页只拉取全部feed列表
        if (offset == 0) {// 请求网络数据
            // zip emits only after both requests have answered. If either fails, a single onError
            // reaches the view. The recommended posts come from the wx repo with a null third
            // argument, and the full list comes from the main repo.
            addTask(Observable.zip(getWxApi().getRecFeedByTag(3, postId, null),
                    getApi().getPostByModifyCarTag(postId, pageSize, offset, order),
                    new BiFunction<Base<List<FeedBean>>, Base<Class13TagFeedListResponse>, Pair<List<FeedBean>, List<FeedBean>>>() {
                        @Override
                        public Pair<List<FeedBean>, List<FeedBean>> apply(Base<List<FeedBean>> first,
                                                                                Base<Class13TagFeedListResponse> second) throws Exception {
                            // Every recommended post is flagged with setTagSticky(true) before it
                            // is handed to the view. A null list throws here and becomes a zip
                            // error.
                            List<FeedBean> picked = first.data;
                            for (FeedBean bean : picked) {
                                bean.setTagSticky(true);
                            }
                            // The Pair holds the recommended posts first and the full list second,
                            // unwrapped from Class13TagFeedListResponse.
                            return new Pair<>(picked, second.data.getData());
                        }
                    }).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<Pair<List<FeedBean>, List<FeedBean>>>() {
                        @Override
                        public void onNext(Pair<List<FeedBean>, List<FeedBean>> listListChoiceItem) {
                            if (view != null)
                                view.onLoadTagFeedListByOrderSuc(listListChoiceItem.getFirst(), listListChoiceItem.getSecond(), offset, order);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (view != null)
                                view.onLoadTagFeedListByOrderFail(e, offset, order);
                        }
                    }));

        } else {//直接拉取网络数据
            addTask(getApi().getPostByModifyCarTag(postId, pageSize, offset, order)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<Base<Class13TagFeedListResponse>>() {
                        @Override
                        public void onNext(Base<Class13TagFeedListResponse> listBase) {
                            // Later pages pass null as the recommended list, so the view receives
                            // null rather than an empty list in that argument.
                            view.onLoadTagFeedListByOrderSuc(null, listBase.getData().getData(), offset, order);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onLoadTagFeedListByOrderFail(e, offset, order);
                        }
                    }));
        }
    }

    /**
     * Chooses the loader by the tag's classX. contains is a substring test, so a classX such as
     * "2,13" also takes the first branch.
     */
    public void loadTagFeedList(int pageSize, int offset, TagBean tag, final String order) {
        //类型为13的tag页，第一页拉取推荐feed和全部feed列表，之后分页只拉取全部feed列表
        if (tag.getClassX().contains("13")) {
            // postId here is the tag's name.
            loadClass13TagFeedList(pageSize, offset, tag.getName(), order);
        } else {
            // The other branch always passes choice as false and uses the tag's name and id.
            loadTagFeedListByOrder(pageSize, offset, tag.getName(), tag.getId(), order, false);
        }
    }

    /**
     * Loads one page of a category's feeds and unwraps the list on a worker thread, following the
     * same pattern as loadTribeFeedList.
     */
    public void loadCategoryFeedList(int categoryId, final int page, int pageSize) {
        Observable<Base<List<FeedBean>>> observable = getWxApi().getFeedByCategory(categoryId, page, pageSize);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<FeedBean>>, List<FeedBean>>() {
                    @Override
                    public List<FeedBean> apply(Base<List<FeedBean>> response) throws Exception {
                        return response.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FeedBean>>() {
                    @Override
                    public void onNext(List<FeedBean> feedBeanList) {
                        view.onLoadCategoryFeedListSuc(feedBeanList, page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadCategoryFeedListFail(e, page);
                    }
                }));
    }

    /**
     * Loads a tag's feeds in the given order. As in loadClass13TagFeedList, offset 0 also fetches
     * recommended posts. Here both requests use the wx repo, and choice is sent as 1 or 0.
     */
    public void loadTagFeedListByOrder(final int pageSize, final int offset, String tag, final int tagId, final String order, boolean choice) {
        if (offset == 0) {
            // The recommended request receives both the tag name and tagId, unlike the class-13
            // path, which passes null for the id.
            addTask(Observable.zip(getWxApi().getRecFeedByTag(3, tag, tagId),
                    getWxApi().getFeedByTag(pageSize, offset, tag, tagId, null, order, choice ? 1 : 0),
                    new BiFunction<Base<List<FeedBean>>, Base<List<FeedBean>>, Pair<List<FeedBean>, List<FeedBean>>>() {
                        @Override
                        public Pair<List<FeedBean>, List<FeedBean>> apply(Base<List<FeedBean>> first,
                                                                                Base<List<FeedBean>> second) throws Exception {
                            List<FeedBean> picked = first.data;
                            for (FeedBean bean : picked) {
                                bean.setTagSticky(true);
                            }
                            // Here second.data is already the full list, with no nested response
                            // to unwrap.
                            return new Pair<>(picked, second.data);
                        }
                    }).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<Pair<List<FeedBean>, List<FeedBean>>>() {
                        @Override
                        public void onNext(Pair<List<FeedBean>, List<FeedBean>> listListChoiceItem) {
                            if (view != null)
                                view.onLoadTagFeedListByOrderSuc(listListChoiceItem.getFirst(), listListChoiceItem.getSecond(), offset, order);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (view != null)
                                view.onLoadTagFeedListByOrderFail(e, offset, order);
                        }
                    }));

        } else {
            // Pages after the first skip the recommended request and report null as the
            // recommended list.
            addTask(getWxApi().getFeedByTag(pageSize, offset, tag, tagId, null, order, choice ? 1 : 0)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                        @Override
                        public void onNext(Base<List<FeedBean>> listBase) {
                            view.onLoadTagFeedListByOrderSuc(null, listBase.getData(), offset, order);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onLoadTagFeedListByOrderFail(e, offset, order);
                        }
                    }));
        }
    }

    /**
     * Loads one post's detail, optionally within a tribe, and unwraps it on a worker thread.
     */
    public void loadFeedDetail(Integer postId, Integer tribeId) {
        Observable<Base<FeedBean>> observable = getWxApi().getForumPostDetail(postId, tribeId);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<FeedBean>, FeedBean>() {
                    @Override
                    public FeedBean apply(Base<FeedBean> feedBean) throws Exception {
                        return feedBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<FeedBean>() {
                    @Override
                    public void onNext(FeedBean feedBean) {
                        // A detail whose id is 0 or negative is dropped silently: neither the
                        // success nor the failure callback runs.
                        if (view != null && feedBean.getId() > 0)
                            view.onFeedDetailLoaded(feedBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onFeedDetailFail(e);
                    }
                }));
    }

    /**
     * Loads the follow feed paged by cursor. The cursor is echoed in both callbacks.
     */
    public void loadFollowList(int userId, final int cursor, int pageSize) {
        // A pageSize of 0 is sent as null, leaving the size to the API.
        Observable<Base<List<FeedBean>>> observable = getWxApi().getFeedList(userId, cursor, pageSize == 0 ? null : pageSize);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<FeedBean>>, List<FeedBean>>() {
                    @Override
                    public List<FeedBean> apply(Base<List<FeedBean>> response) throws Exception {
                        return response.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FeedBean>>() {
                    @Override
                    public void onNext(List<FeedBean> feedBeanList) {
                        if (view != null)
                            view.onFollowListLoad(feedBeanList, cursor);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onFollowListFial(e, cursor);
                    }
                }));
    }

    /**
     * Uses the same endpoint as loadUserFeedList but passes the whole ForumListMineResponse to the
     * view, unwrapped in onNext on the main thread. type is boxed to Integer for the call.
     */
    public void loadForumListMine(int userId, int page, int pageSize, int type) {
        Observable<Base<ForumListMineResponse>> observable = getWxApi().getMineForumList(userId, page, pageSize, type);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<ForumListMineResponse>>() {
                    @Override
                    public void onNext(Base<ForumListMineResponse> feedBean) {
                        view.onLoadForumListMineSuc(feedBean.getData(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadForumListMineFail(e, page);
                    }
                }));
    }

        /**
     * A channel's topic feeds (HomeChannelFragment): paged by the id of the last feed held, 0 for
     * the first page. Reported through the tag-by-last-id callbacks with offsetPostId as the page,
     * so 0 means the list is replaced.
     */
    public void loadTopicFeedList(int pageSize, final int offsetPostId, int topicId, int topicCollectId, final String sortType, int weight) {
        // Ids of 0 or below are sent as null. For example, topicId 0 and topicCollectId 5 are sent
        // as null and 5.
        Observable<Base<List<FeedBean>>> observable = getWxApi().getTopicTagFeedListByOrder(pageSize, offsetPostId,
                topicId > 0 ? topicId : null, topicCollectId > 0 ? topicCollectId : null, sortType, weight);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> feedBean) {
                        // offsetPostId fills the int slot and sortType the String slot that
                        // loadTagFeedListByOrderAndLastId fills with order and lastId.
                        view.onLoadTagFeedListByOrderAndLastIdSuc(feedBean.getData(), offsetPostId, sortType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadTagFeedListByOrderAndLastIdFail(e, offsetPostId, sortType);
                    }
                }));
    }

    /**
     * Takes pageSize first but passes categoryId, page, pageSize to getChannelFeedList, so the
     * argument order differs between the two.
     */
    public void loadChannelFeedList(int pageSize, final int page, int categoryId) {
        Observable<Base<List<FeedBean>>> observable = getWxApi().getChannelFeedList(categoryId, page, pageSize);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> feedBean) {
                        view.onLoadChannelFeedListSuc(feedBean.getData(), page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadChannelFeedListFail(e, page);
                    }
                }));
    }

    /**
     * Loads recommended feeds after a cursor. tagId is unboxed with intValue, so a null tagId
     * throws before any request is made.
     */
    public void loadRecList(Integer tagId, final int cursor) {
        // BuildConfigUtils.isTest selects getRecFeedList; otherwise getSmartFeedList is used. Both
        // take the same arguments and return the same type.
        Observable<Base<List<FeedBean>>> observable = BuildConfigUtils.isTest() ?
                getWxApi().getRecFeedList(tagId.intValue(), cursor) : getWxApi().getSmartFeedList(tagId.intValue(), cursor);
        addTask(observable.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(new Function<Base<List<FeedBean>>, List<FeedBean>>() {
                    @Override
                    public List<FeedBean> apply(Base<List<FeedBean>> response) throws Exception {
                        // The filter runs on a worker thread and changes the response's own list
                        // in place.
                        List<FeedBean> feedBeans = response.getData();
                        Iterator<FeedBean> it = feedBeans.iterator();
                        while (it.hasNext()) {
                            // Removes every post whose notBeFilteredForApi returns false, using
                            // Iterator.remove so that the loop does not hit a
                            // ConcurrentModificationException. For example, five posts with two
                            // returning false leave three for the view.
                            if (!it.next().notBeFilteredForApi()) {
                                it.remove();
                            }
                        }
                        return feedBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<FeedBean>>() {
                    @Override
                    public void onNext(List<FeedBean> feedBeanList) {
                        if (view != null)
                            view.onRecListLoad(feedBeanList, cursor);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null)
                            view.onRecListLoadFail(e, cursor);
                    }
                }));
    }

    /**
     * Loads shared-order posts for a shop through the main repo, passing null as the first
     * argument. shopId is echoed in both callbacks.
     */
    public void loadShareProductFeedList(final int shopId, int offset) {
        addTask(getApi().getShareOrderList(null, shopId, offset)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<List<FeedBean>>>() {
                    @Override
                    public void onNext(Base<List<FeedBean>> listBase) {
                        view.onLoadShareProductFeedListSuc(listBase.getData(), shopId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadShareProductFeedListFail(e, shopId);
                    }
                }));
    }
}
