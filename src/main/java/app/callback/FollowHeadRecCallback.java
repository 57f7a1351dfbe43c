package app.callback;

import com.lorrero.feed.view.TagView;

/**
 * The tag callbacks under the name TagPresenter takes; every callback is TagView's.
 */
public abstract class FollowHeadRecCallback extends TagView {
}
