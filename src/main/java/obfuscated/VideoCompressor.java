package obfuscated;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Re-encodes PTX video attachments one at a time on a background thread: the video track is
 * decoded onto the encoder's input surface and encoded as H.264 at the requested bitrate, with
 * the longer side brought down to 640 (as VideoFileInfo computes it); the audio track is copied.
 * Once done, the attachment document is saved with the compressed file; when compression fails
 * it is saved with the original file, as when compression is not possible.
 */
public class VideoCompressor {

    /**
     * Each call to process runs one attachment. A failure in one does not stop the jobs queued
     * after it.
     */
    private static final String TAG = "VideoCompressor";
    private static final String VIDEO_MIME = "video/avc";
    private static final int MAX_SIDE = 640;
    /**
     * Each dequeue waits at most 10 ms, so the loop keeps switching between input, decoder output
     * and encoder output.
     */
    private static final long TIMEOUT_US = 10000;

    private static VideoCompressor instance;

    /**
     * A single worker thread runs the requests one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized VideoCompressor getInstance() {
        if (instance == null) {
            instance = new VideoCompressor();
        }
        return instance;
    }

    public void enqueue(final CompressionRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                process(request);
            }
        });
    }

    /**
     * fileUrl is replaced only after compress returns. On any failure, including a missing
     * "fileUrl", the document is saved unchanged with the flag set to true.
     */
    void process(CompressionRequest request) {
        JSONObject attachment = request.getAttachmentInfo();
        try {
            String source = attachment.getString("fileUrl");
            PocLogger.logVerboseFormat(TAG, "compress " + source + " -> " + request.getOutputPath());
            compress(source, request);
            attachment.put("fileUrl", request.getOutputPath());
            CouchBaseLiteManager.getInstance().saveAttachmentDoc(attachment, false);
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "compression failed: " + e);
            CouchBaseLiteManager.getInstance().saveAttachmentDoc(attachment, true);
        }
    }

    /** Target size: the longer side at most 640, both sides even. */
    static int[] targetSize(int width, int height) {
        // Example: 1280x720 gives scale 0.5 and 640x360. 481x271 stays at scale 1 and is rounded
        // to 480x270. Clearing the low bit keeps each side even, and 0x0 stays 0x0.
        float scale = Math.min(1.0f, (float) MAX_SIDE / Math.max(width, height));
        return new int[]{((int) (width * scale)) & ~1, ((int) (height * scale)) & ~1};
    }

    private void compress(String source, CompressionRequest request) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface inputSurface = null;
        try {
            extractor.setDataSource(source);
            int videoTrack = -1;
            int audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                // Only the first video track and the first audio track are used. Any other tracks
                // are dropped.
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = i;
                } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                    audioTrack = i;
                }
            }
            if (videoTrack < 0) {
                throw new IllegalArgumentException("no video track");
            }
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            int[] size = targetSize(request.getWidth(), request.getHeight());
            MediaFormat outputFormat = MediaFormat.createVideoFormat(VIDEO_MIME, size[0], size[1]);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // A bitrate of 0 or below falls back to 900000, and a frame rate of 0 or below falls
            // back to 30.
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, request.getBitrate() > 0 ? request.getBitrate() : 900000);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, request.getFrameRate() > 0 ? request.getFrameRate() : 30);
            // One key frame every second.
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

            encoder = MediaCodec.createEncoderByType(VIDEO_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface must be created after configure and before start. The decoder then
            // draws its frames onto it, so no pixel data passes through this code.
            inputSurface = encoder.createInputSurface();
            encoder.start();
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, inputSurface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(request.getOutputPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(request.getRotation());
            // The audio track must be added before the muxer starts, and the muxer starts as soon
            // as the encoder reports its format, partway through transcodeVideo.
            int muxerAudioTrack = audioTrack >= 0 ? muxer.addTrack(extractor.getTrackFormat(audioTrack)) : -1;

            // Only the video track is selected, so every sample read by transcodeVideo is video.
            extractor.selectTrack(videoTrack);
            int muxerVideoTrack = transcodeVideo(extractor, decoder, encoder, muxer, muxerAudioTrack);
            if (muxerVideoTrack < 0) {
                throw new IllegalStateException("no video output");
            }
            if (audioTrack >= 0) {
                // The video track is unselected and the extractor rewinds to the start, so the
                // audio is copied from its beginning.
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                copySamples(extractor, muxer, muxerAudioTrack);
            }
        } finally {
            // Codecs are released before the surface and the muxer, on success and on failure
            // alike.
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
            if (muxer != null) {
                try {
                    // stop throws if the muxer never started, for example when no output format
                    // arrived. It is caught so that release still runs.
                    muxer.stop();
                } catch (IllegalStateException e) {
                    PocLogger.logVerboseFormat(TAG, "muxer stop: " + e.getMessage());
                }
                muxer.release();
            }
            extractor.release();
        }
    }

    /** Returns the muxer's video track, which is added once the encoder tells its format. */
    private int transcodeVideo(MediaExtractor extractor, MediaCodec decoder, MediaCodec encoder, MediaMuxer muxer, int muxerAudioTrack) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        int muxerVideoTrack = -1;
        while (true) {
            if (!inputDone) {
                int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    // A negative size means the track has ended. An empty buffer flagged
                    // end-of-stream is then queued, and nothing further is read.
                    int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                    if (size < 0) {
                        decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            if (!decoderDone) {
                int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    // Only buffers with data are rendered to the encoder's surface. Empty ones are
                    // released without drawing.
                    decoder.releaseOutputBuffer(index, info.size > 0);
                    if (end) {
                        // The decoder's end-of-stream is passed to the encoder through the
                        // surface, which lets the encoder finish and flag its last buffer.
                        encoder.signalEndOfInputStream();
                        decoderDone = true;
                    }
                }
            }
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track can only be added once the encoder's output format is known. Starting
                // the muxer here means no track can be added after this point.
                muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec config buffers are skipped because the format given to addTrack already
                // carries them. Samples that arrive before the muxer starts are dropped.
                if (!config && info.size > 0 && muxerVideoTrack >= 0) {
                    muxer.writeSampleData(muxerVideoTrack, data, info);
                }
                encoder.releaseOutputBuffer(index, false);
                // The loop ends only when the encoder flags end-of-stream. It returns -1 if no
                // format ever arrived.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return muxerVideoTrack;
                }
            }
        }
    }

    private void copySamples(MediaExtractor extractor, MediaMuxer muxer, int track) {
        // Each audio sample is read whole into this 256 KiB buffer, which is reused for every
        // sample.
        ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                return;
            }
            // The extractor's sample time and flags are kept, so the audio stays in step with the
            // re-encoded video.
            info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
            muxer.writeSampleData(track, buffer, info);
            extractor.advance();
        }
    }
}
