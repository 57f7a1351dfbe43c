/*
 * Runs the picker's gallery page on top of a PictureSelectorView grid and a FolderPopWindow. The
 * settings come lazily from the arguments under CONFIG_PARAM, or else from the shared
 * PictureSelectionConfig. onViewCreated then opens the camera (camera mode, first creation only)
 * or loads the device's media on an io thread and binds the first folder. The pick moves from the
 * grid through onChange, to the preview through Intent extras, and back through RxBus events 2771
 * and 2774. Paths that end a pick without a crop result go through handleResult, which starts the
 * crop screen or calls the host's onResult; camera and crop answers come back through
 * onActivityResult, routed by request code.
 */
package com.lorrero.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorrero.picture.lib.adapter.PictureImageGridAdapter;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.EventEntity;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.entity.LocalMediaFolder;
import com.lorrero.picture.lib.model.LocalMediaLoader;
import com.lorrero.picture.lib.rxbus2.RxBus;
import com.lorrero.picture.lib.tools.PictureFileUtils;
import com.lorrero.picture.lib.tools.ToastManage;
import com.lorrero.picture.lib.widget.FolderPopWindow;
import com.lorrero.ucrop.UCropActivity;
import com.lorrero.ucrop.UCropMulti;
import com.lorrero.ucrop.model.CutInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The gallery page of the picker: the device's media in a grid (by folder, chosen from the title),
 * a camera cell, the pick within the settings' limits, preview, crop, and the pick handed to the
 * host (PicSeletorInter.onResult). Subclasses change the layout (getLayoutId, with the same view
 * ids), the grid adapter (createGridAdapter) and the reactions (onChange, onPictureClick, ...).
 */
