/*
 * Turns a fragmented MP4 byte stream, delivered in chunks, into H.264 frames in Annex B form. Each
 * chunk is copied into one fixed 128,000-byte buffer and parsed with mp4parser. While no header is
 * kept, a movie box yields the SPS and PPS, and its end becomes the write position, so the header
 * stays at the front and each later chunk overwrites the space after it. Movie fragments in later
 * chunks are walked run by run, and each sample becomes a queued Frame that getFrame hands out in
 * arrival order, while isSpsAndPpsAvailable tells callers when the parameter sets are ready.
 */
package com.fenmezo.mcvideo;

import android.util.Log;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.HandlerBox;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MediaInformationBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SampleTableBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.fragment.MovieFragmentBox;
import com.coremedia.iso.boxes.fragment.TrackFragmentBox;
import com.coremedia.iso.boxes.fragment.TrackRunBox;
import com.coremedia.iso.boxes.sampleentry.AbstractSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.Version;
import com.googlecode.mp4parser.util.CastUtils;
import com.mp4parser.iso14496.part15.AvcConfigurationBox;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayDeque;
import java.util.List;

public class IsoStreamParser {
    private static final String TAG = "IsoStreamParser";

    /**
     * Reused across every setData call.
     */
    private final BufferDataSource mDataSource = new BufferDataSource();
    /**
     * Frames are handed out in arrival order, and each holds its own copy of the sample, so
     * overwriting the parse buffer leaves queued frames intact.
     */
    private final ArrayDeque<Frame> mFrames = new ArrayDeque<>();
    /**
     * Annex B copies of the first PPS and SPS from the movie box; null until one with an AVC
     * configuration is parsed.
     */
    private ByteBuffer mPps;
    private ByteBuffer mSps;

    public IsoStreamParser() {
        Log.d(TAG, Version.VERSION);
    }

    /**
     * Accepts a sample only if it is a single length-prefixed NAL unit: at least 5 bytes, with the
     * 4-byte big-endian length equal to the bytes after it (getInt runs before remaining, so
     * remaining excludes the prefix). The prefix is replaced by the start code in a buffer of the
     * same size. Example: prefix 16 with 16 following bytes gives len 20 and a 20-byte frame. NAL
     * type 5 in the low five header bits marks an IDR key frame.
     */
    private void addVideoEntry(ByteBuffer entry) {
        int len = entry.remaining();
        if (len < 5) return;
        if (entry.getInt() != entry.remaining()) return;
        byte naluHeaderByte = entry.get();
        ByteBuffer buffer = ByteBuffer.allocate(len);
        boolean isKey = (naluHeaderByte & 0x1F) == 0x05;
        buffer.putInt(0x00000001);
        buffer.put(naluHeaderByte);
        buffer.put(entry);
        // Rewinds so the consumer reads from the start code.
        buffer.rewind();
        mFrames.add(new Frame(buffer, isKey));
    }

    /**
     * Prepends the 4-byte start code; for example, a 10-byte SPS yields a 14-byte buffer
     * positioned at 0.
     */
    private static ByteBuffer createAnnexB(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.allocate(bytes.length + 4);
        bb.putInt(0x00000001);
        bb.put(bytes);
        bb.rewind();
        return bb;
    }

