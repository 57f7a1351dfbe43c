/*
 * Binds a recommended user to a list row. The constructor inflates the row layout and caches the
 * avatar, name, garage text and picture container views, and setBaseItemBean fills them from the
 * User inside a RecommendUserBean. The first three children of the picture container show up to
 * three of the user's images. Any of those three slots without an image is made invisible rather
 * than gone, so the row keeps its width.
 */
package com.lorrero.user.ui.recommend.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.base.bean.Size;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.user.R;
import com.lorrero.user.ui.recommend.holder.enumType.RecommendUserItemType;

import java.util.List;

public class RecommendUserHolder extends BaseVH<RecommendUserHolder.RecommendUserBean> {

  UserSimpleDraweeView userAvatar;
  TextView userName;
  TextView userGarage;
  LinearLayout picContainer;

  public RecommendUserHolder(ViewGroup parent, LayoutInflater inflater) {
    super(inflater.inflate(R.layout.item_recommend_user_layout, parent, false));
    this.userAvatar = (UserSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_user_avator);
    this.userName = (TextView) itemView.findViewById(R.id.textview_user_name);
    this.userGarage = (TextView) itemView.findViewById(R.id.textview_user_garage);
    this.picContainer = (LinearLayout) itemView.findViewById(R.id.linearlayout_pic_container);
  }

  @Override
  public void setBaseItemBean(RecommendUserBean item) {
    super.setBaseItemBean(item);
    User user = item.getObjectBean();
    this.userAvatar.setUser(user);
    this.userName.setText(user.getNickname());
    this.userGarage.setText(user.getCarName());
    List<String> imageArray = user.getImageArray();
    // Caps the number of shown pictures at three. Five images give max 3, two images give max 2,
    // and an empty list gives 0, which hides every slot.
    int max = imageArray.size() > 3 ? 3 : imageArray.size();
    // Also bounded by the child count, so a container with fewer than three children is not read
    // past its end here.
    for (int i = 0; i < 3 && i < this.picContainer.getChildCount(); i++) {
      this.picContainer.getChildAt(i).setVisibility(i < max ? View.VISIBLE : View.INVISIBLE);
    }
    // This loop is bounded only by max and casts each child to LoadUriSimpleDraweeView, so the
    // container needs at least max children of that type.
    for (int i = 0; i < max; i++) {
      LoadUriSimpleDraweeView loadUriSimpleDraweeView = (LoadUriSimpleDraweeView) this.picContainer.getChildAt(i);
      loadUriSimpleDraweeView.setImageSize320Webp(imageArray.get(i));
    }
  }

  public static class RecommendUserBean extends BaseHolderItem<User, RecommendUserItemType> {

    private Size size;

    public RecommendUserBean(User user, RecommendUserItemType itemType, Size size) {
      super(user, itemType);
      this.size = size;
    }
  }


}
