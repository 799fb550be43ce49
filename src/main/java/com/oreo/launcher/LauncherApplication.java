/*
 * Publishes the running application through a static field set in onCreate; getContext returns
 * null before onCreate has run.
 */
package com.oreo.launcher;

import android.app.Application;
import android.content.Context;

public class LauncherApplication extends Application {
   private static LauncherApplication instance;

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
   }

   // The application, once it is created.
   public static Context getContext() {
      return instance;
   }
}
