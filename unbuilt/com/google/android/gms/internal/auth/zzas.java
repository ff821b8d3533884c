/*
 * Dispatches incoming binder transactions for a callback by code, reading each code's arguments
 * from the parcel in the order the sender wrote them before failing.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Callback stub for codes 1 to 7. Every known code throws UnsupportedOperationException after
 * reading its arguments; code 4 reads none.
 */
public abstract class zzas extends zzb {
    /**
     * The reply parcel is never written, because every handled code throws and unknown codes
     * return before touching it.
     */
    @Override
    public final boolean o(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Status status = (Status) g_2.a(data, Status.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code == 2) {
            Status status = (Status) g_2.a(data, Status.CREATOR);
            // Status must be read before the payload, since parcel reads are positional and
            // swapping them would misread both values.
            qb.e_2 payload = (qb.e_2) g_2.a(data, qb.e_2.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code == 3) {
            Status status = (Status) g_2.a(data, Status.CREATOR);
            qb.b_2 payload = (qb.b_2) g_2.a(data, qb.b_2.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code == 4) {
            throw new UnsupportedOperationException();
        } else if (code == 5) {
            Status status = (Status) g_2.a(data, Status.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code == 6) {
            // The byte array is read but not kept.
            data.createByteArray();
            g_2.b(data);
            throw new UnsupportedOperationException();
        } else if (code != 7) {
            // Unknown codes return false, so the transaction counts as unhandled.
            return false;
        } else {
            // Code 7 is reached only here, after every other unmatched code has already returned
            // false above.
            qb.a_2 payload = (qb.a_2) g_2.a(data, qb.a_2.CREATOR);
            g_2.b(data);
            throw new UnsupportedOperationException();
        }
    }
}
