/*
 * Draws a tilt-driven parallax wallpaper. The constructor loads image layers from a directory path
 * stored in shared preferences, reads each layer's depth from its file name, and centers one
 * particle effect in the 1024-unit world. Each update smooths the accelerometer reading into a
 * position and draws every layer offset by position × depth × 10, with the particles drawn after
 * the first layer. Drawing goes through the owner's batch and camera, so the owner must create
 * those first. resume, pause and reset re-seed the motion vectors from the current sensor reading.
 */
package app.wallpaper;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.taboola.android.utils.c_2;

import core.Screen;

import drawing.ParticleEffect;
import drawing.ParticleEffects;

import graphics.TextureRegion;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StarField implements Screen {
   Vector2 tilt;
   Vector2 position;
   Vector2 velocity;
   final WallpaperListener owner;
   /**
    * Filled only by StarSprite's constructor, which appends itself here.
    */
   Array<StarSprite> stars;
   ParticleEffects particles;

   public StarField(Context context, WallpaperListener owner) {
      this.owner = owner;
      c_2.input.getRotation();
      this.initVectors();
      this.stars = new Array<>();
      // An empty path means no layers are loaded.
      String dirPath = context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).getString("pace_wallpaper_res_dir_path", "");
      File dir = new File(dirPath);
      if (!dirPath.equals("") && dir.isDirectory()) {
         List<File> files = Arrays.asList(dir.listFiles());
         // Sorting by path fixes the drawing order. The first file by name is drawn first, behind
         // the others.
         Collections.sort(files);
         String rootPrefix = KKStoreTabHostActivity.rootPath + File.separator;
         for (File file : files) {
            String name = file.getName();
            // Strips the imported rootPath plus separator, so the path passed to external is
            // relative to that root.
            String relativePath = file.getAbsolutePath().replace(rootPrefix, "");
            // layer files are named "<name>_<depth>.<extension>"
            if (name.contains(".") && name.contains("_")) {
               // The extension is cut at the last dot before splitting. For example,
               // "nebula_2.5.png" gives ["nebula", "2.5"] and depth 2.5, while a name with two
               // underscores gives three parts and is skipped.
               String[] parts = name.substring(0, name.lastIndexOf(".")).split("_");
               if (parts.length == 2) {
                  try {
                     float depth = Float.valueOf(parts[1]);
                     // The sprite is not kept here; its constructor adds it to stars.
                     new StarSprite(new TextureRegion(c_2.files.external(relativePath), 0), depth, this);
                  } catch (Exception e) {
                     // files that can't be parsed or loaded are skipped
                  }
               }
            }
         }
      }

      this.particles = new ParticleEffects();
      this.particles.load(c_2.files.internal("space/particles/stars"), c_2.files.internal("space/particles"));
      ParticleEffect effect = this.particles.getEffects().first();
      // Half of the 1024-unit world, so the effect starts at (512, 512).
      float center = 1024 * 0.5F;
      effect.setPosition(center, center);
      this.particles.getEffects().first().start();
   }

   public final void update(float delta) {
      this.tilt.x = c_2.input.getAccelerometerX();
      this.tilt.y = c_2.input.getAccelerometerY();
      // Velocity is re-aimed only when the reading differs from the smoothed position by more than
      // 0.25. Otherwise it keeps its previous value.
      if (Math.abs(this.tilt.dst(this.position)) > 0.25F) {
         // map the sensor axes to the screen rotation
         switch(c_2.input.getRotation()) {
            case 90:
               this.velocity.x = -this.tilt.y;
               this.velocity.y = this.tilt.x;
               break;
            case 270:
               this.velocity.x = this.tilt.y;
               this.velocity.y = -this.tilt.x;
               break;
            // Rotations other than 90 and 270, including 180, use the raw axes.
            default:
               this.velocity.x = this.tilt.x;
               this.velocity.y = this.tilt.y;
         }
      }

      // Exponential smoothing: position moves 10 × delta of the way toward velocity, which is 1/6
      // per frame at 60 fps. A delta above 0.1 s overshoots.
      this.position.x = this.position.x * (1.0F - 10.0F * delta) + this.velocity.x * (10.0F * delta);
      this.position.y = this.position.y * (1.0F - 10.0F * delta) + this.velocity.y * (10.0F * delta);
      WallpaperListener listener = this.owner;
      listener.batch.setProjectionMatrix(listener.camera.combined);
      listener.batch.begin();
      Array.ArrayIterator<StarSprite> iterator = this.stars.iterator();

      while(iterator.hasNext()) {
         StarSprite star = iterator.next();
         // Deeper layers shift further. For example, position.x 0.5 and depth 2 give x = 10.
         float x = this.position.x * star.depth * 10.0F;
         float y = this.position.y * star.depth * 10.0F;
         float size = 1024.0F;
         listener.batch.draw(star, x, y, size, size);
         // the particles are drawn right after the first layer
         if (this.stars.first() == star) {
            this.particles.getEffects().first().draw(listener.batch, delta);
         }
      }

      // With no layers loaded, the loop never draws the particles, so they are drawn here.
      if (this.stars.size == 0) {
         this.particles.getEffects().first().draw(listener.batch, delta);
      }

      listener.batch.end();
   }

   private void initVectors() {
      // All three vectors start from the same reading, so position equals tilt and no movement
      // follows a re-seed.
      this.tilt = new Vector2(c_2.input.getAccelerometerX(), c_2.input.getAccelerometerY());
      this.position = new Vector2(c_2.input.getAccelerometerX(), c_2.input.getAccelerometerY());
      this.velocity = new Vector2(c_2.input.getAccelerometerX(), c_2.input.getAccelerometerY());
   }

   public final void resume() {
      this.initVectors();
   }

   public final void pause() {
      this.initVectors();
   }

   public final void reset() {
      this.initVectors();
   }
}
