/*
 * Models a crop rectangle as four enum constants whose positions are static state, so every caller
 * reads and writes the same rectangle. getWidth and getHeight derive the size from opposite edges.
 * applyRatio, clampToRect, snapToRect, move and setPosition each rewrite only the edge they are
 * called on. isOutside tests, without changing anything, whether pushing another edge to its rect
 * side and re-deriving this edge for the ratio would leave the rect. Callers must set all four
 * positions before any ratio method reads them.
 */
package app.edge;

import android.graphics.Rect;

/**
 * The four sides of the crop rectangle. Each constant carries one mutable position shared by every
 * caller.
 */
public enum Edge {
   LEFT,
   TOP,
   RIGHT,
   BOTTOM;

   /**
    * Stored per constant, so LEFT.position and RIGHT.position are independent values. There is no
    * ordering check, so LEFT may sit right of RIGHT.
    */
   private float position;

   public static float getHeight() {
      // No ordering check, so crossed edges give a negative height. For example, TOP 100 and
      // BOTTOM 400 give 300.
      return BOTTOM.position - TOP.position;
   }

   public static float getWidth() {
      return RIGHT.position - LEFT.position;
   }

   // Moves this edge so that the rectangle gets the given width/height ratio.
   public final void applyRatio(float ratio) {
      // All four positions are read before the switch, and this edge is assigned only at the end,
      // so every branch works from the rectangle as it stood.
      float left = LEFT.position;
      float top = TOP.position;
      float right = RIGHT.position;
      float bottom = BOTTOM.position;
      float newPosition;
      switch (this) {
         case LEFT:
            // The ratio is width over height. LEFT keeps RIGHT fixed and sets width = height ×
            // ratio. For example, right 500, height 200 and ratio 1.5 give left 500 − 300 = 200.
            newPosition = right - Edge.getHeight() * ratio;
            break;
         case TOP:
            // TOP keeps BOTTOM fixed and sets height = width / ratio. For example, width 300 and
            // ratio 1.5 put top 200 above bottom. A ratio of 0 yields an infinite or NaN position.
            newPosition = bottom - Edge.getWidth() / ratio;
            break;
         case RIGHT:
            newPosition = androidx.appcompat.graphics.drawable.a_2.f(bottom, top, ratio, left);
            break;
         case BOTTOM:
            newPosition = androidx.browser.browseractions.b_2.d(right, left, ratio, top);
            break;
         default:
            // Unreachable for the four constants, and it leaves the position untouched.
            return;
      }
      this.position = newPosition;
   }

   // Snaps to the rect side when within snapRadius, otherwise keeps at least 40
   // to the opposite edge, in both directions when the ratio is applied.
   public final void clampToRect(Rect rect, float x, float y, float snapRadius, float ratio) {
      // Worked case for LEFT with rect.left 0, snapRadius 10, RIGHT at 480 and ratio 1. x = 5
      // snaps to 0. x = 300 stays 300. x = 460 is capped at 440.
      float newPosition;
      switch (this) {
         case LEFT:
            newPosition = rect.left;
            // The distance is signed, so a pointer left of rect.left also snaps.
            if (!(x - newPosition < snapRadius)) {
               float right = RIGHT.position;
               float limit = right - 40.0F;
               // POSITIVE_INFINITY means no limit inside min. The first cap keeps width ≥ 40. The
               // second divides the remaining width by the ratio, so the height it implies also
               // stays ≥ 40.
               newPosition = Math.min(x, Math.min(!(x >= limit) ? Float.POSITIVE_INFINITY : limit, (right - x) / ratio <= 40.0F ? right - ratio * 40.0F : Float.POSITIVE_INFINITY));
            }
            break;
         case TOP:
            newPosition = rect.top;
            if (!(y - newPosition < snapRadius)) {
               float bottom = BOTTOM.position;
               float limit = bottom - 40.0F;
               // Mirrors LEFT on the vertical axis. The remaining height times the ratio is the
               // implied width, which must stay ≥ 40.
               newPosition = Math.min(y, Math.min(!(y >= limit) ? Float.POSITIVE_INFINITY : limit, (bottom - y) * ratio <= 40.0F ? bottom - 40.0F / ratio : Float.POSITIVE_INFINITY));
            }
            break;
         case RIGHT:
            newPosition = rect.right;
            if (!(newPosition - x < snapRadius)) {
               float left = LEFT.position;
               float limit = left + 40.0F;
               // RIGHT mirrors LEFT with max and NEGATIVE_INFINITY, so the edge is pushed
               // rightward to at least left + 40.
               newPosition = Math.max(x, Math.max(!(x <= limit) ? Float.NEGATIVE_INFINITY : limit, (x - left) / ratio <= 40.0F ? ratio * 40.0F + left : Float.NEGATIVE_INFINITY));
            }
            break;
         case BOTTOM:
            newPosition = rect.bottom;
            if (!(newPosition - y < snapRadius)) {
               float top = TOP.position;
               float limit = top + 40.0F;
               // The two caps are listed in the opposite order from RIGHT, but max is symmetric,
               // so the result is the same.
               newPosition = Math.max(y, Math.max((y - top) * ratio <= 40.0F ? 40.0F / ratio + top : Float.NEGATIVE_INFINITY, !(y <= limit) ? Float.NEGATIVE_INFINITY : limit));
            }
            break;
         default:
            return;
      }
      this.position = newPosition;
   }

