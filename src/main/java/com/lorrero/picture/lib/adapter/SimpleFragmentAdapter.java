/*
 * Pages through a list of media items in a ViewPager, one full preview per position. Each page is
 * built by a fresh ImagePreviewItemHolder that receives the adapter's two shared Glide option sets
 * and its back-press callback. The page's content view doubles as the pager's key object. When the
 * context is a LifecycleOwner, its destroy event clears every held reference.
 */
package com.lorrero.picture.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrero.picture.lib.entity.LocalMedia;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;



public class SimpleFragmentAdapter extends PagerAdapter {

    private List<LocalMedia> images;
    private Context mContext;
    private OnCallBackActivity onBackPressed;
    private RequestOptions gifOptions;
    private RequestOptions imageOptions;

    public SimpleFragmentAdapter(List<LocalMedia> images, Context context,OnCallBackActivity onBackPressed) {
        this.images = images;
        this.mContext = context;
        this.onBackPressed = onBackPressed;
        // GIF requests are sized to 480x800 at high priority and cache both source and decoded
        // results, while still images cache only the source data.
        gifOptions = new RequestOptions().override(480, 800).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        // release held references when the hosting lifecycle is destroyed
        if(mContext instanceof LifecycleOwner){
            ((LifecycleOwner) mContext).getLifecycle().addObserver(new LifecycleObserver(){
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void destory(LifecycleOwner owner){
                    close();
                }
            });
        }
    }

    /**
     * After this runs, getCount reports 0 because images is null, so the pager stops asking for
     * pages.
     */
    private void close() {
        mContext = null;
        images = null;
        onBackPressed = null;
        gifOptions = null;
        imageOptions = null;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the content view itself as the key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Holders are created per page and never recycled, so each visit to a position inflates a
        // new layout.
        ImagePreviewItemHolder holder = new ImagePreviewItemHolder(container, LayoutInflater.from(container.getContext()),gifOptions,imageOptions);
        holder.setOnBackPressed(onBackPressed);
        LocalMedia media = images.get(position);
        holder.bindView(media);
        // PagerAdapter requires instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(holder.getContentView(), 0);
        return holder.getContentView();
    }

    /**
     * Implemented by the host screen so a preview page can trigger the activity's back navigation.
     */
    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }

}
