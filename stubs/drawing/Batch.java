// Stand-in for the game engine's sprite renderer: it draws nothing on screen and keeps what the
// last frame drew, so a run can read it.
package drawing;

import java.util.ArrayList;
import java.util.List;

public final class Batch {
   public List<Drawn> lastFrame = new ArrayList<>();
   private List<Drawn> frame;
   private float[] projection;

   public void setProjectionMatrix(float[] projection) {
      this.projection = projection;
   }

   public void begin() {
      this.frame = new ArrayList<>();
   }

   /**
    * Coordinates are recorded exactly as passed, and the projection is only stored, whereas the
    * engine's renderer maps drawn vertices through that matrix.
    */
   public void draw(Sprite sprite, float x, float y, float width, float height) {
      this.frame.add(new Drawn(sprite, x, y, width, height));
   }

   public void end() {
      this.lastFrame = this.frame;
   }

   public void dispose() {
      this.lastFrame = new ArrayList<>();
   }

   public static final class Drawn {
      public final Sprite sprite;
      public final float x;
      public final float y;
      public final float width;
      public final float height;

      Drawn(Sprite sprite, float x, float y, float width, float height) {
         this.sprite = sprite;
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
      }

      @Override
      public String toString() {
         return this.sprite + " at (" + this.x + ", " + this.y + ") size " + this.width + "x" + this.height;
      }
   }
}
