package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;

import java.security.MessageDigest;

import engine.Resource;

import load.Transformation;

/**
 * One shared instance that adds nothing to the disk cache key and returns every resource
 * untouched.
 */
public final class EmptySignature<T> implements Transformation<T> {
    private static final EmptySignature INSTANCE = new EmptySignature<>();

    private EmptySignature() {
    }

    /**
     * The same raw instance serves every T, since it never reads the resource.
     */
    @NonNull
    public static <T> EmptySignature<T> obtain() {
        return INSTANCE;
    }

    /**
     * Writes nothing, so the cache key is the same as with no transformation.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }

    // Hands the resource back unchanged.
    @Override
    @NonNull
    public final Resource transform(@NonNull e_2 context, @NonNull Resource resource, int width, int height) {
        return resource;
    }
}
