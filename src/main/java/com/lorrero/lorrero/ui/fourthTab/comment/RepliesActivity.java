/*
 * Activity reached through the "replies" route; it shows CommentFragment in a fragment container
 * under the all-replies title.
 */
package com.lorrero.lorrero.ui.fourthTab.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.ucrop.R;
import com.chenenyu.router.annotation.Route;

@Route("replies")
public class RepliesActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorrero.ucrop.R.layout.activity_fragment_container);
        setTopBarTitle(getString(R.string.all_replies));
        showFragment(R.id.fragment_container, getFragmentWithTag(CommentFragment.class, null), null);
    }
}
