package com.lorrero.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Shop and place lists send GCJ-02 to the server and open maps with WGS-84; a point must come
 * back where it was.
 */
public class JZLocationConverterTest {

    @Test
    public void chinaPointsAreOffsetAndComeBack() {
        JZLocationConverter.LatLng wgs = new JZLocationConverter.LatLng(39.908823, 116.397470);
        JZLocationConverter.LatLng gcj = JZLocationConverter.wgs84ToGcj02(wgs);
        // In Beijing the offset is a few hundred metres, in both directions.
        assertTrue(Math.abs(gcj.latitude - wgs.latitude) > 0.0005);
        assertTrue(Math.abs(gcj.longitude - wgs.longitude) > 0.004);
        JZLocationConverter.LatLng back = JZLocationConverter.gcj02ToWgs84(gcj);
        assertEquals(wgs.latitude, back.latitude, 1e-7);
        assertEquals(wgs.longitude, back.longitude, 1e-7);
    }

    @Test
    public void pointsOutsideChinaStayTheSame() {
        JZLocationConverter.LatLng paris = new JZLocationConverter.LatLng(48.8584, 2.2945);
        JZLocationConverter.LatLng gcj = JZLocationConverter.wgs84ToGcj02(paris);
        assertEquals(paris.latitude, gcj.latitude, 0);
        assertEquals(paris.longitude, gcj.longitude, 0);
        JZLocationConverter.LatLng wgs = JZLocationConverter.gcj02ToWgs84(paris);
        assertEquals(paris.longitude, wgs.longitude, 0);
    }
}
