/*
 * Drives the wallpaper through the stub backend. start stores the layer directory, sets the
 * display rotation and adds an accelerometer, then creates the engine, sizes the surface to
 * 1080×1920 and shows it, which starts frames on the main looper. tilt sends one reading and
 * advances that looper, and frames are checked through the listener's batch.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.launcher.theme.store.KKStoreTabHostActivity;

import drawing.Batch;
import drawing.ParticleEffect;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StarFieldTest {
   private ShadowSensorManager sensors;
   private Sensor accelerometer;
   private WallpaperService.Engine engine;
   private Batch batch;

   private void start(String layerDir, int rotation) {
      Context app = RuntimeEnvironment.getApplication();
      // commit writes synchronously, so the directory is stored before the service and its
      // listener are created.
      app.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
            .putString("pace_wallpaper_res_dir_path", layerDir).commit();
      StarFieldWallpaperService service = Robolectric.setupService(StarFieldWallpaperService.class);
      Display display = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      shadowOf(display).setRotation(rotation);
      sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
      accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      // Added before engine.onCreate, where the input stub registers with whichever accelerometer
      // is the default at that moment.
      sensors.addSensor(accelerometer);
      engine = service.onCreateEngine();
      engine.onCreate(null);
      engine.onSurfaceChanged(null, 0, 1080, 1920);
      engine.onVisibilityChanged(true);
      batch = ((WallpaperListener) service.listener).batch;
   }

   private void tilt(float x, float y, Duration frames) {
      sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0.0F}).build());
      // Advancing the looper clock runs the frames the engine reposts every 16 ms, about sixty a
      // second.
      ShadowLooper.idleMainLooper(frames.toMillis(), TimeUnit.MILLISECONDS);
   }

   private static String layerDir() throws IOException {
      File dir = new File(KKStoreTabHostActivity.rootPath, "layers");
      dir.mkdirs();
      // Only far_0.5 and near_2 are expected as layers; bad_x, a_b_c and plain are not drawn.
      for (String name : new String[] {"near_2.png", "far_0.5.png", "bad_x.png", "a_b_c.png", "plain.png"}) {
         ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
      }
      return dir.getAbsolutePath();
   }

   private static void assertDrawn(Batch.Drawn drawn, float depth, float x, float y) {
      assertEquals(depth, ((StarSprite) drawn.sprite).depth, 0.0F);
      assertEquals(x, drawn.x, 0.01F);
      assertEquals(y, drawn.y, 0.01F);
      // Layers are expected 1024 wide, though each image is 4×4.
      assertEquals(1024.0F, drawn.width, 0.0F);
   }

   @Test
   public void layersFollowTheTiltWithParticlesAfterTheFirst() throws IOException {
      start(layerDir(), Surface.ROTATION_0);
      tilt(2.0F, 1.0F, Duration.ofSeconds(1));
      List<Batch.Drawn> frame = batch.lastFrame;
      assertEquals(3, frame.size());
      // After one second each layer sits at ten times its depth times the reading: (2,1) puts
      // depth 0.5 at (10,5) and depth 2 at (40,20), with the particles between them at x 512.
      assertDrawn(frame.get(0), 0.5F, 10.0F, 5.0F);
      assertTrue(frame.get(1).sprite instanceof ParticleEffect);
      assertEquals(512.0F, frame.get(1).x, 0.0F);
      assertDrawn(frame.get(2), 2.0F, 40.0F, 20.0F);

      // Shown again, the layers start from the current tilt at once.
      engine.onVisibilityChanged(false);
      tilt(-2.0F, -1.0F, Duration.ZERO);
      engine.onVisibilityChanged(true);
      // While the wallpaper is hidden its frame callback is removed, so no frame uses the new
      // reading. Showing it posts one frame at once, which idling without time runs, and the near
      // layer is already at (-40,-20).
      ShadowLooper.idleMainLooper();
      assertDrawn(batch.lastFrame.get(2), 2.0F, -40.0F, -20.0F);
   }

   @Test
   public void withoutLayersOnlyTheParticlesAreDrawn() {
      start("", Surface.ROTATION_0);
      tilt(2.0F, 1.0F, Duration.ofMillis(100));
      assertEquals(1, batch.lastFrame.size());
      assertTrue(batch.lastFrame.get(0).sprite instanceof ParticleEffect);
   }

   @Test
   public void rotationSwapsTheAxes() throws IOException {
      start(layerDir(), Surface.ROTATION_90);
      tilt(2.0F, 1.0F, Duration.ofSeconds(1));
      // With rotation 90 the reading (2,1) is expected to move the near layer to (-20,40); with
      // 270, to (20,-40).
      assertDrawn(batch.lastFrame.get(2), 2.0F, -20.0F, 40.0F);

      // Destroying the first engine removes its repeating frame, so only the second engine renders
      // into the new batch.
      engine.onDestroy();
      start(layerDir(), Surface.ROTATION_270);
      tilt(2.0F, 1.0F, Duration.ofSeconds(1));
      assertDrawn(batch.lastFrame.get(2), 2.0F, 20.0F, -40.0F);
   }

   @Test
   public void aSmallTiltKeepsTheVelocity() throws IOException {
      start(layerDir(), Surface.ROTATION_0);
      tilt(2.0F, 1.0F, Duration.ofSeconds(1));
      tilt(2.2F, 1.1F, Duration.ofSeconds(1));
      // A further 0.2 and 0.1 of tilt is expected to leave the near layer at (40,20).
      assertDrawn(batch.lastFrame.get(2), 2.0F, 40.0F, 20.0F);
   }
}
