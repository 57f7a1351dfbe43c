/*
 * Runs CropActivity from camera capture to saved crop under native graphics. A fake camera app is
 * registered so the activity's capture intent resolves. The test writes a 1000 x 800 photo into
 * the file the activity named and returns RESULT_OK. It then taps confirm and waits for the
 * activity to finish. The frame's 855:541 ratio and 0.8 width share go in as extras, and the saved
 * image's size is checked against the ratio.
 */
package com.lorrero.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * NATIVE graphics makes Bitmap compress and decode work on real pixels, which the final width and
 * height asserts rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void thePhotoIsCutToTheLicenceFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Robolectric's package manager knows no camera app. Registering a component with an
        // ACTION_IMAGE_CAPTURE filter in the default category lets the capture intent resolve to
        // it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        // The crop goes to this path, passed as IMAGE_PATH; the result intent must echo it, and
        // the file is decoded at the end.
        File target = new File(app.getExternalFilesDir(null), "examplecar/licence.jpg");
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra("ratio_width", 855)
                .putExtra("ratio_height", 541)
                .putExtra("percent_width", 0.8f)
                .putExtra("mask_color", 0x2F000000)
                .putExtra("rect_corner_color", Color.GREEN)
                .putExtra("text_color", Color.WHITE)
                .putExtra("hint_text", "请将行驶证放入框内")
                .putExtra("IMAGE_PATH", target.getAbsolutePath());

        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        // the camera app is asked to write its photo to a file of ours; it writes a 1000 x 800 one
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The activity named this URI in EXTRA_OUTPUT. Its path starts with /picture_cache/, and
        // the rest is used as a file name under the app's cache directory.
        Uri photoUri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(),
                photoUri.getPath().substring("/picture_cache/".length())));
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The data intent is null because the photo is already on disk, as with a camera given
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // Idling runs the work posted while the result is handled, before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tv_confirm).performClick();
        // Saving may finish off the main thread, so the loop idles and sleeps 20 ms up to 200
        // times, about 4 s, until the activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(target.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("IMAGE_PATH"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(target));
        // the photo is zoomed to fill the frame's width: its full width, the frame's share of its height
        assertEquals(1000, saved.getWidth());
        // 1000 * 541 / 855 is 632.7, which integer math cuts to 632; the delta of 2 allows for
        // rounding in the crop.
        assertEquals(1000 * 541 / 855, saved.getHeight(), 2);
    }
}
