/*
 * Tests the Edge enum, whose four positions are shared static state: each test first places every
 * edge, and later asserts depend on the moves made before them. The bounding rect is 0,0 to
 * 400,400.
 */
package app.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeTest {
   private final Rect rect = new Rect(0, 0, 400, 400);

   private static void place(float left, float top, float right, float bottom) {
      Edge.LEFT.setPosition(left);
      Edge.TOP.setPosition(top);
      Edge.RIGHT.setPosition(right);
      Edge.BOTTOM.setPosition(bottom);
   }

   @Test
   public void applyRatioMovesEachEdge() {
      // By ordinal, from 0,0,300,100 with ratio 2: LEFT 300−100·2 = 100, TOP 100−300/2 = −50,
      // RIGHT 0+200 = 200, BOTTOM 0+150 = 150.
      float[] expected = {100.0F, -50.0F, 200.0F, 150.0F};
      for (Edge edge : Edge.values()) {
         place(0.0F, 0.0F, 300.0F, 100.0F);
         edge.applyRatio(2.0F);
         assertEquals(edge.name(), expected[edge.ordinal()], edge.getPosition(), 0.0F);
      }
      // The last pass left BOTTOM at 150, so the size is 300 by 150.
      assertEquals(300.0F, Edge.getWidth(), 0.0F);
      assertEquals(150.0F, Edge.getHeight(), 0.0F);
   }

   private float clamp(Edge edge, float x, float y, float ratio) {
      edge.clampToRect(rect, x, y, 10.0F, ratio);
      return edge.getPosition();
   }

   @Test
   public void clampToRectSnapsOrKeepsTheMinimumSize() {
      place(0.0F, 0.0F, 300.0F, 100.0F);
      // Within 10 of the rect's left, 5 snaps to 0; 100 is kept.
      assertEquals(0.0F, clamp(Edge.LEFT, 5.0F, 0.0F, 2.0F), 0.0F);
      assertEquals(100.0F, clamp(Edge.LEFT, 100.0F, 0.0F, 2.0F), 0.0F);
      // 280 stops at 220, 80 short of RIGHT; in the cases below, stops are 80 from the opposite
      // edge when the ratio stretches that axis (2 across, 0.5 down), and 40 otherwise.
      assertEquals(220.0F, clamp(Edge.LEFT, 280.0F, 0.0F, 2.0F), 0.0F);
      assertEquals(0.0F, clamp(Edge.TOP, 0.0F, -3.0F, 0.5F), 0.0F);
      assertEquals(20.0F, clamp(Edge.TOP, 0.0F, 90.0F, 0.5F), 0.0F);
      assertEquals(60.0F, clamp(Edge.TOP, 0.0F, 70.0F, 2.0F), 0.0F);

      place(0.0F, 0.0F, 300.0F, 100.0F);
      assertEquals(400.0F, clamp(Edge.RIGHT, 395.0F, 0.0F, 2.0F), 0.0F);
      assertEquals(80.0F, clamp(Edge.RIGHT, 20.0F, 0.0F, 2.0F), 0.0F);
      assertEquals(40.0F, clamp(Edge.RIGHT, 30.0F, 0.0F, 0.5F), 0.0F);
      assertEquals(400.0F, clamp(Edge.BOTTOM, 0.0F, 395.0F, 0.5F), 0.0F);
      assertEquals(80.0F, clamp(Edge.BOTTOM, 0.0F, 20.0F, 0.5F), 0.0F);
      assertEquals(200.0F, clamp(Edge.BOTTOM, 0.0F, 200.0F, 0.5F), 0.0F);
   }

   @Test
   public void isOutsideForEachPair() {
      place(150.0F, 150.0F, 250.0F, 250.0F);
      for (Edge edge : Edge.values()) {
         boolean vertical = edge == Edge.LEFT || edge == Edge.RIGHT;
         for (Edge other : Edge.values()) {
            boolean perpendicular = vertical != (other == Edge.LEFT || other == Edge.RIGHT);
            String pair = edge + "/" + other;
            // Parallel pairs always report outside; with ratio 0.5 only a vertical edge against a
            // horizontal one is inside, and with 2 only the reverse.
            assertEquals(pair, !perpendicular || !vertical, edge.isOutside(other, rect, 0.5F));
            assertEquals(pair, !perpendicular || vertical, edge.isOutside(other, rect, 2.0F));
         }
      }
   }

   @Test
   public void nearMoveAndSnap() {
      place(5.0F, 50.0F, 395.0F, 410.0F);
      assertTrue(Edge.LEFT.isNearEdge(rect, 10.0F));
      assertFalse(Edge.TOP.isNearEdge(rect, 10.0F));
      assertTrue(Edge.RIGHT.isNearEdge(rect, 10.0F));
      // 410 is 10 past the rect's bottom and still counts as near for distance 10.
      assertTrue(Edge.BOTTOM.isNearEdge(rect, 10.0F));
      Edge.TOP.move(-45.0F);
      assertTrue(Edge.TOP.isNearEdge(rect, 10.0F));

      Edge.LEFT.setPosition(12.0F);
      // 12 is beyond 10, yet snapToRect moves LEFT to 0 and returns new minus old; the other edges
      // return 5, −5 and −10 the same way.
      assertEquals(-12.0F, Edge.LEFT.snapToRect(rect), 0.0F);
      assertEquals(0.0F, Edge.LEFT.getPosition(), 0.0F);
      assertEquals(5.0F, Edge.RIGHT.snapToRect(rect), 0.0F);
      assertEquals(-5.0F, Edge.TOP.snapToRect(rect), 0.0F);
      assertEquals(-10.0F, Edge.BOTTOM.snapToRect(rect), 0.0F);
   }
}
