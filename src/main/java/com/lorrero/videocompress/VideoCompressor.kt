/*
 * Copies a source file into a destination MP4 in one blocking pass. A first loop selects each
 * audio and video track, adds it to the muxer and records which extractor track maps to which
 * muxer track. A second loop reads samples in the order the extractor gives them and writes each
 * one under its mapped index. The class keeps no fields, so the single shared instance carries
 * nothing from one call to the next.
 */
package com.lorrero.videocompress

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/**
 * Writes a video picked for a post into the app's media folder before upload: the tracks are
 * copied sample by sample into a new MP4 (MediaExtractor to MediaMuxer), the video samples
 * without their SEI units (VideoCompressHelper). It does not re-encode, so quality (the post
 * type's level) does not change the picture; progress is the share of the video's duration
 * written.
 */
class VideoCompressor private constructor() {

    interface ProgressListener {
        fun onProgress(percent: Float)
        fun onFinish()
        fun onError()
        fun onCancel()
    }

    interface Callback : ProgressListener

    companion object {
        private val instance = VideoCompressor()

        @JvmStatic
        fun getInstance(): VideoCompressor = instance
    }

    /**
     * Runs on the caller's thread; the listener hears progress, then onFinish or onError.
     */
    fun compressVideo(sourcePath: String, destinationPath: String, quality: Int, listener: ProgressListener?): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(sourcePath)
            muxer = MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val trackMap = HashMap<Int, Int>()
            var duration = 0L
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any selected track
            // declares, so the one reusable buffer fits the biggest sample announced.
            var maxInputSize = 1024 * 1024
            var videoTrack = -1
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                // With more than one video track the last one found wins, and only that track's
                // samples go through the helper.
                if (mime.startsWith("video/")) videoTrack = i
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = maxOf(duration, format.getLong(MediaFormat.KEY_DURATION))
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxInputSize = maxOf(maxInputSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
                extractor.selectTrack(i)
                trackMap[i] = muxer.addTrack(format)
            }
            // With no audio or video track the muxer is never started, so the output file is
            // removed and the call reports failure.
            if (trackMap.isEmpty()) {
                File(destinationPath).delete()
                listener?.onError()
                return false
            }
            // start() must come after every addTrack(), because tracks can't be added once the
            // muxer is running.
            muxer.start()
            val buffer = ByteBuffer.allocate(maxInputSize)
            val info = MediaCodec.BufferInfo()
            val helper = VideoCompressHelper()
            while (true) {
                buffer.clear()
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val track = extractor.sampleTrackIndex
                val outTrack = trackMap[track]
                if (outTrack != null) {
                    // Frames exactly the bytes just read, from 0 to size, whatever position
                    // readSampleData left the buffer at.
                    buffer.position(0)
                    buffer.limit(size)
                    val sample = if (track == videoTrack) with(helper) { buffer.filterSEINalu() } else buffer
                    // Offset and size come from the returned buffer, so the bytes the helper
                    // leaves between position and limit are what gets written.
                    info.offset = sample.position()
                    info.size = sample.remaining()
                    info.presentationTimeUs = extractor.sampleTime
                    // The infix and binds tighter than !=, so this tests the sync bit of the
                    // sample flags and marks those samples as key frames.
                    info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    muxer.writeSampleData(outTrack, sample, info)
                    if (duration > 0) {
                        // Both values are in µs, so this is a fraction, not a percent: a sample at
                        // 5,000,000 of 20,000,000 reports 0.25, and anything past the duration is
                        // capped at 1.
                        listener?.onProgress((extractor.sampleTime.toFloat() / duration).coerceIn(0f, 1f))
                    }
                }
                extractor.advance()
            }
            muxer.stop()
            listener?.onFinish()
            return true
        } catch (e: Exception) {
            // Any failure, including one in stop(), removes the partial output and reports
            // onError.
            File(destinationPath).delete()
            listener?.onError()
            return false
        } finally {
            extractor.release()
            // A failure in release is swallowed so it cannot replace the result already returned.
            try {
                muxer?.release()
            } catch (ignored: Exception) {
            }
        }
    }
}
