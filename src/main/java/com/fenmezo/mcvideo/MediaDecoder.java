package com.fenmezo.mcvideo;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

import obfuscated.PocLogger;

/**
 * Decodes the external camera's H.264 stream for the local preview: frames given to input() are
 * queued and fed to the codec as it frees input buffers; decoded frames are rendered to the
 * surface.
 */
public class MediaDecoder {

    /**
     * Only the MIME type is fixed here; frames in any other format will not decode.
     */
    private static final String TAG = "MediaDecoder";
    private static final String MIME_TYPE = "video/avc";
    // The decoder takes the real size from the SPS; this is only the initial format size.
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    private MediaCodec mCodec;
    private boolean mIsRunning;
    /**
     * Frames waiting for a free codec input buffer, kept in arrival order.
     */
    private final Queue<byte[]> mFrameQueue = new ArrayDeque<>();
    /**
     * Input buffer indices the codec has handed over but not yet filled. After decode() returns,
     * at least one of the two queues is empty.
     */
    private final Queue<Integer> mInputBufferQueue = new ArrayDeque<>();

    public class CodecCallback extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            // Callbacks run on the codec's thread. Locking the decoder serializes them with
            // input() and stop(), which are synchronized on the same monitor.
            synchronized (MediaDecoder.this) {
                // After stop(), the index belongs to a stopped or released codec, so it is
                // dropped.
                if (mIsRunning) {
                    mInputBufferQueue.add(index);
                    decode();
                }
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            synchronized (MediaDecoder.this) {
                if (mIsRunning) {
                    // Passing true renders the frame to the configured surface at once; the
                    // BufferInfo timestamp is ignored.
                    codec.releaseOutputBuffer(index, true);
                }
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            PocLogger.logVerboseFormat(TAG, "onError: " + e.getMessage());
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            PocLogger.logVerboseFormat(TAG, "onOutputFormatChanged: " + format);
        }
    }

    public MediaDecoder(Surface surface, ByteBuffer sps, ByteBuffer pps) {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, WIDTH, HEIGHT);
        // duplicate() gives the codec its own position and limit, so the caller's buffers are left
        // unmoved.
        format.setByteBuffer("csd-0", sps.duplicate());
        format.setByteBuffer("csd-1", pps.duplicate());
        try {
            mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            mCodec.setCallback(new CodecCallback());
            mCodec.configure(format, surface, null, 0);
            // Set before start() because callbacks may fire as soon as the codec starts, and they
            // ignore buffers while the flag is false.
            mIsRunning = true;
            mCodec.start();
        } catch (IOException | RuntimeException e) {
            PocLogger.logVerboseFormat(TAG, "Failed to start the decoder: " + e.getMessage());
            // After a failure the decoder stays inert: input() drops every frame, and stop() only
            // clears the queues.
            mIsRunning = false;
            mCodec = null;
        }
    }

    public synchronized void input(byte[] frame) {
        if (!mIsRunning) {
            return;
        }
        mFrameQueue.add(frame);
        decode();
    }

    public synchronized void stop() {
        mIsRunning = false;
        mFrameQueue.clear();
        mInputBufferQueue.clear();
        if (mCodec != null) {
            try {
                // Any IllegalStateException is logged so that release() still runs and the codec
                // is freed.
                mCodec.stop();
            } catch (IllegalStateException e) {
                PocLogger.logVerboseFormat(TAG, "stop: " + e.getMessage());
            }
            mCodec.release();
            mCodec = null;
        }
    }

    private void decode() {
        // Stops as soon as either side runs out. Leftovers wait for the next input() or
        // onInputBufferAvailable().
        while (!mFrameQueue.isEmpty() && !mInputBufferQueue.isEmpty()) {
            int index = mInputBufferQueue.poll();
            byte[] frame = mFrameQueue.poll();
            ByteBuffer buffer = mCodec.getInputBuffer(index);
            // Resets position to 0 so the frame is written from the start of the buffer.
            buffer.clear();
            buffer.put(frame);
            // The timestamp is the monotonic time at queue time in microseconds, e.g.
            // 5,000,000,000 ns becomes 5,000,000 us. It is not the stream's own time.
            mCodec.queueInputBuffer(index, 0, frame.length, System.nanoTime() / 1000, 0);
        }
    }
}
