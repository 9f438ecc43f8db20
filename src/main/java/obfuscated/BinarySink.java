/*
 * Declares a chainable byte sink that is also a WritableByteChannel. Each write method returns the
 * sink so calls can be chained, buffer exposes the underlying Buffer2, and emit,
 * emitCompleteSegments and flush push buffered data onward.
 */
package obfuscated;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.nio.channels.WritableByteChannel;

public interface BinarySink extends ByteSink, WritableByteChannel {

    Buffer2 buffer();

    BinarySink emit();

    @Override
    void flush() throws IOException;

    BinarySink writeByteString(ByteString byteString);

    BinarySink emitCompleteSegments();

    /**
     * Drains the given source into this sink and returns the byte count as a long. The checked
     * exceptions come from reading the source.
     */
    long writeAll(ByteSource byteSource) throws EOFException, InterruptedIOException, ProtocolException, StreamException;

    BinarySink writeUtf8(String value);

    BinarySink writeDecimalLong(long value);

    BinarySink write(byte[] data);

    BinarySink write(byte[] data, int offset, int count);

    BinarySink writeByte(int value);

    BinarySink writeInt(int value);

    BinarySink writeLong(long value);

    BinarySink writeShort(int value);

    BinarySink writeHexLong(long value);
}
