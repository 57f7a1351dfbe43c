/*
 * Loads folders through LocalMediaLoader against FakeMediaStore rows set up before each test.
 * There are five images, one of them 0 x 0 with size 0 and one a gif, plus videos of 5 s and 120 s
 * and one audio file, with date_added running from 10 to 80. Each test sets the config's mimeType,
 * plus the gif and video-length options in the mixed case, and reads the folder list that load
 * returns. The first folder holds all matching media, and one folder per directory follows.
 */
package com.lorrero.picture.lib.model;

import static org.junit.Assert.assertEquals;

import android.provider.MediaStore;

import com.lorrero.picture.lib.FakeMediaStore;
import com.lorrero.picture.lib.config.PictureMimeType;
import com.lorrero.picture.lib.config.PictureSelectionConfig;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.entity.LocalMediaFolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaLoaderTest {
    private static final int IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    private static final int VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    private static final int AUDIO = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;

    @Before
    public void fillMediaStore() {
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Arguments are path, MIME, media type, width, height, duration in ms, size and
        // date_added.
        store.add("/sdcard/DCIM/Camera/a.jpg", "image/jpeg", IMAGE, 4000, 3000, 0, 2000, 10);
        store.add("/sdcard/DCIM/Camera/b.png", "image/png", IMAGE, 100, 400, 0, 300, 30);
        store.add("/sdcard/Pictures/c.jpg", "image/jpeg", IMAGE, 800, 600, 0, 500, 20);
        // A 0 x 0 image of size 0, newer than every other image, which the loader must leave out.
        store.add("/sdcard/Pictures/empty.jpg", "image/jpeg", IMAGE, 0, 0, 0, 0, 40);
        store.add("/sdcard/Download/d.gif", "image/gif", IMAGE, 200, 200, 0, 100, 50);
        store.add("/sdcard/DCIM/Camera/short.mp4", "video/mp4", VIDEO, 1920, 1080, 5_000, 9000, 60);
        store.add("/sdcard/DCIM/Camera/long.mp4", "video/mp4", VIDEO, 1920, 1080, 120_000, 90000, 70);
        store.add("/sdcard/Music/e.mp3", "audio/mpeg", AUDIO, 0, 0, 3_000, 100, 80);
    }

    private PictureSelectionConfig config(int mimeType) {
        PictureSelectionConfig config = PictureSelectionConfig.getCleanInstance();
        config.mimeType = mimeType;
        return config;
    }

    @Test
    public void imagesAreListedNewestFirstAndGroupedByFolder() {
        List<LocalMediaFolder> folders = new LocalMediaLoader(RuntimeEnvironment.getApplication(),
                config(PictureMimeType.ofImage())).load();

        // all images first (no gif, no empty file), then one folder per directory, fullest first
        assertEquals(3, folders.size());
        LocalMediaFolder all = folders.get(0);
        assertEquals("相机胶卷", all.getName());
        // Three images remain, a, b and c; empty.jpg and d.gif drop out.
        assertEquals(3, all.getImageNum());
        // b.png has date_added 30, the newest of the three, then c.png at 20 and a.jpg at 10.
        assertEquals("/sdcard/DCIM/Camera/b.png", all.getFirstImagePath());
        assertEquals("/sdcard/Pictures/c.jpg", all.getImages().get(1).getPath());
        // Camera holds a.jpg and b.png, two images, so it comes before Pictures, which has only
        // c.jpg.
        assertEquals("Camera", folders.get(1).getName());
        assertEquals(2, folders.get(1).getImageNum());
        assertEquals("Pictures", folders.get(2).getName());

        LocalMedia b = all.getImages().get(0);
        assertEquals(PictureMimeType.ofImage(), b.getMimeType());
        assertEquals("image/png", b.getPictureType());
        assertEquals(100, b.getWidth());
        assertEquals(400, b.getHeight());
        assertEquals(300, b.getSize());
    }

    @Test
    public void gifsAndVideosWithinTheDurationLimitsJoinWhenAsked() {
        PictureSelectionConfig config = config(PictureMimeType.ofAll());
        config.isGif = true;
        // The limits are in seconds and the durations in ms: short.mp4 at 5 000 ms falls within 1
        // to 60 s, and long.mp4 at 120 000 ms does not.
        config.videoMaxSecond = 60;
        config.videoMinSecond = 1;
        List<LocalMediaFolder> folders = new LocalMediaLoader(RuntimeEnvironment.getApplication(), config).load();

        List<LocalMedia> all = folders.get(0).getImages();
        // Five items: the three images, d.gif now that isGif is on, and short.mp4; long.mp4,
        // empty.jpg and the audio file stay out.
        assertEquals(5, all.size());
        // short.mp4, with date_added 60, leads, then d.gif at 50.
        assertEquals("/sdcard/DCIM/Camera/short.mp4", all.get(0).getPath());
        assertEquals(PictureMimeType.ofVideo(), all.get(0).getMimeType());
        assertEquals(5_000, all.get(0).getDuration());
        assertEquals("/sdcard/Download/d.gif", all.get(1).getPath());
    }

    @Test
    public void audioPickerListsAudioOnly() {
        List<LocalMediaFolder> folders = new LocalMediaLoader(RuntimeEnvironment.getApplication(),
                config(PictureMimeType.ofAudio())).load();

        assertEquals("所有音频", folders.get(0).getName());
        // Only e.mp3 is listed; images and videos are left out.
        assertEquals(1, folders.get(0).getImageNum());
        assertEquals(PictureMimeType.ofAudio(), folders.get(0).getImages().get(0).getMimeType());
    }
}
