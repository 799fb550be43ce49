// Stand-in for the game engine's particle system: an effect file names one image, and the effect
// shows that image at its position once started.
package drawing;

import com.badlogic.gdx.utils.Array;
import com.taboola.android.utils.c_2;

import graphics.TextureRegion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ParticleEffects {
   private final Array<ParticleEffect> effects = new Array<>();

   // The effect file is "image=<file name>", the image being in imagesDir.
   public void load(c_2.FileHandle effectFile, c_2.FileHandle imagesDir) {
      Properties effect = new Properties();
      try (InputStream in = effectFile.read()) {
         effect.load(in);
         this.effects.add(new ParticleEffect(new TextureRegion(imagesDir.child(effect.getProperty("image")), 0)));
      } catch (IOException e) {
         throw new IllegalStateException("Cannot load particle effect " + effectFile, e);
      }
   }

   public Array<ParticleEffect> getEffects() {
      return this.effects;
   }
}
