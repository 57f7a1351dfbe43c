/*
 * Runs a crop screen in one of two modes, chosen in onCreate by whether a CutInfo list extra is
 * present. onCreate reads the extras and configures the UCropView, then loads either the single
 * input/output pair or the first entry of the list through loadCut. The "done" button calls
 * cropAndSave, which hands a callback to cropAndSaveImage. In list mode, onCutSaved writes each
 * result into the current CutInfo and advances cutIndex until every entry is cropped. Any load or
 * crop failure goes through setResultError, which finishes the screen.
 */
package com.lorrero.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.ucrop.callback.BitmapCropCallback;
import com.lorrero.ucrop.model.CutInfo;
import com.lorrero.ucrop.view.TransformImageView;
import com.lorrero.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;

/**
 * Crop screen: the picture under a crop rectangle of the asked aspect ratio; "done" saves what lies
 * under it. Given one picture (getIntent) it answers REQUEST_CROP callers with OutputUri; given a
 * list (UCropMulti.getIntent) it crops them one after another and answers with the list of
 * CutInfo. A picture that can't be read or saved answers RESULT_ERROR with the Throwable.
 */
public class UCropActivity extends AppCompatActivity {
    public static final int REQUEST_CROP = 69;
    /**
     * This differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a
     * failure apart from success or a back press.
     */
    public static final int RESULT_ERROR = 96;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    /**
     * Every key is namespaced by this prefix; for example, EXTRA_INPUT_URI is
     * "com.lorrero.ucrop.InputUri".
     */
    private static final String EXTRA_PREFIX = "com.lorrero.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_OUTPUT_CROP_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    public static final String EXTRA_OUTPUT_CROP_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";
    public static final String EXTRA_SHOW_CROP_FRAME = EXTRA_PREFIX + ".ShowCropFrame";
    public static final String EXTRA_SHOW_CROP_GRID = EXTRA_PREFIX + ".ShowCropGrid";
    public static final String EXTRA_COMPRESSION_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
    /**
     * These two keys are package-private, so only this package can set them. The presence of the
     * list extra selects multi-picture mode in onCreate.
     */
    static final String EXTRA_CUT_INFO_LIST = EXTRA_PREFIX + ".CutInfoList";
    static final String EXTRA_OUTPUT_DIR = EXTRA_PREFIX + ".OutputDir";

    private UCropView uCropView;
    private TextView titleView;
    private ArrayList<CutInfo> cutInfos;
    private File outputDir;
    /**
     * This is the position in cutInfos of the picture on screen. It equals the list size once the
     * last picture is saved.
     */
    private int cutIndex;
    private int quality;
    /**
     * True while a crop is being written, so a second tap on "done" cannot start another save.
     * Both crop callbacks clear it.
     */
    private boolean saving;

    /**
     * Options (aspect ratio, frame, grid, circle, quality) go in options under the EXTRA_ keys.
     */
    public static Intent getIntent(Context context, Uri source, Uri destination, @Nullable Bundle options) {
        Intent intent = new Intent(context, UCropActivity.class);
        // Options are copied first, so the input and output URIs put afterwards win over any
        // same-named keys in options.
        if (options != null) {
            intent.putExtras(options);
        }
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        return intent;
    }

    @Nullable
    public static Uri getOutput(@Nullable Intent intent) {
        // This reads a result intent; a single-mode success stores the saved URI under the same
        // key as the request's destination.
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    @Nullable
    public static Uri getInput(@Nullable Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_INPUT_URI);
    }

    @Nullable
    public static Throwable getError(@Nullable Intent intent) {
        return intent == null ? null : (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);
        Intent intent = getIntent();
        uCropView = findViewById(R.id.ucrop);
        titleView = findViewById(R.id.toolbar_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.menu_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        });
        // Without the extra, the quality is 90 on the JPEG scale of 0 to 100.
        quality = intent.getIntExtra(EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        uCropView.setSaveCrop(true);
        uCropView.setScaleEnabled(true);
        // Rotation is switched off, so the user can only scale and move the picture.
        uCropView.setRotateEnabled(false);
        uCropView.setShowCropFrame(intent.getBooleanExtra(EXTRA_SHOW_CROP_FRAME, true));
        uCropView.setShowCropGrid(intent.getBooleanExtra(EXTRA_SHOW_CROP_GRID, true));
        uCropView.setCircleDimmedLayer(intent.getBooleanExtra(EXTRA_CIRCLE_DIMMED_LAYER, false));
        uCropView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        float ratioX = intent.getFloatExtra(EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(EXTRA_ASPECT_RATIO_Y, 0);
        // The target ratio is 0 unless both extras are positive. For example, 4 and 3 give 1.333,
        // while 4 and an absent value give 0.
        uCropView.setTargetAspectRatio(ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0);
        uCropView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
            }

            @Override
            public void onLoadFailure(Exception e) {
                // A picture that cannot be loaded ends the whole screen, including in list mode.
                setResultError(e);
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });

