package galvivan;

import android.content.Context;

import fb.p_2;
import fb.q_2;
import fb.r_2;
import fb.t_2;
import fb.y_2;

import galvivan.f_2;

import java.io.File;

/**
 * Builds a gb.e_2 around one process-wide cache, shared by every instance.
 */
public final class CacheFactory implements fb.k_2 {

    public final Context context;

    public final long cacheSizeBytes;

    public final long chunkSize;

    public final r_2 dataSourceFactory;

    public CacheFactory(Context context, long cacheSizeBytes, long chunkSize, t_2 listener) {
        this.context = context;
        this.cacheSizeBytes = cacheSizeBytes;
        this.chunkSize = chunkSize;
        // The data source factory gets a config built from a fresh p_2 and the given listener.
        // Every a() call reuses it.
        p_2 builder = new p_2(context);
        q_2 config = new q_2(builder.a, builder.b, builder.c, builder.d, builder.e);
        r_2 factory = new r_2(context, listener);
        factory.c = config;
        this.dataSourceFactory = factory;
    }

    @Override
    public final gb.e_2 a() {
        // The cache is shared and created only once
        if (f_2.a == null) {
            synchronized (f_2.class) {
                if (f_2.a == null) {
                    // Only the first caller's context and cacheSizeBytes shape the cache. Later
                    // instances with other sizes reuse it unchanged, in "galviVanCache" under
                    // the app cache directory.
                    f_2.a = new gb.t_2(new File(context.getCacheDir(), "galviVanCache"), new gb.q_2(cacheSizeBytes), new j9.b_2(context));
                }
            }
        }
        gb.t_2 cache = f_2.a;
        if (cache == null) {
            throw new IllegalStateException("Cache can't be null.");
        }
        r_2 factory = this.dataSourceFactory;
        // chunkSize applies only to the gb.d_2 built here.
        return new gb.e_2(cache, factory != null ? factory.a() : null, new y_2(), new gb.d_2(cache, this.chunkSize));
    }
}
