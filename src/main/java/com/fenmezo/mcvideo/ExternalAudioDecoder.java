/*
 * Decodes compressed audio frames into PCM through a single shared Android MediaCodec in
 * asynchronous mode and hands the PCM to ExternalAudio. The caller first supplies stream metadata
 * and codec-specific data, then pushes frames; the first frame starts the codec. Codec callbacks
 * and the public methods all lock this instance, and decode() pairs a queued frame with a queued
 * input-buffer index whichever side arrives last. stop() releases the codec and clears all
 * configuration, so metadata and codec data must be set again before the next start.
 */
package com.fenmezo.mcvideo;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.kn.jni.KN_EXT_AUDIO_TYPE;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

import obfuscated.PocLogger;

public class ExternalAudioDecoder {

    private static final String TAG = "ExternalAudioDecoder";

    /**
     * Lazily created by getInstance(), which is not synchronized.
     */
    private static ExternalAudioDecoder mInstance;

    private boolean mIsRunning;
    private MediaCodec mMediaDecoder;
    private String mCodecType;
    private int mChannels;
    private int mSampleRate;
    private boolean mIsStereoLeft;
    private ByteBuffer mCsd;
    /**
     * Frames waiting for a free codec input buffer; only touched while holding this instance's
     * monitor.
     */
    private final Queue<ByteBuffer> mFrameBufferQueue = new ArrayDeque<>();
    /**
     * Indices of input buffers the codec has offered that have no frame yet.
     */
    private final Queue<Integer> mInputBufferQueue = new ArrayDeque<>();