        // The cast is unchecked. A null here means single-picture mode.
        cutInfos = (ArrayList<CutInfo>) intent.getSerializableExtra(EXTRA_CUT_INFO_LIST);
        if (cutInfos != null) {
            String dir = intent.getStringExtra(EXTRA_OUTPUT_DIR);
            // Without an output directory, results go to a "ucrop" folder under the app's cache
            // directory.
            outputDir = dir != null ? new File(dir) : new File(getCacheDir(), "ucrop");
            cutIndex = 0;
            // loadCut reads cutInfos.get(cutIndex), so it relies on cutIndex being inside the
            // list.
            loadCut();
        } else {
            Uri input = intent.getParcelableExtra(EXTRA_INPUT_URI);
            Uri output = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
            // If either URI is missing, the screen returns an error whose message comes from a
            // string resource. The return skips setImageUri.
            if (input == null || output == null) {
                setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
                return;
            }
            uCropView.setImageUri(input, output);
        }
    }

    private void loadCut() {
        if (!outputDir.exists()) {
            // The directory is created on demand before each picture; the result of mkdirs is not
            // checked.
            outputDir.mkdirs();
        }
        CutInfo info = cutInfos.get(cutIndex);
        // The file name combines the current millisecond with the index, for example
        // "CROP_<millis>_2.jpg" for the third picture. This keeps pictures cropped in the same run
        // apart.
        File output = new File(outputDir, "CROP_" + System.currentTimeMillis() + "_" + cutIndex + ".jpg");
        // The title shows progress; the third of five pictures reads as the edit-photo label
        // followed by "3/5".
        titleView.setText(getString(R.string.ucrop_label_edit_photo) + " " + (cutIndex + 1) + "/" + cutInfos.size());
        uCropView.setImageUri(Uri.fromFile(new File(info.getPath())), Uri.fromFile(output));
    }

    private void cropAndSave() {
        // A tap made while a save is still running is ignored.
        if (saving) {
            return;
        }
        saving = true;
        uCropView.cropAndSaveImage(DEFAULT_COMPRESS_FORMAT, quality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The flag is cleared before branching, so the next picture in list mode can be
                // saved.
                saving = false;
                if (cutInfos != null) {
                    onCutSaved(resultUri, offsetX, offsetY, imageWidth, imageHeight);
                } else {
                    // In single mode, the result returns the saved URI, the original input URI,
                    // the crop's size and its offset within the source picture.
                    setResult(RESULT_OK, new Intent()
                            .putExtra(EXTRA_OUTPUT_URI, resultUri)
                            .putExtra(EXTRA_INPUT_URI, (Uri) getIntent().getParcelableExtra(EXTRA_INPUT_URI))
                            .putExtra(EXTRA_OUTPUT_CROP_WIDTH, imageWidth)
                            .putExtra(EXTRA_OUTPUT_CROP_HEIGHT, imageHeight)
                            .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX)
                            .putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY));
                    finish();
                }
            }

            @Override
            public void onCropBitmapParams(String imagePath, float currentScale, float currentAngle,
                                           float cropOffsetXRatio, float cropOffsetYRatio,
                                           float cropWidthRatio, float cropHeightRatio) {
            }

            @Override
            public void onCropFailure(Throwable t) {
                saving = false;
                // A failed crop ends the screen with an error, so CutInfo entries already cropped
                // in list mode are not returned as a result.
                setResultError(t);
            }
        });
    }

    /**
     * The crop result is stored in the current CutInfo, and then cutIndex advances. With three
     * pictures, the third save moves cutIndex to 3, which is not less than 3, so the list is
     * returned instead of loading another picture.
     */
    private void onCutSaved(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        CutInfo info = cutInfos.get(cutIndex);
        info.setCutPath(resultUri.getPath());
        info.setCut(true);
        info.setOffsetX(offsetX);
        info.setOffsetY(offsetY);
        info.setImageWidth(imageWidth);
        info.setImageHeight(imageHeight);
        cutIndex++;
        if (cutIndex < cutInfos.size()) {
            loadCut();
        } else {
            // The result carries the same CutInfo objects read from the intent, now carrying the
            // crop fields filled in above.
            setResult(RESULT_OK, new Intent().putExtra(UCropMulti.EXTRA_OUTPUT_URI_LIST, cutInfos));
            finish();
        }
    }

    private void setResultError(Throwable throwable) {
        // Every error path ends here: the Throwable is returned as a Serializable extra and the
        // screen finishes.
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, throwable));
        finish();
    }

}
