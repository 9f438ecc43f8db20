/*
 * Reads an MP4 file's box tree through mp4parser to decide whether it is usable, and works out its
 * size, rotation, bitrate, duration and a target size that fits within 640 pixels. process must
 * run first: it fills the fields that the getters and shouldCompress read, and on success leaves
 * durationSeconds in milliseconds. shouldCompress calls process, then reopens the file to add
 * codec, frame rate and audio figures. skippedBytes and totalBytes are added to, not reset, so
 * they accumulate when one object reads several files.
 */
package obfuscated;

import android.os.Build;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.SampleSizeBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.googlecode.mp4parser.util.Matrix;
import com.googlecode.mp4parser.util.Path;

import java.io.File;
import java.util.List;

public class VideoFileInfo {
    public final String TAG = "ProcessVideo";
    public int bitrate = 0;
    public int width = 0;
    public int height = 0;
    public int resultWidth = 0;
    public int resultHeight = 0;
    public int rotation = 0;
    public float durationSeconds = 0;
    public final long requireRotation = -1L;
    public final long mWrongRotationFlag = -1L;
    public long skippedBytes = 0;
    public long totalBytes = 0;
    public final int mOriginalMp4AudioSize = 0;
    public final long mReToC = 0;
    public long fileSize = 0;
    public String path = null;

    public VideoFileInfo() {
    }

