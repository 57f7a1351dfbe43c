/*
 * Runs a short take-and-crop flow. onCreate sets up the UCropView frame from the intent extras and
 * starts the camera, which writes to a cache file shared through a FileProvider URI.
 * onActivityResult loads the photo into the crop view with IMAGE_PATH as the crop output. Confirm
 * crops and saves there, and cancel retakes the photo. The camera file's path is kept in
 * onSaveInstanceState because the activity can be recreated while the camera app is open, and
 * photoLoaded and saving stop save from running early or twice.
 */
package com.lorrero.picture.lib;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.tools.PictureFileUtils;
import com.lorrero.picture.lib.tools.ScreenUtils;
import com.lorrero.picture.lib.tools.ToastManage;
import com.lorrero.ucrop.callback.BitmapCropCallback;
import com.lorrero.ucrop.view.UCropView;

import java.io.File;

/**
 * Takes a photo with the camera app and keeps the part under a frame: the frame has the aspect
 * ratio_width:ratio_height and spans percent_width of the screen's width, the rest is dimmed by
 * mask_color, the frame is drawn in rect_corner_color, hint_text (in text_color) says what to
 * frame. "确定" writes the framed part to IMAGE_PATH and answers RESULT_OK with IMAGE_PATH.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for the camera app and for the permission prompt.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_CAMERA_PERMISSION = 2;

    private UCropView uCropView;
    /**
     * Where the camera app writes its picture; deleted once the crop is saved.
     */
    private File photoFile;
    private String imagePath;
    /**
     * True once a photo is in the crop view. save needs it, and a cancelled retake keeps it.
     */
    private boolean photoLoaded;
    /**
     * Set while cropAndSaveImage runs, so a second tap does nothing.
     */
    private boolean saving;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity_crop);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("IMAGE_PATH");
        // Without an output path there is nowhere to save, so the activity ends at once.
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        int ratioWidth = intent.getIntExtra("ratio_width", 1);
        int ratioHeight = intent.getIntExtra("ratio_height", 1);
        float percentWidth = intent.getFloatExtra("percent_width", 1f);
        uCropView = findViewById(R.id.ucrop);
        uCropView.setSaveCrop(true);
        uCropView.setScaleEnabled(true);
        uCropView.setRotateEnabled(false);
        uCropView.setShowCropGrid(false);
        uCropView.setShowCropFrame(true);
        uCropView.setDimmedColor(intent.getIntExtra("mask_color", 0x8C000000));
        uCropView.getOverlayView().setCropFrameColor(intent.getIntExtra("rect_corner_color", 0xFFFFFFFF));
        // Aspect ratio from the extras; for example, 3 and 4 give 0.75. A ratio_height of 0 or
        // less falls back to 1.
        uCropView.setTargetAspectRatio(ratioHeight > 0 ? ratioWidth / (float) ratioHeight : 1f);
        // The frame spans percent_width of the (full screen) width: the rest is padding on both sides.
        int side = Math.round(ScreenUtils.getScreenWidth(this) * (1 - Math.max(0f, Math.min(1f, percentWidth))) / 2f);
        // The same side padding on the image and on the overlay keeps the frame over the part that
        // gets cropped. For example, a 1080 px screen with percent_width 0.8 gives 108 px on each
        // side, and values outside 0 to 1 are clamped first.
        uCropView.getCropImageView().setPadding(side, 0, side, 0);
        uCropView.getOverlayView().setPadding(side, 0, side, 0);
        TextView hint = findViewById(R.id.tv_tip);
        hint.setText(intent.getStringExtra("hint_text"));
        hint.setTextColor(intent.getIntExtra("text_color", 0xFFFFFFFF));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // After recreation the saved camera file is reused instead of taking another photo. An
        // empty file means the camera has not answered yet, and onActivityResult loads the photo
        // when it does.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photoFile = new File(savedInstanceState.getString("photo"));
            if (photoFile.length() > 0) {
                showPhoto();
            }
        } else {
            takePhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Only the camera file's path is kept; the crop view's state is not.
            outState.putString("photo", photoFile.getAbsolutePath());
        }
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission the prompt comes first, and onRequestPermissionsResult
            // calls takePhoto again on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No app can take the picture, so the activity ends with a toast.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastManage.show(this, getString(R.string.picture_camera_unavailable));
            finish();
            return;
        }
        photoFile = PictureFileUtils.createCameraFile(this, PictureMimeType.ofImage(),
                PictureFileUtils.getDiskCacheDir(this).getAbsolutePath(), null);
        // The authority has to match a FileProvider declared by the app, or getUriForFile throws.
        // The flags let the camera app write to the URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".picture.provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A denial, or an empty result when the prompt is interrupted, ends the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastManage.show(this, getString(R.string.picture_camera));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        // A good result also needs a non-empty file before the photo is shown.
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            showPhoto();
        } else if (!photoLoaded) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showPhoto() {
        File output = new File(imagePath);
        photoLoaded = true;
        // The crop view reads the photo and will write its crop to IMAGE_PATH.
        uCropView.setImageUri(Uri.fromFile(photoFile), Uri.fromFile(output));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel retakes the photo instead of leaving.
            takePhoto();
        } else if (v.getId() == R.id.tv_confirm) {
            save();
        }
    }

    private void save() {
        if (!photoLoaded || saving) {
            return;
        }
        saving = true;
        // JPEG at quality 90, written to the output given in showPhoto.
        uCropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                saving = false;
                if (photoFile != null) {
                    photoFile.delete();
                }
                // The answer carries the saved crop's path under the same IMAGE_PATH key.
                setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", resultUri.getPath()));
                finish();
            }

            @Override
            public void onCropBitmapParams(String imagePath, float currentScale, float currentAngle,
                                           float cropOffsetXRatio, float cropOffsetYRatio,
                                           float cropWidthRatio, float cropHeightRatio) {
            }

            @Override
            public void onCropFailure(Throwable t) {
                saving = false;
                // saving is cleared so the user can try again.
                ToastManage.show(CropActivity.this, getString(R.string.picture_save_error));
            }
        });
    }
}
