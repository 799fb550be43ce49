package core;

import com.taboola.android.utils.c_2;

/**
 * The listener the host drives through its life cycle; it hands frames, pause and resume on to
 * the current screen.
 */
public abstract class ApplicationListener {
   private Screen screen;

   public abstract void create();

   public void resize(int width, int height) {
   }

   // Updates the current screen with this frame's delta.
   public void render() {
      if (this.screen != null) {
         this.screen.update(c_2.graphics.deltaTime);
      }
   }

   public void pause() {
      if (this.screen != null) {
         this.screen.pause();
      }
   }

   public void resume() {
      if (this.screen != null) {
         this.screen.resume();
      }
   }

   public void dispose() {
   }

   public void setScreen(Screen screen) {
      this.screen = screen;
   }
}