    public class CodecCallback extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
            // Callbacks run on the codec's thread, so they take the same monitor as the public
            // methods. After stop() they see mIsRunning false and leave the released codec alone.
            synchronized (ExternalAudioDecoder.this) {
                if (mIsRunning) {
                    PocLogger.logVerboseFormat(TAG, "onInputBufferAvailable: " + index);
                    mInputBufferQueue.add(index);
                    decode();
                }
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            synchronized (ExternalAudioDecoder.this) {
                if (mIsRunning) {
                    // The PCM is copied out because the buffer goes back to the codec at
                    // releaseOutputBuffer. duplicate() is used so the original buffer's position
                    // is not moved.
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    if (buffer != null){
                        PocLogger.logVerboseFormat(TAG, "onOutputBufferAvailable: size " + buffer.remaining());
                        ByteBuffer duplicated = buffer.duplicate();
                        byte[] pcmByteArray = new byte[buffer.remaining()];
                        duplicated.get(pcmByteArray);
                        ExternalAudio.putFrame(pcmByteArray, pcmByteArray.length);
                    }
                    // The buffer is released with render false, and only while running, even if it
                    // was null.
                    codec.releaseOutputBuffer(index, false);
                }
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {

            synchronized (ExternalAudioDecoder.this){
                if (mIsRunning){
                    KN_EXT_AUDIO_TYPE type = KN_EXT_AUDIO_TYPE.KN_EXT_AUDIO_UNDEFINED;
                    // These codec-reported values overwrite the ones from setMetaData.
                    mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    PocLogger.logVerboseFormat(TAG, String.format("onOutputFormatChanged: %s channels %s sample rate %s",
                                                                  format.getString(MediaFormat.KEY_MIME),
                                                                  mChannels, mSampleRate));

                    // Any channel count other than 1 or 2 leaves the type UNDEFINED, so
                    // ExternalAudio is not configured. The left variant applies only when
                    // setMetaData saw "LEFT" in the stream type.
                    if ( mChannels == 1 ){
                        type = KN_EXT_AUDIO_TYPE.KN_EXT_AUDIO_PCM_MONO;
                    } else if (mChannels == 2){
                        if (mIsStereoLeft)
                            type = KN_EXT_AUDIO_TYPE.KN_EXT_AUDIO_PCM_STEREO_LEFT;
                        else
                            type = KN_EXT_AUDIO_TYPE.KN_EXT_AUDIO_PCM_STEREO;
                    }
                    if ( type != KN_EXT_AUDIO_TYPE.KN_EXT_AUDIO_UNDEFINED )
                        ExternalAudio.configure(mSampleRate, type.swigValue());
                }
            }
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            // Errors are only logged; mIsRunning stays true and the codec is not reset.
            PocLogger.logDebugFormat(TAG, "onError: " + e);
        }
    }

    private ExternalAudioDecoder() {}

    // Feeds one queued frame into one available codec input buffer, if both exist.
    private void decode() {

        // If either queue is empty, nothing happens; the later frame or input callback calls this
        // again. If getInputBuffer returns null, both the index and the frame are still consumed
        // and dropped. Each frame is queued with presentation time 0 and no flags.
        if (!mInputBufferQueue.isEmpty() && !mFrameBufferQueue.isEmpty()) {

            int index = mInputBufferQueue.remove();
            ByteBuffer inputBuffer = mMediaDecoder.getInputBuffer(index);
            ByteBuffer frame = mFrameBufferQueue.remove();

            if (inputBuffer != null && frame != null) {

                PocLogger.logVerboseFormat(TAG, "decode");
                int size = frame.remaining();
                inputBuffer.put(frame);
                mMediaDecoder.queueInputBuffer(index, 0, size, 0, 0);
            }
        }
    }

    private MediaFormat getDecoderFormat() {

        MediaFormat decoder = new MediaFormat();
        decoder.setString(MediaFormat.KEY_MIME, mCodecType);
        decoder.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannels);
        decoder.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSampleRate);
        // mCsd is used unchanged as the "csd-0" entry.
        decoder.setByteBuffer("csd-0", mCsd);
        return decoder;
    }

    public static ExternalAudioDecoder getInstance() {

        if (mInstance == null) {
            mInstance = new ExternalAudioDecoder();
        }
        return mInstance;
    }

    private void start() {

        if (!mIsRunning) {
            // Both a codec type from setMetaData and codec data from setCodecData are required.
            // Otherwise each frame only logs and is discarded.
            if (mCodecType != null && mCsd != null) {

                PocLogger.logVerboseFormat(TAG, "start");
                try {
                    mMediaDecoder = MediaCodec.createDecoderByType(mCodecType);
                    mMediaDecoder.configure(getDecoderFormat(), null, null, 0);
                    mMediaDecoder.setCallback(new CodecCallback());
                    mMediaDecoder.start();
                    // Set only after start() succeeds; only IOException is caught here.
                    mIsRunning = true;
                } catch (IOException e) {
                    PocLogger.logDebugFormat(TAG, "start failed: " + e);
                }
            } else {
                PocLogger.logDebugFormat(TAG, "start: invalid configuration");
            }
        }
    }

    public synchronized void onFrameReceived(byte [] byteArray) {

        PocLogger.logVerboseFormat(TAG, "onFrameReceived: " + byteArray.length);
        start();
        if (mIsRunning) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
            mFrameBufferQueue.add(byteBuffer);
            decode();
        }
    }

    public synchronized void setCodecData(byte [] byteArray) {

        PocLogger.logVerboseFormat(TAG, "setCodecData: " + byteArray.length);
        // Ignored while running, because the codec was already configured with the earlier data.
        if (!mIsRunning)
            mCsd = ByteBuffer.wrap(byteArray);
    }

    public synchronized void setMetaData(final String streamType, final int channels, final int sampleRate) {

        PocLogger.logVerboseFormat(TAG, "setMetaData");
        if (!mIsRunning) {
            mChannels = channels;
            mSampleRate = sampleRate;
            // The match is case-sensitive. A type without "AAC" keeps the previous mCodecType,
            // which is null initially and after stop(), but channels and sample rate are still
            // stored.
            if( streamType.contains("AAC") ) {
                mCodecType = MediaFormat.MIMETYPE_AUDIO_AAC;
                if (streamType.contains("LEFT") )
                    mIsStereoLeft = true;
                else
                    mIsStereoLeft = false;
            }
            else
                PocLogger.logVerboseFormat( TAG, "setMetaData: Unexpected codec" + streamType);
        }
    }

    public synchronized void stop() {

        if (mIsRunning) {
            PocLogger.logVerboseFormat(TAG, "stop");
            // Cleared before stopping the codec so callbacks waiting on the monitor do nothing
            // once they acquire it.
            mIsRunning = false;
            mMediaDecoder.stop();
            mMediaDecoder.release();
            mMediaDecoder = null;
            mFrameBufferQueue.clear();
            mInputBufferQueue.clear();
            // The configuration is wiped, so the next start needs fresh setMetaData and
            // setCodecData calls.
            mCodecType = null;
            mChannels = 0;
            mSampleRate = 0;
            mCsd = null;
            mIsStereoLeft = false;
        }
    }
}
