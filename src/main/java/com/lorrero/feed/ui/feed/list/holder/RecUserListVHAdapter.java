/*
 * Adapter for a horizontal card list of recommended users, capped at twelve cards. Each RecUserVH
 * sizes its card to a share of the screen width and shows a brand badge when the user holds the
 * brand role. It fills the avatar, name, follow button and a description line, and forwards a
 * click on the card to the avatar's own click handling.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.UserRoleBean;
import com.lorrero.base.entity.user.enumType.UserRoleType;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter;
import com.lorrero.feed.R;

import java.util.List;

import app.context.AppContextHolder;

public class RecUserListVHAdapter extends CardAdapter {

    private LayoutInflater inflater;
    /**
     * Holds no list until setUsers is called, so getItemCount needs setUsers to run first. The
     * caller's list is kept as is.
     */
    private List<User> users;

    public void setUsers(List<User> users){
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most twelve cards: fifteen users show twelve cards and five users show five.
        return users.size() <= 12 ? users.size() : 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecUserVH vh = (RecUserVH)holder;
        vh.bind(users.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // the inflater is created lazily from the parent's context
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View user = inflater.inflate(R.layout.item_feed_rec_user_layout, viewGroup, false);
        return new RecUserVH(user);
    }



    public static class RecUserVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        UserSimpleDraweeView face;
        UserNameTextView name;
        TextView desc;
        FocusBtnView focusBtn;
        TextView brandTag;
        User user;
        int width;

        public RecUserVH(View itemView) {
            super(itemView);
            face = itemView.findViewById(R.id.simpledraweeview_user_face);
            name = itemView.findViewById(R.id.textview_user_name);
            desc = itemView.findViewById(R.id.textview_user_desc);
            focusBtn = itemView.findViewById(R.id.focusbtnview_focus_btn);
            brandTag = itemView.findViewById(R.id.textview_brand_tag);

            itemView.setOnClickListener(this);
            // Only the width is fixed, at 10/25 of the screen, so 1080 px gives 432 px. The height
            // stays as the layout sets it.
            width = ScreenUtils.getScreenWidth(itemView.getContext()) * 10 / 25;
            itemView.getLayoutParams().width = width;

            // Styles the follow button once per holder, taking its resources from the application
            // context rather than from the item view.
            focusBtn.setBackground(AppContextHolder.getContext().getResources().getDrawable(R.drawable.focus_btn_selector_blue_white));
            focusBtn.setTextColor(AppContextHolder.getContext().getResources().getColorStateList(R.color.text_fffff_b8b8b8_selector));
        }

        public void bind(User user){
            this.user = user;


            //user role
            brandTag.setVisibility(View.GONE);
            if(user.getUserRoles() != null){
                for(UserRoleBean response : user.getUserRoles()){
                    if(response.getRoleId() == UserRoleType.BRAND.getTag()){
                        brandTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            face.setUser(user);
            name.setUser(user);

            String carName = user.getCarName();

            // The car name takes priority. The intro is the fallback when the car name is null or
            // empty.
            if(TextUtils.isEmpty(carName)){
                desc.setText(user.getIntro());
            }else {
                desc.setText(carName);
            }
            focusBtn.setUser(user);
        }

        @Override
        public void onClick(View v) {
            face.onClick(v);
        }
    }
}
