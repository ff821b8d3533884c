package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzj extends zzb implements n2_2 {
    @Override
    public final boolean o(int i, Parcel parcel, Parcel parcel2) {
        // Only code 2: reads Status then Bundle in that order, then calls N0 without passing them.
        if (i != 2) {
            return false;
        }
        Status status = (Status) g_2.a(parcel, Status.CREATOR);
        Bundle bundle = (Bundle) g_2.a(parcel, Bundle.CREATOR);
        g_2.b(parcel);
        N0();
        return true;
    }
}
