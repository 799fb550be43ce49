/*
 * Holds a width and height, both 0 until set, and the ClassDescriptors passed to bind, which is
 * null until bind runs; the widget test expects createWithDimensions to fill all three.
 */
package geometry;

import descriptor.ClassDescriptors;

import inject.Injectable;

public final class Dimensions implements Injectable {
   private ClassDescriptors<?> descriptor;
   private float width;
   private float height;

   @Override
   public void bind(ClassDescriptors<?> descriptor) {
      this.descriptor = descriptor;
   }

   public ClassDescriptors<?> getDescriptor() {
      return this.descriptor;
   }

   public float getWidth() {
      return this.width;
   }

   public void setWidth(float width) {
      this.width = width;
   }

   public float getHeight() {
      return this.height;
   }

   public void setHeight(float height) {
      this.height = height;
   }
}
