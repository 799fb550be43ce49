// Stand-in for the game engine's Android live wallpaper backend: it drives an ApplicationListener
// from a WallpaperService engine, rendering on the main looper about 60 times a second.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.taboola.android.utils.c_2;

import core.ApplicationListener;

public abstract class AndroidLiveWallpaperService extends WallpaperService {
   public ApplicationListener listener;

   public abstract void onCreateApplication();

   public void initialize(ApplicationListener listener) {
      this.listener = listener;
   }

   @Override
   public Engine onCreateEngine() {
      return new LiveEngine();
   }

   final class LiveEngine extends Engine implements Runnable {
      private final Handler handler = new Handler(Looper.getMainLooper());
      private long lastFrame;

      @Override
      public void onCreate(SurfaceHolder holder) {
         super.onCreate(holder);
         c_2.graphics = new c_2.Graphics();
         c_2.input = new AndroidInput(AndroidLiveWallpaperService.this);
         c_2.files = new c_2.Files(AndroidLiveWallpaperService.this);
         onCreateApplication();
         listener.create();
      }

      @Override
      public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
         super.onSurfaceChanged(holder, format, width, height);
         c_2.graphics.width = c_2.graphics.backBufferWidth = width;
         c_2.graphics.height = c_2.graphics.backBufferHeight = height;
         listener.resize(width, height);
      }

      @Override
      public void onVisibilityChanged(boolean visible) {
         this.handler.removeCallbacks(this);
         if (visible) {
            listener.resume();
            this.lastFrame = SystemClock.uptimeMillis();
            this.handler.post(this);
         } else {
            listener.pause();
         }
      }

      // One frame: its delta, then the listener's render, then the next frame.
      @Override
      public void run() {
         long now = SystemClock.uptimeMillis();
         c_2.graphics.deltaTime = (now - this.lastFrame) / 1000.0F;
         this.lastFrame = now;
         listener.render();
         // Frames here run on the main looper every 16 ms, while libGDX renders on its own GL
         // thread, so this frame timing holds only for the stub.
         this.handler.postDelayed(this, 16);
      }

      @Override
      public void onDestroy() {
         this.handler.removeCallbacks(this);
         listener.dispose();
         super.onDestroy();
      }
   }
}
