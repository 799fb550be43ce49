package app.wallpaper;

import drawing.Sprite;

import graphics.TextureRegion;

public final class StarSprite extends Sprite {
   /**
    * Multiplies the tilt offset in StarField.update, so larger depths shift further.
    */
   float depth;

   // Registers itself with the given star field.
   public StarSprite(TextureRegion region, float depth, StarField starField) {
      super(region);
      this.depth = depth;
      starField.stars.add(this);
   }
}
