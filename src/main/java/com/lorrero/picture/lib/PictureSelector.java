/*
 * Builds the entry point for one picker launch and moves the picked media into and out of Intents.
 * The activity and the optional fragment are held by weak references, so getActivity and
 * getFragment return null once those are collected. putIntentResult and obtainMultipleResult are
 * the two ends of the result: the first packs a copy of the list under EXTRA_RESULT_SELECTION, and
 * the second unpacks it into a new list.
 */
package com.lorrero.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorrero.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the picker: create(activity or fragment).openGallery(type) / openCamera(type)
 * gives the settings builder; obtainMultipleResult(data) reads what the picker handed back.
 */
public final class PictureSelector {
    /**
     * The extra the picker puts its result list under (an ArrayList of LocalMedia).
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        // Keeps the fragment's activity as it is at this moment. A fragment not yet attached gives
        // a null activity, and then forResult opens nothing.
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * Plays a video file full screen.
     */
    public void externalPictureVideo(String path) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_path", path);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The picked media; an empty list when data holds none.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable list = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            // Anything other than a List under the key gives an empty result instead of a
            // ClassCastException.
            if (list instanceof List) {
                result.addAll((List<LocalMedia>) list);
            }
        }
        return result;
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION,
                data == null ? new ArrayList<LocalMedia>() : new ArrayList<>(data));
    }

    Activity getActivity() {
        return mActivity.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }
}
