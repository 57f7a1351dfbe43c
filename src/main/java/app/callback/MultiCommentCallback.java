package app.callback;

/**
 * The comment callbacks under the name the reply presenter hands to FeedMultiCommentPresenter;
 * every callback is CommentCallback's.
 */
public abstract class MultiCommentCallback extends CommentCallback {
}
