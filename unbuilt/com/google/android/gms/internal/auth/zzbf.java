package com.google.android.gms.internal.auth;

import android.os.Parcel;

/**
 * Code 1 reads a tb.a_2, code 2 a string; both then throw. Other codes return false.
 */
public abstract class zzbf extends zzb {
    @Override
    public final boolean o(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            tb.a_2 payload = (tb.a_2) g_2.a(parcel, tb.a_2.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i != 2) {
            return false;
        } else {
            parcel.readString();
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        }
    }
}
