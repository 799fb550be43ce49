/*
 * A Glide Transformation that returns every resource as given, ignoring width and height. It
 * writes nothing into the disk cache digest, so applying it leaves cache keys unchanged.
 */
package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class EmptySignature<T> implements Transformation<T> {
    /**
     * One raw instance serves every T; obtain hands it out through an unchecked conversion.
     */
    private static final EmptySignature INSTANCE = new EmptySignature<>();

    private EmptySignature() {
    }

    @NonNull
    public static <T> EmptySignature<T> obtain() {
        return INSTANCE;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }

    // Hands the resource back unchanged.
    @Override
    @NonNull
    public final Resource transform(@NonNull Context context, @NonNull Resource resource, int width, int height) {
        return resource;
    }
}
