package com.lorrero.video.presenter;

/**
 * Loads the video categories for a VideoTabView.
 */
public interface IVideoTabPresenter {

    void loadCategories();

    void onDetach();
}
