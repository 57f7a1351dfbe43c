/*
 * Collects a route path, extras, intent flags, a request code and a callback through chained
 * setters, then turns them into a launch through the chenenyu Router library. The setters only
 * record values, and nothing is resolved until go or buildIRouter calls handlerParam. That method
 * sends full URLs to URLRouter and the login path to UserSession, returning null in both cases. It
 * also returns null when skipping is disabled. Otherwise it builds an IRouter carrying every
 * recorded value plus the name of the top activity. The nested classes hold the path and extra-key
 * strings that callers pass to build and with.
 */
package com.lorrero.base.module.rest.services;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrero.base.util.AppUtils;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;

import session.UserSession;

/**
 * One instance describes one navigation. Its lists are never cleared, so reusing an instance
 * carries earlier extras and flags, and the previous path unless build is called again, into the
 * next launch.
 */
public class LorreroRouter {

    /**
     * Key under which handlerParam adds the class name of the current top activity to every
     * IRouter it builds, so the target receives the screen that was on top when the route was
     * resolved.
     */
    public static final String FROM_ACTIVITY_PARAM = "from_activity";


    /**
     * The nested classes hold path constants, which are passed to build, and param constants,
     * which are keys for with. None of these path strings begins with a URL scheme or equals
     * "login" except Login.LOGIN_PATH, so all the others reach Router.build.
     */
    public static class Main {
        public static final String MAIN_PATH = "main";
        public static final String GO_BACK_PATH = "goBack";
    }

    /**
     * The literal key "id" is shared by Video, FeedDetail, FeedCommentList, UserScoreDetail,
     * TribeDetail, CarSeriesDetail, CommodityDetail and TopicDetail. What the id identifies
     * depends on the path it is sent with, not on the key.
     */
    public static class Video {
        public static final String VIDEO_PATH = "videoDetail";
        public static final String VIDEO_ID_PARAM = "id";
        public static final String FEED_ID_PARAM = "feed_id";
    }

    /**
     * The key strings here must be used exactly as written, since callers and targets match them
     * character for character.
     */
    public static class MutilPhoto {
        public static final String MUTIL_PHOTO_PATH = "photo_view";
        public static final String MUTIL_PHOTO_INFO_PARAM = "photo_info";
        public static final String MUTIL_POSOTION_PARAM = "photo_posotion";
    }


    public static class FeedDetail {
        public static final String FEED_DETAIL_PATH = "feedDetail";
        public static final String FEED_ID_PARAM = "id";
        public static final String FEED_VIDEO_ID_PARAM = "videoId";
        public static final String FEED_TYPE_PARAM = "type";
        public static final String IS_FROM_LINK_PARAM = "is_from_link";
        public static final String FEED_SHOW_SUB = "showSub";
        public static final String FEED_SHOW_SUB_PRODUCTS = "products";
    }

    public static class FeedCommentList {
        public static final String FEED_COMMENT_LIST_PATH = "feed_comment_list";
        public static final String USER_ID_PARAM = "uid";
        public static final String FEED_ID_PARAM = "id";
    }

    public static class UserProfile {
        public static final String USER_PROFILE_PATH = "user_profile";
        public static final String USER_ID_PARAM = "uid";
        public static final String USER_NAME_PARAM = "nickName";
        public static final String IS_TO_PGC_PAGE_PARAM = "is_to_pgc_page";
        public static final String FRAGMENT_TARGET_UID = "fragment_target_uid";
    }

    public static class UserScoreDetail {
        public static final String USER_SCORE_DETAIL_PATH = "userFrameDetail";
        public static final String USER_ID_PARAM = "id";
    }

    public static class UserSnapShot {
        public static final String USER_SNAP_SHOT_PATH = "user_snap_shot_path";
        public static final String USER_ID_PARAM = "user_id_param";
    }

    /**
     * MyFocusList, MyFansList and UserFollowTag use identical key strings, so extras built with
     * one class's constants are read the same way by the others' paths.
     */
    public static class MyFocusList {
        public static final String MY_FOCUS_LIST_PATH = "my_focus_list_path";
        public static final String USER_ID_PARAM = "user_id_param";
        public static final String USER_NAME_PARAM = "user_name_param";
    }

