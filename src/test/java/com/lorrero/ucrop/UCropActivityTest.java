/*
 * Runs UCropActivity under Robolectric with native graphics, so real pictures are written, decoded
 * and cropped. writePicture makes a solid-colour PNG in the app's cache directory to use as input.
 * One test starts the activity with a 1:1 aspect ratio and presses done. idleUntil then runs the
 * main looper until the activity finishes, and the test checks the result code, the output URI,
 * the offset extra and the saved picture's size. The other test passes a file that does not exist
 * and expects an error result as soon as setup returns.
 */
package com.lorrero.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Native graphics mode gives Bitmap real pixels, so the saved file can be decoded and measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCropActivityTest {

    static File writePicture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static void idleUntil(Activity activity) throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, about four seconds, and stops early once the
        // activity is finishing; it asserts nothing itself.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void doneSavesTheSquareUnderTheCropFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = writePicture(new File(app.getCacheDir(), "in.png"), 400, 300);
        File output = new File(app.getCacheDir(), "out.jpg");
        Bundle options = new Bundle();
        // A 1:1 ratio makes the crop frame square.
        options.putFloat(UCropActivity.EXTRA_ASPECT_RATIO_X, 1);
        options.putFloat(UCropActivity.EXTRA_ASPECT_RATIO_Y, 1);
        Intent intent = UCropActivity.getIntent(app, Uri.fromFile(input), Uri.fromFile(output), options);

        ActivityController<UCropActivity> controller = Robolectric.buildActivity(UCropActivity.class, intent).setup();
        // Runs the work queued during setup, so the picture is loaded before done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        UCropActivity activity = controller.get();
        activity.findViewById(R.id.menu_crop).performClick();
        // Cropping and saving finish only after more idling, and the activity finishes when done.
        idleUntil(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Uri.fromFile(output), UCropActivity.getOutput(result));
        // the picture is zoomed to cover the square frame: its full height, centred
        assertEquals(50, result.getIntExtra(UCropActivity.EXTRA_OUTPUT_OFFSET_X, -1));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(output));
        // The frame covers 300 by 300 of the original pixels, so the saved file is 300 by 300.
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
    }

    @Test
    public void aPictureThatCannotBeReadAnswersWithTheError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File missing = new File(app.getCacheDir(), "missing.png");
        Intent intent = UCropActivity.getIntent(app, Uri.fromFile(missing),
                Uri.fromFile(new File(app.getCacheDir(), "out2.jpg")), null);

        // No idling after setup: the unreadable input must be reported during the lifecycle calls
        // setup drives.
        UCropActivity activity = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(UCropActivity.RESULT_ERROR, shadowOf(activity).getResultCode());
        // The result intent must carry an error for the caller to read.
        assertTrue(UCropActivity.getError(shadowOf(activity).getResultIntent()) != null);
    }
}
