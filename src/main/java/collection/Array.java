package collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A growing list in insertion order; size is kept equal to the number of items.
 */
public final class Array<T> {
   public int size;
   private final List<T> items = new ArrayList<>();

   public final void add(T item) {
      this.items.add(item);
      this.size = this.items.size();
   }

   public final T first() {
      if (this.size == 0) {
         throw new IllegalStateException("Array is empty.");
      }
      return this.items.get(0);
   }

   public final ArrayIterator<T> iterator() {
      return new ArrayIterator<>(this);
   }

   public static final class ArrayIterator<T> implements Iterator<T> {
      private final Array<T> array;
      private int index;

      public ArrayIterator(Array<T> array) {
         this.array = array;
      }

      @Override
      public final boolean hasNext() {
         return this.index < this.array.size;
      }

      @Override
      public final T next() {
         return this.array.items.get(this.index++);
      }
   }
}