    /**
     * A chunk that would not fit after the kept header is dropped: with the header ending at
     * 2,000, chunks over 126,000 bytes are skipped. startsWithMovie is true once a header is kept,
     * so movie boxes are handled only before that and fragments only after. Any IOException, such
     * as an out-of-range sample, stops processing of this chunk after logging.
     */
    private void process(ByteBuffer data) {
        if (data.remaining() > mDataSource.buffer.capacity() - mDataSource.writePosition) {
            Log.d(TAG, "data exceeds buffer capacity: len=" + data.remaining());
            return;
        }
        boolean startsWithMovie = BufferDataSource.appendAndCheckStart(mDataSource, data);
        try {
            final IsoFile isoFile = new IsoFile(mDataSource);
            for (Box box : isoFile.getBoxes()) {
                if (box instanceof MovieBox && !startsWithMovie) {
                    long movieEnd = box.getOffset() + box.getSize();
                    // Skips a movie box whose extent lies outside the data just written, because
                    // its end becomes the write position.
                    if (box.getOffset() < 0 || box.getSize() < 0 || movieEnd > mDataSource.buffer.limit()) {
                        Log.d(TAG, "movie box out of range: end=" + movieEnd);
                        continue;
                    }
                    // Keeps the header at the front, so the next chunk is written right after it.
                    BufferDataSource.setSourcePosition(mDataSource, CastUtils.l2i(movieEnd));
                    processMovieBox((MovieBox) box);
                } else if (box instanceof MovieFragmentBox && startsWithMovie) {
                    processMovieFragmentBox((MovieFragmentBox) box);
                }
            }
            isoFile.close();
        } catch (IOException e) {
            Log.d(TAG, "isoFile exception" + e);
        }
    }

    /**
     * Walks each track down to its sample description and uses only video tracks with an AVC
     * configuration; the first SPS and PPS of the last such configuration found are the ones kept.
     */
    private void processMovieBox(MovieBox moov) {
        Log.d(TAG, "processMovieBox");
        for (TrackBox trackBox : moov.getBoxes(TrackBox.class)) {
            MediaBox mdia = trackBox.getMediaBox();
            if (mdia == null)
                continue;

            HandlerBox hdlr = mdia.getHandlerBox();
            if (hdlr == null)
                continue;

            if (!"vide".equals(hdlr.getHandlerType()))
                continue;

            MediaInformationBox minf = mdia.getMediaInformationBox();
            if (minf == null)
                continue;

            SampleTableBox stbl = minf.getSampleTableBox();
            if (stbl == null)
                continue;

            SampleDescriptionBox stsd = stbl.getSampleDescriptionBox();
            if (stsd == null)
                continue;

            AbstractSampleEntry sampleEntry = stsd.getSampleEntry();
            if (!(sampleEntry instanceof VisualSampleEntry))
                continue;

            for (Box entryBox : ((VisualSampleEntry) sampleEntry).getBoxes()) {
                if (!(entryBox instanceof AvcConfigurationBox))
                    continue;

                AvcConfigurationBox avcConfigurationBox = (AvcConfigurationBox) entryBox;
                List<byte[]> spsList = avcConfigurationBox.getSequenceParameterSets();
                List<byte[]> ppsList = avcConfigurationBox.getPictureParameterSets();
                if (spsList == null || spsList.isEmpty() || ppsList == null || ppsList.isEmpty())
                    continue;
                mSps = createAnnexB(spsList.get(0));
                mPps = createAnnexB(ppsList.get(0));
            }
        }
    }

    /**
     * Track run data offsets are added to the fragment's own offset, and samples are taken back to
     * back from there. Example: a fragment at 2,000 with data offset 120 and sample sizes 300 and
     * 50 maps 300 bytes from 2,120, then 50 bytes from 2,420. Every track fragment's runs go to
     * addVideoEntry.
     */
    private void processMovieFragmentBox(MovieFragmentBox moof) throws IOException {
        Log.d(TAG, "processMovieFragmentBox");
        DataSource isoDataSource = moof.getFileChannel();
        long moofOffset = moof.getOffset();
        for (TrackFragmentBox trackFragmentBox : moof.getBoxes(TrackFragmentBox.class)) {
            for (Box box : trackFragmentBox.getBoxes()) {
                if (!(box instanceof TrackRunBox)) continue;
                TrackRunBox trackRunBox = (TrackRunBox) box;
                List<TrackRunBox.Entry> entries = trackRunBox.getEntries();
                long realOffset = trackRunBox.getDataOffset() + moofOffset;
                for (TrackRunBox.Entry entry : entries) {
                    long entrySize = entry.getSampleSize();
                    addVideoEntry(isoDataSource.map(realOffset, entrySize));
                    realOffset += entrySize;
                }
            }
        }
    }

