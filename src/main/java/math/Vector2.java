package math;

public final class Vector2 {
   public float x;
   public float y;

   public Vector2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   // The distance between this point and other.
   public final float a(Vector2 other) {
      return (float) Math.hypot(other.x - this.x, other.y - this.y);
   }
}
