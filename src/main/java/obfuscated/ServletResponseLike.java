/*
 * Response abstraction declaring content type and length, buffer size, reset, flushing and an
 * output stream accessor.
 */
package obfuscated;

import java.io.IOException;

public abstract interface ServletResponseLike {
    public abstract void setContentType(String mtype);

    public abstract void setContentLength(int len);

    public abstract void flushBuffer()
            throws IOException;

    public abstract void setBufferSize(int size);

    public abstract void reset();

    public abstract ResponseOutputStream getOutputStream();
}
