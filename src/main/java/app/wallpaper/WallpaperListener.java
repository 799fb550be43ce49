/*
 * The libGDX live-wallpaper listener. create builds a 1024 × 1024 camera and viewport and a batch,
 * then installs a StarField screen that draws through this object's batch and camera. render
 * clears the frame to opaque black before delegating to the superclass. resize updates the
 * viewport and re-centers the camera, and dispose releases the batch after the superclass.
 */
package app.wallpaper;

import android.content.Context;
import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import core.ApplicationListener;

import drawing.Batch;

import graphics.Camera;

import viewport.Viewport;

public final class WallpaperListener extends ApplicationListener {
   private Context context;
   Camera camera;
   public Batch batch;
   Viewport viewport;

   @Override
   public final void create() {
      this.camera = new Camera();
      Camera camera = this.camera;
      float worldSize = 1024.0F;
      camera.up.set(0.0F, 1.0F, 0.0F);
      camera.direction.set(0.0F, 0.0F, -1.0F);
      // zoom × 512, which is 512 at zoom 1, so the camera looks at the world's center.
      float center = camera.zoom * worldSize / 2.0F;
      camera.position.set(center, center, 0.0F);
      camera.viewportWidth = worldSize;
      camera.viewportHeight = worldSize;
      camera.update();
      this.viewport = new Viewport(worldSize, worldSize, this.camera);
      this.viewport.apply(true);
      // Re-centers at half the viewport size after apply, so the camera ends at (512, 512)
      // whatever apply left.
      this.camera.position.set(this.camera.viewportWidth * 0.5F, this.camera.viewportHeight * 0.5F, 0.0F);
      this.batch = new Batch();
      // Created last because StarField.update draws through the batch and camera set above.
      this.setScreen(new StarField(this.context, this));
   }

   @Override
   public final void resize(int width, int height) {
      super.resize(width, height);
      this.viewport.update(width, height, false);
      // Re-centered after every viewport update for the same reason as in create.
      this.camera.position.set(this.camera.viewportWidth * 0.5F, this.camera.viewportHeight * 0.5F, 0.0F);
   }

   @Override
   public final void render() {
      this.camera.update();
      // The clear runs before super.render, so the screen draws over an empty black frame.
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      super.render();
   }

   public WallpaperListener(AndroidLiveWallpaperService service) {
      // The wallpaper service doubles as the Context that StarField uses to read shared
      // preferences.
      this.context = service;
   }

   @Override
   public final void dispose() {
      super.dispose();
      this.batch.dispose();
   }
}
