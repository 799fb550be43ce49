/*
 * Tests SimpleResource, which rejects null and reports its value's runtime class, StringBuilder
 * rather than the CharSequence type argument, with size 1; also tests EmptySignature, whose
 * transform hands back the same resource.
 */
package app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import org.junit.Test;

public class ResourceTest {
   @Test
   public void simpleResourceHoldsItsValue() {
      assertThrows(NullPointerException.class, () -> new SimpleResource<>(null));
      Resource<CharSequence> resource = new SimpleResource<>(new StringBuilder("star"));
      assertEquals("star", resource.get().toString());
      assertSame(StringBuilder.class, resource.getResourceClass());
      assertEquals(1, resource.getSize());
   }

   @Test
   public void emptySignatureChangesNothing() throws Exception {
      Resource<String> resource = new SimpleResource<>("star");
      EmptySignature<String> signature = EmptySignature.obtain();
      assertSame(resource, signature.transform(null, resource, 10, 10));
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      signature.updateDiskCacheKey(digest);
      // Matching a fresh digest of no input means updateDiskCacheKey added no bytes.
      assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
   }
}
