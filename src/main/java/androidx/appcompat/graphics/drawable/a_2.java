package androidx.appcompat.graphics.drawable;

public final class a_2 {
   private a_2() {
   }

   // The right edge that gives the rectangle the width/height ratio.
   public static float f(float bottom, float top, float ratio, float left) {
      return left + (bottom - top) * ratio;
   }
}
