package app.cache;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * DataInputStream for PayloadSerializer.read; it ignores its serializer argument, and its close
 * body is empty.
 */
public final class PayloadInputStream extends DataInputStream {
    public PayloadInputStream(BytePayload.PayloadSerializer serializer, InputStream in) {
      super(in);
    }

    // Leaves the underlying stream open.
    @Override
    public final void close() {

    }
}
