// Stand-in for the Kotlin runtime's platform helper, which adds a suppressed exception.
package n6;

public final class b_2 {
   public static final b_2 a = new b_2();

   public void a(Throwable cause, Throwable exception) {
      cause.addSuppressed(exception);
   }
}
