/*
 * Opens the preview activity on three 60 x 40 images at position 1, with a clean config set to
 * selection mode 2 and a limit of 9. It checks the pager, the title counter, checking the shown
 * picture and confirming. A subscription collects the events the activity posts on RxBus, from
 * before launch until after confirm, so the check event and the final one can be read back in
 * order.
 */
package com.lorrero.picture.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.EventEntity;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.rxbus2.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class PicturePreviewActivityV2Test {

    private static LocalMedia image(String path) {
        LocalMedia media = new LocalMedia(path, 0, PictureMimeType.ofImage(), "image/jpeg");
        media.setWidth(60);
        media.setHeight(40);
        return media;
    }

    @Test
    public void thePreviewPagesThroughThePicturesAndHandsOnThePick() {
        PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
        config.selectionMode = 2;
        config.maxSelectNum = 9;
        final List<EventEntity> events = new ArrayList<>();
        // The subscription is made before the activity is built so no event from setup or the taps
        // is missed; it is disposed after confirm.
        Disposable subscription = RxBus.getDefault().toObservable(EventEntity.class).subscribe(events::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturePreviewActivityV2.class)
                .putExtra("selectList", new ArrayList<>(Arrays.asList(image("/a.jpg"), image("/b.jpg"), image("/c.jpg"))))
                .putExtra("previewSelectList", new ArrayList<LocalMedia>())
                .putExtra("position", 1);

        PicturePreviewActivityV2 preview = Robolectric.buildActivity(PicturePreviewActivityV2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = preview.findViewById(R.id.preview_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.picture_title)).getText().toString());

        // Checking the shown page picks /b.jpg, and the first collected event carries it.
        preview.findViewById(R.id.ll_check).performClick();
        assertTrue(preview.findViewById(R.id.check).isSelected());
        assertEquals(2774, events.get(0).what);
        assertEquals("/b.jpg", events.get(0).medias.get(0).getPath());

        preview.findViewById(R.id.id_ll_ok).performClick();
        subscription.dispose();

        // The last event is read rather than a fixed index, since more than one may be posted
        // between the check and confirm.
        EventEntity done = events.get(events.size() - 1);
        assertEquals(2771, done.what);
        assertEquals(1, done.medias.size());
        assertEquals("/b.jpg", done.medias.get(0).getPath());
        assertTrue(preview.isFinishing());
    }
}
