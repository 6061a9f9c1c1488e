/*
 * Lets a weak reference act as its referent in hashed collections; once cleared, it falls back to
 * identity equality and hash.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

// Weak reference that compares and hashes by its referent.
public final class WeakKeyRef<T> extends WeakReference<T> {
   public WeakKeyRef(T r) {
      super(r);
   }

   @Override
   public final boolean equals(Object obj) {
      T ref = this.get();
      if (ref == null) {
         return this == obj;
      }
      // Another Reference is unwrapped first, so two refs to equal objects compare equal.
      return obj instanceof Reference ? ref.equals(((Reference)obj).get()) : ref.equals(obj);
   }

   @Override
   public final int hashCode() {
      T ref = this.get();
      return ref == null ? super.hashCode() : ref.hashCode();
   }
}
