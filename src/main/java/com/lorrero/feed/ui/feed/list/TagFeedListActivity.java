/*
 * Routed screen, under route "tagDetail", that shows one tag's feed list. It injects the tag name
 * and id from the launch intent, hands them to a TagFeedListFragmentV2 as arguments and shows that
 * fragment in the container. It asks for a transparent status bar, and on destroy it dismisses the
 * share dialog if one is held.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.feed.ui.tag.TagFeedListFragmentV2;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

@Route(value = "tagDetail")
public class TagFeedListActivity extends BaseActivity {

    @InjectParam(key = "name")
    String tagName;

    @InjectParam(key = "id")
    int tagId;

    TagFeedListFragmentV2 tagFeedListFragment;
    ShareDialogV2  shareDialogV2;

    @Override
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected int getStatuBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_fragment_container);

        // This must run before the bundle below is built, because tagName and tagId hold their
        // defaults, null and 0, until the extras are injected.
        Router.injectParams(this);


        tagFeedListFragment = (TagFeedListFragmentV2) getFragmentWithTag(TagFeedListFragmentV2.class, null);

        Bundle bundle = new Bundle();
        bundle.putString("fragment_tag_name", tagName);
        bundle.putInt("fragment_id_name", tagId);
        tagFeedListFragment.setArguments(bundle);
        showFragment(R.id.fragment_container, tagFeedListFragment, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialogV2 != null) {
            shareDialogV2.dismiss();
            // The reference is cleared so the activity no longer holds the dismissed dialog.
            shareDialogV2 = null;
        }
    }
}
