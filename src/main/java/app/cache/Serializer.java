package app.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes one object in a stream format of its own.
 */
public interface Serializer {
    Object read(InputStream input) throws IOException;

    void write(OutputStream output, Object obj) throws IOException;
}
