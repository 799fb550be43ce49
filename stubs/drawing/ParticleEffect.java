// Stand-in for one effect of the game engine's particle system: it draws its image at its
// position once started.
package drawing;

import graphics.TextureRegion;

public final class ParticleEffect extends Sprite {
   private float x;
   private float y;
   private boolean started;

   ParticleEffect(TextureRegion image) {
      super(image);
   }

   public void setPosition(float x, float y) {
      this.x = x;
      this.y = y;
   }

   // Starts the effect.
   public void start() {
      this.started = true;
   }

   public void draw(Batch batch, float delta) {
      if (this.started) {
         batch.draw(this, this.x, this.y, this.region.bitmap.getWidth(), this.region.bitmap.getHeight());
      }
   }

   @Override
   public String toString() {
      return "particles";
   }
}
