package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Callback stub for codes 1 to 7. Every known code throws UnsupportedOperationException after
 * reading its arguments; code 4 reads none.
 */
public abstract class zzas extends zzb {
    @Override
    public final boolean o(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            Status status = (Status) g_2.a(parcel, Status.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 2) {
            Status status = (Status) g_2.a(parcel, Status.CREATOR);
            qb.e_2 payload = (qb.e_2) g_2.a(parcel, qb.e_2.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 3) {
            Status status = (Status) g_2.a(parcel, Status.CREATOR);
            qb.b_2 payload = (qb.b_2) g_2.a(parcel, qb.b_2.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 4) {
            throw new UnsupportedOperationException();
        } else if (i == 5) {
            Status status = (Status) g_2.a(parcel, Status.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 6) {
            parcel.createByteArray();
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        } else if (i != 7) {
            // Unknown codes return false, so the transaction counts as unhandled.
            return false;
        } else {
            qb.a_2 payload = (qb.a_2) g_2.a(parcel, qb.a_2.CREATOR);
            g_2.b(parcel);
            throw new UnsupportedOperationException();
        }
    }
}
