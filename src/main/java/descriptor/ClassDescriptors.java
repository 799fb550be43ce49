package descriptor;

/**
 * Describes a class whose instances are made through its no-argument constructor.
 */
public final class ClassDescriptors<T> {
   private final Class<T> type;

   private ClassDescriptors(Class<T> type) {
      this.type = type;
   }

   public static <T> ClassDescriptors<T> of(Class<T> type) {
      return new ClassDescriptors<>(type);
   }

   public T create() throws ReflectiveOperationException {
      return this.type.getDeclaredConstructor().newInstance();
   }
}
