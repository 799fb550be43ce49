package math;

public final class Vector3 {
   public float x;
   public float y;
   public float z;

   public final void set(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
