/*
 * ApplicationListener calls update with each frame's delta and forwards pause and resume.
 */
package core;

public interface Screen {
   void update(float delta);

   void pause();

   void resume();
}
