// Stand-in for the game engine's service holder: the graphics, input and files that the
// wallpaper backend fills when its engine is created.
package com.taboola.android.utils;

import android.content.Context;

import com.badlogic.gdx.backends.android.AndroidInput;
import com.launcher.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class c_2 {
   public static Graphics graphics;
   public static AndroidInput input;
   public static Files files;

   private c_2() {
   }

   /** The drawing surface: its size, its back-buffer size and the last frame's delta in seconds. */
   public static final class Graphics {
      public int width;
      public int height;
      public int backBufferWidth;
      public int backBufferHeight;
      public float deltaTime;

      public int getBackBufferWidth() {
         return this.backBufferWidth;
      }

      public int getWidth() {
         return this.width;
      }

      public int getBackBufferHeight() {
         return this.backBufferHeight;
      }

      public int getHeight() {
         return this.height;
      }
   }

   public static final class Files {
      private final Context context;

      public Files(Context context) {
         this.context = context;
      }

      // A file on external storage; a relative path is taken under the storage root.
      public FileHandle external(String path) {
         File file = new File(path);
         return new FileHandle(null, file.isAbsolute() ? file.getPath() : new File(KKStoreTabHostActivity.rootPath, path).getPath());
      }

      // A file among the app's assets.
      public FileHandle internal(String path) {
         return new FileHandle(this.context, path);
      }
   }

   public static final class FileHandle {
      private final Context assets;
      public final String path;

      FileHandle(Context assets, String path) {
         this.assets = assets;
         this.path = path;
      }

      public FileHandle child(String name) {
         return new FileHandle(this.assets, this.path + "/" + name);
      }

      public InputStream read() throws IOException {
         return this.assets != null ? this.assets.getAssets().open(this.path) : new FileInputStream(this.path);
      }

      @Override
      public String toString() {
         return this.path;
      }
   }
}
