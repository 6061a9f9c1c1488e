package app.cache;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * DataOutputStream for PayloadSerializer.write; it ignores its serializer argument, and its close
 * body is empty.
 */
public final class PayloadOutputStream extends DataOutputStream {
   public PayloadOutputStream(BytePayload.PayloadSerializer serializer, OutputStream out) {
      super(out);
   }

   // Leaves the underlying stream open.
   @Override
   public final void close() {
   }
}
