/*
 * Groups two Edge constants in public fields, which may be reassigned or null.
 */
package app.edge;

public final class EdgePair {
   public Edge first;
   public Edge second;

   public EdgePair(Edge first, Edge second) {
      this.first = first;
      this.second = second;
   }
}
