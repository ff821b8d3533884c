package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzl extends zzb implements o2_2 {
    @Override
    public final boolean o(int i, Parcel parcel, Parcel parcel2) {
        // Only code 2: reads Status then nb.b_2, then calls s1 without them.
        if (i != 2) {
            return false;
        }
        Status status = (Status) g_2.a(parcel, Status.CREATOR);
        nb.b_2 payload = (nb.b_2) g_2.a(parcel, nb.b_2.CREATOR);
        g_2.b(parcel);
        s1();
        return true;
    }
}
