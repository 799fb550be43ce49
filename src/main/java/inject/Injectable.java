package inject;

import descriptor.ClassDescriptors;

// An instance that keeps the descriptor it was made from.
public interface Injectable {
   void bind(ClassDescriptors<?> descriptor);
}
