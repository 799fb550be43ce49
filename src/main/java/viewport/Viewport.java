/*
 * update fits the world into the screen at one scale for both axes, sets glViewport to the centred
 * area, then calls apply, which only rebuilds the camera and leaves glViewport alone.
 */
package viewport;

import android.opengl.GLES20;

import graphics.Camera;

import widget.util.DigitalClockWidgetKt;

/**
 * Fits the world into the screen keeping its aspect ratio, centred.
 */
public final class Viewport {
   private final float worldWidth;
   private final float worldHeight;
   private final Camera camera;

   public Viewport(float worldWidth, float worldHeight, Camera camera) {
      this.worldWidth = worldWidth;
      this.worldHeight = worldHeight;
      this.camera = camera;
   }

   public final void update(int screenWidth, int screenHeight, boolean centerCamera) {
      // World 1000×500 on a 1080×1920 screen: scale min(1.08, 3.84) = 1.08 gives 1080×540 at x 0,
      // y 690.
      float scale = Math.min(screenWidth / this.worldWidth, screenHeight / this.worldHeight);
      int width = Math.round(this.worldWidth * scale);
      int height = Math.round(this.worldHeight * scale);
      // Integer division puts an odd leftover pixel in the far margin.
      int x = (screenWidth - width) / 2;
      int y = (screenHeight - height) / 2;
      GLES20.glViewport(DigitalClockWidgetKt.scaleWidth(x), DigitalClockWidgetKt.scaleHeight(y),
            DigitalClockWidgetKt.scaleWidth(width), DigitalClockWidgetKt.scaleHeight(height));
      this.apply(centerCamera);
   }

   public final void apply(boolean centerCamera) {
      this.camera.viewportWidth = this.worldWidth;
      this.camera.viewportHeight = this.worldHeight;
      if (centerCamera) {
         // At zoom 1 the ortho span of ±half the world then covers 0 to the world size on each
         // axis.
         this.camera.position.set(this.worldWidth / 2.0F, this.worldHeight / 2.0F, 0.0F);
      }
      this.camera.update();
   }
}
