/*
 * Adapts InputStreams, OutputStreams, files and sockets into ByteSource and ByteSink objects that
 * move bytes between a stream and the segments of a Buffer2. When a WolfSSLSession is passed, the
 * bytes go through WolfSslManager's sessionRead and sessionWrite instead of the plain stream,
 * which then serves for closing and, on sinks, flushing. The socket variants wrap the adapter in
 * an AsyncTimeout whose timedOut, while the socket is still open, broadcasts a "restartSync"
 * intent and stops the session and closes the socket on a new thread. bufferedSink and
 * bufferedSource add the Real* wrappers on top.
 */
package obfuscated;

import android.content.Intent;

import com.couchbase.lite.util.Log;
import com.wolfssl.WolfSSLSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public final class OkioStreams {

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * outputStream and timeout are required; a null wolfSSLSession selects direct writes to
     * outputStream.
     */
    public static ByteSink sinkWithTimeout(final OutputStream outputStream, final Timeout timeout, final WolfSSLSession wolfSSLSession) {
        if (outputStream == null) {
            throw new IllegalArgumentException("out == null");
        } else if (timeout != null) {
            return new ByteSink() {
                @Override
                public void write(Buffer2 buffer, long byteCount) {
                    try {
                        Log.v("Sync", "Okio FIPS Write entry WolfSSLSession : " + wolfSSLSession);
                        // Validates byteCount against buffer.size before any segment is touched,
                        // since the loop assumes the buffer holds at least byteCount bytes.
                        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
                        // Each pass writes at most the readable part of the head segment: with
                        // byteCount 10000 and a head holding 8192 readable bytes, the first pass
                        // writes 8192 and the second 1808 from the next segment.
                        while (byteCount > 0) {
                            // The deadline is checked between chunks, not during a chunk's write.
                            timeout.throwIfReached();
                            Segment segment = buffer.head;
                            int min = (int) Math.min(byteCount, (long) (segment.limit - segment.pos));
                            if (wolfSSLSession != null) {
                                // sessionWrite receives a fresh array holding exactly the min
                                // bytes taken from the segment's pos onward.
                                byte[] bytes = new byte[min];
                                System.arraycopy(segment.data, segment.pos, bytes, 0, min);
                                WolfSslManager.getInstance().sessionWrite(wolfSSLSession, bytes, min);
                            } else {
                                outputStream.write(segment.data, segment.pos, min);
                            }
                            // pos, byteCount and buffer.size move by the same amount so
                            // buffer.size stays the sum of its segments' readable bytes.
                            segment.pos += min;
                            long written = (long) min;
                            byteCount -= written;
                            buffer.size -= written;
                            // A drained segment is unlinked from the buffer and handed to
                            // SegmentPool; it must not be used after recycle.
                            if (segment.pos == segment.limit) {
                                buffer.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                        }
                        Log.v("Sync", "Okio FIPS Write exit");
                    } catch (Throwable thrown) {
                        // Lets a checked IOException from the stream or session escape write
                        // unwrapped even though write declares none.
                        throw OkioStreams.sneakyRethrow(thrown);
                    }
                }

                @Override
                public Timeout timeout() {
                    return timeout;
                }

                @Override
                public void close() {
                    try {
                        outputStream.close();
                    } catch (Throwable thrown) {
                        throw OkioStreams.sneakyRethrow(thrown);
                    }
                }

                @Override
                public void flush() throws IOException {
                    // Unlike write and close, flush lets IOException out through its declared
                    // throws clause.
                    outputStream.flush();
                }

                @Override
                public String toString() {
                    return "sink(" + outputStream + ")";
                }
            };
        } else {
            throw new IllegalArgumentException("timeout == null");
        }
    }

    /**
     * The same AsyncTimeout is both the timeout the inner sink checks between chunks and the
     * object whose sink() wraps it.
     */
    public static ByteSink socketSink(Socket socket, WolfSSLSession wolfSSLSession) throws IOException {
        if (socket != null) {
            AsyncTimeout socketTimeout = socketTimeout(socket);
            return socketTimeout.sink(sinkWithTimeout(socket.getOutputStream(), socketTimeout, wolfSSLSession));
        }
        throw new IllegalArgumentException("socket == null");
    }

    public static ByteSource openFileSource(File file) throws FileNotFoundException {
        if (file != null) {
            // FileInputStream throws FileNotFoundException for a missing or unreadable file;
            // source2 gives the result a fresh Timeout and no session, so reads go straight to the
            // file stream.
            return source2(new FileInputStream(file));
        }
        throw new IllegalArgumentException("file == null");
    }

    public static ByteSource source2(InputStream inputStream) {
        return sourceWithTimeout(inputStream, new Timeout(), null);
    }

    public static ByteSource sourceWithTimeout(final InputStream inputStream, final Timeout timeout, final WolfSSLSession wolfSSLSession) {
        if (inputStream == null) {
            throw new IllegalArgumentException("in == null");
        } else if (timeout != null) {
            return new ByteSource() {
                @Override
                public long read(Buffer2 buffer, long byteCount) throws InterruptedIOException {
                    try {
                        Log.v("Sync", "Okio FIPS Read");
                        // Negative counts are rejected, and a zero count returns 0 before the
                        // deadline check or any segment request.
                        if (byteCount < 0) {
                            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                        } else if (byteCount == 0) {
                            return 0;
                        } else {
                            timeout.throwIfReached();
                            // Asks for a tail segment with at least one free byte; min is capped
                            // by the room left in it, taking 8192 as the segment size: with limit
                            // 8000 and byteCount 1000, min is 192.
                            Segment writableSegment = buffer.writableSegment(1);
                            int min = (int) Math.min(byteCount, (long) (8192 - writableSegment.limit));
                            Log.v("Sync", "Okio source read WolfSSLSession :" + wolfSSLSession);
                            int read;
                            if (wolfSSLSession != null) {
                                Log.v("Sync", "remote FIPS Read");
                                byte[] bytes = new byte[min];
                                read = WolfSslManager.getInstance().sessionRead(wolfSSLSession, bytes, min);
                                // Integer.MAX_VALUE from sessionRead is treated as a closed plain
                                // socket and becomes an IllegalStateException.
                                if (read == Integer.MAX_VALUE) {
                                    throw new IllegalStateException("Plain socket is closed already");
                                }
                                Log.v("Sync", "sessionRead Completed arraycopy started");
                                // All min bytes are copied, but only the first read of them count,
                                // because limit advances by read below.
                                System.arraycopy(bytes, 0, writableSegment.data, writableSegment.limit, min);
                                Log.v("Sync", "sessionRead Completed arraycopy completed");
                            } else {
                                Log.v("Sync", "-------- File read while pushing attachments?-----");
                                read = inputStream.read(writableSegment.data, writableSegment.limit, min);
                            }
                            // -1 marks end of input and is returned without changing limit or
                            // buffer.size.
                            if (read == -1) {
                                return -1;
                            }
                            // limit and buffer.size grow by the same count so the new bytes become
                            // readable from the buffer.
                            writableSegment.limit += read;
                            long readCount = (long) read;
                            buffer.size += readCount;
                            Log.v("Sync", "Okio FIPS Read exit");
                            return readCount;
                        }
                    } catch (Throwable thrown) {
                        throw OkioStreams.sneakyRethrow(thrown);
                    }
                }

                @Override
                public void close() throws IOException {
                    Log.v("Sync", "in.close()");
                    inputStream.close();
                }

                @Override
                public Timeout timeout() {
                    return timeout;
                }

                @Override
                public String toString() {
                    return "source(" + inputStream + ")";
                }
            };
        } else {
            throw new IllegalArgumentException("timeout == null");
        }
    }

    /**
     * Mirrors socketSink: one AsyncTimeout is shared by the inner source and the wrapper its
     * source() builds.
     */
    public static ByteSource socketSource(Socket socket, WolfSSLSession wolfSSLSession) throws IOException {
        if (socket != null) {
            AsyncTimeout socketTimeout = socketTimeout(socket);
            return socketTimeout.source(sourceWithTimeout(socket.getInputStream(), socketTimeout, wolfSSLSession));
        }
        throw new IllegalArgumentException("socket == null");
    }

    public static AsyncTimeout socketTimeout(final Socket socket) {
        try {
            // getSoTimeout is read only for logging; a SocketException here is printed and the
            // AsyncTimeout is still created.
            Log.v("Sync", "Okio AsyncTimeout timeout :" + socket.getSoTimeout());
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return new AsyncTimeout() {
            @Override
            public IOException newTimeoutException(IOException cause) {
                // Always a SocketTimeoutException with message "timeout", chaining cause when one
                // is given.
                SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
                if (cause != null) {
                    socketTimeoutException.initCause(cause);
                }
                Log.v("Sync", "Okio newTimeoutException :" + socketTimeoutException.getMessage());
                return socketTimeoutException;
            }

            @Override
            public void timedOut() {
                try {
                    Log.v("Sync", "Okio timedOut start :" + socket);
                    // closed becomes true only for a non-null socket that is already closed;
                    // otherwise the restartSync broadcast goes out.
                    boolean closed = false;
                    if (socket != null) {
                        Log.v("Sync", "Okio timedOut start :" + socket + " socket isClosed: " + socket.isClosed() + " socket isBound: " + socket.isBound() + " socket.isConnected: " + socket.isConnected());
                        closed = socket.isClosed();
                    } else {
                        Log.v("Sync", "Okio timedOut socket null :" + socket);
                    }
                    if (!closed) {
                        Intent intent = new Intent();
                        intent.setAction("restartSync");
                        BroadcastUtils.sendBroadcast(DroidApiManager.getContext(), intent);
                        Log.v("Sync", "Okio timedOut sendBroadcast :");
                        // The session stop and socket close run on a new thread, so timedOut
                        // returns once the broadcast is sent; an IOException from close is only
                        // logged.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Log.v("Sync", "Okio timedOut start calling sessionStop  " + socket);
                                WolfSslManager.getInstance().stopSession(socket);
                                try {
                                    socket.close();
                                    Log.v("Sync", "Okio timedOut end calling sessionStop " + socket);
                                } catch (IOException e) {
                                    Log.v("Sync", "Okio timedOut Exception :" + socket + " Exception: " + e.getMessage());
                                }
                            }
                        }).start();
                    }
                    Log.v("Sync", "Okio timedOut END: ");
                } catch (Exception e2) {
                    Log.v("Sync", "Okio timedOut Exception :" + socket + " Exception: " + e2.getMessage());
                    Log.v("Okio", "Failed to close timed out socket " + socket + ": " + e2.getMessage());
                } catch (AssertionError e3) {
                    // An AssertionError is swallowed only when it has a cause and a message
                    // containing "getsockname failed"; any other is rethrown.
                    if (e3.getCause() == null || e3.getMessage() == null || !e3.getMessage().contains("getsockname failed")) {
                        throw e3;
                    }
                    Log.v("Okio", "Failed to close timed out socket " + socket + ": " + e3.getMessage());
                }
            }
        };
    }

    /**
     * Wraps byteSink in a RealBinarySink; no stream or timeout is created here.
     */
    public static BinarySink bufferedSink(ByteSink byteSink) {
        return new RealBinarySink(byteSink);
    }

    public static BinarySource bufferedSource(ByteSource byteSource) {
        return new RealBinarySource(byteSource);
    }
}
