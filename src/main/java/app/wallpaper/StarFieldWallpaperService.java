package app.wallpaper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The star-field live wallpaper declared in the manifest.
 */
public final class StarFieldWallpaperService extends AndroidLiveWallpaperService {
   @Override
   public void onCreateApplication() {
      this.initialize(new WallpaperListener(this));
   }
}
