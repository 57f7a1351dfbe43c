package app.contract;

import com.lorrero.lorrero.bean.LikeListResponse;

import java.util.List;

/**
 * Results of LikePresenter.loadLikes; both carry the id of the item whose likes were asked for.
 */
public interface LikeListCallback {

    void onLikeListSuccess(List<LikeListResponse.LikeBean> likes, int targetId);

    void onLikeListError(Throwable throwable, int targetId);
}
