package obfuscated;

import org.json.JSONObject;

/**
 * One video compression job for VideoCompressor: the output file, the target video and audio
 * parameters read from the source (VideoFileInfo) and the PTX attachment document saved once the
 * compressed file is ready.
 */
public class CompressionRequest {

    /**
     * Plain holder with no checks. Unset ints stay 0, the duration stays 0.0, and the strings and
     * attachmentInfo stay null.
     */
    public String outputPath;
    public int width;
    public int height;
    public int bitrate;
    public float duration;
    public int rotation;
    public int frameRate;
    public String codec;
    public int audioChannels;
    public int audioBitrate;
    /**
     * Held by reference: changes to the object after it is set are seen here.
     */
    public JSONObject attachmentInfo;

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * The path is neither checked nor created here.
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public JSONObject getAttachmentInfo() {
        return attachmentInfo;
    }

    /**
     * Stores the caller's object itself, not a copy.
     */
    public void setAttachmentInfo(JSONObject attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }
}
