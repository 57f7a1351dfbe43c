package app.callback;

import com.lorrero.feed.view.PostFeedView;

/**
 * The post callbacks under the name PostFeedPresenter takes; every callback is PostFeedView's.
 */
public class PostFeedCallback extends PostFeedView {
}
