/*
 * Holds one TextureRegion, set in the constructor and never replaced.
 */
package drawing;

import graphics.TextureRegion;

public class Sprite {
   public final TextureRegion region;

   public Sprite(TextureRegion region) {
      this.region = region;
   }
}
