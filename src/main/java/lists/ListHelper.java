package lists;

import java.util.Collections;
import java.util.List;

public final class ListHelper {
   private ListHelper() {
   }

   // Sorts in natural order, in place.
   public static <T extends Comparable<? super T>> void sort(List<T> list) {
      Collections.sort(list);
   }
}
