package com.lorrero.video.view;

import com.lorrero.base.entity.video.Category;

import java.util.List;

/**
 * What VideoTabPresenter hands its loaded video categories (or a failure) to.
 */
public interface VideoTabView {

    void showCategories(List<Category> categories);

    default void onError(String error) {
    }
}
