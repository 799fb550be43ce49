package engine;

public interface Resource<T> {
   int getSize();

   Class<T> getResourceClass();

   T get();

   void recycle();
}
