// Stand-in for the game engine's device input: the last accelerometer reading and the display
// rotation.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

public final class AndroidInput implements SensorEventListener {
   private final WindowManager windowManager;
   private float x;
   private float y;

   public AndroidInput(Context context) {
      SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
      this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
   }

   /**
    * Copies x and y as given, dropping z; libGDX keeps z and swaps the axes on devices whose
    * natural orientation is landscape.
    */
   @Override
   public void onSensorChanged(SensorEvent event) {
      this.x = event.values[0];
      this.y = event.values[1];
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public float getAccelerometerX() {
      return this.x;
   }

   public float getAccelerometerY() {
      return this.y;
   }

   // The display rotation in degrees: 0, 90, 180 or 270.
   public int getRotation() {
      return this.windowManager.getDefaultDisplay().getRotation() * 90;
   }
}
