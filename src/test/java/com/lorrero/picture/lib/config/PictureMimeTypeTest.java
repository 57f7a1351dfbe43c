/*
 * Plain JUnit checks of PictureMimeType's static helpers, with no Robolectric runner: MIME strings
 * to media kinds, file paths to image MIME types, and the long-image rule on a LocalMedia's width
 * and height.
 */
package com.lorrero.picture.lib.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrero.picture.lib.entity.LocalMedia;

import org.junit.Test;

public class PictureMimeTypeTest {

    @Test
    public void mimeStringsMapToMediaKinds() {
        assertEquals(PictureMimeType.ofImage(), PictureMimeType.parsePictureType("image/jpeg"));
        assertEquals(PictureMimeType.ofVideo(), PictureMimeType.parsePictureType("video/mp4"));
        assertEquals(PictureMimeType.ofAudio(), PictureMimeType.parsePictureType("audio/mpeg"));
        // A null MIME string counts as an image.
        assertEquals(PictureMimeType.ofImage(), PictureMimeType.parsePictureType(null));
        // The gif check ignores case.
        assertTrue(PictureMimeType.isGif("image/GIF"));
        assertFalse(PictureMimeType.isGif("image/png"));
    }

    @Test
    public void fileNamesGiveImageTypes() {
        assertEquals("image/png", PictureMimeType.createImageType("/sdcard/a.PNG"));
        assertEquals("image/gif", PictureMimeType.createImageType("/sdcard/a.gif"));
        assertEquals("image/jpeg", PictureMimeType.createImageType("/sdcard/a.jpg"));
        // no extension, a dot in a folder name, or no path at all: jpeg
        assertEquals("image/jpeg", PictureMimeType.createImageType("/sdcard/my.photos/shot"));
        assertEquals("image/jpeg", PictureMimeType.createImageType(null));
        // isImage decides by the path's extension: .webp is an image, .mp4 is not.
        assertTrue(PictureMimeType.isImage("/sdcard/DCIM/a.webp"));
        assertFalse(PictureMimeType.isImage("/sdcard/DCIM/a.mp4"));
    }

    @Test
    public void onlyPicturesMoreThanThreeTimesTallerThanWideAreLong() {
        LocalMedia media = new LocalMedia("/a.jpg", 0, PictureMimeType.ofImage(), "image/jpeg");
        media.setWidth(100);
        media.setHeight(300);
        // Exactly three times taller, 300 over 100, is not long; 301 is.
        assertFalse(PictureMimeType.isLongImg(media));
        media.setHeight(301);
        assertTrue(PictureMimeType.isLongImg(media));
        // With a width of 0, the 100-tall-by-301 picture is no longer counted as long.
        media.setWidth(0);
        assertFalse(PictureMimeType.isLongImg(media));
    }
}