    public void setData(ByteBuffer data) {
        Log.d(TAG, "setData: len=" + data.remaining());
        process(data);
    }

    /**
     * Returns the oldest frame, or null when none is queued.
     */
    public Frame getFrame() {
        return mFrames.poll();
    }

    public ByteBuffer getPPS() {
        return mPps;
    }

    public ByteBuffer getSPS() {
        return mSps;
    }

    /**
     * True once a movie box carrying both parameter sets has been parsed; they stay set for later
     * chunks.
     */
    public boolean isSpsAndPpsAvailable() {
        return mSps != null && mPps != null;
    }

    public static class Frame {
        public final ByteBuffer mData;
        public final boolean mIsKey;

        private Frame(ByteBuffer data, boolean isKey) {
            mData = data;
            mIsKey = isKey;
        }
    }

    /**
     * DataSource over the single reusable buffer: its limit marks the end of the current data,
     * which the parser sees as the file size, and map and transferTo wrap the backing array
     * instead of copying.
     */
    public static class BufferDataSource implements DataSource {
        public final ByteBuffer buffer = ByteBuffer.allocate(10 * 12800);
        public int writePosition = 0;

        /**
         * Returns true when the data goes after a kept header, and false when it is written from
         * offset 0.
         */
        public static boolean appendAndCheckStart(BufferDataSource dataSource, ByteBuffer newData) {
            return dataSource.appendData(newData);
        }

        public static void setSourcePosition(BufferDataSource dataSource, final int pos) {
            dataSource.setWritePosition(pos);
        }

        /**
         * Nothing to release, since the buffer lives as long as the parser.
         */
        public void close() throws IOException {
        }

        public ByteBuffer map(long startPosition, long size) throws IOException {
            checkRange(startPosition, size);
            return ByteBuffer.wrap(buffer.array(), CastUtils.l2i(startPosition), CastUtils.l2i(size));
        }

        /**
         * Written as start > limit - size so that a large start plus size cannot overflow.
         * Example: limit 1,000, start 990, size 20 gives 990 > 980 and throws.
         */
        private void checkRange(long startPosition, long size) throws IOException {
            if (startPosition < 0 || size < 0 || startPosition > buffer.limit() - size) {
                throw new IOException("range out of bounds: " + startPosition + "+" + size);
            }
        }

        public long position() throws IOException {
            return buffer.position();
        }

        public void position(long nuPos) throws IOException {
            buffer.position(CastUtils.l2i(nuPos));
        }

        /**
         * Copies byte by byte from the current position and returns the count, which is 0 when
         * either side is exhausted.
         */
        public int read(ByteBuffer byteBuffer) throws IOException {
            final int count = Math.min(buffer.remaining(), byteBuffer.remaining());
            int i;
            for (i = 0; i < count; ++i) {
                byteBuffer.put(buffer.get());
            }
            return count;
        }

        public long size() throws IOException {
            return buffer.limit();
        }

        public long transferTo(long position, long count, WritableByteChannel target) throws IOException {
            checkRange(position, count);
            return target.write(ByteBuffer.wrap(buffer.array(), CastUtils.l2i(position), CastUtils.l2i(count)));
        }

        /**
         * Writes the chunk at writePosition and sets the limit to its end, so older bytes past it
         * are out of view. It then rewinds so parsing starts at 0 and meets the kept header first.
         */
        private boolean appendData(ByteBuffer newData) {
            buffer.position(writePosition);
            buffer.limit(writePosition + newData.remaining());
            buffer.put(newData);
            buffer.rewind();
            return writePosition > 0;
        }

        private void setWritePosition(final int pos) {
            writePosition = pos;
        }
    }
}
