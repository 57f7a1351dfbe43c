/*
 * Shows the car brand list in a shared fragment-container layout with its top bar hidden, and
 * keeps itself on the app-wide activity stack while alive. A back press first leaves the
 * fragment's search mode before it closes the screen.
 */
package com.lorrero.lorrero.ui.car;

import android.os.Bundle;
import android.view.View;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.ucrop.R;
import com.chenenyu.router.annotation.Route;

import app.context.ActivityStack;

@Route("carBrandList")
public class BrandListActivity extends BaseActivity {

    /**
     * Set in onCreate and null before that, which is why onBackPressed checks it.
     */
    private BrandListFragment brandListFragment;

    @Override
    public void onBackPressed() {
        if(brandListFragment!=null && brandListFragment.isSearching()){
            brandListFragment.showBrandList();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        findViewById(R.id.top_bar).setVisibility(View.GONE);
        brandListFragment = (BrandListFragment) getFragmentWithTag(BrandListFragment.class,BrandListFragment.class.getSimpleName());
        showFragment(R.id.fragment_container,brandListFragment,BrandListFragment.class.getSimpleName());
        // Matched by the remove call in onDestroy; dropping either one puts the stack out of step
        // with this activity's lifetime.
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }
}