    /**
     * Check if the video at the given path is valid.
     *
     * @param videoPath The path to the video file.
     * @return true if the video is valid, false otherwise.
     */
    public boolean process(String videoPath) {
        IsoFile file = null;
        try {
            path = videoPath;
            // File.length() returns 0 for a missing file rather than throwing.
            fileSize = new File(videoPath).length();
            file = new IsoFile(videoPath);
            List<Box> boxes = Path.getPaths(file, "/moov/trak/");
            // The file passes the audio check if the device model string matches the one tested
            // here or an mp4a sample entry exists. Without either, it is rejected before any track
            // is read.
            boolean hasAudio = DeviceSpecificConfiguration.getModel().contains("Ex 01") || Path.getPath(file, "/moov/trak/mdia/minf/stbl/stsd/mp4a/") != null;
            if (!hasAudio) {
                return false;
            }
            boolean hasVideo = Path.getPath(file, "/moov/trak/mdia/minf/stbl/stsd/avc1/") != null;
            TrackHeaderBox trackHeaderBox = null;
            for (int a = 0; a < boxes.size(); a++) {
                TrackBox trackBox = (TrackBox) boxes.get(a);
                long sampleSizes = 0;
                long trackBitrate = 0;
                // An error while reading one track's sizes or timing is only logged. The track is
                // still classified below, using the sums reached so far (0 if the size box could
                // not be read).
                try {
                    MediaBox mediaBox = trackBox.getMediaBox();
                    MediaHeaderBox headerBox = mediaBox.getMediaHeaderBox();
                    SampleSizeBox sizeBox = mediaBox.getMediaInformationBox().getSampleTableBox().getSampleSizeBox();
                    long[] size = sizeBox.getSampleSizes();
                    for (long v : size) {
                        sampleSizes += v;
                    }
                    // durationSeconds is overwritten for each track, so the last readable track
                    // decides it. Example: 4,000,000 sample bytes over 10 s gives 4,000,000*8/10 =
                    // 3,200,000 bits per second.
                    durationSeconds = headerBox.getDuration() / (float) headerBox.getTimescale();
                    trackBitrate = (int) (sampleSizes * 8 / durationSeconds);
                } catch (Exception ex) {
                    PocLogger.log(TAG, ex.toString());
                }

                TrackHeaderBox trackHeaderBoxIImpl = trackBox.getTrackHeaderBox();
                PocLogger.log(TAG, "  processVideo  width:=> " + trackHeaderBoxIImpl.getWidth() + " height:=> " + trackHeaderBoxIImpl.getHeight());
                // On one device model, widths above 1920 are set to 1920 in the in-memory header
                // before the checks that follow.
                if (trackHeaderBoxIImpl.getWidth() > 1920) {
                    if (Build.MODEL.equals("SM-F700U")) {
                        trackHeaderBoxIImpl.setWidth(1920);
                        PocLogger.log(TAG, "  processVideo changed width:=> " + trackHeaderBoxIImpl.getWidth());
                    }
                }
                // A track with zero width or height, such as an audio track, only adds to
                // skippedBytes. Otherwise the track sets bitrate and becomes the chosen header, so
                // the last sized track wins.
                if (trackHeaderBoxIImpl.getWidth() == 0 || trackHeaderBoxIImpl.getHeight() == 0) {
                    skippedBytes += sampleSizes;
                } else {
                    // Long division first rounds down to a multiple of 100,000, then the cap
                    // applies: 3,200,000 becomes 900,000, and 456,789 becomes 400,000.
                    bitrate = (int) (trackBitrate / 100000 * 100000);
                    if (bitrate > 900000) {
                        bitrate = 900000;
                    }
                    totalBytes += sampleSizes;
                    trackHeaderBox = trackHeaderBoxIImpl;
                }
            }
            if (trackHeaderBox == null) {
                // No track had a width and height, so there is no picture to report.
                return false;
            }
            Matrix matrix = trackHeaderBox.getMatrix();
            // Only the three standard rotation matrices are recognised; any other matrix leaves
            // rotation unchanged (0 for a new object).
            if (matrix.equals(Matrix.ROTATE_90)) {
                rotation = 90;
            } else if (matrix.equals(Matrix.ROTATE_180)) {
                rotation = 180;
            } else if (matrix.equals(Matrix.ROTATE_270)) {
                rotation = 270;
            }
            resultWidth = width = (int) trackHeaderBox.getWidth();
            resultHeight = height = (int) trackHeaderBox.getHeight();
            // Video size downscaling converter logic
            int MAX_AVC_VIDEO_RESOLUTION_SUPPORTED = 640;
            // The longer side is scaled to 640 and the other side keeps the aspect ratio; the
            // compound multiply truncates. Example: 1280x720 gives scale 0.5, so 640x360, and
            // 720x1280 gives 360x640.
            if (resultWidth > MAX_AVC_VIDEO_RESOLUTION_SUPPORTED || resultHeight > MAX_AVC_VIDEO_RESOLUTION_SUPPORTED) {
                float scale = 1.0f;
                if (resultWidth > resultHeight) {
                    scale = (float) MAX_AVC_VIDEO_RESOLUTION_SUPPORTED / resultWidth;
                } else {
                    scale = (float) MAX_AVC_VIDEO_RESOLUTION_SUPPORTED / resultHeight;
                }
                resultWidth *= scale;
                resultHeight *= scale;

                // Scaling bitrate down too
                if (bitrate != 0) {
                    // Bitrate shrinks by the same factor but never below half. At scale 0.5,
                    // 900,000 becomes 450,000, and totalBytes becomes 450,000/8 = 56,250 bytes per
                    // second times the duration in seconds.
                    bitrate *= Math.max(0.5f ,scale);
                    totalBytes = (long) (bitrate / 8 * durationSeconds);
                }
            }
            // Modification complete - Done with resolution downscaling
            if (!hasVideo && (resultWidth == width || resultHeight == height)) {
                // Without an avc1 entry, the file is kept only if both sides changed in the
                // downscale; a file that keeps its own width or height is rejected.
                return false;
            }
        } catch (Exception ex) {
            PocLogger.log(TAG, ex.toString());
            return false;
        } finally {
            // Runs on every path, including the early returns, so the parsed file is always
            // closed.
            closeQuietly(file);
        }
        // Converted to milliseconds only here, so an early false return leaves the value in
        // seconds, or 0.
        durationSeconds *= 1000;
        PocLogger.log(TAG, "  processVideo  resultWidth:=> " + resultWidth + " resultHeight:=> " + resultHeight);
        return true;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getRequireRotation() {
        return requireRotation;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getResultHeight() {
        return this.resultHeight;
    }

    public int getResultWidth() {
        return this.resultWidth;
    }

    public int getRotation() {
        return this.rotation;
    }

    public long getWrongRotationFlag() {
        return mWrongRotationFlag;
    }
    public int frameRate = 0;
    public String codec = null;
    public int audioChannels = 0;
    public int audioBitrate = 0;

    /**
     * Reads the file as process() does and, when it is a video worth re-encoding, also the frame
     * rate and codec of the sized track and the channel count and bitrate of the audio track.
     */
    public boolean shouldCompress(String videoPath) {
        // A file that process() rejects is reported as not needing compression, and none of the
        // extra fields are set on this call.
        if (!process(videoPath)) {
            return false;
        }
        IsoFile file = null;
        try {
            // The file is parsed a second time because process() has already closed its copy.
            file = new IsoFile(videoPath);
            AudioSampleEntry audio = Path.getPath(file, "/moov/trak/mdia/minf/stbl/stsd/mp4a/");
            if (audio != null) {
                audioChannels = audio.getChannelCount();
            }
            // Unsized tracks were summed into skippedBytes; durationSeconds is in milliseconds now.
            if (durationSeconds > 0) {
                // skippedBytes holds the bytes of the unsized tracks and the duration is now in
                // milliseconds, hence the extra 1000. Example: 1,000,000 bytes over 10,000 ms
                // gives 8,000,000,000/10,000 = 800,000 bits per second.
                audioBitrate = (int) (skippedBytes * 8 * 1000 / durationSeconds);
            }
            // Set only when an avc1 entry exists; otherwise codec is null.
            codec = Path.getPath(file, "/moov/trak/mdia/minf/stbl/stsd/avc1/") != null ? "video/avc" : null;
            for (Box box : Path.getPaths(file, "/moov/trak/")) {
                TrackBox trackBox = (TrackBox) box;
                if (trackBox.getTrackHeaderBox().getWidth() == 0 || trackBox.getTrackHeaderBox().getHeight() == 0) {
                    continue;
                }
                MediaHeaderBox headerBox = trackBox.getMediaBox().getMediaHeaderBox();
                // Frame rate is the sample count divided by the track's seconds, so 300 samples in
                // 10 s gives 30. With several sized tracks the last one wins, and a zero-length
                // track keeps the previous value.
                long samples = trackBox.getMediaBox().getMediaInformationBox().getSampleTableBox().getSampleSizeBox().getSampleCount();
                float seconds = headerBox.getDuration() / (float) headerBox.getTimescale();
                if (seconds > 0) {
                    frameRate = Math.round(samples / seconds);
                }
            }
        } catch (Exception ex) {
            // Any error here is logged and the method still returns true, keeping whatever extra
            // fields were already set.
            PocLogger.log(TAG, ex.toString());
        } finally {
            closeQuietly(file);
        }
        return true;
    }

    private void closeQuietly(IsoFile file) {
        // file is null when the IsoFile constructor threw, so there is nothing to close. A failing
        // close is logged, not rethrown.
        if (file == null) {
            return;
        }
        try {
            file.close();
        } catch (Exception ex) {
            PocLogger.log(TAG, ex.toString());
        }
    }

    public float getDuration() {
        // Holds milliseconds after a successful process(). Otherwise it holds whatever the last
        // read left, possibly seconds.
        return durationSeconds;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public String getCodec() {
        return codec;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }
}
