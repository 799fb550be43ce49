package load;

import com.bumptech.glide.e_2;

import engine.Resource;

import java.security.MessageDigest;

public interface Transformation<T> {
   void updateDiskCacheKey(MessageDigest digest);

   Resource<T> transform(e_2 context, Resource<T> resource, int width, int height);
}
