package com.shizhefei.view.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for shizhefei's RecyclingPagerAdapter (com.shizhefei.view.viewpager; not served by
 * any registry): own code written from the app's caller. A PagerAdapter whose pages are views made
 * by getView(position, convertView, container), like a ListView adapter; the views of destroyed
 * pages are kept per view type and handed back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final SparseArray<List<View>> scrap = new SparseArray<>();
    private final Map<View, Integer> viewTypes = new WeakHashMap<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int type = getItemViewType(position);
        View convertView = null;
        List<View> views = scrap.get(type);
        if (views != null && !views.isEmpty()) {
            convertView = views.remove(views.size() - 1);
        }
        View view = getView(position, convertView, container);
        viewTypes.put(view, type);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Integer type = viewTypes.get(view);
        int viewType = type == null ? 0 : type;
        List<View> views = scrap.get(viewType);
        if (views == null) {
            views = new ArrayList<>();
            scrap.put(viewType, views);
        }
        views.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
