package app.callback;

import com.lorrero.feed.view.FeedView;

/**
 * The feed callbacks under the name the feed presenters take; every callback is FeedView's.
 */
public abstract class CarSerieFeedListener extends FeedView {
}
