/*
 * Registers 24 feed-module routes into the collector, each keyed by the exact string used to open
 * that activity. Keys mix camelCase ("feedDetail", "shopFeeds") and underscores ("post_feed"), and
 * several differ from their class names, so trace a route by its key, not by the class.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.feed.ui.categories.KolAllCategriesActivity;
import com.lorrero.feed.ui.feed.CrimeCommentActivity;
import com.lorrero.feed.ui.feed.CrimeFeedActivity;
import com.lorrero.feed.ui.feed.FeedCommentListActivity;
import com.lorrero.feed.ui.feed.detail.NormalFeedDetailActivity;
import com.lorrero.feed.ui.feed.list.TagFeedListActivity;
import com.lorrero.feed.ui.feed.list.UserFeedListActivity;
import com.lorrero.feed.ui.feed.shop.ShopFeedListActivity;
import com.lorrero.feed.ui.post.PostFeedActivity;
import com.lorrero.feed.ui.post.PostQuestionActivity;
import com.lorrero.feed.ui.post.PostRetweetFeedActivity;
import com.lorrero.feed.ui.post.article.DraftListActivity;
import com.lorrero.feed.ui.post.article.PostArticleInClientActivity;
import com.lorrero.feed.ui.post.article.SortArticleContentListActivity;
import com.lorrero.feed.ui.post.discuss.PostDiscussActivity;
import com.lorrero.feed.ui.post.filter.PicFilterActivity;
import com.lorrero.feed.ui.post.magazine.CreateMagazineActivity;
import com.lorrero.feed.ui.post.tuning.PostTuningCaseActivity;
import com.lorrero.feed.ui.post.tuning.TuningCaseChoseCarActivity;
import com.lorrero.feed.ui.tag.TagListActivity;
import com.lorrero.feed.ui.tag.UserFollowTagListActivity;
import com.lorrero.feed.ui.tag.UserHotRankInTagActivity;
import com.lorrero.feed.ui.topic.HistoryTopicListActivity;
import com.lorrero.feed.ui.topic.TopicDetailActivity;

import java.util.Map;

/**
 * Route table of lib_feed.
 */
public class Lib_feedRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("create_magazine", CreateMagazineActivity.class);
        collector.put("crime_comment", CrimeCommentActivity.class);
        collector.put("crime_feed", CrimeFeedActivity.class);
        collector.put("draft_list", DraftListActivity.class);
        // The key "feedDetail" is case-sensitive; "feed_detail" or "FeedDetail" would not match.
        collector.put("feedDetail", NormalFeedDetailActivity.class);
        collector.put("feed_comment_list", FeedCommentListActivity.class);
        // The key is spelled "fliter_pic", and only that spelling reaches PicFilterActivity.
        collector.put("fliter_pic", PicFilterActivity.class);
        collector.put("kolallcategries", KolAllCategriesActivity.class);
        collector.put("post_article_in_client", PostArticleInClientActivity.class);
        collector.put("post_discuss", PostDiscussActivity.class);
        collector.put("post_tuning_case", PostTuningCaseActivity.class);
        collector.put("post_feed", PostFeedActivity.class);
        collector.put("post_question", PostQuestionActivity.class);
        collector.put("post_retweet_feed", PostRetweetFeedActivity.class);
        // The key "previousTopics" opens HistoryTopicListActivity; the two names do not match.
        collector.put("previousTopics", HistoryTopicListActivity.class);
        // The key "rec_tag_list" opens TagListActivity, not a class named after the key.
        collector.put("rec_tag_list", TagListActivity.class);
        collector.put("shopFeeds", ShopFeedListActivity.class);
        collector.put("sort_article_content", SortArticleContentListActivity.class);
        // The key "tagDetail" opens TagFeedListActivity, and "topicDetail" below opens
        // TopicDetailActivity.
        collector.put("tagDetail", TagFeedListActivity.class);
        collector.put("topicDetail", TopicDetailActivity.class);
        collector.put("tuning_case_chose_car", TuningCaseChoseCarActivity.class);
        collector.put("user_feed_list", UserFeedListActivity.class);
        collector.put("user_follow_tag", UserFollowTagListActivity.class);
        collector.put("user_hot_rank_in_tag", UserHotRankInTagActivity.class);
    }
}
