/*
 * Removes H.264 SEI NAL units from an Annex B stream held between a ByteBuffer's position and
 * limit. filterSEINalu checks every offset with getStartCodeLength and copies the stretches it
 * keeps through getArray. These are member extensions, so they can only be called with a
 * VideoCompressHelper in scope.
 */
package com.lorrero.videocompress

import java.nio.Buffer
import java.nio.ByteBuffer

class VideoCompressHelper {

    /**
     * Removes SEI NAL units (type 6) from the buffer; returns the buffer itself if none are found.
     */
    fun ByteBuffer.filterSEINalu(): ByteBuffer {
        // Stays false until the first SEI is found, and nothing is copied before then, so a buffer
        // with no SEI comes back unchanged.
        var hasSEI = false
        var keptBytes = ByteArray(0)

        var i = this.position()
        val maxLength = this.limit()
        var keptStart = -1
        while (i <= maxLength) {
            val nalstart = i
            val length = getStartCodeLength(i)
            if (length > 0 && limit() > nalstart + length) {//part of start code
                if (keptStart >= 0) {
                    keptBytes += getArray(keptStart, nalstart)
                }
                // This is the NAL header byte. For 0x06, masking with 0x60 gives 0 (nal_ref_idc)
                // and masking with 0x1f gives 6, so it is SEI and dropped. For 0x65 the type is 5,
                // so it is kept.
                var t = get(nalstart + length).toInt()
                if ((t and 0x60) == 0 && (t and 0x1f) == 6)
                {

                    if(hasSEI == false) {
                        // At the first SEI, everything from position up to this NAL is copied in
                        // one piece.
                        keptBytes += getArray(position(), nalstart)
                        hasSEI = true
                    }
                    keptStart = -1
                }
                else {
                    // A kept NAL runs from here to the next start code, where it is appended.
                    if(hasSEI)
                        keptStart = nalstart
                }
            }
            // i equals limit only on the last pass, which flushes a trailing kept NAL; a trailing
            // SEI leaves keptStart at -1, so nothing is added.
            if (i == this.limit()) {
                if (keptStart >= 0) {
                    keptBytes+=getArray(keptStart, i)
                }
            }
            if( i == maxLength)
                break
            i++
        }
        return if(hasSEI==true) {
            ByteBuffer.wrap(keptBytes)
        }
        else {
            this
        }
    }

    private fun ByteBuffer.getStartCodeLength(i: Int): Int {
        if (i < position() || i >= this.limit()) {//isn't valid yet
            return 0
        }
        // A 3-byte code must not follow a zero byte, so 00 00 00 01 matches once, as 4 bytes at
        // its first zero, and not again as 3 bytes.
        if ((this.limit() > i + 2)
                && ((i == position()) || this.get(i - 1).toInt() != 0x00)
                && this.get(i).toInt() == 0x00
                && this.get(i + 1).toInt() == 0x00
                && this.get(i + 2).toInt() == 0x01) {
            return 3
        }
        if (this.limit() > i + 3
                && this.get(i).toInt() == 0x00
                && this.get(i + 1).toInt() == 0x00
                && this.get(i + 2).toInt() == 0x00
                && this.get(i + 3).toInt() == 0x01) {
            return 4
        }

        return 0
    }


    private fun ByteBuffer.getArray( start:Int, end:Int):ByteArray {
        val bs = ByteArray(end - start)
        // Position is restored because the scan measures from it.
        val savepos = position()
        (this as Buffer).position(start)
        get(bs, 0, end - start)
        (this as Buffer).position(savepos)
        return bs
    }
}
