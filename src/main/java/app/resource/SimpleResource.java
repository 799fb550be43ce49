/*
 * Wraps a single non-null object as a Glide Resource. It reports a fixed size of 1, and recycle
 * releases nothing.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
   protected final T data;

   public SimpleResource(@NonNull T data) {
      // Glide's Preconditions.checkNotNull throws on null, so data is never null afterwards.
      Preconditions.checkNotNull(data);
      this.data = data;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   @NonNull
   public final Class<T> getResourceClass() {
      // This is the runtime class of the wrapped object, which may be a subclass of T; the cast is
      // unchecked.
      return (Class<T>) this.data.getClass();
   }

   @Override
   @NonNull
   public final T get() {
      return this.data;
   }

   @Override
   public final void recycle() {
   }
}