    public static class MyFansList {
        public static final String MY_FANS_LIST_PATH = "fans";
        public static final String USER_ID_PARAM = "user_id_param";
        public static final String USER_NAME_PARAM = "user_name_param";
    }

    public static class UserFollowTag {
        public static final String USER_FOLLOW_TAG_PATH = "user_follow_tag";
        public static final String USER_ID_PARAM = "user_id_param";
        public static final String USER_NAME_PARAM = "user_name_param";
    }

    public static class CreateMagazine {
        public static final String CREATE_MAGAZINE_PATH = "create_magazine";
        public static final String MAGAZINE_BG_LOCAL_MEDIA_PARAM = "magazine_bg_local_media";
    }

    /**
     * The key "post_feed_save_id" is repeated across the post, trim, filter and tuning classes
     * below. A saved draft id can therefore be forwarded between these screens under one key.
     */
    public static class PostFeed {
        public static final String POST_FEED_PATH = "post_feed";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class PostTuningCase {
        public static final String PATH = "post_tuning_case";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
        public static final String IS_REEDIT_TUNING_FEED = "is_reedit_tuning_feed";
        public static final String EDIT_DRAFT_JSON = "edit_draft_json";
    }

    public static class ChosePostPgcVideo {
        public static final String CHOSE_POST_PGC_VIDEO_PATH = "chose_post_pgc_video";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class PostPgcVideo {
        public static final String POST_PGC_VIDEO_PATH = "post_pgc_video";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class PostRetweetFeed {
        public static final String POST_RETWEET_FEED_PATH = "post_retweet_feed";
        public static final String RETWEET_FEED_MSG_PARAM = "retweet_feed_msg";
    }

    public static class PostDiscuss {
        public static final String POST_DISCUSS_PATH = "post_discuss";
        public static final String POST_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class PostQuestion {
        public static final String POST_QUESTION_PATH = "post_question";
        public static final String POST_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class PostArticleInClient {
        public static final String POST_ARTICLE_IN_CLIENT_PATH = "post_article_in_client";
        public static final String POST_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class SortArticleContent {
        public static final String SORT_ARTICLE_CONTENT_PATH = "sort_article_content";
        public static final String SORT_ARTICLE_CONTENT_MSG_PARAM = "sort_article_content_msg";
    }

    /**
     * Only an extra key is declared here, with no path constant in this class.
     */
    public static class PostFeedChosePic {
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class AboutUs {
        public static final String PATH = "aboutUs";
        public static final String CHECK_NEW_PARAM = "check_new";
    }

    public static class TrimVideo {
        public static final String TRIM_VIDEO_PATH = "trim_video";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
        public static final String MIN_CUT_DURATION_PARAM = "min_cut_duration_param";
        public static final String MAX_CUT_DURATION_PARAM = "max_cut_duration_param";
    }


    public static class FliterPic {
        public static final String FLITER_PIC_PATH = "fliter_pic";
        public static final String SELECT_POSITION_PARAM = "select_position";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }


    public static class ChoseFeedLocation {
        public static final String CHOSE_FEED_LOCATION_PATH = "chose_feed_location";
        public static final String FRAGMENT_KEYWORD_PARAM = "fragment_keyword";
        public static final String FRAGMENT_WGS_LNG_PARAM = "fragment_lng";
        public static final String FRAGMENT_WGS_LAT_PARAM = "fragment_lat";
    }


    /**
     * SELECT_TYPE carries one of the int values MENTION_TYPE (0) or CHAT_TYPE (1) declared just
     * below.
     */
    public static class ContactFriList {
        public static final String CONTACT_FRI_LIST_PATH = "contact_fri_list";
        public static final String REQUEST_OBJECT_ADDRESS_PARAM = "request_object_address";
        public static final String SELECT_TYPE = "select_type";
        public static final int MENTION_TYPE = 0;
        public static final int CHAT_TYPE = 1;
    }

    public static class GarageDetail{
        public static final String GARAGE_DETAIL_PATH = "car";
        /**
         * Both key strings equal those in GarageDiscover, so one set of extras fits either
         * destination.
         */
        public static final String SERIERS_ID_PARAM = "car_series_id";
        public static final String GARAGE_ID_PARAM = "car_garages_id";
        public static final String FRAGMENT_GARAGE_ID = "fragment_garage_id";
        public static final String FRAGMENT_GARAGE_USER_ID = "fragment_garage_user_id";
        public static final String FRAGMENT_SERIERS_ID = "fragment_seriers_id";
    }

    public static class GarageDiscover{
        public static final String GARAGE_DISCOVER_PATH = "garage_discover";
        public static final String SERIERS_ID_PARAM = "car_series_id";
        public static final String GARAGE_ID_PARAM = "car_garages_id";
    }

    public static class MyGarage{
        public static final String MY_GARAGE_PATH = "my_garage";
    }

    public static class BrandList{
        public static final String BRAND_LIST_PATH = "carBrandList";
    }

    /**
     * PHONE_BINDING_TYPE_PARAM is sent with one of the five distinct ints 1 through 5 declared
     * below, each naming a phone flow.
     */
    public static class PhoneBinding{
        public static final String PHONE_BINDING_PATH = "bindPhone";
        public static final String PHONE_BINDING_TYPE_PARAM = "phone_bind_type";
        public static final int CHANGE_PHONE = 1;
        public static final int BIND_PHONE = 2;
        public static final int PHONE_SMS_LOGIN = 3;
        public static final int PHONE_PWD_LOGIN = 4;
        public static final int PHONE_RESET_PWD = 5;
    }

    public static class AuthorList{
        public static final String AUTHOR_LIST_PATH = "author_list";
    }

    /**
     * Several keys are short literals that differ from their constant names, so callers must go
     * through these constants rather than typing the names.
     */
    public static class Search{
        public static final String SEARCH_PATH = "search";
        public static final String KEYWORD_PARAM = "kw";
        public static final String TITLE_PARAM = "title";
        public static final String TEXT_PARAM = "text";
        public static final String SEARCH_BAR_PLACEHOLDER_PARAM = "ph";
        public static final String SEARCH_PLACEHOLDER_PARAM = "sph";
        public static final String TYPES_PARAM = "types";
        public static final String FRAGMENT_KEY_WORD_PARAM = "fragment_key_word";
        public static final String MODE_PARAM = "md";
    }

    public static class SearchVideo{
        public static final String SEARCH_VIDEO_PATH = "search_video";
    }

    public static class  Friends{
        public final static String FRIENDS_PATH = "friends";
        public final static String TYPE_PARAM = "type";
    }

    public static class GarageAuthor {
        public final static String GARAGE_AUTHOR_PATH = "garage_author";
        public final static String GARAGE_BEAN_STR_PARAM = "garage_bean_str";
        public final static String CHOSE_CAR_BEAN_STR_PARAM = "chose_car_bean_str";
    }

    public static class EditMyUserInfo {
        public final static String EDIT_INFO_PATH = "edit_info";
    }

    public static class ModifyUserName {
        public final static String MODIFY_USER_NAME_PATH = "modify_user_name";
    }

    public static class Web {
        public final static String WEB_PATH = "web";
        public final static String WEB_URL_PARAM = "url";
        public final static String SYSTEM_BROWSER_FOR_EXTERNAL_URL = "sbfeu";
    }

    public static class ScanQcode{
        public final static String SCAN_QCODE_PATH = "scan_qcode";
    }

    public static class UserFeedList{
        public final static String USER_FEED_LIST_PATH = "user_feed_list";
        public final static String USER_ID_PARAM = "user_id";
        public final static String USER_NAME_PARAM = "user_name";
        public final static String FRAGMENT_USER_ID = "fragment_user_id";
    }

    public static class Mine {
        public final static String MINE_PATH = "mine";
    }

    public static class MyFavor {
        public final static String MYFAVOR_PATH = "myfavor";
        public final static String MYFAVOR_LIST_PATH = "myfavorList";
        public final static String FOLDER_JSON_PARAM = "folder_json";
    }

    public static class Setting {
        public final static String SETTING_PATH = "setting";
    }

    public static class PushSetting {
        public final static String PUSH_SETTING_PATH = "push_setting";
    }

    public static class VideoQualityInNetWorkSetting {
        public final static String VIDEO_QUALITY_IN_NETWORK_PATH = "video_quality_in_network";
    }

    public static class PushSettingDetail {
        public final static String PUSH_SETTING_DETAIL_PATH = "push_setting_detail";
        public final static String PUSH_SETTING_DETAIL_TYPE_PARAM = "push_setting_detail_type";
        public final static String PUSH_SETTING_DETAIL_VALUE_PARAM = "push_setting_detail_value";
    }

    public static class TagFeedList {
        public final static String TAG_FEED_LIST_PATH = "tagDetail";
        public final static String TAG_ID_PARAM = "id";
        public final static String TAG_NAME_PARAM = "name";
        public final static String FRAGMENT_ID_NAME = "fragment_id_name";
        public final static String FRAGMENT_TAG_NAME = "fragment_tag_name";
    }

    public static class ShareOrderFeedList {
        public final static String SHARE_ORDER_FEED_LIST_PATH = "shareOrders";
        public final static String PRODUCT_ID_PARAM = "product_id";
    }

    public static class RecTagList {
        public final static String REC_TAG_LIST_PATH = "rec_tag_list";
        public final static String TAG_LIST_JSON_PARAM = "tag_list_json";
    }

    /**
     * handlerParam compares the trimmed path with this string and calls UserSession.startLogin
     * instead of routing. Extras, flags, request code and callback set on that builder are
     * therefore never applied.
     */
    public static class Login {
        public final static String LOGIN_PATH = "login";
    }

    public static class ReplyDetail {
        public final static String REPLY_DETAIL_PATH = "reply_detail";
        public final static String REPLY_ID_PARAM = "reply_id";
        public final static String REPLY_TYPE_PARAM = "reply_type";
    }

    public static class Likes {
        public final static String LIKES_PATH = "likes";
    }

    public static class LikeUserList {
        public final static String LIKE_USER_LIST_PATH = "like_user_list";
        public final static String LIKE_JSON_PARAM = "like_json";
    }

    public static class Replies {
        public final static String REPLIES_PATH = "replies";
    }

    public static class Mentions {
        public final static String MENTIONS_PATH = "mentions";
    }

    public static class TribeDetail {
        public final static String TRIBE_DETAIL_PATH = "tribeDetail";
        public final static String TRIBE_ID_PARAM = "id";
    }

    public static class TribeEdit {
        public final static String TRIBE_EDIT_PATH = "tribeEdit";
        public final static String TRIBE_INFO_PARAM = "tribe_info";
    }

    public static class TribeInfo {
        public final static String TRIBE_INFO_PATH = "tribeInfo";
        public final static String TRIBE_INFO_PARAM = "tribe_info";
    }

    public static class SelectTribe {
        public final static String SELECT_TRIBE_PATH = "selectTribe";
    }

    public static class TribeList {
        public final static String TRIBE_LIST_PATH = "tribes";
    }


    public static class TribeMemberList {
        public final static String TRIBE_MEMBER_LIST_PATH = "tribeMemberList";
        public final static String TRIBE_INFO_PARAM = "tribe_info";
        public final static String FORUM_ID_PARAM = "forum_id";
        public final static String FRAGMENT_FORUM_ID = "fragment_forum_id";
    }

    public static class GarageAblumDelete{
        public final static String GARAGE_ABLUM_DELETE_PATH = "garage_ablum_delete";
        public final static String GARAGE_ABLUM_LIST_PARAM = "garage_ablum_list";
        public final static String GARAGE_Id_PARAM = "garage_id";
    }

    public static class Register{
        public final static String REGISTER_PATH = "register_path";
    }

    public static class Password{
        public final static String PASSWORD_PATH = "password_path";
    }

    public static class ConutryCode{
        public final static String CONUTRYCODE_PATH = "conutrycode_path";
    }

    public static class AuthorInfo{
        public final static String AUTHOR_INFO_PATH = "author_info_path";
        public final static String AUTHOR_INFO_PARAM = "author";
    }


    public static class RecGarageTag{
        public final static String REC_GARAGE_TAG_PATH = "editorChoiceCars";
        public final static String FRAGMENT_TAG_ID_PARAM = "fragment_tag_id";
    }

    public static class CarSeriesDetail{
        public final static String CAR_SERIES_DETAIL_PATH = "series";
        public final static String SERIES_ID_PARAM = "id";
    }

    public static class CarSeriesAblum{
        public final static String CAR_SERIES_ABLUM_PATH = "car_series_ablum";
        public final static String SERIES_ID_PARAM = "series_id";
        public final static String FRAGMENT_SERIES_ID_PARAM = "fragment_series_id";
        public final static String FRAGMENT_ALBUM_TYPE_PARAM = "fragment_album_type";
    }

    public static class CarSeriesRec{
        public final static String CAR_SERIES_REC_PATH = "car_series_rec";
        public final static String SERIES_ID_PARAM = "series_id";
        public final static String REC_TYPE_PARAM = "rec_type";
    }

    public static class CorrelationSeries{
        public final static String CORRELATION_SERIES_PATH = "correlation_series";
        public final static String TRIBE_INFO_PARAM = "tribe_info";
    }

    public static class CarFeedBack {
        public final static String CAR_FEED_BACK_PATH = "car_feed_back";
    }

    public static class CrimeFeed {
        public final static String CRIME_FEED_PATH = "crime_feed";
        public final static String FEED_INFO_PARAM = "feed_info";
    }

    public static class CrimeUser {
        public final static String CRIME_USER_PATH = "crime_user";
        public final static String USER_INFO_PARAM = "user_info";
    }

    public static class CrimeComment {
        public final static String CRIME_COMMENT_PATH = "crime_comment";
        public final static String COMMENT_INFO_PARAM = "comment_info";
    }


    public static class HomeMallPage {
        public final static String HOME_MALL_PATH = "mall";
    }
    public static class CommodityDetail {
        public final static String COMMODITY_DETAIL_PATH = "productDetail";
        public final static String PRODUCT_ID_PARAM = "id";
        public final static String FRAGMENT_PRODUCT_MSG_PARAM = "fragment_product_msg";
    }
    public static class Conversation {
        public final static String CONVERSATION_PATH = "chat";
        public final static String EXTRA_MSG_PARAM = "extra_msg";
    }

    public static class PreviousTopics {
        public final static String PREVIOUS_TOPIC_PATH = "previousTopics";
    }

    public static class TopicDetail {
        public final static String TOPIC_DETAIL_PATH = "topicDetail";
        public final static String ID_PARAM = "id";
    }

    public static class KolAllCategries{
        public final static String KOL_ALL_CATEGRIES_PATH = "kolallcategries";
    }

    public static class SportEventWishList {
        public final static String SPORTEVENT_WISH_LIST_PATH = "sportevent_wish_list";
        public final static String SPORTEVENT_ID_PARAM = "sportevent_id";
        public final static String WISHLIST_TITLE_PARAM = "wishlist_title";
    }

    public static class NearbySportEvent {
        public final static String NEARBY_SPORT_EVENT_PATH = "nearby";
    }

    public static class PlayCar{
        public final static String PLAY_CAR_PATH = "play_car";
    }

    public static class PostSportEventPage {
        public final static String POST_SPORT_EVENT_PAGE_PATH = "post_sport_event_page";
        public final static String POST_SAVE_ID_PARAM = "post_feed_save_id";
    }

    public static class MyFavoriteFolderList {
        public final static String MY_FAVORITE_FOLDER_LIST_PATH = "my_favorite_folder_list";
    }

    public static class MyLikedFeedList {
        public final static String MY_LIKED_FEED_LIST_PATH = "my_liked_feed_list";
    }

    public static class DraftList {
        public final static String DRAFT_LIST_PATH = "draft_list";
    }

    public static class ApplyJoinTribeList {
        public final static String APPLY_JOIN_TRIBE_LIST_PATH = "tribeApplyers";
        public final static String TRIBE_ID_PARAM = "tribe_id";
    }

    public static class MedalList {
        public final static String MEDAL_LIST_PATH = "achievement";
        public final static String USER_ID_PARAM = "targetUserId";
    }

    public static class MedalDetail {
        public final static String MEDAL_DETAIL_PATH = "medal_detail";
        public final static String MEDAL_LIST_PARAM = "medal_json";
        public final static String USER_INFO_PARAM = "user_info";
        public final static String POSITION_PARAM = "position";
    }

    public static class SelectServiceCity {
        public final static String SELECT_CITY_PATH = "select_city";
        public final static String CURRENT_CITY_JSON_PARAM = "current_city_json";
    }

    public static class ShopFeedList {
        public static final String SHOP_FEED_LIST_PATH = "shopFeeds";
        public static final String SHOP_ENCODE_ID_PARAM = "shopEncodeId";
    }

    public static class UserHotRankInTag {
        public static final String USER_HOT_RANK_IN_TAG_PATH = "user_hot_rank_in_tag";
        public static final String TAG_JSON_PARAM = "tag_json";
    }

    /**
     * Uses the same key "url" as Web.WEB_URL_PARAM, but is sent under a different path.
     */
    public static class YouZan {
        public static final String YOU_ZAN_PATH = "you_zan";
        public static final String URL_PARAM = "url";
    }

    /**
     * CLICK_MODE takes CLICK_GO_DETAIL (1) or CLICK_SELECT (2) as an int extra.
     */
    public static class SearchProduct {
        public static final String PATH = "search_product";
        public static final String CLICK_MODE = "click_mode";
        public static final String RESULT_SELECT_PRODUCT_JSON = "result_select_product_json";
        public static final int CLICK_GO_DETAIL = 1;
        public static final int CLICK_SELECT = 2;
    }

    public static class ChoseProductCategory {
        public static final String PATH = "yzProductCategory";
    }

    public static class SortGarage {
        public static final String PATH = "sort_garage";
        public static final String GARAGE_LIST_JSON_PARAM = "garage_list_json";
    }

    public static class RongConversationSetting {
        public static final String PATH = "rong_group_setting";
        public static final String CONVERSATION_TYPE_PARAM = "conversation_type";
        public static final String RONG_ID_PARAM = "rong_id";
    }

    public static class TuningCaseChoseCar {
        public static final String PATH = "tuning_case_chose_car";
        public static final String POST_FEED_SAVE_ID_PARAM = "post_feed_save_id";
    }

    /**
     * Set only by build and stored trimmed. It stays null until build is called, and handlerParam
     * dereferences it at once, so build must be called before go or buildIRouter.
     */
    private String pathName;
    /**
     * Extras in insertion order. Duplicate keys are kept, and every pair is forwarded in order to
     * IRouter.with. handlerParam also appends to this list.
     */
    private List<Pair<String, Object>> paramList = new ArrayList<>();
    /**
     * Each entry is passed to IRouter.addFlags separately, in the order it was added.
     */
    private List<Integer> flagList = new ArrayList<>();
    /**
     * Boxed so that null means no request code was set. Only a non-null value reaches
     * IRouter.requestCode.
     */
    private Integer requestCode;
    /**
     * Defaults to true. When false, handlerParam returns null for ordinary paths, but URL and
     * login paths are still handled because they are checked before this flag.
     */
    private boolean canSkip = true;
    /**
     * Passed to IRouter.callback without a null check, so it can be null when no callBack call was
     * made.
     */
    private RouteCallback routeCallback;


    /**
     * Trimming lets a padded value such as " login " match Login.LOGIN_PATH and lets the scheme
     * prefixes be detected. A null path throws NullPointerException here. Calling build again only
     * replaces the path and keeps earlier extras and flags.
     */
    public LorreroRouter build(String path) {
        this.pathName = path.trim();
        return this;
    }

    /**
     * Appends rather than replaces. For example, with("id", 1) followed by with("id", 2) sends
     * both pairs to the library in that order. Values are stored as given and only get typed when
     * IRouter.with receives them.
     */
    public LorreroRouter with(String key, Object param) {
        paramList.add(new Pair<>(key, param));
        return this;
    }

    /**
     * A later call overwrites the earlier value. Once set, it cannot be cleared back to null
     * through this class.
     */
    public LorreroRouter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Each call adds one entry, even if the same flags value was added before.
     */
    public LorreroRouter addFlags(int flags) {
        flagList.add(flags);
        return this;
    }

    /**
     * Takes effect only for paths that pass the URL and login checks in handlerParam.
     */
    public LorreroRouter canSkip(boolean canSkip) {
        this.canSkip = canSkip;
        return this;
    }

    /**
     * Keeps a single callback, and a later call replaces it. It is attached only when handlerParam
     * builds an IRouter, so the URL, login and skip cases never reach it.
     */
    public LorreroRouter callBack(RouteCallback routeCallback) {
        this.routeCallback = routeCallback;
        return this;
    }

    /**
     * Resolves the route with the fragment's context but hands the fragment itself to the library
     * launch. When handlerParam returns null, any URL or login handling has already happened
     * inside it, and nothing more is started here.
     */
    public void go(Fragment fragment) {
        IRouter iRouter = handlerParam(fragment.getContext());
        if (iRouter != null) {
            iRouter.go(fragment);
        }
    }

    /**
     * Same flow as the fragment overload, with the given context used both to resolve the route
     * and to launch it.
     */
    public void go(Context context) {
        IRouter iRouter = handlerParam(context);
        if (iRouter != null) {
            iRouter.go(context);
        }
    }

    /**
     * Returns the configured IRouter without launching it, or null in the URL, login and skip
     * cases. The URL and login cases still open their target during this call, so this method is
     * not free of side effects.
     */
    @Nullable
    public IRouter buildIRouter(Context context) {
        return handlerParam(context);
    }

    /**
     * Uses only the fragment's context, so the caller decides whether to launch the result from
     * the fragment or from a context.
     */
    @Nullable
    public IRouter buildIRouter(Fragment fragment) {
        return handlerParam(fragment.getContext());
    }

    private IRouter handlerParam(Context context) {
        if (pathName.startsWith("lorrero://") ||
                pathName.startsWith("http://") ||
                pathName.startsWith("https://")) {
            // The whole trimmed path is handed over, and null is returned, so the recorded extras,
            // flags, request code and callback are not applied.
            URLRouter.openUrl(pathName, context, null);
            return null;
        }
        if (pathName.equals(Login.LOGIN_PATH)) {
            UserSession.getInstance().startLogin(context);
            return null;
        }
        // Placed after the URL and login branches, so this flag only suppresses library routes.
        if (!canSkip) {
            return null;
        }
        // Runs on every call, so each go or buildIRouter on the same instance appends another
        // from_activity pair. The value is looked up through the application context held by
        // AppContextHolder, not through the context argument.
        with(FROM_ACTIVITY_PARAM, AppUtils.getTopActivityClassName(AppContextHolder.getContext()));
        // The size is read after the append above, so the from_activity pair is included in the
        // loop.
        int paramSize = paramList.size();
        // A fresh library router is created on each call, and this builder's recorded values are
        // replayed into it.
        IRouter iRouter = Router.build(pathName);
        for (int i = 0; i < paramSize; i++) {
            Pair<String, Object> pair = paramList.get(i);
            iRouter.with(pair.first, pair.second);
        }
        for (Integer integer : flagList) {
            iRouter.addFlags(integer);
        }
        // Skipped when no requestCode call was made.
        if (requestCode != null) {
            iRouter.requestCode(requestCode);
        }
        iRouter.callback(routeCallback);

        return iRouter;
    }

    /**
     * Returns the live list, not a copy. Entries added through it are forwarded by the next build,
     * and after a go it also contains the from_activity pair.
     */
    public List<Pair<String, Object>> getParamList() {
        return paramList;
    }

    /**
     * Null before build is called; otherwise the trimmed path.
     */
    public String getPathName() {
        return pathName;
    }
}
