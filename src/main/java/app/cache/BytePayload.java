/*
 * Holds a byte array and serializes it through PayloadSerializer, using wrapping data streams that
 * leave the caller's streams open. write emits a big-endian int length, the bytes, then a zero
 * short. read reverses that layout and builds a payload only when the stored length is non-zero.
 */
package app.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BytePayload {
   public byte[] data;

   public BytePayload() {
   }

   public BytePayload(byte[] data) {
      this.data = data;
   }

   // Format: int length, the bytes, then a two-byte trailer.
   public static final class PayloadSerializer implements Serializer {
      @Override
      public final Object read(InputStream input) throws IOException {
         if(input == null) {
            return null;
         } else {
            DataInputStream in = new PayloadInputStream(this, input);
            int size = in.readInt();
            // A stored length of zero reads back as null rather than as an empty payload.
            if(size == 0) {
               return null;
            } else {
               BytePayload payload = new BytePayload();
               payload.data = new byte[size];
               in.readFully(payload.data);
               // Consumes the trailer without checking its value.
               in.readUnsignedShort();
               return payload;
            }
         }
      }

      @Override
      public final void write(OutputStream output, Object obj) throws IOException {
         BytePayload payload = (BytePayload)obj;
         // A null stream or a null payload writes nothing.
         if(output != null && payload != null) {
            DataOutputStream out = new PayloadOutputStream(this, output);
            // Requires non-null data.
            out.writeInt(payload.data.length);
            out.write(payload.data);
            out.writeShort(0);
            out.flush();
         }
      }
   }
}
