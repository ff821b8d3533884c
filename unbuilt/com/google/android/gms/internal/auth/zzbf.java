/*
 * Dispatches binder codes 1 and 2 by reading their arguments through g_2, and both then throw
 * UnsupportedOperationException. Any other code returns false, so the caller treats it as
 * unhandled.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

public abstract class zzbf extends zzb {
    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            tb.a_2 payload = (tb.a_2) g_2.a(data, tb.a_2.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code != 2) {
            return false;
        } else {
            data.readString();
            g_2.b(data);
            throw new UnsupportedOperationException();
        }
    }
}
