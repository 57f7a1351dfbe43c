/*
 * Checks how UpYunHelper appends processing versions to picture addresses and how UpyunUtil picks
 * the suffix of an uploaded file.
 */
package com.lorrero.base.utils;

import static org.junit.Assert.assertEquals;

import com.lorrero.base.util.upyun.UpyunUtil;
import com.lorrero.base.utils.upYun.UpYunHelper;

import org.junit.Test;

/**
 * Every remote picture in the lists is loaded through a processed version of its address.
 */
public class UpYunHelperTest {

    @Test
    public void versionsAreAddedToRemoteAddressesOnly() {
        // The version string is appended as it is, directly after the remote address.
        assertEquals("https://img.x/a.jpg!/fw/320", UpYunHelper.INSTANCE.getVersionUrl("https://img.x/a.jpg", UpYunHelper.INSTANCE.getWIDTH320()));
        // A second version is chained after the first.
        assertEquals("https://img.x/a.gif!/gifto/1/format/webp",
                UpYunHelper.INSTANCE.getVersionUrl(UpYunHelper.INSTANCE.getGifCover("https://img.x/a.gif"), UpYunHelper.INSTANCE.getWEBP()));
        // Local paths and file URLs come back untouched, and null gives an empty string.
        assertEquals("/sdcard/a.jpg", UpYunHelper.INSTANCE.getVersionUrl("/sdcard/a.jpg", UpYunHelper.INSTANCE.getWEBP()));
        assertEquals("file:///sdcard/a.jpg", UpYunHelper.INSTANCE.getVersionUrl("file:///sdcard/a.jpg", UpYunHelper.INSTANCE.getWEBP()));
        assertEquals("", UpYunHelper.INSTANCE.getVersionUrl(null, UpYunHelper.INSTANCE.getWEBP()));
    }

    @Test
    public void uploadedFilesKeepTheirExtension() {
        // Only the part after the last dot counts, and only when that dot has text on both sides.
        assertEquals(".mp4", UpyunUtil.getProperSuffix("clip.final.mp4"));
        assertEquals("", UpyunUtil.getProperSuffix("README"));
        assertEquals("", UpyunUtil.getProperSuffix(".hidden"));
        assertEquals("", UpyunUtil.getProperSuffix("name."));
    }
}
