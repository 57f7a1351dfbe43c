/*
 * Routed screen, under route "user_feed_list", that lists one user's posts. It injects the user id
 * and name from the intent, titles the top bar with the name and passes the id to a
 * UserFeedListFragment shown in the container.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

@Route(value = "user_feed_list")
public class UserFeedListActivity extends BaseActivity {

    @InjectParam(key = "user_id")
    int uid;

    @InjectParam(key = "user_name")
    String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);


        Router.injectParams(this);


        // Without a name the title is just "帖子" (posts); with a name such as "Li" it becomes
        // "Li的帖子".
        if (TextUtils.isEmpty(userName)) {
            setTopBarTitle("帖子");
        } else {
            setTopBarTitle(userName + "的帖子");
        }

        UserFeedListFragment tagFeedListFragment = (UserFeedListFragment) getFragmentWithTag(UserFeedListFragment.class, null);

        Bundle bundle = new Bundle();
        bundle.putInt("fragment_user_id", uid);
        tagFeedListFragment.setArguments(bundle);
        showFragment(R.id.fragment_container, tagFeedListFragment, null);
    }
}
