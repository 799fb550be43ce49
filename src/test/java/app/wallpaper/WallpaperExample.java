/*
 * Runs the wallpaper service through the stub backend with no layer preference set: engine
 * creation, a 1080×1920 surface, visibility, one reading, a second of frames, then destroy. The
 * widget part needs no engine.
 */
package app.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import widget.util.DigitalClockWidget;

/**
 * Not a test: plays the Android host for the live wallpaper and the launcher for the widget, and
 * prints what they show. Run it with: mvn -B test -Dtest=WallpaperExample
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {
   @Test
   public void run() {
      StarFieldWallpaperService service = Robolectric.setupService(StarFieldWallpaperService.class);
      ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      // Added before engine.onCreate so the input stub registers with it.
      sensors.addSensor(accelerometer);
      WallpaperService.Engine engine = service.onCreateEngine();
      engine.onCreate(null);
      engine.onSurfaceChanged(null, 0, 1080, 1920);
      engine.onVisibilityChanged(true);
      // The input stub keeps only x and y, so the 9.8 on z does nothing.
      sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1.5F, -0.5F, 9.8F}).build());
      // Frames repost every 16 ms, so this second runs about sixty of them.
      ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
      System.out.println("Last wallpaper frame drew: " + ((WallpaperListener) service.listener).batch.lastFrame);
      // Removes the pending frame so the looper stops rendering, and disposes the listener.
      engine.onDestroy();

      DigitalClockWidget widget = new DigitalClockWidget();
      // getResourceName turns each id into its package:type/name form.
      System.out.println("Widget: " + widget.getLabel()
            + ", layout " + service.getResources().getResourceName(widget.getWidgetLayout())
            + ", preview " + service.getResources().getResourceName(widget.getPreviewImage()));
   }
}
