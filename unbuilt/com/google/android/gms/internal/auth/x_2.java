/*
 * Keeps a static map a guarded by the class lock. b empties the map under that lock. a reads the
 * entry for a null key and relaxes StrictMode disk-read checks for the current thread.
 */
package com.google.android.gms.internal.auth;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import java.util.Iterator;

public abstract class x_2 {

    public static final w.f_2 a = new w.f_2();

    public static void a() {
        UserManager userManager = j_2.a;
        if (Build.VERSION.SDK_INT >= 24) {
            throw null;
        }
        synchronized (x_2.class) {
            unnamed.d_2.v(a.getOrDefault(null, null));
            // The saved policy is restored in finally, so the relaxed disk-read permission does
            // not outlast this block even when it exits by throwing.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
        }
    }

    public static synchronized void b() {
        Iterator it = ((w.e_2) a.values()).iterator();
        if (it.hasNext()) {
            unnamed.d_2.v(it.next());
            throw null;
        }
        a.clear();
    }
}
