/*
 * Shows a list of media one per page in a ViewPager and lets the user change the pick from there.
 * onCreate reads the settings, the list to page through ("selectList"), the pick so far
 * ("previewSelectList") and the start page from the arguments, falling back to the shared
 * PictureSelectionConfig. It also subscribes to RxBus so that a close event (2772) closes the
 * host. Each tap on the check mark edits selectImages in place, renumbers it and posts a copy.
 * "Done" starts the crop screen on the activity or gives a copy of the pick to the host's
 * onResult. Both of those, and closing, are skipped while no PicSeletorInter has been set.
 */
package com.lorrero.picture.lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.picture.lib.adapter.SimpleFragmentAdapter;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.EventEntity;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.rxbus2.RxBus;
import com.lorrero.picture.lib.tools.ToastManage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The preview page: the given pictures one per page (swipe), the current one picked or unpicked by
 * its check mark within the settings' limits, and "done" handing the pick on (cropped first when
 * the settings say so). Every change of the pick is posted (RxBus, 2774) for the grid.
 */
public class PicturePreviewFragment extends Fragment implements View.OnClickListener,
        SimpleFragmentAdapter.OnCallBackActivity {
    private PictureSelectionConfig config;
    /**
     * Set by the host through setPicSeletorInter and null until then; every use checks it.
     */
    private PicSeletorInter picSeletorInter;
    private List<LocalMedia> images = new ArrayList<>();
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Index of the page on screen. onPageSelected keeps it in step with the ViewPager, and
     * getCurrentMedia reads it.
     */
    private int position;
    private ViewPager viewPager;
    private TextView pictureTitle;
    private TextView check;
    private TextView tvImgNum;
    private TextView tvOk;
    /**
     * Holds the RxBus subscription made in onCreate. It is cleared in onDestroy so events stop
     * reaching a destroyed fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setPicSeletorInter(PicSeletorInter picSeletorInter) {
        this.picSeletorInter = picSeletorInter;
    }

    public PictureSelectionConfig getConfig() {
        return config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments are treated as an empty Bundle, so every value below takes its
        // default.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        config = arguments.getParcelable(PictureSelectorFragment.CONFIG_PARAM);
        if (config == null) {
            config = PictureSelectionConfig.getInstance();
        }
        // Unchecked casts of whatever lists were put under these keys. null leaves the empty lists
        // from the fields.
        List<LocalMedia> list = (List<LocalMedia>) arguments.getSerializable("selectList");
        if (list != null) {
            images = list;
        }
        List<LocalMedia> selected = (List<LocalMedia>) arguments.getSerializable("previewSelectList");
        if (selected != null) {
            selectImages = selected;
        }
        position = arguments.getInt("position", 0);
        // Delivered on the main thread because the handler closes the host activity, whatever
        // thread posted the event.
        disposables.add(RxBus.getDefault().toObservable(EventEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventEntity>() {
                    @Override
                    public void accept(EventEntity event) {
                        if (event.what == PictureSelectorFragment.EVENT_CLOSE_PREVIEW) {
                            if (picSeletorInter != null) {
                                picSeletorInter.dismissDialog();
                                picSeletorInter.closeActivity();
                            }
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.picture_preview_fragment, container, false);
        viewPager = rootView.findViewById(R.id.preview_pager);
        pictureTitle = rootView.findViewById(R.id.picture_title);
        check = rootView.findViewById(R.id.check);
        tvImgNum = rootView.findViewById(R.id.tv_img_num);
        tvOk = rootView.findViewById(R.id.tv_ok);
        rootView.findViewById(R.id.picture_left_back).setOnClickListener(this);
        rootView.findViewById(R.id.ll_check).setOnClickListener(this);
        rootView.findViewById(R.id.id_ll_ok).setOnClickListener(this);

        viewPager.setAdapter(new SimpleFragmentAdapter(images, rootView.getContext(), this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showPage();
            }
        });
        // Only an index inside the list is applied, without animation, so the page appears
        // directly. Page 0 needs no call because the pager starts there.
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showPage();
        showSelectCount();
        return rootView;
    }

    /**
     * The media on screen, or null when there is none.
     */
    @Nullable
    public LocalMedia getCurrentMedia() {
        return position >= 0 && position < images.size() ? images.get(position) : null;
    }

    public List<LocalMedia> getSelectImages() {
        return selectImages;
    }

    private void showPage() {
        // A 1-based page over the count: position 2 of 5 media reads "3/5", and an empty list
        // reads "0/0".
        pictureTitle.setText((images.isEmpty() ? 0 : position + 1) + "/" + images.size());
        LocalMedia media = getCurrentMedia();
        check.setSelected(media != null && indexOfSelected(media) >= 0);
    }

    private void showSelectCount() {
        // With nothing picked, the count badge is hidden but keeps its space (INVISIBLE), and the
        // button shows the "please select" text.
        boolean enable = !selectImages.isEmpty();
        tvImgNum.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        tvImgNum.setText(String.valueOf(selectImages.size()));
        tvOk.setText(getString(enable ? R.string.picture_completed : R.string.picture_please_select));
        tvOk.setSelected(enable);
    }

    /**
     * Media are matched by path, not by object, so a LocalMedia with the same path counts as
     * picked even when it is another object. Returns -1 when the media is not picked.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            if (TextUtils.equals(selectImages.get(i).getPath(), media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picture_left_back) {
            onActivityBackPressed();
        } else if (id == R.id.ll_check) {
            toggleCurrent();
        } else if (id == R.id.id_ll_ok) {
            submit();
        }
    }

    /**
     * Picks or unpicks the media on screen: in single mode a pick replaces the earlier one, in
     * multi mode none is added past maxSelectNum.
     */
    private void toggleCurrent() {
        LocalMedia media = getCurrentMedia();
        if (media == null) {
            return;
        }
        int index = indexOfSelected(media);
        if (index >= 0) {
            selectImages.remove(index);
        } else {
            // selectionMode 1 is single mode: the earlier pick is dropped so the new one replaces
            // it.
            if (config.selectionMode == 1) {
                selectImages.clear();
            } else if (selectImages.size() >= config.maxSelectNum) {
                boolean video = PictureMimeType.parsePictureType(media.getPictureType()) == PictureMimeType.ofVideo();
                ToastManage.show(getContext(), getString(video ? R.string.picture_message_video_max_num
                        : R.string.picture_message_max_num, config.maxSelectNum));
                return;
            }
            selectImages.add(media);
        }
        // Renumbers 1..n after any add or removal, so removing the second of three makes the
        // former third number 2.
        for (int i = 0; i < selectImages.size(); i++) {
            selectImages.get(i).setNum(i + 1);
        }
        showPage();
        showSelectCount();
        // A copy is posted so the receiver never shares this list; the grid rebinds its pick from
        // it.
        RxBus.getDefault().post(new EventEntity(PictureSelectorFragment.EVENT_SELECTION_CHANGED,
                new ArrayList<>(selectImages)));
    }

    /**
     * Hands the pick on; with nothing picked, the media on screen is the pick.
     */
    private void submit() {
        // With nothing picked, the media on screen is toggled in under the same rules as a tap on
        // the check mark.
        if (selectImages.isEmpty()) {
            LocalMedia media = getCurrentMedia();
            if (media != null) {
                toggleCurrent();
            }
        }
        // At least one media is needed even when minSelectNum is 0 or less. For example,
        // minSelectNum 3 with 2 picked shows the toast and stops.
        if (selectImages.size() < Math.max(1, config.minSelectNum)) {
            ToastManage.show(getContext(), getString(R.string.picture_min_img_num, Math.max(1, config.minSelectNum)));
            return;
        }
        List<LocalMedia> result = new ArrayList<>(selectImages);
        // Only the first media's type decides whether the crop runs.
        boolean image = PictureMimeType.parsePictureType(result.get(0).getPictureType()) == PictureMimeType.ofImage();
        FragmentActivity activity = getActivity();
        // The crop is started on the activity, not on this fragment, so the activity's
        // onActivityResult receives the crop result.
        if (config.enableCrop && image && activity != null) {
            activity.startActivityForResult(PictureSelectorFragment.createCropIntent(activity, config, result),
                    PictureSelectorFragment.cropRequestCode(config, result));
        } else if (picSeletorInter != null) {
            picSeletorInter.onResult(result);
        }
    }

    @Override
    public void onActivityBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes the subscription but leaves the CompositeDisposable usable.
        disposables.clear();
        super.onDestroy();
    }
}
