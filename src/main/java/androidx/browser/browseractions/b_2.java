package androidx.browser.browseractions;

public final class b_2 {
   private b_2() {
   }

   // The bottom edge that gives the rectangle the width/height ratio.
   public static float d(float right, float left, float ratio, float top) {
      return top + (right - left) / ratio;
   }
}