   /**
    * Pairs only perpendicular edges. Any other pairing, such as LEFT with RIGHT or LEFT with
    * itself, returns true. Example: the rect spans 0..1000, TOP is at −20, BOTTOM at 500, RIGHT at
    * 600 and ratio is 1. The offset is 20, top becomes 0, bottom becomes 480, left becomes 120,
    * and the result is false.
    */
   public final boolean isOutside(Edge other, Rect rect, float ratio) {
      float otherPosition = other.position;
      float rectSide;
      switch (other) {
         case LEFT:
            rectSide = rect.left;
            break;
         case TOP:
            rectSide = rect.top;
            break;
         case RIGHT:
            rectSide = rect.right;
            break;
         case BOTTOM:
            rectSide = rect.bottom;
            break;
         default:
            rectSide = otherPosition;
      }
      // Signed distance from other to its rect side. It is subtracted from the edge opposite
      // other, not added.
      float offset = rectSide - otherPosition;
      float top;
      float left;
      float bottom;
      float right;
      switch (this) {
         case LEFT:
            if (other.equals(TOP)) {
               top = rect.top;
               bottom = BOTTOM.position - offset;
            } else if (other.equals(BOTTOM)) {
               bottom = rect.bottom;
               top = TOP.position - offset;
            } else {
               return true;
            }
            right = RIGHT.position;
            // Rebuilds this edge from the shifted height, keeping RIGHT fixed, the same way
            // applyRatio does.
            left = right - (bottom - top) * ratio;
            break;
         case TOP:
            if (other.equals(LEFT)) {
               left = rect.left;
               right = RIGHT.position - offset;
            } else if (other.equals(RIGHT)) {
               right = rect.right;
               left = LEFT.position - offset;
            } else {
               return true;
            }
            bottom = BOTTOM.position;
            top = bottom - (right - left) / ratio;
            break;
         case RIGHT:
            if (other.equals(TOP)) {
               top = rect.top;
               bottom = BOTTOM.position - offset;
            } else if (other.equals(BOTTOM)) {
               bottom = rect.bottom;
               top = TOP.position - offset;
            } else {
               return true;
            }
            left = LEFT.position;
            right = androidx.appcompat.graphics.drawable.a_2.f(bottom, top, ratio, left);
            break;
         case BOTTOM:
            if (other.equals(LEFT)) {
               left = rect.left;
               right = RIGHT.position - offset;
            } else if (other.equals(RIGHT)) {
               right = rect.right;
               left = LEFT.position - offset;
            } else {
               return true;
            }
            top = TOP.position;
            bottom = androidx.browser.browseractions.b_2.d(right, left, ratio, top);
            break;
         default:
            return true;
      }
      // Only the hypothetical rectangle is tested. No edge position has been changed.
      return isOutOfBounds(rect, top, left, bottom, right);
   }

   private static boolean isOutOfBounds(Rect rect, float top, float left, float bottom, float right) {
      // The comparisons are strict, so a side lying exactly on the rect counts as inside.
      return top < rect.top || left < rect.left || bottom > rect.bottom || right > rect.right;
   }

   public final float getPosition() {
      return this.position;
   }

   /**
    * Distance is measured inward from the rect side. An edge lying outside the rect gives a
    * negative distance and counts as near. For example, LEFT at 20, rect.left 0 and threshold 30
    * give true.
    */
   public final boolean isNearEdge(Rect rect, float threshold) {
      boolean result = false;
      boolean near = false;
      switch (this) {
         case LEFT:
            if (this.position - rect.left < threshold) {
               near = true;
            }
            result = near;
            break;
         case TOP:
            if (this.position - rect.top < threshold) {
               near = true;
            }
            result = near;
            break;
         case RIGHT:
            if (rect.right - this.position < threshold) {
               near = true;
            }
            result = near;
            break;
         case BOTTOM:
            if (rect.bottom - this.position < threshold) {
               near = true;
            }
            result = near;
            break;
      }
      return result;
   }

   public final void move(float distance) {
      // Adds the distance without clamping. Positive values move right or down.
      this.position += distance;
   }

   public final void setPosition(float position) {
      this.position = position;
   }

   /**
    * Returns the signed shift. For example, LEFT at 35 and rect.left 10 move it to 10 and return
    * −25.
    */
   public final float snapToRect(Rect rect) {
      float oldPosition = this.position;
      switch (this) {
         case LEFT:
            this.position = rect.left;
            break;
         case TOP:
            this.position = rect.top;
            break;
         case RIGHT:
            this.position = rect.right;
            break;
         case BOTTOM:
            this.position = rect.bottom;
            break;
      }
      return this.position - oldPosition;
   }
}
