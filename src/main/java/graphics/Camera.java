/*
 * update rebuilds combined from zoom, viewport size, position, direction and up, so changes to
 * these fields take effect only at the next call; the projection spans zoom times half the
 * viewport each way, with depth 0 to 100.
 */
package graphics;

import android.opengl.Matrix;

import com.badlogic.gdx.math.Vector3;

/**
 * An orthographic camera; update() recomputes combined as projection times view.
 */
public final class Camera {
   public final Vector3 up = new Vector3();
   public final Vector3 direction = new Vector3();
   public final Vector3 position = new Vector3();
   public float zoom = 1.0F;
   public float viewportWidth;
   public float viewportHeight;
   public final float[] combined = new float[16];
   private final float[] projection = new float[16];
   private final float[] view = new float[16];

   public final void update() {
      float halfWidth = this.zoom * this.viewportWidth / 2.0F;
      float halfHeight = this.zoom * this.viewportHeight / 2.0F;
      Matrix.orthoM(this.projection, 0, -halfWidth, halfWidth, -halfHeight, halfHeight, 0.0F, 100.0F);
      Matrix.setLookAtM(this.view, 0, this.position.x, this.position.y, this.position.z,
            this.position.x + this.direction.x, this.position.y + this.direction.y, this.position.z + this.direction.z,
            this.up.x, this.up.y, this.up.z);
      // Projection on the left and view on the right: a point goes into view space before it is
      // projected.
      Matrix.multiplyMM(this.combined, 0, this.projection, 0, this.view, 0);
   }
}
