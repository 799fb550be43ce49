package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taboola.android.utils.c_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image decoded from a file handle. A missing file or one that is no image throws.
 */
public final class TextureRegion {
   public final Bitmap bitmap;

   // sampleSize is BitmapFactory's inSampleSize: 0 or 1 keeps the full size.
   public TextureRegion(c_2.FileHandle file, int sampleSize) throws IOException {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = sampleSize;
      try (InputStream in = file.read()) {
         this.bitmap = BitmapFactory.decodeStream(in, null, options);
      }
      if (this.bitmap == null) {
         throw new IOException("Not an image: " + file);
      }
   }
}
