/*
 * Resolves one named flag value lazily and caches it per configuration generation. The static c
 * installs a shared configuration g built from the application context and increments the counter
 * h. When the instance's generation d is below h, b recomputes the value under the instance lock
 * and stores it in e. The sources are an override map, a cache read through the ContentResolver
 * and the spec URI, an o_2 lookup, and the default. c must run before b.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A reference to a phenotype flag.
 */
public abstract class w_2 {
    /**
     * Shared configuration; volatile so b can read it without taking f.
     */
    public static volatile k_2 g;
    public static final Object f = new Object();

    static {
        // Allocated but never stored.
        new AtomicReference<>();
    }

    /**
     * Configuration generation; each new configuration increments it, making every flag's cached
     * value stale.
     */
    public static final AtomicInteger h = new AtomicInteger();

    public final String b;
    public final Object c;
    /**
     * Starts at -1, below h's initial 0, so the first b call always computes.
     */
    public volatile int d = -1;
    /**
     * Written before d, so a reader that sees the new d through its volatile read also sees this
     * value.
     */
    public volatile Object e;
    public final u_2 a;

    public abstract Object a(String value);

    public static void c(Context context) {
        if (g == null && context != null) {
            synchronized (f) {
                if (g == null) {
                    synchronized (f) {
                        k_2 configuration1 = g;
                        // Prefers the application context, so calls from different components of
                        // one app match at the comparison below and do not rebuild.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        if (configuration1 == null || configuration1.a != context) {
                            m_2.c();
                            x_2.b();
                            o_2.u();
                            b0_2 supplier = se.t1_2.g(new f1.q_2(context, 0));
                            g = new k_2(context, supplier);
                            // Incrementing h invalidates every flag at once, because b recomputes
                            // whenever its d is below h.
                            h.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    public w_2(u_2 spec, String flagName, Object defaultValue) {
        if (((Uri) spec.e) == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.a = spec;
        this.b = flagName;
        this.c = defaultValue;
    }

    /**
     * Reads h once up front; if c runs during recomputation, d ends below the new h and the next
     * call recomputes.
     */
    public final Object b() {
        int i = h.get();
        if (d < i) {
            synchronized (this) {
                if (d < i) {
                    k_2 configuration1 = g;
                    String str = null;
                    // Overrides apply only when the supplier yields a present value; str stays
                    // null when no map entry exists for the spec URI or the flag name.
                    z zVar = y_2.G;
                    if (configuration1 != null) {
                        zVar = (z) configuration1.b.zza();
                        if (zVar.b()) {
                            n_2 overrides = (n_2) zVar.a();
                            Uri uri = (Uri) a.e;
                            String str2 = b;
                            w.l_2 fileOverrides = null;
                            if (uri != null) {
                                fileOverrides = (w.l_2) overrides.a.getOrDefault(uri.toString(), null);
                            }
                            if (fileOverrides != null) {
                                str = (String) fileOverrides.getOrDefault("".concat(str2), null);
                            }
                        }
                    }
                    if (configuration1 != null) {
                        Uri uri2 = (Uri) a.e;
                        if (uri2 != null) {
                            m_2 cache = null;
                            if (q_2.a(configuration1.a, uri2)) {
                                cache = m_2.a(configuration1.a.getContentResolver(), (Uri) a.e);
                            }
                            Object limit = null;
                            if (cache != null) {
                                String v = cache.b(b);
                                if (v != null) {
                                    limit = a(v);
                                }
                            }
                            // Fallback order: the cache, then the o_2 lookup unless the spec's c
                            // is set, then the default.
                            if (limit == null) {
                                if (!a.c) {
                                    o_2 n = o_2.n(configuration1.a);
                                    String s = n.s(a.c ? null : b);
                                    if (s != null) {
                                        limit = a(s);
                                    }
                                }

                                if (limit == null) {
                                    limit = c;
                                }
                            }
                            // Present overrides beat everything found above, and a missing entry
                            // means the default. Example: the cache holds a value but the
                            // overrides lack this flag, so e becomes c.
                            if (zVar.b()) {
                                if (str == null) {
                                    limit = c;
                                } else {
                                    limit = a(str);
                                }
                            }
                            e = limit;
                            d = i;
                        } else {
                            x_2.a();
                            throw null;
                        }
                    } else {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                }
            }
        }
        return e;
    }
}