public class PictureSelectorFragment extends Fragment implements View.OnClickListener,
        PictureImageGridAdapter.OnPhotoSelectChangedListener, FolderPopWindow.OnItemClickListener {
    /**
     * The settings (a PictureSelectionConfig) in the fragment's arguments.
     */
    public static final String CONFIG_PARAM = "PictureSelectorConfig";
    /**
     * Request codes for the camera shot and the two permission requests, handled in
     * onActivityResult and onRequestPermissionsResult.
     */
    static final int REQUEST_CAMERA = 909;
    static final int REQUEST_READ_PERMISSION = 2;
    static final int REQUEST_CAMERA_PERMISSION = 3;
    /**
     * RxBus events between the grid and the preview.
     */
    static final int EVENT_PREVIEW_RESULT = 2771;
    /**
     * This page posts 2772 to close the preview; 2774 carries a changed pick from the preview to
     * the grid.
     */
    static final int EVENT_CLOSE_PREVIEW = 2772;
    static final int EVENT_SELECTION_CHANGED = 2774;

    /**
     * Views from the layout; each use checks for null.
     */
    protected View rl_picture_title;
    protected ImageView picture_left_back;
    protected TextView picture_title;
    protected TextView picture_right;
    protected View rl_bottom;
    protected TextView picture_id_preview;
    protected TextView picture_tv_img_num;
    protected TextView picture_tv_ok;
    protected View id_ll_ok;
    protected TextView tv_empty;

    /**
     * Null when the layout has no picture_recycler. Preview, submit and the camera's multi-mode
     * path then do nothing, and findMedia builds new media.
     */
    private PictureSelectorView pictureSelectorView;
    private FolderPopWindow folderWindow;
    private PictureSelectionConfig config;
    /**
     * Set by the host and null until then. Without it, results are dropped, the camera folder
     * comes from the settings, and closing just finishes the activity.
     */
    private PicSeletorInter picSeletorInter;
    /**
     * Holds the RxBus subscription and the media load; clearing them in onDestroy stops both from
     * calling back into a destroyed fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public int getLayoutId() {
        return R.layout.picture_selector_fragment;
    }

    public PictureSelectionConfig getConfig() {
        // Resolved once and cached: the arguments' config comes first, and the shared instance is
        // the fallback when the arguments hold none.
        if (config == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                config = arguments.getParcelable(CONFIG_PARAM);
            }
            if (config == null) {
                config = PictureSelectionConfig.getInstance();
            }
        }
        return config;
    }

    public PicSeletorInter getPicSeletorInter() {
        return picSeletorInter;
    }

    public void setPicSeletorInter(PicSeletorInter picSeletorInter) {
        this.picSeletorInter = picSeletorInter;
    }

    @Nullable
    public PictureSelectorView getPictureSelectorView() {
        return pictureSelectorView;
    }

    @Nullable
    public FolderPopWindow getFolderWindow() {
        return folderWindow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Delivered on the main thread because onPreviewEvent rebinds the grid and may start the
        // crop screen.
        disposables.add(RxBus.getDefault().toObservable(EventEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventEntity>() {
                    @Override
                    public void accept(EventEntity event) {
                        onPreviewEvent(event);
                    }
                }));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Camera mode opens the camera instead of the gallery, and only on first creation. After
        // recreation the camera was already started, and its answer arrives through
        // onActivityResult.
        if (getConfig().camera) {
            if (savedInstanceState == null) {
                startOpenCamera();
            }
        } else {
            startToLoadGallery();
        }
    }

    /**
     * Finds the page's views by id (each may be missing from a subclass's layout) and sets up the
     * grid and the folder list.
     */
    public void initView(View rootView, Bundle bundle) {
        PictureSelectionConfig config = getConfig();
        rl_picture_title = rootView.findViewById(R.id.rl_picture_title);
        picture_left_back = rootView.findViewById(R.id.picture_left_back);
        picture_title = rootView.findViewById(R.id.picture_title);
        picture_right = rootView.findViewById(R.id.picture_right);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);
        picture_id_preview = rootView.findViewById(R.id.picture_id_preview);
        picture_tv_img_num = rootView.findViewById(R.id.picture_tv_img_num);
        picture_tv_ok = rootView.findViewById(R.id.picture_tv_ok);
        id_ll_ok = rootView.findViewById(R.id.id_ll_ok);
        tv_empty = rootView.findViewById(R.id.tv_empty);
        setOnClick(picture_left_back);
        setOnClick(picture_title);
        setOnClick(picture_right);
        setOnClick(picture_id_preview);
        setOnClick(id_ll_ok);
        if (picture_title != null) {
            // Audio lists get the all-audio title and lose the preview button; other types start
            // with the camera-roll title.
            picture_title.setText(config.mimeType == PictureMimeType.ofAudio()
                    ? getString(R.string.picture_all_audio) : getString(R.string.picture_camera_roll));
        }
        if (picture_id_preview != null && config.mimeType == PictureMimeType.ofAudio()) {
            picture_id_preview.setVisibility(View.GONE);
        }

        folderWindow = new FolderPopWindow(rootView.getContext());
        folderWindow.setPictureTitleView(picture_title);
        folderWindow.setOnItemClickListener(this);

        // A layout without picture_recycler gets no grid setup; the rest of the page still works.
        pictureSelectorView = rootView.findViewById(R.id.picture_recycler);
        if (pictureSelectorView != null) {
            pictureSelectorView.init(config);
            pictureSelectorView.setGridAdapter(createGridAdapter(rootView.getContext(), config));
            pictureSelectorView.setShowCamera(config.isCamera);
            pictureSelectorView.setOnPhotoSelectChangedListener(this);
            // A copy of the preset pick, so changes in the grid don't alter the settings' list.
            List<LocalMedia> selected = config.selectionMedias == null
                    ? new ArrayList<LocalMedia>() : new ArrayList<>(config.selectionMedias);
            pictureSelectorView.bindSelectImages(selected);
        }
    }

    private void setOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Subclasses can return their own adapter here; it is built once, in initView.
     */
    public PictureImageGridAdapter createGridAdapter(Context context, PictureSelectionConfig config) {
        return new PictureImageGridAdapter(context, config);
    }

    /**
     * Reads the device's media in the background (after asking for the read permission when it is
     * missing); onReadLocalMediaSuc gets the folders.
     */
    public void startToLoadGallery() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // Without every permission, the request goes out and loading stops;
        // onRequestPermissionsResult calls this method again once all are granted.
        String[] permissions = readPermissions();
        if (!granted(context, permissions)) {
            requestPermissions(permissions, REQUEST_READ_PERMISSION);
            return;
        }
        final PictureSelectionConfig config = getConfig();
        disposables.add(Observable.fromCallable(new Callable<List<LocalMediaFolder>>() {
                    @Override
                    public List<LocalMediaFolder> call() {
                        return new LocalMediaLoader(context.getApplicationContext(), config).load();
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new UnreadableImageFolderFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalMediaFolder>>() {
                    @Override
                    public void accept(List<LocalMediaFolder> folders) {
                        onReadLocalMediaSuc(folders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onReadLocalMediaFail(throwable);
                    }
                }));
    }

    /**
     * Shows the first folder (all media) and fills the folder list.
     */
    public void onReadLocalMediaSuc(List<LocalMediaFolder> localMediaFolderList) {
        if (folderWindow != null) {
            folderWindow.bindFolder(localMediaFolderList);
        }
        // A null or empty list shows the empty text and binds nothing. Otherwise the first folder
        // is the one shown.
        boolean empty = localMediaFolderList == null || localMediaFolderList.isEmpty();
        if (tv_empty != null) {
            tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (empty) {
            return;
        }
        LocalMediaFolder folder = localMediaFolderList.get(0);
        if (picture_title != null) {
            picture_title.setText(folder.getName());
        }
        if (pictureSelectorView != null) {
            pictureSelectorView.bindImagesData(folder.getImages());
        }
    }

    public void onReadLocalMediaFail(Throwable throwable) {
        if (tv_empty != null) {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String folderName, List<LocalMedia> images) {
        if (picture_title != null) {
            picture_title.setText(folderName);
        }
        if (pictureSelectorView != null) {
            pictureSelectorView.bindImagesData(images);
            // Scrolls back to the top because the new folder's media replace the old ones in the
            // grid.
            pictureSelectorView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back arrow and the right-hand button close the picker without a result.
        if (id == R.id.picture_left_back || id == R.id.picture_right) {
            closeActivity();
        } else if (id == R.id.picture_title) {
            if (folderWindow == null) {
                return;
            }
            if (folderWindow.isShowing()) {
                folderWindow.dismiss();
            } else if (!folderWindow.getFolders().isEmpty()) {
                // Drops below the title bar, or below the tapped title when the layout has no
                // title bar. An empty folder list opens nothing.
                folderWindow.showAsDropDown(rl_picture_title != null ? rl_picture_title : v);
            }
        } else if (id == R.id.picture_id_preview) {
            if (pictureSelectorView != null && !pictureSelectorView.getSelectedImages().isEmpty()) {
                List<LocalMedia> selected = pictureSelectorView.getSelectedImages();
                // Previews only the pick, starting at its first item; bottomPreview true marks
                // this kind of preview.
                startPreview(selected, 0, true);
            }
        } else if (id == R.id.id_ll_ok) {
            submitSelectMedia();
        }
    }

    @Override
    public void onTakePhoto() {
        startOpenCamera();
    }

    /**
     * The pick changed: the bottom bar shows how many are picked.
     */
    @Override
    public void onChange(List<LocalMedia> selectImages, int position) {
        // Null counts as an empty pick: the buttons are disabled and the count shows 0 but stays
        // hidden.
        int size = selectImages == null ? 0 : selectImages.size();
        boolean enable = size > 0;
        if (id_ll_ok != null) {
            id_ll_ok.setEnabled(enable);
        }
        if (picture_id_preview != null) {
            picture_id_preview.setEnabled(enable);
            picture_id_preview.setSelected(enable);
        }
        if (picture_tv_ok != null) {
            picture_tv_ok.setSelected(enable);
            picture_tv_ok.setText(getString(enable ? R.string.picture_completed : R.string.picture_please_select));
        }
        if (picture_tv_img_num != null) {
            // INVISIBLE keeps the badge's space, so the bar's layout doesn't shift as the count
            // appears.
            picture_tv_img_num.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            picture_tv_img_num.setText(String.valueOf(size));
        }
    }

    /**
     * A tapped picture opens the preview, a tapped video plays; without preview, a single pick
     * ends the picker at once.
     */
    @Override
    public void onPictureClick(LocalMedia media, int position) {
        PictureSelectionConfig config = getConfig();
        int mimeType = PictureMimeType.parsePictureType(media.getPictureType());
        // Images open the preview over the whole shown list at the tapped position; videos play
        // full screen when enPreviewVideo is set.
        if (mimeType == PictureMimeType.ofImage() && config.enablePreview) {
            List<LocalMedia> images = pictureSelectorView == null
                    ? new ArrayList<LocalMedia>() : pictureSelectorView.getImages();
            startPreview(images, position, false);
        } else if (mimeType == PictureMimeType.ofVideo() && config.enPreviewVideo) {
            Intent intent = new Intent(getContext(), PictureVideoPlayActivity.class);
            intent.putExtra("video_path", media.getPath());
            startActivity(intent);
        } else if (config.selectionMode == 1) {
            List<LocalMedia> result = new ArrayList<>();
            result.add(media);
            handleResult(result);
        }
    }

    /**
     * Hands the pick on: refused below minSelectNum; cropped first when the settings say so.
     */
    public void submitSelectMedia() {
        if (pictureSelectorView == null) {
            return;
        }
        List<LocalMedia> selected = new ArrayList<>(pictureSelectorView.getSelectedImages());
        PictureSelectionConfig config = getConfig();
        // For example, minSelectNum 2 with 1 picked shows the toast; the first picked media
        // decides the video wording.
        if (selected.size() < config.minSelectNum) {
            boolean video = !selected.isEmpty()
                    && PictureMimeType.parsePictureType(selected.get(0).getPictureType()) == PictureMimeType.ofVideo();
            ToastManage.show(getContext(), getString(video ? R.string.picture_min_video_num
                    : R.string.picture_min_img_num, config.minSelectNum));
            return;
        }
        // With minSelectNum 0, an empty pick passes the check above but is still not handed on,
        // since handleResult reads the first item.
        if (selected.isEmpty()) {
            return;
        }
        handleResult(selected);
    }

    private void handleResult(List<LocalMedia> result) {
        PictureSelectionConfig config = getConfig();
        // result must hold at least one media, since the first one decides whether the crop
        // applies.
        boolean image = PictureMimeType.parsePictureType(result.get(0).getPictureType()) == PictureMimeType.ofImage();
        if (config.enableCrop && image) {
            startForResult(createCropIntent(getContext(), config, result), cropRequestCode(config, result));
        } else if (picSeletorInter != null) {
            picSeletorInter.onResult(result);
        }
    }

    /**
     * Opens the preview of previewImages at position; previewSelectList is the pick so far.
     */
    protected void startPreview(List<LocalMedia> previewImages, int position, boolean bottomPreview) {
        if (pictureSelectorView == null || getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), PicturePreviewActivityV2.class);
        // ArrayList copies, so putExtra can serialize them.
        intent.putExtra("selectList", (Serializable) new ArrayList<>(previewImages));
        intent.putExtra("previewSelectList", (Serializable) new ArrayList<>(pictureSelectorView.getSelectedImages()));
        intent.putExtra("position", position);
        intent.putExtra("bottom_preview", bottomPreview);
        // The code follows the selection mode; onActivityResult treats both codes the same way.
        startForResult(intent, getConfig().selectionMode == 1
                ? UCropActivity.REQUEST_CROP : UCropMulti.REQUEST_MULTI_CROP);
    }

    /**
     * Shoots a picture (or video) with the device's camera app into a new file.
     */
    protected void startOpenCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Without the camera permission, the request goes out and this method runs again from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        PictureSelectionConfig config = getConfig();
        boolean video = config.mimeType == PictureMimeType.ofVideo();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the shot: a toast is shown, and in camera mode the picker closes because
        // it has nothing else to show.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastManage.show(context, getString(R.string.picture_camera_unavailable));
            if (config.camera) {
                closeActivity();
            }
            return;
        }
        // The host's folder is used when there is a host; otherwise the settings' folder is used.
        String outputDir = picSeletorInter != null ? picSeletorInter.getOutputCameraPath() : config.outputCameraPath;
        File file = PictureFileUtils.createCameraFile(context,
                video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(), outputDir, null);
        if (picSeletorInter != null) {
            // The path is kept on the host, which saves it across recreation, so onCameraResult
            // can read it.
            picSeletorInter.setCameraPath(file.getAbsolutePath());
        }
        // The camera app gets a content Uri from the picker's FileProvider. This authority must
        // match the provider's in the manifest, and the grant flags let the camera app write the
        // file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".picture.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // EXTRA_DURATION_LIMIT is in seconds; 0 or less leaves the recording length unlimited.
        if (video && config.videoMaxSecond > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.videoMaxSecond);
        }
        startForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted only when at least one result came back and every result is granted, so an empty
        // array from a cancelled request counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == REQUEST_READ_PERMISSION) {
            // A denied read permission closes the picker, because the gallery cannot load without
            // it.
            if (granted) {
                startToLoadGallery();
            } else {
                ToastManage.show(getContext(), getString(R.string.picture_jurisdiction));
                closeActivity();
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (granted) {
                startOpenCamera();
            } else {
                ToastManage.show(getContext(), getString(R.string.picture_camera));
                // A denied camera permission closes the picker only in camera mode; the gallery
                // stays open otherwise.
                if (getConfig().camera) {
                    closeActivity();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCropActivity.REQUEST_CROP || requestCode == UCropMulti.REQUEST_MULTI_CROP) {
                // The preview answers under the code it was opened with, whichever crop it ran.
                if (UCropMulti.getOutput(data).isEmpty()) {
                    // An empty multi-crop output is read as a single-crop result.
                    onSingleCropResult(data);
                } else {
                    onMultiCropResult(data);
                }
            } else if (requestCode == REQUEST_CAMERA) {
                onCameraResult();
            }
        } else if (resultCode == UCropActivity.RESULT_ERROR) {
            // A failed crop shows the crop screen's error message, if any; the picker stays open.
            Throwable error = UCropActivity.getError(data);
            if (error != null) {
                ToastManage.show(getContext(), error.getMessage());
            }
        } else if (requestCode == REQUEST_CAMERA && getConfig().camera) {
            closeActivity();
        }
    }

    private void onSingleCropResult(Intent data) {
        Uri output = UCropActivity.getOutput(data);
        Uri input = UCropActivity.getInput(data);
        // No output Uri means nothing was cropped, and no result is given.
        if (output == null) {
            return;
        }
        // Found by the input file's path, so the result is the grid's own LocalMedia with its
        // fields, now marked as cut.
        LocalMedia media = findMedia(input == null ? null : input.getPath());
        media.setCut(true);
        media.setCutPath(output.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        if (picSeletorInter != null) {
            picSeletorInter.onResult(result);
        }
    }

    private void onMultiCropResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Each CutInfo says whether its picture was cut and where the cut copy is.
        for (CutInfo info : UCropMulti.getOutput(data)) {
            LocalMedia media = findMedia(info.getPath());
            media.setCut(info.isCut());
            media.setCutPath(info.getCutPath());
            result.add(media);
        }
        if (!result.isEmpty() && picSeletorInter != null) {
            picSeletorInter.onResult(result);
        }
    }

    /**
     * The picked (or shown) media of that path, or a new one for it.
     */
    private LocalMedia findMedia(String path) {
        // The pick is searched before the shown list, so when a path is in both, the picked object
        // is returned.
        if (pictureSelectorView != null) {
            for (LocalMedia media : pictureSelectorView.getSelectedImages()) {
                if (TextUtils.equals(media.getPath(), path)) {
                    return media;
                }
            }
            for (LocalMedia media : pictureSelectorView.getImages()) {
                if (TextUtils.equals(media.getPath(), path)) {
                    return media;
                }
            }
        }
        return new LocalMedia(path, 0, PictureMimeType.ofImage(), PictureMimeType.createImageType(path));
    }

    /**
     * The camera wrote its file: in camera mode or single mode that is the pick; in multi mode it
     * joins the grid and the pick.
     */
    private void onCameraResult() {
        String path = picSeletorInter != null ? picSeletorInter.getCameraPath() : null;
        Context context = getContext();
        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        File file = new File(path);
        // A missing or empty file means the shot was not saved, and nothing is added.
        if (!file.exists() || file.length() == 0) {
            return;
        }
        PictureSelectionConfig config = getConfig();
        boolean video = config.mimeType == PictureMimeType.ofVideo();
        LocalMedia media;
        if (video) {
            media = new LocalMedia(path, videoDuration(path), PictureMimeType.ofVideo(), PictureMimeType.createVideoType(path));
        } else {
            media = new LocalMedia(path, 0, PictureMimeType.ofImage(), PictureMimeType.createImageType(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image's width and height, without allocating the
            // bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            media.setWidth(options.outWidth);
            media.setHeight(options.outHeight);
        }
        media.setSize(file.length());
        media.setFromCamera(true);
        // Scanned so the new file enters the device's media store and shows up in later gallery
        // loads.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);

        // In camera mode, in single mode, or without a grid, the shot alone is the result, cropped
        // first when the settings ask for it.
        if (config.camera || config.selectionMode == 1 || pictureSelectorView == null) {
            List<LocalMedia> result = new ArrayList<>();
            result.add(media);
            handleResult(result);
            return;
        }
        // In multi mode the shot goes to the top of the shown list and joins the pick unless the
        // pick is full. For example, maxSelectNum 9 with 9 picked adds it to the grid only.
        pictureSelectorView.getImages().add(0, media);
        List<LocalMedia> selected = new ArrayList<>(pictureSelectorView.getSelectedImages());
        if (selected.size() < config.maxSelectNum) {
            selected.add(media);
        }
        pictureSelectorView.bindSelectImages(selected);
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as text in milliseconds; a missing value or a failure gives
            // 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release has its own try, so its failure never replaces the value already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The preview finished (2771: its pick is the result, then the preview is told to close) or
     * changed the pick (2774).
     */
    private void onPreviewEvent(EventEntity event) {
        if (event.what == EVENT_PREVIEW_RESULT) {
            // The close is posted before the result is handled; the preview reacts to 2772 by
            // dismissing its host's dialog and closing its host.
            RxBus.getDefault().post(new EventEntity(EVENT_CLOSE_PREVIEW));
            if (event.medias != null && !event.medias.isEmpty()) {
                handleResult(new ArrayList<>(event.medias));
            }
        } else if (event.what == EVENT_SELECTION_CHANGED && pictureSelectorView != null) {
            pictureSelectorView.bindSelectImages(new ArrayList<>(event.medias));
        }
    }

    /**
     * Started from a PictureSelectorActivityV2, which hands every result on to this page;
     * elsewhere from the fragment itself.
     */
    private void startForResult(Intent intent, int requestCode) {
        Activity activity = getActivity();
        // When hosted by the picker's own activities, the activity starts the screen, so their
        // onActivityResult receives the answer.
        if (activity instanceof PictureSelectorActivityV2 || activity instanceof PicturePreviewActivityV2) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    private void closeActivity() {
        if (picSeletorInter != null) {
            picSeletorInter.closeActivity();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        if (folderWindow != null && folderWindow.isShowing()) {
            folderWindow.dismiss();
        }
        super.onDestroy();
    }

    static String[] readPermissions() {
        // API 33 and later split storage reading into per-type media permissions, so all three are
        // asked for there.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to return false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 69 (UCropActivity) for one picture, 609 (UCropMulti) for several.
     */
    static int cropRequestCode(PictureSelectionConfig config, List<LocalMedia> medias) {
        // Single mode or a single media uses the one-picture crop. For example, multi mode with 3
        // picked uses the multi crop.
        return config.selectionMode == 1 || medias.size() == 1
                ? UCropActivity.REQUEST_CROP : UCropMulti.REQUEST_MULTI_CROP;
    }

    /**
     * The crop screen for these pictures, with the settings' aspect ratio, frame, grid and circle.
     */
    static Intent createCropIntent(Context context, PictureSelectionConfig config, List<LocalMedia> medias) {
        Bundle options = new Bundle();
        options.putFloat(UCropActivity.EXTRA_ASPECT_RATIO_X, config.aspect_ratio_x);
        options.putFloat(UCropActivity.EXTRA_ASPECT_RATIO_Y, config.aspect_ratio_y);
        options.putBoolean(UCropActivity.EXTRA_CIRCLE_DIMMED_LAYER, config.circleDimmedLayer);
        options.putBoolean(UCropActivity.EXTRA_SHOW_CROP_FRAME, config.showCropFrame);
        options.putBoolean(UCropActivity.EXTRA_SHOW_CROP_GRID, config.showCropGrid);
        File cacheDir = PictureFileUtils.getDiskCacheDir(context);
        if (cropRequestCode(config, medias) == UCropActivity.REQUEST_CROP) {
            String path = medias.get(0).getPath();
            // The single crop writes to a new cache file named by the current time in
            // milliseconds.
            File output = new File(cacheDir, "CROP_" + System.currentTimeMillis() + ".jpg");
            return UCropActivity.getIntent(context, Uri.fromFile(new File(path)), Uri.fromFile(output), options);
        }
        ArrayList<CutInfo> cutInfos = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Each path starts as not yet cut; the multi crop screen reports which ones were cut.
            cutInfos.add(new CutInfo(media.getPath(), false));
        }
        return UCropMulti.getIntent(context, cutInfos, cacheDir, options);
    }
}
