/*
 * Runs the picker from the public PictureSelector builder to its result. A caller activity starts
 * it, and the started intent is replayed into the picker. The grid fills from FakeMediaStore rows
 * that point at real 60 x 40 PNG files. setUp swaps RxJava's io scheduler for trampoline so
 * loading runs inline, and tearDown resets the plugins so later tests get the normal schedulers.
 * The test picks past the limit, then checks the toast, the counter and the order of the returned
 * paths.
 */
package com.lorrero.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * NATIVE graphics lets Bitmap.compress write real PNG files for the rows' _data paths to name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSelectorActivityV2Test {
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs io work on the calling thread, so the media query completes during setup
        // and the looper idles instead of on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        dir = new File(app.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        // The three rows differ only in date_added (10, 20 and 30), which decides their order in
        // the grid.
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        int image = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        store.add(picture("a.png"), "image/png", image, 60, 40, 0, 100, 10);
        store.add(picture("b.png"), "image/png", image, 60, 40, 0, 100, 20);
        store.add(picture("c.png"), "image/png", image, 60, 40, 0, 100, 30);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Writes a real PNG into the DCIM folder and returns its absolute path, which is stored in the
     * row and later compared with the result paths.
     */
    private String picture(String name) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so this needs
     * the row on screen; the idle lets the click's posted work run.
     */
    private static void tapCheck(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickerListsTheDevicesPicturesAndHandsBackThePick() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelector.create(caller)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .maxSelectNum(2)
                .previewImage(true)
                .isCamera(false)
                .forResult(188);
        // Robolectric records the started intent instead of launching it, so the picker is built
        // from that intent by hand.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        PictureSelectorActivityV2<?> picker = Robolectric.buildActivity(PictureSelectorActivityV2.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = picker.findViewById(R.id.picture_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("相机胶卷", ((TextView) picker.findViewById(R.id.picture_title)).getText().toString());

        // newest first: c, b, a
        tapCheck(grid, 0);
        // Positions 0 and 2 are c and a, the two allowed picks; the third tap, at 1 (b), goes past
        // maxSelectNum 2 and only brings the toast.
        tapCheck(grid, 2);
        tapCheck(grid, 1);
        assertEquals("你最多可以选择2张图片", ShadowToast.getTextOfLatestToast());
        // The counter stays at 2 because the refused tap added nothing.
        assertEquals("2", ((TextView) picker.findViewById(R.id.picture_tv_img_num)).getText().toString());

        picker.findViewById(R.id.id_ll_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result keeps tap order, c then a, not grid order.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent());
        assertEquals(2, result.size());
        assertEquals(new File(dir, "c.png").getAbsolutePath(), result.get(0).getPath());
        assertEquals(new File(dir, "a.png").getAbsolutePath(), result.get(1).getPath());
        assertEquals(PictureMimeType.ofImage(), result.get(0).getMimeType());
    }
}
