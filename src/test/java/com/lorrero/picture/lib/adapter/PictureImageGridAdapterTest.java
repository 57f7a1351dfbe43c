/*
 * Tests the grid adapter's selection rules without a RecyclerView. changeCheckboxState is called
 * with a null view holder on items from getImages. Each selection change the listener reports is
 * copied into a list. The adapter helper builds a clean config with the given mode and limit,
 * wraps the context in picture_number_style, and binds three images: /a.jpg, /b.jpg and /c.jpg.
 */
package com.lorrero.picture.lib.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lorrero.picture.lib.R;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureImageGridAdapterTest {

    private static LocalMedia image(String path) {
        return new LocalMedia(path, 0, PictureMimeType.ofImage(), "image/jpeg");
    }

    private static PictureImageGridAdapter adapter(int selectionMode, int maxSelectNum, final List<List<LocalMedia>> changes) {
        PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
        config.selectionMode = selectionMode;
        config.maxSelectNum = maxSelectNum;
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.picture_number_style);
        PictureImageGridAdapter adapter = new PictureImageGridAdapter(context, config);
        adapter.setOnPhotoSelectChangedListener(new PictureImageGridAdapter.OnPhotoSelectChangedListener() {
            @Override
            public void onTakePhoto() {
            }

            @Override
            public void onChange(List<LocalMedia> selectImages, int position) {
                // A copy is stored, since the adapter may keep changing the list it passes.
                changes.add(new ArrayList<>(selectImages));
            }

            @Override
            public void onPictureClick(LocalMedia media, int position) {
            }
        });
        adapter.bindImagesData(new ArrayList<>(Arrays.asList(image("/a.jpg"), image("/b.jpg"), image("/c.jpg"))));
        return adapter;
    }

    @Test
    public void multiModeStopsAtMaxSelectNumAndNumbersThePick() {
        List<List<LocalMedia>> changes = new ArrayList<>();
        PictureImageGridAdapter adapter = adapter(2, 2, changes);
        List<LocalMedia> images = adapter.getImages();

        // A null holder is passed, so only the selection logic runs, with no bound view.
        adapter.changeCheckboxState(null, images.get(0));
        adapter.changeCheckboxState(null, images.get(1));
        // The third pick exceeds the limit of 2. It is refused with a toast and reports no change,
        // so changes holds two entries.
        adapter.changeCheckboxState(null, images.get(2));

        assertEquals(2, adapter.getSelectedImages().size());
        assertEquals(2, changes.size());
        assertEquals("你最多可以选择2张图片", ShadowToast.getTextOfLatestToast());

        // unpicking the first renumbers the rest
        adapter.changeCheckboxState(null, images.get(0));
        assertEquals(1, adapter.getSelectedImages().size());
        assertEquals("/b.jpg", adapter.getSelectedImages().get(0).getPath());
        // /b.jpg was number 2; once /a.jpg is unpicked it becomes number 1.
        assertEquals(1, adapter.getSelectedImages().get(0).getNum());
    }

    @Test
    public void singleModeReplacesThePick() {
        List<List<LocalMedia>> changes = new ArrayList<>();
        // Mode 1 with a limit of 9: the limit plays no part, and each pick replaces the last.
        PictureImageGridAdapter adapter = adapter(1, 9, changes);
        List<LocalMedia> images = adapter.getImages();

        adapter.changeCheckboxState(null, images.get(0));
        adapter.changeCheckboxState(null, images.get(2));

        assertEquals(1, adapter.getSelectedImages().size());
        assertEquals("/c.jpg", adapter.getSelectedImages().get(0).getPath());
    }

    @Test
    public void aBoundPickMatchesTheGridByPath() {
        List<List<LocalMedia>> changes = new ArrayList<>();
        PictureImageGridAdapter adapter = adapter(2, 9, changes);

        // The bound list holds a new LocalMedia for /b.jpg, not the grid's object, so isSelected
        // has to match by path.
        adapter.bindSelectImages(new ArrayList<>(Arrays.asList(image("/b.jpg"))));

        assertEquals(true, adapter.isSelected(adapter.getImages().get(1)));
        assertEquals(false, adapter.isSelected(adapter.getImages().get(0)));
        // tapping the grid's own object for that file unpicks it
        adapter.changeCheckboxState(null, adapter.getImages().get(1));
        // Tapping the grid's object removes the bound copy too, leaving nothing selected.
        assertEquals(0, adapter.getSelectedImages().size());
    }
}
