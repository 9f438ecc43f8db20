package obfuscated;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * One audio or video track of an Mp4Writer: its format and, per sample, size, presentation time,
 * duration in the track's time scale and whether it is a sync (key) frame.
 */
@TargetApi(16)
public class Track {

    public final int trackIndex;
    public final MediaFormat format;
    public final boolean isAudio;
    /** Audio tracks count time in samples per second, video tracks in 1/90000 s. */
    public final int timeScale;
    public final List<Integer> sampleSizes = new ArrayList<Integer>();
    public final List<Long> presentationTimesUs = new ArrayList<Long>();
    public final List<Long> sampleDurations = new ArrayList<Long>();
    public final List<Integer> syncSamples = new ArrayList<Integer>();
    public long duration = 0;

    public Track(int trackIndex, MediaFormat format, boolean isAudio) {
        this.trackIndex = trackIndex;
        this.format = format;
        this.isAudio = isAudio;
        // Audio without a sample-rate key falls back to 90000 as well.
        this.timeScale = isAudio && format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 90000;
    }

    /**
     * Adds one encoded sample. The previous sample's duration becomes the time up to this one;
     * the last sample keeps the duration of the one before it.
     */
    public void addSample(long presentationTimeUs, MediaCodec.BufferInfo bufferInfo) {
        // Audio samples are never marked sync; only video key frames are.
        boolean isSync = !isAudio && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
        if (!presentationTimesUs.isEmpty()) {
            // Microseconds to time-scale units, multiplying first to keep precision. A 33366 µs
            // gap at 90000 gives 33366 * 90000 / 1000000 = 3002.
            long delta = (presentationTimeUs - presentationTimesUs.get(presentationTimesUs.size() - 1)) * timeScale / 1000000;
            sampleDurations.set(sampleDurations.size() - 1, delta);
            duration += delta;
        }
        sampleSizes.add(bufferInfo.size);
        presentationTimesUs.add(presentationTimeUs);
        // The new sample borrows the previous duration as a placeholder. The first sample gets 0
        // until the next one arrives.
        long lastDuration = sampleDurations.isEmpty() ? 0 : sampleDurations.get(sampleDurations.size() - 1);
        sampleDurations.add(lastDuration);
        if (isSync) {
            // Sync sample numbers are 1-based: the sample count after this sample was added.
            syncSamples.add(sampleSizes.size());
        }
    }

    /** Total duration including the last sample's. */
    public long getDuration() {
        // duration holds only the settled gaps, and the last sample's borrowed duration is added
        // here. A single sample gives 0.
        return sampleDurations.isEmpty() ? 0 : duration + sampleDurations.get(sampleDurations.size() - 1);
    }
}
