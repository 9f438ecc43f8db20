package obfuscated;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the tracks, rotation, frame size and output file of an mp4 file.
 */
@TargetApi(16)
public class Mp4Writer {

    /**
     * A track's position in this list is its index, which writeSampleData takes. Tracks are never
     * removed, so indexes stay stable.
     */
    public final ArrayList<Track> tracks = new ArrayList<Track>();
    public Matrix rotation;
    public int width;
    public int height;
    public File outputFile;

    public Mp4Writer() {
        rotation= Matrix.ROTATE_0;
    }

    /**
     * Adds track to the file builder
     * @param format MediaFormat containing necessary fields (like width,height for video etc)
     * @param isAudio is audio track ? for video set this to false
     * @return index of the added track
     */
    public int addTrack(MediaFormat format, boolean isAudio) {
        // Track is given its own index, so it must be created before the add changes size().
        tracks.add(new Track(tracks.size(), format, isAudio));
        return tracks.size() - 1;
    }

    /**
     * Set video rotation; values other than 0, 90, 180 and 270 are ignored
     * @param rotation rotation degree
     */
    public void setRotation(int rotation) {
        // Other values keep the previous rotation, which starts as ROTATE_0.
        switch (rotation) {
            case 0:
                this.rotation= Matrix.ROTATE_0;
                break;
            case 90:
                this.rotation= Matrix.ROTATE_90;
                break;
            case 180:
                this.rotation= Matrix.ROTATE_180;
                break;
            case 270:
                this.rotation= Matrix.ROTATE_270;
                break;
        }
    }

    /**
     * Set size of the frame
     * @param width width of the frame
     * @param height height of the frame
     */
    public void setSize(int width, int height) {
        // Stored as given, with no check for zero or negative sizes.
        this.width = width;
        this.height = height;
    }

    /**
     * adds sample data to a track; invalid track indexes are ignored
     * @param trackIndex track index number to add data for
     * @param bufferInfo buffer info of the sample
     */
    public void writeSampleData(int trackIndex, long presentationTimeUs, MediaCodec.BufferInfo bufferInfo) {
        // An index not returned by addTrack is silently dropped rather than throwing.
        if(trackIndex<0 || trackIndex>=tracks.size()) {
            return;
        }
        tracks.get(trackIndex).addSample(presentationTimeUs, bufferInfo);
    }

    public File getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public Matrix getRotation() {
        return rotation;
    }

    /**
     * Returns the live list, so changes made by callers affect this writer.
     */
    public ArrayList<Track> getTracks() {
        return tracks;
    }

}
